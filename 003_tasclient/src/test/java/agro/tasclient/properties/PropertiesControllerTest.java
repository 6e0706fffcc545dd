/*
 * Checks that PropertiesController reads the observations resource with its accents intact, and
 * that a null stream yields empty Properties without an exception.
 */
package agro.tasclient.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Los textos de las observaciones se leen en UTF-8, con sus acentos.
 */
class PropertiesControllerTest {

	@Test
	void leeLasObservacionesConAcentos() {
		Properties textos = new PropertiesController(
				getClass().getResourceAsStream("/agro/tasclient/hojaCampo/observaciones/observaciones.properties")).loadProperties();
		assertEquals("Póliza penalizada.", textos.getProperty("penalizar"));
		assertTrue(new PropertiesController(null).loadProperties().isEmpty());
	}
}
