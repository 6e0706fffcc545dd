package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.util.List;

/**
 * Concepto medido en las muestras: su nombre y sus filas de hasta nueve celdas.
 */
public class Concepto {

	private String nombreFila;
	private List<Fila> valores;

	public void setNombreFila(String nombreFila) { this.nombreFila = nombreFila; }
	public List<Fila> getValores() { return valores; }
	public void setValores(List<Fila> valores) { this.valores = valores; }
}
