/*
 * Holds a zone number and a Boolean empty flag. isEmpty returns the wrapper, so a null value must
 * be handled before unboxing.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Encargo {

	protected Integer zonaEncargo;
	protected Boolean empty;

	public Integer getZonaEncargo() {
		return zonaEncargo;
	}

	public void setZonaEncargo(Integer value) {
		this.zonaEncargo = value;
	}

	public Boolean isEmpty() {
		return empty;
	}

	public void setEmpty(Boolean value) {
		this.empty = value;
	}

}
