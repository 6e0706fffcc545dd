/*
 * Closes the updated-conditions detail by calling verMasTextoCerrar on the DashboardController
 * stored by init, so init must run before cerrar.
 */
package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Detalle de los condicionados actualizados.
 */
public class AvisosCondicionadosActualizadosController {

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cerrar() {
		dashboardController.verMasTextoCerrar();
	}
}
