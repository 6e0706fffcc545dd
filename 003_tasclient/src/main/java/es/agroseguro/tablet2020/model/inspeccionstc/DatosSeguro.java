/*
 * Carries the plan, linea, modulo and referencia values, which JAXB binds through the fields.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosSeguro {

	/**
	 * These are Integer wrappers rather than int, so an element missing from the XML leaves null,
	 * and unboxing such a value throws NullPointerException.
	 */
	protected Integer plan;
	protected Integer linea;
	protected String modulo;
	protected String referencia;

	public Integer getPlan() {
		return plan;
	}

	public void setPlan(Integer value) {
		this.plan = value;
	}

	public Integer getLinea() {
		return linea;
	}

	public void setLinea(Integer value) {
		this.linea = value;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String value) {
		this.modulo = value;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String value) {
		this.referencia = value;
	}

}
