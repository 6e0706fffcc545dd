package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.utils.HojaCampoUtils;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Paso Información › Riesgos (HojaCampo_InformacionRiesgos.fxml) de la hoja de campo: los riesgos
 * a tasar de la peritación, "código - descripción".
 * HojaCampoController lo carga en su panel central y le da mainApp y su propia instancia.
 */
public class HojaCampoInformacionRiesgosController {

	@FXML
	private ListView<String> listaRiesgos;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	@FXML
	private void initialize() {
		if (HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC) != null) {
			EntornoService entornoService = new EntornoService();
			for (RiesgoTasar riesgo : HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)) {
				listaRiesgos.getItems().add(riesgo.getCodigo() + " - " + entornoService.obtenerDescripcionRiesgo(riesgo.getCodigo()));
			}
		}
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
