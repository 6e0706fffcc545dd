/*
 * Holds a geographic scope as a JAXB-bound bean with comarca, provincia and termino as whole
 * numbers and subtermino as text. Any field may be null.
 */
package es.agroseguro.tipostablet2020;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Ambito {

	protected Integer comarca;
	protected Integer provincia;
	/**
	 * Text, unlike the three numeric codes, so it can hold letters or blanks.
	 */
	protected String subtermino;
	protected Integer termino;

	public Integer getComarca() {
		return comarca;
	}

	public void setComarca(Integer value) {
		this.comarca = value;
	}

	public Integer getProvincia() {
		return provincia;
	}

	public void setProvincia(Integer value) {
		this.provincia = value;
	}

	public String getSubtermino() {
		return subtermino;
	}

	public void setSubtermino(String value) {
		this.subtermino = value;
	}

	public Integer getTermino() {
		return termino;
	}

	public void setTermino(Integer value) {
		this.termino = value;
	}

}
