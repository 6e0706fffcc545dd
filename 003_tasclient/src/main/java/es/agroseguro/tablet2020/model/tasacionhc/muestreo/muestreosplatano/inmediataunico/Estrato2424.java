/*
 * Per-stratum sampling data, bound by JAXB directly from the fields under their own names. It
 * combines plain counts, three nested list holders (DefCantidad, CoeficientesXiTotal, DefTumbadas)
 * and BigDecimal results. No method computes anything; each value is stored exactly as set or
 * unmarshalled, and any field whose element is missing stays null.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico;

import es.agroseguro.tipostablet2020.SiNo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato2424 {

	/**
	 * Integer counts with no range check; zero, negative or null values all pass through.
	 */
	protected Integer unidades;
	protected String nombreEstrato;
	/**
	 * The holders themselves are null when absent, even though their own list getters create lists
	 * lazily, so getDefCantidad().getPlantas() throws NullPointerException when defCantidad was
	 * never set.
	 */
	protected DefCantidad defCantidad;
	protected CoeficientesXiTotal coeficientesXiTotal;
	protected DefTumbadas defTumbadas;
	/**
	 * SiNo flag that stays null when not supplied.
	 */
	protected SiNo fueraMuestrasMadreCaida;
	/**
	 * Plant counts are independent fields; for example, plantasMadreMuestreadasTumbadas larger
	 * than plantasMadreMuestreadas is accepted without complaint.
	 */
	protected Integer plantasHijas;
	protected Integer plantasRecolectadas;
	protected Integer plantasMadreMuestreadas;
	protected Integer plantasMadreMuestreadasTumbadas;
	protected Integer plantasNoGarantizadas;
	/**
	 * Single Integer values kept apart from the CoeficientesXiTotal list; nothing in this class
	 * keeps them in step.
	 */
	protected Integer coeficienteXiPlantasMadre;
	protected Integer coeficienteXiPlantasMadreTumbadas;
	/**
	 * The four quality-band counts are not checked against manosDaniadas: manosCalidad0=3,
	 * manosCalidad25=2 and manosDaniadas=4 are all stored as given.
	 */
	protected Integer manosCalidad0;
	protected Integer manosCalidad25;
	protected Integer manosCalidad65;
	protected Integer manosCalidad100;
	protected Integer manosDaniadas;
	/**
	 * Integer count; nothing relates it to the plant or hand counts above.
	 */
	protected Integer racimos;
	/**
	 * Result percentages and amounts stored as BigDecimal; compare them with compareTo, because
	 * equals also checks scale.
	 */
	protected BigDecimal perdidasCalidad;
	protected BigDecimal perdidasCantidadDefoliacion;
	protected BigDecimal produccionPotencial;
	protected BigDecimal danioDefoliacionCantidad;
	protected BigDecimal danioCalidad;
	protected BigDecimal porcentajePlantasCaidas;
	protected BigDecimal danioHijas;
	/**
	 * Integer count stored as given, with no link to the other plant counts.
	 */
	protected Integer plantas1Siniestro;
	/**
	 * BigDecimal weight kept at the scale it was read with.
	 */
	protected BigDecimal pesoPina;

	public Integer getUnidades() {
		return unidades;
	}

	public void setUnidades(Integer value) {
		this.unidades = value;
	}

	public String getNombreEstrato() {
		return nombreEstrato;
	}

	public void setNombreEstrato(String value) {
		this.nombreEstrato = value;
	}

	/**
	 * Returns the shared holder, so entries added to its list become part of this stratum.
	 */
	public DefCantidad getDefCantidad() {
		return defCantidad;
	}

	public void setDefCantidad(DefCantidad value) {
		this.defCantidad = value;
	}

	/**
	 * Null until set or unmarshalled, so check it before calling getDetalle on it.
	 */
	public CoeficientesXiTotal getCoeficientesXiTotal() {
		return coeficientesXiTotal;
	}

	public void setCoeficientesXiTotal(CoeficientesXiTotal value) {
		this.coeficientesXiTotal = value;
	}

	public DefTumbadas getDefTumbadas() {
		return defTumbadas;
	}

	public void setDefTumbadas(DefTumbadas value) {
		this.defTumbadas = value;
	}

	public SiNo getFueraMuestrasMadreCaida() {
		return fueraMuestrasMadreCaida;
	}

	public void setFueraMuestrasMadreCaida(SiNo value) {
		this.fueraMuestrasMadreCaida = value;
	}

	public Integer getPlantasHijas() {
		return plantasHijas;
	}

	public void setPlantasHijas(Integer value) {
		this.plantasHijas = value;
	}

	public Integer getPlantasRecolectadas() {
		return plantasRecolectadas;
	}

	public void setPlantasRecolectadas(Integer value) {
		this.plantasRecolectadas = value;
	}

	public Integer getPlantasMadreMuestreadas() {
		return plantasMadreMuestreadas;
	}

	public void setPlantasMadreMuestreadas(Integer value) {
		this.plantasMadreMuestreadas = value;
	}

	public Integer getPlantasMadreMuestreadasTumbadas() {
		return plantasMadreMuestreadasTumbadas;
	}

	public void setPlantasMadreMuestreadasTumbadas(Integer value) {
		this.plantasMadreMuestreadasTumbadas = value;
	}

	public Integer getPlantasNoGarantizadas() {
		return plantasNoGarantizadas;
	}

	public void setPlantasNoGarantizadas(Integer value) {
		this.plantasNoGarantizadas = value;
	}

	public Integer getCoeficienteXiPlantasMadre() {
		return coeficienteXiPlantasMadre;
	}

	public void setCoeficienteXiPlantasMadre(Integer value) {
		this.coeficienteXiPlantasMadre = value;
	}

	public Integer getCoeficienteXiPlantasMadreTumbadas() {
		return coeficienteXiPlantasMadreTumbadas;
	}

	public void setCoeficienteXiPlantasMadreTumbadas(Integer value) {
		this.coeficienteXiPlantasMadreTumbadas = value;
	}

	public Integer getManosCalidad0() {
		return manosCalidad0;
	}

	public void setManosCalidad0(Integer value) {
		this.manosCalidad0 = value;
	}

	public Integer getManosCalidad25() {
		return manosCalidad25;
	}

	public void setManosCalidad25(Integer value) {
		this.manosCalidad25 = value;
	}

	public Integer getManosCalidad65() {
		return manosCalidad65;
	}

	public void setManosCalidad65(Integer value) {
		this.manosCalidad65 = value;
	}

	public Integer getManosCalidad100() {
		return manosCalidad100;
	}

	public void setManosCalidad100(Integer value) {
		this.manosCalidad100 = value;
	}

	public Integer getManosDaniadas() {
		return manosDaniadas;
	}

	public void setManosDaniadas(Integer value) {
		this.manosDaniadas = value;
	}

	public Integer getRacimos() {
		return racimos;
	}

	public void setRacimos(Integer value) {
		this.racimos = value;
	}

	public BigDecimal getPerdidasCalidad() {
		return perdidasCalidad;
	}

	public void setPerdidasCalidad(BigDecimal value) {
		this.perdidasCalidad = value;
	}

	public BigDecimal getPerdidasCantidadDefoliacion() {
		return perdidasCantidadDefoliacion;
	}

	public void setPerdidasCantidadDefoliacion(BigDecimal value) {
		this.perdidasCantidadDefoliacion = value;
	}

	public BigDecimal getProduccionPotencial() {
		return produccionPotencial;
	}

	public void setProduccionPotencial(BigDecimal value) {
		this.produccionPotencial = value;
	}

	public BigDecimal getDanioDefoliacionCantidad() {
		return danioDefoliacionCantidad;
	}

	public void setDanioDefoliacionCantidad(BigDecimal value) {
		this.danioDefoliacionCantidad = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getPorcentajePlantasCaidas() {
		return porcentajePlantasCaidas;
	}

	public void setPorcentajePlantasCaidas(BigDecimal value) {
		this.porcentajePlantasCaidas = value;
	}

	public BigDecimal getDanioHijas() {
		return danioHijas;
	}

	public void setDanioHijas(BigDecimal value) {
		this.danioHijas = value;
	}

	public Integer getPlantas1Siniestro() {
		return plantas1Siniestro;
	}

	public void setPlantas1Siniestro(Integer value) {
		this.plantas1Siniestro = value;
	}

	public BigDecimal getPesoPina() {
		return pesoPina;
	}

	public void setPesoPina(BigDecimal value) {
		this.pesoPina = value;
	}

}
