/*
 * Fills a list with one text line per siniestro of the shared tasación in MainApp, and on closing
 * hands control back to the HojaCampoController given to init, which must run after FXML
 * injection.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.Siniestro;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Información adicional: Siniestros de la hoja (HojaCampo_InfAdic_Siniestros.fxml).
 */
public class HojaCampoInfAdicSiniestrosController {

	@FXML
	private ListView<String> listaSiniestros;

	private HojaCampoController hojaCampoController;

	public HojaCampoInfAdicSiniestrosController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
		for (Siniestro siniestro : MainApp.tasacionHC.getSiniestros().getSiniestro()) {
			// Null risk and renuncia go through stringNullCheck, the declared date is formatted
			// dd/MM/yyyy, and year and number are joined by a hyphen.
			listaSiniestros.getItems().add("Siniestro " + siniestro.getAnioSiniestro() + "-" + siniestro.getNumeroSiniestro() + ": riesgo "
					+ Utils.stringNullCheck(siniestro.getRiesgoDeclarado()) + ", declarado el "
					+ FechaUtils.DateToString(siniestro.getFechaDeclarada(), "dd/MM/yyyy") + ", renuncia "
					+ Utils.stringNullCheck(siniestro.getRenuncia()));
		}
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarSiniestros();
	}
}
