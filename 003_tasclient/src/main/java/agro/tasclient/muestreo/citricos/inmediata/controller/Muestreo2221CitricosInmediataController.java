package agro.tasclient.muestreo.citricos.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "22-CUENTA FRUTOS SUELO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2221CitricosInmediataController extends MuestreoController {

	public Muestreo2221CitricosInmediataController() {
		super("muestreoCitricosInmediataCuentaFrutosSuelo");
	}
}
