/*
 * Holds the averaged cosechadora values (anchura, longitud, produccion obtenida) alongside the
 * individual MuestraCosechadora readings in a MuestrasCosechadora wrapper. The averages are stored
 * as given and nothing here computes them from the samples. They can disagree if one side is
 * edited without the other.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Cosechadora {

	protected BigDecimal anchuraCorteMedia;
	protected BigDecimal longitudCorteMedia;
	protected BigDecimal produccionObtenidaMedia;
	/**
	 * A wrapper rather than a bare list, so the XML nests the repeated muestra elements inside a
	 * single muestras element.
	 */
	protected MuestrasCosechadora muestras;

	public BigDecimal getAnchuraCorteMedia() {
		return anchuraCorteMedia;
	}

	public void setAnchuraCorteMedia(BigDecimal value) {
		this.anchuraCorteMedia = value;
	}

	public BigDecimal getLongitudCorteMedia() {
		return longitudCorteMedia;
	}

	public void setLongitudCorteMedia(BigDecimal value) {
		this.longitudCorteMedia = value;
	}

	public BigDecimal getProduccionObtenidaMedia() {
		return produccionObtenidaMedia;
	}

	public void setProduccionObtenidaMedia(BigDecimal value) {
		this.produccionObtenidaMedia = value;
	}

	public MuestrasCosechadora getMuestras() {
		return muestras;
	}

	public void setMuestras(MuestrasCosechadora value) {
		this.muestras = value;
	}

}
