package agro.tasclient.muestreo.generico.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "33-FRESON RESTO RIESGOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo33Controller extends MuestreoController {

	public HojaCampoMuestreo33Controller() {
		super("muestreoGenericaInmediata33");
	}
}
