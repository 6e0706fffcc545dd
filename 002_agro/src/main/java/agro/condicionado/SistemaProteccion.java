package agro.condicionado;

/**
 * Clase de tipo SistemaProteccion.
 */
public class SistemaProteccion extends CondicionadoBean
{
    private static final long serialVersionUID = 3058198296032468221L;

    /**
     * Constructor.
     * @param id Identificador
     */
    public SistemaProteccion(String id)
    {
        // Sets only the id. Descriptivo stays null, and getDescriptivo then returns null.
        super(id);
    }
    
    /**
     * Constructor.
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public SistemaProteccion(String id, String descriptivo)
    {
        super(id, descriptivo);
    }
    
    /**
     * Constructor.
     */
    public SistemaProteccion()
    {
        super();
    }

}
