package agro.condicionado;

/**
 * Representa el estado de una tasacion.
 */
public class EstadoTasacion extends CondicionadoBean
{
	
	private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public EstadoTasacion()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public EstadoTasacion(String id, String descriptivo)
    {
        // Fields are set directly. Descriptivo is kept untrimmed until it is read through
        // getDescriptivo.
        this.id = id;
        this.descriptivo = descriptivo;
    }
    
}
