package agro.tasclient.agenda.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Agenda completa.
 */
public class AgendaVerMasController {

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupVerMasAgenda();
	}
}
