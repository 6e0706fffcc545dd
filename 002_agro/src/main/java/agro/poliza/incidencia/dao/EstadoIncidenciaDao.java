/*
 * Lazily created singleton that loads the full list of incidence states through the shared SCMCDao
 * SQL map and reports every failure as a RemoteException.
 */
package agro.poliza.incidencia.dao;

import agro.poliza.base.dao.SCMCDao;
import agro.poliza.incidencia.bean.EstadoIncidencia;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;

public class EstadoIncidenciaDao {

	private static EstadoIncidenciaDao INSTANCE = null;

	private EstadoIncidenciaDao() {

	}

	/**
	 * Rechecks INSTANCE while holding the class lock, so two threads that both pass the
	 * unsynchronized check in getInstance still create only one object.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EstadoIncidenciaDao();
		}
	}

	public static EstadoIncidenciaDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * Any exception from the query, SQL or otherwise, is rethrown as a RemoteException that keeps
	 * its message and cause.
	 */
	public ArrayList<EstadoIncidencia> obtenerEstados() throws Exception {
		ArrayList<EstadoIncidencia> listaEstados = null;
		try {
			listaEstados = (ArrayList<EstadoIncidencia>) SCMCDao.getSqlMap()
					.queryForList("getEstadosIncidencias");
		} catch (SQLException ex) {
			throw new RemoteException(ex.getMessage(), ex);
		} catch (Exception ex) {
			throw new RemoteException(ex.getMessage(), ex);
		}
		return listaEstados;

	}
}
