/*
 * Serves as the XML root element PolizaRS, the entry point for unmarshalling. Its one child,
 * ParcelasRS, holds the list of ParcelaRS records.
 */
package es.agroseguro.tablet2020.model.infoadicional.polizars;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PolizaRS")
public class PolizaRS {

	/**
	 * This field is null when the XML has no parcel block, so check it before calling
	 * getParcelaRS.
	 */
	protected ParcelasRS parcelasRS;

	public ParcelasRS getParcelasRS() {
		return parcelasRS;
	}

	public void setParcelasRS(ParcelasRS value) {
		this.parcelasRS = value;
	}

}
