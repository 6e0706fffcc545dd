package agro.tasclient.properties;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Carga un fichero de propiedades (UTF-8) desde el flujo indicado.
 */
public class PropertiesController {

	private static final Logger LOGGER = Logger.getLogger(PropertiesController.class);

	private final InputStream entrada;

	public PropertiesController(InputStream entrada) {
		this.entrada = entrada;
	}

	/**
	 * Devuelve las propiedades leídas; vacías si no hay flujo o no se puede leer. Cierra el flujo.
	 */
	public Properties loadProperties() {
		Properties propiedades = new Properties();
		if (entrada == null) {
			LOGGER.error("No se encuentra el fichero de propiedades");
			return propiedades;
		}
		try (InputStreamReader lector = new InputStreamReader(entrada, StandardCharsets.UTF_8)) {
			propiedades.load(lector);
		} catch (IOException e) {
			LOGGER.error("Error al leer el fichero de propiedades", e);
		}
		return propiedades;
	}
}
