/*
 * Holds one risk's assessment data for the Instalaciones variant as a JAXB bean; beside the fields
 * shared with the other variants it carries a second code and amount pair, codValorTotal with
 * importeVT. Fields are bound directly by JAXB, and any element missing from the XML leaves its
 * field null.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosTasacionRiesgosInstalaciones {

	protected String estadoTasacion;
	protected String codCompensacionDecuccion;
	/**
	 * Nothing in this class keeps codValorTotal and importeVT consistent with each other; each
	 * setter changes only its own field.
	 */
	protected String codValorTotal;
	protected BigDecimal importeVT;
	protected BigDecimal importeCD;
	protected BigDecimal superficieAfectada;
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCalidad;

	public String getEstadoTasacion() {
		return estadoTasacion;
	}

	public void setEstadoTasacion(String value) {
		this.estadoTasacion = value;
	}

	public String getCodCompensacionDecuccion() {
		return codCompensacionDecuccion;
	}

	public void setCodCompensacionDecuccion(String value) {
		this.codCompensacionDecuccion = value;
	}

	public String getCodValorTotal() {
		return codValorTotal;
	}

	public void setCodValorTotal(String value) {
		this.codValorTotal = value;
	}

	public BigDecimal getImporteVT() {
		return importeVT;
	}

	public void setImporteVT(BigDecimal value) {
		this.importeVT = value;
	}

	public BigDecimal getImporteCD() {
		return importeCD;
	}

	public void setImporteCD(BigDecimal value) {
		this.importeCD = value;
	}

	public BigDecimal getSuperficieAfectada() {
		return superficieAfectada;
	}

	public void setSuperficieAfectada(BigDecimal value) {
		this.superficieAfectada = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

}
