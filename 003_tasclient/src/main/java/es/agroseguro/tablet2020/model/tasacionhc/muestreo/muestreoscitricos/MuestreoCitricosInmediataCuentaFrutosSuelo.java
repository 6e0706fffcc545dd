/*
 * Joins one ResumenMuestreoCitricosInmediataCuentaFrutosSuelo with a list of
 * EstratoCitricosInmediataCuentaFrutosSuelo entries as an anonymous JAXB type bound by field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoCitricosInmediataCuentaFrutosSuelo {

	protected ResumenMuestreoCitricosInmediataCuentaFrutosSuelo resumenMuestreo;
	protected List<EstratoCitricosInmediataCuentaFrutosSuelo> estrato;

	public ResumenMuestreoCitricosInmediataCuentaFrutosSuelo getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoCitricosInmediataCuentaFrutosSuelo value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Never returns null: the list is created on the first call and returned live, so callers add
	 * strata through it. By contrast, getResumenMuestreo may return null.
	 */
	public List<EstratoCitricosInmediataCuentaFrutosSuelo> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
