/*
 * Groups one ResumenMuestreoFrutaInmediataPedrisco summary with a list of
 * EstratoFrutaInmediataPedrisco strata for JAXB binding. The strata list has no setter.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoFrutaInmediataPedrisco {

	protected ResumenMuestreoFrutaInmediataPedrisco resumenMuestreo;
	protected List<EstratoFrutaInmediataPedrisco> estrato;

	public ResumenMuestreoFrutaInmediataPedrisco getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoFrutaInmediataPedrisco value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Creates the list on first call, so it is never null, and hands back the same mutable
	 * instance each time. Changes made through it become the bean's content. The null check is
	 * unsynchronized.
	 */
	public List<EstratoFrutaInmediataPedrisco> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
