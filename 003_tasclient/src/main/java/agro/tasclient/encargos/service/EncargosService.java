package agro.tasclient.encargos.service;

import java.util.List;

import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.encargos.dao.EncargosMapper;

/**
 * Versión de la aplicación (la de la base de datos local) y avisos recibidos del servidor.
 */
public class EncargosService {

	private EncargosMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(EncargosMapper.class);
	}

	public String obtenerVersion() {
		return getDao().obtenerVersion();
	}

	/**
	 * La versión seguida de la fecha en que se puso; sus 8 primeros caracteres son la versión.
	 */
	public String obtenerVersionFecha() {
		return getDao().obtenerVersionFecha();
	}

	/**
	 * Aviso ENVIO del dashboard con la fecha del envío y los avisos que devolvió el servidor.
	 */
	public void construirClienteRecepcionAvisosEnvios(String avisos, String fecha) {
		getDao().insertarAviso("ENVIO", avisos == null || avisos.isEmpty() ? fecha : fecha + " " + avisos);
	}

	/**
	 * Un aviso ENCARGOS por cada aviso del servidor, grabado con el servicio dado.
	 */
	public void construirClienteRecepcionAvisos(List<String> avisos, EncargosService servicio, String fecha) {
		if (avisos != null) {
			for (String aviso : avisos) {
				servicio.getDao().insertarAviso("ENCARGOS", fecha + " " + aviso);
			}
		}
	}
}
