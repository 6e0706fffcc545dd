package agro.tasclient.agenda.controller;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Datos del asegurado de una cita de la agenda.
 */
public class AseguradoAgendaController {

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupAgendaDashboardAsegurado();
	}
}
