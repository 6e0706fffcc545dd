/*
 * Root XML element RequestEnvio of a send: the user, the send identifier, and the nested documents
 * and condicionados lists. All are bound as fields through JAXB.
 */
package es.agroseguro.tablet2020.comunicacion.requestenvio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RequestEnvio")
public class RequestEnvio {

	protected String usuario;
	protected String idEnvio;
	/**
	 * Unlike the lists inside it, this reference stays null until setDocumentos is called, because
	 * getDocumentos does not create it.
	 */
	protected DocumentosRQ documentos;
	/**
	 * Same as documentos: it is null until set, so callers check it before calling getLista.
	 */
	protected CondicionadosRQ condicionados;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String value) {
		this.usuario = value;
	}

	public String getIdEnvio() {
		return idEnvio;
	}

	public void setIdEnvio(String value) {
		this.idEnvio = value;
	}

	public DocumentosRQ getDocumentos() {
		return documentos;
	}

	public void setDocumentos(DocumentosRQ value) {
		this.documentos = value;
	}

	public CondicionadosRQ getCondicionados() {
		return condicionados;
	}

	public void setCondicionados(CondicionadosRQ value) {
		this.condicionados = value;
	}

}
