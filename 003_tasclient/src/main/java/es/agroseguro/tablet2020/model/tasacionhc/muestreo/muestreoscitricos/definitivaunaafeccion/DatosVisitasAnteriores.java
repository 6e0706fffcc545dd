/*
 * Holds nine nullable decimal values as a JAXB-bound bean whose fields map directly to XML
 * elements. Fields ending in Calculado sit beside plain counterparts, but no method here derives
 * one from another; whoever fills the object sets each of them separately.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnteriores {

	/**
	 * BigDecimal keeps values exact; equals also compares scale, so 1.0 and 1.00 differ while
	 * compareTo treats them as equal.
	 */
	protected BigDecimal capacidadProductivaAnterior;
	protected BigDecimal danioCalidad1;
	protected BigDecimal danioCalidad2;
	/**
	 * Independent of danioCalidad1 and danioCalidad2. Setting either of those does not recompute
	 * this value, so it can go stale if only the inputs change.
	 */
	protected BigDecimal danioCalidadCalculado;
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	/**
	 * The same holds for quantity: danioCantidad1Calculado and danioCantidad2Calculado are only
	 * stored, never computed from danioCantidad1 or danioCantidad2.
	 */
	protected BigDecimal danioCantidad1Calculado;
	protected BigDecimal danioCantidad2Calculado;
	/**
	 * Decimal here, while ResumenMuestreo.pre is Integer. Copying between them needs an explicit
	 * conversion, and BigDecimal.intValue drops the fraction, so 3.9 becomes 3.
	 */
	protected BigDecimal preAnterior;

	public BigDecimal getCapacidadProductivaAnterior() {
		return capacidadProductivaAnterior;
	}

	public void setCapacidadProductivaAnterior(BigDecimal value) {
		this.capacidadProductivaAnterior = value;
	}

	public BigDecimal getDanioCalidad1() {
		return danioCalidad1;
	}

	public void setDanioCalidad1(BigDecimal value) {
		this.danioCalidad1 = value;
	}

	public BigDecimal getDanioCalidad2() {
		return danioCalidad2;
	}

	public void setDanioCalidad2(BigDecimal value) {
		this.danioCalidad2 = value;
	}

	public BigDecimal getDanioCalidadCalculado() {
		return danioCalidadCalculado;
	}

	public void setDanioCalidadCalculado(BigDecimal value) {
		this.danioCalidadCalculado = value;
	}

	public BigDecimal getDanioCantidad1() {
		return danioCantidad1;
	}

	public void setDanioCantidad1(BigDecimal value) {
		this.danioCantidad1 = value;
	}

	public BigDecimal getDanioCantidad2() {
		return danioCantidad2;
	}

	public void setDanioCantidad2(BigDecimal value) {
		this.danioCantidad2 = value;
	}

	public BigDecimal getDanioCantidad1Calculado() {
		return danioCantidad1Calculado;
	}

	public void setDanioCantidad1Calculado(BigDecimal value) {
		this.danioCantidad1Calculado = value;
	}

	public BigDecimal getDanioCantidad2Calculado() {
		return danioCantidad2Calculado;
	}

	public void setDanioCantidad2Calculado(BigDecimal value) {
		this.danioCantidad2Calculado = value;
	}

	public BigDecimal getPreAnterior() {
		return preAnterior;
	}

	public void setPreAnterior(BigDecimal value) {
		this.preAnterior = value;
	}

}
