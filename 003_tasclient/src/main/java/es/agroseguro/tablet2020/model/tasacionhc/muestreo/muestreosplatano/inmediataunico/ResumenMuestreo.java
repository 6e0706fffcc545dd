/*
 * Summary for the sampling held by MuestreoPlatanoInmediataUnico; it shares its simple name with
 * the olivar ResumenMuestreo, so imports must pick the right package. Its BigDecimal fields reuse
 * names found on Estrato2424, but nothing here totals them from the strata; it holds whatever
 * values are set.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo {

	protected BigDecimal danioDefoliacionCantidad;
	protected BigDecimal porcentajePlantasCaidas;
	protected BigDecimal danioCalidad;
	protected BigDecimal danioHijas;
	protected BigDecimal produccionPotencial;
	/**
	 * Whole kilos as Integer; null when missing.
	 */
	protected Integer kilosPerdidos;

	public BigDecimal getDanioDefoliacionCantidad() {
		return danioDefoliacionCantidad;
	}

	public void setDanioDefoliacionCantidad(BigDecimal value) {
		this.danioDefoliacionCantidad = value;
	}

	public BigDecimal getPorcentajePlantasCaidas() {
		return porcentajePlantasCaidas;
	}

	public void setPorcentajePlantasCaidas(BigDecimal value) {
		this.porcentajePlantasCaidas = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getDanioHijas() {
		return danioHijas;
	}

	public void setDanioHijas(BigDecimal value) {
		this.danioHijas = value;
	}

	public BigDecimal getProduccionPotencial() {
		return produccionPotencial;
	}

	public void setProduccionPotencial(BigDecimal value) {
		this.produccionPotencial = value;
	}

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

}
