package agro.tasclient.muestreo.citricos.inmediata.controller;

/**
 * Controlador de la vista del muestreo "21-SINIESTROS TEMPRANOS". HojaCampoMuestreoController lo crea con este
 * constructor y se lo da al cargador de la vista (ConstantesMuestreos.LISTADO_CONTROLADORES).
 */
public class Muestreo2121CitricosInmediataController {

	public Muestreo2121CitricosInmediataController() {
	}
}
