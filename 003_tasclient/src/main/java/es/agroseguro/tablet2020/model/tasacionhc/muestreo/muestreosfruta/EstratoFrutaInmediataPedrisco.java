/*
 * Holds one named stratum's tree count and sample count as a JAXB bean, listed under
 * MuestreoFrutaInmediataPedrisco.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoFrutaInmediataPedrisco {

	protected String nombreEstrato;
	/**
	 * Both counts are Integer wrappers, so null means unset. Neither is checked for zero or
	 * negative values, so a divide by numeroMuestras elsewhere must guard against both cases.
	 */
	protected Integer numeroArboles;
	protected Integer numeroMuestras;

	public String getNombreEstrato() {
		return nombreEstrato;
	}

	public void setNombreEstrato(String value) {
		this.nombreEstrato = value;
	}

	public Integer getNumeroArboles() {
		return numeroArboles;
	}

	public void setNumeroArboles(Integer value) {
		this.numeroArboles = value;
	}

	public Integer getNumeroMuestras() {
		return numeroMuestras;
	}

	public void setNumeroMuestras(Integer value) {
		this.numeroMuestras = value;
	}

}
