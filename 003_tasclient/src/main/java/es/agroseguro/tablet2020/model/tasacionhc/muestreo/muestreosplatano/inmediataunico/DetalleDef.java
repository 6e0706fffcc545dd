/*
 * A String id paired with an Integer value, used as the element type of the plant and coefficient
 * lists in this package.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DetalleDef {

	/**
	 * Nothing here checks that ids are unique within a list, so duplicate ids are kept as read.
	 */
	protected String id;
	protected Integer valor;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public Integer getValor() {
		return valor;
	}

	public void setValor(Integer value) {
		this.valor = value;
	}

}
