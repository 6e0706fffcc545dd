/*
 * Singleton that reads every GrupoNegocio row from the shared SQL map through
 * "getAllGruposNegocio", with no parameter or filtering.
 */
package agro.condicionado.dao;

import agro.condicionado.GrupoNegocio;

import java.util.ArrayList;

public class GrupoNegocioDao {
	private static GrupoNegocioDao INSTANCE = null;

	private GrupoNegocioDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new GrupoNegocioDao();
	}

	/**
	 * The second null check in createInstance runs under its lock, so racing first callers share
	 * one instance.
	 */
	public static GrupoNegocioDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}
	@SuppressWarnings("unchecked")
	public ArrayList <GrupoNegocio> getTodosGruposNegocio() throws Exception {
		ArrayList <GrupoNegocio> gn = new ArrayList <GrupoNegocio> ();
		gn = (ArrayList <GrupoNegocio>) CondicionadoDAO.getSqlMap().queryForList("getAllGruposNegocio");		
		return gn;
	}
}
