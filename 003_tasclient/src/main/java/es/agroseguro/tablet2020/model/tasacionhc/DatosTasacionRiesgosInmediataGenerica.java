/*
 * Same shape of data as the Inmediata record, for the generic variant: money and surface as
 * BigDecimal, codes and state as String, each field nullable and filled by JAXB directly from the
 * XML without calling the setters.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosTasacionRiesgosInmediataGenerica {

	/**
	 * BigDecimal keeps scale as well as value, so 12.50 and 12.5 differ under equals but compare
	 * equal with compareTo; compare amounts with compareTo.
	 */
	protected BigDecimal importeCD;
	protected String codCompensacionDecuccion;
	protected BigDecimal superficieAfectada;
	protected BigDecimal limiteMaxPerdidas;
	/**
	 * Stored exactly as given; no check limits it to a set of known values.
	 */
	protected String estadoTasacion;
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCalidad;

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

	public BigDecimal getSuperficieAfectada() {
		return superficieAfectada;
	}

	public void setSuperficieAfectada(BigDecimal value) {
		this.superficieAfectada = value;
	}

	public BigDecimal getLimiteMaxPerdidas() {
		return limiteMaxPerdidas;
	}

	public void setLimiteMaxPerdidas(BigDecimal value) {
		this.limiteMaxPerdidas = value;
	}

	public String getEstadoTasacion() {
		return estadoTasacion;
	}

	public void setEstadoTasacion(String value) {
		this.estadoTasacion = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

}
