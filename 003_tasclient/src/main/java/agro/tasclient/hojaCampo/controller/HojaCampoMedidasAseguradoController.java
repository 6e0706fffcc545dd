package agro.tasclient.hojaCampo.controller;

import javafx.fxml.FXML;

/**
 * Medidas del asegurado (dialog/HojaCampoDialog_MedidasAsegurado.fxml), abierta desde
 * Información › Seguro.
 */
public class HojaCampoMedidasAseguradoController {

	private HojaCampoInformacionSeguroController informacionSeguroController;

	public HojaCampoMedidasAseguradoController() {
	}

	public void init(HojaCampoInformacionSeguroController informacionSeguroController) {
		this.informacionSeguroController = informacionSeguroController;
	}

	@FXML
	public void cerrar() {
		informacionSeguroController.cerrarMedidasAsegurado();
	}
}
