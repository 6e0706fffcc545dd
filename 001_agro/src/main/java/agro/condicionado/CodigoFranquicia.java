/*
 * Holds an id and descriptivo on the inherited CondicionadoBean fields, set by the two-argument
 * constructor or left unset by the empty one.
 */
package agro.condicionado;

public class CodigoFranquicia extends CondicionadoBean {

	private static final long serialVersionUID = -7852801771087605399L;
	
	public CodigoFranquicia () {
		super();
	}
	
	public CodigoFranquicia(String id, String descriptivo) {
		super();
		this.id = id;
		this.descriptivo = descriptivo;
	}
}
