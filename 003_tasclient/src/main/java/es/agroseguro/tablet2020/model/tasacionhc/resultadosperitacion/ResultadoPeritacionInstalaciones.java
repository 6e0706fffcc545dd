/*
 * Holds the result figures of one assessment as a JAXB-bound bean with an insured amount, an
 * insurable value and a free-text unit. pre and prf have only getters and are filled by JAXB field
 * access.
 */
package es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResultadoPeritacionInstalaciones {

	protected BigDecimal cantidadAsegurada;
	/**
	 * Kept apart from cantidadAsegurada, and either may be null on its own.
	 */
	protected BigDecimal valorAsegurable;
	protected String unidadMedida;
	protected Integer codReduccionPRE;
	protected Integer pre;
	protected Integer prf;

	public BigDecimal getCantidadAsegurada() {
		return cantidadAsegurada;
	}

	public void setCantidadAsegurada(BigDecimal value) {
		this.cantidadAsegurada = value;
	}

	public BigDecimal getValorAsegurable() {
		return valorAsegurable;
	}

	public void setValorAsegurable(BigDecimal value) {
		this.valorAsegurable = value;
	}

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String value) {
		this.unidadMedida = value;
	}

	public Integer getCodReduccionPRE() {
		return codReduccionPRE;
	}

	public void setCodReduccionPRE(Integer value) {
		this.codReduccionPRE = value;
	}

	/**
	 * No setter exists; only unmarshalling assigns pre and prf.
	 */
	public Integer getPre() {
		return pre;
	}

	public Integer getPrf() {
		return prf;
	}

}
