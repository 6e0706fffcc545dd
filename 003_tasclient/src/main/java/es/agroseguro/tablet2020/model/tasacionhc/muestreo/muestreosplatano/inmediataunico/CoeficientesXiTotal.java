/*
 * Wraps one list of DetalleDef id and value pairs, bound by JAXB under the element detalle.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CoeficientesXiTotal {

	protected List<DetalleDef> detalle;

	/**
	 * Creates the list lazily on first call and returns the live list; callers add to it directly.
	 */
	public List<DetalleDef> getDetalle() {
		if (detalle == null) {
			detalle = new ArrayList<>();
		}
		return this.detalle;
	}

}
