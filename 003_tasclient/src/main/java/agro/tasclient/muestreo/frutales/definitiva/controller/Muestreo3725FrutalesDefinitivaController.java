package agro.tasclient.muestreo.frutales.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "37-FRUTOS SECOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo3725FrutalesDefinitivaController extends MuestreoController {

	public Muestreo3725FrutalesDefinitivaController() {
		super("muestreoFrutaDefinitivaFrutosSecos");
	}
}
