package agro.tasclient.hojaCampo.controller;

import javafx.fxml.FXML;

/**
 * Información adicional: Historial de cinco años de la parcela (HojaCampo_InfAdic_CincoAnos.fxml).
 */
public class HojaCampoInfAdicCincoAnosController {

	private HojaCampoController hojaCampoController;

	public HojaCampoInfAdicCincoAnosController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarCincoAnos();
	}
}
