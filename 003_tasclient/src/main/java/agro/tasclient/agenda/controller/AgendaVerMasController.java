/*
 * Lists the citas of the date picked in the DatePicker and adds new citas for a chosen field
 * sheet. initialize loads every individual and TC sheet of the entorno into listaHojas and adds
 * one text per sheet to the combo in the same order. Because of that order, the combo's selected
 * index points to the matching Entorno. After a cita is added, both this table and the dashboard
 * agenda are reloaded.
 */
package agro.tasclient.agenda.controller;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.agenda.service.AgendaService;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;

/**
 * Agenda completa: las citas del día elegido, y el alta de la cita de una hoja de campo del entorno.
 */
public class AgendaVerMasController {

	@FXML
	private DatePicker fecha;
	@FXML
	private TableView<TablaAgendaCitas> tablaCitas;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaAgrupacion;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaReferencia;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaHojaCampo;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaNota;
	@FXML
	private ComboBox<String> hojas;
	@FXML
	private TextField agrupacion;

	private DashboardController dashboardController;
	private final AgendaService agendaService = new AgendaService();
	/**
	 * Kept parallel to the combo's items: entry i is the sheet described by combo item i.
	 */
	private final List<Entorno> listaHojas = new ArrayList<>();

	@FXML
	private void initialize() {
		columnaAgrupacion.setCellValueFactory(new PropertyValueFactory<>("agrupacion"));
		columnaReferencia.setCellValueFactory(new PropertyValueFactory<>("referencia"));
		columnaHojaCampo.setCellValueFactory(new PropertyValueFactory<>("hojaCampo"));
		columnaNota.setCellValueFactory(new PropertyValueFactory<>("nota"));
		EntornoService entornoService = new EntornoService();
		// Individual sheets come first, then TC ones, and the combo order follows this list.
		listaHojas.addAll(entornoService.cargarDatosEntorno());
		listaHojas.addAll(entornoService.cargarDatosEntornoTC());
		for (Entorno hoja : listaHojas) {
			hojas.getItems().add(hoja.getPLAN() + " " + hoja.getREFERENCIA_POLIZA() + " hoja " + hoja.getHOJA_CAMPO());
		}
		// Starting on today makes the first load match what the dashboard agenda shows.
		fecha.setValue(LocalDate.now());
		cargarCitas();
	}

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cargarCitas() {
		tablaCitas.getItems().setAll(agendaService.cargarCitas(fecha.getValue()));
	}

	/**
	 * Cita la hoja elegida en el día y la agrupación escritos.
	 */
	@FXML
	public void anadirCita() {
		// The index is -1 when no sheet is chosen, and then nothing is created or reloaded.
		int hoja = hojas.getSelectionModel().getSelectedIndex();
		if (hoja >= 0) {
			agendaService.crearCita(fecha.getValue(), agrupacion.getText(), listaHojas.get(hoja));
			cargarCitas();
			// The dashboard agenda lists only today's citas, but it is reloaded every time so it
			// stays correct when the new cita falls on today.
			dashboardController.getAgendaDashboardControllerInstance().loadDatosAgenda();
		}
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupVerMasAgenda();
	}
}
