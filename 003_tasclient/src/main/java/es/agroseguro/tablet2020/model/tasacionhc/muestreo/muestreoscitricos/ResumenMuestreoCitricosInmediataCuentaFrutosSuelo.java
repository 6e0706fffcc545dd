/*
 * Holds the summary of MuestreoCitricosInmediataCuentaFrutosSuelo as an anonymous JAXB type. It
 * contains a nested datosVisitasAnteriores object, decimal riesgoA, riesgoB and afeccionEnFruto
 * values, Media fruit counts as BigDecimal and total fruit counts as Integer. Fields bind directly
 * and values are stored as given; nothing here derives one value from another.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoCitricosInmediataCuentaFrutosSuelo {

	/**
	 * May be null until it is set. Unlike the list getters of the sampling classes,
	 * getDatosVisitasAnteriores does not create the object on demand.
	 */
	protected DatosVisitasAnterioresCitricosInmediataCuentaFrutosSuelo datosVisitasAnteriores;
	protected BigDecimal riesgoA;
	protected BigDecimal riesgoB;
	protected BigDecimal numeroFrutosMediaSueloRiesgoA;
	protected BigDecimal numeroFrutosMediaSueloRiesgoB;
	/**
	 * The Integer totals hold whole counts only. The Media fields above are BigDecimal and can
	 * hold values such as 12.5.
	 */
	protected Integer numeroFrutosTotalesSueloRiesgoA;
	protected Integer numeroFrutosTotalesSueloRiesgoB;
	protected BigDecimal afeccionEnFruto;
	/**
	 * Set on its own. Nothing checks it against the numeroMuestras stored in each stratum of the
	 * owning sampling class.
	 */
	protected Integer numeroMuestras;

	public DatosVisitasAnterioresCitricosInmediataCuentaFrutosSuelo getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnterioresCitricosInmediataCuentaFrutosSuelo value) {
		this.datosVisitasAnteriores = value;
	}

	public BigDecimal getRiesgoA() {
		return riesgoA;
	}

	public void setRiesgoA(BigDecimal value) {
		this.riesgoA = value;
	}

	public BigDecimal getRiesgoB() {
		return riesgoB;
	}

	public void setRiesgoB(BigDecimal value) {
		this.riesgoB = value;
	}

	public BigDecimal getNumeroFrutosMediaSueloRiesgoA() {
		return numeroFrutosMediaSueloRiesgoA;
	}

	public void setNumeroFrutosMediaSueloRiesgoA(BigDecimal value) {
		this.numeroFrutosMediaSueloRiesgoA = value;
	}

	public BigDecimal getNumeroFrutosMediaSueloRiesgoB() {
		return numeroFrutosMediaSueloRiesgoB;
	}

	public void setNumeroFrutosMediaSueloRiesgoB(BigDecimal value) {
		this.numeroFrutosMediaSueloRiesgoB = value;
	}

	public Integer getNumeroFrutosTotalesSueloRiesgoA() {
		return numeroFrutosTotalesSueloRiesgoA;
	}

	public void setNumeroFrutosTotalesSueloRiesgoA(Integer value) {
		this.numeroFrutosTotalesSueloRiesgoA = value;
	}

	public Integer getNumeroFrutosTotalesSueloRiesgoB() {
		return numeroFrutosTotalesSueloRiesgoB;
	}

	public void setNumeroFrutosTotalesSueloRiesgoB(Integer value) {
		this.numeroFrutosTotalesSueloRiesgoB = value;
	}

	public BigDecimal getAfeccionEnFruto() {
		return afeccionEnFruto;
	}

	public void setAfeccionEnFruto(BigDecimal value) {
		this.afeccionEnFruto = value;
	}

	public Integer getNumeroMuestras() {
		return numeroMuestras;
	}

	public void setNumeroMuestras(Integer value) {
		this.numeroMuestras = value;
	}

}
