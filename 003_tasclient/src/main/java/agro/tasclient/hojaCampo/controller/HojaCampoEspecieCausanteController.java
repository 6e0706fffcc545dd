/*
 * A dialog with no fields of its own. init stores the signature controller, and cerrar hands the
 * closing back to it, so init must be called before cerrar.
 */
package agro.tasclient.hojaCampo.controller;

import javafx.fxml.FXML;

/**
 * Especie causante del daño (dialog/HojaCampoDialog_EspecieCausante.fxml), abierta desde la
 * Firma.
 */
public class HojaCampoEspecieCausanteController {

	private HojaCampoFirmaController hojaCampoFirmaController;

	public HojaCampoEspecieCausanteController() {
	}

	public void init(HojaCampoFirmaController hojaCampoFirmaController) {
		this.hojaCampoFirmaController = hojaCampoFirmaController;
	}

	@FXML
	public void cerrar() {
		hojaCampoFirmaController.cerrarEspecieCausante();
	}
}
