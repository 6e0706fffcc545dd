/*
 * Describes one sample in the MuestrasGenericaInmediata3232 list: a cubierto text and six
 * BigDecimal readings, each a plain get/set pair bound to XML by JAXB field access. Nothing checks
 * that the readings fit together, for example that frutosRecolectables stays at or below
 * frutosTotales. Any field may be null when its element is absent.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Muestra3232 {

	/**
	 * Free text stored as given; the cubierto field on MuestreoGenericaInmediata3232 is separate
	 * and is set independently.
	 */
	protected String cubierto;
	protected BigDecimal botritis;
	protected BigDecimal deformes;
	protected BigDecimal frutosRecolectables;
	protected BigDecimal frutosTotales;
	protected BigDecimal muestra;
	protected BigDecimal otros;

	public String getCubierto() {
		return cubierto;
	}

	public void setCubierto(String value) {
		this.cubierto = value;
	}

	public BigDecimal getBotritis() {
		return botritis;
	}

	public void setBotritis(BigDecimal value) {
		this.botritis = value;
	}

	public BigDecimal getDeformes() {
		return deformes;
	}

	public void setDeformes(BigDecimal value) {
		this.deformes = value;
	}

	public BigDecimal getFrutosRecolectables() {
		return frutosRecolectables;
	}

	public void setFrutosRecolectables(BigDecimal value) {
		this.frutosRecolectables = value;
	}

	public BigDecimal getFrutosTotales() {
		return frutosTotales;
	}

	public void setFrutosTotales(BigDecimal value) {
		this.frutosTotales = value;
	}

	public BigDecimal getMuestra() {
		return muestra;
	}

	public void setMuestra(BigDecimal value) {
		this.muestra = value;
	}

	public BigDecimal getOtros() {
		return otros;
	}

	public void setOtros(BigDecimal value) {
		this.otros = value;
	}

}
