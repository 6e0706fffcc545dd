/*
 * Holds one ResumenMuestreoViniaInmediataRacimos under the element resumenMuestreo, bound by JAXB
 * from the field and null until set.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoViniaInmediataRacimos {

	protected ResumenMuestreoViniaInmediataRacimos resumenMuestreo;

	public ResumenMuestreoViniaInmediataRacimos getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoViniaInmediataRacimos value) {
		this.resumenMuestreo = value;
	}

}
