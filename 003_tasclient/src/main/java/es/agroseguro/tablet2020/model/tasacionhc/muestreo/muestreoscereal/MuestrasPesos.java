/*
 * JAXB-bound wrapper for the repeated MuestraPesos samples.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestrasPesos {

	protected List<MuestraPesos> muestra;

	/**
	 * A missing element and an empty list look the same to callers, since after this call both
	 * yield an empty list.
	 */
	public List<MuestraPesos> getMuestra() {
		if (muestra == null) {
			muestra = new ArrayList<>();
		}
		return this.muestra;
	}

}
