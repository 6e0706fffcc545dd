/*
 * Business concept of the dictionary that extends Concepto with its value access, alias, length,
 * decimals, nature, several flags, an XML tag and a technical approval date. All are plain fields
 * with getters and setters, and only deducible has a default other than null or zero.
 */
package agro.scoi.diccionario.bean;

import agro.condicionado.TipoNaturaleza;

import java.util.Date;

/**
 * Concepto de negocio del diccionario.
 */
public class ConceptoNegocio extends Concepto {

	private static final long serialVersionUID = 3052465537892120500L;

	/**
	 * The Acceso is held by reference and is null until set, so code that reads its file must
	 * check for null.
	 */
	private Acceso acceso;
	private String alias;
	/**
	 * Length and decimals are ints, 0 until set, and are set independently of each other.
	 */
	private int longitud;
	private int decimales;
	private TipoNaturaleza naturaleza;
	/**
	 * multiple and dependeRiesgo are strings with no default, so they are null until set.
	 */
	private String multiple;
	private String dependeRiesgo;
	private String etiquetaXML;
	/** "S" o "N". Sin valor leido no es deducible, y los valores disponibles se buscan por su fichero. */
	private String deducible = "N";
	/**
	 * The approval Date is stored and returned as the same object; null means none has been set.
	 */
	private Date vistoBuenoTecnico;

	public Acceso getAcceso() {
		return acceso;
	}

	public void setAcceso(Acceso acceso) {
		this.acceso = acceso;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getLongitud() {
		return longitud;
	}

	public void setLongitud(int longitud) {
		this.longitud = longitud;
	}

	public int getDecimales() {
		return decimales;
	}

	public void setDecimales(int decimales) {
		this.decimales = decimales;
	}

	public TipoNaturaleza getNaturaleza() {
		return naturaleza;
	}

	public void setNaturaleza(TipoNaturaleza naturaleza) {
		this.naturaleza = naturaleza;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getDependeRiesgo() {
		return dependeRiesgo;
	}

	public void setDependeRiesgo(String dependeRiesgo) {
		this.dependeRiesgo = dependeRiesgo;
	}

	public String getEtiquetaXML() {
		return etiquetaXML;
	}

	public void setEtiquetaXML(String etiquetaXML) {
		this.etiquetaXML = etiquetaXML;
	}

	public String getDeducible() {
		return deducible;
	}

	public void setDeducible(String deducible) {
		this.deducible = deducible;
	}

	public Date getVistoBuenoTecnico() {
		return vistoBuenoTecnico;
	}

	public void setVistoBuenoTecnico(Date vistoBuenoTecnico) {
		this.vistoBuenoTecnico = vistoBuenoTecnico;
	}
}
