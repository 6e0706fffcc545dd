/*
 * Module key extended with a column, a row and a vinculado value, locating one concept within the
 * module.
 */
package agro.poliza.bean;

/**
 * Identifica la columna y la fila de un concepto dentro del modulo.
 */
public class IdentificadorModuloConcepto extends IdentificadorModulo {

	private static final long serialVersionUID = -7903522522772146095L;

	private int columna;
	private int fila;
	private String vinculado;

	/**
	 * Sets plan, line and module through the inherited setters, and leaves the reference, history
	 * code and vinculado at their defaults.
	 */
	public IdentificadorModuloConcepto(int plan, int linea, String modulo, int columna, int fila) {
		setPlan(plan);
		setLinea(linea);
		setModulo(modulo);
		this.columna = columna;
		this.fila = fila;
	}

	public int getColumna() {
		return columna;
	}

	public void setColumna(int columna) {
		this.columna = columna;
	}

	public int getFila() {
		return fila;
	}

	public void setFila(int fila) {
		this.fila = fila;
	}

	public String getVinculado() {
		return vinculado;
	}

	public void setVinculado(String vinculado) {
		this.vinculado = vinculado;
	}
}
