package agro.tasclient.muestreo.cereal.controller;

/**
 * Controlador de la vista del muestreo "20-UNICO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo20Controller {

	public HojaCampoMuestreo20Controller() {
	}
}
