/*
 * Holds the result figures of one assessment as a JAXB-bound bean that pairs amounts with a unit
 * of measure kept as free text. Fields are filled from XML by field access; pre and prf have only
 * getters, so Java code reads them but cannot change them after unmarshalling.
 */
package es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResultadoPeritacionInmediata {

	/**
	 * Free text with no checks; it stays null when the element is absent.
	 */
	protected String unidadMedida;
	protected BigDecimal cantidadAsegurada;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal cantidadComplementaria;
	protected Integer codReduccionPRE;
	protected Integer pre;
	protected Integer prf;

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String value) {
		this.unidadMedida = value;
	}

	public BigDecimal getCantidadAsegurada() {
		return cantidadAsegurada;
	}

	public void setCantidadAsegurada(BigDecimal value) {
		this.cantidadAsegurada = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getCantidadComplementaria() {
		return cantidadComplementaria;
	}

	public void setCantidadComplementaria(BigDecimal value) {
		this.cantidadComplementaria = value;
	}

	public Integer getCodReduccionPRE() {
		return codReduccionPRE;
	}

	public void setCodReduccionPRE(Integer value) {
		this.codReduccionPRE = value;
	}

	/**
	 * Filled only by unmarshalling; no setter exists for pre or prf.
	 */
	public Integer getPre() {
		return pre;
	}

	public Integer getPrf() {
		return prf;
	}

}
