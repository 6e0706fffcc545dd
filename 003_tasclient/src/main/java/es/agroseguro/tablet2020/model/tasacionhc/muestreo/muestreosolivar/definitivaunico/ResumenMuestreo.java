/*
 * Flat summary of one sampling, with whole-number counts and kilos in Integer fields, percentages
 * and indices in BigDecimal fields, and three nested objects. JAXB binds each field directly under
 * its own name, so renaming a field renames its XML element. Setters do not run while
 * unmarshalling, so a check added to a setter never sees values that come from XML. Every field
 * starts null and stays null when its element is missing.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo {

	/**
	 * The production figures are plain Integer fields; nothing here relates the arbol, suelo and
	 * HC parcel values to produccionAfectadaTotalParcela, so a total that differs from their sum
	 * is kept as given.
	 */
	protected Integer produccionArbol;
	protected Integer produccionAfectadaArbolParcela;
	protected Integer produccionAfectadaSueloParcela;
	protected Integer produccionAfectadaHCParcela;
	protected Integer produccionAfectadaTotalParcela;
	/**
	 * The three lost-kilo figures are stored side by side with no derived total; any sum must be
	 * worked out by the caller.
	 */
	protected Integer kilosPerdidosCantidad;
	protected Integer kilosPerdidosCalidad;
	protected Integer kilosPerdidosAptitud;
	protected Integer pre;
	protected Integer prf;
	/**
	 * Sample counts carry no lower bound here, so zero or null can reach any code that divides by
	 * them.
	 */
	protected Integer numeroMuestrasProduccion;
	protected Integer numeroMuestrasAfeccion;
	protected Integer unidadesMuestreadas;
	/**
	 * The nested objects are held by reference and stay null when absent; callers must check for
	 * null before reading their fields.
	 */
	protected DatosVisitasAnteriores datosVisitasAnteriores;
	/**
	 * BigDecimal keeps the scale it was read with, so equals treats 0.5 and 0.50 as different;
	 * compareTo returns 0 for them.
	 */
	protected BigDecimal afeccionAC;
	protected BigDecimal afeccionCalidad;
	protected BigDecimal afeccionCantidad;
	/**
	 * Two quantity damage values and one quality value are kept separately; the class computes
	 * neither from the other.
	 */
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	protected BigDecimal danioCalidad;
	/**
	 * A bare Integer code with no enumeration or range check in this class.
	 */
	protected Integer tipoMuestra;
	protected BigDecimal frutosKg;
	/**
	 * Typed with SiNo, while incrementoDaniosSN below is a plain String, so only this flag is
	 * limited to the values of that type.
	 */
	protected SiNo perdidaActitudSN;
	protected BigDecimal indiceCapacidadProductivaProyeccion;
	protected RendimientoAsegurado rendimientoAsegurado;
	protected TablaPorcentajesAfeccion tablaPorcentajesAfeccion;
	/**
	 * Sits apart from the per-parcel production fields above, and nothing here links it to them.
	 */
	protected Integer produccionAfectada;
	protected BigDecimal capacidadProductivaProyeccion;
	protected BigDecimal danio;
	/**
	 * Free String, so any text read from the XML is stored unchanged.
	 */
	protected String incrementoDaniosSN;
	protected BigDecimal incrementoDanios;
	/**
	 * Held separately from afeccionAC; setting one never updates the other.
	 */
	protected BigDecimal afeccionACTotal;
	protected BigDecimal deduccion;
	protected BigDecimal defoliacion;
	protected BigDecimal indiceProductivoMedio;
	protected BigDecimal perdidaActitud;
	protected BigDecimal superficieBaseMedia;

	/**
	 * Getters return the raw field, so unboxing a null Integer into an int, for example int p =
	 * getProduccionArbol(), throws NullPointerException.
	 */
	public Integer getProduccionArbol() {
		return produccionArbol;
	}

	public void setProduccionArbol(Integer value) {
		this.produccionArbol = value;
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

	public Integer getProduccionAfectadaHCParcela() {
		return produccionAfectadaHCParcela;
	}

	public void setProduccionAfectadaHCParcela(Integer value) {
		this.produccionAfectadaHCParcela = value;
	}

	public Integer getProduccionAfectadaTotalParcela() {
		return produccionAfectadaTotalParcela;
	}

	public void setProduccionAfectadaTotalParcela(Integer value) {
		this.produccionAfectadaTotalParcela = value;
	}

	public Integer getKilosPerdidosCantidad() {
		return kilosPerdidosCantidad;
	}

	public void setKilosPerdidosCantidad(Integer value) {
		this.kilosPerdidosCantidad = value;
	}

	public Integer getKilosPerdidosCalidad() {
		return kilosPerdidosCalidad;
	}

	public void setKilosPerdidosCalidad(Integer value) {
		this.kilosPerdidosCalidad = value;
	}

	public Integer getKilosPerdidosAptitud() {
		return kilosPerdidosAptitud;
	}

	public void setKilosPerdidosAptitud(Integer value) {
		this.kilosPerdidosAptitud = value;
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

	public Integer getNumeroMuestrasProduccion() {
		return numeroMuestrasProduccion;
	}

	public void setNumeroMuestrasProduccion(Integer value) {
		this.numeroMuestrasProduccion = value;
	}

	public Integer getNumeroMuestrasAfeccion() {
		return numeroMuestrasAfeccion;
	}

	public void setNumeroMuestrasAfeccion(Integer value) {
		this.numeroMuestrasAfeccion = value;
	}

	public Integer getUnidadesMuestreadas() {
		return unidadesMuestreadas;
	}

	public void setUnidadesMuestreadas(Integer value) {
		this.unidadesMuestreadas = value;
	}

	/**
	 * Returns the held object itself, so changes made through it alter this summary.
	 */
	public DatosVisitasAnteriores getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnteriores value) {
		this.datosVisitasAnteriores = value;
	}

	public BigDecimal getAfeccionAC() {
		return afeccionAC;
	}

	public void setAfeccionAC(BigDecimal value) {
		this.afeccionAC = value;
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

	public Integer getTipoMuestra() {
		return tipoMuestra;
	}

	public void setTipoMuestra(Integer value) {
		this.tipoMuestra = value;
	}

	public BigDecimal getFrutosKg() {
		return frutosKg;
	}

	public void setFrutosKg(BigDecimal value) {
		this.frutosKg = value;
	}

	/**
	 * May return null when the element was absent, which is a separate case from either SiNo
	 * value.
	 */
	public SiNo getPerdidaActitudSN() {
		return perdidaActitudSN;
	}

	public void setPerdidaActitudSN(SiNo value) {
		this.perdidaActitudSN = value;
	}

	public BigDecimal getIndiceCapacidadProductivaProyeccion() {
		return indiceCapacidadProductivaProyeccion;
	}

	public void setIndiceCapacidadProductivaProyeccion(BigDecimal value) {
		this.indiceCapacidadProductivaProyeccion = value;
	}

	/**
	 * Same reference semantics as the other nested getters: null when absent, shared when present.
	 */
	public RendimientoAsegurado getRendimientoAsegurado() {
		return rendimientoAsegurado;
	}

	public void setRendimientoAsegurado(RendimientoAsegurado value) {
		this.rendimientoAsegurado = value;
	}

	public TablaPorcentajesAfeccion getTablaPorcentajesAfeccion() {
		return tablaPorcentajesAfeccion;
	}

	public void setTablaPorcentajesAfeccion(TablaPorcentajesAfeccion value) {
		this.tablaPorcentajesAfeccion = value;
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

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	/**
	 * Returns whatever text was stored, with no normalising of case or spacing.
	 */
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

	public BigDecimal getAfeccionACTotal() {
		return afeccionACTotal;
	}

	public void setAfeccionACTotal(BigDecimal value) {
		this.afeccionACTotal = value;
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

	public BigDecimal getSuperficieBaseMedia() {
		return superficieBaseMedia;
	}

	public void setSuperficieBaseMedia(BigDecimal value) {
		this.superficieBaseMedia = value;
	}

}
