/*
 * Wraps a list of Encargo elements; the lazy getter never returns null and hands back the live
 * list, so adding to it changes what JAXB marshals.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.predocumento.Encargo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Encargos {

	protected List<Encargo> encargo;

	public List<Encargo> getEncargo() {
		if (encargo == null) {
			encargo = new ArrayList<>();
		}
		return this.encargo;
	}

}
