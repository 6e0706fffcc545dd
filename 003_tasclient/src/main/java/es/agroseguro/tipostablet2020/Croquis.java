/*
 * Carries a sketch as raw bytes in a JAXB-bound bean; JAXB binds a byte array as base64 text in
 * the XML.
 */
package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Croquis {

	protected byte[] file;

	/**
	 * Returns the stored array itself, so a change to it by the caller changes this object too.
	 */
	public byte[] getFile() {
		return file;
	}

	public void setFile(byte[] value) {
		this.file = value;
	}

}
