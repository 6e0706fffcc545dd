package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un grupo de cultivo.
 */
public class GrupoCultivo extends CondicionadoBean
{
    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public GrupoCultivo()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public GrupoCultivo(String id, String descriptivo)
    {
        // Assigns the inherited fields directly, with the same result as calling super(id,
        // descriptivo).
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
