package agro.tasclient.muestreo.vina.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "41-RACIMOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo4141VinaInmediataController extends MuestreoController {

	public Muestreo4141VinaInmediataController() {
		super("muestreoViniaInmediataRacimos");
	}
}
