package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Detalle del aviso de condicionado pendiente; al cerrar se recargan los avisos.
 */
public class AvisosDetalleCondicionadoController {

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cerrar() {
		dashboardController.cerrarMensajesAviso();
	}
}
