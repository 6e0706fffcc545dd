package agro.tasclient.dashboard.service;

import java.util.List;

import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.dashboard.dao.DashboardMapper;
import agro.tasclient.dashboard.model.EncargosDashboard;
import es.agroseguro.tablet2020.comunicacion.respuestaencargospendiente.EncargosPendientes;

/**
 * Datos del dashboard en la base de datos local: la última conexión (encargos por aceptar y por
 * descargar), los documentos del entorno por estado y los avisos.
 */
public class DashboardService {

	private static final int ESTADO_PENDIENTE = 6;

	private DashboardMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(DashboardMapper.class);
	}

	public EncargosDashboard obtenerDatosEncargosDashboard() {
		return getDao().obtenerDatosEncargosDashboard();
	}

	/**
	 * estado 1 nuevos, 2 abiertos; conjunta "N" individuales, "S" compartidos, null todos.
	 */
	public Integer obtenerNumDocumentosAbiertosNuevos(int estado, String conjunta) {
		return getDao().contarDocumentosEstado(estado, conjunta);
	}

	public Integer obtenerNumDocumentosPendientes(String conjunta) {
		return getDao().contarDocumentosEstado(ESTADO_PENDIENTE, conjunta);
	}

	/**
	 * Sustituye la última conexión por los contadores recibidos, conservando su instante.
	 */
	public void insertarDatosUltimaConexionDesdeXML(EncargosPendientes encargosPendientes, EncargosDashboard encargosDashboard) {
		TransactionManager.INSTANCE.begin();
		getDao().borrarTablaUltimaConexion();
		getDao().insertarUltimaConexion(encargosDashboard == null ? null : encargosDashboard.getInstante(), encargosPendientes);
		TransactionManager.INSTANCE.commit();
	}

	public void borrarTablaUltimaConexion() {
		getDao().borrarTablaUltimaConexion();
	}

	public void crearDetalleUltimaConexion(EncargosDashboard encargosDashboard) {
		getDao().crearDetalleUltimaConexion(encargosDashboard);
	}

	public List<String> obtenerAvisos() {
		return getDao().obtenerAvisos();
	}

	/**
	 * Textos de los avisos del tipo de AVISOS dado (ENVIO, ENCARGOS, VERSION, CONDICIONADO); null, todos.
	 */
	public List<String> obtenerTextosAvisos(String tipo) {
		return getDao().obtenerTextosAvisos(tipo);
	}

	/**
	 * Quita los avisos del tipo: los guardados quedan inactivos y los de lo pendiente se guardan
	 * inactivos (uno de lo pendiente vuelve a salir cuando cambia su texto).
	 */
	public void eliminarAvisos(String tipo) {
		TransactionManager.INSTANCE.begin();
		getDao().desactivarAvisos(tipo);
		getDao().descartarAvisosPendientes(tipo);
		TransactionManager.INSTANCE.commit();
	}
}
