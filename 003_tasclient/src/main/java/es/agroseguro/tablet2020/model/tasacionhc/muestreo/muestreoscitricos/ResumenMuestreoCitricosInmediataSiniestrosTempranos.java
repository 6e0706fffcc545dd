/*
 * Holds the summary of MuestreoCitricosInmediataSiniestrosTempranos as an anonymous JAXB type. It
 * contains a nested datosVisitasAnteriores object, afeccion, kilos and capacity figures, a sample
 * count and a SiNo value. Fields bind directly and are stored as given; none is computed from
 * another here.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoCitricosInmediataSiniestrosTempranos {

	protected DatosVisitasAnterioresCitricosInmediataSiniestrosTempranos datosVisitasAnteriores;
	/**
	 * Stored as an Integer, so it holds whole values only, while capacidadProductiva below is a
	 * BigDecimal. A caller copying one into the other must round or convert explicitly.
	 */
	protected Integer capacidadProductivaPerito;
	protected BigDecimal afeccionEnArbol;
	/**
	 * The XML element name follows this field name exactly as spelled. Renaming the field
	 * therefore changes the element that JAXB reads and writes.
	 */
	protected BigDecimal pordentajeAfeccionEnArbol;
	protected BigDecimal afeccionEnFruto;
	/**
	 * A BigDecimal like the afeccion fields around it, with no limit on its range.
	 */
	protected BigDecimal existeDanioCantidad;
	protected BigDecimal kilosPorArbol;
	protected BigDecimal mediaArbolesMuestreados;
	protected BigDecimal capacidadProductiva;
	protected Integer numeroMuestras;
	/**
	 * The same kind of value is also stored in datosVisitasAnteriores. The two are set separately
	 * and may differ.
	 */
	protected SiNo extensionGarantias;

	public DatosVisitasAnterioresCitricosInmediataSiniestrosTempranos getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnterioresCitricosInmediataSiniestrosTempranos value) {
		this.datosVisitasAnteriores = value;
	}

	public Integer getCapacidadProductivaPerito() {
		return capacidadProductivaPerito;
	}

	public void setCapacidadProductivaPerito(Integer value) {
		this.capacidadProductivaPerito = value;
	}

	public BigDecimal getAfeccionEnArbol() {
		return afeccionEnArbol;
	}

	public void setAfeccionEnArbol(BigDecimal value) {
		this.afeccionEnArbol = value;
	}

	public BigDecimal getPordentajeAfeccionEnArbol() {
		return pordentajeAfeccionEnArbol;
	}

	public void setPordentajeAfeccionEnArbol(BigDecimal value) {
		this.pordentajeAfeccionEnArbol = value;
	}

	public BigDecimal getAfeccionEnFruto() {
		return afeccionEnFruto;
	}

	public void setAfeccionEnFruto(BigDecimal value) {
		this.afeccionEnFruto = value;
	}

	public BigDecimal getExisteDanioCantidad() {
		return existeDanioCantidad;
	}

	public void setExisteDanioCantidad(BigDecimal value) {
		this.existeDanioCantidad = value;
	}

	public BigDecimal getKilosPorArbol() {
		return kilosPorArbol;
	}

	public void setKilosPorArbol(BigDecimal value) {
		this.kilosPorArbol = value;
	}

	public BigDecimal getMediaArbolesMuestreados() {
		return mediaArbolesMuestreados;
	}

	public void setMediaArbolesMuestreados(BigDecimal value) {
		this.mediaArbolesMuestreados = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public Integer getNumeroMuestras() {
		return numeroMuestras;
	}

	public void setNumeroMuestras(Integer value) {
		this.numeroMuestras = value;
	}

	public SiNo getExtensionGarantias() {
		return extensionGarantias;
	}

	public void setExtensionGarantias(SiNo value) {
		this.extensionGarantias = value;
	}

}
