/*
 * Stratum production figures in mean and total pairs, bound by JAXB from the fields. No method
 * relates them; every value is stored exactly as set or read.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato {

	/**
	 * Means are BigDecimal even where the matching total, numeroRacimosCargaTotal, is an Integer,
	 * because a mean of whole counts can have a fraction.
	 */
	protected BigDecimal numeroRacimosCargaMedia;
	protected BigDecimal produccionDeCargaMedia;
	protected BigDecimal produccionFueraDeCargaMedia;
	/**
	 * produccionTotalMedia is held separately from the de-carga and fuera-de-carga means; nothing
	 * here recomputes it from them.
	 */
	protected BigDecimal produccionTotalMedia;
	/**
	 * Only this total is Integer; the other totals are BigDecimal and keep their scale.
	 */
	protected Integer numeroRacimosCargaTotal;
	protected BigDecimal produccionDeCargaTotal;
	protected BigDecimal produccionFueraDeCargaTotal;
	/**
	 * Not summed from the parts: de-carga 120 and fuera-de-carga 30 with a stored total of 140 is
	 * kept unchanged.
	 */
	protected BigDecimal produccionTotalTotal;

	public BigDecimal getNumeroRacimosCargaMedia() {
		return numeroRacimosCargaMedia;
	}

	public void setNumeroRacimosCargaMedia(BigDecimal value) {
		this.numeroRacimosCargaMedia = value;
	}

	public BigDecimal getProduccionDeCargaMedia() {
		return produccionDeCargaMedia;
	}

	public void setProduccionDeCargaMedia(BigDecimal value) {
		this.produccionDeCargaMedia = value;
	}

	public BigDecimal getProduccionFueraDeCargaMedia() {
		return produccionFueraDeCargaMedia;
	}

	public void setProduccionFueraDeCargaMedia(BigDecimal value) {
		this.produccionFueraDeCargaMedia = value;
	}

	public BigDecimal getProduccionTotalMedia() {
		return produccionTotalMedia;
	}

	public void setProduccionTotalMedia(BigDecimal value) {
		this.produccionTotalMedia = value;
	}

	public Integer getNumeroRacimosCargaTotal() {
		return numeroRacimosCargaTotal;
	}

	public void setNumeroRacimosCargaTotal(Integer value) {
		this.numeroRacimosCargaTotal = value;
	}

	public BigDecimal getProduccionDeCargaTotal() {
		return produccionDeCargaTotal;
	}

	public void setProduccionDeCargaTotal(BigDecimal value) {
		this.produccionDeCargaTotal = value;
	}

	public BigDecimal getProduccionFueraDeCargaTotal() {
		return produccionFueraDeCargaTotal;
	}

	public void setProduccionFueraDeCargaTotal(BigDecimal value) {
		this.produccionFueraDeCargaTotal = value;
	}

	public BigDecimal getProduccionTotalTotal() {
		return produccionTotalTotal;
	}

	public void setProduccionTotalTotal(BigDecimal value) {
		this.produccionTotalTotal = value;
	}

}
