/*
 * Effect of one risk in the cereal sampling, filled through setters. Only conceptos can be read
 * back; the printer expands the rest by reflection.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;
import java.util.List;

/**
 * Afección de un riesgo en el muestreo de cereal.
 */
public class Afeccion {

	private String riesgo;
	/**
	 * Damage and Pra each appear twice, once as calculated and once as set by the expert, and
	 * nothing here relates the two pairs.
	 */
	private BigDecimal danioCalculado;
	private BigDecimal danioPerito;
	private BigDecimal praCalculada;
	private BigDecimal praPerito;
	private Integer numeroEspigasTotal;
	private Integer sumaAfeccionesTotal;
	/**
	 * A null or empty conceptos list prints nothing; otherwise each Concepto becomes an indented
	 * "-" item.
	 */
	private List<Concepto> conceptos;

	public void setRiesgo(String riesgo) { this.riesgo = riesgo; }
	public void setDanioCalculado(BigDecimal danioCalculado) { this.danioCalculado = danioCalculado; }
	public void setDanioPerito(BigDecimal danioPerito) { this.danioPerito = danioPerito; }
	public void setPraCalculada(BigDecimal praCalculada) { this.praCalculada = praCalculada; }
	public void setPraPerito(BigDecimal praPerito) { this.praPerito = praPerito; }
	public void setNumeroEspigasTotal(Integer numeroEspigasTotal) { this.numeroEspigasTotal = numeroEspigasTotal; }
	public void setSumaAfeccionesTotal(Integer sumaAfeccionesTotal) { this.sumaAfeccionesTotal = sumaAfeccionesTotal; }
	public List<Concepto> getConceptos() { return conceptos; }
	public void setConceptos(List<Concepto> conceptos) { this.conceptos = conceptos; }
}
