package agro.poliza.bean;

import java.io.Serializable;

/**
 * Bean que contiene la informaci&oacute;n del SIGPAC. Esta compuesta por:
 *
 * <ul>
 *	<li>Provincia</li>
 * 	<li>T&eacute;rmino</li>
 * 	<li>Zona</li>
 * 	<li>P&oacute;ligono</li>
 * 	<li>Agregado</li>
 * 	<li>Parcela</li>
 * 	<li>Recinto</li>
 * </ul>
 *     
 *
 */
public class SIGPAC implements Serializable {
	
	/**
	 * Changing this value makes instances serialized with the current one fail to deserialize.
	 */
	private static final long serialVersionUID = 3602969891857504276L;
	
	/**
	 * Every component starts as the string "0", not null, so an unfilled SIGPAC reads as all
	 * zeros. The setters store whatever they get, including null, with no padding or validation.
	 */
	private String provincia = "0";
	private String termino = "0";
	private String agregado = "0";
	private String zona = "0";
	private String poligono = "0";
	private String parcela = "0";
	private String recinto = "0";

	/**
	 * @return the agregado
	 */
	public String getAgregado() {
		return agregado;
	}

	/**
	 * @param agregado the agregado to set
	 */
	public void setAgregado(String agregado) {
		this.agregado = agregado;
	}

	/**
	 * @return the parcela
	 */
	public String getParcela() {
		return parcela;
	}

	/**
	 * @param parcela the parcela to set
	 */
	public void setParcela(String parcela) {
		this.parcela = parcela;
	}

	/**
	 * @return the poligono
	 */
	public String getPoligono() {
		return poligono;
	}

	/**
	 * @param poligono the poligono to set
	 */
	public void setPoligono(String poligono) {
		this.poligono = poligono;
	}

	/**
	 * @return the provincia
	 */
	public String getProvincia() {
		return provincia;
	}

	/**
	 * @param provincia the provincia to set
	 */
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	/**
	 * @return the recinto
	 */
	public String getRecinto() {
		return recinto;
	}

	/**
	 * @param recinto the recinto to set
	 */
	public void setRecinto(String recinto) {
		this.recinto = recinto;
	}

	/**
	 * @return the termino
	 */
	public String getTermino() {
		return termino;
	}

	/**
	 * @param termino the termino to set
	 */
	public void setTermino(String termino) {
		this.termino = termino;
	}

	/**
	 * @return the zona
	 */
	public String getZona() {
		return zona;
	}

	/**
	 * @param zona the zona to set
	 */
	public void setZona(String zona) {
		this.zona = zona;
	}	
}
