/*
 * Shows today's citas in a table backed by the shared MainApp.oListAgendaCitas list, and passes
 * the clicked cita to the dashboard's options popup. The table's items are that shared list, so
 * loadDatosAgenda refreshes the view in place by replacing its contents. The other agenda
 * controllers call it through the dashboard after they change a cita. setDashboardController must
 * be called before abrirOpciones runs, or the click fails on a null dashboardController.
 */
package agro.tasclient.agenda.controller;

import agro.tasclient.MainApp;
import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.agenda.service.AgendaService;
import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;

/**
 * Agenda del dashboard: la tabla de las hojas de campo con cita hoy; al pulsar una, sus opciones.
 */
public class AgendaController {

	@FXML
	private TableView<TablaAgendaCitas> tablaAgenda;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaAgrupacion;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaPlan;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaReferencia;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaNif;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaHojaCampo;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaEstado;
	@FXML
	private TableColumn<TablaAgendaCitas, String> columnaNota;

	private DashboardController dashboardController;
	private MainApp mainApp;

	@FXML
	private void initialize() {
		// Each property name resolves to the matching getter on TablaAgendaCitas; nota reads the
		// cita's comentario through getNota.
		columnaAgrupacion.setCellValueFactory(new PropertyValueFactory<>("agrupacion"));
		columnaPlan.setCellValueFactory(new PropertyValueFactory<>("plan"));
		columnaReferencia.setCellValueFactory(new PropertyValueFactory<>("referencia"));
		columnaNif.setCellValueFactory(new PropertyValueFactory<>("nif"));
		columnaHojaCampo.setCellValueFactory(new PropertyValueFactory<>("hojaCampo"));
		columnaEstado.setCellValueFactory(new PropertyValueFactory<>("estado"));
		columnaNota.setCellValueFactory(new PropertyValueFactory<>("nota"));
		// The table is bound to the shared list itself, not a copy, so a setAll on that list
		// anywhere repaints the table with no further call.
		tablaAgenda.setItems(MainApp.oListAgendaCitas);
		loadDatosAgenda();
	}

	public void loadDatosAgenda() {
		// setAll swaps the whole list in one change, so after each reload the table holds only the
		// citas for the current day, LocalDate.now().
		MainApp.oListAgendaCitas.setAll(new AgendaService().cargarDatosAgenda());
	}

	/**
	 * Opciones de la cita pulsada.
	 */
	@FXML
	public void abrirOpciones() {
		// The selection is null when the click lands on an empty part of the table, and then no
		// popup opens.
		TablaAgendaCitas fila = tablaAgenda.getSelectionModel().getSelectedItem();
		if (fila != null) {
			dashboardController.showPopupOpcionesAgenda(fila.getAgenda());
		}
	}

	public TableView<TablaAgendaCitas> getTablaAgenda() {
		return tablaAgenda;
	}

	public void setDashboardController(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}
}
