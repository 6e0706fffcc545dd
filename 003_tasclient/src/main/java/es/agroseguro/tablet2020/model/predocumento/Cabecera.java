/*
 * Header of a Predocumento. It combines ReferContratacion, Asegurado and ExpedienteArchivo from
 * the tasacionhc package with the version, linea, tipodocumento and numeroVisita integers. It is a
 * different class from the inspeccionstc Cabecera, and its Asegurado is the tasacionhc one, not
 * the inspeccionstc one. JAXB binds all fields directly, and the accessors pass values through
 * unchanged.
 */
package es.agroseguro.tablet2020.model.predocumento;

import es.agroseguro.tablet2020.model.tasacionhc.Asegurado;
import es.agroseguro.tablet2020.model.tasacionhc.ExpedienteArchivo;
import es.agroseguro.tablet2020.model.tasacionhc.ReferContratacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Cabecera {

	protected ReferContratacion referContratacion;
	protected Asegurado asegurado;
	protected ExpedienteArchivo expedienteArchivo;
	/**
	 * These are Integer wrappers, so absent elements stay null and callers must check them before
	 * unboxing.
	 */
	protected Integer version;
	protected Integer linea;
	protected Integer tipodocumento;
	protected Integer numeroVisita;

	public ReferContratacion getReferContratacion() {
		return referContratacion;
	}

	public void setReferContratacion(ReferContratacion value) {
		this.referContratacion = value;
	}

	public Asegurado getAsegurado() {
		return asegurado;
	}

	public void setAsegurado(Asegurado value) {
		this.asegurado = value;
	}

	public ExpedienteArchivo getExpedienteArchivo() {
		return expedienteArchivo;
	}

	public void setExpedienteArchivo(ExpedienteArchivo value) {
		this.expedienteArchivo = value;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer value) {
		this.version = value;
	}

	public Integer getLinea() {
		return linea;
	}

	public void setLinea(Integer value) {
		this.linea = value;
	}

	public Integer getTipodocumento() {
		return tipodocumento;
	}

	public void setTipodocumento(Integer value) {
		this.tipodocumento = value;
	}

	public Integer getNumeroVisita() {
		return numeroVisita;
	}

	public void setNumeroVisita(Integer value) {
		this.numeroVisita = value;
	}

}
