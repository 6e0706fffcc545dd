/*
 * Serializable identifier of a collective, made of a reference string and a plan number, both
 * stored as given.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Identificador de un colectivo.
 */
public class IdentificadorColectivo implements Serializable {

	private static final long serialVersionUID = -9203224443580338731L;

	private String referencia;
	/**
	 * Plan is 0 until set.
	 */
	private int plan;

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public int getPlan() {
		return plan;
	}

	public void setPlan(int plan) {
		this.plan = plan;
	}
}
