/*
 * Bean whose id and descriptivo, inherited from CondicionadoBean, are assigned directly by the
 * two-argument constructor or left unset by the empty one.
 */
package agro.condicionado;

public class ConceptoPrincipalDelModulo extends CondicionadoBean {

	private static final long serialVersionUID = -1555114134580413551L;
	
	public ConceptoPrincipalDelModulo () {
		super();
	}
	
	public ConceptoPrincipalDelModulo(String id, String descriptivo) {
		super();
		this.id = id;
		this.descriptivo = descriptivo;
	}
	

}
