package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un tipo de destino.
 */
public class Destino extends CondicionadoBean
{

    private static final long serialVersionUID = -7852801771087605399L;
    
    /**
     * Kept as a String, not a boolean. It is null until setCubierto is called, because no
     * constructor sets it.
     */
    private String cubierto;

    /**
     * Constructor.
     */
    public Destino()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Destino(String id, String descriptivo)
    {
        this.id = id;
        this.descriptivo = descriptivo;
    }

    /**
     * @param cubierto Nos indica si el destino esta cubierto o no.
     */
    public void setCubierto(String cubierto)
    {
        this.cubierto = cubierto;
    }

    /**
     * @return Nos indica si el destino esta cubierto o no.
     */
    public String getCubierto()
    {
        return cubierto;
    }

}
