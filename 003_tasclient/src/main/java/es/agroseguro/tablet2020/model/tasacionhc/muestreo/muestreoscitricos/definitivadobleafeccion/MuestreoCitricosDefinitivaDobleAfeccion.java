/*
 * Pairs one ResumenMuestreo26X summary with a list of Estrato entries, and JAXB binds both to XML
 * field by field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoCitricosDefinitivaDobleAfeccion {

	protected ResumenMuestreo26X resumenMuestreo;
	protected List<Estrato> estrato;

	public ResumenMuestreo26X getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreo26X value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Builds the list on the first call and then returns that same live list each time. There is
	 * no setter, so callers add entries through this getter.
	 */
	public List<Estrato> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
