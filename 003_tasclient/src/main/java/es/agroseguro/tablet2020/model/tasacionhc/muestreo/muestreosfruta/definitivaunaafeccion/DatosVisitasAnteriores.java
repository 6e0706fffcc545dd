/*
 * Groups seven BigDecimal figures under one XML element, bound by JAXB through the fields with no
 * calculation. Each value stays null until set, and a null value leaves its element out. It shares
 * its class name with the frutossecos type but has more fields, so imports must pick the right
 * package.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivaunaafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnteriores {

	/**
	 * Named capacidadProductivaAnterior here, where the frutossecos version uses
	 * capacidadProductiva. The two map to different XML elements.
	 */
	protected BigDecimal capacidadProductivaAnterior;
	protected BigDecimal limiteMaximoPerdidasAnterior;
	/**
	 * danioCalidadAnteriorPerito and danioCantidadAnterior are stored separately, and neither
	 * setter changes the other.
	 */
	protected BigDecimal danioCalidadAnteriorPerito;
	protected BigDecimal danioCantidadAnterior;
	protected BigDecimal produccionRealEsperadaAnterior;
	/**
	 * incrementoDaniosAnterior and incrementoDaniosPREAnterior are separate values; neither is
	 * computed from the other.
	 */
	protected BigDecimal incrementoDaniosAnterior;
	protected BigDecimal incrementoDaniosPREAnterior;

	public BigDecimal getCapacidadProductivaAnterior() {
		return capacidadProductivaAnterior;
	}

	public void setCapacidadProductivaAnterior(BigDecimal value) {
		this.capacidadProductivaAnterior = value;
	}

	public BigDecimal getLimiteMaximoPerdidasAnterior() {
		return limiteMaximoPerdidasAnterior;
	}

	public void setLimiteMaximoPerdidasAnterior(BigDecimal value) {
		this.limiteMaximoPerdidasAnterior = value;
	}

	public BigDecimal getDanioCalidadAnteriorPerito() {
		return danioCalidadAnteriorPerito;
	}

	public void setDanioCalidadAnteriorPerito(BigDecimal value) {
		this.danioCalidadAnteriorPerito = value;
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

	public BigDecimal getIncrementoDaniosAnterior() {
		return incrementoDaniosAnterior;
	}

	public void setIncrementoDaniosAnterior(BigDecimal value) {
		this.incrementoDaniosAnterior = value;
	}

	public BigDecimal getIncrementoDaniosPREAnterior() {
		return incrementoDaniosPREAnterior;
	}

	public void setIncrementoDaniosPREAnterior(BigDecimal value) {
		this.incrementoDaniosPREAnterior = value;
	}

}
