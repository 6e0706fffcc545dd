/*
 * Holds the summary figures of one sampling for XML binding: a sample count, production and loss
 * amounts, damage values and a nested DatosVisitasAnteriores. JAXB binds the fields directly, and
 * the class computes nothing, so each value, null included, is returned exactly as set. It shares
 * several field names with the ResumenMuestreo in definitivadobleafeccion, but the two are
 * separate types and cannot be assigned to one another.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreo {

	/**
	 * Named ...Parcela here, where the other ResumenMuestreo uses ...Estrato. It is therefore a
	 * different field and a different XML element.
	 */
	protected Integer numeroMuestrasProduccionParcela;
	/**
	 * Refers to the DatosVisitasAnteriores of this package, which has capacidadProductiva rather
	 * than capacidadProductivaAnterior. The setter keeps the caller's instance.
	 */
	protected DatosVisitasAnteriores datosVisitasAnteriores;
	protected BigDecimal frutosKg;
	protected String tipoMuestra;
	/**
	 * The production fields are Integer and independent. produccionTotalCalculadaParcela and
	 * produccionAfectadaTotalParcela are not derived from the Arbol and Suelo fields, so updating
	 * a part does not change them.
	 */
	protected Integer produccionArbolParcela;
	protected Integer produccionAfectadaArbolParcela;
	protected Integer produccionAfectadaSueloParcela;
	protected Integer produccionTotalCalculadaParcela;
	protected Integer produccionAfectadaTotalParcela;
	/**
	 * afeccionCantidad is BigDecimal and kilosPerdidosCantidad is Integer, so losses computed with
	 * decimals must be rounded before being stored in the latter.
	 */
	protected BigDecimal afeccionCantidad;
	protected Integer kilosPerdidosCantidad;
	/**
	 * JAXB binds the field pREInicial itself, not the getPREInicial/setPREInicial names. The field
	 * is BigDecimal, while pre below is Integer.
	 */
	protected BigDecimal pREInicial;
	/**
	 * kilosPerdidos1 is BigDecimal and kilosPerdidos further down is Integer; they are separate
	 * fields and elements.
	 */
	protected BigDecimal kilosPerdidos1;
	protected Integer pre;
	protected BigDecimal danioCantidad1;
	protected BigDecimal danioCantidad2;
	protected Integer prf;
	protected Integer kilosPerdidos;
	/**
	 * This summary has a single danio value and no calidad damage fields.
	 */
	protected BigDecimal danio;
	/**
	 * Null until set, so any calculation using it must handle the absent case.
	 */
	protected BigDecimal coeficienteExtGarantias;

	public Integer getNumeroMuestrasProduccionParcela() {
		return numeroMuestrasProduccionParcela;
	}

	public void setNumeroMuestrasProduccionParcela(Integer value) {
		this.numeroMuestrasProduccionParcela = value;
	}

	public DatosVisitasAnteriores getDatosVisitasAnteriores() {
		return datosVisitasAnteriores;
	}

	public void setDatosVisitasAnteriores(DatosVisitasAnteriores value) {
		this.datosVisitasAnteriores = value;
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

	public Integer getProduccionArbolParcela() {
		return produccionArbolParcela;
	}

	public void setProduccionArbolParcela(Integer value) {
		this.produccionArbolParcela = value;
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

	public Integer getProduccionTotalCalculadaParcela() {
		return produccionTotalCalculadaParcela;
	}

	public void setProduccionTotalCalculadaParcela(Integer value) {
		this.produccionTotalCalculadaParcela = value;
	}

	public Integer getProduccionAfectadaTotalParcela() {
		return produccionAfectadaTotalParcela;
	}

	public void setProduccionAfectadaTotalParcela(Integer value) {
		this.produccionAfectadaTotalParcela = value;
	}

	public BigDecimal getAfeccionCantidad() {
		return afeccionCantidad;
	}

	public void setAfeccionCantidad(BigDecimal value) {
		this.afeccionCantidad = value;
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

	/**
	 * Plain field read with no default. JAXB does not call it, so logic added here would not run
	 * during marshalling.
	 */
	public Integer getPre() {
		return pre;
	}

	public void setPre(Integer value) {
		this.pre = value;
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

	public Integer getPrf() {
		return prf;
	}

	public void setPrf(Integer value) {
		this.prf = value;
	}

	public Integer getKilosPerdidos() {
		return kilosPerdidos;
	}

	public void setKilosPerdidos(Integer value) {
		this.kilosPerdidos = value;
	}

	public BigDecimal getDanio() {
		return danio;
	}

	public void setDanio(BigDecimal value) {
		this.danio = value;
	}

	public BigDecimal getCoeficienteExtGarantias() {
		return coeficienteExtGarantias;
	}

	public void setCoeficienteExtGarantias(BigDecimal value) {
		this.coeficienteExtGarantias = value;
	}

}
