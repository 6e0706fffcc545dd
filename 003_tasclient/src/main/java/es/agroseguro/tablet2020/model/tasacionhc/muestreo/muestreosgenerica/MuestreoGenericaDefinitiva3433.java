/*
 * Carries seven results of a sampling: an Integer affected production, BigDecimal quantity and
 * quality damage, the matching lost kilograms as Integer, plus pre and prf. Each is a plain
 * get/set pair bound to XML by JAXB field access, and none is computed from another here.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoGenericaDefinitiva3433 {

	protected Integer produccionAfectada;
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCalidad;
	/**
	 * Both kilogram fields are Integer and hold whole kilograms only, so a caller with a
	 * BigDecimal must convert it before calling the setter; intValue() truncates 12.7 to 12.
	 */
	protected Integer kgPerdidosCantidad;
	protected Integer kgPerdidosCalidad;
	protected Integer pre;
	protected Integer prf;

	public Integer getProduccionAfectada() {
		return produccionAfectada;
	}

	public void setProduccionAfectada(Integer value) {
		this.produccionAfectada = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public Integer getKgPerdidosCantidad() {
		return kgPerdidosCantidad;
	}

	public void setKgPerdidosCantidad(Integer value) {
		this.kgPerdidosCantidad = value;
	}

	public Integer getKgPerdidosCalidad() {
		return kgPerdidosCalidad;
	}

	public void setKgPerdidosCalidad(Integer value) {
		this.kgPerdidosCalidad = value;
	}

	public Integer getPre() {
		return pre;
	}

	public void setPre(Integer value) {
		this.pre = value;
	}

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
	}

}
