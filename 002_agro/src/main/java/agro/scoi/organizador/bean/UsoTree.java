/*
 * Tree node for a use (uso) under a business concept. Every constructor sets the node type to 3
 * and the bullet icon. The id fields let SeguroDatosFijosTreeDao store the node beneath its
 * insurance, location and concept parents.
 */
package agro.scoi.organizador.bean;

import agro.scoi.diccionario.bean.Concepto;

import java.util.ArrayList;

public class UsoTree extends ConceptoTree {

	private static final long serialVersionUID = -6675595631823362500L;
	protected int idSeguro;
	protected int idUbicacion;
	protected int idConcepto;
	protected int orden;
	
	protected ArrayList<Object> configuracion;
	
	/**
	 * Sets the inherited tipo itself, because only the other constructors pass 3 to the
	 * superclass.
	 */
	public UsoTree(){
		tipo = 3;
		icono = "PnlClpsblCnt_bullet.gif";
	}
	
	public UsoTree(int id, String nombre, String descripcion){
		super(id, nombre, descripcion,3);
		icono = "PnlClpsblCnt_bullet.gif";
	}         	
	
	/**
	 * Copies id, name and description from the Concepto, narrowing the id to int. It also uses the
	 * name as the tree label, which the other constructors do not do themselves.
	 */
	public UsoTree(Concepto c){
		super((int)c.getId(), c.getNombre(), c.getDescripcion(), 3);
		setNombreArbol(getNombre());
		icono = "PnlClpsblCnt_bullet.gif";
	}
	
	public int getIdConcepto(){
		return idConcepto;
	}
	public void setIdConcepto(int idConcepto){
		this.idConcepto=idConcepto;
	}
	
	public int getIdSeguro(){
		return idSeguro;
	}
	public void setIdSeguro(int idSeguro){
		this.idSeguro = idSeguro;
	}
	
	public int getIdUbicacion(){
		return idUbicacion;
	}
	public void setIdUbicacion(int idUbicacion){
		this.idUbicacion = idUbicacion ;
	}
	
	public int getOrden(){
		return orden;
	}
	public void setOrden(int orden){
		this.orden = orden;
	}

	public ArrayList<Object> getConfiguracion() {
		return configuracion;
	}

	public void setConfiguracion(ArrayList<Object> configuracion) {
		this.configuracion = configuracion;
	}	    	
}
