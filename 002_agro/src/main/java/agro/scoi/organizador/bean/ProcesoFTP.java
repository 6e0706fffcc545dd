/*
 * Subclass of Proceso that adds no fields or behaviour.
 */
package agro.scoi.organizador.bean;

public class ProcesoFTP extends Proceso {

	private static final long serialVersionUID = 1233861766433667069L;

	public ProcesoFTP() {
		super();
	}
}
