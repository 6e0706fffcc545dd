package agro.tasclient.muestreo.citricos.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "25-UNA AFECCION". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2525CitricosDefinitivaController extends MuestreoController {

	public Muestreo2525CitricosDefinitivaController() {
		super("muestreoCitricosDefinitivaUnaAfeccion");
	}
}
