/*
 * Pairs the label of an extra item to collect with a numeric value, in a JAXB-bound bean with the
 * same shape as the alphanumeric one but a BigDecimal value.
 */
package es.agroseguro.tipostablet2020;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatoAdicionalNumerico {

	protected String informacionARecoger;
	/**
	 * BigDecimal keeps the exact decimal digits given in the XML.
	 */
	protected BigDecimal datoARecoger;

	public String getInformacionARecoger() {
		return informacionARecoger;
	}

	public void setInformacionARecoger(String value) {
		this.informacionARecoger = value;
	}

	public BigDecimal getDatoARecoger() {
		return datoARecoger;
	}

	public void setDatoARecoger(BigDecimal value) {
		this.datoARecoger = value;
	}

}
