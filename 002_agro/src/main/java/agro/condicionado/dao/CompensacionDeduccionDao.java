package agro.condicionado.dao;

import agro.condicionado.CompensacionDeduccion;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

/**
 * 
 *
 * Acceso a la información de compensaciones y deducciones.
 *
 */

public class CompensacionDeduccionDao {
	
	private static CompensacionDeduccionDao INSTANCE = null;

	private CompensacionDeduccionDao() {
	}
	
	/**
	 * The inner null check keeps concurrent first callers from each creating an instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new CompensacionDeduccionDao();
		}
	}

	public static CompensacionDeduccionDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}
	
	/** Devuelve los CompensacionDeduccion para una poliza.
	 *  @param pl - El PlanLinea para el que se sacarán los objetos CompensacionDeduccion. */
	public ArrayList<CompensacionDeduccion> getCompensacionDeduccion(PlanLinea pl) throws Exception {
		// The PlanLinea object is the parameter; its properties feed the statement.
		ArrayList<CompensacionDeduccion> compensaciones = (ArrayList<CompensacionDeduccion>) CondicionadoDAO.getSqlMap().queryForList("getCompensacionDeduccion", pl);
		return compensaciones;
	}

}
