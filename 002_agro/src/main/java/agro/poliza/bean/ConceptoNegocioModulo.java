/*
 * Extends ConceptoModulo with what a module concept needs for display and choice: grid position,
 * linkage, value type, election level, observations, descriptions, enabled state, maps of
 * available values and linked risks. Most String fields start as the empty string, so their
 * getters return "" rather than null until set otherwise. valorCondicionado and all three
 * collections start null. Accessors store and return references directly, so maps and lists are
 * shared with callers.
 */
package agro.poliza.bean;

import agro.scoi.diccionario.bean.ValorDisponibleCondicionado;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ConceptoNegocioModulo extends ConceptoModulo {

	private static final long serialVersionUID = 3270617133624922254L;

	/**
	 * fila and columna default to 0 when never set.
	 */
	private int fila;

	private int columna;

	private String vinculado = "";

	private String tipoValor = "";

	private String nivelEleccion = "";

	/**
	 * Unlike the other Strings, this one starts null.
	 */
	private String valorCondicionado;

	private String observaciones = "";

	private String valorDescriptivo = "";
	
	/**
	 * It has no access modifier, so any class in agro.poliza.bean can read or replace it directly
	 * without the setter.
	 */
	LinkedHashMap<String, ValorDisponibleCondicionado> valoresDisponiblesCondicionado;
	
	/**
	 * Declared as ArrayList, so the setter needs that concrete type rather than any List.
	 */
	private ArrayList<RiesgoConceptoNegocioModulo> riesgosConceptoNegocioModulo;	
	
	/**
	 * A LinkedHashMap keeps values in insertion order when iterated, as
	 * valoresDisponiblesCondicionado does; null until set.
	 */
	private LinkedHashMap<String, ValorDisponibleCondicionado> valoresModulo;
	
	private String labelDesabilitado = "";
	
	/**
	 * For an unset instance this defaults to false, and labelDesabilitado defaults to "".
	 */
	private boolean comboDesabilitado = false;

	public int getColumna() {
		return columna;
	}

	public void setColumna(int columna) {
		this.columna = columna;
	}

	public int getFila() {
		return fila;
	}

	public void setFila(int fila) {
		this.fila = fila;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getVinculado() {
		return vinculado;
	}
	
	public void setVinculado(String vinculado) {
		this.vinculado = vinculado;
	}

	public LinkedHashMap<String, ValorDisponibleCondicionado> getValoresDisponiblesCondicionado() {
		return valoresDisponiblesCondicionado;
	}

	public void setValoresDisponiblesCondicionado(
			LinkedHashMap<String, ValorDisponibleCondicionado> valoresDisponiblesCondicionado) {
		this.valoresDisponiblesCondicionado = valoresDisponiblesCondicionado;
	}

	public LinkedHashMap<String, ValorDisponibleCondicionado> getValoresModulo() {
		return valoresModulo;
	}

	public void setValoresModulo(
			LinkedHashMap<String, ValorDisponibleCondicionado> valoresModulo) {
		this.valoresModulo = valoresModulo;
	}

	public String getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(String tipoValor) {
		this.tipoValor = tipoValor;
	}

	public String getValorDescriptivo() {
		return valorDescriptivo;
	}

	public void setValorDescriptivo(String valorDescriptivo) {
		this.valorDescriptivo = valorDescriptivo;
	}

	public String getValorCondicionado() {
		return valorCondicionado;
	}

	public void setValorCondicionado(String valorCondicionado) {
		this.valorCondicionado = valorCondicionado;
	}

	public String getNivelEleccion() {
		return nivelEleccion;
	}

	public void setNivelEleccion(String nivelEleccion) {
		this.nivelEleccion = nivelEleccion;
	}

	public String getLabelDesabilitado() {
		return labelDesabilitado;
	}

	public void setLabelDesabilitado(String labelDesabilitado) {
		this.labelDesabilitado = labelDesabilitado;
	}

	public boolean isComboDesabilitado() {
		return comboDesabilitado;
	}

	public void setComboDesabilitado(boolean comboDesabilitado) {
		this.comboDesabilitado = comboDesabilitado;
	}

	public ArrayList<RiesgoConceptoNegocioModulo> getRiesgosConceptoNegocioModulo() {
		return riesgosConceptoNegocioModulo;
	}

	public void setRiesgosConceptoNegocioModulo(
			ArrayList<RiesgoConceptoNegocioModulo> riesgosConceptoNegocioModulo) {
		this.riesgosConceptoNegocioModulo = riesgosConceptoNegocioModulo;
	}
}
