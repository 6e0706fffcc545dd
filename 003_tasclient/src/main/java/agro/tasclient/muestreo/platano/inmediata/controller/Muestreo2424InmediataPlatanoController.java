package agro.tasclient.muestreo.platano.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "24-PLATANO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2424InmediataPlatanoController extends MuestreoController {

	public Muestreo2424InmediataPlatanoController() {
		super("muestreoPlatanoInmediataUnico");
	}
}
