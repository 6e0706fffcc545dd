/*
 * One afección sample: two Integer counts and a BigDecimal percentage, bound to XML by field name.
 * Estrato4625 keeps these in its muestrasAfeccion list.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestraAfeccion {

	protected Integer afectados1;
	protected Integer afectados2;
	/**
	 * Stored as given; it is not computed from afectados1 and afectados2, and no 0 to 100 range is
	 * enforced.
	 */
	protected BigDecimal porcentajeAfeccionMuestra;

	public Integer getAfectados1() {
		return afectados1;
	}

	public void setAfectados1(Integer value) {
		this.afectados1 = value;
	}

	public Integer getAfectados2() {
		return afectados2;
	}

	public void setAfectados2(Integer value) {
		this.afectados2 = value;
	}

	public BigDecimal getPorcentajeAfeccionMuestra() {
		return porcentajeAfeccionMuestra;
	}

	public void setPorcentajeAfeccionMuestra(BigDecimal value) {
		this.porcentajeAfeccionMuestra = value;
	}

}
