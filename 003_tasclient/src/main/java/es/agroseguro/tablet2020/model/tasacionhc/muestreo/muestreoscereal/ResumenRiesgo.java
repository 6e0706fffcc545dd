/*
 * Describes one entry of the ResumenRiesgos2037 list as an anonymous JAXB type, binding its fields
 * directly. Values are stored as given, with no checks on range or on consistency between them.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenRiesgo {

	protected Integer produccionAfectada;
	protected BigDecimal danio;
	/**
	 * Holds whole kilos as an Integer, while kilosNoAmparados below is a BigDecimal and can keep
	 * decimals. The two can therefore differ in precision when they are compared or summed.
	 */
	protected Integer kilosPerdidos;
	protected BigDecimal kilosNoAmparados;
	/**
	 * Stored as given. Nothing here checks that entries in the list carry distinct or consecutive
	 * values.
	 */
	protected Integer numeroOrdenRiesgo;
	protected String riesgo;
	protected BigDecimal sistemaCalculo;
	protected BigDecimal superficie;

	public Integer getProduccionAfectada() {
		return produccionAfectada;
	}

	public void setProduccionAfectada(Integer value) {
		this.produccionAfectada = value;
	}

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getKilosNoAmparados() {
		return kilosNoAmparados;
	}

	public void setKilosNoAmparados(BigDecimal value) {
		this.kilosNoAmparados = value;
	}

	public Integer getNumeroOrdenRiesgo() {
		return numeroOrdenRiesgo;
	}

	public void setNumeroOrdenRiesgo(Integer value) {
		this.numeroOrdenRiesgo = value;
	}

	public String getRiesgo() {
		return riesgo;
	}

	public void setRiesgo(String value) {
		this.riesgo = value;
	}

	public BigDecimal getSistemaCalculo() {
		return sistemaCalculo;
	}

	public void setSistemaCalculo(BigDecimal value) {
		this.sistemaCalculo = value;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}

	public void setSuperficie(BigDecimal value) {
		this.superficie = value;
	}

}
