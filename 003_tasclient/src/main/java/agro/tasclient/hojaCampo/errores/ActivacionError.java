package agro.tasclient.hojaCampo.errores;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Registro único de los errores de validación activos en la hoja de campo.
 */
public final class ActivacionError {

	private static final Logger LOGGER = Logger.getLogger(ActivacionError.class);

	private static final ActivacionError INSTANCE = new ActivacionError();

	private final Set<String> activos = new LinkedHashSet<>();

	private ActivacionError() {
	}

	public static ActivacionError getInstance() {
		return INSTANCE;
	}

	/** Activa el aviso del mensaje; un mensaje ya activo no se repite. */
	public synchronized void notificacionError(String mensaje) {
		if (activos.add(mensaje)) {
			LOGGER.info("Activado: " + mensaje);
		}
	}

	public synchronized void quitarNotificacionError(String mensaje) {
		if (activos.remove(mensaje)) {
			LOGGER.info("Desactivado: " + mensaje);
		}
	}
}
