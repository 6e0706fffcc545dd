/*
 * Records the figures of one stratum as an anonymous JAXB type. It holds a name and tree count,
 * kilos on tree and on ground with their total, and affected production split the same way. It
 * also holds afectados1 to afectados5 values in the PrimerSiniTotal, TotalTotal and Helada sets,
 * plus affection percentages and sample counts. Every field binds directly and is stored as given,
 * and no total or percentage is computed from its parts here, so callers must keep them
 * consistent.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato {

	/**
	 * Stored as given. Nothing keeps stratum names unique.
	 */
	protected String nombreEstrato;
	/**
	 * An Integer, so whole trees only. It is null when unset and is then left out of the written
	 * XML.
	 */
	protected Integer numeroArboles;
	/**
	 * Stored as given. Nothing here reads it from any DatosVisitasAnteriores object.
	 */
	protected BigDecimal frutosSueloVisitasTardiasAnteriores;
	protected BigDecimal produccionRecolectada;
	/**
	 * The only Integer among the kilos and production figures. The rest are BigDecimal and can
	 * hold fractional values.
	 */
	protected Integer arbolesRecolectadosTotalmente;
	protected BigDecimal kilosArbol;
	protected BigDecimal kilosSuelo;
	/**
	 * Not derived from kilosArbol and kilosSuelo: with 120.5 and 30 set, kilosTotal still holds
	 * only what the caller set, not 150.5.
	 */
	protected BigDecimal kilosTotal;
	protected BigDecimal produccionAfectadaArbol;
	protected BigDecimal produccionAfectadaSuelo;
	/**
	 * Set independently of produccionAfectadaArbol and produccionAfectadaSuelo. Nothing here sums
	 * them.
	 */
	protected BigDecimal produccionAfectadaTotal;
	/**
	 * A separate BigDecimal, set like the others. No method here reads it or combines it with
	 * another value.
	 */
	protected BigDecimal produccionAfectadaHC;
	/**
	 * Kept apart from produccionAfectadaTotal and produccionAfectadaHC. This class has no rule
	 * tying the three together.
	 */
	protected BigDecimal produccionAfectadaTotalTotal;
	/**
	 * frutosKgArbolMedia and frutosSueloMedia are set by callers. Nothing here averages them from
	 * any samples.
	 */
	protected BigDecimal frutosKgArbolMedia;
	protected BigDecimal frutosSueloMedia;
	/**
	 * The five numbered fields form a set for classes 1 to 5, repeated for PrimerSiniTotal,
	 * TotalTotal and Helada. JAXB writes each one as its own element named after the field, not as
	 * a list, so adding a sixth class means adding a field and its accessors to each set.
	 */
	protected BigDecimal afectados1PrimerSiniTotal;
	protected BigDecimal afectados2PrimerSiniTotal;
	protected BigDecimal afectados3PrimerSiniTotal;
	protected BigDecimal afectados4PrimerSiniTotal;
	protected BigDecimal afectados5PrimerSiniTotal;
	/**
	 * Follows the same five-field pattern as the PrimerSiniTotal set. Nothing compares a
	 * TotalTotal value with its PrimerSiniTotal counterpart.
	 */
	protected BigDecimal afectados1TotalTotal;
	protected BigDecimal afectados2TotalTotal;
	protected BigDecimal afectados3TotalTotal;
	protected BigDecimal afectados4TotalTotal;
	protected BigDecimal afectados5TotalTotal;
	protected BigDecimal afectados1Helada;
	protected BigDecimal afectados2Helada;
	protected BigDecimal afectados3Helada;
	protected BigDecimal afectados4Helada;
	protected BigDecimal afectados5Helada;
	/**
	 * Not derived from afectados1Helada through afectados5Helada. If those are set to 2, 3, 0, 1
	 * and 4, this field still holds its own value, not 10.
	 */
	protected BigDecimal afectadosHeladaTotal;
	/**
	 * A plain BigDecimal with no range check, so nothing limits it to a scale such as 0 to 100 or
	 * 0 to 1.
	 */
	protected BigDecimal porcentajeAfeccionSiniestro1;
	/**
	 * Set independently of porcentajeAfeccionSiniestro1. Nothing compares the two.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	/**
	 * numeroMuestrasAfeccion1StroEstrato, numeroMuestrasAfeccionTotalEstrato and
	 * numeroMuestrasProduccionEstrato are independent Integer counts. Each may be null, and none
	 * is checked against the others.
	 */
	protected Integer numeroMuestrasAfeccion1StroEstrato;
	protected Integer numeroMuestrasAfeccionTotalEstrato;
	protected Integer numeroMuestrasProduccionEstrato;
	/**
	 * kilosArbolSuelo2Stro and produccionAfectadaSuelo2Stro are set by callers and not derived.
	 * Field access picks up every non-static, non-transient field, so a field added after these
	 * needs no further JAXB change.
	 */
	protected BigDecimal kilosArbolSuelo2Stro;
	protected BigDecimal produccionAfectadaSuelo2Stro;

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

	public BigDecimal getFrutosSueloVisitasTardiasAnteriores() {
		return frutosSueloVisitasTardiasAnteriores;
	}

	public void setFrutosSueloVisitasTardiasAnteriores(BigDecimal value) {
		this.frutosSueloVisitasTardiasAnteriores = value;
	}

	public BigDecimal getProduccionRecolectada() {
		return produccionRecolectada;
	}

	public void setProduccionRecolectada(BigDecimal value) {
		this.produccionRecolectada = value;
	}

	public Integer getArbolesRecolectadosTotalmente() {
		return arbolesRecolectadosTotalmente;
	}

	public void setArbolesRecolectadosTotalmente(Integer value) {
		this.arbolesRecolectadosTotalmente = value;
	}

	public BigDecimal getKilosArbol() {
		return kilosArbol;
	}

	public void setKilosArbol(BigDecimal value) {
		this.kilosArbol = value;
	}

	public BigDecimal getKilosSuelo() {
		return kilosSuelo;
	}

	public void setKilosSuelo(BigDecimal value) {
		this.kilosSuelo = value;
	}

	public BigDecimal getKilosTotal() {
		return kilosTotal;
	}

	public void setKilosTotal(BigDecimal value) {
		this.kilosTotal = value;
	}

	public BigDecimal getProduccionAfectadaArbol() {
		return produccionAfectadaArbol;
	}

	public void setProduccionAfectadaArbol(BigDecimal value) {
		this.produccionAfectadaArbol = value;
	}

	public BigDecimal getProduccionAfectadaSuelo() {
		return produccionAfectadaSuelo;
	}

	public void setProduccionAfectadaSuelo(BigDecimal value) {
		this.produccionAfectadaSuelo = value;
	}

	public BigDecimal getProduccionAfectadaTotal() {
		return produccionAfectadaTotal;
	}

	public void setProduccionAfectadaTotal(BigDecimal value) {
		this.produccionAfectadaTotal = value;
	}

	public BigDecimal getProduccionAfectadaHC() {
		return produccionAfectadaHC;
	}

	public void setProduccionAfectadaHC(BigDecimal value) {
		this.produccionAfectadaHC = value;
	}

	public BigDecimal getProduccionAfectadaTotalTotal() {
		return produccionAfectadaTotalTotal;
	}

	public void setProduccionAfectadaTotalTotal(BigDecimal value) {
		this.produccionAfectadaTotalTotal = value;
	}

	public BigDecimal getFrutosKgArbolMedia() {
		return frutosKgArbolMedia;
	}

	public void setFrutosKgArbolMedia(BigDecimal value) {
		this.frutosKgArbolMedia = value;
	}

	public BigDecimal getFrutosSueloMedia() {
		return frutosSueloMedia;
	}

	public void setFrutosSueloMedia(BigDecimal value) {
		this.frutosSueloMedia = value;
	}

	public BigDecimal getAfectados1PrimerSiniTotal() {
		return afectados1PrimerSiniTotal;
	}

	public void setAfectados1PrimerSiniTotal(BigDecimal value) {
		this.afectados1PrimerSiniTotal = value;
	}

	public BigDecimal getAfectados2PrimerSiniTotal() {
		return afectados2PrimerSiniTotal;
	}

	public void setAfectados2PrimerSiniTotal(BigDecimal value) {
		this.afectados2PrimerSiniTotal = value;
	}

	public BigDecimal getAfectados3PrimerSiniTotal() {
		return afectados3PrimerSiniTotal;
	}

	public void setAfectados3PrimerSiniTotal(BigDecimal value) {
		this.afectados3PrimerSiniTotal = value;
	}

	public BigDecimal getAfectados4PrimerSiniTotal() {
		return afectados4PrimerSiniTotal;
	}

	public void setAfectados4PrimerSiniTotal(BigDecimal value) {
		this.afectados4PrimerSiniTotal = value;
	}

	public BigDecimal getAfectados5PrimerSiniTotal() {
		return afectados5PrimerSiniTotal;
	}

	public void setAfectados5PrimerSiniTotal(BigDecimal value) {
		this.afectados5PrimerSiniTotal = value;
	}

	public BigDecimal getAfectados1TotalTotal() {
		return afectados1TotalTotal;
	}

	public void setAfectados1TotalTotal(BigDecimal value) {
		this.afectados1TotalTotal = value;
	}

	public BigDecimal getAfectados2TotalTotal() {
		return afectados2TotalTotal;
	}

	public void setAfectados2TotalTotal(BigDecimal value) {
		this.afectados2TotalTotal = value;
	}

	public BigDecimal getAfectados3TotalTotal() {
		return afectados3TotalTotal;
	}

	public void setAfectados3TotalTotal(BigDecimal value) {
		this.afectados3TotalTotal = value;
	}

	public BigDecimal getAfectados4TotalTotal() {
		return afectados4TotalTotal;
	}

	public void setAfectados4TotalTotal(BigDecimal value) {
		this.afectados4TotalTotal = value;
	}

	public BigDecimal getAfectados5TotalTotal() {
		return afectados5TotalTotal;
	}

	public void setAfectados5TotalTotal(BigDecimal value) {
		this.afectados5TotalTotal = value;
	}

	public BigDecimal getAfectados1Helada() {
		return afectados1Helada;
	}

	public void setAfectados1Helada(BigDecimal value) {
		this.afectados1Helada = value;
	}

	public BigDecimal getAfectados2Helada() {
		return afectados2Helada;
	}

	public void setAfectados2Helada(BigDecimal value) {
		this.afectados2Helada = value;
	}

	public BigDecimal getAfectados3Helada() {
		return afectados3Helada;
	}

	public void setAfectados3Helada(BigDecimal value) {
		this.afectados3Helada = value;
	}

	public BigDecimal getAfectados4Helada() {
		return afectados4Helada;
	}

	public void setAfectados4Helada(BigDecimal value) {
		this.afectados4Helada = value;
	}

	public BigDecimal getAfectados5Helada() {
		return afectados5Helada;
	}

	public void setAfectados5Helada(BigDecimal value) {
		this.afectados5Helada = value;
	}

	public BigDecimal getAfectadosHeladaTotal() {
		return afectadosHeladaTotal;
	}

	public void setAfectadosHeladaTotal(BigDecimal value) {
		this.afectadosHeladaTotal = value;
	}

	public BigDecimal getPorcentajeAfeccionSiniestro1() {
		return porcentajeAfeccionSiniestro1;
	}

	public void setPorcentajeAfeccionSiniestro1(BigDecimal value) {
		this.porcentajeAfeccionSiniestro1 = value;
	}

	public BigDecimal getPorcentajeAfeccionTotal() {
		return porcentajeAfeccionTotal;
	}

	public void setPorcentajeAfeccionTotal(BigDecimal value) {
		this.porcentajeAfeccionTotal = value;
	}

	public Integer getNumeroMuestrasAfeccion1StroEstrato() {
		return numeroMuestrasAfeccion1StroEstrato;
	}

	public void setNumeroMuestrasAfeccion1StroEstrato(Integer value) {
		this.numeroMuestrasAfeccion1StroEstrato = value;
	}

	public Integer getNumeroMuestrasAfeccionTotalEstrato() {
		return numeroMuestrasAfeccionTotalEstrato;
	}

	public void setNumeroMuestrasAfeccionTotalEstrato(Integer value) {
		this.numeroMuestrasAfeccionTotalEstrato = value;
	}

	public Integer getNumeroMuestrasProduccionEstrato() {
		return numeroMuestrasProduccionEstrato;
	}

	public void setNumeroMuestrasProduccionEstrato(Integer value) {
		this.numeroMuestrasProduccionEstrato = value;
	}

	public BigDecimal getKilosArbolSuelo2Stro() {
		return kilosArbolSuelo2Stro;
	}

	public void setKilosArbolSuelo2Stro(BigDecimal value) {
		this.kilosArbolSuelo2Stro = value;
	}

	public BigDecimal getProduccionAfectadaSuelo2Stro() {
		return produccionAfectadaSuelo2Stro;
	}

	public void setProduccionAfectadaSuelo2Stro(BigDecimal value) {
		this.produccionAfectadaSuelo2Stro = value;
	}

}
