package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de una provincia.
 */
public class Provincia extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Provincia()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Provincia(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo), after the implicit no-argument super call.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
