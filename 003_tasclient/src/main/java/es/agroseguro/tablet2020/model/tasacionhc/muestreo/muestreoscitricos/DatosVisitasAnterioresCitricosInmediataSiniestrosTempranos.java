/*
 * Holds the datosVisitasAnteriores values of ResumenMuestreoCitricosInmediataSiniestrosTempranos,
 * a SiNo value and a decimal, as an anonymous JAXB type bound through its fields.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnterioresCitricosInmediataSiniestrosTempranos {

	/**
	 * The summary class also has an extensionGarantias field of its own. Nothing links the two
	 * copies, so each must be set separately.
	 */
	protected SiNo extensionGarantias;
	protected BigDecimal capacidadProductiva;

	public SiNo getExtensionGarantias() {
		return extensionGarantias;
	}

	public void setExtensionGarantias(SiNo value) {
		this.extensionGarantias = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

}
