/*
 * Summary of the cereal sampling, filled through setters and printed by reflection; only the two
 * lists have getters.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;
import java.util.List;

/**
 * Resumen del muestreo de cereal definitiva.
 */
public class ResumenMuestreo20 {

	/**
	 * pre and prf print under the labels "Pre" and "Prf", which are their field names with the
	 * first letter capitalised.
	 */
	private Integer pre;
	private Integer prf;
	/**
	 * kilosPerdidos is an Integer and prints as a whole number. The BigDecimal fields keep their
	 * scale, so a limit built as 12.50 prints as "12.50".
	 */
	private Integer kilosPerdidos;
	private BigDecimal limiteProduccion;
	private BigDecimal danioPedrisco;
	/**
	 * hayPedriscoIncendio is a String and is kept exactly as given; an empty String is skipped
	 * like null when printed.
	 */
	private String hayPedriscoIncendio;
	private BigDecimal porcentajeNoNasc;
	private Integer numMuestrasAforo;
	private Integer numMuestrasDanio;
	/**
	 * Each Reduccion and ResumenRiesgo prints as an indented "-" item. A list that is null or
	 * empty produces no heading at all.
	 */
	private List<Reduccion> reducciones;
	private List<ResumenRiesgo> resumenRiesgos;

	public void setPre(Integer pre) { this.pre = pre; }
	public void setPrf(Integer prf) { this.prf = prf; }
	public void setKilosPerdidos(Integer kilosPerdidos) { this.kilosPerdidos = kilosPerdidos; }
	public void setLimiteProduccion(BigDecimal limiteProduccion) { this.limiteProduccion = limiteProduccion; }
	public void setDanioPedrisco(BigDecimal danioPedrisco) { this.danioPedrisco = danioPedrisco; }
	public void setHayPedriscoIncendio(String hayPedriscoIncendio) { this.hayPedriscoIncendio = hayPedriscoIncendio; }
	public void setPorcentajeNoNasc(BigDecimal porcentajeNoNasc) { this.porcentajeNoNasc = porcentajeNoNasc; }
	public void setNumMuestrasAforo(Integer numMuestrasAforo) { this.numMuestrasAforo = numMuestrasAforo; }
	public void setNumMuestrasDanio(Integer numMuestrasDanio) { this.numMuestrasDanio = numMuestrasDanio; }
	public List<Reduccion> getReducciones() { return reducciones; }
	public void setReducciones(List<Reduccion> reducciones) { this.reducciones = reducciones; }
	public List<ResumenRiesgo> getResumenRiesgos() { return resumenRiesgos; }
	public void setResumenRiesgos(List<ResumenRiesgo> resumenRiesgos) { this.resumenRiesgos = resumenRiesgos; }
}
