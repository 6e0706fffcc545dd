package agro.tasclient.muestreo.cereal.calculo;

import agro.tasclient.MainApp;
import agro.tasclient.muestreo.calculo.CalculoDefinitiva;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;

import java.util.List;

/**
 * Cálculo del muestreo único de cereal (20-37) de la visita definitiva sobre MainApp.tasacionHC.
 * Sin muestreo de cereal en la hoja no hace nada.
 */
public class CalculoCerealUnico implements CalculoDefinitiva {

	public void realizarCalculos() {
		calculoProduccionReferencia();
	}

	public void realizarCalculosPRE() {
		calculoProduccionReferencia();
	}

	/**
	 * La producción de referencia (PRE) es la asegurada del primer capital, principal más
	 * complementaria (HojaCampoInformacionSeguroController la recalcula al cambiar la
	 * complementaria); la final (PRF) es la PRE menos los kilos perdidos que escribe el perito
	 * (HojaCampoFirmaController toma los kilos perdidos como PRE menos PRF).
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
		resumen.setPRF(pre - Utils.integerNullCheck(resumen.getKilosPerdidos()));
	}

	private ResumenMuestreo2037 getResumenMuestreo() {
		if (MainApp.tasacionHC == null || MainApp.tasacionHC.getMuestreo() == null
				|| MainApp.tasacionHC.getMuestreo().getMuestreoCerealDefinitiva2037() == null) {
			return null;
		}
		return MainApp.tasacionHC.getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo();
	}
}
