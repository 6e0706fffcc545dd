package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.DescripcionLineaCondicionado;
import agro.tasclient.condicionado.model.DescripcionTipoCapitalCondicionado;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.hojaCampo.service.TasacionHCService;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Paso Definición de la hoja de campo (HojaCampo_Definicion.fxml): la hoja y su tipo de visita, sin
 * el que no se pasa a los demás pasos. Al crear una hoja se escogen además su plan, su línea y su
 * tipo de capital; los tipos de capital de la línea y el escogido quedan en los estáticos, que
 * también lee y escribe Información › Seguro. Con línea, tipo de capital y tipo de visita se
 * recalcula el modelo de la hoja.
 */
public class HojaCampoDefinicionController {

	/** Tipos de capital del plan y la línea de la hoja que se crea. */
	public static List<DescripcionTipoCapitalCondicionado> listDescripcionTipoCapitalCondicionado;

	/** Tipo de capital escogido, "código - descripción". */
	public static String tipoCapitalSeleccionado;

	/** Tipos de trabajo del servidor: 1 tasación inmediata, 2 definitiva. */
	private static final List<String> TIPOS_VISITA = List.of("01 - Tasación inmediata", "02 - Tasación definitiva");

	@FXML
	private Label hojaCampo;
	@FXML
	private TextField plan;
	@FXML
	private ComboBox<String> comboLinea;
	@FXML
	private ComboBox<String> comboTipoCapital;
	@FXML
	private ComboBox<String> comboTipoVisita;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	private final CondicionadoService condicionadoService = new CondicionadoService();

	@FXML
	private void initialize() {
		TasacionHC tasacion = MainApp.tasacionHC;
		boolean crear = "CrearHC".equals(MainApp.controlHojaCampo);
		hojaCampo.setText("Hoja de campo " + tasacion.getIdentificador().getHojaCampo() + "   Referencia "
				+ Utils.nullCheck(tasacion.getIdentificador().getReferencia()) + "   Asegurado "
				+ Utils.nullCheck(tasacion.getCabecera().getAsegurado().getNombreAsegurado()));
		plan.setText(Utils.nullCheck(tasacion.getIdentificador().getPlan()));
		plan.setEditable(crear);
		comboLinea.setDisable(!crear);
		comboTipoCapital.setDisable(!crear);
		Integer linea = tasacion.getCabecera().getLinea();
		if (crear) {
			cargarLineas();
			if (listDescripcionTipoCapitalCondicionado != null) {
				cargarTiposCapital();
			}
			comboTipoCapital.setValue(tipoCapitalSeleccionado);
		} else {
			Integer tipoCapital = capital().getTipo();
			comboTipoCapital.setValue(tipoCapital == null ? null : tipoCapital.toString());
		}
		comboLinea.setValue(linea == null ? null : linea + " - " + condicionadoService.getDescripcionLinea(linea));
		comboTipoVisita.getItems().setAll(TIPOS_VISITA);
		Integer tipoVisita = tasacion.getIdentificador().getTipoTrabajoServidor();
		if (tipoVisita != null && tipoVisita > 0 && tipoVisita <= TIPOS_VISITA.size()) {
			comboTipoVisita.setValue(TIPOS_VISITA.get(tipoVisita - 1));
		}

		plan.textProperty().addListener((observable, anterior, nuevo) -> {
			tasacion.getIdentificador().setPlan(Utils.stringToInteger(nuevo));
			cargarLineas();
		});
		comboLinea.valueProperty().addListener((observable, anterior, nuevo) -> {
			tasacion.getCabecera().setLinea(nuevo == null ? null : codigo(nuevo));
			listDescripcionTipoCapitalCondicionado = nuevo == null ? null
					: condicionadoService.obtenerTipoCapitalPorPlanYLinea(tasacion.getIdentificador().getPlan(), codigo(nuevo).toString());
			cargarTiposCapital();
			actualizarModelo();
		});
		comboTipoCapital.valueProperty().addListener((observable, anterior, nuevo) -> {
			tipoCapitalSeleccionado = nuevo;
			capital().setTipo(nuevo == null ? null : codigo(nuevo));
			actualizarModelo();
		});
		comboTipoVisita.valueProperty().addListener((observable, anterior, nuevo) -> {
			tasacion.getIdentificador().setTipoTrabajoServidor(codigo(nuevo));
			actualizarModelo();
		});
	}

	/** Código de un elemento "código - descripción". */
	private static Integer codigo(String elemento) {
		return Integer.valueOf(elemento.split("-")[0].trim());
	}

	private static CapitalAsegurado capital() {
		return HojaCampoUtils.getCapitalAsegurado(MainApp.tasacionHC).get(0);
	}

	/** Líneas del plan escrito, al crear la hoja. */
	private void cargarLineas() {
		comboLinea.getItems().clear();
		Integer numeroPlan = MainApp.tasacionHC.getIdentificador().getPlan();
		if (numeroPlan != null) {
			for (DescripcionLineaCondicionado linea : condicionadoService.obtenerLineaDescripcionPorPlan(numeroPlan)) {
				comboLinea.getItems().add(linea.getLin117() + " - " + linea.getDes117());
			}
		}
	}

	private void cargarTiposCapital() {
		comboTipoCapital.getItems().clear();
		if (listDescripcionTipoCapitalCondicionado != null) {
			for (DescripcionTipoCapitalCondicionado tipo : listDescripcionTipoCapitalCondicionado) {
				comboTipoCapital.getItems().add(tipo.getCcapm213() + " - " + tipo.getDcapm213());
			}
		}
	}

	/**
	 * Con tipo de visita y línea se puede pasar a los demás pasos. El modelo es el del condicionado
	 * para plan, línea, tipo de visita y tipo de capital; si cambia, se rehacen las estructuras de
	 * resultado que dependen de él.
	 */
	private void actualizarModelo() {
		TasacionHC tasacion = MainApp.tasacionHC;
		Integer tipoVisita = tasacion.getIdentificador().getTipoTrabajoServidor();
		HojaCampoController.escogidaTipoVisita = tipoVisita != null && tipoVisita != 0 && tasacion.getCabecera().getLinea() != null;
		if (!HojaCampoController.escogidaTipoVisita || capital().getTipo() == null) {
			return;
		}
		String modelo = new HojaCampoService().calculoModelo(tasacion.getIdentificador().getPlan(), tasacion.getCabecera().getLinea(),
				tipoVisita, capital().getTipo());
		if (modelo != null && !codigo(modelo).equals(tasacion.getCabecera().getModelo())) {
			tasacion.getCabecera().setModelo(codigo(modelo));
			TasacionHCService.INSTANCE.construirResultadoPeritacionTasacion();
			TasacionHCService.INSTANCE.construirDatosTasacionRiesgos();
		}
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
