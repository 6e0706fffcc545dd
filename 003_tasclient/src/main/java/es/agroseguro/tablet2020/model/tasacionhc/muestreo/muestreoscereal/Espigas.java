/*
 * The espigas section of a cereal aforo. It holds four averaged values (espigas, granos per
 * espiga, peso 1000 granos, superficie muestra) plus the individual MuestraEspigas readings. The
 * averages are plain stored BigDecimals, and no code here recomputes them from muestras.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Espigas {

	/**
	 * numeroEspigasMedia is a BigDecimal while MuestraEspigas.numeroEspigas is an Integer, so an
	 * average with a fractional part fits here.
	 */
	protected BigDecimal numeroEspigasMedia;
	protected BigDecimal numeroGranosEspigaMedia;
	protected BigDecimal peso1000GranosMedia;
	protected BigDecimal superficieMuestraMedia;
	/**
	 * A nested wrapper, so the XML holds a muestras element containing repeated muestra elements.
	 */
	protected MuestrasEspigas muestras;

	public BigDecimal getNumeroEspigasMedia() {
		return numeroEspigasMedia;
	}

	public void setNumeroEspigasMedia(BigDecimal value) {
		this.numeroEspigasMedia = value;
	}

	public BigDecimal getNumeroGranosEspigaMedia() {
		return numeroGranosEspigaMedia;
	}

	public void setNumeroGranosEspigaMedia(BigDecimal value) {
		this.numeroGranosEspigaMedia = value;
	}

	public BigDecimal getPeso1000GranosMedia() {
		return peso1000GranosMedia;
	}

	public void setPeso1000GranosMedia(BigDecimal value) {
		this.peso1000GranosMedia = value;
	}

	public BigDecimal getSuperficieMuestraMedia() {
		return superficieMuestraMedia;
	}

	public void setSuperficieMuestraMedia(BigDecimal value) {
		this.superficieMuestraMedia = value;
	}

	public MuestrasEspigas getMuestras() {
		return muestras;
	}

	public void setMuestras(MuestrasEspigas value) {
		this.muestras = value;
	}

}
