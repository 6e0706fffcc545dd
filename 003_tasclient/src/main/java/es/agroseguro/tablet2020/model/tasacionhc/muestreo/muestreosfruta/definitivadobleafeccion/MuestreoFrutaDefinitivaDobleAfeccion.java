/*
 * Holds one sampling result for XML binding: a ResumenMuestreo summary and a list of Estrato
 * entries from this package. JAXB reads and writes both fields directly.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoFrutaDefinitivaDobleAfeccion {

	protected ResumenMuestreo resumenMuestreo;
	protected List<Estrato> estrato;

	public ResumenMuestreo getResumenMuestreo() {
		return resumenMuestreo;
	}

	public void setResumenMuestreo(ResumenMuestreo value) {
		this.resumenMuestreo = value;
	}

	/**
	 * Creates the list on the first call and returns that same live list. Because there is no
	 * setter, callers add entries through it.
	 */
	public List<Estrato> getEstrato() {
		if (estrato == null) {
			estrato = new ArrayList<>();
		}
		return this.estrato;
	}

}
