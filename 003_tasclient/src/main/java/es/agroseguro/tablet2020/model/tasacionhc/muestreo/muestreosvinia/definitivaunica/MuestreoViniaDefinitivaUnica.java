/*
 * Top of a vineyard sampling record, holding one ResumenMuestreo and a single Estrato rather than
 * a list, both bound by JAXB from the fields.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoViniaDefinitivaUnica {

	protected ResumenMuestreo resumenMuestreo;
	protected Estrato estrato;

	public ResumenMuestreo getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreo value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Returns a single stratum that is null until set, unlike the list getters elsewhere, which
	 * never return null.
	 */
	public Estrato getEstrato() {
		return estrato;
	}

	public void setEstrato(Estrato value) {
		this.estrato = value;
	}

}
