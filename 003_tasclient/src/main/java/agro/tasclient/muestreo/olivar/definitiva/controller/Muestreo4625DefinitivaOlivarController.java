package agro.tasclient.muestreo.olivar.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "46-OLIVAR". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo4625DefinitivaOlivarController extends MuestreoController {

	public Muestreo4625DefinitivaOlivarController() {
		super("muestreoOlivarDefinitivaUnico");
	}
}
