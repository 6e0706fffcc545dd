/*
 * Joins one ResumenMuestreoCitricosInmediataSiniestrosTempranos with a list of
 * EstratoCitricosInmediataSiniestrosTempranos entries as an anonymous JAXB type. Nothing keeps the
 * summary's figures in step with the strata.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoCitricosInmediataSiniestrosTempranos {

	protected ResumenMuestreoCitricosInmediataSiniestrosTempranos resumenMuestreo;
	protected List<EstratoCitricosInmediataSiniestrosTempranos> estrato;

	public ResumenMuestreoCitricosInmediataSiniestrosTempranos getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreoCitricosInmediataSiniestrosTempranos value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Creates the list on the first call and returns that same live list afterwards, so strata are
	 * added through it rather than through a setter.
	 */
	public List<EstratoCitricosInmediataSiniestrosTempranos> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
