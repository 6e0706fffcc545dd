/*
 * Single-instance access object that runs getSistemasProduccionPlanLineaModulos on the
 * CondicionadoDAO SQL map with a PlanLineaModulos parameter; the rows come back typed as Destino,
 * so callers handle production systems as Destino objects.
 */
package agro.condicionado.dao;

import agro.condicionado.Destino;
import agro.condicionado.PlanLineaModulos;

import java.util.ArrayList;

public class SistemaProduccionDao {
	
	private static SistemaProduccionDao INSTANCE = null;

	private SistemaProduccionDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SistemaProduccionDao();
		}
	}

	public static SistemaProduccionDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Destino> getSistemasProduccionPlanLineaModulos(PlanLineaModulos plm) throws Exception {
		ArrayList<Destino> sistemasProduccion  = (ArrayList<Destino>) CondicionadoDAO.getSqlMap().queryForList("getSistemasProduccionPlanLineaModulos",plm);
		return sistemasProduccion;
	}

}
