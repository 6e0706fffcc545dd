package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un subtermino.
 * Un subtermino es una subdivision de un termino.
 */
public class Subtermino extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Subtermino()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Subtermino(String id, String descriptivo)
    {
        // Fields are assigned directly, which matches super(id, descriptivo). Descriptivo is
        // trimmed only when read.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
