/*
 * Wraps one Integer kilosPerdidos value for an entry of the mes3332 list in RiesgoMuestreo3332,
 * bound to XML by JAXB field access.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Mes3332 {

	protected Integer kilosPerdidos;

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

}
