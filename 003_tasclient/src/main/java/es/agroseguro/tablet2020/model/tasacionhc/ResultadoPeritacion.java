/*
 * Holds the outcome of one assessment in one of seven variant-specific result types, one field per
 * type. Nothing here enforces that only one is filled; readers test each getter for null to find
 * which variant the XML carried. JAXB fills the fields directly, and each setter replaces only its
 * own field.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitiva;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitivaCereales;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitivaGenerica;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediata;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediataGenerica;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediataPlatano;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInstalaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds all seven fields; each maps to an optional element named after its field, for
 * example resultadoPeritacionInstalaciones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResultadoPeritacion {

	/**
	 * Each field starts null and stays null unless its element appears in the XML or its setter is
	 * called; setting one variant does not clear the others.
	 */
	protected ResultadoPeritacionDefinitivaCereales resultadoPeritacionDefinitivaCereales;
	protected ResultadoPeritacionDefinitiva resultadoPeritacionDefinitiva;
	protected ResultadoPeritacionInmediataGenerica resultadoPeritacionInmediataGenerica;
	protected ResultadoPeritacionInmediata resultadoPeritacionInmediata;
	protected ResultadoPeritacionDefinitivaGenerica resultadoPeritacionDefinitivaGenerica;
	protected ResultadoPeritacionInstalaciones resultadoPeritacionInstalaciones;
	protected ResultadoPeritacionInmediataPlatano resultadoPeritacionInmediataPlatano;

	/**
	 * Returns null when the XML carried a different variant; check before dereferencing.
	 */
	public ResultadoPeritacionDefinitivaCereales getResultadoPeritacionDefinitivaCereales() {
		return resultadoPeritacionDefinitivaCereales;
	}

	public void setResultadoPeritacionDefinitivaCereales(ResultadoPeritacionDefinitivaCereales value) {
		this.resultadoPeritacionDefinitivaCereales = value;
	}

	public ResultadoPeritacionDefinitiva getResultadoPeritacionDefinitiva() {
		return resultadoPeritacionDefinitiva;
	}

	/**
	 * Replaces only this variant's result; to switch variants, set the old field to null as well,
	 * or both are marshalled.
	 */
	public void setResultadoPeritacionDefinitiva(ResultadoPeritacionDefinitiva value) {
		this.resultadoPeritacionDefinitiva = value;
	}

	public ResultadoPeritacionInmediataGenerica getResultadoPeritacionInmediataGenerica() {
		return resultadoPeritacionInmediataGenerica;
	}

	public void setResultadoPeritacionInmediataGenerica(ResultadoPeritacionInmediataGenerica value) {
		this.resultadoPeritacionInmediataGenerica = value;
	}

	public ResultadoPeritacionInmediata getResultadoPeritacionInmediata() {
		return resultadoPeritacionInmediata;
	}

	public void setResultadoPeritacionInmediata(ResultadoPeritacionInmediata value) {
		this.resultadoPeritacionInmediata = value;
	}

	public ResultadoPeritacionDefinitivaGenerica getResultadoPeritacionDefinitivaGenerica() {
		return resultadoPeritacionDefinitivaGenerica;
	}

	public void setResultadoPeritacionDefinitivaGenerica(ResultadoPeritacionDefinitivaGenerica value) {
		this.resultadoPeritacionDefinitivaGenerica = value;
	}

	public ResultadoPeritacionInstalaciones getResultadoPeritacionInstalaciones() {
		return resultadoPeritacionInstalaciones;
	}

	public void setResultadoPeritacionInstalaciones(ResultadoPeritacionInstalaciones value) {
		this.resultadoPeritacionInstalaciones = value;
	}

	public ResultadoPeritacionInmediataPlatano getResultadoPeritacionInmediataPlatano() {
		return resultadoPeritacionInmediataPlatano;
	}

	public void setResultadoPeritacionInmediataPlatano(ResultadoPeritacionInmediataPlatano value) {
		this.resultadoPeritacionInmediataPlatano = value;
	}

}
