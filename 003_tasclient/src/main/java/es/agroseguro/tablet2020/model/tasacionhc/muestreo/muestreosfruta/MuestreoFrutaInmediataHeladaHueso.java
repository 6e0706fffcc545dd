/*
 * Groups one ResumenMuestreoFrutaInmediataHeladaHueso summary with a list of
 * EstratoFrutaInmediataHeladaHueso strata for JAXB binding. The list has no setter and is reached
 * only through getEstrato.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoFrutaInmediataHeladaHueso {

	protected ResumenMuestreoFrutaInmediataHeladaHueso resumenMuestreo;
	protected List<EstratoFrutaInmediataHeladaHueso> estrato;

	public ResumenMuestreoFrutaInmediataHeladaHueso getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoFrutaInmediataHeladaHueso value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Returns the live backing list and creates it empty on first access, so it is never null.
	 * Strata are added or removed through this reference. Two threads calling it first at the same
	 * time could each install a separate list.
	 */
	public List<EstratoFrutaInmediataHeladaHueso> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
