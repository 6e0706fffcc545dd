/*
 * Carries two decimal values, danioAReducir and superficie, as an anonymous JAXB type. Each entry
 * in the Reducciones2037 list is one of these, bound through its fields.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Reduccion {

	protected BigDecimal danioAReducir;
	protected BigDecimal superficie;

	public BigDecimal getDanioAReducir() {
		return danioAReducir;
	}

	public void setDanioAReducir(BigDecimal value) {
		this.danioAReducir = value;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}

	public void setSuperficie(BigDecimal value) {
		this.superficie = value;
	}

}
