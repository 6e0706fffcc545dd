package agro.condicionado.dao;

import agro.condicionado.PlanLinea;
import agro.condicionado.Reduccion;

import java.util.ArrayList;

/**
 * Singleton with the Reduccion queries, created on the first getInstance call.
 */
public class ReduccionDao {
	
	private static ReduccionDao INSTANCE = null;

	private ReduccionDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ReduccionDao();
		}
	}

	public static ReduccionDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que devuelve el codigo de reduccion para cada plan linea
	 * @param pl
	 * @return ArrayList<Reduccion>
	 * @throws Exception
	 */
	public ArrayList<Reduccion> getCodigosReduccion(PlanLinea pl) throws Exception {

		// Returns every row the statement yields for the given PlanLinea, in the statement's
		// order.
		ArrayList<Reduccion> reducciones = (ArrayList<Reduccion>)CondicionadoDAO.getSqlMap().queryForList("getCodigosReduccion",pl);
		return reducciones;
	}
}
