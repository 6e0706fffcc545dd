/*
 * Pairs one ResumenMuestreoFrutaInmediataEstimacionDirectaHueso summary with a list of
 * EstratoFrutaInmediataEstimacionDirectaHueso strata for JAXB binding. The summary is replaced
 * through its setter. The list has no setter and is only reachable through getEstrato.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoFrutaInmediataEstimacionDirectaHueso {

	protected ResumenMuestreoFrutaInmediataEstimacionDirectaHueso resumenMuestreo;
	protected List<EstratoFrutaInmediataEstimacionDirectaHueso> estrato;

	public ResumenMuestreoFrutaInmediataEstimacionDirectaHueso getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoFrutaInmediataEstimacionDirectaHueso value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Creates the list on first call and returns the same live instance afterwards. It never
	 * returns null, and callers add strata with getEstrato().add(...). The lazy creation is not
	 * synchronized, so concurrent first calls could each create a list.
	 */
	public List<EstratoFrutaInmediataEstimacionDirectaHueso> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
