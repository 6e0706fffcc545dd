/*
 * Shows the text given to init in a label. On accept, it asks the field-sheet controller to hide
 * the error popup.
 */
package agro.tasclient.hojaCampo.conjunta.controller;

import agro.tasclient.hojaCampo.controller.HojaCampoController;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

/**
 * Mensaje de que la tasación conjunta no se puede cerrar (conjunta/view/MensajeErrorCierreTC.fxml).
 */
public class MensajeErrorCierreController {

	@FXML
	private Label mensaje;

	private HojaCampoController hojaCampoController;

	public MensajeErrorCierreController() {
	}

	/**
	 * Must run before aceptar, since aceptar calls through the controller stored here.
	 */
	public void init(HojaCampoController hojaCampoController, String texto) {
		this.hojaCampoController = hojaCampoController;
		mensaje.setText(texto);
	}

	@FXML
	public void aceptar() {
		hojaCampoController.hidePopupMensajeErrorTC();
	}
}
