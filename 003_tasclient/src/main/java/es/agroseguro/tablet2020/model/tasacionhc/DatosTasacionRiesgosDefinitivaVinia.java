/*
 * Carries one set of per-risk assessment figures as a JAXB-bound bean with no logic of its own:
 * surfaces, damage values and importeCD as BigDecimal, counts of kilos and production as Integer,
 * and codes and state as String. With field access JAXB reads and writes the fields directly, so
 * the accessors play no part in binding, and an element absent from the XML leaves its field null.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosTasacionRiesgosDefinitivaVinia {

	/**
	 * BigDecimal keeps decimal figures exact, so 0.1 plus 0.2 gives exactly 0.3 instead of the
	 * drift a double would show.
	 */
	protected BigDecimal superficieAfectada;
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCalidad;
	protected BigDecimal importeCD;
	protected String codCompensacionDecuccion;
	protected String estadoTasacion;
	/**
	 * Integer rather than int, so an absent value stays null instead of 0; unboxing a null here
	 * throws NullPointerException.
	 */
	protected Integer kilosPerdidosCantidad;
	protected Integer kilosPerdidosCalidad;
	protected Integer produccionAfectada;
	protected BigDecimal limiteMaxPerdidas;
	protected Integer ordenCalidad;

	public BigDecimal getSuperficieAfectada() {
		return superficieAfectada;
	}

	public void setSuperficieAfectada(BigDecimal value) {
		this.superficieAfectada = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getImporteCD() {
		return importeCD;
	}

	public void setImporteCD(BigDecimal value) {
		this.importeCD = value;
	}

	public String getCodCompensacionDecuccion() {
		return codCompensacionDecuccion;
	}

	public void setCodCompensacionDecuccion(String value) {
		this.codCompensacionDecuccion = value;
	}

	public String getEstadoTasacion() {
		return estadoTasacion;
	}

	public void setEstadoTasacion(String value) {
		this.estadoTasacion = value;
	}

	public Integer getKilosPerdidosCantidad() {
		return kilosPerdidosCantidad;
	}

	public void setKilosPerdidosCantidad(Integer value) {
		this.kilosPerdidosCantidad = value;
	}

	public Integer getKilosPerdidosCalidad() {
		return kilosPerdidosCalidad;
	}

	public void setKilosPerdidosCalidad(Integer value) {
		this.kilosPerdidosCalidad = value;
	}

	public Integer getProduccionAfectada() {
		return produccionAfectada;
	}

	public void setProduccionAfectada(Integer value) {
		this.produccionAfectada = value;
	}

	public BigDecimal getLimiteMaxPerdidas() {
		return limiteMaxPerdidas;
	}

	public void setOrdenCalidad(Integer value) {
		this.ordenCalidad = value;
	}

}
