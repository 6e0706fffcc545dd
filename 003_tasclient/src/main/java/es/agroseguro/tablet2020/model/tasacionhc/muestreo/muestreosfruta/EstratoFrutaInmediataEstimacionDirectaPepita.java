/*
 * Carries the values for one named stratum as a JAXB bean, which
 * MuestreoFrutaInmediataEstimacionDirectaPepita holds in its estrato list. It shares its first
 * seven fields with EstratoFrutaInmediataEstimacionDirectaHueso. After those, it has
 * kilosArbolMedia in place of frutosKilosArbolMedia, and four organosSanos totals in place of the
 * two organos totals. Code that maps between the two beans cannot copy those fields by name. With
 * field access, JAXB sets the fields directly, so setter logic is bypassed on unmarshal.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoFrutaInmediataEstimacionDirectaPepita {

	protected String nombreEstrato;
	/**
	 * Null here means the count was never set or was absent from the XML; unboxing it without a
	 * check throws NullPointerException.
	 */
	protected Integer numeroArboles;
	/**
	 * Decimal with no scale fixed by this class. Equality on BigDecimal depends on scale, so 5 and
	 * 5.0 are not equal under equals but are equal under compareTo.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal capacidadProductivaArbol;
	/**
	 * Stored separately from numMuestrasAfeccion. Neither count is validated against numeroArboles
	 * here, so a value of zero or a negative value is accepted as is.
	 */
	protected Integer numMuestrasProduccion;
	protected Integer numMuestrasAfeccion;
	/**
	 * The field name differs from the Hueso bean's frutosKilosArbolMedia, and the field name is
	 * the XML element name, so the two cannot be unified without changing the XML.
	 */
	protected BigDecimal kilosArbolMedia;
	/**
	 * The four organosSanos totals (Mayor2, 2, 1, 0) are independent fields. Nothing here sums
	 * them or checks that they cover a whole, so any consistency between them rests with the code
	 * that fills them.
	 */
	protected BigDecimal organosSanosMayor2Total;
	protected BigDecimal organosSanos2Total;
	protected BigDecimal organosSanos1Total;
	protected BigDecimal organosSanos0Total;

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

	public BigDecimal getKilosArbolMedia() {
		return kilosArbolMedia;
	}

	public void setKilosArbolMedia(BigDecimal value) {
		this.kilosArbolMedia = value;
	}

	public BigDecimal getOrganosSanosMayor2Total() {
		return organosSanosMayor2Total;
	}

	public void setOrganosSanosMayor2Total(BigDecimal value) {
		this.organosSanosMayor2Total = value;
	}

	public BigDecimal getOrganosSanos2Total() {
		return organosSanos2Total;
	}

	public void setOrganosSanos2Total(BigDecimal value) {
		this.organosSanos2Total = value;
	}

	public BigDecimal getOrganosSanos1Total() {
		return organosSanos1Total;
	}

	public void setOrganosSanos1Total(BigDecimal value) {
		this.organosSanos1Total = value;
	}

	public BigDecimal getOrganosSanos0Total() {
		return organosSanos0Total;
	}

	public void setOrganosSanos0Total(BigDecimal value) {
		this.organosSanos0Total = value;
	}

}
