package agro.condicionado;

/**
 * Representa un tipo de seguro.
 */
public class TipoSeguro extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public TipoSeguro()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoSeguro(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo). Null arguments are accepted.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
