/*
 * Holds the list of Muestra3232 samples. getMuestra creates the list empty on first call and then
 * returns that same list, so callers add samples to it directly.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestrasGenericaInmediata3232 {

	protected List<Muestra3232> muestra;

	public List<Muestra3232> getMuestra() {
		if (muestra == null) {
			muestra = new ArrayList<>();
		}
		return this.muestra;
	}

}
