/*
 * Serializable filter for the available values of a module. Plan and line are fixed at
 * construction, and the filter is then narrowed by module and concept through setters.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Filtro de los valores disponibles de un modulo (fechas de garantia y primeras columnas).
 */
public class FiltroValoresDisponiblesFGarantias implements Serializable {

	private static final long serialVersionUID = -7163641003541116500L;

	/**
	 * Plan and line have no setters, so they cannot change after the constructor; module starts
	 * null and concept starts at 0 until set.
	 */
	private int plan;
	private int linea;
	private String modulo;
	private int concepto;

	public FiltroValoresDisponiblesFGarantias(int plan, int linea) {
		this.plan = plan;
		this.linea = linea;
	}

	public int getPlan() {
		return plan;
	}

	public int getLinea() {
		return linea;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

	public int getConcepto() {
		return concepto;
	}

	public void setConcepto(int concepto) {
		this.concepto = concepto;
	}
}
