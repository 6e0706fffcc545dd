/*
 * Pairs one ResumenMuestreo2037 with one Estrato2037 as an anonymous JAXB type. JAXB binds the two
 * fields directly rather than through the accessors, so they become the two child elements of the
 * XML this class reads and writes.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoCerealDefinitiva2037 {

	protected ResumenMuestreo2037 resumenMuestreo;
	protected Estrato2037 estrato;

	public ResumenMuestreo2037 getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreo2037 value) {
		this.resumenMuestreo = value;
	}

	public Estrato2037 getEstrato() {
		return estrato;
	}

	public void setEstrato(Estrato2037 value) {
		this.estrato = value;
	}

}
