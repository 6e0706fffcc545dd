package agro.condicionado;

/**
 * Bean Sector.
 */
public class Sector extends CondicionadoBean
{
    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Sector()
    {
        super();
    }

    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Sector(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo). Null arguments are accepted.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
