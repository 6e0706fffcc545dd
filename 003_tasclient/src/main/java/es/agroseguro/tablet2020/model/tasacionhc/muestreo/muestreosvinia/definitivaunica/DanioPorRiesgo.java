/*
 * One damage entry, with a BigDecimal damage, an Integer kilo count and a String riesgo, bound by
 * JAXB from the fields and each null when absent.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DanioPorRiesgo {

	protected BigDecimal danio;
	protected Integer kilosPerdidos;
	/**
	 * Free String, not checked against any list of values.
	 */
	protected String riesgo;

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public String getRiesgo() {
		return riesgo;
	}

	public void setRiesgo(String value) {
		this.riesgo = value;
	}

}
