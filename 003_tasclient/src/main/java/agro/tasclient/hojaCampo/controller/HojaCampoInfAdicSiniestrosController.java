package agro.tasclient.hojaCampo.controller;

import javafx.fxml.FXML;

/**
 * Información adicional: Siniestros de la hoja (HojaCampo_InfAdic_Siniestros.fxml).
 */
public class HojaCampoInfAdicSiniestrosController {

	private HojaCampoController hojaCampoController;

	public HojaCampoInfAdicSiniestrosController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarSiniestros();
	}
}
