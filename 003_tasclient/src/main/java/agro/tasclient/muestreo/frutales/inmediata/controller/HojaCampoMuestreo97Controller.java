package agro.tasclient.muestreo.frutales.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "9-HELADA PEPITA (EST.DIRECTA)". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo97Controller extends MuestreoController {

	public HojaCampoMuestreo97Controller() {
		super("muestreoFrutaInmediataEstimacionDirectaPepita");
	}
}
