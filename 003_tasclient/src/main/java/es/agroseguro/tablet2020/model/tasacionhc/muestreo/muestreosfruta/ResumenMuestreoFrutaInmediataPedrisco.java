/*
 * Holds the parcel-level summary for MuestreoFrutaInmediataPedrisco: two per-parcel fruit means
 * and two counts, bound by JAXB through the fields directly.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoFrutaInmediataPedrisco {

	/**
	 * The tree and ground means are stored as given. This class does not average the strata to
	 * produce them, so they can drift from the strata list.
	 */
	protected BigDecimal mediaParcelaFrutosArbol;
	protected BigDecimal mediaParcelaFrutosSuelo;
	/**
	 * Nullable counts with no zero check. Code that multiplies or divides by them must handle null
	 * and zero itself.
	 */
	protected Integer numeroMuestras;
	protected Integer numeroArbolesPorMuestra;

	public BigDecimal getMediaParcelaFrutosArbol() {
		return mediaParcelaFrutosArbol;
	}

	public void setMediaParcelaFrutosArbol(BigDecimal value) {
		this.mediaParcelaFrutosArbol = value;
	}

	public BigDecimal getMediaParcelaFrutosSuelo() {
		return mediaParcelaFrutosSuelo;
	}

	public void setMediaParcelaFrutosSuelo(BigDecimal value) {
		this.mediaParcelaFrutosSuelo = value;
	}

	public Integer getNumeroMuestras() {
		return numeroMuestras;
	}

	public void setNumeroMuestras(Integer value) {
		this.numeroMuestras = value;
	}

	public Integer getNumeroArbolesPorMuestra() {
		return numeroArbolesPorMuestra;
	}

	public void setNumeroArbolesPorMuestra(Integer value) {
		this.numeroArbolesPorMuestra = value;
	}

}
