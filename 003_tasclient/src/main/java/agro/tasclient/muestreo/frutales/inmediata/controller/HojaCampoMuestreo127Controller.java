package agro.tasclient.muestreo.frutales.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "12-HUESO (EST.DIRECTA)". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo127Controller extends MuestreoController {

	public HojaCampoMuestreo127Controller() {
		super("muestreoFrutaInmediataEstimacionDirectaHueso");
	}
}
