/*
 * Pairs the label of an extra item to collect with the value collected as text, in a JAXB-bound
 * bean.
 */
package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatoAdicionalAlfaNumerico {

	protected String informacionARecoger;
	/**
	 * A string, so any text is accepted; null when not recorded.
	 */
	protected String datoARecoger;

	public String getInformacionARecoger() {
		return informacionARecoger;
	}

	public void setInformacionARecoger(String value) {
		this.informacionARecoger = value;
	}

	public String getDatoARecoger() {
		return datoARecoger;
	}

	public void setDatoARecoger(String value) {
		this.datoARecoger = value;
	}

}
