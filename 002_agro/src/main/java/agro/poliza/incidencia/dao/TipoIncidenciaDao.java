/*
 * Lazily created singleton that fetches one incidence type by id, using the getTipoIncidencia
 * statement of the shared SCMCDao SQL map.
 */
package agro.poliza.incidencia.dao;

import agro.poliza.base.dao.SCMCDao;
import agro.poliza.incidencia.bean.TipoIncidencia;

public class TipoIncidenciaDao {

	private static TipoIncidenciaDao INSTANCE = null;

	private TipoIncidenciaDao() {

	}

	/**
	 * Only this synchronized method creates the instance, so the first caller builds it and later
	 * callers reuse it.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoIncidenciaDao();
		}
	}

	public static TipoIncidenciaDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	public TipoIncidencia getTipoIncidencia(String id) throws Exception {
		return (TipoIncidencia)SCMCDao.getSqlMap().queryForObject("getTipoIncidencia", id);
	}
}
