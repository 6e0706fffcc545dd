package agro.poliza.bean;

import java.io.Serializable;

/**
 * Identificador de la poliza: referencia, referencia del complementario, plan y digito de control,
 * con la auditoria de la grabacion en curso.
 */
public class IdentificadorPoliza implements Serializable {

	private static final long serialVersionUID = -1766489375730901647L;

	private String referencia;
	/** Vacia en la poliza principal. */
	private String referenciaComplementario = "";
	private int plan;
	private String digitoControl;
	private Auditoria auditoria;

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getReferenciaComplementario() {
		return referenciaComplementario;
	}

	public void setReferenciaComplementario(String referenciaComplementario) {
		this.referenciaComplementario = referenciaComplementario;
	}

	public int getPlan() {
		return plan;
	}

	public void setPlan(int plan) {
		this.plan = plan;
	}

	public String getDigitoControl() {
		return digitoControl;
	}

	public void setDigitoControl(String digitoControl) {
		this.digitoControl = digitoControl;
	}

	public Auditoria getAuditoria() {
		return auditoria;
	}

	public void setAuditoria(Auditoria auditoria) {
		this.auditoria = auditoria;
	}
}
