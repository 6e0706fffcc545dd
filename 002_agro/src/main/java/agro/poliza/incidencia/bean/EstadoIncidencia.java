/*
 * Catalogue entry for an incidence state, holding an id and a descriptive text kept in the
 * inherited CondicionadoBean fields.
 */
package agro.poliza.incidencia.bean;

import agro.condicionado.CondicionadoBean;

public class EstadoIncidencia extends CondicionadoBean{

	private static final long serialVersionUID = -7852801771087605399L;
	
	public EstadoIncidencia(){}
	
	public EstadoIncidencia(String id, String descriptivo){
		this.id = id;
		this.descriptivo = descriptivo;
	}
}
