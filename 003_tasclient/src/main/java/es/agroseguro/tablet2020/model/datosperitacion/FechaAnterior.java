/*
 * Wraps a java.util.Date. The getter returns the stored instance itself, so a caller that mutates
 * it changes this object.
 */
package es.agroseguro.tablet2020.model.datosperitacion;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class FechaAnterior {

	protected Date valor;

	public Date getValor() {
		return valor;
	}

	public void setValor(Date value) {
		this.valor = value;
	}

}
