/*
 * Carries the summary figures of one sampling as a JAXB-bound bean. Access is by field, so
 * unmarshalling writes each child element straight into the field of the same name, and the rest
 * of the program uses the plain getters and setters. Every field is a wrapper type, so an element
 * missing from the XML leaves its field null, not zero, and a caller must check before unboxing.
 * No accessor computes anything; each one only returns or replaces its field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo {

	protected BigDecimal danioCantidad;
	protected BigDecimal danioCalidad;
	/**
	 * A nested bean rather than a number; it stays null when the sampling carries no per-risk
	 * breakdown.
	 */
	protected DaniosPorRiesgo daniosPorRiesgo;
	/**
	 * pre and prf are whole numbers here, while preCepa and prfCepa below are BigDecimal and can
	 * keep fractional digits.
	 */
	protected Integer pre;
	protected Integer prf;
	/**
	 * kilosPerdidos and kilosPerdidosCalidad are Integer and hold no fractions, unlike
	 * kilosPerdidosAdversidadesClimaticas, which is BigDecimal.
	 */
	protected Integer kilosPerdidos;
	protected BigDecimal danio;
	protected BigDecimal porcentajeProduccionFueraDeCarga;
	protected BigDecimal preCepa;
	protected BigDecimal prfCepa;
	/**
	 * Bound to the element named exactly pesoMdedioRacimo, spelling included.
	 */
	protected BigDecimal pesoMdedioRacimo;
	protected BigDecimal indiceFertilidad;
	protected BigDecimal cepasPorMuestra;
	protected BigDecimal porcentajeCompensacion;
	protected Integer kilosPerdidosCalidad;
	protected BigDecimal prfPesada;
	/**
	 * Holds a decimal number, not a boolean, despite its prefix.
	 */
	protected BigDecimal chkTasRestoAdv;
	protected BigDecimal porcentajeDanioAdversidades;
	protected BigDecimal kilosPerdidosAdversidadesClimaticas;
	/**
	 * Bound to the element named exactly pREPerito; the accessors are getPREPerito and
	 * setPREPerito.
	 */
	protected Integer pREPerito;

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public DaniosPorRiesgo getDaniosPorRiesgo() {
		return daniosPorRiesgo;
	}

	public void setDaniosPorRiesgo(DaniosPorRiesgo value) {
		this.daniosPorRiesgo = value;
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

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public BigDecimal getPorcentajeProduccionFueraDeCarga() {
		return porcentajeProduccionFueraDeCarga;
	}

	public void setPorcentajeProduccionFueraDeCarga(BigDecimal value) {
		this.porcentajeProduccionFueraDeCarga = value;
	}

	public BigDecimal getPreCepa() {
		return preCepa;
	}

	public void setPreCepa(BigDecimal value) {
		this.preCepa = value;
	}

	public BigDecimal getPrfCepa() {
		return prfCepa;
	}

	public void setPrfCepa(BigDecimal value) {
		this.prfCepa = value;
	}

	public BigDecimal getPesoMdedioRacimo() {
		return pesoMdedioRacimo;
	}

	public void setPesoMdedioRacimo(BigDecimal value) {
		this.pesoMdedioRacimo = value;
	}

	public BigDecimal getIndiceFertilidad() {
		return indiceFertilidad;
	}

	public void setIndiceFertilidad(BigDecimal value) {
		this.indiceFertilidad = value;
	}

	public BigDecimal getCepasPorMuestra() {
		return cepasPorMuestra;
	}

	public void setCepasPorMuestra(BigDecimal value) {
		this.cepasPorMuestra = value;
	}

	public BigDecimal getPorcentajeCompensacion() {
		return porcentajeCompensacion;
	}

	public void setPorcentajeCompensacion(BigDecimal value) {
		this.porcentajeCompensacion = value;
	}

	public Integer getKilosPerdidosCalidad() {
		return kilosPerdidosCalidad;
	}

	public void setKilosPerdidosCalidad(Integer value) {
		this.kilosPerdidosCalidad = value;
	}

	public BigDecimal getPrfPesada() {
		return prfPesada;
	}

	public void setPrfPesada(BigDecimal value) {
		this.prfPesada = value;
	}

	public BigDecimal getChkTasRestoAdv() {
		return chkTasRestoAdv;
	}

	public void setChkTasRestoAdv(BigDecimal value) {
		this.chkTasRestoAdv = value;
	}

	public BigDecimal getPorcentajeDanioAdversidades() {
		return porcentajeDanioAdversidades;
	}

	public void setPorcentajeDanioAdversidades(BigDecimal value) {
		this.porcentajeDanioAdversidades = value;
	}

	public BigDecimal getKilosPerdidosAdversidadesClimaticas() {
		return kilosPerdidosAdversidadesClimaticas;
	}

	public void setKilosPerdidosAdversidadesClimaticas(BigDecimal value) {
		this.kilosPerdidosAdversidadesClimaticas = value;
	}

	public Integer getPREPerito() {
		return pREPerito;
	}

	public void setPREPerito(Integer value) {
		this.pREPerito = value;
	}

}
