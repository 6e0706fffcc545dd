/*
 * Catalogue entry for the document an incidence affects. Each constructor with arguments hands its
 * id, or its id and description, straight to CondicionadoBean.
 */
package agro.poliza.incidencia.bean;

import agro.condicionado.CondicionadoBean;

public class TipoDocumentoAfectadoIncidencia extends CondicionadoBean{

	private static final long serialVersionUID = 2785973982270776021L;

	public TipoDocumentoAfectadoIncidencia(){}
	
	public TipoDocumentoAfectadoIncidencia(String id, String descriptivo){
		super(id, descriptivo);
	}
	
	public TipoDocumentoAfectadoIncidencia(String id){
		super(id);
	}
	
}
