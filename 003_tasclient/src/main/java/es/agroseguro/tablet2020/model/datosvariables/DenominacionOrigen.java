/*
 * Wraps one Integer, valor, as an anonymous JAXB type with field access. DatosVariables uses the
 * same class for two different fields.
 */
package es.agroseguro.tablet2020.model.datosvariables;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DenominacionOrigen {

	protected Integer valor;

	public Integer getValor() {
		return valor;
	}

	public void setValor(Integer value) {
		this.valor = value;
	}

}
