package agro.tasclient.muestreo.generico.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "35-INSTALACIONES". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo35Controller extends MuestreoController {

	public HojaCampoMuestreo35Controller() {
		super("muestreoinstalaciones35");
	}
}
