package agro.tasclient.root.controller;

import agro.tasclient.MainApp;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import javafx.fxml.FXML;

/**
 * Confirmación de la eliminación de los avisos de un tipo; al aceptar se cierra también el detalle
 * y se recargan los avisos.
 */
public class EliminarAvisoController {

	/** Tipo de AVISOS que se quita, el del detalle que abrió la confirmación. */
	public static String tipo;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void aceptar() {
		DashboardService servicio = new DashboardService();
		servicio.eliminarAvisos(tipo);
		MainApp.avisos.clear();
		MainApp.avisos.addAll(servicio.obtenerAvisos());
		cerrar();
		dashboardController.cerrarMensajesAviso();
	}

	@FXML
	public void cerrar() {
		dashboardController.hidePopupEliminarAviso();
	}
}
