/*
 * Names one document of a send request by its model and its name. Both are strings bound as XML
 * fields, and the setters store them unchecked.
 */
package es.agroseguro.tablet2020.comunicacion.requestenvio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class IdDocumentoRQ {

	protected String modelo;
	protected String nombre;

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String value) {
		this.modelo = value;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String value) {
		this.nombre = value;
	}

}
