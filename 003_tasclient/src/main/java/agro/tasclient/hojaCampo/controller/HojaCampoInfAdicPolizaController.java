package agro.tasclient.hojaCampo.controller;

import javafx.fxml.FXML;

/**
 * Información adicional: Póliza del asegurado (HojaCampo_InfAdic_Poliza.fxml).
 */
public class HojaCampoInfAdicPolizaController {

	private HojaCampoController hojaCampoController;

	public HojaCampoInfAdicPolizaController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarPoliza();
	}
}
