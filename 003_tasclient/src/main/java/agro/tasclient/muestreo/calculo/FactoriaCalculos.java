package agro.tasclient.muestreo.calculo;

import agro.tasclient.muestreo.cereal.calculo.CalculoCerealUnico;
import agro.tasclient.muestreo.olivar.definitiva.calculo.CalculoDefinitivaOlivar;

/**
 * Da el cálculo de la visita definitiva de un tipo de muestreo y de cálculo: 46-25 olivar, 20-37
 * cereal.
 */
public final class FactoriaCalculos {

	private static final FactoriaCalculos INSTANCIA = new FactoriaCalculos();

	private FactoriaCalculos() {
	}

	public static FactoriaCalculos getInstance() {
		return INSTANCIA;
	}

	/**
	 * Un cálculo nuevo para la hoja; lo elige su sistema de cálculo (muestreo y cálculo), que ya
	 * es propio de un modelo. null si el sistema no tiene cálculo.
	 */
	public CalculoDefinitiva obtenerCalculo(Integer modelo, Integer tipoMuestreo, Integer tipoCalculo) {
		switch (tipoMuestreo + "-" + tipoCalculo) {
		case "46-25":
			return new CalculoDefinitivaOlivar();
		case "20-37":
			return new CalculoCerealUnico();
		default:
			return null;
		}
	}
}
