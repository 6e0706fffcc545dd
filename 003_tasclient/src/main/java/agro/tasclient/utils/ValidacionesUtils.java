package agro.tasclient.utils;

import agro.tasclient.MainApp;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.util.List;
import java.util.Map;

/**
 * Utilidades de las validaciones de la hoja de campo abierta.
 */
public final class ValidacionesUtils {

	private ValidacionesUtils() {
	}

	/**
	 * Ruta de getters desde el origen indicado hasta los datos del modelo de la hoja, p. ej.
	 * "getDatosTasacionRiesgos()." + "getDatosTasacionRiesgosDefinitivaOlivar()"; el punto
	 * intermedio se pone si el origen no lo trae.
	 */
	public static String getSourceByModel(TasacionHC tasacion, String origen, Map<Integer, String> metodos) {
		String metodo = metodos.get(tasacion.getCabecera().getModelo());
		return origen.endsWith(".") ? origen + metodo : origen + "." + metodo;
	}

	/** Riesgos a tasar de la hoja de campo abierta. */
	public static List<RiesgoTasar> getRiesgoTasar() {
		return HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
	}
}
