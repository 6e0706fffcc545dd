/*
 * Holds the parcel-level summary for MuestreoFrutaInmediataHeladaHueso: a limit, two capacity
 * figures, a fruit-per-kilogram figure, a branch type, a flowering-day value and a sampled-unit
 * count. All are nullable wrappers stored as set, and JAXB binds the fields directly under their
 * own names.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoFrutaInmediataHeladaHueso {

	protected BigDecimal limiteMaximo;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal capacidadProductivaArbol;
	/**
	 * Stored as given. Using it as a divisor elsewhere needs a guard for null and for zero,
	 * because BigDecimal.divide throws ArithmeticException on zero.
	 */
	protected BigDecimal frutosKg;
	/**
	 * tipoRamo is an Integer code that is not restricted to any set of values here, so any
	 * integer, or null, is accepted.
	 */
	protected Integer tipoRamo;
	/**
	 * A decimal rather than an integer, so fractional day values survive a round trip through the
	 * XML.
	 */
	protected BigDecimal diasFloracion;
	protected Integer unidadesMuestreadas;

	public BigDecimal getLimiteMaximo() {
		return limiteMaximo;
	}

	public void setLimiteMaximo(BigDecimal value) {
		this.limiteMaximo = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getCapacidadProductivaArbol() {
		return capacidadProductivaArbol;
	}

	public void setCapacidadProductivaArbol(BigDecimal value) {
		this.capacidadProductivaArbol = value;
	}

	public BigDecimal getFrutosKg() {
		return frutosKg;
	}

	public void setFrutosKg(BigDecimal value) {
		this.frutosKg = value;
	}

	public Integer getTipoRamo() {
		return tipoRamo;
	}

	public void setTipoRamo(Integer value) {
		this.tipoRamo = value;
	}

	public BigDecimal getDiasFloracion() {
		return diasFloracion;
	}

	public void setDiasFloracion(BigDecimal value) {
		this.diasFloracion = value;
	}

	public Integer getUnidadesMuestreadas() {
		return unidadesMuestreadas;
	}

	public void setUnidadesMuestreadas(Integer value) {
		this.unidadesMuestreadas = value;
	}

}
