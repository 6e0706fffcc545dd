/*
 * Wraps one list of DetalleDef pairs bound by JAXB under the element plantas.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DefCantidad {

	protected List<DetalleDef> plantas;

	/**
	 * Creates the list on first call and returns it live; with no setter, it is filled through
	 * this getter.
	 */
	public List<DetalleDef> getPlantas() {
		if (plantas == null) {
			plantas = new ArrayList<>();
		}
		return this.plantas;
	}

}
