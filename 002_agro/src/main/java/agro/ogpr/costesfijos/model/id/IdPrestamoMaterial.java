/*
 * Serializable key of referencia, plan and identificador. It can be built empty and filled through
 * setters, or set in one step by the three-argument constructor.
 */
package agro.ogpr.costesfijos.model.id;

import java.io.Serializable;

public class IdPrestamoMaterial implements Serializable {

	private static final long serialVersionUID = 1125921684515560121L;

	private String referencia;

	private Integer plan;

	private Integer identificador;

	public IdPrestamoMaterial() {
	}

	/**
	 * Arguments are referencia, plan, identificador in that order; all three are stored as given,
	 * with no null checks.
	 */
	public IdPrestamoMaterial(String referencia, Integer plan, Integer identificador) {
		this.referencia = referencia;
		this.plan = plan;
		this.identificador = identificador;
	}

	public Integer getPlan() {
		return plan;
	}

	public void setPlan(Integer plan) {
		this.plan = plan;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public Integer getIdentificador() {
		return identificador;
	}

	public void setIdentificador(Integer identificador) {
		this.identificador = identificador;
	}

}
