package agro.tasclient.muestreo.generico.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "34-GENERICO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo34Controller extends MuestreoController {

	public HojaCampoMuestreo34Controller() {
		super("muestreoGenericaDefinitiva34");
	}
}
