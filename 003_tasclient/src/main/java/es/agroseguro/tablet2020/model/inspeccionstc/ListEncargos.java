/*
 * Holds a single zone, year and number triple, and Parcela keeps a list of these objects. JAXB
 * sets the Integer fields directly and leaves null for absent elements.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ListEncargos {

	protected Integer zonaEncargo;
	protected Integer anioEncargo;
	protected Integer numeroEncargo;

	public Integer getZonaEncargo() {
		return zonaEncargo;
	}

	public void setZonaEncargo(Integer value) {
		this.zonaEncargo = value;
	}

	public Integer getAnioEncargo() {
		return anioEncargo;
	}

	public void setAnioEncargo(Integer value) {
		this.anioEncargo = value;
	}

	public Integer getNumeroEncargo() {
		return numeroEncargo;
	}

	public void setNumeroEncargo(Integer value) {
		this.numeroEncargo = value;
	}

}
