package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.hojaCampo.conjunta.controller.HojaCampoDialogController;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Line;
import org.apache.log4j.Logger;

/**
 * Controller for the previous-assessment panel. A combo lists the earlier field sheets of the
 * current parcel, and choosing one fills four sub-panels: ficha, observaciones, muestreo and
 * croquis. It can be opened from HojaCampoController or, in a joint assessment, from
 * HojaCampoDialogController.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {

	private final static Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);

	// Instancia del controlador principal.
	private HojaCampoController hojaCampoControllerInstance;
	/**
	 * Set only through initTasacionConjunta. When both parents are set, cerrarTasacAnt uses
	 * hojaCampoControllerInstance and ignores this one.
	 */
	private HojaCampoDialogController hojaCampoDialogControllerInstance;

	@FXML
	private AnchorPane anchorPaneTasacAnt;

	@FXML
	public AnchorPane tasacAntFichaInmediata, tasacAntObservaciones, tasacAntMuestreo, tasacAntCroquis;

	// Parte central adicionales
	@FXML
	private Line linea_adicional_ficha, linea_adicional_observa, linea_adicional_muestreo, linea_adicional_croquis;

	// Seleccion de la hoja de campo
	@FXML
	private JFXComboBox<String> hojaCampoCombo = new JFXComboBox<>();

	/*
	 * ************************
	 *  Ficha Inmediata
	 * ************************
	 */
	@FXML
	private Label fechaTasacion;

	@FXML
	private JFXComboBox<String> peritos = new JFXComboBox<>();

	@FXML
	private Label tipoVisita;

	// Datos parcela
	@FXML
	private Label parcelaPane;

	@FXML
	private Label hojaLabel, parcelaLabel, tipoCapitalLabel, provinciaLabel, comarcaLabel, terminoLabel,
			subterminoLabel, sigpacLabel, penalizarLabel;

	// Datos cultivo
	@FXML
	private Label cultivoLabel, variedadLabel, descripcionVariedadLabel;

	@FXML
	private VBox peritacionVBox, contratacion1VBox, contratacion2VBox;

	@FXML
	private Label etiqueta1, valor1, etiqueta2, valor2, etiqueta3, valor3, etiqueta4, valor4, etiqueta5, valor5,
			etiqueta6, valor6, etiqueta7, valor7, etiqueta8, valor8, etiqueta9, valor9;

	/*
	 * ************************
	 *  MUESTREOS
	 * ************************
	 */
	@FXML
	private Label tituloMuestreo1, tituloMuestreo2;

	/*
	 * ************************
	 *  Tabla Resumen
	 * ************************
	 */
	@FXML
	private TextArea observaciones;

	@FXML
	private Label resultadoMuestreo;

	// Tabla Resumen
	@FXML
	private TableView<TablaFirma> tablaResumen;

	/*
	 * ************************
	 *  Variables de instancia
	 * ************************
	 */
	private HojaCampoService hojaCampoService = new HojaCampoService();
	private CondicionadoService condicionadoService = new CondicionadoService();

	/**
	 * Replaced on every combo selection, and null when the service finds no previous assessment
	 * for the chosen sheet.
	 */
	private TasacionHC tasacionAnterior = null;
	/**
	 * Rebuilt on each load. The ficha, table, muestreos and croquis are filled only when this list
	 * is not empty.
	 */
	private List<String> listadoInformacionAdicional = null;

	/*
	 * Coleccion de literales que vamos a leer de la tasación anterior
	 */
	private final static String datosInfoAdicional = "SUPERFICIE_REAL|MARCO_PLANTACION_1|MARCO_PLANTACION_2|EF_SINIESTRO_1|EF_SINIESTRO_2|EF_VISITA_1|EF_VISITA_2|N_Unid_M2|PARCELA_RECOLECTADA|INDIC_DENO_ORIGEN|UNIDADESREALES|F_RECOLECCION|F_SIEMBRA_TRASPLANTE|P_OCUPACION|FLORACION|POLINIZADOR|VAR_POLINIZADOR";

	@FXML
	private VBox muestreosVBox1, muestreosVBox2;

	private int indiceEstrto;

	@FXML
	private HBox hBoxMuestreo;

	private VBox vBoxMuestreoPlatano;

	@FXML
	private ScrollPane scrollPaneMuestreo;

	/**
	 * Reset to 0 in initialize and on every combo change, because a newly chosen sheet may have
	 * different strata.
	 */
	private int estratoSeleccionadoPlatano = 0;
	private double margenIzquierda = 10;
	private double margenTop = 50;

	/*
	 * ***********************************
	 *  Canvas de los croquis de parcela
	 * ***********************************
	 */
	private GraphicsContext gc1;

	@FXML
	private AnchorPane anchorPaneCanvas1;

	@FXML
	private Canvas canvasCroquis1;

	private GraphicsContext gc2;

	@FXML
	private ScrollPane scrollPaneCanvas2;

	@FXML
	private AnchorPane anchorPaneCanvas2;

	@FXML
	private Canvas canvasCroquis2;

	/** {@inheritDoc} */
	public void initialize(URL url, ResourceBundle resourceBundle) {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "initialize");

		// Iniciamos el estrato del platano
		this.estratoSeleccionadoPlatano = 0;

		// Estado inicial del panel
		controlPanelesInicial();

		// This already loads the first previous sheet, because the combo gets its first value
		// here. That happens before init or initTasacionConjunta has set a parent controller.
		cargarListaDesplegableTasacionesAnteriores();

	}

	/**
	 * Carga las filas de la tabla de la tasacion anterior
	 */
	private void cargarTablaResumen() {

		// Limpiamos las filas anteriores
		MainApp.oListTasacionAnterior.clear();

		addResumenRows();

	}

	/**
	 * Inicializa la tabla de resumen
	 */
	private void inicializarTablaResumen() {

		// Columns are rebuilt on every load because the chosen sheet may have a different model.
		if (this.tablaResumen != null) {
			this.tablaResumen.getColumns().clear();
		}

		// Tabla editable
		this.tablaResumen.setEditable(true);

		// Columnas de la tabla
		addTasacionesAnterioresColumnsFromMap();

	}

	/**
	 * Genera la tabla de resumen
	 */
	private void generarTablaResumen() {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "MainApp.oListTasacionAnterior.size(): " + MainApp.oListTasacionAnterior.size());

		// Set items to the table
		this.tablaResumen.setItems(MainApp.oListTasacionAnterior);

		// quitamos visibilidad a las lineas de la tabla
		this.tablaResumen.setStyle("-fx-border-width: 0px; -fx-border-radius: 6px; -fx-border-color: transparent;-fx-border-insets: 0;");
		this.tablaResumen.getStyleClass().add("table-viewTablaResumen");

	}

	/**
	 * Pasamos la instancia del controlador
	 *
	 * @param hojaCampoControllerInstancia
	 */
	public void init(HojaCampoController hojaCampoControllerInstancia) {
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "20190205 - 1000 - init HojaCampoInfAdicTasacAntController");
		this.hojaCampoControllerInstance = hojaCampoControllerInstancia;
		// Runs after FXML injection, so anchorPaneTasacAnt is already set when a parent calls
		// init.
		this.anchorPaneTasacAnt.setPrefSize(this.anchorPaneTasacAnt.getPrefWidth(), this.anchorPaneTasacAnt.getPrefHeight());
	}

	/**
	 * Asignamos la instancia del controlador (en caso de venir desde tasacion conjunta)
	 * @param hojaCampoDialogControllerInstancia
	 */
	public void initTasacionConjunta(HojaCampoDialogController hojaCampoDialogControllerInstancia) {
		this.hojaCampoDialogControllerInstance = hojaCampoDialogControllerInstancia;
	}

	/**
	 * Paneles iniciales
	 */
	public void controlPanelesInicial() {

		/* Parte central formularios */
		tasacAntFichaInmediata.setVisible(true);
		tasacAntObservaciones.setVisible(false);
		tasacAntMuestreo.setVisible(false);
		tasacAntCroquis.setVisible(false);

		// A panel is both hidden and unmanaged so it leaves no empty space in the layout. Exactly
		// one of the four panels is visible and managed at a time, and the navigation handlers
		// below keep that rule.
		tasacAntFichaInmediata.setManaged(true);
		tasacAntObservaciones.setManaged(false);
		tasacAntMuestreo.setManaged(false);
		tasacAntCroquis.setManaged(false);

	}

	/**
	 * LLamada al cerrar el panel de las tasaciones anteriores
	 */
	@FXML
	public void cerrarTasacAnt() {

		// Closing is delegated to whichever parent opened the panel. If neither parent is set,
		// nothing happens.
		if (this.hojaCampoControllerInstance != null) {
			this.hojaCampoControllerInstance.cerrarTasacionesAnteriores();
		} else if (this.hojaCampoDialogControllerInstance != null) {
			this.hojaCampoDialogControllerInstance.cerrarTasacionesAnteriores();
		}

	}

	/*
	 * ************************
	 * 	 LLAMADAS DE NAVEGACIÓN
	 * ************************
	 */

	/**
	 * Llamada al pane Ficha
	 */
	@FXML
	private void handlePaneSubCent_ADIC_FICHA() {

		// Panel de entrada
		tasacAntFichaInmediata.setVisible(true);
		// Each handler must keep visible and managed in step for all four panels, and then move
		// the tab underline to match.
		tasacAntFichaInmediata.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntObservaciones.setVisible(false);
		tasacAntObservaciones.setManaged(false);

		tasacAntMuestreo.setVisible(false);
		tasacAntMuestreo.setManaged(false);

		tasacAntCroquis.setVisible(false);
		tasacAntCroquis.setManaged(false);

		lineas_adicionales_ficha();
	}

	/**
	 * Llamada al pane Observaciones
	 */
	@FXML
	private void handlePaneSubCent_ADIC_OBSERVA() {

		// Panel de entrada
		tasacAntObservaciones.setVisible(true);
		tasacAntObservaciones.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntFichaInmediata.setVisible(false);
		tasacAntFichaInmediata.setManaged(false);

		tasacAntMuestreo.setVisible(false);
		tasacAntMuestreo.setManaged(false);

		tasacAntCroquis.setVisible(false);
		tasacAntCroquis.setManaged(false);

		lineas_adicionales_observa();
	}

	/**
	 * Llamada al pane Muestreos
	 */
	@FXML
	private void handlePaneSubCent_ADIC_MUESTREO() {

		// Panel de entrada
		tasacAntMuestreo.setVisible(true);
		tasacAntMuestreo.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntFichaInmediata.setVisible(false);
		tasacAntFichaInmediata.setManaged(false);

		tasacAntObservaciones.setVisible(false);
		tasacAntObservaciones.setManaged(false);

		tasacAntCroquis.setVisible(false);
		tasacAntCroquis.setManaged(false);

		lineas_adicionales_muestreo();
	}

	/**
	 * Llamada al pane croquis
	 */
	@FXML
	private void handlePaneSubCent_ADIC_CROQUIS() {

		// Panel de entrada
		tasacAntCroquis.setVisible(true);
		tasacAntCroquis.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntFichaInmediata.setVisible(false);
		tasacAntFichaInmediata.setManaged(false);

		tasacAntMuestreo.setVisible(false);
		tasacAntMuestreo.setManaged(false);

		tasacAntObservaciones.setVisible(false);
		tasacAntObservaciones.setManaged(false);

		lineas_adicionales_croquis();
	}

	/**
	 * Lineas visibles para ficha
	 */
	public void lineas_adicionales_ficha() {
		// Only the underline of the active tab is shown. These four methods must match the panel
		// shown by the handler that calls them.
		this.linea_adicional_ficha.setVisible(true);
		this.linea_adicional_observa.setVisible(false);
		this.linea_adicional_muestreo.setVisible(false);
		this.linea_adicional_croquis.setVisible(false);

	}

	/**
	 * Lineas visibles para observaciones
	 */
	public void lineas_adicionales_observa() {
		this.linea_adicional_ficha.setVisible(false);
		this.linea_adicional_observa.setVisible(true);
		this.linea_adicional_muestreo.setVisible(false);
		this.linea_adicional_croquis.setVisible(false);

	}

	/**
	 * Lineas visibles para muestreo
	 */
	public void lineas_adicionales_muestreo() {
		this.linea_adicional_ficha.setVisible(false);
		this.linea_adicional_observa.setVisible(false);
		this.linea_adicional_muestreo.setVisible(true);
		this.linea_adicional_croquis.setVisible(false);

	}

	/**
	 * Lineas visibles para croquis
	 */
	public void lineas_adicionales_croquis() {
		this.linea_adicional_ficha.setVisible(false);
		this.linea_adicional_observa.setVisible(false);
		this.linea_adicional_muestreo.setVisible(false);
		this.linea_adicional_croquis.setVisible(true);

	}

	/*
	 * ******************************
	 * OBTIENE Y CARGA LA TASACION
	 * ******************************
	 */

	/**
	 * Cargar desplegable de las Tasaciones anteriores
	 */
	private void cargarListaDesplegableTasacionesAnteriores() {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarListaDesplegable");

		// Borramos el contenido
		this.hojaCampoCombo.getItems().clear();

		// Cargamos las tasaciones anteriores
		if (Utils.collectionNullCheck(MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior())) {
			// Items are sheet numbers as text. The change listener turns them back into an
			// Integer, so anything added here must be a plain whole number.
			MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior().forEach(anterior -> {
				hojaCampoCombo.getItems().add(anterior.getHojaCampo().toString());
			});
		}

		// Al cambiar la hoja seleccionada se carga su tasacion
		hojaCampoCombo.valueProperty().addListener(new ChangeListener<String>() {

			@Override
			public void changed(ObservableValue observable, String oldValue, String newValue) {

				// Inicializamos las posiciones de estrato
				inicializarPosicionamientoDatosEstrato();

				// Iniciamos el estrato del platano
				estratoSeleccionadoPlatano = 0;

				// Fires on every value change, including the first selection set at the end of
				// this method, because the listener is registered before setValue. Strata
				// positions and the banana stratum are reset before loading, so nothing from the
				// previous sheet carries over.
				cargarTasacionHojaCampoAnterior(Integer.valueOf(hojaCampoCombo.getSelectionModel().getSelectedItem()));
			}

		});

		// Seleccionamos la primera de la lista si la hay
		hojaCampoCombo.setValue(Utils.collectionNullCheck(hojaCampoCombo.getItems())
				? hojaCampoCombo.getItems().get(0) : "");

	}

	/**
	 * Inicializar las etiquetas de las hojas anteriores
	 */
	private void inicializarEtiquetas() {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "inicializarEtiquetas");

		// Limpiar contenedores de peritacion y contratacion
		this.peritacionVBox.getChildren().clear();
		this.contratacion1VBox.getChildren().clear();
		this.contratacion2VBox.getChildren().clear();

		// Tabla de resumen
		this.tablaResumen.getColumns().clear();
		// The row list is held in MainApp, so clearing it also empties any other table bound to
		// the same list.
		MainApp.oListTasacionAnterior.clear();

		// Observaciones
		this.observaciones.setText("");

		// Bucle dinamico que recorre todas las etiquetas del formulario de tasacion
		for (Field f : HojaCampoInfAdicTasacAntController.class.getDeclaredFields()) {
			// Matches fields declared as Label or as a supertype of Label; fields typed as a Label
			// subclass are not matched. Private fields can be read without setAccessible because
			// the access check is made from the declaring class itself. Labels that were not
			// injected are null and are skipped. A failure on one field is printed, and the loop
			// goes on with the next.
			if (!f.getType().isAssignableFrom(Label.class)) continue;
			try {
				Label l = (Label) f.get(this);
				if (l != null) {
					l.setText("");
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Obtener la información de la hoja de campo anterior
	 * @param hojaCampoAnterior
	 */
	private void cargarTasacionHojaCampoAnterior(Integer hojaCampoAnterior) {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarTasacionHojaCampoAnterior(" + hojaCampoAnterior + ");");

		// Iniciamos los valores del panel
		inicializarEtiquetas();

		if (hojaCampoAnterior != null) {

			// The previous assessment is looked up with the current assessment's plan, referencia,
			// NIF, hoja and parcela, the type of its first insured capital, and the chosen sheet
			// number. The insured capital list must not be empty, or get(0) throws.
			tasacionAnterior = new TasacionHC();

			// Obtenemos la tasación anterior
			tasacionAnterior = this.hojaCampoService.obtenerTasacionAnterior(
					MainApp.tasacionHC.getIdentificador().getPlan(),
					MainApp.tasacionHC.getIdentificador().getReferencia(),
					MainApp.tasacionHC.getCabecera().getAsegurado().getNif(),
					MainApp.tasacionHC.getParcelaReal().getHoja(),
					MainApp.tasacionHC.getParcelaReal().getParcela(),
					MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo(),
					hojaCampoAnterior);

			// When no previous assessment is found, the panel keeps the blank state left by
			// inicializarEtiquetas.
			if (tasacionAnterior != null) {

				// Inicializamos la lista con los campos de informacion adicional
				this.listadoInformacionAdicional = new ArrayList<String>();

				// Si no tiene modelo, informarlo
				if (tasacionAnterior.getCabecera().getModelo() == null || tasacionAnterior.getCabecera().getModelo().equals(0)) {
					String modelo = "";
					// Obtenemos el modelo para la tasación de campo
					String listadoModelos = new HojaCampoService().calculoModelo(
							tasacionAnterior.getIdentificador().getPlan(),
							tasacionAnterior.getCabecera().getLinea(),
							tasacionAnterior.getIdentificador().getTipoTrabajoServidor() == null ? 1 : tasacionAnterior.getIdentificador().getTipoTrabajoServidor(),
							tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo());

					// A model that is null or 0 counts as missing. It is then taken from the text
					// before the first "-" in calculoModelo's result, so " 7 -abc" gives 7. That
					// part must be a whole number, or parseInt throws. A null tipoTrabajoServidor
					// is passed as 1.
					tasacionAnterior.getCabecera().setModelo(Integer.parseInt(listadoModelos.split("-")[0].trim()));
				}

				// Obtener la informacion adicional para el modelo y la linea de la anterior
				listadoInformacionAdicional = this.hojaCampoService
						.cargarInfoAdicionalFactorTasacionHC(
								tasacionAnterior.getIdentificador().getPlan(),
								tasacionAnterior.getCabecera().getLinea(),
								tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo(),
								tasacionAnterior.getCabecera().getModelo());

				// Si tenemos tasación anterior carga en la ficha de valores adicionales de la tasacion anterior
				if (tasacionAnterior != null && Utils.collectionNullCheck(listadoInformacionAdicional)) {

					Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "Tasación anterior: "
							+ tasacionAnterior.getIdentificador().getReferencia());
					Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "Listado de información adicional: "
							+ listadoInformacionAdicional.size());

					// Rellenamos las etiquetas de la ficha
					cargarEtiquetas();

					// Cargamos el listado de información adicional de la tasación anterior
					cargarListadoInformacionAdicional();

					/*
					 * Resumen tabla Tasación anterior
					 */

					// Cargamos las filas de la tabla
					cargarTablaResumen();

					// Generamos la tabla
					inicializarTablaResumen();
					// Order matters here. The rows go into the shared list first, then the columns
					// are rebuilt, and only then is the list bound as the table's items.
					generarTablaResumen();

					/*
					 * Muestreos anterior
					 */
					cargarMuestreos();

					/*
					 * Croquis
					 */
					cargarCroquis();
				}
			}

		}

	}

	/**
	 * Carga las etiquetas con los datos de la hoja de campo recuperada
	 */
	private void cargarEtiquetas() {

		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarEtiquetas");

		// Tomar como referencia el resultado de la tasación anterior para rellenar las etiquetas
		this.fechaTasacion.setText(FechaUtils.dateToStringFormatted(tasacionAnterior.getCabecera().getFechaTasacion(), "dd-MM-yyyy"));

		// Cargamos el tipo de visita de la tasación anterior
		cargarTipoVisita();

		// Fills the peritos combo for the loaded assessment; its contents come from
		// cargarListaDesplegablePeritos.
		cargarListaDesplegablePeritos();

		// Información de la parcela
		this.hojaLabel.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getHoja()));
		this.parcelaLabel.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getParcela()));

		// Only the tipo-capital lookup is guarded. If it fails, the error is logged and the
		// remaining labels still load. An exception in any lookup below stops cargarEtiquetas, and
		// the dynamic labels are then not filled.
		try {
			// Obtenemos los tipos de capitales asegurados que corresponden al plan y línea solicitado
			this.tipoCapitalLabel.setText(condicionadoService
					.getListadoTipoCapital(tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(), tasacionAnterior.getCabecera().getReferContratacion().getModulo())
					.get(tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
		} catch (Exception e) {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.ERROR.getTipo(), "HojaCampoInfAdicTasacAntController.cargarEtiquetas: ERROR al recuperar el listado de tipo capital");
			e.printStackTrace();
		}

		// Each lookup maps a code from the previous assessment to its description. Null codes pass
		// through integerNullCheck or stringNullCheck before the map is read.
		this.provinciaLabel.setText(condicionadoService.getListadoProvincias().get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia())));
		this.comarcaLabel.setText(condicionadoService.getListadoComarcas(tasacionAnterior
				.getParcelaReal().getUbicacion().getProvincia())
				.get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getComarca())));
		// The situation type comes from the current assessment's plan and line, while the location
		// codes it filters come from the previous assessment.
		String tipoSituacionT = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), "T");
		this.terminoLabel.setText(condicionadoService
				.getListadoTerminos(
						tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(),
						tasacionAnterior.getParcelaReal().getUbicacion().getComarca(),
						tipoSituacionT)
				.get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getTermino())));
		String tipoSituacionS = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), "S");
		// The subtérmino map is keyed by text, so its code goes through stringNullCheck rather
		// than integerNullCheck.
		this.subterminoLabel.setText(condicionadoService
				.getListadoSubterminos(
						tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(),
						tasacionAnterior.getParcelaReal().getUbicacion().getComarca(),
						tasacionAnterior.getParcelaReal().getUbicacion().getTermino(),
						tipoSituacionS)
				.get(Utils.stringNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino())));
		this.sigpacLabel.setText(Utils.sigpacToString(tasacionAnterior.getParcelaReal().getSIGPAC(), "/"));
		this.penalizarLabel.setText(Utils.stringNullCheck(tasacionAnterior.getParcelaReal().getPenalizar()));

		// Información del cultivo
		this.cultivoLabel.setText(condicionadoService.getListadoCultivos(tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea())
				.get(tasacionAnterior.getParcelaReal().getCosecha().getCultivo()));
		this.variedadLabel.setText(condicionadoService.getListadoVariedades(
				tasacionAnterior.getIdentificador().getPlan(),
				tasacionAnterior.getCabecera().getLinea(),
				tasacionAnterior.getParcelaReal().getCosecha().getCultivo())
				.get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getCosecha().getVariedad())));
		this.descripcionVariedadLabel.setText(Utils.stringNullCheck(tasacionAnterior.getParcelaReal().getCosecha().getVariedadDescriptivo()));

		// Carga en la ficha de campo las observaciones del perito
		if (tasacionAnterior.getFirma() == null) {
			// An empty Firma is set on the loaded assessment, so reading observaciones below
			// cannot fail on a missing signature block. This changes tasacionAnterior itself.
			tasacionAnterior.setFirma(new Firma());
		}
		this.observaciones.setText(Utils.stringNullCheck(tasacionAnterior.getFirma().getObservaciones()));

		// Cargamos las etiquetas de la ficha
		cargarEtiquetasDinamicas();

	}

}
