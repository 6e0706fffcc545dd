/*
 * Lazily created singleton that looks up one incidence subject by id, using the
 * getTipoAsuntoIncidencia statement of the shared SCMCDao SQL map.
 */
package agro.poliza.incidencia.dao;

import agro.poliza.base.dao.SCMCDao;
import agro.poliza.incidencia.bean.TipoAsuntoIncidencia;

public class TipoAsuntoIncidenciaDao {

	private static TipoAsuntoIncidenciaDao INSTANCE = null;

	private TipoAsuntoIncidenciaDao() {

	}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoAsuntoIncidenciaDao();
		}
	}

	public static TipoAsuntoIncidenciaDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * Exceptions from the lookup propagate unwrapped. A row mapped to another type would fail the
	 * cast with ClassCastException.
	 */
	public TipoAsuntoIncidencia getTipoDocumentoAfectadoIncidencia(String id) throws Exception {
		return (TipoAsuntoIncidencia)SCMCDao.getSqlMap().queryForObject("getTipoAsuntoIncidencia", id);
	}
}
