package agro.tasclient.muestreo.platano.inmediata.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * Constantes del muestreo de plátano (inmediata).
 */
public final class ConstantesPlatano {

	/** Porcentaje de daño de cada clase de calidad de las manos (ManosCalidad0/25/65/100). */
	public static final Map<String, Integer> porcentajesDanio = new HashMap<>();

	static {
		porcentajesDanio.put("SIN_DANIO", 0);
		porcentajesDanio.put("LEVE", 25);
		porcentajesDanio.put("MEDIO", 65);
		porcentajesDanio.put("GRAVE", 100);
	}

	private ConstantesPlatano() {
	}
}
