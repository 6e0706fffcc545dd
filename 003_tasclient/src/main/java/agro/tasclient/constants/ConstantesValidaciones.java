/*
 * Two lookup tables keyed by model number are filled together, so both always hold the same keys.
 * Model 102 has no entry, so both maps return null for it. The values are getter calls written
 * with their parentheses, and each points to the part of the hoja de campo where that model keeps
 * its data.
 */
package agro.tasclient.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Getters, por modelo de hoja de campo (101 a 114, los MODELO_* de ConstantesMuestreos), de los
 * datos de tasación de cada riesgo (tras getDatosTasacionRiesgos()) y del resultado de la
 * peritación (tras getResultadoPeritacion()). Se recorren con ClaseObjetoUtils.
 */
public final class ConstantesValidaciones {

	/**
	 * Plain public HashMaps: anyone can change them at run time, and iterating them does not
	 * follow the order of the poner calls.
	 */
	public static final Map<Integer, String> LISTADO_METODOS_ACCESO_TASACION = new HashMap<>();
	public static final Map<Integer, String> LISTADO_METODOS_ACCESO_RESULTADO = new HashMap<>();

	static {
		poner(101, "getDatosTasacionRiesgosInmediata()", "getResultadoPeritacionInmediata()");
		poner(103, "getDatosTasacionRiesgosInmediata()", "getResultadoPeritacionInmediata()");
		poner(106, "getDatosTasacionRiesgosInmediata()", "getResultadoPeritacionInmediata()");
		poner(104, "getDatosTasacionRiesgosDefinitivaFrutales()", "getResultadoPeritacionDefinitiva()");
		poner(107, "getDatosTasacionRiesgosDefinitivaCitricos()", "getResultadoPeritacionDefinitiva()");
		poner(109, "getDatosTasacionRiesgosDefinitivaVinia()", "getResultadoPeritacionDefinitiva()");
		poner(114, "getDatosTasacionRiesgosDefinitivaOlivar()", "getResultadoPeritacionDefinitiva()");
		poner(105, "getDatosTasacionRiesgosDefinitivaCereales()", "getResultadoPeritacionDefinitivaCereales()");
		poner(108, "getDatosTasacionRiesgosInmediataPlatano()", "getResultadoPeritacionInmediataPlatano()");
		poner(110, "getDatosTasacionRiesgosInmediataGenerica()", "getResultadoPeritacionInmediataGenerica()");
		poner(111, "getDatosTasacionRiesgosDefinitivaGenerica()", "getResultadoPeritacionDefinitivaGenerica()");
		poner(112, "getDatosTasacionRiesgosInstalaciones()", "getResultadoPeritacionInstalaciones()");
		poner(113, "getDatosTasacionRiesgosInstalaciones()", "getResultadoPeritacionInstalaciones()");
	}

	/**
	 * Writing both maps in one call keeps their key sets equal. A second call for the same model
	 * replaces both values.
	 */
	private static void poner(int modelo, String tasacion, String resultado) {
		LISTADO_METODOS_ACCESO_TASACION.put(modelo, tasacion);
		LISTADO_METODOS_ACCESO_RESULTADO.put(modelo, resultado);
	}

	private ConstantesValidaciones() {
	}
}
