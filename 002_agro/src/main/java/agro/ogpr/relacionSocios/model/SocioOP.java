/*
 * Describes one entry in a member list: personal data, total cultivated surface, forecast harvest
 * in kilograms, and the policy and colectivo identifiers. Setters store the given objects
 * directly, so those objects stay shared with the caller.
 */
package agro.ogpr.relacionSocios.model;

import agro.poliza.bean.DatosPersonales;
import agro.poliza.bean.IdentificadorColectivo;
import agro.poliza.bean.IdentificadorPoliza;

import java.io.Serializable;

public class SocioOP implements Serializable{

	private static final long serialVersionUID = 3961139881601531869L;

	private DatosPersonales datosPersonales;
	
	/**
	 * Both doubles default to 0.0, so an unset value can't be told apart from an explicit zero.
	 */
	private double superficieTotalCultivada;
	
	private double previsionKGCosecha;
	
	/**
	 * Both identifiers are null until set.
	 */
	private IdentificadorPoliza idPoliza;

	private IdentificadorColectivo idColectivo;

	public double getPrevisionKGCosecha() {
		return previsionKGCosecha;
	}

	public void setPrevisionKGCosecha(double previsionKGCosecha) {
		this.previsionKGCosecha = previsionKGCosecha;
	}

	public double getSuperficieTotalCultivada() {
		return superficieTotalCultivada;
	}

	public void setSuperficieTotalCultivada(double superficieTotalCultivada) {
		this.superficieTotalCultivada = superficieTotalCultivada;
	}

	public DatosPersonales getDatosPersonales() {
		return datosPersonales;
	}

	public void setDatosPersonales(DatosPersonales datosPersonales) {
		this.datosPersonales = datosPersonales;
	}

	public IdentificadorColectivo getIdColectivo() {
		return idColectivo;
	}

	public void setIdColectivo(IdentificadorColectivo idColectivo) {
		this.idColectivo = idColectivo;
	}

	public IdentificadorPoliza getIdPoliza() {
		return idPoliza;
	}

	public void setIdPoliza(IdentificadorPoliza idPoliza) {
		this.idPoliza = idPoliza;
	}
}
