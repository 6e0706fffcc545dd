package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un riesgo.
 */
public class Riesgo extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;
    /**
     * Stored as a String rather than a boolean. It is null until setCubierto is called, since
     * neither constructor sets it.
     */
    private String cubierto;

    /**
     * Constructor.
     */
    public Riesgo()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Riesgo(String id, String descriptivo)
    {
        this.id = id;
        this.descriptivo = descriptivo;
    }

    /**
     * @param cubierto Establece cubierto.
     */
    public void setCubierto(String cubierto)
    {
        this.cubierto = cubierto;
    }

    /**
     * @return cubierto
     */
    public String getCubierto()
    {
        return cubierto;
    }
    
}
