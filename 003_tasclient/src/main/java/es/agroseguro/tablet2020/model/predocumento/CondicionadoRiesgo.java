/*
 * Holds the terms attached to one risk: codigoRiesgo and descriptivoRiesgo text, tipoRiesgo and
 * tipoDanios integers, and a set of BigDecimal values plus one Date. JAXB reads and writes the
 * fields directly, and the accessors neither check nor convert.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CondicionadoRiesgo {

	protected String codigoRiesgo;
	/**
	 * This is the only Date among the f-prefixed fields. fInicioGarantiasPrincipal,
	 * fInicioGarantiasComplementaria and fFinGarantiasPrincipal are BigDecimal, so the four cannot
	 * be compared or copied into one another directly.
	 */
	protected Date fFinGarantiasComplementaria;
	protected String descriptivoRiesgo;
	protected Integer tipoRiesgo;
	/**
	 * Under field access, JAXB takes the element name from the field name, so the XML element is
	 * pMinIndemnizable and likewise for the others. The getters carry a capital letter, as in
	 * getPMinIndemnizable.
	 */
	protected BigDecimal pMinIndemnizable;
	protected BigDecimal tFranquicia;
	protected BigDecimal pFranquicia;
	protected BigDecimal fInicioGarantiasPrincipal;
	protected BigDecimal fInicioGarantiasComplementaria;
	protected BigDecimal fFinGarantiasPrincipal;
	protected BigDecimal pLimiteDanios;
	protected BigDecimal pMinAcumulable;
	protected Integer tipoDanios;

	public String getCodigoRiesgo() {
		return codigoRiesgo;
	}

	public void setCodigoRiesgo(String value) {
		this.codigoRiesgo = value;
	}

	public Date getFFinGarantiasComplementaria() {
		return fFinGarantiasComplementaria;
	}

	public void setFFinGarantiasComplementaria(Date value) {
		this.fFinGarantiasComplementaria = value;
	}

	public String getDescriptivoRiesgo() {
		return descriptivoRiesgo;
	}

	public void setDescriptivoRiesgo(String value) {
		this.descriptivoRiesgo = value;
	}

	public Integer getTipoRiesgo() {
		return tipoRiesgo;
	}

	public void setTipoRiesgo(Integer value) {
		this.tipoRiesgo = value;
	}

	public BigDecimal getPMinIndemnizable() {
		return pMinIndemnizable;
	}

	public void setPMinIndemnizable(BigDecimal value) {
		this.pMinIndemnizable = value;
	}

	public BigDecimal getTFranquicia() {
		return tFranquicia;
	}

	public void setTFranquicia(BigDecimal value) {
		this.tFranquicia = value;
	}

	public BigDecimal getPFranquicia() {
		return pFranquicia;
	}

	public void setPFranquicia(BigDecimal value) {
		this.pFranquicia = value;
	}

	/**
	 * Returns the stored BigDecimal. BigDecimal is immutable, so callers cannot alter this
	 * object's value through it.
	 */
	public BigDecimal getFInicioGarantiasPrincipal() {
		return fInicioGarantiasPrincipal;
	}

	public void setFInicioGarantiasPrincipal(BigDecimal value) {
		this.fInicioGarantiasPrincipal = value;
	}

	public BigDecimal getFInicioGarantiasComplementaria() {
		return fInicioGarantiasComplementaria;
	}

	public void setFInicioGarantiasComplementaria(BigDecimal value) {
		this.fInicioGarantiasComplementaria = value;
	}

	public BigDecimal getFFinGarantiasPrincipal() {
		return fFinGarantiasPrincipal;
	}

	public void setFFinGarantiasPrincipal(BigDecimal value) {
		this.fFinGarantiasPrincipal = value;
	}

	public BigDecimal getPLimiteDanios() {
		return pLimiteDanios;
	}

	public void setPLimiteDanios(BigDecimal value) {
		this.pLimiteDanios = value;
	}

	public BigDecimal getPMinAcumulable() {
		return pMinAcumulable;
	}

	public void setPMinAcumulable(BigDecimal value) {
		this.pMinAcumulable = value;
	}

	public Integer getTipoDanios() {
		return tipoDanios;
	}

	public void setTipoDanios(Integer value) {
		this.tipoDanios = value;
	}

}
