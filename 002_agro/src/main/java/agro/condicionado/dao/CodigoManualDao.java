package agro.condicionado.dao;

import agro.condicionado.CodigoManual;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

/**
 * 
 *
 * Acceso a la información de la tabla CODIGOS MANUALES.
 *
 */
public class CodigoManualDao {
	
	private static CodigoManualDao INSTANCE = null;
	
	private CodigoManualDao(){
		
	}

	/**
	 * Null is checked again under the lock because callers can pass the outer check in getInstance
	 * at the same time.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new CodigoManualDao();
		}
	}
	
	/**
	 * Devuelve un objeto <b>CodigoManualDao</b> o bien lo construye si todavía no está creado.
	 * 
	 * @return Un objeto <b>CodigoManualDao</b> o bien lo construye si todavía no está creado.
	 */
	public static CodigoManualDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	} 

	/** Devuelve los códigos manuales para un PlanLinea.
	 *  @param planLinea - El PlanLinea para el que se sacarán los códigos manuales.
	 *  @return Devuelve los códigos manuales para un PlanLinea  */
	public ArrayList<CodigoManual> getCodigosManuales(PlanLinea planLinea) throws Exception {
		// The PlanLinea object is the parameter; the statement takes plan and line from its
		// properties.
		ArrayList<CodigoManual> codigos = (ArrayList<CodigoManual>) CondicionadoDAO.getSqlMap().queryForList("getCodigosManuales", planLinea);
		return codigos;
	}

}
