/*
 * Holds sixteen values, every one a String, with no typed fields. Dates, names and phone-like data
 * pass through unparsed and unchecked. JAXB binds the fields directly and writes each non-null one
 * as an element named after the field.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosAdicionalesExcel {

	protected String compartido;
	protected String desUtt;
	/**
	 * The three fecha fields are Strings, not Date, so their format is whatever the source
	 * supplied. No date validation or conversion happens here, and comparing them as dates needs
	 * parsing by the caller.
	 */
	protected String fechaFinGarantias;
	protected String fechaRecepcionParcela;
	protected String fechaRecepcionSini;
	/**
	 * frutosCaidos, opcionHelada, rendimientoMaxLimitado and compartido are free text as well. No
	 * allowed values are enforced, so producers and readers must agree on the exact spelling.
	 */
	protected String frutosCaidos;
	protected String nombreMediador;
	/**
	 * Plural-named fields such as this one, personasContacto and telefonosContacto each hold a
	 * single String. Several values, if present, share one text value rather than a list.
	 */
	protected String nombresPeritosAsignados;
	protected String nombreTomador;
	protected String opcionHelada;
	protected String opfh;
	protected String personasContacto;
	protected String rendimientoMaxLimitado;
	protected String siniestrosAnteriores;
	protected String telefonosContacto;
	protected String utt;

	public String getCompartido() {
		return compartido;
	}

	public void setCompartido(String value) {
		this.compartido = value;
	}

	public String getDesUtt() {
		return desUtt;
	}

	public void setDesUtt(String value) {
		this.desUtt = value;
	}

	public String getFechaFinGarantias() {
		return fechaFinGarantias;
	}

	public void setFechaFinGarantias(String value) {
		this.fechaFinGarantias = value;
	}

	public String getFechaRecepcionParcela() {
		return fechaRecepcionParcela;
	}

	public void setFechaRecepcionParcela(String value) {
		this.fechaRecepcionParcela = value;
	}

	public String getFechaRecepcionSini() {
		return fechaRecepcionSini;
	}

	public void setFechaRecepcionSini(String value) {
		this.fechaRecepcionSini = value;
	}

	public String getFrutosCaidos() {
		return frutosCaidos;
	}

	public void setFrutosCaidos(String value) {
		this.frutosCaidos = value;
	}

	public String getNombreMediador() {
		return nombreMediador;
	}

	public void setNombreMediador(String value) {
		this.nombreMediador = value;
	}

	public String getNombresPeritosAsignados() {
		return nombresPeritosAsignados;
	}

	public void setNombresPeritosAsignados(String value) {
		this.nombresPeritosAsignados = value;
	}

	public String getNombreTomador() {
		return nombreTomador;
	}

	public void setNombreTomador(String value) {
		this.nombreTomador = value;
	}

	public String getOpcionHelada() {
		return opcionHelada;
	}

	public void setOpcionHelada(String value) {
		this.opcionHelada = value;
	}

	public String getOpfh() {
		return opfh;
	}

	public void setOpfh(String value) {
		this.opfh = value;
	}

	public String getPersonasContacto() {
		return personasContacto;
	}

	public void setPersonasContacto(String value) {
		this.personasContacto = value;
	}

	public String getRendimientoMaxLimitado() {
		return rendimientoMaxLimitado;
	}

	public void setRendimientoMaxLimitado(String value) {
		this.rendimientoMaxLimitado = value;
	}

	public String getSiniestrosAnteriores() {
		return siniestrosAnteriores;
	}

	public void setSiniestrosAnteriores(String value) {
		this.siniestrosAnteriores = value;
	}

	public String getTelefonosContacto() {
		return telefonosContacto;
	}

	public void setTelefonosContacto(String value) {
		this.telefonosContacto = value;
	}

	public String getUtt() {
		return utt;
	}

	public void setUtt(String value) {
		this.utt = value;
	}

}
