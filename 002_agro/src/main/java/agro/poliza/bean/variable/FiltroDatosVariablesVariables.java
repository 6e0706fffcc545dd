/*
 * Serializable filter that locates the variable data of one plot and capital type in a policy by
 * reference, complementary reference, plan, sheet, plot and capital type. It also carries the
 * concept and value ids to record and the audit data of the write. All fields are plain and stored
 * as given.
 */
package agro.poliza.bean.variable;

import agro.poliza.bean.Auditoria;

import java.io.Serializable;

/**
 * Filtro de los datos variables de una parcela y tipo de capital, y valor que se graba.
 */
public class FiltroDatosVariablesVariables implements Serializable {

	private static final long serialVersionUID = -483179036495476096L;

	private String referencia;
	/**
	 * Unlike in IdentificadorModulo, this complementary reference has no default and stays null
	 * until set.
	 */
	private String referenciaComplementario;
	private int plan;
	private int hoja;
	private int parcela;
	private int tipoCapital;
	/**
	 * Concept and value ids are longs and stay 0 until set.
	 */
	private long idConcepto;
	private long idValor;
	/**
	 * The audit object is held by reference, so later changes to it are seen through this filter.
	 */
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

	public int getHoja() {
		return hoja;
	}

	public void setHoja(int hoja) {
		this.hoja = hoja;
	}

	public int getParcela() {
		return parcela;
	}

	public void setParcela(int parcela) {
		this.parcela = parcela;
	}

	public int getTipoCapital() {
		return tipoCapital;
	}

	public void setTipoCapital(int tipoCapital) {
		this.tipoCapital = tipoCapital;
	}

	public long getIdConcepto() {
		return idConcepto;
	}

	public void setIdConcepto(long idConcepto) {
		this.idConcepto = idConcepto;
	}

	public long getIdValor() {
		return idValor;
	}

	public void setIdValor(long idValor) {
		this.idValor = idValor;
	}

	public Auditoria getAuditoria() {
		return auditoria;
	}

	public void setAuditoria(Auditoria auditoria) {
		this.auditoria = auditoria;
	}
}
