package agro.condicionado;

/**
 * Representa una adaptacion
 */
public class AdaptacionDesc extends CondicionadoBean
{

    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = -1555114134580413551L;

    /**
     * Constructor.
     */
    public AdaptacionDesc()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public AdaptacionDesc(String id, String descriptivo)
    {
        // The implicit no-argument super call runs first and sets nothing, so this matches
        // super(id, descriptivo).
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
