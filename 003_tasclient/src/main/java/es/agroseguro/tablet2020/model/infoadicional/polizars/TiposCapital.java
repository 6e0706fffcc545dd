/*
 * Holds the TipoCapital entries, which JAXB binds through the field. The getter creates an empty
 * list on first call and then always returns that same live list, so callers add entries to it.
 */
package es.agroseguro.tablet2020.model.infoadicional.polizars;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TiposCapital {

	protected List<TipoCapital> tipoCapital;

	public List<TipoCapital> getTipoCapital() {
		if (tipoCapital == null) {
			tipoCapital = new ArrayList<>();
		}
		return this.tipoCapital;
	}

}
