/*
 * Bean created either empty or with an id and descriptivo, both assigned directly onto fields
 * inherited from CondicionadoBean.
 */
package agro.condicionado;

public class AgrupacionFranquiciasElegibles extends CondicionadoBean {

	private static final long serialVersionUID = -1555114134580413551L;
	
	public AgrupacionFranquiciasElegibles () {
		super();
	}
	
	public AgrupacionFranquiciasElegibles(String id, String descriptivo) {
		super();
		this.id = id;
		this.descriptivo = descriptivo;
	}
}
