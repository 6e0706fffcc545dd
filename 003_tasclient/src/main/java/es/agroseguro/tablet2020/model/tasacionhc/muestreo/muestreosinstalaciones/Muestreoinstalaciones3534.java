/*
 * Records lengths and money values for damage to an installation, plus a reconstruccion text, as
 * flat JAXB-bound fields with plain get/set pairs. Nothing is computed here: valorTotalDanios is
 * stored, not summed, and the real, depreciation and replacement values are not checked against
 * each other. Every numeric field is BigDecimal, so values keep their exact decimal digits, and
 * any field can be null when its element is absent.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosinstalaciones;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Muestreoinstalaciones3534 {

	/**
	 * The three metros fields are independent BigDecimal lengths with no range check, so a
	 * negative value set by a caller is stored unchanged.
	 */
	protected BigDecimal metrosAbatimiento;
	protected BigDecimal metrosDestruidosCubiertaLaterales;
	protected BigDecimal metrosDestruidosEstructura;
	/**
	 * The only String field, with no restriction to a fixed set of values; when comparing it, call
	 * equals on the literal rather than on this value, which may be null.
	 */
	protected String reconstruccion;
	protected BigDecimal valorDepreciacionCubierta;
	protected BigDecimal valorDepreciacionInstalacion;
	protected BigDecimal valorDesescombro;
	protected BigDecimal valorExtincionSalvamento;
	protected BigDecimal valorRealCubierta;
	protected BigDecimal valorRealInstalacion;
	protected BigDecimal valorRepNuevoInstalacion;
	/**
	 * Stored as given: setting any valor field above leaves the total unchanged, so a caller that
	 * changes a component must set the total again if the two are to agree.
	 */
	protected BigDecimal valorTotalDanios;

	public BigDecimal getMetrosAbatimiento() {
		return metrosAbatimiento;
	}

	public void setMetrosAbatimiento(BigDecimal value) {
		this.metrosAbatimiento = value;
	}

	public BigDecimal getMetrosDestruidosCubiertaLaterales() {
		return metrosDestruidosCubiertaLaterales;
	}

	public void setMetrosDestruidosCubiertaLaterales(BigDecimal value) {
		this.metrosDestruidosCubiertaLaterales = value;
	}

	public BigDecimal getMetrosDestruidosEstructura() {
		return metrosDestruidosEstructura;
	}

	public void setMetrosDestruidosEstructura(BigDecimal value) {
		this.metrosDestruidosEstructura = value;
	}

	public String getReconstruccion() {
		return reconstruccion;
	}

	public void setReconstruccion(String value) {
		this.reconstruccion = value;
	}

	public BigDecimal getValorDepreciacionCubierta() {
		return valorDepreciacionCubierta;
	}

	public void setValorDepreciacionCubierta(BigDecimal value) {
		this.valorDepreciacionCubierta = value;
	}

	public BigDecimal getValorDepreciacionInstalacion() {
		return valorDepreciacionInstalacion;
	}

	public void setValorDepreciacionInstalacion(BigDecimal value) {
		this.valorDepreciacionInstalacion = value;
	}

	public BigDecimal getValorDesescombro() {
		return valorDesescombro;
	}

	public void setValorDesescombro(BigDecimal value) {
		this.valorDesescombro = value;
	}

	public BigDecimal getValorExtincionSalvamento() {
		return valorExtincionSalvamento;
	}

	public void setValorExtincionSalvamento(BigDecimal value) {
		this.valorExtincionSalvamento = value;
	}

	public BigDecimal getValorRealCubierta() {
		return valorRealCubierta;
	}

	public void setValorRealCubierta(BigDecimal value) {
		this.valorRealCubierta = value;
	}

	public BigDecimal getValorRealInstalacion() {
		return valorRealInstalacion;
	}

	public void setValorRealInstalacion(BigDecimal value) {
		this.valorRealInstalacion = value;
	}

	public BigDecimal getValorRepNuevoInstalacion() {
		return valorRepNuevoInstalacion;
	}

	public void setValorRepNuevoInstalacion(BigDecimal value) {
		this.valorRepNuevoInstalacion = value;
	}

	public BigDecimal getValorTotalDanios() {
		return valorTotalDanios;
	}

	public void setValorTotalDanios(BigDecimal value) {
		this.valorTotalDanios = value;
	}

}
