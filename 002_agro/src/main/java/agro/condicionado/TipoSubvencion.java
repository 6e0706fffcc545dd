/*
 * Extends CondicionadoBean with five optional attributes, two held as Integer and three as String,
 * reached only through plain getters and setters that neither validate nor convert values.
 */
package agro.condicionado;

public class TipoSubvencion extends CondicionadoBean {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2879524886489463991L;

	/**
	 * Each attribute starts as null, so its getter returns null until the matching setter runs.
	 */
	private String declarable = null;
	private Integer nivelDeclaracion = null;
	private Integer tipoOrganismo = null;
	private String individualColectivo = null;
	private String dependencia = null;

	/** Constructor. */
	public TipoSubvencion() {
		super();
	}

	/** Constructor que rellena los campos id y descripción. */
	public TipoSubvencion(String id, String descriptivo) {
		super(id, descriptivo);
	}

	/**
	 * Passes only the id to the parent constructor and leaves all five attributes null.
	 */
	public TipoSubvencion(String id) {
		super(id);
	}

	public String getDeclarable() {
		return declarable;
	}

	public void setDeclarable(String declarable) {
		this.declarable = declarable;
	}

	public String getDependencia() {
		return dependencia;
	}

	public void setDependencia(String dependencia) {
		this.dependencia = dependencia;
	}

	public String getIndividualColectivo() {
		return individualColectivo;
	}

	public void setIndividualColectivo(String individualColectivo) {
		this.individualColectivo = individualColectivo;
	}

	public Integer getNivelDeclaracion() {
		return nivelDeclaracion;
	}

	public void setNivelDeclaracion(Integer nivelDeclaracion) {
		this.nivelDeclaracion = nivelDeclaracion;
	}

	public Integer getTipoOrganismo() {
		return tipoOrganismo;
	}

	public void setTipoOrganismo(Integer tipoOrganismo) {
		this.tipoOrganismo = tipoOrganismo;
	}
	
}
