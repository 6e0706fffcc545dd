/*
 * Holds the list of RiesgoMuestreo3332 entries. getRiesgoMuestreo3332 creates it empty on first
 * call and returns that same live list, so entries are added or removed through it.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RiesgosMuestreoGenericaInmediata3332 {

	protected List<RiesgoMuestreo3332> riesgoMuestreo3332;

	public List<RiesgoMuestreo3332> getRiesgoMuestreo3332() {
		if (riesgoMuestreo3332 == null) {
			riesgoMuestreo3332 = new ArrayList<>();
		}
		return this.riesgoMuestreo3332;
	}

}
