/*
 * One plan and line pair in a send request, with a client date and a server date. All four values
 * are strings bound as XML fields through JAXB.
 */
package es.agroseguro.tablet2020.comunicacion.requestenvio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class IdCondicionadoRQ {

	protected String plan;
	protected String linea;
	/**
	 * Both dates are plain strings: no format is parsed or checked here, so any text, empty or
	 * null, is stored as given.
	 */
	protected String fechaCliente;
	protected String fechaServidor;

	public String getPlan() {
		return plan;
	}

	public void setPlan(String value) {
		this.plan = value;
	}

	public String getLinea() {
		return linea;
	}

	public void setLinea(String value) {
		this.linea = value;
	}

	public String getFechaCliente() {
		return fechaCliente;
	}

	public void setFechaCliente(String value) {
		this.fechaCliente = value;
	}

	public String getFechaServidor() {
		return fechaServidor;
	}

	public void setFechaServidor(String value) {
		this.fechaServidor = value;
	}

}
