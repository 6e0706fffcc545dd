package agro.depuracion;

import org.apache.log4j.Logger;

/**
 * Trazas de la aplicación. Cada clase crea el suyo con su propia clase, y las trazas van a log4j
 * con el nombre de esa clase.
 */
public class AgroLogger {

	private final Logger logger;

	public AgroLogger(Class<?> clase) {
		logger = Logger.getLogger(clase);
	}

	public void error(String mensaje, Throwable error) {
		logger.error(mensaje, error);
	}

	public void info(String mensaje) {
		logger.info(mensaje);
	}

	public void trace(String mensaje) {
		logger.trace(mensaje);
	}

	public void trace(String mensaje, Throwable error) {
		logger.trace(mensaje, error);
	}

	public void warn(String mensaje) {
		logger.warn(mensaje);
	}
}
