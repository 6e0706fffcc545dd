package agro.tasclient.muestreo.frutales.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "45-HELADA HUESO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo45Controller extends MuestreoController {

	public HojaCampoMuestreo45Controller() {
		super("muestreoFrutaInmediataHeladaHueso");
	}
}
