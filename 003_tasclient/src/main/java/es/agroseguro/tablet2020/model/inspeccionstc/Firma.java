/*
 * Captures the signing step of an inspection: place, signer data, contact values with confirmation
 * copies, an agreement value with remarks, a date and raw signature bytes. JAXB fills and writes
 * every field directly because of field access. The getters and setters store and return values
 * without checks or conversion.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Firma {

	protected String lugar;
	protected String firmante;
	protected String firmado;
	protected String chkFirma;
	protected String nombreFirmante;
	protected String nifFirma;
	/**
	 * Held as Integer, so a missing element leaves null, and the number keeps no leading zeros.
	 */
	protected Integer movilAsegurado;
	protected String mailAsegurado;
	/**
	 * The mail and phone pairs are stored independently, and nothing in this class compares a
	 * value with its confirmation copy.
	 */
	protected String mailAseguradoConfirmacion;
	protected Integer movilAseguradoConfirmacion;
	protected String conforme;
	protected String observacionesNoconforme;
	/**
	 * JAXB binds java.util.Date to xs:dateTime by default, so both the date and the time of day
	 * travel in the XML.
	 */
	protected Date fechaFirma;
	protected String observaciones;
	protected String codigoPeritoConsorcio;
	/**
	 * JAXB maps byte[] to base64Binary by default, so these bytes travel as base64 text.
	 */
	protected byte[] firmaAsegurado;

	public String getLugar() {
		return lugar;
	}

	public void setLugar(String value) {
		this.lugar = value;
	}

	public String getFirmante() {
		return firmante;
	}

	public void setFirmante(String value) {
		this.firmante = value;
	}

	public String getFirmado() {
		return firmado;
	}

	public void setFirmado(String value) {
		this.firmado = value;
	}

	public String getChkFirma() {
		return chkFirma;
	}

	public void setChkFirma(String value) {
		this.chkFirma = value;
	}

	public String getNombreFirmante() {
		return nombreFirmante;
	}

	public void setNombreFirmante(String value) {
		this.nombreFirmante = value;
	}

	public String getNifFirma() {
		return nifFirma;
	}

	public void setNifFirma(String value) {
		this.nifFirma = value;
	}

	public Integer getMovilAsegurado() {
		return movilAsegurado;
	}

	public void setMovilAsegurado(Integer value) {
		this.movilAsegurado = value;
	}

	public String getMailAsegurado() {
		return mailAsegurado;
	}

	public void setMailAsegurado(String value) {
		this.mailAsegurado = value;
	}

	public String getMailAseguradoConfirmacion() {
		return mailAseguradoConfirmacion;
	}

	public void setMailAseguradoConfirmacion(String value) {
		this.mailAseguradoConfirmacion = value;
	}

	public Integer getMovilAseguradoConfirmacion() {
		return movilAseguradoConfirmacion;
	}

	public void setMovilAseguradoConfirmacion(Integer value) {
		this.movilAseguradoConfirmacion = value;
	}

	public String getConforme() {
		return conforme;
	}

	public void setConforme(String value) {
		this.conforme = value;
	}

	public String getObservacionesNoconforme() {
		return observacionesNoconforme;
	}

	public void setObservacionesNoconforme(String value) {
		this.observacionesNoconforme = value;
	}

	public Date getFechaFirma() {
		return fechaFirma;
	}

	public void setFechaFirma(Date value) {
		this.fechaFirma = value;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String value) {
		this.observaciones = value;
	}

	public String getCodigoPeritoConsorcio() {
		return codigoPeritoConsorcio;
	}

	public void setCodigoPeritoConsorcio(String value) {
		this.codigoPeritoConsorcio = value;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this object's
	 * signature data.
	 */
	public byte[] getFirmaAsegurado() {
		return firmaAsegurado;
	}

	/**
	 * Keeps a reference to the caller's array rather than copying it.
	 */
	public void setFirmaAsegurado(byte[] value) {
		this.firmaAsegurado = value;
	}

}
