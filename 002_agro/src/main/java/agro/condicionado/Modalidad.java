package agro.condicionado;

/**
 * Representa una modalidad.
 */
public class Modalidad extends CondicionadoBean
{
	
	private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Modalidad()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Modalidad(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo), after the implicit no-argument super call.
        this.id = id;
        this.descriptivo = descriptivo;
    }    

}
