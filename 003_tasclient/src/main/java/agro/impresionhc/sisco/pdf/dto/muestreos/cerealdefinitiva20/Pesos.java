/*
 * Weight gauging block with three averages and concept rows, set through setters and expanded by
 * reflection when printed.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;
import java.util.List;

/**
 * Aforo por pesos: medias y filas de muestras.
 */
public class Pesos {

	private BigDecimal pesoGramosMedia;
	private BigDecimal coeficienteGranoPajaMedia;
	private BigDecimal superficieMuestraMedia;
	/**
	 * getConceptos returns the stored list itself, so changes made through it appear in the print.
	 * A null or empty list prints no Conceptos line.
	 */
	private List<Concepto> conceptos;

	public void setPesoGramosMedia(BigDecimal pesoGramosMedia) { this.pesoGramosMedia = pesoGramosMedia; }
	public void setCoeficienteGranoPajaMedia(BigDecimal coeficienteGranoPajaMedia) { this.coeficienteGranoPajaMedia = coeficienteGranoPajaMedia; }
	public void setSuperficieMuestraMedia(BigDecimal superficieMuestraMedia) { this.superficieMuestraMedia = superficieMuestraMedia; }
	public List<Concepto> getConceptos() { return conceptos; }
	public void setConceptos(List<Concepto> conceptos) { this.conceptos = conceptos; }
}
