/*
 * Singleton that loads every EspecieCausante row through the shared SQL map, using one mapped
 * statement with no parameter or filtering.
 */
package agro.condicionado.dao;

import agro.condicionado.EspecieCausante;

import java.util.ArrayList;

public class EspecieCausanteDao {
	private static EspecieCausanteDao INSTANCE = null;

	private EspecieCausanteDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new EspecieCausanteDao();
	}

	/**
	 * createInstance rechecks null under its lock, so only one object is built even if several
	 * threads reach this first call together.
	 */
	public static EspecieCausanteDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public ArrayList <EspecieCausante> getEspeciesCausantes() throws Exception {
		ArrayList <EspecieCausante> especiesCausantes = new ArrayList <EspecieCausante> ();
		especiesCausantes = (ArrayList <EspecieCausante>) CondicionadoDAO.getSqlMap().queryForList("getEspeciesCausantes");		
		return especiesCausantes;
	}

}
