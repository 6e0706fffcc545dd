/*
 * Lazily created singleton that fetches one delay-cause catalogue entry by id through the
 * getTipoCausaRetraso statement of the shared SCMCDao SQL map.
 */
package agro.poliza.incidencia.dao;

import agro.poliza.base.dao.SCMCDao;
import agro.poliza.incidencia.bean.TipoCausaRetraso;

public class TipoCausaRetrasoDao {

	private static TipoCausaRetrasoDao INSTANCE = null;

	private TipoCausaRetrasoDao() {

	}

	/**
	 * The null check is repeated under the class lock, so concurrent first calls still create only
	 * one instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoCausaRetrasoDao();
		}
	}

	public static TipoCausaRetrasoDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	public TipoCausaRetraso getTipoCausaRetraso(String id) throws Exception {
		return (TipoCausaRetraso)SCMCDao.getSqlMap().queryForObject("getTipoCausaRetraso", id);
	}
}
