/*
 * Catalogue entry for a sender type. Incidencia uses it for its sender, reply-to and copy-to
 * fields, and its constructors pass their values to CondicionadoBean.
 */
package agro.poliza.incidencia.bean;

import agro.condicionado.CondicionadoBean;

public class TipoRemitente extends CondicionadoBean{

	private static final long serialVersionUID = 2785973982270776021L;

	public TipoRemitente(){}
	
	public TipoRemitente(String id, String descriptivo){
		super(id, descriptivo);
	}
	
	public TipoRemitente(String id){
		super(id);
	}
}
