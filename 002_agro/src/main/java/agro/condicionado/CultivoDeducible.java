package agro.condicionado;

/**
 * Representa un cultivo deducible
 */
public class CultivoDeducible extends CondicionadoBean
{
    private static final long serialVersionUID = 85599628810187737L;

    /**
     * Constructor.
     */
    public CultivoDeducible()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public CultivoDeducible(String id, String descriptivo)
    {
        // Fields are assigned directly after the implicit no-argument super call, which is
        // equivalent to super(id, descriptivo).
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
