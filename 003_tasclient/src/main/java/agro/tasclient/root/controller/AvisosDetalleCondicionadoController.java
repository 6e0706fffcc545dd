package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Detalle del aviso de condicionado pendiente; al cerrar se recargan los avisos.
 */
public class AvisosDetalleCondicionadoController {

	@FXML
	private ListView<String> listaAvisos;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		listaAvisos.getItems().setAll(new DashboardService().obtenerTextosAvisos("CONDICIONADO"));
	}

	@FXML
	public void eliminar() {
		EliminarAvisoController.tipo = "CONDICIONADO";
		dashboardController.showPopupEliminarAviso();
	}

	@FXML
	public void cerrar() {
		dashboardController.cerrarMensajesAviso();
	}
}
