/*
 * One cosechadora reading of longitudCorte, produccionObtenida and anchuraCorte, listed in
 * MuestrasCosechadora; the matching averages live in Cosechadora.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestraCosechadora {

	/**
	 * All three values are nullable BigDecimals and none is checked for sign or zero here, so code
	 * that derives figures from them must guard against null.
	 */
	protected BigDecimal longitudCorte;
	protected BigDecimal produccionObtenida;
	protected BigDecimal anchuraCorte;

	public BigDecimal getLongitudCorte() {
		return longitudCorte;
	}

	public void setLongitudCorte(BigDecimal value) {
		this.longitudCorte = value;
	}

	public BigDecimal getProduccionObtenida() {
		return produccionObtenida;
	}

	public void setProduccionObtenida(BigDecimal value) {
		this.produccionObtenida = value;
	}

	public BigDecimal getAnchuraCorte() {
		return anchuraCorte;
	}

	public void setAnchuraCorte(BigDecimal value) {
		this.anchuraCorte = value;
	}

}
