/*
 * Holds the result figures of one assessment as a JAXB-bound bean with lost kilos, two production
 * values and a reduction code. Field access lets unmarshalling fill pre and prf, which have only
 * getters.
 */
package es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResultadoPeritacionInmediataPlatano {

	protected Integer kilosPerdidos;
	protected Integer codReduccionPRE;
	/**
	 * produccionPotencial is BigDecimal and keeps fractions, while produccionExtension is a whole
	 * Integer.
	 */
	protected BigDecimal produccionPotencial;
	protected Integer produccionExtension;
	protected Integer pre;
	protected Integer prf;

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public Integer getCodReduccionPRE() {
		return codReduccionPRE;
	}

	public void setCodReduccionPRE(Integer value) {
		this.codReduccionPRE = value;
	}

	public BigDecimal getProduccionPotencial() {
		return produccionPotencial;
	}

	public void setProduccionPotencial(BigDecimal value) {
		this.produccionPotencial = value;
	}

	public Integer getProduccionExtension() {
		return produccionExtension;
	}

	public void setProduccionExtension(Integer value) {
		this.produccionExtension = value;
	}

	/**
	 * Read-only from Java; set only when the XML is unmarshalled.
	 */
	public Integer getPre() {
		return pre;
	}

	public Integer getPrf() {
		return prf;
	}

}
