/*
 * Carries the values for one named stratum as a JAXB bean: a tree count, two sample counts and
 * several decimal totals and means. MuestreoFrutaInmediataEstimacionDirectaHueso collects these
 * beans in its estrato list. Because access is by field, JAXB fills the fields without calling the
 * setters, so a check added to a setter would not run during unmarshalling. Renaming a field also
 * renames its XML element.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty XmlType name makes this an anonymous schema type, and the class has no root-element
 * annotation, so it is only bound as content nested in another element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoFrutaInmediataEstimacionDirectaHueso {

	protected String nombreEstrato;
	/**
	 * Integer rather than int, so null means "not provided". Auto-unboxing an unset value into an
	 * int throws NullPointerException.
	 */
	protected Integer numeroArboles;
	/**
	 * No scale or range is enforced. BigDecimal.equals treats 1.0 and 1.00 as different, so
	 * compare values with compareTo, which returns 0 for that pair.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal capacidadProductivaArbol;
	/**
	 * The production and afeccion sample counts are kept in separate fields, and nothing here ties
	 * one to the other or to numeroArboles.
	 */
	protected Integer numMuestrasProduccion;
	protected Integer numMuestrasAfeccion;
	protected BigDecimal frutosKilosArbolMedia;
	/**
	 * The two organos totals are stored independently; this class does not compute or check either
	 * one against the other.
	 */
	protected BigDecimal organosTotalesTotal;
	protected BigDecimal organosHeladosTotal;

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

	public Integer getNumMuestrasProduccion() {
		return numMuestrasProduccion;
	}

	public void setNumMuestrasProduccion(Integer value) {
		this.numMuestrasProduccion = value;
	}

	public Integer getNumMuestrasAfeccion() {
		return numMuestrasAfeccion;
	}

	public void setNumMuestrasAfeccion(Integer value) {
		this.numMuestrasAfeccion = value;
	}

	public BigDecimal getFrutosKilosArbolMedia() {
		return frutosKilosArbolMedia;
	}

	public void setFrutosKilosArbolMedia(BigDecimal value) {
		this.frutosKilosArbolMedia = value;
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

}
