package agro.tasclient.root.controller;

import agro.tasclient.dashboard.controller.AccionesRapidasController;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Detalle del aviso de encargos; al cerrar se recargan los avisos. Abierto con "Actualizar" de la
 * tarjeta (ya identificado), deja detrás la pantalla de los encargos por aceptar.
 */
public class AvisosDetalleEncargosController {

	@FXML
	private ListView<String> listaAvisos;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		if ("Check".equals(AccionesRapidasController.encargos)) {
			dashboardController.irAceptacion();
		}
		listaAvisos.getItems().setAll(new DashboardService().obtenerTextosAvisos("ENCARGOS"));
	}

	@FXML
	public void eliminar() {
		EliminarAvisoController.tipo = "ENCARGOS";
		dashboardController.showPopupEliminarAviso();
	}

	@FXML
	public void cerrar() {
		dashboardController.cerrarMensajesAviso();
	}
}
