package agro.condicionado;

/**
 * Representa una compensacion de una deduccion.
 */
public class CompensacionDeduccion extends CondicionadoBean
{
    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public CompensacionDeduccion()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public CompensacionDeduccion(String id, String descriptivo)
    {
        // Null arguments are accepted; a null descriptivo makes getDescriptivo return null rather
        // than throw.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
