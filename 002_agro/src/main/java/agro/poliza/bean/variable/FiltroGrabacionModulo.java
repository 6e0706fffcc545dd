/*
 * Serializable data for writing one row of a policy module: the module key, the main concept, the
 * covered risk, and two strings holding the insert columns and their values.
 */
package agro.poliza.bean.variable;

import agro.poliza.bean.IdentificadorModulo;

import java.io.Serializable;

/**
 * Datos de grabacion de una fila del modulo de la poliza.
 */
public class FiltroGrabacionModulo implements Serializable {

	private static final long serialVersionUID = -3815256740193506534L;

	/**
	 * The module key is held by reference and is null until set.
	 */
	private IdentificadorModulo id;
	private String conceptoPrincipal;
	private String riesgoCubierto;
	/**
	 * The columns text and the values text are free strings stored unchanged; this class does not
	 * relate one to the other.
	 */
	private String camposInsert;
	private String camposValues;

	public IdentificadorModulo getId() {
		return id;
	}

	public void setId(IdentificadorModulo id) {
		this.id = id;
	}

	public String getConceptoPrincipal() {
		return conceptoPrincipal;
	}

	public void setConceptoPrincipal(String conceptoPrincipal) {
		this.conceptoPrincipal = conceptoPrincipal;
	}

	public String getRiesgoCubierto() {
		return riesgoCubierto;
	}

	public void setRiesgoCubierto(String riesgoCubierto) {
		this.riesgoCubierto = riesgoCubierto;
	}

	public String getCamposInsert() {
		return camposInsert;
	}

	public void setCamposInsert(String camposInsert) {
		this.camposInsert = camposInsert;
	}

	public String getCamposValues() {
		return camposValues;
	}

	public void setCamposValues(String camposValues) {
		this.camposValues = camposValues;
	}
}
