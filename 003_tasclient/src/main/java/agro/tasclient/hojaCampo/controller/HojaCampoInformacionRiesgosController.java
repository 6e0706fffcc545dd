package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;

/**
 * Paso Información › Riesgos (HojaCampo_InformacionRiesgos.fxml) de la hoja de campo.
 * HojaCampoController lo carga en su panel central y le da mainApp y su propia instancia.
 */
public class HojaCampoInformacionRiesgosController {

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
