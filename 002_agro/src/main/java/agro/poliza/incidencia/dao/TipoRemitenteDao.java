/*
 * Lazily created singleton that looks up one sender type by its code through the getTipoRemitente
 * statement of the shared SCMCDao SQL map.
 */
package agro.poliza.incidencia.dao;

import agro.poliza.base.dao.SCMCDao;
import agro.poliza.incidencia.bean.TipoRemitente;

public class TipoRemitenteDao {

	private static TipoRemitenteDao INSTANCE = null;

	private TipoRemitenteDao() {

	}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoRemitenteDao();
		}
	}

	public static TipoRemitenteDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * The code is passed as the statement parameter, and SQL map exceptions reach the caller
	 * unwrapped.
	 */
	public TipoRemitente getTipoRemitente(String codigoRemitente) throws Exception {
		return (TipoRemitente)SCMCDao.getSqlMap().queryForObject("getTipoRemitente", codigoRemitente);
	}
}
