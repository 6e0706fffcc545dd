package agro.tasclient.hojaCampo.conjunta.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.controller.HojaCampoController;
import agro.tasclient.hojaCampo.controller.HojaCampoFirmaConjuntaController;
import agro.tasclient.hojaCampo.controller.HojaCampoInfAdicIncidenciasController;
import agro.tasclient.hojaCampo.controller.HojaCampoInfAdicTasacAntController;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;

import javafx.fxml.FXML;
import javafx.stage.Stage;

/**
 * Hoja individual abierta desde el combo de una tasación conjunta (conjunta/view/HojaCampoDialog.fxml).
 * Abre sus incidencias y tasaciones anteriores, que se cierran llamando aquí, y al cerrarse
 * devuelve a HojaCampoController la tasación conjunta.
 */
public class HojaCampoDialogController {

	private static final String PATH_VIEW = "/agro/tasclient/hojaCampo/view/";

	private HojaCampoController hojaCampoController;

	private MainApp mainApp;

	private Stage incidenciasStage;

	private Stage tasacStage;

	public HojaCampoDialogController() {
	}

	public void init(HojaCampoController hojaCampoController, MainApp mainApp) {
		this.hojaCampoController = hojaCampoController;
		this.mainApp = mainApp;
	}

	@FXML
	public void mostrarIncidencias() {
		incidenciasStage = PopupUtils.showPopUpGeneric(PATH_VIEW + "HojaCampo_InfAdic_Incidencias.fxml", new Stage(), mainApp,
				-1d, -1d, this, new HojaCampoInfAdicIncidenciasController(), null, false, "Incidencias", null, "initTasacionConjunta");
	}

	public void cerrarIncidencias() {
		PopupUtils.hidePopUpGeneric(incidenciasStage);
		incidenciasStage = null;
	}

	/** Solo si la hoja tiene tasaciones anteriores. */
	@FXML
	public void mostrarTasacionesAnteriores() {
		if (MainApp.tasacionHC.getTasacionesanteriores() != null
				&& Utils.collectionNullCheck(MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior())) {
			tasacStage = PopupUtils.showPopUpGeneric(PATH_VIEW + "HojaCampo_InfAdic_TasacAnt.fxml", new Stage(), mainApp, -1d, -1d,
					this, new HojaCampoInfAdicTasacAntController(), null, false, "Tasaciones anteriores", null, "initTasacionConjunta");
		}
	}

	public void cerrarTasacionesAnteriores() {
		PopupUtils.hidePopUpGeneric(tasacStage);
		tasacStage = null;
	}

	/** Resumen de solo lectura de la firma de la hoja abierta. */
	@FXML
	public void mostrarResumenFirma() {
		new HojaCampoFirmaConjuntaController().abrirResumen();
	}

	@FXML
	public void cerrar() {
		hojaCampoController.hidePopUpDialogTC_Individuales();
	}
}
