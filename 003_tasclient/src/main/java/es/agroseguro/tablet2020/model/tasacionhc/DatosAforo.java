/*
 * Four measurement values for JAXB field binding: three whole-number counts as Integer and the
 * surface as BigDecimal. Each is omitted from the XML when null.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosAforo {

	protected Integer prf;
	protected Integer numArboles;
	protected Integer edad;
	/**
	 * BigDecimal keeps the exact digits and scale given, so for example 1.50 is written back as
	 * 1.50 rather than passing through floating point.
	 */
	protected BigDecimal superficie;

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
	}

	public Integer getNumArboles() {
		return numArboles;
	}

	public void setNumArboles(Integer value) {
		this.numArboles = value;
	}

	public Integer getEdad() {
		return edad;
	}

	public void setEdad(Integer value) {
		this.edad = value;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}

	public void setSuperficie(BigDecimal value) {
		this.superficie = value;
	}

}
