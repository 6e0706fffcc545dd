/*
 * Singleton that loads EstadoTasacion rows for one PlanLinea through the shared SQL map.
 */
package agro.condicionado.dao;

import agro.condicionado.EstadoTasacion;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class EstadoTasacionDao {
	private static EstadoTasacionDao INSTANCE = null;

	private EstadoTasacionDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new EstadoTasacionDao();
	}

	public static EstadoTasacionDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * The PlanLinea is passed as the parameter object, so the mapped statement filters by its
	 * properties. The result is the list the statement returns, cast to ArrayList without copying.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <EstadoTasacion> getEstadoTasacion(PlanLinea pl) throws Exception {
		ArrayList <EstadoTasacion> estadosTasacion = new ArrayList <EstadoTasacion> ();
		estadosTasacion = (ArrayList <EstadoTasacion>) CondicionadoDAO.getSqlMap().queryForList("getEstadoTasacion", pl);		
		return estadosTasacion;
	}

}
