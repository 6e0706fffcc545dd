/*
 * Holds the result of one immediate visit to a rated risk as a mutable bean: the risk, surfaces,
 * productive capacity, damage percentages, a deduction and the rating state. Every field is a
 * reference type that starts null and changes only through its setter. No setter checks, converts
 * or derives a value, so callers must set each field they need.
 */
package agro.impresionhc.sisco.modelos;

import java.math.BigDecimal;

/**
 * Resultado de la visita inmediata de un riesgo tasado.
 */
public class VisitaInmediataHC {

	/**
	 * riesgoId and riesgo are stored side by side, and nothing ties one to the other; setting one
	 * leaves the other unchanged.
	 */
	private String riesgoId;
	private String riesgo;
	/**
	 * The occurrence dates are kept as a single String rather than as Date values, so no parsing
	 * or date formatting happens here.
	 */
	private String fechasOcurrencia;
	/**
	 * Surfaces, capacity, production and loss limit are BigDecimal values, which are immutable, so
	 * sharing one instance between this bean and its caller cannot let either side change it.
	 */
	private BigDecimal superficieReal;
	private BigDecimal superficieAfectada;
	private BigDecimal capacidadProductiva;
	private BigDecimal produccionPotencial;
	private BigDecimal limitePerdidas;
	private BigDecimal porcentajeDanoDefoliacion;
	private BigDecimal porcentajeDanoMadre;
	private BigDecimal porcentajeDanoHijas;
	private BigDecimal porcentajeDanoCalidad;
	/**
	 * porcentajeDanoTotal is stored, not computed. Nothing here sums it or checks it against the
	 * Defoliacion, Madre, Hijas and Calidad percentages above, so it must be set on its own.
	 */
	private BigDecimal porcentajeDanoTotal;
	/**
	 * The deduction code and its amount are independent fields, so a code with a null amount, or
	 * the reverse, is accepted as given.
	 */
	private String compDeduccionCodigo;
	private BigDecimal compDeduccionImporte;
	/**
	 * estadoTasacion holds a numeric state and estadoTasacionDesc its text; they are set
	 * separately and nothing keeps them in step.
	 */
	private Integer estadoTasacion;
	private String estadoTasacionDesc;

	public String getRiesgoId() { return riesgoId; }
	public void setRiesgoId(String riesgoId) { this.riesgoId = riesgoId; }
	public String getRiesgo() { return riesgo; }
	public void setRiesgo(String riesgo) { this.riesgo = riesgo; }
	public String getFechasOcurrencia() { return fechasOcurrencia; }
	public void setFechasOcurrencia(String fechasOcurrencia) { this.fechasOcurrencia = fechasOcurrencia; }
	public BigDecimal getSuperficieReal() { return superficieReal; }
	public void setSuperficieReal(BigDecimal superficieReal) { this.superficieReal = superficieReal; }
	public BigDecimal getSuperficieAfectada() { return superficieAfectada; }
	public void setSuperficieAfectada(BigDecimal superficieAfectada) { this.superficieAfectada = superficieAfectada; }
	public BigDecimal getCapacidadProductiva() { return capacidadProductiva; }
	public void setCapacidadProductiva(BigDecimal capacidadProductiva) { this.capacidadProductiva = capacidadProductiva; }
	public BigDecimal getProduccionPotencial() { return produccionPotencial; }
	public void setProduccionPotencial(BigDecimal produccionPotencial) { this.produccionPotencial = produccionPotencial; }
	public BigDecimal getLimitePerdidas() { return limitePerdidas; }
	public void setLimitePerdidas(BigDecimal limitePerdidas) { this.limitePerdidas = limitePerdidas; }
	public BigDecimal getPorcentajeDanoDefoliacion() { return porcentajeDanoDefoliacion; }
	public void setPorcentajeDanoDefoliacion(BigDecimal porcentajeDanoDefoliacion) { this.porcentajeDanoDefoliacion = porcentajeDanoDefoliacion; }
	public BigDecimal getPorcentajeDanoMadre() { return porcentajeDanoMadre; }
	public void setPorcentajeDanoMadre(BigDecimal porcentajeDanoMadre) { this.porcentajeDanoMadre = porcentajeDanoMadre; }
	public BigDecimal getPorcentajeDanoHijas() { return porcentajeDanoHijas; }
	public void setPorcentajeDanoHijas(BigDecimal porcentajeDanoHijas) { this.porcentajeDanoHijas = porcentajeDanoHijas; }
	public BigDecimal getPorcentajeDanoCalidad() { return porcentajeDanoCalidad; }
	public void setPorcentajeDanoCalidad(BigDecimal porcentajeDanoCalidad) { this.porcentajeDanoCalidad = porcentajeDanoCalidad; }
	public BigDecimal getPorcentajeDanoTotal() { return porcentajeDanoTotal; }
	public void setPorcentajeDanoTotal(BigDecimal porcentajeDanoTotal) { this.porcentajeDanoTotal = porcentajeDanoTotal; }
	public String getCompDeduccionCodigo() { return compDeduccionCodigo; }
	public void setCompDeduccionCodigo(String compDeduccionCodigo) { this.compDeduccionCodigo = compDeduccionCodigo; }
	public BigDecimal getCompDeduccionImporte() { return compDeduccionImporte; }
	public void setCompDeduccionImporte(BigDecimal compDeduccionImporte) { this.compDeduccionImporte = compDeduccionImporte; }
	public Integer getEstadoTasacion() { return estadoTasacion; }
	public void setEstadoTasacion(Integer estadoTasacion) { this.estadoTasacion = estadoTasacion; }
	public String getEstadoTasacionDesc() { return estadoTasacionDesc; }
	public void setEstadoTasacionDesc(String estadoTasacionDesc) { this.estadoTasacionDesc = estadoTasacionDesc; }
}
