/*
 * Single-instance access object that runs the getSistemasProteccion query for one PlanLinea on the
 * shared CondicionadoDAO SQL map and returns the rows as Destino objects; getInstance builds the
 * instance on its first call.
 */
package agro.condicionado.dao;

import agro.condicionado.Destino;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class SistemaProteccionDao {
	
	private static SistemaProteccionDao INSTANCE = null;

	private SistemaProteccionDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SistemaProteccionDao();
		}
	}

	public static SistemaProteccionDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Destino> getSistemasProteccion(PlanLinea pl) throws Exception {
		ArrayList<Destino> sistemasProteccion  = (ArrayList<Destino>) CondicionadoDAO.getSqlMap().queryForList("getSistemasProteccion", pl);
		return sistemasProteccion;
	}

}
