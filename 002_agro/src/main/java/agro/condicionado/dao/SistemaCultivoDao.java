package agro.condicionado.dao;

import agro.condicionado.PlanLinea;
import agro.condicionado.SistemaCultivo;

import java.util.ArrayList;

/**
 * Singleton with the SistemaCultivo queries, created on the first getInstance call.
 */
public class SistemaCultivoDao {
	
	private static SistemaCultivoDao INSTANCE = null;

	private SistemaCultivoDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SistemaCultivoDao();
		}
	}

	public static SistemaCultivoDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera la descripcion de un sistema de cultivo a partir de su codigo
	 * @param sistema
	 * @return descripcion del sistema de cultivo
	 * @throws Exception
	 */
	public String getDescSistemaCultivo(int sistema) throws Exception {
		String desc = "";
		// The int code is boxed and passed as the only parameter. The result is cast to String, so
		// the statement must return a single text value.
		desc = (String)CondicionadoDAO.getSqlMap().queryForObject("getDescSistemaCultivo",sistema);
		return desc;
	}
	
	/**
	 * Metodo que recupera todos los sistemas de cultivo
	 * @return Array de sistemas de cultivo
	 * @throws Exception
	 */
	public ArrayList<SistemaCultivo> getSistemasCultivo() throws Exception {
		// Returns every system with no filter.
		ArrayList<SistemaCultivo> sistemas = (ArrayList<SistemaCultivo>)CondicionadoDAO.getSqlMap().queryForList("getSistemasCultivo");
		return sistemas;
	}
	
	/**
	 * Metodo que recupera los sistemas de cultivo para un plan y linea
	 * @param pl
	 * @return ArrayList<SistemaCultivo>
	 * @throws Exception
	 */
	public ArrayList<SistemaCultivo> getSistemasCultivoPlanLinea(PlanLinea pl) throws Exception {
		// Filters only by the given PlanLinea.
		ArrayList<SistemaCultivo> ciclos = (ArrayList<SistemaCultivo>)CondicionadoDAO.getSqlMap().queryForList("getSistemasCultivoPlanLinea",pl);

		return ciclos;
	}

}
