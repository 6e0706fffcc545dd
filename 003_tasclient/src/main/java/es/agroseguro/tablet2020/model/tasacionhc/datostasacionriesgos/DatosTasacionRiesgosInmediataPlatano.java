/*
 * Flat JAXB-bound record of per-risk valuation values for the platano inmediata case: amounts and
 * percentages as BigDecimal, plus two string codes. Every accessor is a plain get or set of a
 * field with no range or scale checks. A null value means the element was absent or never set.
 */
package es.agroseguro.tablet2020.model.tasacionhc.datostasacionriesgos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosTasacionRiesgosInmediataPlatano {

	/**
	 * BigDecimal keeps decimal values exactly as read from XML; no scale or rounding is applied
	 * here.
	 */
	protected BigDecimal superficieAfectada;
	protected BigDecimal porcentajeDefoliacion;
	protected BigDecimal porcentajePMCaidaCantidad;
	protected BigDecimal danioCalidad;
	protected BigDecimal porcentajeHijas;
	protected BigDecimal importeCD;
	/**
	 * The spelling codCompensacionDecuccion is also the element name that JAXB reads and writes,
	 * so renaming the field changes the XML contract.
	 */
	protected String codCompensacionDecuccion;
	/**
	 * Kept as a free String; no set of allowed values is enforced here.
	 */
	protected String estadoTasacion;
	protected BigDecimal danioCantidad;

	public BigDecimal getSuperficieAfectada() {
		return superficieAfectada;
	}

	public void setSuperficieAfectada(BigDecimal value) {
		this.superficieAfectada = value;
	}

	public BigDecimal getPorcentajeDefoliacion() {
		return porcentajeDefoliacion;
	}

	public void setPorcentajeDefoliacion(BigDecimal value) {
		this.porcentajeDefoliacion = value;
	}

	public BigDecimal getPorcentajePMCaidaCantidad() {
		return porcentajePMCaidaCantidad;
	}

	public void setPorcentajePMCaidaCantidad(BigDecimal value) {
		this.porcentajePMCaidaCantidad = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getPorcentajeHijas() {
		return porcentajeHijas;
	}

	public void setPorcentajeHijas(BigDecimal value) {
		this.porcentajeHijas = value;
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

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
	}

}
