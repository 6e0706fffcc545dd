/*
 * Holds five text and number values of a peritación in private fields with plain getters and
 * setters that store and return exactly what is given, null included.
 */
package agro.impresionhc.sisco.modelos;

import java.math.BigDecimal;

/**
 * Datos de la peritación que acompañan al resultado de la visita.
 */
public class PeritacionHC {

	private String estadoSiniestro;
	private String estadoVisita;
	private String marcoPlantacion;
	private String indicadorDO;
	/**
	 * BigDecimal keeps scale, so 1.5 and 1.50 differ under equals but compareTo returns 0.
	 */
	private BigDecimal capacidadProductiva;

	public String getEstadoSiniestro() { return estadoSiniestro; }
	public void setEstadoSiniestro(String estadoSiniestro) { this.estadoSiniestro = estadoSiniestro; }
	public String getEstadoVisita() { return estadoVisita; }
	public void setEstadoVisita(String estadoVisita) { this.estadoVisita = estadoVisita; }
	public String getMarcoPlantacion() { return marcoPlantacion; }
	public void setMarcoPlantacion(String marcoPlantacion) { this.marcoPlantacion = marcoPlantacion; }
	public String getIndicadorDO() { return indicadorDO; }
	public void setIndicadorDO(String indicadorDO) { this.indicadorDO = indicadorDO; }
	public BigDecimal getCapacidadProductiva() { return capacidadProductiva; }
	public void setCapacidadProductiva(BigDecimal capacidadProductiva) { this.capacidadProductiva = capacidadProductiva; }
}
