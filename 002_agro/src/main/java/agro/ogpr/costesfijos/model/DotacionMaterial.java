/*
 * Holds one DotacionMaterial record as a serializable value object: an IdDotacionMaterial key plus
 * four mutable fields, read and written only through plain getters and setters with no validation
 * or derived values.
 */
package agro.ogpr.costesfijos.model;

import agro.ogpr.costesfijos.model.id.IdDotacionMaterial;

import java.io.Serializable;
import java.util.Date;

public class DotacionMaterial implements Serializable {

	/**
	 * Fixed stream version; Java serialization rejects saved instances whose class declares a
	 * different value, so keep it when making compatible field changes.
	 */
	private static final long serialVersionUID = 7950634442900716183L;

	private IdDotacionMaterial id;

	/**
	 * The 0 and 0.0 defaults here and below hold only after the no-argument constructor; the full
	 * constructor stores whatever it is given, null included.
	 */
	private Integer aniosVidaUtil = 0;

	private Date fechaInicioAmortizacion;

	private Double anualidadAmortizacion = 0.0;
	
	private String concepto;

	public DotacionMaterial() {
	}

	public DotacionMaterial(IdDotacionMaterial id, Integer aniosVidaUtil, Date fechaInicioAmortizacion,
			Double anualidadAmortizacion, String concepto) {
		this.id = id;
		this.aniosVidaUtil = aniosVidaUtil;
		this.fechaInicioAmortizacion = fechaInicioAmortizacion;
		this.anualidadAmortizacion = anualidadAmortizacion;
		this.concepto = concepto;
	}

	public Integer getAniosVidaUtil() {
		return aniosVidaUtil;
	}

	public void setAniosVidaUtil(Integer aniosVidaUtil) {
		this.aniosVidaUtil = aniosVidaUtil;
	}

	public Double getAnualidadAmortizacion() {
		return anualidadAmortizacion;
	}

	public void setAnualidadAmortizacion(Double anualidadAmortizacion) {
		this.anualidadAmortizacion = anualidadAmortizacion;
	}

	public Date getFechaInicioAmortizacion() {
		return fechaInicioAmortizacion;
	}

	public void setFechaInicioAmortizacion(Date fechaInicioAmortizacion) {
		this.fechaInicioAmortizacion = fechaInicioAmortizacion;
	}

	public IdDotacionMaterial getId() {
		return id;
	}

	public void setId(IdDotacionMaterial id) {
		this.id = id;
	}

	public String getConcepto() {
		return concepto;
	}

	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}

}
