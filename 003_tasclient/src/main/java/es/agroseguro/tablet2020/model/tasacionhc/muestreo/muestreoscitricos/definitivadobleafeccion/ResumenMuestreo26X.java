/*
 * Carries a flat set of sampling summary values as a JAXB-bound bean: whole numbers as Integer,
 * decimals as BigDecimal, two free strings and four nested objects. Each accessor only reads or
 * writes its own field, so nothing here is computed from anything else, and any total or
 * percentage has to be worked out and set by the caller. A new instance starts with every field
 * null. JAXB reads and writes the fields directly and names each XML element after its field.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the protected fields and skip the accessors, so renaming a field
 * also renames its XML element. The empty type name makes the type anonymous.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo26X {

	/**
	 * Held by reference: the setter keeps the object passed in, so later changes to that object
	 * show through this summary.
	 */
	protected DatosIncrementos datosIncrementos;
	/**
	 * BigDecimal keeps decimals exact. Its equals also compares scale, so 0.5 and 0.50 are not
	 * equal, while compareTo returns 0 for them.
	 */
	protected BigDecimal afeccionCalidadTotal;
	protected BigDecimal afeccionCalidadSiniestro1;
	protected BigDecimal afeccionCantidad;
	/**
	 * Nullable wrapper: unboxing a never-set Integer for arithmetic throws NullPointerException,
	 * so check for null first.
	 */
	protected Integer produccionAfectada;
	protected BigDecimal coeficienteExtGarantias;
	/**
	 * Whole-number element named exactly pre. XML names are case-sensitive, so this is a separate
	 * element from the decimal pREInicial further down.
	 */
	protected Integer pre;
	protected Integer prf;
	/**
	 * Integer here, while kilosPerdidos1 below is BigDecimal. They are separate elements and
	 * nothing in this class keeps them in step.
	 */
	protected Integer kilosPerdidos;
	protected BigDecimal danioCantidad;
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	/**
	 * These four underscore-named fields and the four without underscores at the end of the field
	 * list are distinct fields and distinct XML elements. Each setter changes only its own field.
	 */
	protected BigDecimal danioCantidad_2_Siniestro1;
	protected BigDecimal danioCantidad_2_Siniestro2;
	protected BigDecimal danioCalidad_2_Siniestro1;
	protected BigDecimal danioCalidad_2_Siniestro2;
	/**
	 * Stored on its own, not derived from danioCalidad_2_Siniestro1 or danioCalidad_2_Siniestro2;
	 * changing those leaves this value as it was.
	 */
	protected BigDecimal danioCalidad;
	/**
	 * Not computed from danioCantidad and danioCalidad here; the caller sets it directly.
	 */
	protected BigDecimal danio;
	/**
	 * Decimal, while kilosPerdidosCalidad and kilosPerdidosCantidad further down are Integer.
	 * Moving a value across needs an explicit conversion, and BigDecimal.intValue truncates, so
	 * 12.7 becomes 12.
	 */
	protected BigDecimal kgPerdidosCalidadSiniestro1;
	protected BigDecimal kgPerdidosCalidadSiniestro2;
	protected BigDecimal kgPerdidosCantidadSiniestro1;
	protected BigDecimal kgPerdidosCantidadSiniestro2;
	/**
	 * The element takes this exact spelling, which differs from produccionAseguradaAnioAnterior in
	 * ResumenMuestreo. Code that copies between the two summaries has to map this field by hand.
	 */
	protected Integer produccionSeguradaAnioAnterior;
	/**
	 * Free text with no check; any string, empty included, is stored and marshalled as given.
	 */
	protected String tipoMuestra;
	protected BigDecimal frutosKg;
	/**
	 * A String rather than a Boolean, so no set of values is enforced here. It is not tied to
	 * incrementoDanios by this class.
	 */
	protected String incrementoDaniosSN;
	protected BigDecimal incrementoDanios;
	/**
	 * Counts are Integer wrappers; none is checked against the others, so a sample count larger
	 * than unidadesMuestreadas is stored as given.
	 */
	protected Integer unidadesMuestreadas;
	protected Integer numeroMuestrasAfeccion1StroEstrato;
	protected Integer numeroMuestrasAfeccionTotalEstrato;
	protected Integer numeroMuestrasProduccionEstrato;
	/**
	 * Whole numbers at this level. Any decimals rolled up into them must be rounded by the caller:
	 * for example, setScale(0, RoundingMode.HALF_UP) turns 12.5 into 13.
	 */
	protected Integer produccionAfectadaArbolParcela;
	protected Integer produccionAfectadaSueloParcela;
	protected Integer produccionAfectadaTotalParcela;
	protected Integer produccionAfectadaHCParcela;
	/**
	 * afeccionAC and afeccionACTotal are independent fields; setting one does not update the
	 * other.
	 */
	protected BigDecimal afeccionAC;
	protected BigDecimal afeccionACTotal;
	protected BigDecimal porcentajeAfeccionCalidad2Stro;
	protected Integer kilosPerdidosCalidad;
	protected Integer kilosPerdidosCantidad;
	/**
	 * Named pREInicial in XML after the field; the getter name getPREInicial has no effect on the
	 * element name.
	 */
	protected BigDecimal pREInicial;
	protected BigDecimal daniosInicial1;
	protected BigDecimal kilosPerdidos1;
	/**
	 * TablaPorcentajesAfeccion and RendimientoAsegurado resolve to the classes of this package and
	 * are held by reference like datosIncrementos.
	 */
	protected TablaPorcentajesAfeccion tablaPorcentajesAfeccion;
	protected RendimientoAsegurado rendimientoAsegurado;
	protected DatosVisitasAnteriores datosVisitasAnteriores;
	/**
	 * Separate from the underscore-named fields above: setting danioCantidad2Siniestro1 leaves
	 * danioCantidad_2_Siniestro1 untouched, and each marshals under its own element name.
	 */
	protected BigDecimal danioCantidad2Siniestro1;
	protected BigDecimal danioCantidad2Siniestro2;
	protected BigDecimal danioCalidad2Siniestro1;
	protected BigDecimal danioCalidad2Siniestro2;

	/**
	 * Returns the stored reference, or null until it is set; mutating the returned object changes
	 * this summary.
	 */
	public DatosIncrementos getDatosIncrementos() {
		return datosIncrementos;
	}

	/**
	 * Stores the reference without validation. Passing null clears the field, and JAXB then leaves
	 * the element out of marshalled XML.
	 */
	public void setDatosIncrementos(DatosIncrementos value) {
		this.datosIncrementos = value;
	}

	public BigDecimal getAfeccionCalidadTotal() {
		return afeccionCalidadTotal;
	}

	public void setAfeccionCalidadTotal(BigDecimal value) {
		this.afeccionCalidadTotal = value;
	}

	public BigDecimal getAfeccionCalidadSiniestro1() {
		return afeccionCalidadSiniestro1;
	}

	public void setAfeccionCalidadSiniestro1(BigDecimal value) {
		this.afeccionCalidadSiniestro1 = value;
	}

	public BigDecimal getAfeccionCantidad() {
		return afeccionCantidad;
	}

	public void setAfeccionCantidad(BigDecimal value) {
		this.afeccionCantidad = value;
	}

	public Integer getProduccionAfectada() {
		return produccionAfectada;
	}

	public void setProduccionAfectada(Integer value) {
		this.produccionAfectada = value;
	}

	public BigDecimal getCoeficienteExtGarantias() {
		return coeficienteExtGarantias;
	}

	public void setCoeficienteExtGarantias(BigDecimal value) {
		this.coeficienteExtGarantias = value;
	}

	public Integer getPre() {
		return pre;
	}

	public void setPre(Integer value) {
		this.pre = value;
	}

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
	}

	/**
	 * Returns null when unset; callers that unbox it into an int must check for null first.
	 */
	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getDanioCantidad() {
		return danioCantidad;
	}

	public void setDanioCantidad(BigDecimal value) {
		this.danioCantidad = value;
	}

	public BigDecimal getDanioCantidad1() {
		return danioCantidad1;
	}

	public void setDanioCantidad1(BigDecimal value) {
		this.danioCantidad1 = value;
	}

	public BigDecimal getDanioCantidad2() {
		return danioCantidad2;
	}

	public void setDanioCantidad2(BigDecimal value) {
		this.danioCantidad2 = value;
	}

	public BigDecimal getDanioCantidad_2_Siniestro1() {
		return danioCantidad_2_Siniestro1;
	}

	public void setDanioCantidad_2_Siniestro1(BigDecimal value) {
		this.danioCantidad_2_Siniestro1 = value;
	}

	public BigDecimal getDanioCantidad_2_Siniestro2() {
		return danioCantidad_2_Siniestro2;
	}

	public void setDanioCantidad_2_Siniestro2(BigDecimal value) {
		this.danioCantidad_2_Siniestro2 = value;
	}

	public BigDecimal getDanioCalidad_2_Siniestro1() {
		return danioCalidad_2_Siniestro1;
	}

	public void setDanioCalidad_2_Siniestro1(BigDecimal value) {
		this.danioCalidad_2_Siniestro1 = value;
	}

	public BigDecimal getDanioCalidad_2_Siniestro2() {
		return danioCalidad_2_Siniestro2;
	}

	public void setDanioCalidad_2_Siniestro2(BigDecimal value) {
		this.danioCalidad_2_Siniestro2 = value;
	}

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public BigDecimal getKgPerdidosCalidadSiniestro1() {
		return kgPerdidosCalidadSiniestro1;
	}

	public void setKgPerdidosCalidadSiniestro1(BigDecimal value) {
		this.kgPerdidosCalidadSiniestro1 = value;
	}

	public BigDecimal getKgPerdidosCalidadSiniestro2() {
		return kgPerdidosCalidadSiniestro2;
	}

	public void setKgPerdidosCalidadSiniestro2(BigDecimal value) {
		this.kgPerdidosCalidadSiniestro2 = value;
	}

	public BigDecimal getKgPerdidosCantidadSiniestro1() {
		return kgPerdidosCantidadSiniestro1;
	}

	public void setKgPerdidosCantidadSiniestro1(BigDecimal value) {
		this.kgPerdidosCantidadSiniestro1 = value;
	}

	public BigDecimal getKgPerdidosCantidadSiniestro2() {
		return kgPerdidosCantidadSiniestro2;
	}

	public void setKgPerdidosCantidadSiniestro2(BigDecimal value) {
		this.kgPerdidosCantidadSiniestro2 = value;
	}

	public Integer getProduccionSeguradaAnioAnterior() {
		return produccionSeguradaAnioAnterior;
	}

	public void setProduccionSeguradaAnioAnterior(Integer value) {
		this.produccionSeguradaAnioAnterior = value;
	}

	public String getTipoMuestra() {
		return tipoMuestra;
	}

	public void setTipoMuestra(String value) {
		this.tipoMuestra = value;
	}

	public BigDecimal getFrutosKg() {
		return frutosKg;
	}

	public void setFrutosKg(BigDecimal value) {
		this.frutosKg = value;
	}

	public String getIncrementoDaniosSN() {
		return incrementoDaniosSN;
	}

	public void setIncrementoDaniosSN(String value) {
		this.incrementoDaniosSN = value;
	}

	public BigDecimal getIncrementoDanios() {
		return incrementoDanios;
	}

	public void setIncrementoDanios(BigDecimal value) {
		this.incrementoDanios = value;
	}

	public Integer getUnidadesMuestreadas() {
		return unidadesMuestreadas;
	}

	public void setUnidadesMuestreadas(Integer value) {
		this.unidadesMuestreadas = value;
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

	public Integer getProduccionAfectadaArbolParcela() {
		return produccionAfectadaArbolParcela;
	}

	public void setProduccionAfectadaArbolParcela(Integer value) {
		this.produccionAfectadaArbolParcela = value;
	}

	public Integer getProduccionAfectadaSueloParcela() {
		return produccionAfectadaSueloParcela;
	}

	public void setProduccionAfectadaSueloParcela(Integer value) {
		this.produccionAfectadaSueloParcela = value;
	}

	public Integer getProduccionAfectadaTotalParcela() {
		return produccionAfectadaTotalParcela;
	}

	public void setProduccionAfectadaTotalParcela(Integer value) {
		this.produccionAfectadaTotalParcela = value;
	}

	public Integer getProduccionAfectadaHCParcela() {
		return produccionAfectadaHCParcela;
	}

	public void setProduccionAfectadaHCParcela(Integer value) {
		this.produccionAfectadaHCParcela = value;
	}

	public BigDecimal getAfeccionAC() {
		return afeccionAC;
	}

	public void setAfeccionAC(BigDecimal value) {
		this.afeccionAC = value;
	}

	public BigDecimal getAfeccionACTotal() {
		return afeccionACTotal;
	}

	public void setAfeccionACTotal(BigDecimal value) {
		this.afeccionACTotal = value;
	}

	public BigDecimal getPorcentajeAfeccionCalidad2Stro() {
		return porcentajeAfeccionCalidad2Stro;
	}

	public void setPorcentajeAfeccionCalidad2Stro(BigDecimal value) {
		this.porcentajeAfeccionCalidad2Stro = value;
	}

	public Integer getKilosPerdidosCalidad() {
		return kilosPerdidosCalidad;
	}

	public void setKilosPerdidosCalidad(Integer value) {
		this.kilosPerdidosCalidad = value;
	}

	public Integer getKilosPerdidosCantidad() {
		return kilosPerdidosCantidad;
	}

	public void setKilosPerdidosCantidad(Integer value) {
		this.kilosPerdidosCantidad = value;
	}

	public BigDecimal getPREInicial() {
		return pREInicial;
	}

	public void setPREInicial(BigDecimal value) {
		this.pREInicial = value;
	}

	public BigDecimal getDaniosInicial1() {
		return daniosInicial1;
	}

	public void setDaniosInicial1(BigDecimal value) {
		this.daniosInicial1 = value;
	}

	public BigDecimal getKilosPerdidos1() {
		return kilosPerdidos1;
	}

	public void setKilosPerdidos1(BigDecimal value) {
		this.kilosPerdidos1 = value;
	}

	/**
	 * Returns the nested table itself, so setting its percentages through the returned object
	 * updates this summary in place.
	 */
	public TablaPorcentajesAfeccion getTablaPorcentajesAfeccion() {
		return tablaPorcentajesAfeccion;
	}

	public void setTablaPorcentajesAfeccion(TablaPorcentajesAfeccion value) {
		this.tablaPorcentajesAfeccion = value;
	}

	public RendimientoAsegurado getRendimientoAsegurado() {
		return rendimientoAsegurado;
	}

	/**
	 * Keeps the given object, not a copy, so two summaries given the same instance share every
	 * change made to it.
	 */
	public void setRendimientoAsegurado(RendimientoAsegurado value) {
		this.rendimientoAsegurado = value;
	}

	public DatosVisitasAnteriores getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnteriores value) {
		this.datosVisitasAnteriores = value;
	}

	public BigDecimal getDanioCantidad2Siniestro1() {
		return danioCantidad2Siniestro1;
	}

	public void setDanioCantidad2Siniestro1(BigDecimal value) {
		this.danioCantidad2Siniestro1 = value;
	}

	public BigDecimal getDanioCantidad2Siniestro2() {
		return danioCantidad2Siniestro2;
	}

	public void setDanioCantidad2Siniestro2(BigDecimal value) {
		this.danioCantidad2Siniestro2 = value;
	}

	public BigDecimal getDanioCalidad2Siniestro1() {
		return danioCalidad2Siniestro1;
	}

	public void setDanioCalidad2Siniestro1(BigDecimal value) {
		this.danioCalidad2Siniestro1 = value;
	}

	public BigDecimal getDanioCalidad2Siniestro2() {
		return danioCalidad2Siniestro2;
	}

	/**
	 * Like every setter here, it only assigns the field; no related total or percentage is
	 * recomputed.
	 */
	public void setDanioCalidad2Siniestro2(BigDecimal value) {
		this.danioCalidad2Siniestro2 = value;
	}

}
