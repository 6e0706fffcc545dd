package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un modulo de plan de linea.
 */
public class ModuloPlanLinea extends CondicionadoBean
{
    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public ModuloPlanLinea()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public ModuloPlanLinea(String id, String descriptivo)
    {
        // Fields are assigned directly. Descriptivo is trimmed only when read through
        // getDescriptivo.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
