/*
 * Holds three decimal values and a nested MuestrasPesos object as an anonymous JAXB type. Its
 * fields are bound directly, so the XML carries whatever callers set, and nothing is computed
 * here.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Pesos {

	/**
	 * The name says mean, but nothing in this class derives it from muestras. Callers must keep
	 * the two consistent, and the same holds for pesoGramosMedia and superficieMuestraMedia.
	 */
	protected BigDecimal coeficienteGranoPajaMedia;
	protected BigDecimal pesoGramosMedia;
	protected BigDecimal superficieMuestraMedia;
	protected MuestrasPesos muestras;

	public BigDecimal getCoeficienteGranoPajaMedia() {
		return coeficienteGranoPajaMedia;
	}

	public void setCoeficienteGranoPajaMedia(BigDecimal value) {
		this.coeficienteGranoPajaMedia = value;
	}

	public BigDecimal getPesoGramosMedia() {
		return pesoGramosMedia;
	}

	public void setPesoGramosMedia(BigDecimal value) {
		this.pesoGramosMedia = value;
	}

	public BigDecimal getSuperficieMuestraMedia() {
		return superficieMuestraMedia;
	}

	public void setSuperficieMuestraMedia(BigDecimal value) {
		this.superficieMuestraMedia = value;
	}

	public MuestrasPesos getMuestras() {
		return muestras;
	}

	public void setMuestras(MuestrasPesos value) {
		this.muestras = value;
	}

}
