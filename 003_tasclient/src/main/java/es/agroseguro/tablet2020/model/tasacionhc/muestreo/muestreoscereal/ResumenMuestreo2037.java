/*
 * Gathers the sampling summary figures as an anonymous JAXB type: counts and kilos as Integer,
 * rates and limits as BigDecimal, a SiNo value, and two nested list wrappers, Reducciones2037 and
 * ResumenRiesgos2037. Fields bind directly, so a null field is left out of the written XML.
 * Nothing here checks or derives any value.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo2037 {

	/**
	 * With field access, the XML element names come from the field names pre and prf, not from the
	 * getPRE and getPRF accessor names.
	 */
	protected Integer pre;
	protected Integer prf;
	protected BigDecimal danioPedrisco;
	protected SiNo hayPedriscoIncendio;
	/**
	 * As an Integer this holds whole kilos only, so a caller with a fractional value must round it
	 * before setting it.
	 */
	protected Integer kilosPerdidos;
	protected BigDecimal limiteProduccion;
	protected Integer numMuestrasAforo;
	protected Integer numMuestrasDanio;
	protected BigDecimal porcentajeNoNasc;
	/**
	 * Unlike the list getter inside Reducciones2037, getReducciones may return null until
	 * setReducciones is called or JAXB reads the element. Callers should check for null before
	 * calling getReduccion.
	 */
	protected Reducciones2037 reducciones;
	/**
	 * Follows the same null rule as reducciones, because this wrapper is not created on demand
	 * either.
	 */
	protected ResumenRiesgos2037 resumenRiesgos;
	protected BigDecimal rendimientoAsegurado;
	protected BigDecimal rendimientoAyuda;

	public Integer getPRE() {
		return pre;
	}

	public void setPRE(Integer value) {
		this.pre = value;
	}

	public Integer getPRF() {
		return prf;
	}

	public void setPRF(Integer value) {
		this.prf = value;
	}

	public BigDecimal getDanioPedrisco() {
		return danioPedrisco;
	}

	public void setDanioPedrisco(BigDecimal value) {
		this.danioPedrisco = value;
	}

	public SiNo getHayPedriscoIncendio() {
		return hayPedriscoIncendio;
	}

	public void setHayPedriscoIncendio(SiNo value) {
		this.hayPedriscoIncendio = value;
	}

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getLimiteProduccion() {
		return limiteProduccion;
	}

	public void setLimiteProduccion(BigDecimal value) {
		this.limiteProduccion = value;
	}

	public Integer getNumMuestrasAforo() {
		return numMuestrasAforo;
	}

	public void setNumMuestrasAforo(Integer value) {
		this.numMuestrasAforo = value;
	}

	public Integer getNumMuestrasDanio() {
		return numMuestrasDanio;
	}

	public void setNumMuestrasDanio(Integer value) {
		this.numMuestrasDanio = value;
	}

	public BigDecimal getPorcentajeNoNasc() {
		return porcentajeNoNasc;
	}

	public void setPorcentajeNoNasc(BigDecimal value) {
		this.porcentajeNoNasc = value;
	}

	public Reducciones2037 getReducciones() {
		return reducciones;
	}

	public void setReducciones(Reducciones2037 value) {
		this.reducciones = value;
	}

	public ResumenRiesgos2037 getResumenRiesgos() {
		return resumenRiesgos;
	}

	public void setResumenRiesgos(ResumenRiesgos2037 value) {
		this.resumenRiesgos = value;
	}

	public BigDecimal getRendimientoAsegurado() {
		return rendimientoAsegurado;
	}

	public void setRendimientoAsegurado(BigDecimal value) {
		this.rendimientoAsegurado = value;
	}

	public BigDecimal getRendimientoAyuda() {
		return rendimientoAyuda;
	}

	public void setRendimientoAyuda(BigDecimal value) {
		this.rendimientoAyuda = value;
	}

}
