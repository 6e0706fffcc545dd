/*
 * Edits the date and agrupación of one cita, with both fields filled in by init from the Agenda
 * passed in. guardar saves through AgendaService, reloads the dashboard agenda and closes the
 * popup.
 */
package agro.tasclient.agenda.controller;

import java.time.LocalDate;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.agenda.service.AgendaService;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

/**
 * Modificación de una cita de la agenda: su fecha y su agrupación.
 */
public class CitaAgendaController {

	@FXML
	private DatePicker fecha;
	@FXML
	private TextField agrupacion;

	private DashboardController dashboardController;
	private Agenda agenda;

	public void init(DashboardController dashboardController, Agenda agenda) {
		this.dashboardController = dashboardController;
		this.agenda = agenda;
		// LocalDate.parse needs the ISO form yyyy-MM-dd; any other fecha text throws
		// DateTimeParseException before the form is filled.
		fecha.setValue(LocalDate.parse(agenda.getFecha()));
		agrupacion.setText(agenda.getAgrupacion());
	}

	@FXML
	public void guardar() {
		new AgendaService().modificarCita(agenda, fecha.getValue(), agrupacion.getText());
		dashboardController.getAgendaDashboardControllerInstance().loadDatosAgenda();
		cerrar();
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupModificarCitaAgenda();
	}
}
