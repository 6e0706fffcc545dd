/*
 * Serializable key of referencia, plan and identificador. It can be built empty and filled through
 * setters, or set in one step by the three-argument constructor. Fields stay null until assigned.
 */
package agro.ogpr.costesfijos.model.id;

import java.io.Serializable;

public class IdDotacionMaterial implements Serializable {

	private static final long serialVersionUID = 3640427673115898794L;

	private Integer identificador;

	private Integer plan;

	private String referencia;

	public IdDotacionMaterial() {
	}

	/**
	 * Arguments go in the order referencia, plan, identificador, which is not the field
	 * declaration order; values are stored as given, with no checks.
	 */
	public IdDotacionMaterial(String referencia, Integer plan, Integer identificador) {
		this.referencia = referencia;
		this.plan = plan;
		this.identificador = identificador;
	}

	public Integer getIdentificador() {
		return identificador;
	}

	public void setIdentificador(Integer identificador) {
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

}
