/*
 * Wraps the repeatable list of ParcelaRS entries. The getter lazily creates the list, so callers
 * add parcels to the returned list directly.
 */
package es.agroseguro.tablet2020.model.infoadicional.polizars;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ParcelasRS {

	protected List<ParcelaRS> parcelaRS;

	/**
	 * Never returns null, and edits to the result change this object. An empty list and an absent
	 * element look the same.
	 */
	public List<ParcelaRS> getParcelaRS() {
		if (parcelaRS == null) {
			parcelaRS = new ArrayList<>();
		}
		return this.parcelaRS;
	}

}
