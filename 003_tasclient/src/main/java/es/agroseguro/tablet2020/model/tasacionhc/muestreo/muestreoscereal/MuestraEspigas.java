/*
 * One espigas sample reading, collected in MuestrasEspigas. It holds counts as Integer
 * (numeroEspigas, numeroGranosEspiga) and measurements as BigDecimal (peso1000Granos,
 * superficieMuestra).
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestraEspigas {

	/**
	 * Counts are boxed Integers, so a missing element gives null rather than 0. The averages in
	 * Espigas use BigDecimal for the same quantities.
	 */
	protected Integer numeroEspigas;
	protected Integer numeroGranosEspiga;
	/**
	 * peso1000Granos is stored as read; no unit conversion happens here.
	 */
	protected BigDecimal peso1000Granos;
	protected BigDecimal superficieMuestra;

	public Integer getNumeroEspigas() {
		return numeroEspigas;
	}

	public void setNumeroEspigas(Integer value) {
		this.numeroEspigas = value;
	}

	public Integer getNumeroGranosEspiga() {
		return numeroGranosEspiga;
	}

	public void setNumeroGranosEspiga(Integer value) {
		this.numeroGranosEspiga = value;
	}

	public BigDecimal getPeso1000Granos() {
		return peso1000Granos;
	}

	public void setPeso1000Granos(BigDecimal value) {
		this.peso1000Granos = value;
	}

	public BigDecimal getSuperficieMuestra() {
		return superficieMuestra;
	}

	public void setSuperficieMuestra(BigDecimal value) {
		this.superficieMuestra = value;
	}

}
