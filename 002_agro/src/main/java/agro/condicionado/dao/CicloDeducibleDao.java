package agro.condicionado.dao;

import agro.condicionado.CicloDeducible;

import java.util.ArrayList;

/**
 *
 *
 * Acceso a la información de CICLO-DEDUCIBLE.
 *
 */
public class CicloDeducibleDao {
	
	private static CicloDeducibleDao INSTANCE = null;

	private CicloDeducibleDao() {
		
	}
	
	/**
	 * The second null check under the lock stops two early callers from each creating an instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new CicloDeducibleDao();
		}
	}

	/**
	 * Devuelve un objeto <b>CicloDeducibleDao</b> o bien lo construye si todavía no está creado.
	 * 
	 * @return Un objeto <b>CicloDeducibleDao</b> o bien lo construye si todavía no está creado.
	 */
	public static CicloDeducibleDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}
	

	/** Devuelve los ciclos deducibles.
	 *   @return Los ciclos deducibles. */
	public ArrayList<CicloDeducible> getCiclosDeducibles() throws Exception {
		// No parameter is sent; every row the statement returns comes back.
		ArrayList<CicloDeducible> ciclos = (ArrayList<CicloDeducible>) CondicionadoDAO.getSqlMap().queryForList("getCiclosDeducibles");
		return ciclos;
	}

	
}
