/*
 * Holds one node of an insurance tree as bean state: a numeric id, name, description, tree name,
 * numeric type, icon and a separate string tree id. Most fields have a get and set pair. Type and
 * icon have getters only, so outside a subclass they are written only through the four-argument
 * constructor (type) or not at all (icon).
 */
package agro.scoi.organizador.bean;

import java.io.Serializable;

/**
 * Nodo del arbol de un seguro. Las subclases fijan el tipo y el icono.
 */
public class ConceptoTree implements IConcepto, Serializable {

	private static final long serialVersionUID = -6656153226037271866L;

	protected int id;
	protected String nombre;
	protected String descripcion;
	protected String nombreArbol;
	/**
	 * Has no setter, so it stays 0 from the no-argument constructor unless a subclass assigns the
	 * protected field.
	 */
	protected int tipo;
	/**
	 * No constructor or setter here writes it, so it stays null unless a subclass sets it.
	 */
	protected String icono;
	/**
	 * A string key kept apart from the int id and written only through setIdTree.
	 */
	protected String idTree;

	public ConceptoTree() {
	}

	public ConceptoTree(int id, String nombre, String descripcion, int tipo) {
		this.id = id;
		this.nombre = nombre;
		this.descripcion = descripcion;
		this.tipo = tipo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getNombreArbol() {
		return nombreArbol;
	}

	public void setNombreArbol(String nombreArbol) {
		this.nombreArbol = nombreArbol;
	}

	public int getTipo() {
		return tipo;
	}

	public String getIcono() {
		return icono;
	}

	public String getIdTree() {
		return idTree;
	}

	public void setIdTree(String idTree) {
		this.idTree = idTree;
	}
}
