/*
 * Per-risk line of the cereal sampling summary, written through setters and read by reflection
 * when printed.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;

/**
 * Resumen de un riesgo del muestreo de cereal.
 */
public class ResumenRiesgo {

	private Integer numeroOrdenRiesgo;
	private String riesgo;
	/**
	 * sistemaCalculo is a BigDecimal, and toPlainString keeps the scale it was built with, so 2.0
	 * prints as "2.0" and 2 as "2".
	 */
	private BigDecimal sistemaCalculo;
	private BigDecimal superficie;
	private Integer produccionAfectada;
	private BigDecimal danio;
	private Integer kilosPerdidos;
	/**
	 * kilosPerdidos is an Integer while kilosNoAmparados is a BigDecimal, so only the latter can
	 * show decimals.
	 */
	private BigDecimal kilosNoAmparados;

	public void setNumeroOrdenRiesgo(Integer numeroOrdenRiesgo) { this.numeroOrdenRiesgo = numeroOrdenRiesgo; }
	public void setRiesgo(String riesgo) { this.riesgo = riesgo; }
	public void setSistemaCalculo(BigDecimal sistemaCalculo) { this.sistemaCalculo = sistemaCalculo; }
	public void setSuperficie(BigDecimal superficie) { this.superficie = superficie; }
	public void setProduccionAfectada(Integer produccionAfectada) { this.produccionAfectada = produccionAfectada; }
	public void setDanio(BigDecimal danio) { this.danio = danio; }
	public void setKilosPerdidos(Integer kilosPerdidos) { this.kilosPerdidos = kilosPerdidos; }
	public void setKilosNoAmparados(BigDecimal kilosNoAmparados) { this.kilosNoAmparados = kilosNoAmparados; }
}
