/*
 * Pairs a document name with its raw bytes; JAXB writes the byte array as base64 text, so 3 bytes
 * become 4 characters in the XML.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DocumentoAdjunto {

	protected String nombre;
	protected byte[] file;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String value) {
		this.nombre = value;
	}

	public byte[] getFile() {
		return file;
	}

	public void setFile(byte[] value) {
		this.file = value;
	}

}
