package agro.tasclient.hojaCampo.controller;

import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.PopupUtils;

import javafx.stage.Stage;

/**
 * Abre y cierra el resumen de solo lectura de la firma de una tasación conjunta
 * (HojaCampoFirmaConjuntaResumenController, que se cierra llamando a cerrarDialog).
 */
public class HojaCampoFirmaConjuntaController {

	private static final String POPUP_FIRMA_CONJUNTA_RESUMEN = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConjuntaResumen.fxml";

	private Stage dialogo;

	public void abrirResumen() {
		dialogo = PopupUtils.showPopUpGeneric(POPUP_FIRMA_CONJUNTA_RESUMEN, new Stage(), RootController.mainApp, -1d, -1d,
				this, new HojaCampoFirmaConjuntaResumenController(), null, false, "Resumen firma", null, "init");
	}

	public void cerrarDialog() {
		PopupUtils.hidePopUpGeneric(dialogo);
		dialogo = null;
	}
}
