package agro.tasclient.muestreo.frutales.definitiva.controller;

/**
 * Controlador de la vista del muestreo "37-FRUTOS SECOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo3725FrutalesDefinitivaController {

	public Muestreo3725FrutalesDefinitivaController() {
	}
}
