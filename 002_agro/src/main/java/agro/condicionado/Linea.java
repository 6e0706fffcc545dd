package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de una linea.
 */
public class Linea extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public Linea()
    {

    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Linea(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo); the no-argument constructor leaves both fields
        // null.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
