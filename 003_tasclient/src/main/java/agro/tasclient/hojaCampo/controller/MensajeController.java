package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

/**
 * Mensaje de la hoja de campo (dialog/MensajeHojaCampo.fxml): resultado de grabar la hoja o la
 * tasación conjunta.
 */
public class MensajeController {

	@FXML
	private Label mensaje;

	private HojaCampoController hojaCampoController;

	public MensajeController() {
	}

	public void init(HojaCampoController hojaCampoController, String texto, MainApp mainApp) {
		this.hojaCampoController = hojaCampoController;
		mensaje.setText(texto);
	}

	@FXML
	public void aceptar() {
		hojaCampoController.hidePopupMensajeHojaCampo();
	}
}
