package agro.tasclient.muestreo.frutales.inmediata.controller;

/**
 * Controlador de la vista del muestreo "9-HELADA PEPITA (EST.DIRECTA)". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class HojaCampoMuestreo97Controller {

	public HojaCampoMuestreo97Controller() {
	}
}
