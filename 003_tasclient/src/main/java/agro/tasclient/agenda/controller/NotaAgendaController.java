package agro.tasclient.agenda.controller;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Nota de una cita de la agenda; al cerrar se recarga la agenda.
 */
public class NotaAgendaController {

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupAgendaDashboardNota();
	}
}
