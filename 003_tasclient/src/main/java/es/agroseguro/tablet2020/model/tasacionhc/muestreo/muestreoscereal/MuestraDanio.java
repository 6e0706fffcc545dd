/*
 * One damage sample, listed in MuestrasDanio under a Danio: a sumaAfecciones amount and the
 * numeroEspigas counted.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestraDanio {

	protected BigDecimal sumaAfecciones;
	/**
	 * An Integer count, matching the Integer numeroEspigasTotal in Danio; it is null when the
	 * element is absent.
	 */
	protected Integer numeroEspigas;

	public BigDecimal getSumaAfecciones() {
		return sumaAfecciones;
	}

	public void setSumaAfecciones(BigDecimal value) {
		this.sumaAfecciones = value;
	}

	public Integer getNumeroEspigas() {
		return numeroEspigas;
	}

	public void setNumeroEspigas(Integer value) {
		this.numeroEspigas = value;
	}

}
