/*
 * Holds the flat figures of one sampling summary, bound to XML by JAXB field access, so each field
 * name is also its XML element name. Every member is a plain get/set pair with no check,
 * calculation or cross-field rule, so a set value comes back unchanged and nothing keeps totals in
 * line with their parts. Whole-number quantities are Integer and the rest BigDecimal, so any field
 * may be null when its element is absent or was never set. Two fields hold nested objects: a
 * DatosVisitasAnteriores value and a TablaPorcentajesAfeccion table.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivaunaafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo {

	/**
	 * Integer counts unbox to int only when non-null; int n = getNumeroMuestrasProduccion() throws
	 * NullPointerException when the element was absent.
	 */
	protected Integer numeroMuestrasProduccion;
	protected Integer numeroMuestrasAfeccion;
	/**
	 * Stays null until the XML supplies the element or setDatosVisitasAnteriores is called, so
	 * callers check for null before reading from it.
	 */
	protected DatosVisitasAnteriores datosVisitasAnteriores;
	protected Integer produccionAseguradaAnioAnterior;
	/**
	 * BigDecimal keeps the exact decimal digits of the source, so 0.1 stays 0.1 rather than the
	 * nearest double. Compare values with compareTo, because equals also compares scale and treats
	 * 2.5 and 2.50 as different.
	 */
	protected BigDecimal tasadoSobreOpcionMejorada;
	protected BigDecimal frutosKg;
	protected String tipoMuestra;
	/**
	 * Holds the four-value TablaPorcentajesAfeccion; the afeccionCalidad field below is separate,
	 * and nothing here derives one from the other.
	 */
	protected TablaPorcentajesAfeccion tablaPorcentajesAfeccion;
	protected BigDecimal produccionArbol;
	protected Integer produccionAfectadaArbolParcela;
	protected Integer produccionAfectadaSueloParcela;
	/**
	 * The total is stored, not computed: setting the arbol and suelo values does not update it, so
	 * the three are only as consistent as the code that set them.
	 */
	protected Integer produccionAfectadaTotalParcela;
	protected Integer produccionAfectadaHCParcela;
	protected BigDecimal afeccionAC;
	protected BigDecimal afeccionCantidad;
	protected BigDecimal afeccionCalidad;
	protected Integer kilosPerdidosCalidad;
	protected Integer kilosPerdidosCantidad;
	/**
	 * The XML element takes this field's exact spelling, pREInicial; renaming the field, even to
	 * match getPREInicial, changes the element name and breaks data exchanged under the old name.
	 */
	protected BigDecimal pREInicial;
	/**
	 * kilosPerdidos1 here and the Integer kilosPerdidos at the end are separate fields and
	 * elements; writing one leaves the other untouched.
	 */
	protected BigDecimal kilosPerdidos1;
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	protected BigDecimal danioCalidad;
	/**
	 * The two SN flags are plain Strings with no link to the BigDecimal increments below, so a
	 * flag and its amount can be set independently.
	 */
	protected String incrementoDaniosAltosSN;
	protected String incrementoDaniosBajosSN;
	protected BigDecimal incrementoDaniosBajos;
	protected BigDecimal incrementoDaniosAltos;
	protected BigDecimal incrementoDaniosBajosPRE;
	protected BigDecimal incrementoDaniosAltosPRE;
	/**
	 * prf and pre are Integer and cannot hold fractions, unlike the BigDecimal pREInicial; moving
	 * a value across needs a conversion such as intValue(), which turns 12.7 into 12.
	 */
	protected Integer prf;
	/**
	 * Only stored and returned; no method in this class applies this coefficient to any other
	 * field.
	 */
	protected BigDecimal coeficienteExtGarantias;
	protected Integer pre;
	protected Integer kilosPerdidos;

	public Integer getNumeroMuestrasProduccion() {
		return numeroMuestrasProduccion;
	}

	public void setNumeroMuestrasProduccion(Integer value) {
		this.numeroMuestrasProduccion = value;
	}

	public Integer getNumeroMuestrasAfeccion() {
		return numeroMuestrasAfeccion;
	}

	public void setNumeroMuestrasAfeccion(Integer value) {
		this.numeroMuestrasAfeccion = value;
	}

	public DatosVisitasAnteriores getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnteriores value) {
		this.datosVisitasAnteriores = value;
	}

	public Integer getProduccionAseguradaAnioAnterior() {
		return produccionAseguradaAnioAnterior;
	}

	public void setProduccionAseguradaAnioAnterior(Integer value) {
		this.produccionAseguradaAnioAnterior = value;
	}

	public BigDecimal getTasadoSobreOpcionMejorada() {
		return tasadoSobreOpcionMejorada;
	}

	public void setTasadoSobreOpcionMejorada(BigDecimal value) {
		this.tasadoSobreOpcionMejorada = value;
	}

	public BigDecimal getFrutosKg() {
		return frutosKg;
	}

	public void setFrutosKg(BigDecimal value) {
		this.frutosKg = value;
	}

	public String getTipoMuestra() {
		return tipoMuestra;
	}

	public void setTipoMuestra(String value) {
		this.tipoMuestra = value;
	}

	public TablaPorcentajesAfeccion getTablaPorcentajesAfeccion() {
		return tablaPorcentajesAfeccion;
	}

	public void setTablaPorcentajesAfeccion(TablaPorcentajesAfeccion value) {
		this.tablaPorcentajesAfeccion = value;
	}

	public BigDecimal getProduccionArbol() {
		return produccionArbol;
	}

	public void setProduccionArbol(BigDecimal value) {
		this.produccionArbol = value;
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

	public BigDecimal getAfeccionCantidad() {
		return afeccionCantidad;
	}

	public void setAfeccionCantidad(BigDecimal value) {
		this.afeccionCantidad = value;
	}

	public BigDecimal getAfeccionCalidad() {
		return afeccionCalidad;
	}

	public void setAfeccionCalidad(BigDecimal value) {
		this.afeccionCalidad = value;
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

	public BigDecimal getKilosPerdidos1() {
		return kilosPerdidos1;
	}

	public void setKilosPerdidos1(BigDecimal value) {
		this.kilosPerdidos1 = value;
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

	public BigDecimal getDanioCalidad() {
		return danioCalidad;
	}

	public void setDanioCalidad(BigDecimal value) {
		this.danioCalidad = value;
	}

	public String getIncrementoDaniosAltosSN() {
		return incrementoDaniosAltosSN;
	}

	public void setIncrementoDaniosAltosSN(String value) {
		this.incrementoDaniosAltosSN = value;
	}

	public String getIncrementoDaniosBajosSN() {
		return incrementoDaniosBajosSN;
	}

	public void setIncrementoDaniosBajosSN(String value) {
		this.incrementoDaniosBajosSN = value;
	}

	public BigDecimal getIncrementoDaniosBajos() {
		return incrementoDaniosBajos;
	}

	public void setIncrementoDaniosBajos(BigDecimal value) {
		this.incrementoDaniosBajos = value;
	}

	public BigDecimal getIncrementoDaniosAltos() {
		return incrementoDaniosAltos;
	}

	public void setIncrementoDaniosAltos(BigDecimal value) {
		this.incrementoDaniosAltos = value;
	}

	public BigDecimal getIncrementoDaniosBajosPRE() {
		return incrementoDaniosBajosPRE;
	}

	public void setIncrementoDaniosBajosPRE(BigDecimal value) {
		this.incrementoDaniosBajosPRE = value;
	}

	public BigDecimal getIncrementoDaniosAltosPRE() {
		return incrementoDaniosAltosPRE;
	}

	public void setIncrementoDaniosAltosPRE(BigDecimal value) {
		this.incrementoDaniosAltosPRE = value;
	}

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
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

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

}
