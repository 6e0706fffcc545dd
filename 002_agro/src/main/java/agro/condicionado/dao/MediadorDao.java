/*
 * Singleton that reads Mediador rows from the shared SQL map, either the whole list or one row by
 * string id.
 */
package agro.condicionado.dao;

import agro.condicionado.Mediador;

import java.util.ArrayList;

public class MediadorDao {
	private static MediadorDao INSTANCE = null;

	private MediadorDao() {
		super();
	}
	
	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new MediadorDao();
	}

	public static MediadorDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList <Mediador> getMediadores() throws Exception {
		ArrayList <Mediador> mediadores = new ArrayList <Mediador> ();
		mediadores = (ArrayList <Mediador>)CondicionadoDAO.getSqlMap().queryForList("getMediadores");		
		return mediadores;
	}
	/**
	 * The string id is passed unchanged to "getMediador", and the single mapped result is cast to
	 * Mediador. This lookup returns one object rather than a list.
	 */
	public Mediador getMediador(String id) throws Exception {
		Mediador mediador = (Mediador)CondicionadoDAO.getSqlMap().queryForObject("getMediador",id);		
		return mediador;
	}
}
