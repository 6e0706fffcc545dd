/*
 * Serializable key of referencia, plan and cultivo. It can be built empty and filled with setters,
 * or set all at once through the constructor, which takes referencia, plan and cultivo in that
 * order. Fields stay null until assigned, and the accessors neither copy nor check values.
 */
package agro.ogpr.costesfijos.model.id;

import java.io.Serializable;

public class IdProduccionCultivoAnio implements Serializable {
	private static final long serialVersionUID = -4471270585055070586L;
	
	private String referencia;

	private Integer plan;
	
	private String cultivo;

	public IdProduccionCultivoAnio() {
	}

	public IdProduccionCultivoAnio(String referencia, Integer plan, String cultivo) {
		this.referencia = referencia;
		this.plan = plan;
		this.cultivo = cultivo;
	}

	public String getCultivo() {
		return cultivo;
	}

	public void setCultivo(String cultivo) {
		this.cultivo = cultivo;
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
