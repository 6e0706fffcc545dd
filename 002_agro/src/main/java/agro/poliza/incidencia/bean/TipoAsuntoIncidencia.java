/*
 * Catalogue entry for an incidence subject. The constructors pass the id, or the id and
 * description, straight to CondicionadoBean.
 */
package agro.poliza.incidencia.bean;

import agro.condicionado.CondicionadoBean;

public class TipoAsuntoIncidencia extends CondicionadoBean{

	private static final long serialVersionUID = 2785973982270776021L;

	public TipoAsuntoIncidencia(){}
	
	public TipoAsuntoIncidencia(String id, String descriptivo){
		super(id, descriptivo);
	}
	
	public TipoAsuntoIncidencia(String id){
		super(id);
	}
}
