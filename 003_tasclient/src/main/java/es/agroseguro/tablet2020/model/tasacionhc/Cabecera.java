/*
 * Header data bound by JAXB field access. Scalar flags, codes and counters sit alongside three
 * nested objects (Asegurado, ReferContratacion, ExpedienteArchivo), each marshalled as a child
 * subtree. Every member is a reference type, so any of them may be null, and a null member
 * produces no element. Callers set the parts independently, and nothing here checks that they
 * agree with one another.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Cabecera {

	/**
	 * This flag and predocumentoModificado and modoPeritacion are plain Strings. No value set is
	 * enforced, so whatever text is set is written verbatim.
	 */
	protected String esHojaCampoCopiaCrear;
	/**
	 * The setter stores the same Date instance passed in, with no copy, and JAXB writes it as
	 * xs:dateTime by default.
	 */
	protected Date fechaTasacion;
	protected Integer modelo;
	protected String predocumentoModificado;
	protected String modoPeritacion;
	protected Integer linea;
	/**
	 * Nested objects are held by reference, so changing the Asegurado after setting it changes
	 * what this header marshals.
	 */
	protected Asegurado asegurado;
	protected ReferContratacion referContratacion;
	protected ExpedienteArchivo expedienteArchivo;
	protected Integer hojaCampoAnulada;
	protected Integer version;
	protected Integer tipodocumento;
	protected Integer numeroVisita;

	public String getEsHojaCampoCopiaCrear() {
		return esHojaCampoCopiaCrear;
	}

	public void setEsHojaCampoCopiaCrear(String value) {
		this.esHojaCampoCopiaCrear = value;
	}

	public Date getFechaTasacion() {
		return fechaTasacion;
	}

	public void setFechaTasacion(Date value) {
		this.fechaTasacion = value;
	}

	public Integer getModelo() {
		return modelo;
	}

	public void setModelo(Integer value) {
		this.modelo = value;
	}

	public String getPredocumentoModificado() {
		return predocumentoModificado;
	}

	public void setPredocumentoModificado(String value) {
		this.predocumentoModificado = value;
	}

	public String getModoPeritacion() {
		return modoPeritacion;
	}

	public void setModoPeritacion(String value) {
		this.modoPeritacion = value;
	}

	public Integer getLinea() {
		return linea;
	}

	public void setLinea(Integer value) {
		this.linea = value;
	}

	public Asegurado getAsegurado() {
		return asegurado;
	}

	public void setAsegurado(Asegurado value) {
		this.asegurado = value;
	}

	public ReferContratacion getReferContratacion() {
		return referContratacion;
	}

	public void setReferContratacion(ReferContratacion value) {
		this.referContratacion = value;
	}

	public ExpedienteArchivo getExpedienteArchivo() {
		return expedienteArchivo;
	}

	public void setExpedienteArchivo(ExpedienteArchivo value) {
		this.expedienteArchivo = value;
	}

	public Integer getHojaCampoAnulada() {
		return hojaCampoAnulada;
	}

	public void setHojaCampoAnulada(Integer value) {
		this.hojaCampoAnulada = value;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer value) {
		this.version = value;
	}

	public Integer getTipodocumento() {
		return tipodocumento;
	}

	public void setTipodocumento(Integer value) {
		this.tipodocumento = value;
	}

	public Integer getNumeroVisita() {
		return numeroVisita;
	}

	public void setNumeroVisita(Integer value) {
		this.numeroVisita = value;
	}

}
