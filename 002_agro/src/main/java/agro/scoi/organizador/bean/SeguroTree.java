/*
 * Extends the tree node with the numeric keys of one insurance (plan, line, insurance group,
 * insured object, sector), a visto bueno date and two lists typed as Object. Every field is a
 * plain get and set pair. The only derived value is getVistoBuenoBoolean, which reads vistoBueno
 * without changing it.
 */
package agro.scoi.organizador.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Raiz del arbol de un seguro: plan, linea, grupo de seguro y objeto asegurado, con sus ubicaciones
 * y las propiedades de sus conceptos.
 */
public class SeguroTree extends ConceptoTree {

	private static final long serialVersionUID = -4392428028722057779L;

	private int plan;
	private int linea;
	private int grupoSeguro;
	private int objetoAsegurado;
	private int sector;
	private Date vistoBueno;
	/**
	 * The setters keep the list reference they receive, so a caller's later changes to that list
	 * show through the getters.
	 */
	private ArrayList<Object> ubicacionList;
	private ArrayList<Object> propieddesConceptosList;

	/**
	 * Tiene visto bueno si su fecha existe y no es la fecha vacia 1970-01-01.
	 */
	public boolean getVistoBuenoBoolean() {
		// Only the calendar day in the JVM default time zone is compared, so 1970-01-01 at 15:30
		// also gives false. A new SimpleDateFormat is built on each call, so no formatter is
		// shared between callers.
		return vistoBueno != null && !new SimpleDateFormat("yyyy-MM-dd").format(vistoBueno).equals("1970-01-01");
	}

	public int getPlan() {
		return plan;
	}

	public void setPlan(int plan) {
		this.plan = plan;
	}

	public int getLinea() {
		return linea;
	}

	public void setLinea(int linea) {
		this.linea = linea;
	}

	public int getGrupoSeguro() {
		return grupoSeguro;
	}

	public void setGrupoSeguro(int grupoSeguro) {
		this.grupoSeguro = grupoSeguro;
	}

	public int getObjetoAsegurado() {
		return objetoAsegurado;
	}

	public void setObjetoAsegurado(int objetoAsegurado) {
		this.objetoAsegurado = objetoAsegurado;
	}

	public int getSector() {
		return sector;
	}

	public void setSector(int sector) {
		this.sector = sector;
	}

	public Date getVistoBueno() {
		return vistoBueno;
	}

	public void setVistoBueno(Date vistoBueno) {
		this.vistoBueno = vistoBueno;
	}

	public ArrayList<Object> getUbicacionList() {
		return ubicacionList;
	}

	public void setUbicacionList(ArrayList<Object> ubicacionList) {
		this.ubicacionList = ubicacionList;
	}

	public ArrayList<Object> getPropieddesConceptosList() {
		return propieddesConceptosList;
	}

	public void setPropieddesConceptosList(ArrayList<Object> propieddesConceptosList) {
		this.propieddesConceptosList = propieddesConceptosList;
	}
}
