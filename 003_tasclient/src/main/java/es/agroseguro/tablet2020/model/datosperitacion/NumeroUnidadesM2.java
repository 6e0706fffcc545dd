/*
 * Wraps a Long rather than an Integer, so large counts fit. It stays null until set, so unboxing
 * needs a check.
 */
package es.agroseguro.tablet2020.model.datosperitacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class NumeroUnidadesM2 {

	protected Long valor;

	public Long getValor() {
		return valor;
	}

	public void setValor(Long value) {
		this.valor = value;
	}

}
