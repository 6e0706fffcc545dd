package agro.tasclient.agenda.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Resumen de la agenda.
 */
public class AgendaResumenController {

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupResumen();
	}
}
