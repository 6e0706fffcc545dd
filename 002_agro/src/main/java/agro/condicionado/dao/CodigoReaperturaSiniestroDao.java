package agro.condicionado.dao;

import agro.condicionado.CodigoReaperturaSiniestro;

import java.util.ArrayList;

/**
 * 
 *
 * Acceso a la información de la tabla CODIGOS DE REAPERTURA DEL SINIESTRO.
 *
 */

public class CodigoReaperturaSiniestroDao {
	
	private static CodigoReaperturaSiniestroDao INSTANCE = null;

	private CodigoReaperturaSiniestroDao() {
	}
	
	/**
	 * Repeats the null check under the class lock so that concurrent first callers do not each
	 * build an instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new CodigoReaperturaSiniestroDao();
		}
	}

	public static CodigoReaperturaSiniestroDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}
	
	/** Devuelve los códigos de reapertura del siniestro para un tipo de línea.
	 *  @param tipoLinea - El tipo de línea para el que se sacarán los códigos.
	 *  @return Los CodigoReaperturaSiniestro para el tipo de línea dado.
	 */	
	public ArrayList<CodigoReaperturaSiniestro> getCodigosReaperturaSiniestro(String tipoLinea) throws Exception {
		// tipoLinea is the only parameter and is passed as it stands, null included.
		ArrayList<CodigoReaperturaSiniestro> codigos = (ArrayList<CodigoReaperturaSiniestro>) CondicionadoDAO.getSqlMap().queryForList("getCodigosReaperturaSiniestro", tipoLinea);
		return codigos;
	}
}
