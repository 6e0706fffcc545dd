/*
 * Catalogue entry for a cause of delay. It is built empty, from an id alone, or from an id and
 * description, all through CondicionadoBean.
 */
package agro.poliza.incidencia.bean;

import agro.condicionado.CondicionadoBean;

public class TipoCausaRetraso extends CondicionadoBean{

	private static final long serialVersionUID = 2785973982270776021L;

	public TipoCausaRetraso(){}
	
	public TipoCausaRetraso(String id, String descriptivo){
		super(id, descriptivo);
	}
	
	public TipoCausaRetraso(String id){
		super(id);
	}
}
