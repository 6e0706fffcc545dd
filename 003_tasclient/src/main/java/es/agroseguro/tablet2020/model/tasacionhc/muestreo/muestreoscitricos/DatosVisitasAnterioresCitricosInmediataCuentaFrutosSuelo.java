/*
 * Holds the datosVisitasAnteriores values of ResumenMuestreoCitricosInmediataCuentaFrutosSuelo as
 * an anonymous JAXB type: one decimal, two whole-number counts and a SiNo value, each bound
 * through its field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnterioresCitricosInmediataCuentaFrutosSuelo {

	protected BigDecimal capacidadProductiva;
	/**
	 * These counts are Integer and stay null until set. A null field is left out when JAXB writes
	 * the XML, so readers must not assume zero.
	 */
	protected Integer numeroFrutosSueloRiesgoA;
	protected Integer numeroFrutosSueloRiesgoB;
	protected SiNo extensionGarantias;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public Integer getNumeroFrutosSueloRiesgoA() {
		return numeroFrutosSueloRiesgoA;
	}

	public void setNumeroFrutosSueloRiesgoA(Integer value) {
		this.numeroFrutosSueloRiesgoA = value;
	}

	public Integer getNumeroFrutosSueloRiesgoB() {
		return numeroFrutosSueloRiesgoB;
	}

	public void setNumeroFrutosSueloRiesgoB(Integer value) {
		this.numeroFrutosSueloRiesgoB = value;
	}

	public SiNo getExtensionGarantias() {
		return extensionGarantias;
	}

	public void setExtensionGarantias(SiNo value) {
		this.extensionGarantias = value;
	}

}
