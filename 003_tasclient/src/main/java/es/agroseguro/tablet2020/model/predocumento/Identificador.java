/*
 * Identifies a Predocumento by plan, referencia and hojaCampo, and has setters, unlike the
 * inspeccionstc Identificador of the same simple name. Imports decide which of the two a file
 * uses.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Identificador {

	protected Integer plan;
	protected String referencia;
	protected Integer hojaCampo;

	public Integer getPlan() {
		return plan;
	}

	public void setPlan(Integer value) {
		this.plan = value;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String value) {
		this.referencia = value;
	}

	public Integer getHojaCampo() {
		return hojaCampo;
	}

	public void setHojaCampo(Integer value) {
		this.hojaCampo = value;
	}

}
