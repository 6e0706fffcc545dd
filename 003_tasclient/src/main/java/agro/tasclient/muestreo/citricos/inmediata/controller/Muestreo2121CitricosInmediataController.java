package agro.tasclient.muestreo.citricos.inmediata.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "21-SINIESTROS TEMPRANOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2121CitricosInmediataController extends MuestreoController {

	public Muestreo2121CitricosInmediataController() {
		super("muestreoCitricosInmediataSiniestrosTempranos");
	}
}
