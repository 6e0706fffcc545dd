/*
 * Describes one parcel record as a JAXB type bound by field access, so each field maps to a
 * same-named child element. Plain Integer and String fields sit beside two nested objects: a
 * ReferenciaSigpac and a TiposCapital. Every accessor reads or replaces its field directly, with
 * no checks. Any field left null is omitted when marshalled. ParcelasRS collects these records
 * under PolizaRS.
 */
package es.agroseguro.tablet2020.model.infoadicional.polizars;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ParcelaRS {

	protected Integer hoja;
	/**
	 * This parcela is a separate field from ReferenciaSigpac.parcela, and no code here keeps the
	 * two in step.
	 */
	protected Integer parcela;
	/**
	 * This nested object is null when the element is absent, so check it before reading any of its
	 * coordinate fields.
	 */
	protected ReferenciaSigpac referenciaSigpac;
	protected Integer comarca;
	protected Integer provincia;
	/**
	 * subtermino is kept as a String, while termino is an Integer, so it holds text as received.
	 */
	protected String subtermino;
	protected Integer termino;
	/**
	 * variedadDescriptivo is a String separate from the Integer variedad, and neither field is
	 * derived from the other.
	 */
	protected String variedadDescriptivo;
	protected Integer cultivo;
	protected Integer variedad;
	/**
	 * This field holds a single TiposCapital object, not a list, and is null until set or
	 * unmarshalled.
	 */
	protected TiposCapital tiposCapital;

	public Integer getHoja() {
		return hoja;
	}

	public void setHoja(Integer value) {
		this.hoja = value;
	}

	public Integer getParcela() {
		return parcela;
	}

	public void setParcela(Integer value) {
		this.parcela = value;
	}

	public ReferenciaSigpac getReferenciaSigpac() {
		return referenciaSigpac;
	}

	public void setReferenciaSigpac(ReferenciaSigpac value) {
		this.referenciaSigpac = value;
	}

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

	public String getVariedadDescriptivo() {
		return variedadDescriptivo;
	}

	public void setVariedadDescriptivo(String value) {
		this.variedadDescriptivo = value;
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

	public TiposCapital getTiposCapital() {
		return tiposCapital;
	}

	public void setTiposCapital(TiposCapital value) {
		this.tiposCapital = value;
	}

}
