/*
 * Describes a crop entry: a CapitalesAsegurados wrapper, cultivo and variedad codes, a
 * variedadDescriptivo text and a grupoVarietal string. Both the predocumento ParcelaContratacion
 * and the inspeccionstc Parcela reference this type.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Cosecha {

	/**
	 * Unlike the list wrappers, this reference is not created on demand. It stays null until it is
	 * set or read from XML, so callers must check it before calling getCapitalAsegurado.
	 */
	protected CapitalesAsegurados capitalesAsegurados;
	protected Integer cultivo;
	protected Integer variedad;
	protected String variedadDescriptivo;
	protected String grupoVarietal;

	public CapitalesAsegurados getCapitalesAsegurados() {
		return capitalesAsegurados;
	}

	public void setCapitalesAsegurados(CapitalesAsegurados value) {
		this.capitalesAsegurados = value;
	}

	public Integer getCultivo() {
		return cultivo;
	}

	public void setCultivo(Integer value) {
		this.cultivo = value;
	}

	public Integer getVariedad() {
		return variedad;
	}

	public void setVariedad(Integer value) {
		this.variedad = value;
	}

	public String getVariedadDescriptivo() {
		return variedadDescriptivo;
	}

	public void setVariedadDescriptivo(String value) {
		this.variedadDescriptivo = value;
	}

	public String getGrupoVarietal() {
		return grupoVarietal;
	}

	public void setGrupoVarietal(String value) {
		this.grupoVarietal = value;
	}

}
