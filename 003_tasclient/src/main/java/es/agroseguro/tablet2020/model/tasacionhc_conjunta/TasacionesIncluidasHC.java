/*
 * Wraps the repeated list of included assessments for JAXB, creating the list lazily so that
 * callers always get a non-null list.
 */
package es.agroseguro.tablet2020.model.tasacionhc_conjunta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasacionesIncluidasHC {

	protected List<TasacionIncluidasHC> tasacionIncluidasHC;

	/**
	 * There is no setter: the first call creates an empty ArrayList, and later calls return that
	 * same live list, so callers add or remove elements on it directly.
	 */
	public List<TasacionIncluidasHC> getTasacionIncluidasHC() {
		if (tasacionIncluidasHC == null) {
			tasacionIncluidasHC = new ArrayList<>();
		}
		return this.tasacionIncluidasHC;
	}

}
