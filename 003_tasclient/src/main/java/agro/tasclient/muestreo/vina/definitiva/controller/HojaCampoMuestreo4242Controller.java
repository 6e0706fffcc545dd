package agro.tasclient.muestreo.vina.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "42-VIÑA". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo4242Controller extends MuestreoController {

	public HojaCampoMuestreo4242Controller() {
		super("muestreoViniaDefinitivaUnica");
	}
}
