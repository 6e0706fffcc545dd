/*
 * Combine-harvester gauging block with three averages and concept rows, filled by setters and
 * printed by reflection.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;
import java.util.List;

/**
 * Aforo con cosechadora: medias y filas de muestras.
 */
public class Cosechadora {

	private BigDecimal longitudCorteMedia;
	private BigDecimal produccionObtenidaMedia;
	private BigDecimal anchuraCorteMedia;
	/**
	 * The averages are stored as given, not computed from the rows in conceptos, so the two can
	 * disagree unless the caller keeps them consistent.
	 */
	private List<Concepto> conceptos;

	public void setLongitudCorteMedia(BigDecimal longitudCorteMedia) { this.longitudCorteMedia = longitudCorteMedia; }
	public void setProduccionObtenidaMedia(BigDecimal produccionObtenidaMedia) { this.produccionObtenidaMedia = produccionObtenidaMedia; }
	public void setAnchuraCorteMedia(BigDecimal anchuraCorteMedia) { this.anchuraCorteMedia = anchuraCorteMedia; }
	public List<Concepto> getConceptos() { return conceptos; }
	public void setConceptos(List<Concepto> conceptos) { this.conceptos = conceptos; }
}
