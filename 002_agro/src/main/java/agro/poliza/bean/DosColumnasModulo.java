/*
 * Serializable row for the first two columns of a policy module. It holds the column id, the row
 * number, the value and risk codes and three text flags, all set and read unchanged.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Fila de las dos primeras columnas de un modulo: concepto principal y riesgo cubierto.
 */
public class DosColumnasModulo implements Serializable {

	private static final long serialVersionUID = -801286194662759810L;

	/**
	 * A long, unlike the int row number, and 0 until set.
	 */
	private long p_Columna;
	private int fila;
	private String codValor;
	private String codRiesgo;
	/**
	 * The ampliada, elegible and nivel flags are plain strings with no default, so they are null
	 * until set and take any value.
	 */
	private String ampliada;
	private String elegible;
	private String nivel;

	public long getP_Columna() {
		return p_Columna;
	}

	public void setP_Columna(long p_Columna) {
		this.p_Columna = p_Columna;
	}

	public int getFila() {
		return fila;
	}

	public void setFila(int fila) {
		this.fila = fila;
	}

	public String getCodValor() {
		return codValor;
	}

	public void setCodValor(String codValor) {
		this.codValor = codValor;
	}

	public String getCodRiesgo() {
		return codRiesgo;
	}

	public void setCodRiesgo(String codRiesgo) {
		this.codRiesgo = codRiesgo;
	}

	public String getAmpliada() {
		return ampliada;
	}

	public void setAmpliada(String ampliada) {
		this.ampliada = ampliada;
	}

	public String getElegible() {
		return elegible;
	}

	public void setElegible(String elegible) {
		this.elegible = elegible;
	}

	public String getNivel() {
		return nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}
}
