/*
 * JAXB-bound wrapper around the repeated Danio entries of an Estrato2037.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Danios2037 {

	protected List<Danio> danio;

	/**
	 * Creates the list on the first call and returns it live; it is never null.
	 */
	public List<Danio> getDanio() {
		if (danio == null) {
			danio = new ArrayList<>();
		}
		return this.danio;
	}

}
