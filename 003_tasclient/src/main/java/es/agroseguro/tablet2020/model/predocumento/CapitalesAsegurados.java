/*
 * Wraps the list of CapitalAsegurado entries of a Cosecha. The getter creates an empty list on
 * first call and returns that same live list, which callers add to.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CapitalesAsegurados {

	protected List<CapitalAsegurado> capitalAsegurado;

	public List<CapitalAsegurado> getCapitalAsegurado() {
		if (capitalAsegurado == null) {
			capitalAsegurado = new ArrayList<>();
		}
		return this.capitalAsegurado;
	}

}
