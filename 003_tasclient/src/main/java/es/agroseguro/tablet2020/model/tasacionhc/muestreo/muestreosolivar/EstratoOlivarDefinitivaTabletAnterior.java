/*
 * Holds the figures for one stratum as 37 flat fields (32 BigDecimal, 4 Integer and one String),
 * each a plain get/set pair bound to XML by JAXB field access. Field names pair means, parts and
 * totals, but no method computes or checks any of them, so every total holds exactly what the
 * caller last set. Any field may be null when its element is absent or was never set.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoOlivarDefinitivaTabletAnterior {

	protected BigDecimal afeccionCalidad;
	/**
	 * A separate stored value: setting afeccionCalidad does not move the old value here, so a
	 * caller keeping both must copy it before overwriting.
	 */
	protected BigDecimal afeccionCalidadAnt;
	protected BigDecimal produccionRecolectada;
	protected BigDecimal diametro1Media;
	protected BigDecimal diametro2Media;
	protected BigDecimal superficieBaseMedia;
	/**
	 * superficieBaseMedia and superficieBaseCalculadaMedia are distinct elements, and neither is
	 * derived here from diametro1Media or diametro2Media.
	 */
	protected BigDecimal superficieBaseCalculadaMedia;
	/**
	 * The element name comes from this field exactly as spelled, so any rename changes the XML.
	 */
	protected BigDecimal indiceProductivoMEdia;
	protected BigDecimal kilosOlivoMedia;
	protected BigDecimal kilosOlivoCalculadoMedia;
	protected BigDecimal kilosSueloMedia;
	protected BigDecimal afectados1Total;
	protected BigDecimal afectados2Total;
	protected BigDecimal capacidadProductivaProyeccionEstrato;
	/**
	 * The Integer counts here and below unbox only when non-null; int n = getNumeroArboles()
	 * throws NullPointerException on an object whose element was absent.
	 */
	protected Integer arbolesRecolectadosTotalmente;
	protected BigDecimal frutosKgArbolMedia;
	protected BigDecimal frutosSueloMedia;
	/**
	 * Stored on the stratum itself, not read from
	 * DatosVisitasAnterioresOlivarDefinitivaTabletAnterior; neither class holds a reference to the
	 * other.
	 */
	protected BigDecimal frutosSueloVisitasTardiasAnteriores;
	protected BigDecimal kgArbolEnArbol;
	protected BigDecimal kgArbolEnSuelo;
	protected BigDecimal kgPorArbol;
	/**
	 * kilosArbol, kilosSuelo and kilosTotal are independent: with kilosArbol 40 and kilosSuelo 10,
	 * kilosTotal still reads whatever was last set, not 50.
	 */
	protected BigDecimal kilosArbol;
	protected BigDecimal kilosSuelo;
	protected BigDecimal kilosTotal;
	/**
	 * Free text stored as given, and null when its element is absent.
	 */
	protected String nombreEstrato;
	protected Integer numeroArboles;
	protected Integer numeroMuestrasAfeccionEstrato;
	protected Integer numeroMuestrasProduccionEstrato;
	/**
	 * Neither scaled nor bounded: one caller may store 12.5 for twelve and a half percent and
	 * another 0.125, and nothing here tells the two apart.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	protected BigDecimal produccionAfectadaArbol;
	protected BigDecimal produccionAfectadaHC;
	protected BigDecimal produccionAfectadaSuelo;
	/**
	 * produccionAfectadaTotal and produccionAfectadaTotalTotal are separate fields and XML
	 * elements; neither is derived from the arbol, suelo or HC parts, so each must be set
	 * explicitly.
	 */
	protected BigDecimal produccionAfectadaTotal;
	protected BigDecimal produccionAfectadaTotalTotal;
	protected BigDecimal produccionArbol;
	protected BigDecimal produccionArbolEnArbol;
	/**
	 * Also stored, not summed from produccionArbol or produccionRecolectada. Sums done by callers
	 * in BigDecimal keep exact digits: 10.25 plus 0.75 gives 11.00 with scale 2.
	 */
	protected BigDecimal produccionTotal;

	public BigDecimal getAfeccionCalidad() {
		return afeccionCalidad;
	}

	public void setAfeccionCalidad(BigDecimal value) {
		this.afeccionCalidad = value;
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

	public BigDecimal getDiametro1Media() {
		return diametro1Media;
	}

	public void setDiametro1Media(BigDecimal value) {
		this.diametro1Media = value;
	}

	public BigDecimal getDiametro2Media() {
		return diametro2Media;
	}

	public void setDiametro2Media(BigDecimal value) {
		this.diametro2Media = value;
	}

	public BigDecimal getSuperficieBaseMedia() {
		return superficieBaseMedia;
	}

	public void setSuperficieBaseMedia(BigDecimal value) {
		this.superficieBaseMedia = value;
	}

	public BigDecimal getSuperficieBaseCalculadaMedia() {
		return superficieBaseCalculadaMedia;
	}

	public void setSuperficieBaseCalculadaMedia(BigDecimal value) {
		this.superficieBaseCalculadaMedia = value;
	}

	public BigDecimal getIndiceProductivoMEdia() {
		return indiceProductivoMEdia;
	}

	public void setIndiceProductivoMEdia(BigDecimal value) {
		this.indiceProductivoMEdia = value;
	}

	public BigDecimal getKilosOlivoMedia() {
		return kilosOlivoMedia;
	}

	public void setKilosOlivoMedia(BigDecimal value) {
		this.kilosOlivoMedia = value;
	}

	public BigDecimal getKilosOlivoCalculadoMedia() {
		return kilosOlivoCalculadoMedia;
	}

	public void setKilosOlivoCalculadoMedia(BigDecimal value) {
		this.kilosOlivoCalculadoMedia = value;
	}

	public BigDecimal getKilosSueloMedia() {
		return kilosSueloMedia;
	}

	public void setKilosSueloMedia(BigDecimal value) {
		this.kilosSueloMedia = value;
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

	public BigDecimal getCapacidadProductivaProyeccionEstrato() {
		return capacidadProductivaProyeccionEstrato;
	}

	public void setCapacidadProductivaProyeccionEstrato(BigDecimal value) {
		this.capacidadProductivaProyeccionEstrato = value;
	}

	public Integer getArbolesRecolectadosTotalmente() {
		return arbolesRecolectadosTotalmente;
	}

	public void setArbolesRecolectadosTotalmente(Integer value) {
		this.arbolesRecolectadosTotalmente = value;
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

	public BigDecimal getFrutosSueloVisitasTardiasAnteriores() {
		return frutosSueloVisitasTardiasAnteriores;
	}

	public void setFrutosSueloVisitasTardiasAnteriores(BigDecimal value) {
		this.frutosSueloVisitasTardiasAnteriores = value;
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

	public BigDecimal getPorcentajeAfeccionTotal() {
		return porcentajeAfeccionTotal;
	}

	public void setPorcentajeAfeccionTotal(BigDecimal value) {
		this.porcentajeAfeccionTotal = value;
	}

	public BigDecimal getProduccionAfectadaArbol() {
		return produccionAfectadaArbol;
	}

	public void setProduccionAfectadaArbol(BigDecimal value) {
		this.produccionAfectadaArbol = value;
	}

	public BigDecimal getProduccionAfectadaHC() {
		return produccionAfectadaHC;
	}

	public void setProduccionAfectadaHC(BigDecimal value) {
		this.produccionAfectadaHC = value;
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

	public BigDecimal getProduccionAfectadaTotalTotal() {
		return produccionAfectadaTotalTotal;
	}

	public void setProduccionAfectadaTotalTotal(BigDecimal value) {
		this.produccionAfectadaTotalTotal = value;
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

}
