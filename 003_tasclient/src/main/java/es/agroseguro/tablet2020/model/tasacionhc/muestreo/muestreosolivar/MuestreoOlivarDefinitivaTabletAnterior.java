/*
 * JAXB-bound root holding one summary object and a list of stratum entries. FIELD access means the
 * unmarshaller writes both fields directly, and Java callers read and fill them through the
 * accessors.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoOlivarDefinitivaTabletAnterior {

	protected ResumenMuestreoOlivarDefinitivaTabletAnterior resumenMuestreo;
	protected List<EstratoOlivarDefinitivaTabletAnterior> estrato;

	public ResumenMuestreoOlivarDefinitivaTabletAnterior getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoOlivarDefinitivaTabletAnterior value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Never returns null: an absent list becomes an empty ArrayList stored in the field. With no
	 * setter, strata are added to this returned list in place.
	 */
	public List<EstratoOlivarDefinitivaTabletAnterior> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
