package agro.tasclient.agenda.controller;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;
import javafx.scene.control.Label;

/**
 * Datos del asegurado de una cita de la agenda: su NIF, la póliza y la hoja de campo.
 */
public class AseguradoAgendaController {

	@FXML
	private Label nif;
	@FXML
	private Label plan;
	@FXML
	private Label referencia;
	@FXML
	private Label hojaCampo;

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
		nif.setText(agenda.getNif());
		plan.setText(agenda.getPlan());
		referencia.setText(agenda.getReferencia());
		hojaCampo.setText(agenda.getHojaCampo());
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupAgendaDashboardAsegurado();
	}
}
