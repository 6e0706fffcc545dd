/*
 * Wraps the repeated Reduccion elements of an anonymous JAXB type in one list.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Reducciones2037 {

	protected List<Reduccion> reduccion;

	/**
	 * Never returns null, because the first call creates an empty list. There is no setter, so
	 * callers add entries to this live list.
	 */
	public List<Reduccion> getReduccion() {
		if (reduccion == null) {
			reduccion = new ArrayList<>();
		}
		return this.reduccion;
	}

}
