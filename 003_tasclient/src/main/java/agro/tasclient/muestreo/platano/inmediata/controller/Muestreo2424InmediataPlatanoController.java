package agro.tasclient.muestreo.platano.inmediata.controller;

/**
 * Controlador de la vista del muestreo "24-PLATANO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2424InmediataPlatanoController {

	public Muestreo2424InmediataPlatanoController() {
	}
}
