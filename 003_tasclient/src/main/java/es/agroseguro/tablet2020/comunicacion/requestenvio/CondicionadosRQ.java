/*
 * JAXB-bound list of condicionado identifiers sent inside a request. Its fields are bound directly
 * rather than through getters or setters.
 */
package es.agroseguro.tablet2020.comunicacion.requestenvio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CondicionadosRQ {

	protected List<IdCondicionadoRQ> lista;

	/**
	 * Creates the list on the first call, so callers add to the live list and never get null.
	 */
	public List<IdCondicionadoRQ> getLista() {
		if (lista == null) {
			lista = new ArrayList<>();
		}
		return this.lista;
	}

}
