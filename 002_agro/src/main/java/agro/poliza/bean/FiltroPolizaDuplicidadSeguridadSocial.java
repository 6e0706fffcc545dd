/*
 * Serializable filter that names a policy by reference and plan and carries a flag for approval of
 * sharing social security with another policy.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Poliza que comparte la seguridad social de otra, con su visto bueno.
 */
public class FiltroPolizaDuplicidadSeguridadSocial implements Serializable {

	private static final long serialVersionUID = 3655305527459313604L;

	private String referencia;
	private int plan;
	/**
	 * False until set, so a new filter starts without approval.
	 */
	private boolean vistoBueno;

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

	public boolean isVistoBueno() {
		return vistoBueno;
	}

	public void setVistoBueno(boolean vistoBueno) {
		this.vistoBueno = vistoBueno;
	}
}
