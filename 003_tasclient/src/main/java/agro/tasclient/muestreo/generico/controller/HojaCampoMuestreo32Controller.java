package agro.tasclient.muestreo.generico.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "32-FRESON RESTO ADVERSIDADES". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo32Controller extends MuestreoController {

	public HojaCampoMuestreo32Controller() {
		super("muestreoGenericaInmediata32");
	}
}
