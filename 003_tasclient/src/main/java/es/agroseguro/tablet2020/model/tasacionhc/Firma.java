/*
 * Gathers the data captured at signing as one JAXB bean: who signed and their contact data,
 * several check flags and conformity answers as strings, observations, a signing date, a print
 * mark and the signature image bytes. It has no behaviour; each setter overwrites one field and
 * JAXB reads and writes the fields directly when marshalling.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tipostablet2020.MarcaImpresion;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Firma {

	protected String firmante;
	/**
	 * Phone numbers are held as Integer, so a leading zero is dropped and nothing above 2147483647
	 * can be stored; a nine-digit value such as 123456789 fits.
	 */
	protected Integer movilAseguradoConfirmacion;
	protected String mailAseguradoConfirmacion;
	protected String lugar;
	protected String mailAsegurado;
	protected String firmado;
	/**
	 * These flags are plain strings; the class accepts any text and attaches no meaning to
	 * particular values.
	 */
	protected String chkFirma;
	protected String chkRevisionDocumentacion;
	protected String chkFoto;
	protected String chkMetodoAlternativo;
	protected String conforme;
	protected String nifFirma;
	protected String observaciones;
	protected String codigoPeritoConsorcio;
	protected Integer movilAsegurado;
	protected String nombreFirmante;
	/**
	 * java.util.Date maps to xs:dateTime by default, so the time of day travels with the date;
	 * Date is mutable and the getter returns the stored object itself.
	 */
	protected Date fechaFirma;
	/**
	 * Kept as text, not a number, so it travels exactly as written and is never parsed here.
	 */
	protected String coeficienteHonorarios;
	protected String observacionesNoconforme;
	/**
	 * MarcaImpresion comes from a shared types package and is stored by reference.
	 */
	protected MarcaImpresion marcaImpresion;
	/**
	 * Raw signature bytes, serialized by JAXB as base64, so a 300-byte image grows to 400
	 * characters; the setter keeps the array passed in without copying, so later changes to that
	 * array show up here.
	 */
	protected byte[] firmaAsegurado;
	protected String envioPorCorreo;

	public String getFirmante() {
		return firmante;
	}

	public void setFirmante(String value) {
		this.firmante = value;
	}

	public Integer getMovilAseguradoConfirmacion() {
		return movilAseguradoConfirmacion;
	}

	public void setMovilAseguradoConfirmacion(Integer value) {
		this.movilAseguradoConfirmacion = value;
	}

	public String getMailAseguradoConfirmacion() {
		return mailAseguradoConfirmacion;
	}

	public void setMailAseguradoConfirmacion(String value) {
		this.mailAseguradoConfirmacion = value;
	}

	public String getLugar() {
		return lugar;
	}

	public void setLugar(String value) {
		this.lugar = value;
	}

	public String getMailAsegurado() {
		return mailAsegurado;
	}

	public void setMailAsegurado(String value) {
		this.mailAsegurado = value;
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

	public String getChkRevisionDocumentacion() {
		return chkRevisionDocumentacion;
	}

	public void setChkRevisionDocumentacion(String value) {
		this.chkRevisionDocumentacion = value;
	}

	public String getChkFoto() {
		return chkFoto;
	}

	public void setChkFoto(String value) {
		this.chkFoto = value;
	}

	public String getChkMetodoAlternativo() {
		return chkMetodoAlternativo;
	}

	public void setChkMetodoAlternativo(String value) {
		this.chkMetodoAlternativo = value;
	}

	public String getConforme() {
		return conforme;
	}

	public void setConforme(String value) {
		this.conforme = value;
	}

	public String getNifFirma() {
		return nifFirma;
	}

	public void setNifFirma(String value) {
		this.nifFirma = value;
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

	public Integer getMovilAsegurado() {
		return movilAsegurado;
	}

	public void setMovilAsegurado(Integer value) {
		this.movilAsegurado = value;
	}

	public String getNombreFirmante() {
		return nombreFirmante;
	}

	public void setNombreFirmante(String value) {
		this.nombreFirmante = value;
	}

	public Date getFechaFirma() {
		return fechaFirma;
	}

	public void setFechaFirma(Date value) {
		this.fechaFirma = value;
	}

	public String getCoeficienteHonorarios() {
		return coeficienteHonorarios;
	}

	public void setCoeficienteHonorarios(String value) {
		this.coeficienteHonorarios = value;
	}

	public String getObservacionesNoconforme() {
		return observacionesNoconforme;
	}

	public void setObservacionesNoconforme(String value) {
		this.observacionesNoconforme = value;
	}

	public MarcaImpresion getMarcaImpresion() {
		return marcaImpresion;
	}

	public void setMarcaImpresion(MarcaImpresion value) {
		this.marcaImpresion = value;
	}

	/**
	 * Returns the stored array itself; modifying it alters this object's signature data.
	 */
	public byte[] getFirmaAsegurado() {
		return firmaAsegurado;
	}

	public void setFirmaAsegurado(byte[] value) {
		this.firmaAsegurado = value;
	}

	public String getEnvioPorCorreo() {
		return envioPorCorreo;
	}

	public void setEnvioPorCorreo(String value) {
		this.envioPorCorreo = value;
	}

}
