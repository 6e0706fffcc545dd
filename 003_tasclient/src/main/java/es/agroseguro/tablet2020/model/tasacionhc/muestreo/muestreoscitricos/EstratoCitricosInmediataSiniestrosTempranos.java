/*
 * Records one element of the estrato list in MuestreoCitricosInmediataSiniestrosTempranos as an
 * anonymous JAXB type. It holds a name, tree and sample counts, and decimal kilos and tree
 * figures, each bound directly from its field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoCitricosInmediataSiniestrosTempranos {

	/**
	 * Nullable like every field here. A null value is left out when JAXB writes the XML.
	 */
	protected String nombreEstrato;
	protected Integer numeroArboles;
	protected Integer numeroMuestras;
	/**
	 * Set independently of the capacidadProductiva fields on the summary and visit-data classes.
	 * Nothing here copies one into another or checks one against another.
	 */
	protected BigDecimal capacidadProductiva;
	protected BigDecimal kilosEnArbolMedia;
	protected BigDecimal numeroArbolesMuestreadosMedia;
	/**
	 * Unlike numeroArbolesMuestreadosTotal, which is a whole Integer, this Total field is a
	 * BigDecimal and keeps fractional kilos.
	 */
	protected BigDecimal kilosEnArbolTotal;
	protected Integer numeroArbolesMuestreadosTotal;

	public String getNombreEstrato() {
		return nombreEstrato;
	}

	public void setNombreEstrato(String value) {
		this.nombreEstrato = value;
	}

	public Integer getNumeroArboles() {
		return numeroArboles;
	}

	public void setNumeroArboles(Integer value) {
		this.numeroArboles = value;
	}

	public Integer getNumeroMuestras() {
		return numeroMuestras;
	}

	public void setNumeroMuestras(Integer value) {
		this.numeroMuestras = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getKilosEnArbolMedia() {
		return kilosEnArbolMedia;
	}

	public void setKilosEnArbolMedia(BigDecimal value) {
		this.kilosEnArbolMedia = value;
	}

	public BigDecimal getNumeroArbolesMuestreadosMedia() {
		return numeroArbolesMuestreadosMedia;
	}

	public void setNumeroArbolesMuestreadosMedia(BigDecimal value) {
		this.numeroArbolesMuestreadosMedia = value;
	}

	public BigDecimal getKilosEnArbolTotal() {
		return kilosEnArbolTotal;
	}

	public void setKilosEnArbolTotal(BigDecimal value) {
		this.kilosEnArbolTotal = value;
	}

	public Integer getNumeroArbolesMuestreadosTotal() {
		return numeroArbolesMuestreadosTotal;
	}

	public void setNumeroArbolesMuestreadosTotal(Integer value) {
		this.numeroArbolesMuestreadosTotal = value;
	}

}
