package agro.tasclient.inspeccionSTC.controller;

import agro.tasclient.MainApp;

import javafx.fxml.FXML;

/**
 * Inspección STC abierta (MainApp.inspeccionSTC), con sus dos pestañas incluidas en la vista:
 * gestión de las parcelas (fx:id "gestion") y firma (fx:id "firma"). Quien la abre llama a
 * setMainApp y luego a init().
 */
public class InspeccionSTCController {

	@FXML
	private InspeccionSTCGestionController gestionController;

	@FXML
	private InspeccionSTCFirmaController firmaController;

	private MainApp mainApp;

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
		gestionController.setMainApp(mainApp);
		firmaController.setMainApp(mainApp);
	}

	/** Carga las dos pestañas con la inspección. */
	public void init() {
		gestionController.init(this);
		firmaController.init(this);
	}
}
