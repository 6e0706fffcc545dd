/*
 * Holds the figures of one visit result per risk as plain values, each set and read through its
 * own getter and setter with no checks or calculations. Nothing here derives one figure from
 * another: production, percentages and amounts are all stored as given, and an unset field reads
 * as null. Since equals is inherited from Object, instances compare by identity.
 */
package agro.impresionhc.sisco.modelos;

import java.math.BigDecimal;

/**
 * Resultado de la visita definitiva de un riesgo tasado.
 */
public class VisitaDefinitivaHC {

	/**
	 * riesgoId and riesgo are both Strings set separately; nothing keeps the description in step
	 * with the identifier.
	 */
	private String riesgoId;
	private String riesgo;
	/**
	 * A single String, so several dates, if present, are held as one text exactly as given and
	 * never parsed here.
	 */
	private String fechasOcurrencia;
	private BigDecimal superficieReal;
	private BigDecimal superficieAfectada;
	private BigDecimal produccionAfectada;
	private BigDecimal produccionEsperada;
	/**
	 * produccionFinal is stored, not computed here from produccionEsperada and produccionAfectada,
	 * so setting those two leaves it unchanged.
	 */
	private BigDecimal produccionFinal;
	/**
	 * Percentages are BigDecimals with no range check, so values below 0 or above 100 are kept as
	 * set.
	 */
	private BigDecimal porcentajeDanoCantidad;
	private BigDecimal porcentajeDanoCalidad;
	private BigDecimal datosControl;
	/**
	 * porcentajePenalBonif and the Integer penalBonif are independent; setting one does not change
	 * or check the other.
	 */
	private BigDecimal porcentajePenalBonif;
	private Integer penalBonif;
	private BigDecimal coefExtensionGarantias;
	private BigDecimal coefExtensionRecoleccion;
	/**
	 * Each code goes with an amount (valorDanosCod with valorDanosImporte, comDeduccionCodigo with
	 * comDeduccionImporte), but the two are set separately and nothing ensures an amount has a
	 * code.
	 */
	private String valorDanosCod;
	private BigDecimal valorDanosImporte;
	private String comDeduccionCodigo;
	private BigDecimal comDeduccionImporte;
	/**
	 * estadoTasacionDesc is not looked up from estadoTasacion; both must be set for the text to
	 * match the code.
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
	public BigDecimal getProduccionAfectada() { return produccionAfectada; }
	public void setProduccionAfectada(BigDecimal produccionAfectada) { this.produccionAfectada = produccionAfectada; }
	public BigDecimal getProduccionEsperada() { return produccionEsperada; }
	public void setProduccionEsperada(BigDecimal produccionEsperada) { this.produccionEsperada = produccionEsperada; }
	public BigDecimal getProduccionFinal() { return produccionFinal; }
	public void setProduccionFinal(BigDecimal produccionFinal) { this.produccionFinal = produccionFinal; }
	public BigDecimal getPorcentajeDanoCantidad() { return porcentajeDanoCantidad; }
	public void setPorcentajeDanoCantidad(BigDecimal porcentajeDanoCantidad) { this.porcentajeDanoCantidad = porcentajeDanoCantidad; }
	public BigDecimal getPorcentajeDanoCalidad() { return porcentajeDanoCalidad; }
	public void setPorcentajeDanoCalidad(BigDecimal porcentajeDanoCalidad) { this.porcentajeDanoCalidad = porcentajeDanoCalidad; }
	public BigDecimal getDatosControl() { return datosControl; }
	public void setDatosControl(BigDecimal datosControl) { this.datosControl = datosControl; }
	public BigDecimal getPorcentajePenalBonif() { return porcentajePenalBonif; }
	public void setPorcentajePenalBonif(BigDecimal porcentajePenalBonif) { this.porcentajePenalBonif = porcentajePenalBonif; }
	public Integer getPenalBonif() { return penalBonif; }
	public void setPenalBonif(Integer penalBonif) { this.penalBonif = penalBonif; }
	public BigDecimal getCoefExtensionGarantias() { return coefExtensionGarantias; }
	public void setCoefExtensionGarantias(BigDecimal coefExtensionGarantias) { this.coefExtensionGarantias = coefExtensionGarantias; }
	public BigDecimal getCoefExtensionRecoleccion() { return coefExtensionRecoleccion; }
	public void setCoefExtensionRecoleccion(BigDecimal coefExtensionRecoleccion) { this.coefExtensionRecoleccion = coefExtensionRecoleccion; }
	public String getValorDanosCod() { return valorDanosCod; }
	public void setValorDanosCod(String valorDanosCod) { this.valorDanosCod = valorDanosCod; }
	public BigDecimal getValorDanosImporte() { return valorDanosImporte; }
	public void setValorDanosImporte(BigDecimal valorDanosImporte) { this.valorDanosImporte = valorDanosImporte; }
	public String getComDeduccionCodigo() { return comDeduccionCodigo; }
	public void setComDeduccionCodigo(String comDeduccionCodigo) { this.comDeduccionCodigo = comDeduccionCodigo; }
	public BigDecimal getComDeduccionImporte() { return comDeduccionImporte; }
	public void setComDeduccionImporte(BigDecimal comDeduccionImporte) { this.comDeduccionImporte = comDeduccionImporte; }
	public Integer getEstadoTasacion() { return estadoTasacion; }
	public void setEstadoTasacion(Integer estadoTasacion) { this.estadoTasacion = estadoTasacion; }
	public String getEstadoTasacionDesc() { return estadoTasacionDesc; }
	public void setEstadoTasacionDesc(String estadoTasacionDesc) { this.estadoTasacionDesc = estadoTasacionDesc; }
}
