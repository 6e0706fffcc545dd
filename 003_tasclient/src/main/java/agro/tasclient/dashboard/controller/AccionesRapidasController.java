/*
 * Each dashboard card has a pair of handlers. Each handler sets that card's shared static flag to
 * "Check" or to the empty string, then asks DashboardController to refresh the same area.
 * setDashboardController must run before any handler, or the refresh call throws
 * NullPointerException.
 */
package agro.tasclient.dashboard.controller;

import javafx.fxml.FXML;

/**
 * Acciones de las tarjetas de avisos del dashboard. "Actualizar" marca la acción con "Check", que
 * exige estar identificado; "Ver" muestra el detalle sin identificarse.
 */
public class AccionesRapidasController {

	/**
	 * The flags are static, so every instance of this controller shares them. Each flag keeps the
	 * last value a handler wrote, "Check" or empty, until another click resets it.
	 */
	public static String aplicacion = "";
	public static String encargos = "";
	public static String envios = "";
	public static String condicionado = "";

	private DashboardController dashboardController;

	public void setDashboardController(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	@FXML
	public void verAplicacion() {
		aplicacion = "";
		dashboardController.actualizarAplicacion();
	}

	@FXML
	public void actualizarAplicacion() {
		// The flag is written before the refresh call, so the value is already in place while the
		// refresh runs.
		aplicacion = "Check";
		dashboardController.actualizarAplicacion();
	}

	@FXML
	public void verEncargos() {
		encargos = "";
		dashboardController.actualizarEncargos();
	}

	@FXML
	public void actualizarEncargos() {
		encargos = "Check";
		dashboardController.actualizarEncargos();
	}

	@FXML
	public void verEnvios() {
		envios = "";
		dashboardController.actualizarEnvios();
	}

	@FXML
	public void actualizarEnvios() {
		envios = "Check";
		dashboardController.actualizarEnvios();
	}

	@FXML
	public void verCondicionado() {
		condicionado = "";
		dashboardController.actualizarCondicionados();
	}

	@FXML
	public void actualizarCondicionado() {
		condicionado = "Check";
		dashboardController.actualizarCondicionados();
	}
}
