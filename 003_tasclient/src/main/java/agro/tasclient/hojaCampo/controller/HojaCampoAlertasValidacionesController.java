package agro.tasclient.hojaCampo.controller;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ListView;

/**
 * Lista de errores o de avisos de las validaciones ("código: texto"), HojaCampo_Alertas.fxml.
 * La lista es la de MainApp, así que sigue los cambios de las validaciones.
 */
public class HojaCampoAlertasValidacionesController {

	@FXML
	private ListView<String> listaAlertas;

	private HojaCampoController hojaCampoController;

	public HojaCampoAlertasValidacionesController() {
	}

	public void init(HojaCampoController hojaCampoController, ObservableList<String> alertas) {
		this.hojaCampoController = hojaCampoController;
		listaAlertas.setItems(alertas);
	}

	@FXML
	public void cerrarAlertas() {
		hojaCampoController.cerrarAlertas();
	}
}
