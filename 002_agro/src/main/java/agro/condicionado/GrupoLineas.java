package agro.condicionado;

/**
 * Bean GrupoLineas.
 */
public class GrupoLineas extends CondicionadoBean
{
    private static final long serialVersionUID = 5774755777055538788L;

    /**
     * Constructor.
     * 
     * @param id Identificador
     */
    public GrupoLineas(String id)
    {
        // Leaves descriptivo null, so getDescriptivo returns null for beans built with only an id.
        super(id);
    }

    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public GrupoLineas(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     */
    public GrupoLineas()
    {
        super();
    }

}
