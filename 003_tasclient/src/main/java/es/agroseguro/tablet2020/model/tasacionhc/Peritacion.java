/*
 * Groups one assessment's parts as a JAXB bean: a RiesgosTasar list, DatosPeritacion variable
 * data, a ResultadoPeritacion, a Peritos list, a MuestreoElegido and two integer selectors. It
 * stores and returns each part by reference and runs no logic; any part absent from the XML stays
 * null.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Peritacion {

	protected RiesgosTasar riesgosPeritacion;
	protected DatosPeritacion datosVariablesPeritacion;
	protected ResultadoPeritacion resultadoPeritacion;
	/**
	 * Integer selectors; the class gives no meaning to particular values, and null means none was
	 * supplied.
	 */
	protected Integer tipoMuestreo;
	protected Peritos peritos;
	/**
	 * The field muestroElegido and its accessors share that spelling; the XML element name comes
	 * from the field, so renaming it changes the document format.
	 */
	protected MuestreoElegido muestroElegido;
	protected Integer tipoCalculo;

	public RiesgosTasar getRiesgosPeritacion() {
		return riesgosPeritacion;
	}

	public void setRiesgosPeritacion(RiesgosTasar value) {
		this.riesgosPeritacion = value;
	}

	public DatosPeritacion getDatosVariablesPeritacion() {
		return datosVariablesPeritacion;
	}

	public void setDatosVariablesPeritacion(DatosPeritacion value) {
		this.datosVariablesPeritacion = value;
	}

	public ResultadoPeritacion getResultadoPeritacion() {
		return resultadoPeritacion;
	}

	public void setResultadoPeritacion(ResultadoPeritacion value) {
		this.resultadoPeritacion = value;
	}

	public Integer getTipoMuestreo() {
		return tipoMuestreo;
	}

	public void setTipoMuestreo(Integer value) {
		this.tipoMuestreo = value;
	}

	public Peritos getPeritos() {
		return peritos;
	}

	public void setPeritos(Peritos value) {
		this.peritos = value;
	}

	public MuestreoElegido getMuestroElegido() {
		return muestroElegido;
	}

	public void setMuestroElegido(MuestreoElegido value) {
		this.muestroElegido = value;
	}

	public Integer getTipoCalculo() {
		return tipoCalculo;
	}

	public void setTipoCalculo(Integer value) {
		this.tipoCalculo = value;
	}

}
