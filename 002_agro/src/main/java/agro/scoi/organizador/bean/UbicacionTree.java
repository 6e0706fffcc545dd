/*
 * Location (folder) tree node with type code 1. It holds its insurance id, parent location id and
 * order, and the business concepts and child locations under it, stored as untyped lists that the
 * caller fills.
 */
package agro.scoi.organizador.bean;

import agro.scoi.diccionario.bean.Concepto;

import java.util.ArrayList;

public class UbicacionTree extends ConceptoTree {
	private static final long serialVersionUID = 7220485073783404970L;

	protected int idSeguro;
	protected int idUbicacionPadre;
	protected int orden;
	protected ArrayList<Object> conceptoNegocioList;
	
	protected ArrayList<Object> ubicacionesList;
	
	public UbicacionTree() {
		super();
		// Type code 1 marks a location; ConceptoNegocioTree uses 2.
		tipo = 1;
		icono = "tree_folder_closed.gif";
	}
	
	/**
	 * Unlike the other two constructors, this one leaves icono and nombreArbol as the parent
	 * constructor sets them.
	 */
	public UbicacionTree(int id, String nombre, String descripcion) {
		super(id, nombre, descripcion, 1);
	}
	
	/**
	 * The label is the plain name; locations have no " **" suffix rule.
	 */
	public UbicacionTree(Concepto c) {
		super((int)c.getId(), c.getNombre(), c.getDescripcion(), 1);
		setNombreArbol(this.getNombre());
		icono = "tree_folder_closed.gif";
	}
	
	public int getIdSeguro() {
		return idSeguro;
	}

	public void setIdSeguro(int idSeguro) {
		this.idSeguro = idSeguro;
	}

	public int getIdUbicacionPadre() {
		return idUbicacionPadre;
	}
	public void setIdUbicacionPadre(int idUbicacionPadre) {
		this.idUbicacionPadre = idUbicacionPadre;
	}
	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public ArrayList<Object> getConceptoNegocioList() {
		return conceptoNegocioList;
	}
	public void setConceptoNegocioList(ArrayList<Object> conceptoNegocioList) {
		this.conceptoNegocioList = conceptoNegocioList;
	}
	
	public ArrayList<Object> getUbicacionesList() {
		return ubicacionesList;
	}
	public void setUbicacionesList(ArrayList<Object> ubicacionesList) {
		this.ubicacionesList = ubicacionesList;
	}

}
