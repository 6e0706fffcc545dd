/*
 * Closes the "option not available" notice through the DashboardController stored by init, so init
 * must run before cerrar.
 */
package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import javafx.fxml.FXML;

/**
 * Aviso de opción no disponible.
 */
public class AvisoNoDisponibleController {

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void cerrar() {
		dashboardController.hideAvisoNoDisponible();
	}
}
