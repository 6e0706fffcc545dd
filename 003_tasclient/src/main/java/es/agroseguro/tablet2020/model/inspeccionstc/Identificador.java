/*
 * Holds the anio and inspeccion numbers. The class has no setters, so the values are set through
 * field access, as JAXB does when it reads XML.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Identificador {

	protected Integer anio;
	protected Integer inspeccion;

	public Integer getAnio() {
		return anio;
	}

	public Integer getInspeccion() {
		return inspeccion;
	}

}
