package agro.condicionado;

/**
 * Representa una reduccion.
 */
public class Reduccion extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Reduccion()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Reduccion(String id, String descriptivo)
    {
        // Fields are assigned directly. Descriptivo is trimmed only when read through
        // getDescriptivo.
        this.id = id;
        this.descriptivo = descriptivo;
    }  

}
