package agro.tasclient.dashboard.controller;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

/**
 * Ventana de mensaje del dashboard (errores del servidor al actualizar).
 */
public class MensajeController {

	@FXML
	private Label mensaje;
	private DashboardController dashboardController;

	public void init(DashboardController dashboardController, String texto) {
		this.dashboardController = dashboardController;
		mensaje.setText(texto);
	}

	@FXML
	public void aceptar() {
		dashboardController.hidePopupMensajeDashboard();
	}
}
