/*
 * Groups four BigDecimal figures under one XML element, nested in ResumenMuestreo of this package.
 * JAXB fills the fields directly and the class computes nothing. Each value stays null until set.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnteriores {

	/**
	 * capacidadProductiva has no Anterior suffix, unlike the other three fields here and unlike
	 * capacidadProductivaAnterior in the definitivaunaafeccion type of the same class name. Code
	 * copying between the two must therefore map it by hand.
	 */
	protected BigDecimal capacidadProductiva;
	protected BigDecimal limiteMaximoPerdidasAnterior;
	protected BigDecimal danioCantidadAnterior;
	protected BigDecimal produccionRealEsperadaAnterior;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getLimiteMaximoPerdidasAnterior() {
		return limiteMaximoPerdidasAnterior;
	}

	public void setLimiteMaximoPerdidasAnterior(BigDecimal value) {
		this.limiteMaximoPerdidasAnterior = value;
	}

	public BigDecimal getDanioCantidadAnterior() {
		return danioCantidadAnterior;
	}

	public void setDanioCantidadAnterior(BigDecimal value) {
		this.danioCantidadAnterior = value;
	}

	public BigDecimal getProduccionRealEsperadaAnterior() {
		return produccionRealEsperadaAnterior;
	}

	public void setProduccionRealEsperadaAnterior(BigDecimal value) {
		this.produccionRealEsperadaAnterior = value;
	}

}
