/*
 * Holds one assessment included in a joint one, as a JAXB-bound bean: field access lets
 * unmarshalling fill every field from the child element of the same name, and the program reads or
 * replaces them through getters and setters. Instances are the elements of the list kept by
 * TasacionesIncluidasHC. Every field is a wrapper or object type, so an absent element leaves
 * null, never zero or false, and callers must check before unboxing.
 */
package es.agroseguro.tablet2020.model.tasacionhc_conjunta;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.Siniestros;
import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasacionIncluidasHC {

	/**
	 * A nested bean from the tasacionhc model, shared in type with the single assessment.
	 */
	protected Siniestros siniestros;
	/**
	 * hojaCampo and hoja are separate fields bound to separate elements; setting one does not
	 * change the other.
	 */
	protected Integer hojaCampo;
	/**
	 * The element is riesgosPeritacion, but its type is RiesgosTasar, so the element name does not
	 * follow the type name.
	 */
	protected RiesgosTasar riesgosPeritacion;
	/**
	 * BigDecimal, so a value such as 2.40 keeps its two decimals and its scale.
	 */
	protected BigDecimal superficieReal;
	/**
	 * numeroUnidades and numeroUnidadesM2 are Long, so counts beyond the Integer range still fit.
	 */
	protected Long numeroUnidades;
	protected Long numeroUnidadesM2;
	protected Integer hoja;
	protected Integer parcela;
	/**
	 * The current figure; capacidadProductivaAnterior is kept next to it, and neither is derived
	 * from the other here.
	 */
	protected BigDecimal capacidadProductiva;
	protected BigDecimal capacidadProductivaAnterior;
	/**
	 * Limited on the Java side to SI or NO; null when the element is missing.
	 */
	protected SiNo extensionGarantias;
	/**
	 * cantidadPrincipal and cantidadComplementaria are independent amounts; nothing here adds them
	 * together.
	 */
	protected BigDecimal cantidadPrincipal;
	protected BigDecimal cantidadComplementaria;
	protected BigDecimal valorAsegurado;
	/**
	 * pre, prf and kilosPerdidos are whole numbers with no fractional part.
	 */
	protected Integer pre;
	protected Integer prf;
	protected Integer kilosPerdidos;
	/**
	 * Bound to the element with this exact name, repeated word included.
	 */
	protected BigDecimal produccionAseguradaAnteriorAnterior;

	public Siniestros getSiniestros() {
		return siniestros;
	}

	public void setSiniestros(Siniestros value) {
		this.siniestros = value;
	}

	public Integer getHojaCampo() {
		return hojaCampo;
	}

	public void setHojaCampo(Integer value) {
		this.hojaCampo = value;
	}

	public RiesgosTasar getRiesgosPeritacion() {
		return riesgosPeritacion;
	}

	public void setRiesgosPeritacion(RiesgosTasar value) {
		this.riesgosPeritacion = value;
	}

	public BigDecimal getSuperficieReal() {
		return superficieReal;
	}

	public void setSuperficieReal(BigDecimal value) {
		this.superficieReal = value;
	}

	public Long getNumeroUnidades() {
		return numeroUnidades;
	}

	public void setNumeroUnidades(Long value) {
		this.numeroUnidades = value;
	}

	public Long getNumeroUnidadesM2() {
		return numeroUnidadesM2;
	}

	public void setNumeroUnidadesM2(Long value) {
		this.numeroUnidadesM2 = value;
	}

	public Integer getHoja() {
		return hoja;
	}

	public void setHoja(Integer value) {
		this.hoja = value;
	}

	public Integer getParcela() {
		return parcela;
	}

	public void setParcela(Integer value) {
		this.parcela = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getCapacidadProductivaAnterior() {
		return capacidadProductivaAnterior;
	}

	public void setCapacidadProductivaAnterior(BigDecimal value) {
		this.capacidadProductivaAnterior = value;
	}

	public SiNo getExtensionGarantias() {
		return extensionGarantias;
	}

	public void setExtensionGarantias(SiNo value) {
		this.extensionGarantias = value;
	}

	public BigDecimal getCantidadPrincipal() {
		return cantidadPrincipal;
	}

	public void setCantidadPrincipal(BigDecimal value) {
		this.cantidadPrincipal = value;
	}

	public BigDecimal getCantidadComplementaria() {
		return cantidadComplementaria;
	}

	public void setCantidadComplementaria(BigDecimal value) {
		this.cantidadComplementaria = value;
	}

	public BigDecimal getValorAsegurado() {
		return valorAsegurado;
	}

	public void setValorAsegurado(BigDecimal value) {
		this.valorAsegurado = value;
	}

	public Integer getPre() {
		return pre;
	}

	public void setPre(Integer value) {
		this.pre = value;
	}

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
	}

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getProduccionAseguradaAnteriorAnterior() {
		return produccionAseguradaAnteriorAnterior;
	}

	public void setProduccionAseguradaAnteriorAnterior(BigDecimal value) {
		this.produccionAseguradaAnteriorAnterior = value;
	}

}
