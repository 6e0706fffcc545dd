/*
 * Holds the id and descriptivo inherited from CondicionadoBean, plus the id of a province kept as
 * plain text.
 */
package agro.condicionado;

/**
 * Representa una comarca
 */
public class Comarca extends CondicionadoBean
{
    private static final long serialVersionUID = -7852801771087605399L;
    
    /**
     * Starts as an empty string rather than null, so getIdProvincia returns an empty string until
     * it is set.
     */
    private String idProvincia="";
    
    public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	/**
     * Constructor.
     */
    public Comarca()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Comarca(String id, String descriptivo)
    {
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
