/*
 * Lists Incidencia entries. The getter creates the list empty on first use and returns that live
 * list, so additions go through it.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Incidencias {

	protected List<Incidencia> incidencia;

	public List<Incidencia> getIncidencia() {
		if (incidencia == null) {
			incidencia = new ArrayList<>();
		}
		return this.incidencia;
	}

}
