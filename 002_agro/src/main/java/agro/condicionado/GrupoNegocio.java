package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un grupo de negocio.
 */
public class GrupoNegocio extends CondicionadoBean
{

    private static final long serialVersionUID = 6915091494049878110L;

    /**
     * Constructor.
     * 
     * @param id Identificador
     */
    public GrupoNegocio(String id)
    {
        // Only the id is set. Descriptivo stays null, and getDescriptivo then returns null rather
        // than throwing.
        super(id);
    }

    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public GrupoNegocio(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     */
    public GrupoNegocio()
    {
        super();
    }
}
