/*
 * Holds contact details as a JAXB-bound bean: an email as free text and two phone numbers as
 * Integer.
 */
package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosContacto {

	protected String email;
	/**
	 * As Integer, a phone number keeps no leading zero and cannot exceed 2147483647.
	 */
	protected Integer telefonoFijo;
	protected Integer telefonoMovil;

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public Integer getTelefonoFijo() {
		return telefonoFijo;
	}

	public void setTelefonoFijo(Integer value) {
		this.telefonoFijo = value;
	}

	public Integer getTelefonoMovil() {
		return telefonoMovil;
	}

	public void setTelefonoMovil(Integer value) {
		this.telefonoMovil = value;
	}

}
