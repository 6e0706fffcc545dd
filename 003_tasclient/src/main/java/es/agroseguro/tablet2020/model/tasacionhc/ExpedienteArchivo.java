/*
 * Holds the three integers zonaExpedienteArchivo, anioExpedienteArchivo and
 * numeroExpedienteArchivo as a JAXB bean; any of them may be null when its element is absent from
 * the XML.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ExpedienteArchivo {

	/**
	 * Integer, not int: a null here means the value was not supplied, and unboxing it without a
	 * check throws NullPointerException.
	 */
	protected Integer zonaExpedienteArchivo;
	protected Integer anioExpedienteArchivo;
	protected Integer numeroExpedienteArchivo;

	public Integer getZonaExpedienteArchivo() {
		return zonaExpedienteArchivo;
	}

	public void setZonaExpedienteArchivo(Integer value) {
		this.zonaExpedienteArchivo = value;
	}

	public Integer getAnioExpedienteArchivo() {
		return anioExpedienteArchivo;
	}

	public void setAnioExpedienteArchivo(Integer value) {
		this.anioExpedienteArchivo = value;
	}

	public Integer getNumeroExpedienteArchivo() {
		return numeroExpedienteArchivo;
	}

	public void setNumeroExpedienteArchivo(Integer value) {
		this.numeroExpedienteArchivo = value;
	}

}
