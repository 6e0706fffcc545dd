/*
 * Flat summary record holding one nested percentage table, one previous-visits block and one
 * insured-yield block, plus many nullable numbers, counts and flags. All of them are bound to XML
 * elements named after their fields. No method computes anything: each value is stored as given
 * and returned as stored, so every total or combined figure must be set explicitly by the caller.
 * Numbers use the BigDecimal and Integer wrappers, so a value absent from the XML or never set
 * reads as null rather than zero, and callers must null-check before any arithmetic.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar;

import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.TablaPorcentajesAfeccion;
import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoOlivarDefinitivaTabletAnterior {

	/**
	 * The getter returns this same reference, not a copy, so whatever a caller does to the
	 * returned object is what gets marshalled with this summary.
	 */
	protected TablaPorcentajesAfeccion tablaPorcentajesAfeccion;
	/**
	 * Typed as DatosVisitasAnterioresOlivarDefinitivaTabletAnterior, not the
	 * DatosVisitasAnteriores class of the definitivaunico package. An instance of that class
	 * cannot be assigned here without first converting it.
	 */
	protected DatosVisitasAnterioresOlivarDefinitivaTabletAnterior datosVisitasAnteriores;
	/**
	 * Null until set or unmarshalled, so reading kgArbol or the other yield values through it
	 * needs a null check first.
	 */
	protected RendimientoAseguradoOlivarDefinitivaTabletAnterior rendimientoAsegurado;
	/**
	 * afeccionCalidad and afeccionCantidad are independent values. Nothing in this class combines
	 * them into afeccionAC or afeccionACTotal, which must each be set on their own.
	 */
	protected BigDecimal afeccionCalidad;
	protected BigDecimal afeccionCantidad;
	/**
	 * Integer, unlike the BigDecimal damage and kilo figures beside it, so a fractional production
	 * value must be rounded by the caller before it can be stored here.
	 */
	protected Integer produccionAfectada;
	protected BigDecimal capacidadProductivaProyeccion;
	protected BigDecimal indiceCapacidadProductivaProyeccion;
	/**
	 * pre and prf are bare Integer values with no rule linking them; either may be null
	 * independently of the other.
	 */
	protected Integer pre;
	protected Integer prf;
	/**
	 * BigDecimal, while kilosPerdidosCalidad and kilosPerdidosCantidad are Integer. A value of
	 * 12.5 fits here but needs rounding before it can go into either of those fields.
	 */
	protected BigDecimal kilosPerdidosAptitud;
	/**
	 * The two quantity damage values, danioCalidad and the overall danio are stored side by side.
	 * Setting danioCantidad1 to 10 and danioCalidad to 5 leaves danio unchanged, or null if it was
	 * never set.
	 */
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	protected BigDecimal danioCalidad;
	protected BigDecimal danio;
	/**
	 * Free text, so no list of allowed sample types is enforced when the XML is bound.
	 */
	protected String tipoMuestra;
	protected BigDecimal frutosKg;
	/**
	 * A plain String, whereas perdidaActitudSN uses the SiNo type, so the value here is not
	 * checked against any fixed set when bound.
	 */
	protected String incrementoDaniosSN;
	/**
	 * Kept apart from incrementoDaniosSN; nothing clears or requires this value according to that
	 * flag.
	 */
	protected BigDecimal incrementoDanios;
	/**
	 * These counts are stored values, not counted: this class holds no sample list they could be
	 * derived from.
	 */
	protected Integer unidadesMuestreadas;
	protected Integer numeroMuestrasAfeccion;
	protected Integer numeroMuestrasProduccion;
	/**
	 * The Arbol, Suelo, Total and HC per-parcel figures are four independent fields. With Arbol at
	 * 300 and Suelo at 200, produccionAfectadaTotalParcela still holds whatever was last set, not
	 * 500.
	 */
	protected Integer produccionAfectadaArbolParcela;
	protected Integer produccionAfectadaSueloParcela;
	protected Integer produccionAfectadaTotalParcela;
	protected Integer produccionAfectadaHCParcela;
	/**
	 * afeccionACTotal is not summed from afeccionAC or any other field; both change only through
	 * their setters.
	 */
	protected BigDecimal afeccionAC;
	protected BigDecimal afeccionACTotal;
	/**
	 * Integer, unlike kilosPerdidosAptitud, so these kilo losses carry no fraction.
	 */
	protected Integer kilosPerdidosCalidad;
	protected Integer kilosPerdidosCantidad;
	protected BigDecimal deduccion;
	protected BigDecimal defoliacion;
	protected BigDecimal indiceProductivoMedio;
	protected BigDecimal perdidaActitud;
	/**
	 * Typed SiNo, unlike the String flags in this class. perdidaActitud is stored separately and
	 * is neither cleared nor checked when this flag changes.
	 */
	protected SiNo perdidaActitudSN;
	protected BigDecimal produccionArbol;
	/**
	 * Estrato4625 also has a superficieBaseMedia field, but the two are not linked, so a stratum's
	 * value never reaches this one unless a caller copies it.
	 */
	protected BigDecimal superficieBaseMedia;
	/**
	 * Shares its name with capacidadProductiva in DatosVisitasAnteriores, but is BigDecimal here
	 * and Integer there. Copying this value across with intValue() drops the fraction, so 87.6
	 * becomes 87.
	 */
	protected BigDecimal capacidadProductiva;
	/**
	 * The Definitivas damage values are separate from danioCalidad, danioCantidad1 and
	 * danioCantidad2; none is derived from another.
	 */
	protected BigDecimal danioCalidadDefinitivas;
	protected BigDecimal danioCantidadDefinitivas;
	protected BigDecimal opcionPerdidaAptitud;
	/**
	 * Like incrementoDaniosSN, a plain String with no check on its content, and it is not tied to
	 * that field or to incrementoDanios.
	 */
	protected String incDanioSN;

	public TablaPorcentajesAfeccion getTablaPorcentajesAfeccion() {
		return tablaPorcentajesAfeccion;
	}

	public void setTablaPorcentajesAfeccion(TablaPorcentajesAfeccion value) {
		this.tablaPorcentajesAfeccion = value;
	}

	public DatosVisitasAnterioresOlivarDefinitivaTabletAnterior getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnterioresOlivarDefinitivaTabletAnterior value) {
		this.datosVisitasAnteriores = value;
	}

	public RendimientoAseguradoOlivarDefinitivaTabletAnterior getRendimientoAsegurado() {
		return rendimientoAsegurado;
	}

	public void setRendimientoAsegurado(RendimientoAseguradoOlivarDefinitivaTabletAnterior value) {
		this.rendimientoAsegurado = value;
	}

	public BigDecimal getAfeccionCalidad() {
		return afeccionCalidad;
	}

	public void setAfeccionCalidad(BigDecimal value) {
		this.afeccionCalidad = value;
	}

	public BigDecimal getAfeccionCantidad() {
		return afeccionCantidad;
	}

	public void setAfeccionCantidad(BigDecimal value) {
		this.afeccionCantidad = value;
	}

	public Integer getProduccionAfectada() {
		return produccionAfectada;
	}

	public void setProduccionAfectada(Integer value) {
		this.produccionAfectada = value;
	}

	public BigDecimal getCapacidadProductivaProyeccion() {
		return capacidadProductivaProyeccion;
	}

	public void setCapacidadProductivaProyeccion(BigDecimal value) {
		this.capacidadProductivaProyeccion = value;
	}

	public BigDecimal getIndiceCapacidadProductivaProyeccion() {
		return indiceCapacidadProductivaProyeccion;
	}

	public void setIndiceCapacidadProductivaProyeccion(BigDecimal value) {
		this.indiceCapacidadProductivaProyeccion = value;
	}

	public Integer getPre() {
		return pre;
	}

	public void setPre(Integer value) {
		this.pre = value;
	}

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
	}

	public BigDecimal getKilosPerdidosAptitud() {
		return kilosPerdidosAptitud;
	}

	public void setKilosPerdidosAptitud(BigDecimal value) {
		this.kilosPerdidosAptitud = value;
	}

	public BigDecimal getDanioCantidad1() {
		return danioCantidad1;
	}

	public void setDanioCantidad1(BigDecimal value) {
		this.danioCantidad1 = value;
	}

	public BigDecimal getDanioCantidad2() {
		return danioCantidad2;
	}

	public void setDanioCantidad2(BigDecimal value) {
		this.danioCantidad2 = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public String getTipoMuestra() {
		return tipoMuestra;
	}

	public void setTipoMuestra(String value) {
		this.tipoMuestra = value;
	}

	public BigDecimal getFrutosKg() {
		return frutosKg;
	}

	public void setFrutosKg(BigDecimal value) {
		this.frutosKg = value;
	}

	public String getIncrementoDaniosSN() {
		return incrementoDaniosSN;
	}

	public void setIncrementoDaniosSN(String value) {
		this.incrementoDaniosSN = value;
	}

	public BigDecimal getIncrementoDanios() {
		return incrementoDanios;
	}

	public void setIncrementoDanios(BigDecimal value) {
		this.incrementoDanios = value;
	}

	public Integer getUnidadesMuestreadas() {
		return unidadesMuestreadas;
	}

	public void setUnidadesMuestreadas(Integer value) {
		this.unidadesMuestreadas = value;
	}

	public Integer getNumeroMuestrasAfeccion() {
		return numeroMuestrasAfeccion;
	}

	public void setNumeroMuestrasAfeccion(Integer value) {
		this.numeroMuestrasAfeccion = value;
	}

	public Integer getNumeroMuestrasProduccion() {
		return numeroMuestrasProduccion;
	}

	public void setNumeroMuestrasProduccion(Integer value) {
		this.numeroMuestrasProduccion = value;
	}

	public Integer getProduccionAfectadaArbolParcela() {
		return produccionAfectadaArbolParcela;
	}

	public void setProduccionAfectadaArbolParcela(Integer value) {
		this.produccionAfectadaArbolParcela = value;
	}

	public Integer getProduccionAfectadaSueloParcela() {
		return produccionAfectadaSueloParcela;
	}

	public void setProduccionAfectadaSueloParcela(Integer value) {
		this.produccionAfectadaSueloParcela = value;
	}

	public Integer getProduccionAfectadaTotalParcela() {
		return produccionAfectadaTotalParcela;
	}

	public void setProduccionAfectadaTotalParcela(Integer value) {
		this.produccionAfectadaTotalParcela = value;
	}

	public Integer getProduccionAfectadaHCParcela() {
		return produccionAfectadaHCParcela;
	}

	public void setProduccionAfectadaHCParcela(Integer value) {
		this.produccionAfectadaHCParcela = value;
	}

	public BigDecimal getAfeccionAC() {
		return afeccionAC;
	}

	public void setAfeccionAC(BigDecimal value) {
		this.afeccionAC = value;
	}

	public BigDecimal getAfeccionACTotal() {
		return afeccionACTotal;
	}

	public void setAfeccionACTotal(BigDecimal value) {
		this.afeccionACTotal = value;
	}

	public Integer getKilosPerdidosCalidad() {
		return kilosPerdidosCalidad;
	}

	public void setKilosPerdidosCalidad(Integer value) {
		this.kilosPerdidosCalidad = value;
	}

	public Integer getKilosPerdidosCantidad() {
		return kilosPerdidosCantidad;
	}

	public void setKilosPerdidosCantidad(Integer value) {
		this.kilosPerdidosCantidad = value;
	}

	public BigDecimal getDeduccion() {
		return deduccion;
	}

	public void setDeduccion(BigDecimal value) {
		this.deduccion = value;
	}

	public BigDecimal getDefoliacion() {
		return defoliacion;
	}

	public void setDefoliacion(BigDecimal value) {
		this.defoliacion = value;
	}

	public BigDecimal getIndiceProductivoMedio() {
		return indiceProductivoMedio;
	}

	public void setIndiceProductivoMedio(BigDecimal value) {
		this.indiceProductivoMedio = value;
	}

	public BigDecimal getPerdidaActitud() {
		return perdidaActitud;
	}

	public void setPerdidaActitud(BigDecimal value) {
		this.perdidaActitud = value;
	}

	/**
	 * Returns null when the element was absent, so compare against a SiNo value only after a null
	 * check.
	 */
	public SiNo getPerdidaActitudSN() {
		return perdidaActitudSN;
	}

	public void setPerdidaActitudSN(SiNo value) {
		this.perdidaActitudSN = value;
	}

	public BigDecimal getProduccionArbol() {
		return produccionArbol;
	}

	public void setProduccionArbol(BigDecimal value) {
		this.produccionArbol = value;
	}

	public BigDecimal getSuperficieBaseMedia() {
		return superficieBaseMedia;
	}

	public void setSuperficieBaseMedia(BigDecimal value) {
		this.superficieBaseMedia = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getDanioCalidadDefinitivas() {
		return danioCalidadDefinitivas;
	}

	public void setDanioCalidadDefinitivas(BigDecimal value) {
		this.danioCalidadDefinitivas = value;
	}

	public BigDecimal getDanioCantidadDefinitivas() {
		return danioCantidadDefinitivas;
	}

	public void setDanioCantidadDefinitivas(BigDecimal value) {
		this.danioCantidadDefinitivas = value;
	}

	public BigDecimal getOpcionPerdidaAptitud() {
		return opcionPerdidaAptitud;
	}

	public void setOpcionPerdidaAptitud(BigDecimal value) {
		this.opcionPerdidaAptitud = value;
	}

	public String getIncDanioSN() {
		return incDanioSN;
	}

	public void setIncDanioSN(String value) {
		this.incDanioSN = value;
	}

}
