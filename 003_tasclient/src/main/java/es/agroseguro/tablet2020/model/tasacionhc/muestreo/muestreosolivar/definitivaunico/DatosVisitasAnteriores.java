/*
 * Five nullable values, each bound to an XML element named after its field: an Integer capacity
 * and four BigDecimal figures. Every accessor only stores or returns its field; nothing is
 * computed or validated.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnteriores {

	/**
	 * Integer here, while the same-named field in ResumenMuestreoOlivarDefinitivaTabletAnterior is
	 * BigDecimal, so moving a value such as 87.6 between them needs rounding or truncation.
	 */
	protected Integer capacidadProductiva;
	protected BigDecimal danioCalidad;
	protected BigDecimal danioCantidad;
	/**
	 * BigDecimal, whereas the summary's pre is Integer, so values pass between the two only with
	 * an explicit conversion.
	 */
	protected BigDecimal preAnterior;
	protected BigDecimal frutosSueloOlivo;

	public Integer getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(Integer value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
	}

	public BigDecimal getPreAnterior() {
		return preAnterior;
	}

	public void setPreAnterior(BigDecimal value) {
		this.preAnterior = value;
	}

	public BigDecimal getFrutosSueloOlivo() {
		return frutosSueloOlivo;
	}

	public void setFrutosSueloOlivo(BigDecimal value) {
		this.frutosSueloOlivo = value;
	}

}
