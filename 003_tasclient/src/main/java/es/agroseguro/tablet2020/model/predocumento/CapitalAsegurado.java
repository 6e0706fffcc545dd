/*
 * Describes one insured capital: cantidadPrincipal and cantidadComplementaria, superficie,
 * valorAsegurado, precio, two coordinates, tipo, unidadMedida, a dnoid string, a DatosVariables
 * block and an empty flag. Amounts use BigDecimal, so decimal values read from the XML are kept
 * exactly. Every accessor stores or returns its field as is.
 */
package es.agroseguro.tablet2020.model.predocumento;

import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CapitalAsegurado {

	/**
	 * BigDecimal keeps the scale of the parsed text, so 1.50 and 1.5 are unequal under equals but
	 * equal under compareTo.
	 */
	protected BigDecimal cantidadComplementaria;
	protected BigDecimal cantidadPrincipal;
	protected DatosVariables datosVariables;
	protected BigDecimal superficie;
	protected BigDecimal valorAsegurado;
	protected Integer tipo;
	protected String unidadMedida;
	/**
	 * A Boolean wrapper, so it can be true, false, or null when the element is absent.
	 */
	protected Boolean empty;
	protected BigDecimal precio;
	protected BigDecimal coordenadaX;
	protected BigDecimal coordenadaY;
	protected String dnoid;

	public BigDecimal getCantidadComplementaria() {
		return cantidadComplementaria;
	}

	public void setCantidadComplementaria(BigDecimal value) {
		this.cantidadComplementaria = value;
	}

	public BigDecimal getCantidadPrincipal() {
		return cantidadPrincipal;
	}

	public void setCantidadPrincipal(BigDecimal value) {
		this.cantidadPrincipal = value;
	}

	public DatosVariables getDatosVariables() {
		return datosVariables;
	}

	public void setDatosVariables(DatosVariables value) {
		this.datosVariables = value;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}

	public void setSuperficie(BigDecimal value) {
		this.superficie = value;
	}

	public BigDecimal getValorAsegurado() {
		return valorAsegurado;
	}

	public void setValorAsegurado(BigDecimal value) {
		this.valorAsegurado = value;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer value) {
		this.tipo = value;
	}

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String value) {
		this.unidadMedida = value;
	}

	/**
	 * Returns the wrapper directly. Using it in a condition while it is null throws
	 * NullPointerException during unboxing.
	 */
	public Boolean isEmpty() {
		return empty;
	}

	public void setEmpty(Boolean value) {
		this.empty = value;
	}

	public BigDecimal getPrecio() {
		return precio;
	}

	public void setPrecio(BigDecimal value) {
		this.precio = value;
	}

	public BigDecimal getCoordenadaX() {
		return coordenadaX;
	}

	public void setCoordenadaX(BigDecimal value) {
		this.coordenadaX = value;
	}

	public BigDecimal getCoordenadaY() {
		return coordenadaY;
	}

	public void setCoordenadaY(BigDecimal value) {
		this.coordenadaY = value;
	}

	public String getDnoid() {
		return dnoid;
	}

	public void setDnoid(String value) {
		this.dnoid = value;
	}

}
