/*
 * Carries a flat set of summary values plus three nested objects from this package, as a
 * JAXB-bound bean with field access. Accessors only store and return their own field, so no value
 * here is computed from another and the caller sets each one. Every field starts null. Nested
 * objects are held by reference, so edits to a returned TablaPorcentajesAfeccion,
 * DatosVisitasAnteriores or RendimientoAsegurado show through this summary.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the fields, not the accessors, so each element takes its field's exact name,
 * case included.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo {

	/**
	 * BigDecimal keeps values exact; compare with compareTo, since equals treats 0.5 and 0.50 as
	 * different.
	 */
	protected BigDecimal afeccionCalidad;
	protected BigDecimal afeccionCantidad;
	/**
	 * Nullable Integer; unboxing it before it is set throws NullPointerException.
	 */
	protected Integer produccionAfectada;
	protected BigDecimal coeficienteExtGarantias;
	/**
	 * pre and prf are whole numbers, while pREInicial further down is a BigDecimal stored as a
	 * separate element with its own name.
	 */
	protected Integer pre;
	protected Integer prf;
	/**
	 * Integer, while kilosPerdidos1 and kilosPerdidosCalidadSinInc are BigDecimal. Moving a value
	 * across needs an explicit conversion, and intValue on 250.6 gives 250.
	 */
	protected Integer kilosPerdidos;
	/**
	 * Three separate decimals; danioCantidad is not derived from danioCantidad1 and danioCantidad2
	 * here.
	 */
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	protected BigDecimal danioCalidad;
	protected BigDecimal danio;
	protected BigDecimal kilosPerdidos1;
	protected BigDecimal kilosPerdidosCalidadSinInc;
	/**
	 * Free text with no check; empty or unexpected strings are stored and marshalled as given.
	 */
	protected String tipoMuestra;
	protected BigDecimal frutosKg;
	/**
	 * A String, so no set of values is enforced; it is not linked by this class to
	 * incrementoDanios.
	 */
	protected String incrementoDaniosSN;
	protected BigDecimal incrementoDanios;
	protected Integer unidadesMuestreadas;
	/**
	 * Counts kept apart from the per-entry counts in Estrato; nothing here sums those into these.
	 */
	protected Integer numeroMuestrasAfeccion;
	protected Integer numeroMuestrasProduccion;
	/**
	 * Whole numbers here, while the matching produccionAfectada fields of Estrato are BigDecimal.
	 * Rolling entries up needs a rounding chosen by the caller: setScale(0, RoundingMode.HALF_UP)
	 * turns 12.5 into 13.
	 */
	protected Integer produccionAfectadaArbolParcela;
	protected Integer produccionAfectadaSueloParcela;
	protected Integer produccionAfectadaTotalParcela;
	protected Integer produccionAfectadaHCParcela;
	protected BigDecimal afeccionAC;
	protected BigDecimal afeccionACTotal;
	protected BigDecimal porcentajeAfeccionCalidad2Stro;
	protected Integer kilosPerdidosCalidad;
	protected Integer kilosPerdidosCantidad;
	/**
	 * Named pREInicial in XML after the field; the getter name getPREInicial plays no part in it.
	 */
	protected BigDecimal pREInicial;
	protected BigDecimal daniosInicial1;
	/**
	 * Nested objects resolve to this package's classes. Each setter keeps the reference it is
	 * given rather than a copy.
	 */
	protected TablaPorcentajesAfeccion tablaPorcentajesAfeccion;
	protected DatosVisitasAnteriores datosVisitasAnteriores;
	protected RendimientoAsegurado rendimientoAsegurado;
	/**
	 * The element takes this spelling, which differs from produccionSeguradaAnioAnterior in
	 * ResumenMuestreo26X, so copying between the two summaries needs an explicit mapping.
	 */
	protected Integer produccionAseguradaAnioAnterior;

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

	public BigDecimal getCoeficienteExtGarantias() {
		return coeficienteExtGarantias;
	}

	public void setCoeficienteExtGarantias(BigDecimal value) {
		this.coeficienteExtGarantias = value;
	}

	/**
	 * Returns null when unset; check before unboxing to int.
	 */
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

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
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

	public BigDecimal getKilosPerdidos1() {
		return kilosPerdidos1;
	}

	public void setKilosPerdidos1(BigDecimal value) {
		this.kilosPerdidos1 = value;
	}

	public BigDecimal getKilosPerdidosCalidadSinInc() {
		return kilosPerdidosCalidadSinInc;
	}

	public void setKilosPerdidosCalidadSinInc(BigDecimal value) {
		this.kilosPerdidosCalidadSinInc = value;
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

	public BigDecimal getPorcentajeAfeccionCalidad2Stro() {
		return porcentajeAfeccionCalidad2Stro;
	}

	public void setPorcentajeAfeccionCalidad2Stro(BigDecimal value) {
		this.porcentajeAfeccionCalidad2Stro = value;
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

	public BigDecimal getPREInicial() {
		return pREInicial;
	}

	public void setPREInicial(BigDecimal value) {
		this.pREInicial = value;
	}

	public BigDecimal getDaniosInicial1() {
		return daniosInicial1;
	}

	public void setDaniosInicial1(BigDecimal value) {
		this.daniosInicial1 = value;
	}

	/**
	 * Returns the nested object itself, so changes made through it update this summary in place.
	 */
	public TablaPorcentajesAfeccion getTablaPorcentajesAfeccion() {
		return tablaPorcentajesAfeccion;
	}

	public void setTablaPorcentajesAfeccion(TablaPorcentajesAfeccion value) {
		this.tablaPorcentajesAfeccion = value;
	}

	public DatosVisitasAnteriores getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnteriores value) {
		this.datosVisitasAnteriores = value;
	}

	public RendimientoAsegurado getRendimientoAsegurado() {
		return rendimientoAsegurado;
	}

	public void setRendimientoAsegurado(RendimientoAsegurado value) {
		this.rendimientoAsegurado = value;
	}

	public Integer getProduccionAseguradaAnioAnterior() {
		return produccionAseguradaAnioAnterior;
	}

	/**
	 * Assigns only this field; no other value is recomputed, and null removes the element from
	 * marshalled XML.
	 */
	public void setProduccionAseguradaAnioAnterior(Integer value) {
		this.produccionAseguradaAnioAnterior = value;
	}

}
