/*
 * Controller for the main frame. mostrar loads an FXML view into panelCentral, sets the title and
 * highlights one breadcrumb; the dashboard, registration, access and encargos screens go through
 * it. showDashboard wires up the new DashboardController, refreshes MainApp.avisos before its init
 * and recargaAvisos, and keeps it for later calls. opcion holds the action waiting for
 * identification: accesoCorrecto reopens the dashboard, runs that action and then clears opcion.
 */
package agro.tasclient.root.controller;

import java.io.IOException;
import java.util.Optional;

import org.apache.log4j.Logger;

import agro.tasclient.MainApp;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import agro.tasclient.utils.AlertUtils;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

/**
 * Marco de la aplicación: título, migas, avisos y el panel central donde se muestran las pantallas.
 */
public class RootController {

	private static final Logger LOGGER = Logger.getLogger(RootController.class);
	private static final String VISTA_ENTORNO = "/agro/tasclient/entorno/view/Entorno.fxml";

	/**
	 * This field is static and assigned by setMainApp, so other controllers such as
	 * RegistroController reach the application through RootController.mainApp.
	 */
	public static MainApp mainApp;

	@FXML
	public Pane panelCentral;
	@FXML
	public ImageView notificacionesImg;
	@FXML
	public Label notificacionesLbl;
	@FXML
	private Label titulo;
	@FXML
	private BarraMigas bread;
	@FXML
	private Label migaDashboard;
	@FXML
	private Label migaEntornos;

	/** Acción que se retoma tras la identificación: DASHBOARD, APLICACION, ENCARGOS_DASHBOARD, ENVIOS_DASHBOARD o CONDICIONADOS. */
	public String opcion;
	/**
	 * Replaced on each successful showDashboard; accesoCorrecto calls whichever controller was
	 * stored last.
	 */
	private DashboardController dashboardController;

	public void setMainApp(MainApp mainApp) {
		RootController.mainApp = mainApp;
	}

	public void setDashboardController(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	public BarraMigas getBread() {
		return bread;
	}

	public Label getMigaEntornos() {
		return migaEntornos;
	}

	public Label getTitulo() {
		return titulo;
	}

	/**
	 * Carga la vista en el panel central y devuelve su cargador.
	 */
	private FXMLLoader mostrar(String vista, String texto, Label miga) throws IOException {
		FXMLLoader loader = new FXMLLoader(MainApp.class.getResource(vista));
		Node nodo = loader.load();
		// setAll replaces the whole content of the central panel, so only one screen is shown at a
		// time. If load throws, this line is not reached and the old screen stays.
		panelCentral.getChildren().setAll(nodo);
		titulo.setText(texto);
		bread.setSelectedCrumb(miga);
		return loader;
	}

	@FXML
	public void showDashboard() {
		try {
			FXMLLoader loader = mostrar("/agro/tasclient/dashboard/view/Dashboard.fxml", "Dashboard", migaDashboard);
			DashboardController controller = loader.getController();
			controller.setMainApp(mainApp);
			controller.setRootController(this);
			// The notices are refilled before init and recargaAvisos, so both run after
			// MainApp.avisos holds the service's current list.
			MainApp.avisos.clear();
			MainApp.avisos.addAll(new DashboardService().obtenerAvisos());
			controller.init();
			controller.recargaAvisos();
			// The controller is stored last; if loading failed, the previous controller is kept.
			setDashboardController(controller);
		} catch (IOException e) {
			LOGGER.error("No se puede mostrar el dashboard", e);
		}
	}

	public void showRegistro() {
		try {
			mostrar("/agro/tasclient/root/view/Registro.fxml", "Registro del perito", migaDashboard);
		} catch (IOException e) {
			LOGGER.error("No se puede mostrar el registro", e);
		}
	}

	public void showAcceso() {
		try {
			mostrar("/agro/tasclient/root/view/Acceso.fxml", "Área privada", migaDashboard);
		} catch (IOException e) {
			LOGGER.error("No se puede mostrar el acceso", e);
		}
	}

	/**
	 * Tras identificarse: vuelve al dashboard y retoma la acción que pidió la identificación.
	 */
	public void accesoCorrecto() {
		// showDashboard must run first, because the switch below calls the controller that it
		// stores.
		showDashboard();
		// A null opcion counts as "DASHBOARD". For example, "ENVIOS_DASHBOARD" calls
		// actualizarEnvios, while "DASHBOARD" or any unknown value falls through to
		// actualizarDashEventImage.
		switch (opcion == null ? "DASHBOARD" : opcion) {
		case "APLICACION":
			dashboardController.actualizarAplicacion();
			break;
		case "ENCARGOS_DASHBOARD":
			dashboardController.actualizarEncargos();
			break;
		case "ENVIOS_DASHBOARD":
			dashboardController.actualizarEnvios();
			break;
		case "CONDICIONADOS":
			dashboardController.actualizarCondicionados();
			break;
		default:
			dashboardController.actualizarDashEventImage();
		}
		// Cleared so that a later identification does not repeat the same action.
		opcion = null;
	}

	@FXML
	public void showEntornos() {
		// Unlike mostrar, showEntornosCrearHojaCampo sets neither the title nor the crumb, so they
		// are set here before the call.
		bread.setSelectedCrumb(migaEntornos);
		titulo.setText("Entornos");
		showEntornosCrearHojaCampo();
	}

	/**
	 * Muestra el entorno de trabajo (la vista Entorno.fxml con su EntornoController), si está.
	 */
	public void showEntornosCrearHojaCampo() {
		// If the view resource is absent, the method only logs a warning and leaves the central
		// panel as it was.
		if (MainApp.class.getResource(VISTA_ENTORNO) == null) {
			LOGGER.warn("No está la vista " + VISTA_ENTORNO);
			return;
		}
		try {
			panelCentral.getChildren().setAll((Node) new FXMLLoader(MainApp.class.getResource(VISTA_ENTORNO)).load());
		} catch (IOException e) {
			LOGGER.error("No se puede mostrar el entorno", e);
		}
	}

	/**
	 * Los encargos: la pantalla muestra lo que pide MainApp.controlEncargos (Aceptar o Descargas).
	 */
	public void showEncargos_DashboardAceptar() {
		showEncargos();
	}

	public void showEncargos_DashboardDescargar() {
		showEncargos();
	}

	private void showEncargos() {
		try {
			mostrar("/agro/tasclient/encargos/view/Encargos.fxml", "Encargos", migaDashboard);
		} catch (IOException e) {
			LOGGER.error("No se pueden mostrar los encargos", e);
		}
	}

	/**
	 * Confirma la salida de la hoja de campo abierta, que se pierde sin grabar, y vuelve al entorno.
	 */
	public void mostrarPopUpSalirHC() {
		Optional<ButtonType> respuesta = AlertUtils.generarVentanaEmergente(Alert.AlertType.CONFIRMATION, "SALIR", null,
				"Se perderán los cambios no grabados de la hoja de campo. ¿Desea salir?", true, mainApp.getPrimaryStage(),
				MainApp.class.getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
		// Only an explicit OK discards the sheet. Any other button, or no answer, leaves
		// MainApp.tasacionHC and the current screen untouched.
		if (respuesta.isPresent() && respuesta.get() == ButtonType.OK) {
			MainApp.tasacionHC = null;
			showEntornos();
		}
	}
}
