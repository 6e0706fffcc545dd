/*
 * Singleton that fetches Familia rows filtered by a single string parameter through the shared SQL
 * map.
 */
package agro.condicionado.dao;

import agro.condicionado.Familia;

import java.util.ArrayList;

public class FamiliaDao {

	private static FamiliaDao INSTANCE = null;

	private FamiliaDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new FamiliaDao();
	}

	public static FamiliaDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * The string g is passed unchanged as the statement parameter, and the mapping "getFamilias"
	 * decides how it filters.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <Familia> getFamilias(String g) throws Exception {
		ArrayList <Familia> familias = new ArrayList <Familia> ();
		familias = (ArrayList <Familia>) CondicionadoDAO.getSqlMap().queryForList("getFamilias", g);		
		return familias;
	}
}
