/*
 * Checks the keyed stopwatch: a key that was never marked, or whose mark was removed, gives the
 * fixed text "Sin tiempo inicial.", while a marked key gives the elapsed time as hh:mm:ss.mmm.
 */
package agro.poliza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * El cronómetro que el cliente usa para medir la carga del dashboard.
 */
class AuditorTiempoTest {

	@Test
	void marcaYObtieneTiempoPorClave() {
		assertEquals("Sin tiempo inicial.", AuditorTiempo.obtenerTiempo("sin-marca"));
		AuditorTiempo.marcaTiempo("carga");
		assertTrue(AuditorTiempo.obtenerTiempo("carga").matches("\\d{2}:\\d{2}:\\d{2}\\.\\d{3}"));
		AuditorTiempo.eliminarMarcaTiempo("carga");
		assertEquals("Sin tiempo inicial.", AuditorTiempo.obtenerTiempo("carga"));
	}
}
