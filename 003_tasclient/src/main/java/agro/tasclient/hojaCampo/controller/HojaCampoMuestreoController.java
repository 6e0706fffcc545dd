package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.muestreo.service.MuestreoService;

import es.agroseguro.tablet2020.model.tasacionhc.MuestreoElegido;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;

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
 * entre los del modelo de la hoja, y el sistema de cálculo; debajo, la vista de ese muestreo.
 */
public class HojaCampoMuestreoController {

	private static final Logger LOGGER = Logger.getLogger(HojaCampoMuestreoController.class);

	@FXML
	private ComboBox<String> comboMuestreo;

	@FXML
	private ComboBox<String> comboCalculo;

	@FXML
	private VBox panelMuestreo;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	/**
	 * Llena los combos con los muestreos ("código-descripción") del modelo de la hoja y los
	 * sistemas de cálculo de su plan y línea; deja escogidos los que guarda la hoja, si no los de
	 * MainApp, si no el primero, y carga la vista del muestreo. Un muestreo escogido en el combo
	 * sustituye al que tuviera la hoja.
	 */
	public void init() {
		Peritacion peritacion = MainApp.tasacionHC.getPeritacion();
		MuestreoService servicio = new MuestreoService();
		comboMuestreo.getItems().setAll(servicio.cargarMuestreo(MainApp.tasacionHC.getCabecera().getModelo()));
		comboCalculo.getItems().setAll(servicio.cargarSistemaCalculo(MainApp.tasacionHC.getIdentificador().getPlan(),
				MainApp.tasacionHC.getCabecera().getLinea()));
		comboMuestreo.setValue(escoger(comboMuestreo.getItems(), peritacion.getTipoMuestreo() == null ? null
				: servicio.cargarMuestreoXTipoMuestreo(peritacion.getTipoMuestreo()), MainApp.getComboMuestreoSeleccionado()));
		comboCalculo.setValue(escoger(comboCalculo.getItems(), peritacion.getTipoCalculo() == null ? null
				: servicio.cargarCalculoXTipoCalculo(peritacion.getTipoCalculo()), MainApp.comboCalculoSeleccionado));
		escogerMuestreo();
		comboMuestreo.valueProperty().addListener((observable, anterior, nuevo) -> {
			MainApp.tasacionHC.setMuestreo(new Muestreo());
			escogerMuestreo();
		});
		comboCalculo.valueProperty().addListener((observable, anterior, nuevo) -> escogerMuestreo());
	}

	/** El primero de los candidatos que está en el combo; si ninguno, el primero del combo. */
	private static String escoger(List<String> opciones, String... candidatos) {
		for (String candidato : candidatos) {
			if (candidato != null && opciones.contains(candidato)) {
				return candidato;
			}
		}
		return opciones.isEmpty() ? null : opciones.get(0);
	}

	/**
	 * Pasa el muestreo y el cálculo escogidos a MainApp y a la peritación de la hoja (que queda
	 * con muestreo) y carga la vista.
	 */
	private void escogerMuestreo() {
		Peritacion peritacion = MainApp.tasacionHC.getPeritacion();
		MainApp.setComboMuestreoSeleccionado(comboMuestreo.getValue());
		MainApp.comboCalculoSeleccionado = comboCalculo.getValue();
		peritacion.setTipoMuestreo(codigo(comboMuestreo.getValue()));
		peritacion.setTipoCalculo(codigo(comboCalculo.getValue()));
		if (comboMuestreo.getValue() != null && peritacion.getMuestroElegido() == null) {
			peritacion.setMuestroElegido(new MuestreoElegido());
			peritacion.getMuestroElegido().setConMuestreo("SI");
		}
		cargarVistaMuestreo(comboMuestreo.getValue(), comboCalculo.getValue());
	}

	/** Lo que precede al primer "-" como número; null si no hay valor. */
	private static Integer codigo(String valor) {
		return valor == null ? null : Integer.valueOf(valor.split("-")[0].trim());
	}

	/**
	 * Carga en el panel la vista del muestreo con un controlador nuevo de la clase que le da
	 * ConstantesMuestreos (las vistas de muestreo no declaran controlador): la vista de su sistema
	 * de cálculo (muestreo y cálculo) o, si no la hay, la del muestreo. Sin vista o sin
	 * controlador para ese muestreo, el panel queda vacío.
	 */
	private void cargarVistaMuestreo(String muestreo, String calculo) {
		panelMuestreo.getChildren().clear();
		String fxml = muestreo == null || calculo == null ? null
				: ConstantesMuestreos.LISTADO_SISTEMA_CALCULO.get(codigo(muestreo) + "" + codigo(calculo));
		if (fxml == null) {
			fxml = buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, muestreo);
		}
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
