package agro.tasclient.muestreo.cereal.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "20-UNICO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo20Controller extends MuestreoController {

	public HojaCampoMuestreo20Controller() {
		super("muestreoCerealDefinitiva2037");
	}
}
