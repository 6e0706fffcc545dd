/*
 * Locates a plot by provincia, comarca and termino codes held as Integer, and a subtermino held as
 * String. JAXB binds the fields directly.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Ubicacion {

	protected Integer provincia;
	protected Integer comarca;
	protected Integer termino;
	/**
	 * Unlike the three codes above, this is a String, so its value is kept as written, including
	 * any letters or spaces.
	 */
	protected String subtermino;

	public Integer getProvincia() {
		return provincia;
	}

	public void setProvincia(Integer value) {
		this.provincia = value;
	}

	public Integer getComarca() {
		return comarca;
	}

	public void setComarca(Integer value) {
		this.comarca = value;
	}

	public Integer getTermino() {
		return termino;
	}

	public void setTermino(Integer value) {
		this.termino = value;
	}

	public String getSubtermino() {
		return subtermino;
	}

	public void setSubtermino(String value) {
		this.subtermino = value;
	}

}
