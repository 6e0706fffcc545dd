package agro.condicionado.dao;

import agro.condicionado.CausaExclusionActa;

import java.util.ArrayList;

/**
 * Clase que obtiene información de las actas.
 * 
 */
public class ActasDao {
	
	private static ActasDao INSTANCE = null;
	
	/**
	 * Private so that instances are only obtained through getInstance.
	 */
	private ActasDao(){
		
	}
	
	/**
	 * The null check is repeated under the class lock because several callers can pass the check
	 * in getInstance before the first one has built the instance.
	 */
	private static synchronized void createInstance() {
		
		if (INSTANCE == null) { 
			INSTANCE = new ActasDao();
		}
	}

	/**
	 * Devuelve un objeto <b>ActasDao</b> o bien lo construye si todavía no está creado.
	 * 
	 * @return Un objeto <b>ActasDao</b> o bien lo construye si todavía no está creado.
	 */
	public static ActasDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}
	
	/** Devuelve las causas de exclusion de Actas.
	 *  @return Devuelve las causas de exclusion de Actas.
	 *  @throws Exception
	 */
	public ArrayList<CausaExclusionActa> getCausasExclusionActas() throws Exception {
		ArrayList<CausaExclusionActa> causas = (ArrayList<CausaExclusionActa>) CondicionadoDAO.getSqlMap().queryForList("getCausasExclusionActa");
		return causas;
	}
	
}
