package agro.tasclient.muestreo.generico.controller;

/**
 * Controlador de la vista del muestreo "33-FRESON RESTO RIESGOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo33Controller {

	public HojaCampoMuestreo33Controller() {
	}
}
