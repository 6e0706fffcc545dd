/*
 * Holds a list of Integer values for JAXB. The getter creates it on first call, so callers always
 * get a list, and they add or remove items in place.
 */
package es.agroseguro.tablet2020.model.datosvariables;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TipoSubvencionDeclaradaParcela {

	protected List<Integer> valor;

	public List<Integer> getValor() {
		if (valor == null) {
			valor = new ArrayList<>();
		}
		return this.valor;
	}

}
