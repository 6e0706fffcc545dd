/*
 * Holds the result figures of one assessment as a JAXB-bound bean, with the same kind of fields as
 * the definitive result minus the complementary amount. Absent elements leave their field null.
 */
package es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResultadoPeritacionDefinitivaCereales {

	protected Integer kilosPerdidos;
	protected Integer codReduccionPRE;
	protected Integer pre;
	protected Integer prf;
	protected BigDecimal cantidadAsegurada;
	/**
	 * Has only a getter; the value comes in through JAXB field access during unmarshalling.
	 */
	protected BigDecimal capacidadProductiva;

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

	public BigDecimal getCantidadAsegurada() {
		return cantidadAsegurada;
	}

	public void setCantidadAsegurada(BigDecimal value) {
		this.cantidadAsegurada = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

}
