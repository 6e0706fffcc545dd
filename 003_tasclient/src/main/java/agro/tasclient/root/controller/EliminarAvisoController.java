package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Confirmación de la eliminación de un aviso.
 */
public class EliminarAvisoController {

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupEliminarAviso();
	}
}
