/*
 * Routes the cita given to init to one of four follow-up popups on the dashboard. Each action
 * hides this options popup before asking the dashboard to open the next one, and passes the same
 * Agenda object on to that popup.
 */
package agro.tasclient.agenda.controller;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Opciones de una cita de la agenda: asegurado, nota, modificar o eliminar.
 */
public class OpcionesAgendaController {

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
	}

	@FXML
	public void verAsegurado() {
		// Hidden first so the next popup does not open over this one.
		dashboardController.hidePopupOpcionesAgenda();
		dashboardController.showPopupAseguradoAgenda(agenda);
	}

	@FXML
	public void verNota() {
		dashboardController.hidePopupOpcionesAgenda();
		dashboardController.showPopupNotaAgenda(agenda);
	}

	@FXML
	public void modificarCita() {
		dashboardController.hidePopupOpcionesAgenda();
		dashboardController.showPopupModificarCitaAgenda(agenda);
	}

	@FXML
	public void eliminarCita() {
		dashboardController.hidePopupOpcionesAgenda();
		dashboardController.showPopupEliminarCitaAgenda(agenda);
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupOpcionesAgenda();
	}
}
