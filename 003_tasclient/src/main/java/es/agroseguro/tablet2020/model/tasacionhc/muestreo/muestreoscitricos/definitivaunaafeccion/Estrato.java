/*
 * Holds the figures of one Estrato entry as a JAXB-bound bean: a name, three whole-number counts
 * and many nullable decimals. Each accessor reads or writes only its own field, so the totals,
 * means and percentages kept here are not derived from their parts by this class, and callers have
 * to compute and set them. Field access means JAXB binds the fields directly and names each XML
 * element after its field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato {

	/**
	 * Free text with no checks. MuestreoCitricosDefinitivaUnaAfeccion keeps these entries in an
	 * ArrayList, which accepts duplicates, so nothing enforces unique or non-null names.
	 */
	protected String nombreEstrato;
	/**
	 * Integer wrapper: a count that was never set is null, and unboxing it, for example to
	 * multiply by kgPorArbol, throws NullPointerException.
	 */
	protected Integer numeroArboles;
	/**
	 * Nullable decimal with no range check; a negative value is stored as given.
	 */
	protected BigDecimal frutosSueloVisitasTardiasAnteriores;
	protected BigDecimal afeccionCalidadAnt;
	protected BigDecimal produccionRecolectada;
	/**
	 * Nothing checks this against numeroArboles, so a value larger than numeroArboles is stored
	 * unchanged.
	 */
	protected Integer arbolesRecolectadosTotalmente;
	/**
	 * Three separate decimals. kgPorArbol is stored, not derived from kgArbolEnArbol and
	 * kgArbolEnSuelo, so setting those two leaves kgPorArbol as it was.
	 */
	protected BigDecimal kgArbolEnArbol;
	protected BigDecimal kgArbolEnSuelo;
	protected BigDecimal kgPorArbol;
	/**
	 * kilosTotal is likewise stored rather than summed from kilosArbol and kilosSuelo; with 40 and
	 * 10 set, kilosTotal stays null until the caller sets 50 or another value.
	 */
	protected BigDecimal kilosArbol;
	protected BigDecimal kilosSuelo;
	protected BigDecimal kilosTotal;
	/**
	 * Five independent decimals; neither produccionAfectadaTotal nor produccionAfectadaTotalTotal
	 * is linked in code to the others. ResumenMuestreo holds Parcela-level counterparts as
	 * Integer, so rolling these up means choosing a rounding.
	 */
	protected BigDecimal produccionAfectadaArbol;
	protected BigDecimal produccionAfectadaSuelo;
	protected BigDecimal produccionAfectadaTotal;
	protected BigDecimal produccionAfectadaHC;
	protected BigDecimal produccionAfectadaTotalTotal;
	/**
	 * Means are stored values; this class never divides anything to produce them.
	 */
	protected BigDecimal frutosKgArbolMedia;
	protected BigDecimal frutosSueloMedia;
	/**
	 * Five numbered fields, each its own element. They line up with afectados1Helada to
	 * afectados5Helada only by name, not through any code.
	 */
	protected BigDecimal afectados1Total;
	protected BigDecimal afectados2Total;
	protected BigDecimal afectados3Total;
	protected BigDecimal afectados4Total;
	protected BigDecimal afectados5Total;
	protected BigDecimal afectados1Helada;
	protected BigDecimal afectados2Helada;
	protected BigDecimal afectados3Helada;
	protected BigDecimal afectados4Helada;
	protected BigDecimal afectados5Helada;
	/**
	 * Not recalculated when any afectadosNHelada setter runs; it keeps whatever was last set.
	 */
	protected BigDecimal afectadosHeladaTotal;
	/**
	 * No range check, so values outside any percentage scale are accepted. equals also compares
	 * scale, so 10.0 and 10.00 differ while compareTo returns 0.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	/**
	 * Per-entry counts set independently of numeroMuestrasAfeccion and numeroMuestrasProduccion in
	 * ResumenMuestreo; nothing sums one into the other.
	 */
	protected Integer numeroMuestrasAfeccionEstrato;
	protected Integer numeroMuestrasProduccionEstrato;
	/**
	 * Stored apart from afeccionCalidadAnt; setting one leaves the other as it was.
	 */
	protected BigDecimal afeccionCalidad;
	protected BigDecimal produccionArbol;
	protected BigDecimal produccionArbolEnArbol;
	protected BigDecimal produccionTotal;
	/**
	 * The XML element is named relacion25 after this field, so renaming the field changes the
	 * marshalled output.
	 */
	protected BigDecimal relacion25;

	/**
	 * Returns the stored name or null; no default is supplied.
	 */
	public String getNombreEstrato() {
		return nombreEstrato;
	}

	public void setNombreEstrato(String value) {
		this.nombreEstrato = value;
	}

	public Integer getNumeroArboles() {
		return numeroArboles;
	}

	/**
	 * Stores the value without checks. Null clears the field, and JAXB then leaves the element out
	 * of marshalled XML.
	 */
	public void setNumeroArboles(Integer value) {
		this.numeroArboles = value;
	}

	public BigDecimal getFrutosSueloVisitasTardiasAnteriores() {
		return frutosSueloVisitasTardiasAnteriores;
	}

	public void setFrutosSueloVisitasTardiasAnteriores(BigDecimal value) {
		this.frutosSueloVisitasTardiasAnteriores = value;
	}

	public BigDecimal getAfeccionCalidadAnt() {
		return afeccionCalidadAnt;
	}

	public void setAfeccionCalidadAnt(BigDecimal value) {
		this.afeccionCalidadAnt = value;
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

	public BigDecimal getKgArbolEnArbol() {
		return kgArbolEnArbol;
	}

	public void setKgArbolEnArbol(BigDecimal value) {
		this.kgArbolEnArbol = value;
	}

	public BigDecimal getKgArbolEnSuelo() {
		return kgArbolEnSuelo;
	}

	public void setKgArbolEnSuelo(BigDecimal value) {
		this.kgArbolEnSuelo = value;
	}

	public BigDecimal getKgPorArbol() {
		return kgPorArbol;
	}

	public void setKgPorArbol(BigDecimal value) {
		this.kgPorArbol = value;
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

	public BigDecimal getAfectados1Total() {
		return afectados1Total;
	}

	public void setAfectados1Total(BigDecimal value) {
		this.afectados1Total = value;
	}

	public BigDecimal getAfectados2Total() {
		return afectados2Total;
	}

	public void setAfectados2Total(BigDecimal value) {
		this.afectados2Total = value;
	}

	public BigDecimal getAfectados3Total() {
		return afectados3Total;
	}

	public void setAfectados3Total(BigDecimal value) {
		this.afectados3Total = value;
	}

	public BigDecimal getAfectados4Total() {
		return afectados4Total;
	}

	public void setAfectados4Total(BigDecimal value) {
		this.afectados4Total = value;
	}

	public BigDecimal getAfectados5Total() {
		return afectados5Total;
	}

	public void setAfectados5Total(BigDecimal value) {
		this.afectados5Total = value;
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

	public BigDecimal getPorcentajeAfeccionTotal() {
		return porcentajeAfeccionTotal;
	}

	public void setPorcentajeAfeccionTotal(BigDecimal value) {
		this.porcentajeAfeccionTotal = value;
	}

	public Integer getNumeroMuestrasAfeccionEstrato() {
		return numeroMuestrasAfeccionEstrato;
	}

	public void setNumeroMuestrasAfeccionEstrato(Integer value) {
		this.numeroMuestrasAfeccionEstrato = value;
	}

	public Integer getNumeroMuestrasProduccionEstrato() {
		return numeroMuestrasProduccionEstrato;
	}

	public void setNumeroMuestrasProduccionEstrato(Integer value) {
		this.numeroMuestrasProduccionEstrato = value;
	}

	public BigDecimal getAfeccionCalidad() {
		return afeccionCalidad;
	}

	public void setAfeccionCalidad(BigDecimal value) {
		this.afeccionCalidad = value;
	}

	public BigDecimal getProduccionArbol() {
		return produccionArbol;
	}

	public void setProduccionArbol(BigDecimal value) {
		this.produccionArbol = value;
	}

	public BigDecimal getProduccionArbolEnArbol() {
		return produccionArbolEnArbol;
	}

	public void setProduccionArbolEnArbol(BigDecimal value) {
		this.produccionArbolEnArbol = value;
	}

	public BigDecimal getProduccionTotal() {
		return produccionTotal;
	}

	public void setProduccionTotal(BigDecimal value) {
		this.produccionTotal = value;
	}

	public BigDecimal getRelacion25() {
		return relacion25;
	}

	/**
	 * As with every setter here, it only assigns this field, and the getter returns null until it
	 * is set.
	 */
	public void setRelacion25(BigDecimal value) {
		this.relacion25 = value;
	}

}
