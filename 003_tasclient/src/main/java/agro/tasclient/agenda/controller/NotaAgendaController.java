/*
 * Shows the cita's comentario in a text area and saves the edited text as its note through
 * AgendaService. guardar saves and then closes the popup.
 */
package agro.tasclient.agenda.controller;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.agenda.service.AgendaService;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;
import javafx.scene.control.TextArea;

/**
 * Nota de una cita de la agenda; al cerrar se recarga la agenda.
 */
public class NotaAgendaController {

	@FXML
	private TextArea nota;

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
		nota.setText(agenda.getComentario());
	}

	@FXML
	public void guardar() {
		// Saving happens only here; cerrar on its own leaves the stored note untouched, so closing
		// without guardar drops any edit.
		new AgendaService().guardarNota(agenda, nota.getText());
		cerrar();
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupAgendaDashboardNota();
	}
}
