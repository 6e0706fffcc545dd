/*
 * Singleton that reads Organismo rows from the shared SQL map, either as a full list or one row by
 * string id.
 */
package agro.condicionado.dao;

import agro.condicionado.Organismo;

import java.util.ArrayList;

public class OrganismoDao {
	private static OrganismoDao INSTANCE = null;

	private OrganismoDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new OrganismoDao();
	}

	public static OrganismoDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public ArrayList <Organismo> getOrganismos() throws Exception {
		ArrayList <Organismo> organismos = new ArrayList <Organismo> ();
		organismos = (ArrayList <Organismo>)CondicionadoDAO.getSqlMap().queryForList("getOrganismos");		
		return organismos;
	}
	/**
	 * Passes the string id unchanged to "getOrganismo" and casts the single mapped result; callers
	 * that need every row use getOrganismos instead.
	 */
	public Organismo getOrganismo(String id) throws Exception {
		Organismo organismo = (Organismo)CondicionadoDAO.getSqlMap().queryForObject("getOrganismo",id);		
		return organismo;
	}
}
