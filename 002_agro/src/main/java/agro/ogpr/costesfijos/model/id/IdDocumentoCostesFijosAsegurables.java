/*
 * Serializable key made of four values: plan, referencia, planColectivo and colectivo. It has only
 * the implicit no-argument constructor, so an instance starts with all four fields null and each
 * one is filled through its setter. Accessors store and return values unchanged.
 */
package agro.ogpr.costesfijos.model.id;

import java.io.Serializable;

public class IdDocumentoCostesFijosAsegurables implements Serializable {

	private static final long serialVersionUID = -3227330784461457889L;

	private Integer plan;

	private String referencia;
	
	private Integer planColectivo;

	private String colectivo;

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public Integer getPlan() {
		return plan;
	}

	public void setPlan(Integer plan) {
		this.plan = plan;
	}

	public String getColectivo() {
		return colectivo;
	}

	public void setColectivo(String colectivo) {
		this.colectivo = colectivo;
	}

	public Integer getPlanColectivo() {
		return planColectivo;
	}

	public void setPlanColectivo(Integer planColectivo) {
		this.planColectivo = planColectivo;
	}

}
