/*
 * Catalogue entry for an incidence type. The id-only and id-plus-description constructors both
 * pass their values straight to CondicionadoBean.
 */
package agro.poliza.incidencia.bean;

import agro.condicionado.CondicionadoBean;

public class TipoIncidencia extends CondicionadoBean{

	private static final long serialVersionUID = 2785973982270776021L;

	public TipoIncidencia(){}
	
	public TipoIncidencia(String id, String descriptivo){
		super(id, descriptivo);
	}
	
	public TipoIncidencia(String id){
		super(id);
	}
}
