package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.muestreo.service.MuestreoService;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.VBox;

import org.apache.log4j.Logger;

/**
 * Paso Muestreo de la hoja de campo (HojaCampo_Muestreo.fxml): el tipo de muestreo, escogido
 * entre los del modelo de la hoja, y debajo la vista de ese muestreo.
 */
public class HojaCampoMuestreoController {

	private static final Logger LOGGER = Logger.getLogger(HojaCampoMuestreoController.class);

	@FXML
	private ComboBox<String> comboMuestreo;

	@FXML
	private VBox panelMuestreo;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	/**
	 * Llena el combo con los muestreos ("código-descripción") del modelo de la hoja, deja escogido
	 * el de MainApp (o el primero) y carga su vista. Cada cambio del combo pasa a MainApp y cambia
	 * la vista.
	 */
	public void init() {
		List<String> muestreos = new MuestreoService().cargarMuestreo(MainApp.tasacionHC.getCabecera().getModelo());
		comboMuestreo.getItems().setAll(muestreos);
		if (MainApp.getComboMuestreoSeleccionado() == null && !muestreos.isEmpty()) {
			MainApp.setComboMuestreoSeleccionado(muestreos.get(0));
		}
		comboMuestreo.setValue(MainApp.getComboMuestreoSeleccionado());
		cargarVistaMuestreo(MainApp.getComboMuestreoSeleccionado());
		comboMuestreo.valueProperty().addListener((observable, anterior, nuevo) -> {
			if (nuevo != null) {
				MainApp.setComboMuestreoSeleccionado(nuevo);
				cargarVistaMuestreo(nuevo);
			}
		});
	}

	/**
	 * Carga en el panel la vista del muestreo con un controlador nuevo de la clase que le da
	 * ConstantesMuestreos (las vistas de muestreo no declaran controlador). Sin vista o sin
	 * controlador para ese muestreo, el panel queda vacío.
	 */
	private void cargarVistaMuestreo(String muestreo) {
		panelMuestreo.getChildren().clear();
		String fxml = buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, muestreo);
		Object controlador = buscarPorCodigo(ConstantesMuestreos.LISTADO_CONTROLADORES, muestreo);
		URL vista = fxml == null ? null : MainApp.class.getResource(ConstantesMuestreos.URL_BASE + fxml);
		if (vista == null || controlador == null) {
			LOGGER.warn("Sin vista de muestreo para " + muestreo);
			return;
		}
		try {
			FXMLLoader loader = new FXMLLoader(vista);
			loader.setController(((Class<?>) controlador).getDeclaredConstructor().newInstance());
			panelMuestreo.getChildren().add(loader.load());
		} catch (IOException | ReflectiveOperationException e) {
			LOGGER.error("No se puede cargar el muestreo " + muestreo, e);
		}
	}

	/**
	 * Valor de la clave con el mismo código (lo que precede al primer "-") que el muestreo. Se
	 * busca por el código porque las descripciones no coinciden en todas las tablas (p. ej.
	 * "9-PEPITA (EST.DIRECTA)" y "9-HELADA PEPITA (EST.DIRECTA)"). Null si no hay ninguna.
	 */
	static <V> V buscarPorCodigo(Map<String, V> mapa, String muestreo) {
		if (muestreo == null) {
			return null;
		}
		String codigo = muestreo.split("-")[0].trim();
		for (Map.Entry<String, V> entrada : mapa.entrySet()) {
			if (entrada.getKey().split("-")[0].trim().equals(codigo)) {
				return entrada.getValue();
			}
		}
		return null;
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
