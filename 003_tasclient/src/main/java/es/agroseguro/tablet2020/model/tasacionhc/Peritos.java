/*
 * Wraps the Perito list; the getter creates it lazily and returns the live list, so callers add to
 * it rather than replace it.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Peritos {

	protected List<Perito> perito;

	public List<Perito> getPerito() {
		if (perito == null) {
			perito = new ArrayList<>();
		}
		return this.perito;
	}

}
