package agro.tasclient.muestreo.frutales.definitiva.controller;

/**
 * Controlador de la vista del muestreo "18-OTROS + PEDRISCO". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo1818FrutalesDefinitivaController {

	public Muestreo1818FrutalesDefinitivaController() {
	}
}
