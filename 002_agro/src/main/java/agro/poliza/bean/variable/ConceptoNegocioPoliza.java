/*
 * Holds one business concept as it is filled in on a policy, adding to the inherited dictionary
 * fields the chosen values, the map of available values, text flags for multiple, optional and
 * risk, the principal concept and covered-risk identifiers, and the list of risk entries. One
 * constructor copies another policy concept. The other builds one from a module concept and fixes
 * its flags so that it is single-valued and risk-dependent. Accessors otherwise read and write the
 * fields directly.
 */
package agro.poliza.bean.variable;

import agro.poliza.bean.ConceptoNegocioModulo;
import agro.poliza.bean.RiesgoConceptoNegocioModulo;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.bean.ValorDisponibleCondicionado;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ConceptoNegocioPoliza extends ConceptoNegocio {

	private static final long serialVersionUID = 4604564520099301075L;
	/**
	 * Starts as an empty list, so getValores returns a non-null list unless setValores has stored
	 * null.
	 */
	private ArrayList<String> valores = new ArrayList<String>();
	private LinkedHashMap<String, ValorDisponibleCondicionado> valoresDisponibles;
	/**
	 * Flags are kept as text with the defaults multiple "N", opcional "S" and riesgo "false";
	 * constructors overwrite them as needed.
	 */
	private String multiple = "N";
	private String opcional = "S";
	private String riesgo = "false";
	
//	Identificador del CP
	int conceptoPrincipal;
	
	//Identificador del RC
	int riesgoCubierto;

	//Lista de los riesgos cubierto que tiene el idcp
	private ArrayList<RiesgoConceptoNegocioModulo> riesgosConceptoNegocioModulo;

	public ConceptoNegocioPoliza(){

	}

	/**
	 * Copies through the getters. valoresDisponibles ends up as the same map instance as the
	 * source's, so a change made through either object shows in both. valores is not copied, so
	 * the new object keeps its own empty list.
	 */
	public ConceptoNegocioPoliza(ConceptoNegocioPoliza c){
		super();

		setAcceso(c.getAcceso());
		setDecimales(c.getDecimales());
		setDescripcion(c.getDescripcion());
		setId(c.getId());
		setLongitud(c.getLongitud());
		setNombre(c.getNombre());
		setNaturaleza(c.getNaturaleza());
		setTipo(c.getTipo());
		setValoresDisponibles(c.getValoresDisponibles());
		setMultiple(c.getMultiple());
		setOpcional(c.getOpcional());
		setAlias(c.getAlias());
		setDependeRiesgo(c.getDependeRiesgo());
		setRiesgo(c.getRiesgo());
		setConceptoPrincipal(c.getConceptoPrincipal());
		setRiesgoCubierto(c.getRiesgoCubierto());
		setEtiquetaXML(c.getEtiquetaXML());
	}

	/**
	 * opcional is never set here, so it keeps its default "S".
	 */
	public ConceptoNegocioPoliza(ConceptoNegocioModulo c){
		super();
		
		setAcceso(c.getAcceso());
		setDecimales(c.getDecimales());
		setDescripcion(c.getDescripcion());
		setId(c.getId());
		setLongitud(c.getLongitud());
		setNombre(c.getNombre());
		setNaturaleza(c.getNaturaleza());
		setTipo(c.getTipo());
		setValoresDisponibles(c.getValoresModulo());
		setMultiple(c.getMultiple());
		setAlias(c.getAlias());
		// Overwrites the value copied from the module above, so a concept built this way always
		// has multiple "N".
		setMultiple("N");
		setDependeRiesgo("S");
		setRiesgo("true");
		
		setConceptoPrincipal(c.getConceptoPrincipal());
		setRiesgoCubierto(c.getRiesgoCubierto());
		setRiesgosConceptoNegocioModulo(c.getRiesgosConceptoNegocioModulo());
		setEtiquetaXML(c.getEtiquetaXML());
	}

	public ArrayList<String> getValores() {
		// When id is 157 and the list is null or empty, one empty string is stored, so [] becomes
		// [""]. Later calls see a size of 1 and add nothing more. The stored list itself is
		// changed, not a copy.
		if (id==157L && (valores==null || valores.size()==0)){
			if (valores==null){
				valores = new ArrayList<String>();
			}
			valores.add("");
		}
		return valores;
	}

	public void setValores(ArrayList<String> valores) {
		this.valores = valores;
	}

	public LinkedHashMap<String, ValorDisponibleCondicionado> getValoresDisponibles() {
		return valoresDisponibles;
	}

	public void setValoresDisponibles(
			LinkedHashMap<String, ValorDisponibleCondicionado> valoresDisponibles) {
		this.valoresDisponibles = valoresDisponibles;
	}

	@Override
	public String getMultiple() {
		return multiple;
	}

	@Override
	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getOpcional() {
		return opcional;
	}

	public void setOpcional(String opcional) {
		this.opcional = opcional;
	}

	public String getRiesgo() {
		return this.riesgo;
	}

	public void setRiesgo(String riesgo) {
		this.riesgo = riesgo;
	}

	/**
	 * @return the conceptoPrincipal
	 */
	public int getConceptoPrincipal() {
		return conceptoPrincipal;
	}

	/**
	 * @param conceptoPrincipal the conceptoPrincipal to set
	 */
	public void setConceptoPrincipal(int conceptoPrincipal) {
		this.conceptoPrincipal = conceptoPrincipal;
	}

	/**
	 * @return the riesgoCubierto
	 */
	public int getRiesgoCubierto() {
		return riesgoCubierto;
	}

	/**
	 * @param riesgoCubierto the riesgoCubierto to set
	 */
	public void setRiesgoCubierto(int riesgoCubierto) {
		this.riesgoCubierto = riesgoCubierto;
	}

	/**
	 * @return the riesgosConceptoNegocioModulo
	 */
	public ArrayList<RiesgoConceptoNegocioModulo> getRiesgosConceptoNegocioModulo() {
		return riesgosConceptoNegocioModulo;
	}

	/**
	 * @param riesgosConceptoNegocioModulo the riesgosConceptoNegocioModulo to set
	 */
	public void setRiesgosConceptoNegocioModulo(
			ArrayList<RiesgoConceptoNegocioModulo> riesgosConceptoNegocioModulo) {
		this.riesgosConceptoNegocioModulo = riesgosConceptoNegocioModulo;
	}

}
