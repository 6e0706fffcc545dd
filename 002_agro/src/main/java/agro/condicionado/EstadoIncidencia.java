package agro.condicionado;

/**
 * Representa el estado de una incidencia.
 */
public class EstadoIncidencia extends CondicionadoBean
{
	
	private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public EstadoIncidencia()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public EstadoIncidencia(String id, String descriptivo)
    {
        // Fields are set directly. Descriptivo is kept untrimmed until it is read through
        // getDescriptivo.
        this.id = id;
        this.descriptivo = descriptivo;
    }
    
}
