/*
 * Singleton over the shared SQL map that lists the lines belonging to one line group and lists
 * every line group.
 */
package agro.condicionado.dao;

import agro.condicionado.GrupoLineas;
import agro.condicionado.Linea;

import java.util.ArrayList;

public class GrupoLineasDao {

	private static GrupoLineasDao INSTANCE = null;

	private GrupoLineasDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new GrupoLineasDao();
	}

	public static GrupoLineasDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}
	/**
	 * Returns Linea objects, not GrupoLineas. The group number is sent as the Integer parameter to
	 * "getLineasGrupo".
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <Linea> getLineasGrupo(Integer grupo) throws Exception {
		ArrayList <Linea> lineas = new ArrayList <Linea> ();
		lineas = (ArrayList <Linea>) CondicionadoDAO.getSqlMap().queryForList("getLineasGrupo", grupo);		
		return lineas;
	}
	
	/**
	 * Runs "getAllGruposLineas" with no parameter, so no filtering happens here.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <GrupoLineas> getTodosGruposLineas() throws Exception {
		ArrayList <GrupoLineas> lineas = new ArrayList <GrupoLineas> ();
		lineas = (ArrayList <GrupoLineas>) CondicionadoDAO.getSqlMap().queryForList("getAllGruposLineas");		
		return lineas;
	}
}
