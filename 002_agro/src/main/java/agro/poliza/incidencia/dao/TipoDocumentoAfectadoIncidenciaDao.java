/*
 * Lazily created singleton that reads one affected-document catalogue entry by id through the
 * getTipoDocumentoAfectadoIncidencia statement of the shared SCMCDao SQL map.
 */
package agro.poliza.incidencia.dao;

import agro.poliza.base.dao.SCMCDao;
import agro.poliza.incidencia.bean.TipoDocumentoAfectadoIncidencia;

public class TipoDocumentoAfectadoIncidenciaDao {

	private static TipoDocumentoAfectadoIncidenciaDao INSTANCE = null;

	private TipoDocumentoAfectadoIncidenciaDao() {

	}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoDocumentoAfectadoIncidenciaDao();
		}
	}

	public static TipoDocumentoAfectadoIncidenciaDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * Casts the single mapped result to TipoDocumentoAfectadoIncidencia and leaves any exception
	 * from the SQL map to the caller.
	 */
	public TipoDocumentoAfectadoIncidencia getTipoDocumentoAfectadoIncidencia(String id) throws Exception {
		return (TipoDocumentoAfectadoIncidencia)SCMCDao.getSqlMap().queryForObject("getTipoDocumentoAfectadoIncidencia", id);
	}
}
