package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un tipo de acceso.
 */
public class TipoAcceso extends CondicionadoBean
{
    private static final long serialVersionUID = 2785973982270776021L;

    /**
     * Constructor.
     */
    public TipoAcceso()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoAcceso(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
         * 
         * @param id Identificador
     */
    public TipoAcceso(String id)
    {        
        // Leaves descriptivo null. Reading it through getDescriptivo then returns null rather than
        // throwing.
        super(id);
    }

}
