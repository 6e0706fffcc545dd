package agro.tasclient.hojaCampo.controller;

import es.agroseguro.tablet2020.model.tasacionhc.DatosAforo;

import javafx.fxml.FXML;

/**
 * Información adicional: datos de aforo de la hoja (HojaCampo_InfAdic_Aforo.fxml).
 */
public class HojaCampoInfAdicAforoController {

	private HojaCampoController hojaCampoController;

	private DatosAforo datosAforo;

	public HojaCampoInfAdicAforoController() {
	}

	public void init(HojaCampoController hojaCampoController, DatosAforo datosAforo) {
		this.hojaCampoController = hojaCampoController;
		this.datosAforo = datosAforo;
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarAforo();
	}
}
