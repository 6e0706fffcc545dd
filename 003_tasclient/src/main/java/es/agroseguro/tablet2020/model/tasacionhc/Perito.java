/*
 * Holds one Perito's name, NIF, code, digit and signature bytes as a JAXB bean; the signature
 * array is stored and returned without copying, and JAXB writes it as base64 text.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Perito {

	protected String nombrePerito;
	protected String nif;
	/**
	 * codigo and digito are separate Integers; nothing here computes or checks one from the other.
	 */
	protected Integer codigo;
	protected Integer digito;
	protected byte[] firma;

	public String getNombrePerito() {
		return nombrePerito;
	}

	public void setNombrePerito(String value) {
		this.nombrePerito = value;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String value) {
		this.nif = value;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer value) {
		this.codigo = value;
	}

	public Integer getDigito() {
		return digito;
	}

	public void setDigito(Integer value) {
		this.digito = value;
	}

	public byte[] getFirma() {
		return firma;
	}

	public void setFirma(byte[] value) {
		this.firma = value;
	}

}
