/*
 * Lazily created single instance that loads the deductible-crop rows through the shared SQL map of
 * CondicionadoDAO, running its mapped statement with no parameter.
 */
package agro.condicionado.dao;

import agro.condicionado.CultivoDeducible;

import java.util.ArrayList;

public class CultivoDeducibleDao {

	private static CultivoDeducibleDao INSTANCE = null;

	private CultivoDeducibleDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new CultivoDeducibleDao();
	}

	/**
	 * The null check without a lock is fast once the instance exists; createInstance repeats the
	 * check under its lock, so concurrent first calls still construct only one object.
	 */
	public static CultivoDeducibleDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList <CultivoDeducible> getCultivosDeducibles() throws Exception {
		ArrayList <CultivoDeducible> lineas = new ArrayList <CultivoDeducible> ();
		lineas = (ArrayList <CultivoDeducible> ) CondicionadoDAO.getSqlMap().queryForList("getCultivosDeducibles");	
		return lineas;
	}
}
