/*
 * Controller for the condicionado notice detail popup. When AccionesRapidasController.condicionado
 * is "Check", init first downloads the pending condicionados, shows the outcome and refills
 * MainApp.avisos; in every case it then lists the "CONDICIONADO" texts. eliminar records the type
 * for EliminarAvisoController and asks the stored DashboardController for the delete popup. cerrar
 * also hands closing back to that DashboardController.
 */
package agro.tasclient.root.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.dashboard.controller.AccionesRapidasController;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;

/**
 * Detalle del aviso de condicionado pendiente; al cerrar se recargan los avisos. Abierto con
 * "Actualizar" de la tarjeta (ya identificado), descarga antes los condicionados pendientes.
 */
public class AvisosDetalleCondicionadoController {

	@FXML
	private ListView<String> listaAvisos;
	@FXML
	private Label mensaje;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		if ("Check".equals(AccionesRapidasController.condicionado)) {
			String error = new CondicionadoService().descargarCondicionadosPendientes();
			// A null result means the download succeeded and shows the fixed message; any other
			// string is the error text, shown as is.
			mensaje.setText(error == null ? "Condicionados actualizados" : error);
			MainApp.avisos.clear();
			MainApp.avisos.addAll(new DashboardService().obtenerAvisos());
		}
		listaAvisos.getItems().setAll(new DashboardService().obtenerTextosAvisos("CONDICIONADO"));
	}

	@FXML
	public void eliminar() {
		// The static tipo must be set before the popup opens, because
		// EliminarAvisoController.aceptar reads it to choose which notices to delete.
		EliminarAvisoController.tipo = "CONDICIONADO";
		dashboardController.showPopupEliminarAviso();
	}

	@FXML
	public void cerrar() {
		dashboardController.cerrarMensajesAviso();
	}
}
