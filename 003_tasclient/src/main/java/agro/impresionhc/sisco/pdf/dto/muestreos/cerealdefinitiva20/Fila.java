/*
 * Row of up to nine BigDecimal sample values, written only through setters and read back by
 * reflection.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;

/**
 * Fila de hasta nueve valores de muestra; se rellena por nombre de celda (celda0 a celda8).
 */
public class Fila {

	/**
	 * Each cell is independent, and a null cell prints no line. A row with only celda0, celda1 and
	 * celda4 set prints three lines, labelled Celda0, Celda1 and Celda4. A row with all nine cells
	 * null is dropped together with its "-" marker.
	 */
	private BigDecimal celda0;
	private BigDecimal celda1;
	private BigDecimal celda2;
	private BigDecimal celda3;
	private BigDecimal celda4;
	private BigDecimal celda5;
	private BigDecimal celda6;
	private BigDecimal celda7;
	private BigDecimal celda8;

	public void setCelda0(BigDecimal celda0) { this.celda0 = celda0; }
	public void setCelda1(BigDecimal celda1) { this.celda1 = celda1; }
	public void setCelda2(BigDecimal celda2) { this.celda2 = celda2; }
	public void setCelda3(BigDecimal celda3) { this.celda3 = celda3; }
	public void setCelda4(BigDecimal celda4) { this.celda4 = celda4; }
	public void setCelda5(BigDecimal celda5) { this.celda5 = celda5; }
	public void setCelda6(BigDecimal celda6) { this.celda6 = celda6; }
	public void setCelda7(BigDecimal celda7) { this.celda7 = celda7; }
	public void setCelda8(BigDecimal celda8) { this.celda8 = celda8; }
}
