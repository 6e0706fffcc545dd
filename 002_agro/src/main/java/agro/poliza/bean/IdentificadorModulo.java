/*
 * Serializable key of a policy module made of plan, line, module, policy reference, complementary
 * reference and history code, all plain fields with getters and setters.
 * IdentificadorModuloConcepto builds on it by adding a column and a row.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Identificador del modulo de una poliza.
 */
public class IdentificadorModulo implements Serializable {

	private static final long serialVersionUID = 6533765351274751813L;

	/**
	 * Plan and line are 0 and the strings are null until set, except the complementary reference,
	 * which has its own default.
	 */
	private int plan;
	private int linea;
	private String modulo;
	private String referencia;
	/** Vacia en la poliza principal. */
	private String referenciaComplementario = "";
	/**
	 * History code is a long and stays 0 until set.
	 */
	private long codHistorial;

	public int getPlan() {
		return plan;
	}

	public void setPlan(int plan) {
		this.plan = plan;
	}

	public int getLinea() {
		return linea;
	}

	public void setLinea(int linea) {
		this.linea = linea;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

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

	public long getCodHistorial() {
		return codHistorial;
	}

	public void setCodHistorial(long codHistorial) {
		this.codHistorial = codHistorial;
	}
}
