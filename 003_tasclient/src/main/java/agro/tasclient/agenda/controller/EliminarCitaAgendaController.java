/*
 * Deletes the cita given to init once the user accepts, then reloads the dashboard agenda and
 * closes the popup; cerrar alone closes it without deleting.
 */
package agro.tasclient.agenda.controller;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.agenda.service.AgendaService;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Confirmación de la eliminación de una cita de la agenda.
 */
public class EliminarCitaAgendaController {

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
	}

	@FXML
	public void aceptar() {
		// The deletion runs first so that the reload that follows no longer lists the cita.
		new AgendaService().eliminarCita(agenda);
		dashboardController.getAgendaDashboardControllerInstance().loadDatosAgenda();
		cerrar();
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupEliminarCitaAgenda();
	}
}
