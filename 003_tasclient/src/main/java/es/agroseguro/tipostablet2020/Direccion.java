/*
 * Holds a postal address as a JAXB-bound bean in which every part is text except provincia, which
 * is an Integer code. Any field may be null.
 */
package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Direccion {

	protected String bloque;
	/**
	 * Kept as text, so a postal code such as 08001 keeps its leading zero.
	 */
	protected String cp;
	protected String escalera;
	protected String localidad;
	/**
	 * Text, so a street number may carry letters or ranges.
	 */
	protected String numero;
	protected String piso;
	/**
	 * The only numeric field of the address.
	 */
	protected Integer provincia;
	protected String via;

	public String getBloque() {
		return bloque;
	}

	public void setBloque(String value) {
		this.bloque = value;
	}

	public String getCp() {
		return cp;
	}

	public void setCp(String value) {
		this.cp = value;
	}

	public String getEscalera() {
		return escalera;
	}

	public void setEscalera(String value) {
		this.escalera = value;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String value) {
		this.localidad = value;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String value) {
		this.numero = value;
	}

	public String getPiso() {
		return piso;
	}

	public void setPiso(String value) {
		this.piso = value;
	}

	public Integer getProvincia() {
		return provincia;
	}

	public void setProvincia(Integer value) {
		this.provincia = value;
	}

	public String getVia() {
		return via;
	}

	public void setVia(String value) {
		this.via = value;
	}

}
