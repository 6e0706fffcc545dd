/*
 * Popup listing the full notice texts, filled once in init by calling obtenerTextosAvisos with a
 * null type. cerrar asks the DashboardController kept from init to close it.
 */
package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Texto completo de los avisos.
 */
public class AvisosDetalleController {

	@FXML
	private ListView<String> listaAvisos;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		listaAvisos.getItems().setAll(new DashboardService().obtenerTextosAvisos(null));
	}

	@FXML
	public void cerrar() {
		dashboardController.verMasTextoCerrar();
	}
}
