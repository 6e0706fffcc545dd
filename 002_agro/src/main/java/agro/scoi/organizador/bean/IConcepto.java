/*
 * Read view of a tree node: ids, names, type code and icon, with a settable tree id.
 */
package agro.scoi.organizador.bean;

public interface IConcepto {

	public int getId();

	public String getNombre();

	public String getNombreArbol();

	public String getDescripcion();

	public int getTipo();
	
	public String getIdTree();

	public void setIdTree(String idTree);
	
	public String getIcono();
	
}
