/*
 * Holds one row of the summary ticket, with every column already turned into text. Most fields are
 * filled only through setters. Conformity and the appraisal state id can also be read back through
 * getters.
 */
package agro.stwa.ticket.model;

/**
 * Fila del ticket resumen: un riesgo de una hoja de campo, con sus columnas ya como texto.
 */
public class ResumenImpresionDetalleDataBean {

	/**
	 * Risk id and description are kept as separate columns, not joined as "code - description".
	 */
	private String riesgoId;
	private String riesgoDes;
	/**
	 * The field sheet, appraisal date, sheet and plot numbers are all text, so they print exactly
	 * as set.
	 */
	private String hojaCampo;
	private String fechaTasacion;
	private String conforme;
	private String observaciones;
	private String hoja;
	private String parcela;
	private String superficieAfectada;
	private String superficieReal;
	/**
	 * The compensation code and amount are separate columns, so the template decides how to place
	 * them.
	 */
	private String compensacionCodigo;
	private String compensacionImporte;
	/**
	 * The appraisal state id is readable through getEstadoTasacionId. Its description is kept in
	 * its own column.
	 */
	private String estadoTasacionId;
	private String estadoTasacionDes;
	/**
	 * These value and production figures are text, so they are formatted before they are set.
	 */
	private String valorAsegurable;
	private String valorTotalDanios;
	private String produccionPotencial;
	private String porcentajePMCaidaCantidad;
	private String porcentajeHijas;
	private String capacidadProductiva;
	private String limiteMaximoPerdidas;
	/**
	 * PRE and PRF are stored as text like the other columns.
	 */
	private String pre;
	private String prf;
	/**
	 * Quantity damage and quality damage are two separate percentage columns.
	 */
	private String porcentajeDanioCantidad;
	private String porcentajeDanioCalidad;

	public void setRiesgoId(String riesgoId) { this.riesgoId = riesgoId; }
	public void setRiesgoDes(String riesgoDes) { this.riesgoDes = riesgoDes; }
	public void setHojaCampo(String hojaCampo) { this.hojaCampo = hojaCampo; }
	public void setFechaTasacion(String fechaTasacion) { this.fechaTasacion = fechaTasacion; }
	public String getConforme() { return conforme; }
	public void setConforme(String conforme) { this.conforme = conforme; }
	public void setObservaciones(String observaciones) { this.observaciones = observaciones; }
	public void setHoja(String hoja) { this.hoja = hoja; }
	public void setParcela(String parcela) { this.parcela = parcela; }
	public void setSuperficieAfectada(String superficieAfectada) { this.superficieAfectada = superficieAfectada; }
	public void setSuperficieReal(String superficieReal) { this.superficieReal = superficieReal; }
	public void setCompensacionCodigo(String compensacionCodigo) { this.compensacionCodigo = compensacionCodigo; }
	public void setCompensacionImporte(String compensacionImporte) { this.compensacionImporte = compensacionImporte; }
	public String getEstadoTasacionId() { return estadoTasacionId; }
	public void setEstadoTasacionId(String estadoTasacionId) { this.estadoTasacionId = estadoTasacionId; }
	public void setEstadoTasacionDes(String estadoTasacionDes) { this.estadoTasacionDes = estadoTasacionDes; }
	public void setValorAsegurable(String valorAsegurable) { this.valorAsegurable = valorAsegurable; }
	public void setValorTotalDanios(String valorTotalDanios) { this.valorTotalDanios = valorTotalDanios; }
	public void setProduccionPotencial(String produccionPotencial) { this.produccionPotencial = produccionPotencial; }
	public void setPorcentajePMCaidaCantidad(String porcentajePMCaidaCantidad) { this.porcentajePMCaidaCantidad = porcentajePMCaidaCantidad; }
	public void setPorcentajeHijas(String porcentajeHijas) { this.porcentajeHijas = porcentajeHijas; }
	public void setCapacidadProductiva(String capacidadProductiva) { this.capacidadProductiva = capacidadProductiva; }
	public void setLimiteMaximoPerdidas(String limiteMaximoPerdidas) { this.limiteMaximoPerdidas = limiteMaximoPerdidas; }
	public void setPre(String pre) { this.pre = pre; }
	public void setPrf(String prf) { this.prf = prf; }
	public void setPorcentajeDanioCantidad(String porcentajeDanioCantidad) { this.porcentajeDanioCantidad = porcentajeDanioCantidad; }
	public void setPorcentajeDanioCalidad(String porcentajeDanioCalidad) { this.porcentajeDanioCalidad = porcentajeDanioCalidad; }
}
