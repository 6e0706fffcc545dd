/*
 * Carries one named stratum's inputs and results as a JAXB bean for
 * MuestreoFrutaInmediataHeladaHueso's estrato list. It holds trunk and branch measurements, organ
 * totals, fruit-per-branch figures, a per-square-centimetre fruit count and a mean fruit weight.
 * Every value is a nullable wrapper, and this class derives none of them from the others, so any
 * calculation that links them runs elsewhere and writes its results in through the setters. Field
 * access means JAXB binds the fields directly and uses each field name as the element name.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoFrutaInmediataHeladaHueso {

	protected String nombreEstrato;
	/**
	 * Integer wrapper: null marks a missing value, and unboxing it throws NullPointerException, so
	 * check for null before doing int arithmetic.
	 */
	protected Integer numeroArboles;
	/**
	 * The percentage is stored as given; no range such as 0 to 100 is checked here. Use compareTo
	 * rather than equals to compare values, because equals also compares scale.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal capacidadProductivaArbol;
	/**
	 * The three media fields hold already-averaged values. This class stores no per-sample list
	 * they could be recomputed from.
	 */
	protected BigDecimal perimetroTroncoMedia;
	protected BigDecimal numeroRamosMedia;
	protected BigDecimal longitudRamoMedia;
	protected BigDecimal organosTotalesTotal;
	protected BigDecimal organosHeladosTotal;
	/**
	 * seccionTronco is stored independently of perimetroTroncoMedia. Setting one does not update
	 * the other.
	 */
	protected BigDecimal seccionTronco;
	/**
	 * The two fruit-per-branch figures are separate fields, and neither is derived from or checked
	 * against the other. A reader that needs one must not assume the other was filled.
	 */
	protected BigDecimal frutosPorRamo;
	protected BigDecimal frutosPorRamoPerito;
	/**
	 * This is the only count here typed Integer among decimal measurements. Combining it with them
	 * needs a conversion such as BigDecimal.valueOf(intValue()), which fails on null.
	 */
	protected Integer numeroFrutosCM2Tronco;
	/**
	 * A BigDecimal with no scale or unit enforced by this class. A zero or null value passes
	 * through unchanged.
	 */
	protected BigDecimal pesoMedioFruto;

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

	public BigDecimal getPorcentajeAfeccionTotal() {
		return porcentajeAfeccionTotal;
	}

	public void setPorcentajeAfeccionTotal(BigDecimal value) {
		this.porcentajeAfeccionTotal = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getCapacidadProductivaArbol() {
		return capacidadProductivaArbol;
	}

	public void setCapacidadProductivaArbol(BigDecimal value) {
		this.capacidadProductivaArbol = value;
	}

	public BigDecimal getPerimetroTroncoMedia() {
		return perimetroTroncoMedia;
	}

	public void setPerimetroTroncoMedia(BigDecimal value) {
		this.perimetroTroncoMedia = value;
	}

	public BigDecimal getNumeroRamosMedia() {
		return numeroRamosMedia;
	}

	public void setNumeroRamosMedia(BigDecimal value) {
		this.numeroRamosMedia = value;
	}

	public BigDecimal getLongitudRamoMedia() {
		return longitudRamoMedia;
	}

	public void setLongitudRamoMedia(BigDecimal value) {
		this.longitudRamoMedia = value;
	}

	public BigDecimal getOrganosTotalesTotal() {
		return organosTotalesTotal;
	}

	public void setOrganosTotalesTotal(BigDecimal value) {
		this.organosTotalesTotal = value;
	}

	public BigDecimal getOrganosHeladosTotal() {
		return organosHeladosTotal;
	}

	public void setOrganosHeladosTotal(BigDecimal value) {
		this.organosHeladosTotal = value;
	}

	public BigDecimal getSeccionTronco() {
		return seccionTronco;
	}

	public void setSeccionTronco(BigDecimal value) {
		this.seccionTronco = value;
	}

	public BigDecimal getFrutosPorRamo() {
		return frutosPorRamo;
	}

	public void setFrutosPorRamo(BigDecimal value) {
		this.frutosPorRamo = value;
	}

	public BigDecimal getFrutosPorRamoPerito() {
		return frutosPorRamoPerito;
	}

	public void setFrutosPorRamoPerito(BigDecimal value) {
		this.frutosPorRamoPerito = value;
	}

	public Integer getNumeroFrutosCM2Tronco() {
		return numeroFrutosCM2Tronco;
	}

	public void setNumeroFrutosCM2Tronco(Integer value) {
		this.numeroFrutosCM2Tronco = value;
	}

	public BigDecimal getPesoMedioFruto() {
		return pesoMedioFruto;
	}

	public void setPesoMedioFruto(BigDecimal value) {
		this.pesoMedioFruto = value;
	}

}
