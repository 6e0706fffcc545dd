/*
 * Lists four aforo values of the sheet, each formatted by Formatos.comprobarNumericos. On close,
 * control goes back to the field-sheet controller that init supplied.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.utils.Formatos;

import es.agroseguro.tablet2020.model.tasacionhc.DatosAforo;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Información adicional: datos de aforo de la hoja (HojaCampo_InfAdic_Aforo.fxml).
 */
public class HojaCampoInfAdicAforoController {

	@FXML
	private ListView<String> listaAforo;

	private HojaCampoController hojaCampoController;

	private DatosAforo datosAforo;

	public HojaCampoInfAdicAforoController() {
	}

	public void init(HojaCampoController hojaCampoController, DatosAforo datosAforo) {
		this.hojaCampoController = hojaCampoController;
		this.datosAforo = datosAforo;
		// Items are appended, not replaced, so calling init twice on the same view lists each
		// value twice. datosAforo must be non-null, because each getter is called on it.
		listaAforo.getItems().addAll("PRF: " + Formatos.comprobarNumericos(datosAforo.getPrf()),
				"Número de árboles: " + Formatos.comprobarNumericos(datosAforo.getNumArboles()),
				"Edad: " + Formatos.comprobarNumericos(datosAforo.getEdad()),
				"Superficie: " + Formatos.comprobarNumericos(datosAforo.getSuperficie()) + " ha");
	}

	@FXML
	public void cerrar() {
		hojaCampoController.cerrarAforo();
	}
}
