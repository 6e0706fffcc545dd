package agro.tasclient.hojaCampo.errores;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Registro único de los avisos de validación activos en la hoja de campo.
 */
public final class ActivacionAlert {

	private static final Logger LOGGER = Logger.getLogger(ActivacionAlert.class);

	private static final ActivacionAlert INSTANCE = new ActivacionAlert();

	private final Set<String> activos = new LinkedHashSet<>();

	private ActivacionAlert() {
	}

	public static ActivacionAlert getInstance() {
		return INSTANCE;
	}

	/** Activa el aviso del mensaje; un mensaje ya activo no se repite. */
	public synchronized void notificacionAlert(String mensaje) {
		if (activos.add(mensaje)) {
			LOGGER.info("Activado: " + mensaje);
		}
	}

	public synchronized void quitarNotificacionAlert(String mensaje) {
		if (activos.remove(mensaje)) {
			LOGGER.info("Desactivado: " + mensaje);
		}
	}
}
