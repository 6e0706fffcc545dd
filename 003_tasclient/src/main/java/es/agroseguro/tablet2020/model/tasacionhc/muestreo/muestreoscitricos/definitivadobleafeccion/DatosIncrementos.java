/*
 * Holds three decimal values, incrementoDaniosTotal and one each for Siniestro1 and Siniestro2, as
 * an anonymous JAXB type bound by field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosIncrementos {

	/**
	 * Nothing checks that this equals the sum of the two Siniestro fields. For example, with 3.5
	 * and 1.5 set below, this field still holds whatever the caller set, not 5.0.
	 */
	protected BigDecimal incrementoDaniosTotal;
	protected BigDecimal incrementoDaniosSiniestro1;
	protected BigDecimal incrementoDaniosSiniestro2;

	public BigDecimal getIncrementoDaniosTotal() {
		return incrementoDaniosTotal;
	}

	public void setIncrementoDaniosTotal(BigDecimal value) {
		this.incrementoDaniosTotal = value;
	}

	public BigDecimal getIncrementoDaniosSiniestro1() {
		return incrementoDaniosSiniestro1;
	}

	public void setIncrementoDaniosSiniestro1(BigDecimal value) {
		this.incrementoDaniosSiniestro1 = value;
	}

	public BigDecimal getIncrementoDaniosSiniestro2() {
		return incrementoDaniosSiniestro2;
	}

	public void setIncrementoDaniosSiniestro2(BigDecimal value) {
		this.incrementoDaniosSiniestro2 = value;
	}

}
