/*
 * JAXB-bound wrapper around a repeated list of predocumento Siniestro entries, referenced from the
 * siniestros field of TasacionHC.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.predocumento.Siniestro;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Siniestros {

	protected List<Siniestro> siniestro;

	/**
	 * Never returns null: it creates an empty list on the first call and returns that live list,
	 * so callers add entries through it.
	 */
	public List<Siniestro> getSiniestro() {
		if (siniestro == null) {
			siniestro = new ArrayList<>();
		}
		return this.siniestro;
	}

}
