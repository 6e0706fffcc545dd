/*
 * Wraps the repeated ResumenRiesgo entries of an anonymous JAXB type in one list.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenRiesgos2037 {

	protected List<ResumenRiesgo> resumenRiesgo;

	/**
	 * Creates an empty list on the first call and returns that same live list every time after.
	 * Additions therefore go straight into this object.
	 */
	public List<ResumenRiesgo> getResumenRiesgo() {
		if (resumenRiesgo == null) {
			resumenRiesgo = new ArrayList<>();
		}
		return this.resumenRiesgo;
	}

}
