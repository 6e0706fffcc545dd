/*
 * Holds one PrestamoMaterial record as a serializable value object: an IdPrestamoMaterial key,
 * numeric, date and text fields, each exposed through an unvalidated getter and setter. No field
 * is computed from another here, so saldoDeuda and anualidadInteres stay whatever the caller sets.
 */
package agro.ogpr.costesfijos.model;

import agro.ogpr.costesfijos.model.id.IdPrestamoMaterial;

import java.io.Serializable;
import java.util.Date;

public class PrestamoMaterial implements Serializable {

	private static final long serialVersionUID = -892228932612794067L;

	private IdPrestamoMaterial id;
	
	/**
	 * Numeric fields start at zero rather than null, so unboxing them right after new
	 * PrestamoMaterial() yields 0 instead of a NullPointerException.
	 */
	private Double importePrestamo = 0.0;
	private Integer aniosAmortizacion = 0;
	private Double tipoInteres = 0.0;
	/**
	 * May be null; neither constructor gives it a default.
	 */
	private Date fecha1Amortizacion;
	private Double saldoDeuda = 0.0;
	private Double anualidadInteres = 0.0;
	private String finalidadPrestamo;

	public PrestamoMaterial() {
	}

	/**
	 * Sets seven fields but not finalidadPrestamo, which stays null until setFinalidadPrestamo is
	 * called; null arguments overwrite the zero defaults.
	 */
	public PrestamoMaterial(IdPrestamoMaterial id, Double importePrestamo, Integer aniosAmortizacion,
			Double tipoInteres, Date fecha1Amortizacion, Double saldoDeuda, Double anualidadInteres) {
		this.id = id;
		this.importePrestamo = importePrestamo;
		this.aniosAmortizacion = aniosAmortizacion;
		this.tipoInteres = tipoInteres;
		this.fecha1Amortizacion = fecha1Amortizacion;
		this.saldoDeuda = saldoDeuda;
		this.anualidadInteres = anualidadInteres;
	}

	public Integer getAniosAmortizacion() {
		return aniosAmortizacion;
	}

	public void setAniosAmortizacion(Integer aniosAmortizacion) {
		this.aniosAmortizacion = aniosAmortizacion;
	}

	public Double getAnualidadInteres() {
		return anualidadInteres;
	}

	public void setAnualidadInteres(Double anualidadInteres) {
		this.anualidadInteres = anualidadInteres;
	}

	public Date getFecha1Amortizacion() {
		return fecha1Amortizacion;
	}

	public void setFecha1Amortizacion(Date fecha1Amortizacion) {
		this.fecha1Amortizacion = fecha1Amortizacion;
	}

	public Double getImportePrestamo() {
		return importePrestamo;
	}

	public void setImportePrestamo(Double importePrestamo) {
		this.importePrestamo = importePrestamo;
	}

	public Double getSaldoDeuda() {
		return saldoDeuda;
	}

	public void setSaldoDeuda(Double saldoDeuda) {
		this.saldoDeuda = saldoDeuda;
	}

	public Double getTipoInteres() {
		return tipoInteres;
	}

	public void setTipoInteres(Double tipoInteres) {
		this.tipoInteres = tipoInteres;
	}

	public IdPrestamoMaterial getId() {
		return id;
	}

	public void setId(IdPrestamoMaterial id) {
		this.id = id;
	}

	public String getFinalidadPrestamo() {
		return finalidadPrestamo;
	}

	public void setFinalidadPrestamo(String finalidad) {
		this.finalidadPrestamo = finalidad;
	}

}
