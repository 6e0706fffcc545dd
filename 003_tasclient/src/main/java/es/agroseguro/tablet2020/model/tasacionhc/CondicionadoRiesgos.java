/*
 * Wraps a list of CondicionadoRiesgo items, reusing the predocumento package's type inside the
 * tasacionhc model.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CondicionadoRiesgos {

	protected List<CondicionadoRiesgo> condicionadoRiesgo;

	/**
	 * Lazily creates the list so the result is never null. Callers add entries to the returned
	 * live list.
	 */
	public List<CondicionadoRiesgo> getCondicionadoRiesgo() {
		if (condicionadoRiesgo == null) {
			condicionadoRiesgo = new ArrayList<>();
		}
		return this.condicionadoRiesgo;
	}

}
