package agro.tasclient.muestreo.vina.definitiva.controller;

import agro.tasclient.muestreo.controller.MuestreoController;

/**
 * Controlador de la vista del muestreo "43-VISITA POSTERIOR A DEFINITIVA". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 * El modelo no tiene muestreo propio de la visita posterior: edita el de la definitiva de viña con
 * el listado muestreoVina43.
 */
public class HojaCampoMuestreo4343Controller extends MuestreoController {

	public HojaCampoMuestreo4343Controller() {
		super("muestreoViniaDefinitivaUnica", "muestreoVina43");
	}
}
