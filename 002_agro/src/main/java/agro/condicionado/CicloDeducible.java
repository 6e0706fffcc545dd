package agro.condicionado;

/**
 * Representa el ciclo de un deducible
 */
public class CicloDeducible extends CondicionadoBean
{

    private static final long serialVersionUID = 4162100513761123027L;

    /**
     * Constructor.
     */
    public CicloDeducible()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public CicloDeducible(String id, String descriptivo)
    {
        // Assigns the inherited protected fields directly; the implicit no-argument super call
        // runs first and sets nothing.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
