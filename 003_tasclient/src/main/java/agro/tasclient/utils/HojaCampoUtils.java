package agro.tasclient.utils;

import agro.tasclient.constants.ConstantesValidaciones;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.List;

/**
 * Accesos a las partes de una hoja de campo que se usan a menudo.
 */
public class HojaCampoUtils {

	/** Riesgos a tasar de la peritación; null si la hoja no los tiene. */
	public static List<RiesgoTasar> getRiesgoTasar(TasacionHC tasacion) {
		if (tasacion == null || tasacion.getPeritacion() == null || tasacion.getPeritacion().getRiesgosPeritacion() == null) {
			return null;
		}
		return tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
	}

	/** Capitales asegurados de la cosecha de la parcela; null si la hoja no los tiene. */
	public static List<CapitalAsegurado> getCapitalAsegurado(TasacionHC tasacion) {
		if (tasacion == null || tasacion.getParcelaReal() == null || tasacion.getParcelaReal().getCosecha() == null
				|| tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados() == null) {
			return null;
		}
		return tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado();
	}

	/**
	 * Pone la superficie indicada como superficie afectada de cada riesgo, en los datos de
	 * tasación que corresponden al modelo de la hoja.
	 */
	public static void llevarSumaSuperficieARiesgos(List<RiesgoTasar> riesgos, BigDecimal superficie, TasacionHC tasacion) {
		String ruta = "getDatosTasacionRiesgos()."
				+ ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(tasacion.getCabecera().getModelo());
		for (RiesgoTasar riesgo : riesgos) {
			ClaseObjetoUtils.setterMethodInvocation(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, ruta),
					"superficieAfectada", superficie);
		}
	}
}
