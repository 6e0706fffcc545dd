package agro.tasclient.muestreo.frutales.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "19-DOBLE AFECCIÓN". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo1918FrutalesDefinitivaController extends MuestreoController {

	public Muestreo1918FrutalesDefinitivaController() {
		super("muestreoFrutaDefinitivaDobleAfeccion");
	}
}
