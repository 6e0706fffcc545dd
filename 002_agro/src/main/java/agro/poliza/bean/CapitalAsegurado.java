/*
 * Transport object for one insured capital: its cosecha, price, surface, main and complementary
 * production, capital type and several collections of module and business concepts. It only stores
 * and returns values, and nothing here derives one field from another; for example, price is never
 * multiplied by production or surface. Numeric fields start at 0, conceptosFijosVariables starts
 * as an empty list, and the other collections and cosecha start null.
 */
package agro.poliza.bean;

import agro.condicionado.Cosecha;
import agro.poliza.bean.variable.ConceptoNegocioPoliza;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Objeto de transporte con la información de un capital asegurado.
 */
public class CapitalAsegurado  implements Serializable {

	private static final long serialVersionUID = -4603968940167447208L;
	
	/** Cosecha a la que pertenece el capital asegurado */
	private Cosecha cosecha;
	
	/** Precio del capital asegurado */
	private double precio;
	/** Superficie del capital */
	private double superficie; 
	
	/** Producción principal del capital asegurado */
	private long produccionPrincipal = 0;
	/** Producción complementaria del capital asegurado */
	private long produccionComplementaria = 0;
	
	/** Tipo del capital */
	private int tipoCapital = 0;
	
	/**
	 * Keyed by String in a LinkedHashMap, so iteration follows insertion order; null until
	 * setDatosVariables is called.
	 */
	private LinkedHashMap<String, ConceptoModulo> datosVariables;
	
	/**
	 * Unlike conceptosFijosVariables, this list is null until set, so callers check it before
	 * iterating.
	 */
	private List<ConceptoModulo> datosVariablesDependientesRiesgo;

	/** Conceptos de negocio fijos y variables de la póliza */
	private ArrayList<ConceptoNegocioPoliza> conceptosFijosVariables = new ArrayList<ConceptoNegocioPoliza>();
	
	/** Conceptos de negocio de módulo a nivel parcela */
	private List<ConceptoNegocioModulo> conceptosModuloNivelParcela;
	
	public Cosecha getCosecha() {
		return cosecha;
	}
	
	public void setCosecha(Cosecha cosecha) {
		this.cosecha = cosecha;
	}
	
	public double getPrecio() {
		return precio;
	}
	
	public void setPrecio(double precio) {
		this.precio = precio;
	}
	
	/**
	 * Both productions are whole numbers held as long and default to 0.
	 */
	public long getProduccionComplementaria() {
		return produccionComplementaria;
	}
	
	public void setProduccionComplementaria(long produccionComplementaria) {
		this.produccionComplementaria = produccionComplementaria;
	}
	
	public long getProduccionPrincipal() {
		return produccionPrincipal;
	}
	
	public void setProduccionPrincipal(long produccionPrincipal) {
		this.produccionPrincipal = produccionPrincipal;
	}

	public int getTipoCapital() {
		return tipoCapital;
	}

	public void setTipoCapital(int tipoCapital) {
		this.tipoCapital = tipoCapital;
	}

	/**
	 * Returns the live list, not a copy, so additions made by the caller change this object. It is
	 * null only after null is passed to the setter.
	 */
	public ArrayList<ConceptoNegocioPoliza> getConceptosFijosVariables() {
		return conceptosFijosVariables;
	}

	public void setConceptosFijosVariables(
			ArrayList<ConceptoNegocioPoliza> conceptosFijosVariables) {
		this.conceptosFijosVariables = conceptosFijosVariables;
	}

	public double getSuperficie() {
		return superficie;
	}

	public void setSuperficie(double superficie) {
		this.superficie = superficie;
	}

	public List<ConceptoNegocioModulo> getConceptosModuloNivelParcela() {
		return conceptosModuloNivelParcela;
	}

	public void setConceptosModuloNivelParcela(
			List<ConceptoNegocioModulo> conceptosModuloNivelParcela) {
		this.conceptosModuloNivelParcela = conceptosModuloNivelParcela;
	}
	
	/**
	 * Returns the stored map itself, so changes made through it are visible to every holder of
	 * this object.
	 */
	public LinkedHashMap<String, ConceptoModulo> getDatosVariables() {
		return datosVariables;
	}

	public void setDatosVariables(
			LinkedHashMap<String, ConceptoModulo> datosVariables) {
		this.datosVariables = datosVariables;
	}

	public List<ConceptoModulo> getDatosVariablesDependientesRiesgo() {
		return datosVariablesDependientesRiesgo;
	}

	public void setDatosVariablesDependientesRiesgo(
			List<ConceptoModulo> datosVariablesDependientesRiesgo) {
		this.datosVariablesDependientesRiesgo = datosVariablesDependientesRiesgo;
	}
}
