/*
 * Wraps a BigDecimal with no range check, so values below zero or above any percentage limit are
 * stored as given.
 */
package es.agroseguro.tablet2020.model.datosperitacion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class POcupacion {

	protected BigDecimal valor;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal value) {
		this.valor = value;
	}

}
