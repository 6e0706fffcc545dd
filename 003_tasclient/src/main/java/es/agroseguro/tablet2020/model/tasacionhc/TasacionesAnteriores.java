/*
 * JAXB-bound wrapper around a repeated list of predocumento TasacionAnterior entries, referenced
 * from the tasacionesanteriores field of TasacionHC.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.predocumento.TasacionAnterior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasacionesAnteriores {

	protected List<TasacionAnterior> tasacionAnterior;

	/**
	 * Lazily creates an empty list, so it never returns null. The list returned is live, and there
	 * is no setter.
	 */
	public List<TasacionAnterior> getTasacionAnterior() {
		if (tasacionAnterior == null) {
			tasacionAnterior = new ArrayList<>();
		}
		return this.tasacionAnterior;
	}

}
