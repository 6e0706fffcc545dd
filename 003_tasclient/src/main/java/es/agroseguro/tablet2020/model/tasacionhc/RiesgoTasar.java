/*
 * Describes one risk to assess: its code, occurrence dates, its DatosTasacionRiesgos data, a
 * descriptive text and an order number, bound by JAXB field by field.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.predocumento.FechasOcurrencia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RiesgoTasar {

	protected String codigo;
	protected FechasOcurrencia fechasOcurrencia;
	/**
	 * Held by reference, so changes made through the returned object show up here.
	 */
	protected DatosTasacionRiesgos datosTasacionRiesgos;
	protected String descriptivo;
	/**
	 * orden is a plain Integer; the class does not sort by it or keep it unique among the risks of
	 * a list.
	 */
	protected Integer orden;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String value) {
		this.codigo = value;
	}

	public FechasOcurrencia getFechasOcurrencia() {
		return fechasOcurrencia;
	}

	public void setFechasOcurrencia(FechasOcurrencia value) {
		this.fechasOcurrencia = value;
	}

	public DatosTasacionRiesgos getDatosTasacionRiesgos() {
		return datosTasacionRiesgos;
	}

	public void setDatosTasacionRiesgos(DatosTasacionRiesgos value) {
		this.datosTasacionRiesgos = value;
	}

	public String getDescriptivo() {
		return descriptivo;
	}

	public void setDescriptivo(String value) {
		this.descriptivo = value;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer value) {
		this.orden = value;
	}

}
