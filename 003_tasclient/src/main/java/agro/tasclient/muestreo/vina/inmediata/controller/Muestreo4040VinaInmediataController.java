package agro.tasclient.muestreo.vina.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "40-YEMAS/BROTES". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo4040VinaInmediataController extends MuestreoController {

	public Muestreo4040VinaInmediataController() {
		super("muestreoViniaInmediataYemasBrotes");
	}
}
