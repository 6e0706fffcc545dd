/*
 * Ear-count gauging block with four averages and concept rows, filled by setters and expanded by
 * reflection when printed.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;
import java.util.List;

/**
 * Aforo por espigas: medias y filas de muestras.
 */
public class Espigas {

	private BigDecimal numeroEspigasMedia;
	private BigDecimal numeroGranosEspigaMedia;
	/**
	 * Labels split a field name before a capital that follows a lowercase letter or digit, so
	 * peso1000GranosMedia prints as "Peso1000 granos media".
	 */
	private BigDecimal peso1000GranosMedia;
	private BigDecimal superficieMuestraMedia;
	/**
	 * As in the other gauging blocks, conceptos is only stored, and none of the averages is
	 * derived from it.
	 */
	private List<Concepto> conceptos;

	public void setNumeroEspigasMedia(BigDecimal numeroEspigasMedia) { this.numeroEspigasMedia = numeroEspigasMedia; }
	public void setNumeroGranosEspigaMedia(BigDecimal numeroGranosEspigaMedia) { this.numeroGranosEspigaMedia = numeroGranosEspigaMedia; }
	public void setPeso1000GranosMedia(BigDecimal peso1000GranosMedia) { this.peso1000GranosMedia = peso1000GranosMedia; }
	public void setSuperficieMuestraMedia(BigDecimal superficieMuestraMedia) { this.superficieMuestraMedia = superficieMuestraMedia; }
	public List<Concepto> getConceptos() { return conceptos; }
	public void setConceptos(List<Concepto> conceptos) { this.conceptos = conceptos; }
}
