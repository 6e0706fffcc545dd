/*
 * Describes one inspected plot: harvest date, appraisal state, remarks, location, the Cosecha from
 * the predocumento model, sheet and plot numbers, and lists of ListEncargos and Siniestro entries.
 * Scalars and nested objects use plain getters and setters. Both lists are created on demand by
 * their getters and have no setters.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import es.agroseguro.tablet2020.model.predocumento.Cosecha;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Parcela {

	protected Date fechaRecoleccion;
	protected String estadoTasacion;
	protected String observaciones;
	protected Ubicacion ubicacion;
	/**
	 * Reuses the predocumento Cosecha type, so this plot's crop and capital data has the same
	 * shape as in that model.
	 */
	protected Cosecha cosecha;
	protected List<ListEncargos> listEncargos;
	/**
	 * hoja, parcela and hojaCampo are separate Integer fields, and this class sets no relation
	 * among them.
	 */
	protected Integer hoja;
	protected Integer parcela;
	protected List<Siniestro> listSiniestros;
	protected Integer hojaCampo;
	protected Integer tipo;

	public Date getFechaRecoleccion() {
		return fechaRecoleccion;
	}

	public void setFechaRecoleccion(Date value) {
		this.fechaRecoleccion = value;
	}

	public String getEstadoTasacion() {
		return estadoTasacion;
	}

	public void setEstadoTasacion(String value) {
		this.estadoTasacion = value;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String value) {
		this.observaciones = value;
	}

	public Ubicacion getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(Ubicacion value) {
		this.ubicacion = value;
	}

	public Cosecha getCosecha() {
		return cosecha;
	}

	public void setCosecha(Cosecha value) {
		this.cosecha = value;
	}

	/**
	 * Returns the live list, created empty on first call. Elements are added through it because no
	 * setter exists.
	 */
	public List<ListEncargos> getListEncargos() {
		if (listEncargos == null) {
			listEncargos = new ArrayList<>();
		}
		return this.listEncargos;
	}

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

	public List<Siniestro> getListSiniestros() {
		if (listSiniestros == null) {
			listSiniestros = new ArrayList<>();
		}
		return this.listSiniestros;
	}

	public Integer getHojaCampo() {
		return hojaCampo;
	}

	public void setHojaCampo(Integer value) {
		this.hojaCampo = value;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer value) {
		this.tipo = value;
	}

}
