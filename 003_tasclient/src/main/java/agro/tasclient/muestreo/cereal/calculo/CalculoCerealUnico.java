package agro.tasclient.muestreo.cereal.calculo;

import agro.tasclient.MainApp;
import agro.tasclient.muestreo.calculo.CalculoDefinitiva;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenRiesgo;

import java.util.List;

/**
 * Cálculo del muestreo único de cereal (20-37) de la visita definitiva sobre MainApp.tasacionHC.
 * Sin muestreo de cereal en la hoja no hace nada.
 */
public class CalculoCerealUnico implements CalculoDefinitiva {

	/**
	 * Kilos perdidos de la parcela, suma de los de cada riesgo, y después PRE y PRF.
	 */
	public void realizarCalculos() {
		ResumenMuestreo2037 resumen = getResumenMuestreo();
		if (resumen == null) {
			return;
		}
		if (resumen.getResumenRiesgos() != null) {
			int kilosPerdidos = 0;
			for (ResumenRiesgo riesgo : resumen.getResumenRiesgos().getResumenRiesgo()) {
				kilosPerdidos += Utils.integerNullCheck(riesgo.getKilosPerdidos());
			}
			resumen.setKilosPerdidos(kilosPerdidos);
		}
		calculoProduccionReferencia();
	}

	public void realizarCalculosPRE() {
		calculoProduccionReferencia();
	}

	/**
	 * La producción de referencia (PRE) es la asegurada del primer capital, principal más
	 * complementaria; la final (PRF) es la PRE menos los kilos perdidos, nunca negativa.
	 */
	public void calculoProduccionReferencia() {
		ResumenMuestreo2037 resumen = getResumenMuestreo();
		List<CapitalAsegurado> capitales = HojaCampoUtils.getCapitalAsegurado(MainApp.tasacionHC);
		if (resumen == null || !Utils.collectionNullCheck(capitales)) {
			return;
		}
		int pre = Utils.bigDecimalNullCheck(capitales.get(0).getCantidadPrincipal())
				.add(Utils.bigDecimalNullCheck(capitales.get(0).getCantidadComplementaria())).intValue();
		resumen.setPRE(pre);
		resumen.setPRF(Math.max(pre - Utils.integerNullCheck(resumen.getKilosPerdidos()), 0));
	}

	private ResumenMuestreo2037 getResumenMuestreo() {
		if (MainApp.tasacionHC == null || MainApp.tasacionHC.getMuestreo() == null
				|| MainApp.tasacionHC.getMuestreo().getMuestreoCerealDefinitiva2037() == null) {
			return null;
		}
		return MainApp.tasacionHC.getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo();
	}
}
