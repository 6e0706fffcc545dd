package agro.tasclient.muestreo.vina.definitiva.controller;

/**
 * Controlador de la vista del muestreo "43-VISITA POSTERIOR A DEFINITIVA". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo4343Controller {

	public HojaCampoMuestreo4343Controller() {
	}
}
