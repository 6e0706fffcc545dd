package agro.condicionado;

/**
 * Representa un grupo de seguro.
 */
public class GrupoSeguro extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public GrupoSeguro()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public GrupoSeguro(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo). Neither value is checked for null.
        this.id = id;
        this.descriptivo = descriptivo;
    }  

}
