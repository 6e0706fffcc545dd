/*
 * Business-concept tree node with type code 2, holding format data (naturaleza, longitud,
 * decimales) and its place in an insurance tree (seguro, ubicación, orden). The flags variable,
 * opcional and multiple are each stored twice, as an "S"/"N" string and as a boolean. Each setter
 * updates its partner, so the two forms agree whichever one was written last. The Concepto
 * constructor builds the display name, and isDeducible asks the business-concept DAO each time it
 * is called.
 */
package agro.scoi.organizador.bean;

import agro.condicionado.TipoConcepto;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.dao.FactoriaConceptosDao;

import java.util.ArrayList;

public class ConceptoNegocioTree extends ConceptoTree {
	private static final long serialVersionUID = -7597076517999263990L;

	public static final String NATURALEZA_COLUMN = "naturaleza";

	public static final String LONGITUD_COLUMN = "longitud";

	public static final String DECIMALES_COLUMN = "decimales";

	protected String naturaleza;

	protected int longitud;

	protected int decimales;

	protected int idSeguro;

	protected int idUbicacion;
	
	protected int orden;
	
	protected ArrayList<Object> usoList;

	/**
	 * Each of these three string flags has a boolean partner below; read either form through the
	 * getters, since the setters keep the two forms matched.
	 */
	protected String variable = "";
	
	protected String opcional = "";
	
	protected String multiple = "";
	
	protected String formulacion = "";

	protected String nombreUbicacion = "";
	
	private boolean variableBol = false;
	
	private boolean opcionalBol = false;
	
	private boolean multipleBol = false;
	
	/**
	 * Display label; only the Concepto constructor or setNombreArbol fills it, so the other
	 * constructors leave it null.
	 */
	private String nombreArbol;

	private boolean seleccionado=false;
	
	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	public ConceptoNegocioTree() {
		super();
		// Type code 2 marks a business concept; UbicacionTree uses 1.
		tipo = 2;
	}

	public ConceptoNegocioTree(int id, String nombre, String descripcion,
			String naturaleza, int longitud, int decimales) {
		super(id, nombre, descripcion, 2);
		this.naturaleza = naturaleza;
		this.longitud = longitud;
		this.decimales = decimales;
		icono = "tree_document.gif";
	}
	
	/**
	 * multiple is taken from a ConceptoNegocio, so a multiple concept's nombreArbol ends in " **".
	 * A later setMultiple does not change nombreArbol.
	 */
	public ConceptoNegocioTree(Concepto c) {
		super((int)c.getId(), c.getNombre(), c.getDescripcion(), 2);
		
		// Only a ConceptoNegocio with a non-null multiple copies the flag; any other Concepto
		// keeps multiple as "" and gets a plain label.
		if (c instanceof ConceptoNegocio && ((ConceptoNegocio)c).getMultiple() != null)
			setMultiple(((ConceptoNegocio)c).getMultiple());
		// This test is case-sensitive while setMultiple is not: with "s", multipleBol becomes true
		// but the label gets no " **" suffix.
		if (multiple.equals("S"))
			setNombreArbol(this.getNombre()+" **");
		else
			setNombreArbol(this.getNombre());
		
		icono = "tree_document.gif";
	}
	
	public int getIdSeguro() {
		return idSeguro;
	}

	public void setIdSeguro(int idSeguro) {
		this.idSeguro = idSeguro;
	}

	public int getIdUbicacion() {
		return idUbicacion;
	}

	public void setIdUbicacion(int idUbicacion) {
		this.idUbicacion = idUbicacion;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	/**
	 * Returns the id field inherited from the parent class.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNaturaleza() {
		return naturaleza;
	}

	public void setNaturaleza(String naturaleza) {
		this.naturaleza = naturaleza;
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

	public ArrayList<Object> getUsoList() {
		return usoList;
	}

	public void setUsoList(ArrayList<Object> usoList) {
		this.usoList = usoList;
	}

	/**
	 * The stored value keeps its spaces; only the value returned is trimmed, for example " A+B "
	 * is read as "A+B".
	 */
	public String getFormulacion() {
		return formulacion.trim();
	}

	public void setFormulacion(String formulacion) {
		this.formulacion = formulacion;
	}

	public String getOpcional() {
		return opcional;
	}

	/**
	 * Any value other than "S" in any case, such as "N" or "", sets opcionalBol to false;
	 * equalsIgnoreCase is called on the argument itself.
	 */
	public void setOpcional(String opcional) {
		this.opcional = opcional;
		if (opcional.equalsIgnoreCase("S"))
			opcionalBol=true;
		else	
			opcionalBol=false;
	}

	public String getVariable() {
		return variable;
	}

	public void setVariable(String variable) {
		this.variable = variable;
		if (variable.equalsIgnoreCase("S"))
			variableBol=true;
		else	
			variableBol=false;
	}
	
	public boolean isOpcionalBol() {
		return opcionalBol;
	}

	/**
	 * Writes the string form back as uppercase "S" or "N", whatever case was stored before.
	 */
	public void setOpcionalBol(boolean opcionalBol) {
		this.opcionalBol = opcionalBol;
		if (opcionalBol)
			opcional="S";
		else	
			opcional="N";
	}

	public boolean isVariableBol() {
		return variableBol;
	}

	/**
	 * Each call goes to the TIPO_NEGOCIO DAO with this node's id. Any exception is printed and
	 * false is returned, so false can mean either "not deducible" or "lookup failed".
	 */
	public boolean isDeducible() {
		boolean deducible = false;
		try {
			deducible = FactoriaConceptosDao.getInstance().obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_NEGOCIO)).obtenerDeduciblePropiedadesConcepto(this.id);
		} catch (Exception e) {

			e.printStackTrace();

		}		
		return deducible;
	}

	public void setVariableBol(boolean variableBol) {
		this.variableBol = variableBol;
		if (variableBol)
			variable="S";
		else	
			variable="N";
	}

	public boolean isMultipleBol() {
		return multipleBol;
	}

	public void setMultipleBol(boolean multipleBol) {
		this.multipleBol = multipleBol;
		if (multipleBol)
			multiple="S";
		else	
			multiple="N";
	}

	public String getMultiple() {
		return multiple;
	}

	/**
	 * Only the boolean partner changes; nombreArbol keeps the suffix decided at construction.
	 */
	public void setMultiple(String multiple) {
		this.multiple = multiple;
		if (multiple.equalsIgnoreCase("S"))
			multipleBol=true;
		else	
			multipleBol=false;
	}

	public String getNombreUbicacion() {
		return nombreUbicacion;
	}

	public void setNombreUbicacion(String nombreUbicacion) {
		this.nombreUbicacion = nombreUbicacion;
	}
	
	public String getNombreArbol() {
		return nombreArbol;
	}
	
	public void setNombreArbol(String nombreArbol) {
		this.nombreArbol = nombreArbol;
	}
	
}
