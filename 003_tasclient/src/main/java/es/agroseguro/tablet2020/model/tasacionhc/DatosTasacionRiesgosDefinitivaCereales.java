/*
 * Carries the values of one definitive variant for JAXB field binding. Whole counts are Integer,
 * decimal values are BigDecimal, and codes and state are String. Several members come in
 * Cantidad/Calidad pairs that are stored independently, so nothing keeps a pair consistent with
 * each other or with danio. No method derives any value; each holds exactly what was set or
 * unmarshalled.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosTasacionRiesgosDefinitivaCereales {

	protected Integer produccionAfectada;
	protected BigDecimal danio;
	protected Integer datosControl;
	protected BigDecimal superficieAfectada;
	protected BigDecimal importeCD;
	/**
	 * codCompensacionDecuccion and estadoTasacion are free text with no allowed values enforced.
	 * Field names are the XML element names, so this one must keep its exact spelling to keep
	 * matching the same element.
	 */
	protected String codCompensacionDecuccion;
	protected String estadoTasacion;
	protected Integer kilosPerdidosCantidad;
	protected Integer kilosPerdidosCalidad;
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCalidad;
	protected BigDecimal limiteMaxPerdidas;

	public Integer getProduccionAfectada() {
		return produccionAfectada;
	}

	public void setProduccionAfectada(Integer value) {
		this.produccionAfectada = value;
	}

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public Integer getDatosControl() {
		return datosControl;
	}

	public void setDatosControl(Integer value) {
		this.datosControl = value;
	}

	public BigDecimal getSuperficieAfectada() {
		return superficieAfectada;
	}

	public void setSuperficieAfectada(BigDecimal value) {
		this.superficieAfectada = value;
	}

	public BigDecimal getImporteCD() {
		return importeCD;
	}

	public void setImporteCD(BigDecimal value) {
		this.importeCD = value;
	}

	public String getCodCompensacionDecuccion() {
		return codCompensacionDecuccion;
	}

	public void setCodCompensacionDecuccion(String value) {
		this.codCompensacionDecuccion = value;
	}

	public String getEstadoTasacion() {
		return estadoTasacion;
	}

	public void setEstadoTasacion(String value) {
		this.estadoTasacion = value;
	}

	public Integer getKilosPerdidosCantidad() {
		return kilosPerdidosCantidad;
	}

	public void setKilosPerdidosCantidad(Integer value) {
		this.kilosPerdidosCantidad = value;
	}

	public Integer getKilosPerdidosCalidad() {
		return kilosPerdidosCalidad;
	}

	public void setKilosPerdidosCalidad(Integer value) {
		this.kilosPerdidosCalidad = value;
	}

	/**
	 * danioCantidad, danioCalidad and limiteMaxPerdidas have getters only here. With FIELD access,
	 * JAXB still sets them from incoming XML and writes them out, whatever the Java accessors
	 * offer.
	 */
	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public BigDecimal getLimiteMaxPerdidas() {
		return limiteMaxPerdidas;
	}

}
