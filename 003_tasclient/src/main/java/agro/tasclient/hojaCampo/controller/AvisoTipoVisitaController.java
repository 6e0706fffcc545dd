package agro.tasclient.hojaCampo.controller;

import javafx.fxml.FXML;

/**
 * Aviso de que falta escoger el tipo de visita (dialog/AvisoTipoVisita.fxml). Lo abre
 * HojaCampoController al cambiar de paso sin tipo de visita.
 */
public class AvisoTipoVisitaController {

	private HojaCampoController hojaCampoController;

	public AvisoTipoVisitaController() {
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	@FXML
	public void aceptar() {
		hojaCampoController.hidePopupTipoVisita();
	}
}
