package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un termino.
 */
public class Termino extends CondicionadoBean {
    private static final long serialVersionUID = -7852801771087605399L;
    /**
     * Both ids default to an empty string, not null. Neither constructor sets them, so they stay
     * empty until their setters run.
     */
    private String idProvincia="";
    private String idSubTermino="";

	public String getIdSubTermino() {
		return idSubTermino;
	}

	public void setIdSubTermino(String idSubTermino) {
		this.idSubTermino = idSubTermino;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	/**
     * Constructor.
     */
    public Termino()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public Termino(String id, String descriptivo)
    {
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
