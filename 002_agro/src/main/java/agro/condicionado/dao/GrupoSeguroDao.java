/*
 * Singleton that reads GrupoSeguro rows from the shared SQL map, either for one plan or for all
 * plans.
 */
package agro.condicionado.dao;

import agro.condicionado.GrupoSeguro;

import java.util.ArrayList;

public class GrupoSeguroDao {
	
	private static GrupoSeguroDao INSTANCE = null;

	private GrupoSeguroDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new GrupoSeguroDao();
	}

	public static GrupoSeguroDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}
	
	/**
	 * The primitive plan is boxed to Integer because the SQL map takes an Object parameter. The
	 * returned list is cast directly, with no copy.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<GrupoSeguro> getGruposSeguro(int plan) throws Exception {
		ArrayList<GrupoSeguro> gruposSeguro = (ArrayList<GrupoSeguro>) CondicionadoDAO.getSqlMap().queryForList("getGruposSeguro", new Integer(plan));
		return gruposSeguro;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<GrupoSeguro> getTodosGruposSeguro() throws Exception {
		ArrayList<GrupoSeguro> gruposSeguro = (ArrayList<GrupoSeguro>) CondicionadoDAO.getSqlMap().queryForList("getTodosGruposSeguro");
		return gruposSeguro;
	}
}
