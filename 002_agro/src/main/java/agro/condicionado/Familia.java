package agro.condicionado;

/**
 * Representa una familia
 */
public class Familia extends CondicionadoBean
{
	private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Familia()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Familia(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo), after the implicit no-argument super call.
        this.id = id;
        this.descriptivo = descriptivo;
    }
}
