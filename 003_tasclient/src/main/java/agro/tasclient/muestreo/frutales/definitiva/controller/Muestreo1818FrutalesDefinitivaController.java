package agro.tasclient.muestreo.frutales.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "18-OTROS + PEDRISCO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo1818FrutalesDefinitivaController extends MuestreoController {

	public Muestreo1818FrutalesDefinitivaController() {
		super("muestreoFrutaDefinitivaUnaAfeccion");
	}
}
