/*
 * Holds one stratum: a name, counts, aggregate kilos, averages and percentages, together with a
 * list of MuestraProduccion samples and a list of MuestraAfeccion samples. Every value is bound to
 * XML by field name and stays null when absent. No method aggregates the sample lists into the
 * totals, averages or counts; each is stored exactly as a caller sets it. After editing either
 * list, those fields must be updated separately to stay consistent with it.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato4625 {

	/**
	 * Named like afectados1 and afectados2 in MuestraAfeccion, but not summed from them. With two
	 * samples whose afectados1 are 3 and 4, afectados1Total keeps its last value, or null, until a
	 * caller sets it to 7.
	 */
	protected Integer afectados1Total;
	protected Integer afectados2Total;
	/**
	 * produccionAfectadaTotal and produccionAfectadaTotalTotal are distinct fields with no rule
	 * between them. Neither is the sum of the Arbol, Suelo and HC figures that follow.
	 */
	protected Integer produccionAfectadaTotal;
	protected Integer produccionAfectadaArbol;
	protected Integer produccionAfectadaSuelo;
	protected Integer produccionAfectadaHC;
	protected Integer produccionAfectadaTotalTotal;
	/**
	 * Stored values, not read from list sizes: adding a third MuestraProduccion leaves
	 * numeroMuestrasProduccionEstrato at 2 until it is updated.
	 */
	protected Integer numeroMuestrasProduccionEstrato;
	protected Integer numeroMuestrasAfeccionEstrato;
	protected BigDecimal afeccionCalidad;
	protected Integer numeroArboles;
	protected BigDecimal produccionRecolectada;
	protected Integer arbolesRecolectadosTotalmente;
	/**
	 * kilosTotal is not derived from kilosArbol and kilosSuelo. Setting those to 10 and 5 leaves
	 * kilosTotal unchanged rather than making it 15.
	 */
	protected BigDecimal kilosArbol;
	protected BigDecimal kilosSuelo;
	protected BigDecimal kilosTotal;
	/**
	 * Each Media field matches a MuestraProduccion field by name, yet no average is computed here.
	 * For diametro1 values of 2.0 and 4.0, the caller must store 3.0 in diametro1Media itself.
	 */
	protected BigDecimal frutosSueloMedia;
	protected BigDecimal diametro1Media;
	protected BigDecimal diametro2Media;
	/**
	 * The field and its accessors keep the capital E in MEdia. Because FIELD access names the
	 * element after the field, the XML element is indiceProductivoMEdia.
	 */
	protected BigDecimal indiceProductivoMEdia;
	protected BigDecimal kilosOlivoCalculadoMedia;
	protected BigDecimal kilosOlivoMedia;
	protected BigDecimal kilosSueloMedia;
	protected BigDecimal superficieBaseCalculadaMedia;
	protected BigDecimal superficieBaseMedia;
	/**
	 * Neither sample list has a setter, so Java callers reach them only through the lazy getters,
	 * while the unmarshaller fills the fields directly.
	 */
	protected List<MuestraProduccion> muestrasProduccion;
	protected List<MuestraAfeccion> muestrasAfeccion;
	/**
	 * Stored next to afeccionCalidad; neither is computed from the other.
	 */
	protected BigDecimal afeccionCalidadAnt;
	protected BigDecimal capacidadProductivaProyeccionEstrato;
	protected BigDecimal frutosKgArbolMedia;
	protected BigDecimal frutosSueloVisitasTardiasAnteriores;
	/**
	 * kgArbolEnArbol, kgArbolEnSuelo and kgPorArbol are independent, so kgPorArbol is not kept
	 * equal to the sum of the other two.
	 */
	protected BigDecimal kgArbolEnArbol;
	protected BigDecimal kgArbolEnSuelo;
	protected BigDecimal kgPorArbol;
	/**
	 * A plain String with no uniqueness check, so two strata may carry the same name.
	 */
	protected String nombreEstrato;
	/**
	 * Not derived from the porcentajeAfeccionMuestra values in muestrasAfeccion; set it explicitly
	 * after changing those samples.
	 */
	protected BigDecimal porcentajeAfeccionTotal;
	/**
	 * produccionArbol, produccionArbolEnArbol and produccionTotal are stored independently;
	 * nothing keeps the total equal to its parts.
	 */
	protected BigDecimal produccionArbol;
	protected BigDecimal produccionArbolEnArbol;
	protected BigDecimal produccionTotal;

	public Integer getAfectados1Total() {
		return afectados1Total;
	}

	public void setAfectados1Total(Integer value) {
		this.afectados1Total = value;
	}

	public Integer getAfectados2Total() {
		return afectados2Total;
	}

	public void setAfectados2Total(Integer value) {
		this.afectados2Total = value;
	}

	public Integer getProduccionAfectadaTotal() {
		return produccionAfectadaTotal;
	}

	public void setProduccionAfectadaTotal(Integer value) {
		this.produccionAfectadaTotal = value;
	}

	public Integer getProduccionAfectadaArbol() {
		return produccionAfectadaArbol;
	}

	public void setProduccionAfectadaArbol(Integer value) {
		this.produccionAfectadaArbol = value;
	}

	public Integer getProduccionAfectadaSuelo() {
		return produccionAfectadaSuelo;
	}

	public void setProduccionAfectadaSuelo(Integer value) {
		this.produccionAfectadaSuelo = value;
	}

	public Integer getProduccionAfectadaHC() {
		return produccionAfectadaHC;
	}

	public void setProduccionAfectadaHC(Integer value) {
		this.produccionAfectadaHC = value;
	}

	public Integer getProduccionAfectadaTotalTotal() {
		return produccionAfectadaTotalTotal;
	}

	public void setProduccionAfectadaTotalTotal(Integer value) {
		this.produccionAfectadaTotalTotal = value;
	}

	public Integer getNumeroMuestrasProduccionEstrato() {
		return numeroMuestrasProduccionEstrato;
	}

	public void setNumeroMuestrasProduccionEstrato(Integer value) {
		this.numeroMuestrasProduccionEstrato = value;
	}

	public Integer getNumeroMuestrasAfeccionEstrato() {
		return numeroMuestrasAfeccionEstrato;
	}

	public void setNumeroMuestrasAfeccionEstrato(Integer value) {
		this.numeroMuestrasAfeccionEstrato = value;
	}

	public BigDecimal getAfeccionCalidad() {
		return afeccionCalidad;
	}

	public void setAfeccionCalidad(BigDecimal value) {
		this.afeccionCalidad = value;
	}

	public Integer getNumeroArboles() {
		return numeroArboles;
	}

	public void setNumeroArboles(Integer value) {
		this.numeroArboles = value;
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

	public BigDecimal getFrutosSueloMedia() {
		return frutosSueloMedia;
	}

	public void setFrutosSueloMedia(BigDecimal value) {
		this.frutosSueloMedia = value;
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

	public BigDecimal getIndiceProductivoMEdia() {
		return indiceProductivoMEdia;
	}

	public void setIndiceProductivoMEdia(BigDecimal value) {
		this.indiceProductivoMEdia = value;
	}

	public BigDecimal getKilosOlivoCalculadoMedia() {
		return kilosOlivoCalculadoMedia;
	}

	public void setKilosOlivoCalculadoMedia(BigDecimal value) {
		this.kilosOlivoCalculadoMedia = value;
	}

	public BigDecimal getKilosOlivoMedia() {
		return kilosOlivoMedia;
	}

	public void setKilosOlivoMedia(BigDecimal value) {
		this.kilosOlivoMedia = value;
	}

	public BigDecimal getKilosSueloMedia() {
		return kilosSueloMedia;
	}

	public void setKilosSueloMedia(BigDecimal value) {
		this.kilosSueloMedia = value;
	}

	public BigDecimal getSuperficieBaseCalculadaMedia() {
		return superficieBaseCalculadaMedia;
	}

	public void setSuperficieBaseCalculadaMedia(BigDecimal value) {
		this.superficieBaseCalculadaMedia = value;
	}

	public BigDecimal getSuperficieBaseMedia() {
		return superficieBaseMedia;
	}

	public void setSuperficieBaseMedia(BigDecimal value) {
		this.superficieBaseMedia = value;
	}

	/**
	 * Creates and stores an empty ArrayList on the first call, so the result is never null and
	 * later calls return the same list; samples are added or removed on it directly.
	 */
	public List<MuestraProduccion> getMuestrasProduccion() {
		if (muestrasProduccion == null) {
			muestrasProduccion = new ArrayList<>();
		}
		return this.muestrasProduccion;
	}

	/**
	 * Same lazy pattern as getMuestrasProduccion: a stratum with no afección samples yields an
	 * empty list, created on first call, never null.
	 */
	public List<MuestraAfeccion> getMuestrasAfeccion() {
		if (muestrasAfeccion == null) {
			muestrasAfeccion = new ArrayList<>();
		}
		return this.muestrasAfeccion;
	}

	public BigDecimal getAfeccionCalidadAnt() {
		return afeccionCalidadAnt;
	}

	public void setAfeccionCalidadAnt(BigDecimal value) {
		this.afeccionCalidadAnt = value;
	}

	public BigDecimal getCapacidadProductivaProyeccionEstrato() {
		return capacidadProductivaProyeccionEstrato;
	}

	public void setCapacidadProductivaProyeccionEstrato(BigDecimal value) {
		this.capacidadProductivaProyeccionEstrato = value;
	}

	public BigDecimal getFrutosKgArbolMedia() {
		return frutosKgArbolMedia;
	}

	public void setFrutosKgArbolMedia(BigDecimal value) {
		this.frutosKgArbolMedia = value;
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

	public String getNombreEstrato() {
		return nombreEstrato;
	}

	public void setNombreEstrato(String value) {
		this.nombreEstrato = value;
	}

	public BigDecimal getPorcentajeAfeccionTotal() {
		return porcentajeAfeccionTotal;
	}

	public void setPorcentajeAfeccionTotal(BigDecimal value) {
		this.porcentajeAfeccionTotal = value;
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
