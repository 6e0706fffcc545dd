package agro.tasclient.muestreo.frutales.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "8-PEDRISCO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo86FrutalesInmediataController extends MuestreoController {

	public Muestreo86FrutalesInmediataController() {
		super("muestreoFrutaInmediataPedrisco");
	}
}
