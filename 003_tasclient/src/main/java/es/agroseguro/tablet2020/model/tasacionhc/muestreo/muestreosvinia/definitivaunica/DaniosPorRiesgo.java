/*
 * Holds a list of DanioPorRiesgo entries, created lazily and returned live for callers to fill.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DaniosPorRiesgo {

	/**
	 * Nothing prevents two entries with the same riesgo, so duplicates are kept in order as read.
	 */
	protected List<DanioPorRiesgo> danioPorRiesgo;

	public List<DanioPorRiesgo> getDanioPorRiesgo() {
		if (danioPorRiesgo == null) {
			danioPorRiesgo = new ArrayList<>();
		}
		return this.danioPorRiesgo;
	}

}
