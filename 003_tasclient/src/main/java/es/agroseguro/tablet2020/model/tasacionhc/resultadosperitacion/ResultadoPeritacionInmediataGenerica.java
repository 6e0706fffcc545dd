/*
 * Holds the result figures of one assessment as a JAXB-bound bean with amounts, a free-text unit
 * of measure and a reduction code. Field access lets unmarshalling fill pre and prf although they
 * have only getters.
 */
package es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResultadoPeritacionInmediataGenerica {

	protected BigDecimal capacidadProductiva;
	protected Integer codReduccionPRE;
	protected BigDecimal cantidadAsegurada;
	/**
	 * Not checked against any list of units; any string, or null, passes.
	 */
	protected String unidadMedida;
	protected Integer pre;
	protected Integer prf;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public Integer getCodReduccionPRE() {
		return codReduccionPRE;
	}

	public void setCodReduccionPRE(Integer value) {
		this.codReduccionPRE = value;
	}

	public BigDecimal getCantidadAsegurada() {
		return cantidadAsegurada;
	}

	public void setCantidadAsegurada(BigDecimal value) {
		this.cantidadAsegurada = value;
	}

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String value) {
		this.unidadMedida = value;
	}

	/**
	 * Read-only from Java; the value comes only from the XML.
	 */
	public Integer getPre() {
		return pre;
	}

	public Integer getPrf() {
		return prf;
	}

}
