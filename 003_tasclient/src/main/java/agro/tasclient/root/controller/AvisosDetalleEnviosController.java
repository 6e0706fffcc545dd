/*
 * Controller for the sending notice detail popup. When AccionesRapidasController.envios is
 * "Check", init gathers the sheets from both entorno loads and keeps only those in state "6". It
 * sends them through EntornoController.enviar, shows the returned message and refills
 * MainApp.avisos, then lists the "ENVIO" texts. eliminar and cerrar delegate to the
 * DashboardController passed to init; eliminar first records the type for EliminarAvisoController.
 */
package agro.tasclient.root.controller;

import agro.tasclient.MainApp;
import agro.tasclient.dashboard.controller.AccionesRapidasController;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.dashboard.service.DashboardService;
import agro.tasclient.entorno.controller.EntornoController;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;
import java.util.ArrayList;
import java.util.List;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;

/**
 * Detalle del aviso de envíos; al cerrar se recargan los avisos. Abierto con "Actualizar" de la
 * tarjeta (ya identificado), envía antes las hojas pendientes de envío.
 */
public class AvisosDetalleEnviosController {

	@FXML
	private ListView<String> listaAvisos;
	@FXML
	private Label mensaje;

	private DashboardController dashboardController;

	public void init(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
		if ("Check".equals(AccionesRapidasController.envios)) {
			EntornoService servicio = new EntornoService();
			// The new ArrayList copies the first load, so the addAll and removeIf below change
			// only this local list.
			List<Entorno> pendientes = new ArrayList<>(servicio.cargarDatosEntorno());
			pendientes.addAll(servicio.cargarDatosEntornoTC());
			// Keeps only entries whose ESTADO_HC equals "6". An entry with a null state is dropped
			// too, because "6".equals(null) is false.
			pendientes.removeIf(e -> !"6".equals(e.getESTADO_HC()));
			MainApp.tipoDocumento = 1;
			mensaje.setText(EntornoController.enviar(servicio, pendientes));
			MainApp.avisos.clear();
			MainApp.avisos.addAll(new DashboardService().obtenerAvisos());
		}
		listaAvisos.getItems().setAll(new DashboardService().obtenerTextosAvisos("ENVIO"));
	}

	@FXML
	public void eliminar() {
		EliminarAvisoController.tipo = "ENVIO";
		dashboardController.showPopupEliminarAviso();
	}

	@FXML
	public void cerrar() {
		dashboardController.cerrarMensajesAviso();
	}
}
