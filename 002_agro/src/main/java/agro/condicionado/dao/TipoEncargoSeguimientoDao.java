package agro.condicionado.dao;

import agro.condicionado.TipoEncargoSeguimiento;

import java.util.ArrayList;

/**
 * Singleton with the TipoEncargoSeguimiento query, created on the first getInstance call.
 */
public class TipoEncargoSeguimientoDao {
	
	private static TipoEncargoSeguimientoDao INSTANCE = null;

	private TipoEncargoSeguimientoDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoEncargoSeguimientoDao();
		}
	}

	public static TipoEncargoSeguimientoDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera todos los tipos de encargos seguimiento
	 * @return ArrayList<TipoEncargoSeguimiento>
	 * @throws Exception
	 */
	public ArrayList<TipoEncargoSeguimiento> getTiposEncargosSeguimiento() throws Exception {
		// Every row, with no filter.
		ArrayList<TipoEncargoSeguimiento> tipos = (ArrayList<TipoEncargoSeguimiento>)CondicionadoDAO.getSqlMap().queryForList("getTiposEncargosSeguimiento");
		return tipos;
	}

}
