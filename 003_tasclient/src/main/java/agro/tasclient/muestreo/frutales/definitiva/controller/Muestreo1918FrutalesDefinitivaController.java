package agro.tasclient.muestreo.frutales.definitiva.controller;

/**
 * Controlador de la vista del muestreo "19-DOBLE AFECCIÓN". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo1918FrutalesDefinitivaController {

	public Muestreo1918FrutalesDefinitivaController() {
	}
}
