package agro.tasclient.muestreo.cereal.calculo;

import agro.tasclient.MainApp;
import agro.tasclient.muestreo.calculo.CalculoDefinitiva;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenRiesgo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenRiesgos2037;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
	 * (HojaCampoFirmaController toma los kilos perdidos como PRE menos PRF). Cada riesgo a tasar
	 * de la hoja tiene su resumen con esos totales, que la firma ofrece como opciones: producción
	 * afectada la PRE, kilos perdidos los del muestreo y daño el porcentaje que son de la PRE.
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
		int kilosPerdidos = Utils.integerNullCheck(resumen.getKilosPerdidos());
		resumen.setPRF(pre - kilosPerdidos);
		resumen.setResumenRiesgos(new ResumenRiesgos2037());
		List<RiesgoTasar> riesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
		for (int i = 0; riesgos != null && i < riesgos.size(); i++) {
			ResumenRiesgo riesgo = new ResumenRiesgo();
			riesgo.setRiesgo(riesgos.get(i).getCodigo());
			riesgo.setNumeroOrdenRiesgo(i + 1);
			riesgo.setSuperficie(capitales.get(0).getSuperficie());
			riesgo.setSistemaCalculo(BigDecimal.valueOf(37));
			riesgo.setProduccionAfectada(pre);
			riesgo.setKilosPerdidos(kilosPerdidos);
			riesgo.setKilosNoAmparados(BigDecimal.ZERO);
			riesgo.setDanio(pre == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(kilosPerdidos * 100L).divide(BigDecimal.valueOf(pre), 2, RoundingMode.HALF_UP));
			resumen.getResumenRiesgos().getResumenRiesgo().add(riesgo);
		}
	}

	private ResumenMuestreo2037 getResumenMuestreo() {
		if (MainApp.tasacionHC == null || MainApp.tasacionHC.getMuestreo() == null
				|| MainApp.tasacionHC.getMuestreo().getMuestreoCerealDefinitiva2037() == null) {
			return null;
		}
		return MainApp.tasacionHC.getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo();
	}
}
