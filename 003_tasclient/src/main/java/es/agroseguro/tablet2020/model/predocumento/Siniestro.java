/*
 * Carries the fields of one claim record for JAXB field binding. Each non-null field becomes a
 * child element named after it, and the nested Incidencias object is marshalled as its own
 * subtree.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Siniestro {

	protected Integer anioSiniestro;
	protected Integer numeroSiniestro;
	protected String renuncia;
	protected String riesgoDeclarado;
	protected Incidencias incidencias;
	/**
	 * JAXB maps java.util.Date to xs:dateTime by default. The setter keeps the caller's instance,
	 * so later changes to that Date show through here.
	 */
	protected Date fechaDeclarada;

	public Integer getAnioSiniestro() {
		return anioSiniestro;
	}

	public void setAnioSiniestro(Integer value) {
		this.anioSiniestro = value;
	}

	public Integer getNumeroSiniestro() {
		return numeroSiniestro;
	}

	public void setNumeroSiniestro(Integer value) {
		this.numeroSiniestro = value;
	}

	public String getRenuncia() {
		return renuncia;
	}

	public void setRenuncia(String value) {
		this.renuncia = value;
	}

	public String getRiesgoDeclarado() {
		return riesgoDeclarado;
	}

	public void setRiesgoDeclarado(String value) {
		this.riesgoDeclarado = value;
	}

	public Incidencias getIncidencias() {
		return incidencias;
	}

	public void setIncidencias(Incidencias value) {
		this.incidencias = value;
	}

	public Date getFechaDeclarada() {
		return fechaDeclarada;
	}

	public void setFechaDeclarada(Date value) {
		this.fechaDeclarada = value;
	}

}
