/*
 * Pairs one ResumenMuestreoFrutaInmediataEstimacionDirectaPepita summary with a list of
 * EstratoFrutaInmediataEstimacionDirectaPepita strata for JAXB binding. The summary has a setter.
 * The strata are only changed through the list that getEstrato returns.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoFrutaInmediataEstimacionDirectaPepita {

	protected ResumenMuestreoFrutaInmediataEstimacionDirectaPepita resumenMuestreo;
	protected List<EstratoFrutaInmediataEstimacionDirectaPepita> estrato;

	public ResumenMuestreoFrutaInmediataEstimacionDirectaPepita getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoFrutaInmediataEstimacionDirectaPepita value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Lazily creates an empty ArrayList, so this never returns null. The returned list is the
	 * bean's own storage, so adding to or clearing it changes what is marshalled. The null check
	 * is not thread-safe.
	 */
	public List<EstratoFrutaInmediataEstimacionDirectaPepita> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
