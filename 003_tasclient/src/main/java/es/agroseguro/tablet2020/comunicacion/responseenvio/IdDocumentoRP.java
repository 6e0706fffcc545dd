/*
 * Result for one document in a send response. The plan and field sheet number are Integer, the
 * reference and state are strings, and all are bound as XML fields.
 */
package es.agroseguro.tablet2020.comunicacion.responseenvio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class IdDocumentoRP {

	/**
	 * Boxed Integer, so an absent value stays null, and unboxing it without a check throws
	 * NullPointerException.
	 */
	protected Integer plan;
	protected String referencia;
	protected Integer hojaCampo;
	protected String estado;

	public Integer getPlan() {
		return plan;
	}

	public void setPlan(Integer value) {
		this.plan = value;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String value) {
		this.referencia = value;
	}

	public Integer getHojaCampo() {
		return hojaCampo;
	}

	public void setHojaCampo(Integer value) {
		this.hojaCampo = value;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String value) {
		this.estado = value;
	}

}
