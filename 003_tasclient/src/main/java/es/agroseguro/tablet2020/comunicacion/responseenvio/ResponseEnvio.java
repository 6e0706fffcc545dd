/*
 * Send response holding a warnings string and the per-document results. documentos has no setter,
 * so only JAXB field access fills it.
 */
package es.agroseguro.tablet2020.comunicacion.responseenvio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResponseEnvio {

	protected String avisos;
	protected DocumentosRP documentos;

	public String getAvisos() {
		return avisos;
	}

	public void setAvisos(String value) {
		this.avisos = value;
	}

	/**
	 * May return null when the response carried no documents element.
	 */
	public DocumentosRP getDocumentos() {
		return documentos;
	}

}
