/*
 * Holds six decimal increments, arranged as a base value plus Siniestro1 and Siniestro2 values for
 * both the Bajos and the Altos group. Each field is an independent nullable BigDecimal. Nothing
 * here requires the base to equal the sum of its two siniestro parts or to relate to them at all.
 * JAXB field access binds the fields directly, so setter logic is not applied on unmarshal, and
 * the field names are the element names.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosIncrementos {

	/**
	 * The Bajos base and its two siniestro variants can be set in any order or left partly null,
	 * so a reader must handle any of the three being null.
	 */
	protected BigDecimal incrementoDaniosBajos;
	protected BigDecimal incrementoDaniosBajosSiniestro1;
	protected BigDecimal incrementoDaniosBajosSiniestro2;
	/**
	 * The Altos values mirror the Bajos layout but stand alone. Updating one group never touches
	 * the other.
	 */
	protected BigDecimal incrementoDaniosAltos;
	protected BigDecimal incrementoDaniosAltosSiniestro1;
	protected BigDecimal incrementoDaniosAltosSiniestro2;

	public BigDecimal getIncrementoDaniosBajos() {
		return incrementoDaniosBajos;
	}

	public void setIncrementoDaniosBajos(BigDecimal value) {
		this.incrementoDaniosBajos = value;
	}

	public BigDecimal getIncrementoDaniosBajosSiniestro1() {
		return incrementoDaniosBajosSiniestro1;
	}

	public void setIncrementoDaniosBajosSiniestro1(BigDecimal value) {
		this.incrementoDaniosBajosSiniestro1 = value;
	}

	public BigDecimal getIncrementoDaniosBajosSiniestro2() {
		return incrementoDaniosBajosSiniestro2;
	}

	public void setIncrementoDaniosBajosSiniestro2(BigDecimal value) {
		this.incrementoDaniosBajosSiniestro2 = value;
	}

	public BigDecimal getIncrementoDaniosAltos() {
		return incrementoDaniosAltos;
	}

	public void setIncrementoDaniosAltos(BigDecimal value) {
		this.incrementoDaniosAltos = value;
	}

	public BigDecimal getIncrementoDaniosAltosSiniestro1() {
		return incrementoDaniosAltosSiniestro1;
	}

	public void setIncrementoDaniosAltosSiniestro1(BigDecimal value) {
		this.incrementoDaniosAltosSiniestro1 = value;
	}

	public BigDecimal getIncrementoDaniosAltosSiniestro2() {
		return incrementoDaniosAltosSiniestro2;
	}

	public void setIncrementoDaniosAltosSiniestro2(BigDecimal value) {
		this.incrementoDaniosAltosSiniestro2 = value;
	}

}
