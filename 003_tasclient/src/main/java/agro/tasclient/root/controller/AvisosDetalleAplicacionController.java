/*
 * Lists the texts of the VERSION notices, which are loaded from DashboardService when init
 * receives the dashboard, and hands deleting and closing back to that dashboard.
 */
package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Detalle del aviso de nueva versión de la aplicación; al cerrar se recargan los avisos.
 */
public class AvisosDetalleAplicacionController {

	@FXML
	private ListView<String> listaAvisos;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		listaAvisos.getItems().setAll(new DashboardService().obtenerTextosAvisos("VERSION"));
	}

	@FXML
	public void eliminar() {
		// tipo is a static field shared with EliminarAvisoController, so it is set before the
		// popup is shown.
		EliminarAvisoController.tipo = "VERSION";
		dashboardController.showPopupEliminarAviso();
	}

	@FXML
	public void cerrar() {
		dashboardController.cerrarMensajesAviso();
	}
}
