/*
 * Holds one row of the summary as display strings plus a selection flag. The flag lives in a
 * JavaFX BooleanProperty, so the constructor, isSeleccionar and setSeleccionar all read or write
 * that one property. The other fields are plain strings with getters and setters that notify no
 * one.
 */
package agro.tasclient.inspeccionSTC.model;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Fila del resumen de parcelas de una inspección STC. La marca de selección es una propiedad
 * JavaFX para que la columna de casillas la siga.
 */
public class InspeccionSTC_Resumen {

	/**
	 * Final and never replaced, so listeners bound through seleccionarProperty stay attached while
	 * the constructor and setSeleccionar change only its value.
	 */
	private final BooleanProperty seleccionar = new SimpleBooleanProperty();
	private String hoja;
	private String parcela;
	private String tc;
	private String cultivo;
	private String varied;
	private String descripVaried;
	private String fRecolec;
	private String prov;
	private String comarca;
	private String term;
	/**
	 * The only field the constructor does not set, so it stays null until setSubterm is called.
	 */
	private String subterm;
	private String estadoTasacion;

	/**
	 * Each argument is stored as given, with no parsing or null checks. There is no subterm
	 * argument, so a new row returns null from getSubterm.
	 */
	public InspeccionSTC_Resumen(boolean seleccionar, String hoja, String parcela, String tc, String cultivo, String varied,
			String descripVaried, String fRecolec, String prov, String comarca, String term, String estadoTasacion) {
		this.seleccionar.set(seleccionar);
		this.hoja = hoja;
		this.parcela = parcela;
		this.tc = tc;
		this.cultivo = cultivo;
		this.varied = varied;
		this.descripVaried = descripVaried;
		this.fRecolec = fRecolec;
		this.prov = prov;
		this.comarca = comarca;
		this.term = term;
		this.estadoTasacion = estadoTasacion;
	}

	/**
	 * Returns the same property instance on every call, so a bound checkbox cell sees later
	 * changes made through setSeleccionar.
	 */
	public BooleanProperty seleccionarProperty() {
		return seleccionar;
	}

	public boolean isSeleccionar() {
		return seleccionar.get();
	}

	public void setSeleccionar(boolean seleccionar) {
		this.seleccionar.set(seleccionar);
	}

	public String getHoja() {
		return hoja;
	}

	public void setHoja(String hoja) {
		this.hoja = hoja;
	}

	public String getParcela() {
		return parcela;
	}

	public void setParcela(String parcela) {
		this.parcela = parcela;
	}

	public String getTc() {
		return tc;
	}

	public void setTc(String tc) {
		this.tc = tc;
	}

	public String getCultivo() {
		return cultivo;
	}

	public void setCultivo(String cultivo) {
		this.cultivo = cultivo;
	}

	public String getVaried() {
		return varied;
	}

	public void setVaried(String varied) {
		this.varied = varied;
	}

	public String getDescripVaried() {
		return descripVaried;
	}

	public void setDescripVaried(String descripVaried) {
		this.descripVaried = descripVaried;
	}

	public String getFRecolec() {
		return fRecolec;
	}

	public void setFRecolec(String fRecolec) {
		this.fRecolec = fRecolec;
	}

	public String getProv() {
		return prov;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public String getComarca() {
		return comarca;
	}

	public void setComarca(String comarca) {
		this.comarca = comarca;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getSubterm() {
		return subterm;
	}

	public void setSubterm(String subterm) {
		this.subterm = subterm;
	}

	public String getEstadoTasacion() {
		return estadoTasacion;
	}

	public void setEstadoTasacion(String estadoTasacion) {
		this.estadoTasacion = estadoTasacion;
	}
}
