/*
 * Holds one capital-type record as flat values in a JAXB type bound by field access. Most fields
 * are plain Integer codes, while production, price, surface and the two metre fields use
 * BigDecimal. The preventive-measure codes form a repeatable list of MedPrev entries. Unlike
 * DatosVariables, which wraps each value in its own class, this type stores raw values directly,
 * so there are no intermediate objects to null-check. A null field means the element was absent or
 * cleared, and JAXB omits it when marshalling. There are no derived values, and nothing checks
 * that fields agree with each other.
 */
package es.agroseguro.tablet2020.model.infoadicional.polizars;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TipoCapital {

	/**
	 * id is a boxed Integer, so an unset record reads as null, not 0.
	 */
	protected Integer id;
	/**
	 * The four BigDecimal amounts keep their exact scale. For example, new
	 * BigDecimal("12.50").equals(new BigDecimal("12.5")) is false while compareTo returns 0, so
	 * compare amounts with compareTo.
	 */
	protected BigDecimal prodComplementaria;
	protected BigDecimal prodPrincipal;
	/**
	 * No code here multiplies precioKG by a production figure. Any product computed elsewhere
	 * should stay in BigDecimal to avoid binary rounding.
	 */
	protected BigDecimal precioKG;
	protected BigDecimal superficie;
	protected Integer cicloCultivo;
	protected Integer codigoCertificado;
	/**
	 * codigoDenominacionOrigen and codigoIGP are separate Integer fields, while DatosVariables
	 * uses one wrapper class for both.
	 */
	protected Integer codigoDenominacionOrigen;
	protected Integer codigoIGP;
	protected Integer densidad;
	protected Integer destino;
	protected Integer edad;
	protected Integer edadCubierta;
	protected Integer edadEstructura;
	protected Integer materialCubierta;
	protected Integer materialEstructura;
	/**
	 * Only these two measurement fields are BigDecimal among the code fields, so they can hold
	 * fractional values such as 12.75.
	 */
	protected BigDecimal metrosLineales;
	protected BigDecimal metrosCuadrados;
	protected Integer anosDescorche;
	protected Integer anosPoda;
	protected Integer unidades;
	protected Integer pendiente;
	protected Integer practicaCultural;
	protected Integer rotacion;
	protected Integer sistemaConduccion;
	protected Integer sistemaCultivo;
	protected Integer sistemaProduccion;
	protected Integer sistemaProteccion;
	protected Integer tipoInstalacion;
	protected Integer tipoMasa;
	/**
	 * This field is named marcoPlantacion, so its element name differs from the tipMcoPlant field
	 * in DatosVariables.
	 */
	protected Integer marcoPlantacion;
	protected Integer tipoPlantacion;
	protected Integer tipoTerreno;
	protected Integer valorFijo;
	/**
	 * This list has no setter. getMedPrev creates it lazily, and callers append MedPrev entries to
	 * the returned list.
	 */
	protected List<MedPrev> medPrev;

	/**
	 * The Integer getters return null when unset. Assigning the result to an int unboxes it and
	 * throws a NullPointerException.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer value) {
		this.id = value;
	}

	public BigDecimal getProdComplementaria() {
		return prodComplementaria;
	}

	/**
	 * The BigDecimal setters store the given reference. BigDecimal is immutable, so sharing one
	 * instance between records is harmless.
	 */
	public void setProdComplementaria(BigDecimal value) {
		this.prodComplementaria = value;
	}

	public BigDecimal getProdPrincipal() {
		return prodPrincipal;
	}

	public void setProdPrincipal(BigDecimal value) {
		this.prodPrincipal = value;
	}

	public BigDecimal getPrecioKG() {
		return precioKG;
	}

	public void setPrecioKG(BigDecimal value) {
		this.precioKG = value;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}

	public void setSuperficie(BigDecimal value) {
		this.superficie = value;
	}

	public Integer getCicloCultivo() {
		return cicloCultivo;
	}

	public void setCicloCultivo(Integer value) {
		this.cicloCultivo = value;
	}

	public Integer getCodigoCertificado() {
		return codigoCertificado;
	}

	public void setCodigoCertificado(Integer value) {
		this.codigoCertificado = value;
	}

	public Integer getCodigoDenominacionOrigen() {
		return codigoDenominacionOrigen;
	}

	public void setCodigoDenominacionOrigen(Integer value) {
		this.codigoDenominacionOrigen = value;
	}

	public Integer getCodigoIGP() {
		return codigoIGP;
	}

	public void setCodigoIGP(Integer value) {
		this.codigoIGP = value;
	}

	public Integer getDensidad() {
		return densidad;
	}

	public void setDensidad(Integer value) {
		this.densidad = value;
	}

	public Integer getDestino() {
		return destino;
	}

	public void setDestino(Integer value) {
		this.destino = value;
	}

	public Integer getEdad() {
		return edad;
	}

	public void setEdad(Integer value) {
		this.edad = value;
	}

	public Integer getEdadCubierta() {
		return edadCubierta;
	}

	public void setEdadCubierta(Integer value) {
		this.edadCubierta = value;
	}

	public Integer getEdadEstructura() {
		return edadEstructura;
	}

	public void setEdadEstructura(Integer value) {
		this.edadEstructura = value;
	}

	public Integer getMaterialCubierta() {
		return materialCubierta;
	}

	public void setMaterialCubierta(Integer value) {
		this.materialCubierta = value;
	}

	public Integer getMaterialEstructura() {
		return materialEstructura;
	}

	public void setMaterialEstructura(Integer value) {
		this.materialEstructura = value;
	}

	public BigDecimal getMetrosLineales() {
		return metrosLineales;
	}

	public void setMetrosLineales(BigDecimal value) {
		this.metrosLineales = value;
	}

	public BigDecimal getMetrosCuadrados() {
		return metrosCuadrados;
	}

	public void setMetrosCuadrados(BigDecimal value) {
		this.metrosCuadrados = value;
	}

	public Integer getAnosDescorche() {
		return anosDescorche;
	}

	public void setAnosDescorche(Integer value) {
		this.anosDescorche = value;
	}

	public Integer getAnosPoda() {
		return anosPoda;
	}

	public void setAnosPoda(Integer value) {
		this.anosPoda = value;
	}

	public Integer getUnidades() {
		return unidades;
	}

	public void setUnidades(Integer value) {
		this.unidades = value;
	}

	public Integer getPendiente() {
		return pendiente;
	}

	public void setPendiente(Integer value) {
		this.pendiente = value;
	}

	public Integer getPracticaCultural() {
		return practicaCultural;
	}

	public void setPracticaCultural(Integer value) {
		this.practicaCultural = value;
	}

	public Integer getRotacion() {
		return rotacion;
	}

	public void setRotacion(Integer value) {
		this.rotacion = value;
	}

	public Integer getSistemaConduccion() {
		return sistemaConduccion;
	}

	public void setSistemaConduccion(Integer value) {
		this.sistemaConduccion = value;
	}

	public Integer getSistemaCultivo() {
		return sistemaCultivo;
	}

	public void setSistemaCultivo(Integer value) {
		this.sistemaCultivo = value;
	}

	public Integer getSistemaProduccion() {
		return sistemaProduccion;
	}

	public void setSistemaProduccion(Integer value) {
		this.sistemaProduccion = value;
	}

	public Integer getSistemaProteccion() {
		return sistemaProteccion;
	}

	public void setSistemaProteccion(Integer value) {
		this.sistemaProteccion = value;
	}

	public Integer getTipoInstalacion() {
		return tipoInstalacion;
	}

	public void setTipoInstalacion(Integer value) {
		this.tipoInstalacion = value;
	}

	public Integer getTipoMasa() {
		return tipoMasa;
	}

	public void setTipoMasa(Integer value) {
		this.tipoMasa = value;
	}

	public Integer getMarcoPlantacion() {
		return marcoPlantacion;
	}

	public void setMarcoPlantacion(Integer value) {
		this.marcoPlantacion = value;
	}

	public Integer getTipoPlantacion() {
		return tipoPlantacion;
	}

	public void setTipoPlantacion(Integer value) {
		this.tipoPlantacion = value;
	}

	public Integer getTipoTerreno() {
		return tipoTerreno;
	}

	public void setTipoTerreno(Integer value) {
		this.tipoTerreno = value;
	}

	public Integer getValorFijo() {
		return valorFijo;
	}

	public void setValorFijo(Integer value) {
		this.valorFijo = value;
	}

	/**
	 * Never returns null, and edits change this record's list. An empty list is marshalled with no
	 * MedPrev elements, just as a null one is.
	 */
	public List<MedPrev> getMedPrev() {
		if (medPrev == null) {
			medPrev = new ArrayList<>();
		}
		return this.medPrev;
	}

}
