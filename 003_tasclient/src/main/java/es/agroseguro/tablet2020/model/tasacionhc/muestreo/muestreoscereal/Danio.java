/*
 * One damage entry for a cereal estrato, collected in Danios2037. It pairs calculated values with
 * perito values (danio and pra), and holds a riesgo code, totals over its MuestraDanio samples and
 * the samples themselves. Totals and calculated values are stored, not derived here. Updating
 * muestras does not refresh numeroEspigasTotal or sumaAfeccionesTotal.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Danio {

	/**
	 * danioCalculado and danioPerito are kept side by side, and this class does not choose between
	 * them.
	 */
	protected BigDecimal danioCalculado;
	protected BigDecimal danioPerito;
	/**
	 * Integer rather than int, so an absent total stays null instead of reading as 0.
	 */
	protected Integer numeroEspigasTotal;
	protected BigDecimal praCalculada;
	protected BigDecimal praPerito;
	protected String riesgo;
	protected BigDecimal sumaAfeccionesTotal;
	protected MuestrasDanio muestras;

	public BigDecimal getDanioCalculado() {
		return danioCalculado;
	}

	public void setDanioCalculado(BigDecimal value) {
		this.danioCalculado = value;
	}

	public BigDecimal getDanioPerito() {
		return danioPerito;
	}

	public void setDanioPerito(BigDecimal value) {
		this.danioPerito = value;
	}

	public Integer getNumeroEspigasTotal() {
		return numeroEspigasTotal;
	}

	public void setNumeroEspigasTotal(Integer value) {
		this.numeroEspigasTotal = value;
	}

	public BigDecimal getPraCalculada() {
		return praCalculada;
	}

	public void setPraCalculada(BigDecimal value) {
		this.praCalculada = value;
	}

	public BigDecimal getPraPerito() {
		return praPerito;
	}

	public void setPraPerito(BigDecimal value) {
		this.praPerito = value;
	}

	public String getRiesgo() {
		return riesgo;
	}

	public void setRiesgo(String value) {
		this.riesgo = value;
	}

	public BigDecimal getSumaAfeccionesTotal() {
		return sumaAfeccionesTotal;
	}

	public void setSumaAfeccionesTotal(BigDecimal value) {
		this.sumaAfeccionesTotal = value;
	}

	public MuestrasDanio getMuestras() {
		return muestras;
	}

	public void setMuestras(MuestrasDanio value) {
		this.muestras = value;
	}

}
