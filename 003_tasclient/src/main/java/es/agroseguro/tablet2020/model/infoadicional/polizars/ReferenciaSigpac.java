/*
 * Holds the seven Integer coordinates of one ReferenciaSigpac reference as a JAXB type bound by
 * field access. Each field maps to a same-named element and stays null when absent. The accessors
 * store values without range checks, so a partly filled reference is possible. ParcelaRS embeds
 * one of these.
 */
package es.agroseguro.tablet2020.model.infoadicional.polizars;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ReferenciaSigpac {

	/**
	 * All seven fields are boxed Integers, so a missing part reads as null. Unboxing it to int
	 * would throw a NullPointerException.
	 */
	protected Integer agregado;
	protected Integer parcela;
	protected Integer poligono;
	/**
	 * provincia and termino also exist directly on ParcelaRS. Those copies are independent, and
	 * nothing here keeps them in sync.
	 */
	protected Integer provincia;
	protected Integer recinto;
	protected Integer termino;
	protected Integer zona;

	public Integer getAgregado() {
		return agregado;
	}

	public void setAgregado(Integer value) {
		this.agregado = value;
	}

	public Integer getParcela() {
		return parcela;
	}

	public void setParcela(Integer value) {
		this.parcela = value;
	}

	public Integer getPoligono() {
		return poligono;
	}

	public void setPoligono(Integer value) {
		this.poligono = value;
	}

	public Integer getProvincia() {
		return provincia;
	}

	public void setProvincia(Integer value) {
		this.provincia = value;
	}

	public Integer getRecinto() {
		return recinto;
	}

	public void setRecinto(Integer value) {
		this.recinto = value;
	}

	public Integer getTermino() {
		return termino;
	}

	public void setTermino(Integer value) {
		this.termino = value;
	}

	public Integer getZona() {
		return zona;
	}

	public void setZona(Integer value) {
		this.zona = value;
	}

}
