/*
 * One production sample of nine nullable BigDecimal values, bound to XML by field name and
 * collected in the muestrasProduccion list of Estrato4625. Measured values and their calculated
 * counterparts sit side by side, but this class derives nothing: superficieBaseCalculada and
 * kilosOlivoCalculado change only when a caller sets them.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestraProduccion {

	/**
	 * The two diameters are stored separately and no superficieBase is computed from them, so
	 * setting diametro1 to 2.0 and diametro2 to 3.0 leaves superficieBase as it was.
	 */
	protected BigDecimal diametro1;
	protected BigDecimal diametro2;
	protected BigDecimal superficieBase;
	protected BigDecimal indiceProductivo;
	protected BigDecimal kilosOlivo;
	protected BigDecimal frutosSuelo;
	protected BigDecimal kilosSuelo;
	/**
	 * Independent of superficieBase. Comparing a measured and a calculated BigDecimal with
	 * equals() also compares scale, so 1.5 and 1.50 differ under equals() but are equal under
	 * compareTo.
	 */
	protected BigDecimal superficieBaseCalculada;
	protected BigDecimal kilosOlivoCalculado;

	public BigDecimal getDiametro1() {
		return diametro1;
	}

	public void setDiametro1(BigDecimal value) {
		this.diametro1 = value;
	}

	public BigDecimal getDiametro2() {
		return diametro2;
	}

	public void setDiametro2(BigDecimal value) {
		this.diametro2 = value;
	}

	public BigDecimal getSuperficieBase() {
		return superficieBase;
	}

	public void setSuperficieBase(BigDecimal value) {
		this.superficieBase = value;
	}

	public BigDecimal getIndiceProductivo() {
		return indiceProductivo;
	}

	public void setIndiceProductivo(BigDecimal value) {
		this.indiceProductivo = value;
	}

	public BigDecimal getKilosOlivo() {
		return kilosOlivo;
	}

	public void setKilosOlivo(BigDecimal value) {
		this.kilosOlivo = value;
	}

	public BigDecimal getFrutosSuelo() {
		return frutosSuelo;
	}

	public void setFrutosSuelo(BigDecimal value) {
		this.frutosSuelo = value;
	}

	public BigDecimal getKilosSuelo() {
		return kilosSuelo;
	}

	public void setKilosSuelo(BigDecimal value) {
		this.kilosSuelo = value;
	}

	public BigDecimal getSuperficieBaseCalculada() {
		return superficieBaseCalculada;
	}

	public void setSuperficieBaseCalculada(BigDecimal value) {
		this.superficieBaseCalculada = value;
	}

	public BigDecimal getKilosOlivoCalculado() {
		return kilosOlivoCalculado;
	}

	public void setKilosOlivoCalculado(BigDecimal value) {
		this.kilosOlivoCalculado = value;
	}

}
