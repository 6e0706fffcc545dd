/*
 * Wraps a single string, conMuestreo, as its own JAXB element; the class gives it no meaning or
 * validation.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoElegido {

	protected String conMuestreo;

	public String getConMuestreo() {
		return conMuestreo;
	}

	public void setConMuestreo(String value) {
		this.conMuestreo = value;
	}

}
