package agro.tasclient.muestreo.citricos.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "26-DOBLE AFECCION". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2625CitricosDefinitivaController extends MuestreoController {

	public Muestreo2625CitricosDefinitivaController() {
		super("muestreoCitricosDefinitivaDobleAfeccion");
	}
}
