/*
 * Holds two BigDecimal quality percentages bound by JAXB from the fields; each stays null when
 * missing, and no rule here ties the two together or limits their range.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TablaPorcentajesAfeccion {

	protected BigDecimal afeccionCalidad1;
	protected BigDecimal afeccionCalidad2;

	public BigDecimal getAfeccionCalidad1() {
		return afeccionCalidad1;
	}

	public void setAfeccionCalidad1(BigDecimal value) {
		this.afeccionCalidad1 = value;
	}

	public BigDecimal getAfeccionCalidad2() {
		return afeccionCalidad2;
	}

	public void setAfeccionCalidad2(BigDecimal value) {
		this.afeccionCalidad2 = value;
	}

}
