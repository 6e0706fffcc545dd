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
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.hojaCampo.model.TablaDefoliacionPlatano;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.DetalleDef;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.Estrato2424;
import java.util.Arrays;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.TableColumn;
import org.apache.commons.lang3.StringUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.muestreo.platano.inmediata.controller.ConstantesPlatano;
import agro.tasclient.utils.ClaseObjetoUtils;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestreoCerealDefinitiva2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.MuestreoCitricosDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion.MuestreoCitricosDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosInmediataCuentaFrutosSuelo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosInmediataSiniestrosTempranos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion.MuestreoFrutaDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos.MuestreoFrutaDefinitivaFrutosSecos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivaunaafeccion.MuestreoFrutaDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataEstimacionDirectaHueso;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataEstimacionDirectaPepita;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataHeladaHueso;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataPedrisco;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3132;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3232;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3332;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosinstalaciones.Muestreoinstalaciones3534;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.MuestreoOlivarDefinitivaTabletAnterior;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.MuestreoPlatanoInmediataUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.MuestreoViniaDefinitivaUnica;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaInmediataRacimos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaInmediataYemasBrotes;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.ImagenUtils;
import es.agroseguro.tipostablet2020.Croquis;
import java.util.StringJoiner;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import agro.tasclient.constants.ConstantesInformacionAdicional;
import agro.tasclient.utils.Formatos;
import es.agroseguro.tablet2020.model.predocumento.FechaOcurrencia;
import java.lang.reflect.InvocationTargetException;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.TableCell;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.Callback;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import java.lang.reflect.Method;
import java.util.TreeMap;

/**
 * Controller for the previous-assessment panel. A combo lists the earlier field sheets of the
 * current parcel, and choosing one fills four sub-panels: ficha, observaciones, muestreo and
 * croquis. It can be opened from HojaCampoController or, in a joint assessment, from
 * HojaCampoDialogController.
 * <p>
 * JavaFX controller that lays out the summary labels for a previous appraisal (tasacionAnterior)
 * and fills them from the selected banana-sampling stratum.
 * <p>
 * Shows the values of a previous appraisal (tasacionAnterior) as labelled rows or table labels
 * inside a questionnaire VBox. Each value is found by reflecting on a field of the appraisal's
 * muestreo and then reading a property path ("ruta") from it.
 * <p>
 * Shows the extra sampling data and parcel croquis of a previous valuation (tasacionAnterior) on
 * the field sheet.
 * <p>
 * Controller for the previous-appraisal panel. It fills nine label/value pairs and builds the
 * summary table's columns, choosing both by the model number in tasacionAnterior's header.
 * <p>
 * Controller that turns the previous appraisal held in tasacionAnterior into summary rows in
 * MainApp.oListTasacionAnterior. That list is a static field of MainApp, so whatever reads it sees
 * exactly the rows written here.
 * <p>
 * Controlador de la información adicional de una tasación anterior de la hoja de campo.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {

    /*****************************************************
     * **************ATRIBUTOS DE LA CLASE***************
     *****************************************************/
 	// Declaracion de los Log
	private final static Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);

	// Instancia del controlador principal.
	private HojaCampoController hojaCampoControllerInstance;
	/**
	 * Set by initTasacionConjunta when the panel is opened from the joint-assessment dialog.
	 * cerrarTasacAnt uses it only when hojaCampoControllerInstance is null, so the main sheet
	 * controller takes priority if both were registered.
	 */
	private HojaCampoDialogController hojaCampoDialogControllerInstance;

	/**
	 * Root pane of the panel. init writes its own preferred width and height back to it, so its
	 * size stays as loaded from the FXML.
	 */
	@FXML
	private AnchorPane anchorPaneTasacAnt;

	/**
	 * The four sub-panels switched by the navigation handlers. Each handler leaves one of them
	 * visible and managed and the other three invisible and unmanaged, so the hidden ones take no
	 * space in the parent layout.
	 */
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

    // Combo Peritos
	@FXML
	private JFXComboBox<String> peritos = new JFXComboBox<>();

	/**
	 * Filled by cargarTipoVisita with the two-digit work type. Only 01 and 02 get a text suffix.
	 */
	@FXML
	private Label tipoVisita;

	// Datos parcela
	@FXML
	private Label parcelaPane;

	/**
	 * Parcel labels filled by cargarEtiquetas from tasacionAnterior. Like every Label field of
	 * this class, they are blanked by the reflective loop in inicializarEtiquetas before each
	 * load.
	 */
	@FXML
	private Label hojaLabel, parcelaLabel, tipoCapitalLabel, provinciaLabel, comarcaLabel, terminoLabel,
			subterminoLabel, sigpacLabel, penalizarLabel;

	// Datos cultivo
	@FXML
	private Label cultivoLabel, variedadLabel, descripcionVariedadLabel;

	// Tipo de Informacion Adicional
	@FXML
	private VBox peritacionVBox, contratacion1VBox, contratacion2VBox;

	/**
	 * Nine caption/value pairs written by cargarEtiquetasDinamicas. Pairs 1 to 5 are the same for
	 * every model. Pairs 6 to 9 are written only by the branch that matches the model, so with an
	 * unmatched model they keep the empty text left by inicializarEtiquetas.
	 */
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

	/**
	 * cargarMuestreos resets this caption to its fixed text at the start of every sampling
	 * rebuild.
	 */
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
	// Servicio del condicionado
	private CondicionadoService condicionadoService = new CondicionadoService();

 	// Objetos
	/**
	 * Replaced on every combo selection, and null when the service finds no previous assessment
	 * for the chosen sheet.
	 * <p>
     * This must be non-null before anadirEtiquetaMuestreo runs. The guard there checks only its
     * arguments, so a null here ends in a NullPointerException that the catch does not handle.
	 * <p>
	 * Starts as null. cargarEtiquetasDinamicas dereferences it from its first line, so it must be
	 * assigned before that method runs.
	 * <p>
	 * Must be set before any loader or textoAmbito runs, since every one of them dereferences it.
	 */
	private TasacionHC tasacionAnterior = null;
	/**
	 * Rebuilt on each load. The ficha, table, muestreos and croquis are filled only when this list
	 * is not empty.
	 * <p>
	 * Each entry is a hyphen-separated line whose layout is read in
	 * cargarListadoInformacionAdicional.
	 */
	private List<String> listadoInformacionAdicional = null;

	/*
	 * Coleccion de literales que vamos a leer de la tasación anterior
	 */
	private final static String datosInfoAdicional = "SUPERFICIE_REAL|MARCO_PLANTACION_1|MARCO_PLANTACION_2|EF_SINIESTRO_1|EF_SINIESTRO_2|EF_VISITA_1|EF_VISITA_2|N_Unid_M2|PARCELA_RECOLECTADA|INDIC_DENO_ORIGEN|UNIDADESREALES|F_RECOLECCION|F_SIEMBRA_TRASPLANTE|P_OCUPACION|FLORACION|POLINIZADOR|VAR_POLINIZADOR";

	/**
	 * Two columns for the non-plantain sampling values. cargarMuestreos chooses the column from
	 * the combined child count of both boxes, so caption/value pairs alternate between them.
	 */
	@FXML
	private VBox muestreosVBox1, muestreosVBox2;

	/**
	 * Stratum counter of the second pass in cargarMuestreos, taking the values 0, 1 and 2. It is a
	 * field because the forEach lambda inside that loop reads it, and a local loop variable that
	 * is incremented is not effectively final, so a lambda could not capture it.
	 */
	private int indiceEstrto;

	@FXML
	private HBox hBoxMuestreo;

	/**
	 * Plantain sampling layout. crearEstructuraMuestreoPlatano replaces it with a new VBox on
	 * every cargarMuestreos run. The labels inside it are found later by their ids through lookup.
	 */
	private VBox vBoxMuestreoPlatano;

	/**
	 * Holds the plantain layout. Its content is set to null and then to the new VBox each time the
	 * plantain sample is rebuilt.
	 */
	@FXML
	private ScrollPane scrollPaneMuestreo;

	/**
	 * Reset to 0 in initialize and on every combo change, because a newly chosen sheet may have
	 * different strata.
	 * <p>
	 * Zero-based index into the plátano stratum list. It is kept in a field so each rebuild by
	 * cargarMuestreos opens on the same stratum.
	 * <p>
	 * Index into the stratum list of MuestreoPlatanoInmediataUnico. It must be lower than the list
	 * size, or get() throws IndexOutOfBoundsException.
	 * <p>
     * Index of the plantain stratum whose values fill the estrato labels. It must be a valid index
     * into getEstrato(); only an empty or null list is handled, and that case shows "0".
	 */
	private int estratoSeleccionadoPlatano = 0;
	// Posicionamiento etiquetas de los datos de estrato (Muestreo Platano)
	private double margenIzquierda = 10;
	/**
	 * Together with margenIzquierda this is the placement cursor of pintarValoresPlatano. It
	 * starts at (10, 50), moves right 170 per pair and wraps down 40, and is reset by
	 * inicializarPosicionamientoDatosEstrato before each rebuild.
	 */
	private double margenTop = 50;

	/*
	 * ***********************************
	 *  Canvas de los croquis de parcela
	 * ***********************************
	 */
	private GraphicsContext gc1;

	@FXML
	private AnchorPane anchorPaneCanvas1;

	/**
	 * Sketch canvas. cargarCroquis paints it white on every load before drawing the sketch image,
	 * so the image of an earlier selection never stays visible.
	 */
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

		// FXMLLoader calls initialize while loading, before the parent calls init or
		// initTasacionConjunta. So the first load below cannot depend on either parent reference.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "initialize");

		// Iniciamos el estrato del platano
		this.estratoSeleccionadoPlatano = 0;

		// Estado inicial del panel
		controlPanelesInicial();

		// Runs last: the combo's initial setValue fires its listener at once, which loads the
		// first earlier sheet into panels that controlPanelesInicial has just reset.
		cargarListaDesplegableTasacionesAnteriores();

	}

	/**
	 * Carga las filas de la tabla de la tasacion anterior
	 */
	private void cargarTablaResumen() {

		// Limpiamos las filas anteriores
		MainApp.oListTasacionAnterior.clear();

		// The rows go into the shared static list before the columns exist.
		// inicializarTablaResumen and generarTablaResumen must run after this to add the columns
		// and bind the list.
		addResumenRows();

	}

	/**
	 * Inicializa la tabla de resumen
	 */
	private void inicializarTablaResumen() {

		// The columns must start empty, because addStringColumnFromKeyValue inserts each column at
		// the index written in its definition, and leftover columns would shift those positions.
		if (this.tablaResumen != null) {
			// inicializarEtiquetas has already cleared the columns on this path. Clearing again
			// keeps this method correct if it is called on its own.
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

		// The table receives the shared list itself, not a copy. Any later clear or add on
		// MainApp.oListTasacionAnterior, including the one in addResumenRows, changes the rows
		// shown without another setItems.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "MainApp.oListTasacionAnterior.size(): " + MainApp.oListTasacionAnterior.size());

		// Set items to the table
		this.tablaResumen.setItems(MainApp.oListTasacionAnterior);

		// quitamos visibilidad a las lineas de la tabla
		this.tablaResumen.setStyle("-fx-border-width: 0px; -fx-border-radius: 6px; -fx-border-color: transparent;-fx-border-insets: 0;");
		// The style class is appended on every load, so the class list grows by one entry for each
		// sheet selected.
		this.tablaResumen.getStyleClass().add("table-viewTablaResumen");

	}

	/**
	 * Pasamos la instancia del controlador
	 *
	 * @param hojaCampoControllerInstancia
	 */
	public void init(HojaCampoController hojaCampoControllerInstancia) {
		// Called by HojaCampoController after loading the FXML. By then initialize has already run
		// and loaded the first earlier sheet.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "20190205 - 1000 - init HojaCampoInfAdicTasacAntController");
		// This reference is what cerrarTasacAnt uses first to close the panel.
		this.hojaCampoControllerInstance = hojaCampoControllerInstancia;
		// Writes back the pane's current preferred size.
		this.anchorPaneTasacAnt.setPrefSize(this.anchorPaneTasacAnt.getPrefWidth(), this.anchorPaneTasacAnt.getPrefHeight());
	}

	/**
	 * Asignamos la instancia del controlador (en caso de venir desde tasacion conjunta)
	 * @param hojaCampoDialogControllerInstancia
	 */
	public void initTasacionConjunta(HojaCampoDialogController hojaCampoDialogControllerInstancia) {
		// The joint-assessment path. cerrarTasacAnt falls back to this controller when no
		// HojaCampoController was set.
		this.hojaCampoDialogControllerInstance = hojaCampoDialogControllerInstancia;
	}

	/**
	 * Paneles iniciales
	 */
	public void controlPanelesInicial() {

		/* Parte central formularios */
		tasacAntFichaInmediata.setVisible(true);
		// Opening state: the ficha is the only visible sub-panel.
		tasacAntObservaciones.setVisible(false);
		tasacAntMuestreo.setVisible(false);
		tasacAntCroquis.setVisible(false);

		// The managed flags follow the visibility, so the hidden panes do not reserve space in the
		// layout.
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

		// Hands the close to the parent that opened the panel. If neither reference was set, the
		// call does nothing.
		if (this.hojaCampoControllerInstance != null) {
			this.hojaCampoControllerInstance.cerrarTasacionesAnteriores();
		} else if (this.hojaCampoDialogControllerInstance != null) {
			// Reached only in the joint-assessment case, where init was never called.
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
		// Visible and managed are always changed together so the shown pane takes the layout space
		// the hidden ones give up.
		tasacAntFichaInmediata.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntObservaciones.setVisible(false);
		tasacAntObservaciones.setManaged(false);

		tasacAntMuestreo.setVisible(false);
		tasacAntMuestreo.setManaged(false);

		tasacAntCroquis.setVisible(false);
		tasacAntCroquis.setManaged(false);

		// Moves the underline to the ficha tab, so the marker matches the visible pane.
		lineas_adicionales_ficha();
	}

	/**
	 * Llamada al pane Observaciones
	 */
	@FXML
	private void handlePaneSubCent_ADIC_OBSERVA() {

		// Panel de entrada
		tasacAntObservaciones.setVisible(true);
		// Same pattern as the ficha handler: one pane shown and managed, the other three hidden
		// and unmanaged.
		tasacAntObservaciones.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntFichaInmediata.setVisible(false);
		tasacAntFichaInmediata.setManaged(false);

		tasacAntMuestreo.setVisible(false);
		tasacAntMuestreo.setManaged(false);

		tasacAntCroquis.setVisible(false);
		tasacAntCroquis.setManaged(false);

		// Underline for the observaciones tab.
		lineas_adicionales_observa();
	}

	/**
	 * Llamada al pane Muestreos
	 */
	@FXML
	private void handlePaneSubCent_ADIC_MUESTREO() {

		// Panel de entrada
		tasacAntMuestreo.setVisible(true);
		// Shows the sampling pane. Its content was built by cargarMuestreos when the sheet was
		// loaded, not here.
		tasacAntMuestreo.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntFichaInmediata.setVisible(false);
		tasacAntFichaInmediata.setManaged(false);

		tasacAntObservaciones.setVisible(false);
		tasacAntObservaciones.setManaged(false);

		tasacAntCroquis.setVisible(false);
		tasacAntCroquis.setManaged(false);

		// Underline for the sampling tab.
		lineas_adicionales_muestreo();
	}

	/**
	 * Llamada al pane croquis
	 */
	@FXML
	private void handlePaneSubCent_ADIC_CROQUIS() {

		// Panel de entrada
		tasacAntCroquis.setVisible(true);
		// Shows the sketch pane. cargarCroquis drew the canvas when the sheet was loaded.
		tasacAntCroquis.setManaged(true);

		// Resto de paneles se quedan invisibles
		tasacAntFichaInmediata.setVisible(false);
		tasacAntFichaInmediata.setManaged(false);

		tasacAntMuestreo.setVisible(false);
		tasacAntMuestreo.setManaged(false);

		tasacAntObservaciones.setVisible(false);
		tasacAntObservaciones.setManaged(false);

		// Underline for the sketch tab.
		lineas_adicionales_croquis();
	}

	/**
	 * Lineas visibles para ficha
	 */
	public void lineas_adicionales_ficha() {
		// Exactly one of the four tab lines is visible after each call. The other three helpers
		// set the same four lines in the same way.
		this.linea_adicional_ficha.setVisible(true);
		this.linea_adicional_observa.setVisible(false);
		this.linea_adicional_muestreo.setVisible(false);
		this.linea_adicional_croquis.setVisible(false);

	}

	/**
	 * Lineas visibles para observaciones
	 */
	public void lineas_adicionales_observa() {
		// Underline state for observaciones.
		this.linea_adicional_ficha.setVisible(false);
		this.linea_adicional_observa.setVisible(true);
		this.linea_adicional_muestreo.setVisible(false);
		this.linea_adicional_croquis.setVisible(false);

	}

	/**
	 * Lineas visibles para muestreo
	 */
	public void lineas_adicionales_muestreo() {
		// Underline state for muestreo.
		this.linea_adicional_ficha.setVisible(false);
		this.linea_adicional_observa.setVisible(false);
		this.linea_adicional_muestreo.setVisible(true);
		this.linea_adicional_croquis.setVisible(false);

	}

	/**
	 * Lineas visibles para croquis
	 */
	public void lineas_adicionales_croquis() {
		// Underline state for croquis.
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

		// Fills the combo with the sheet numbers of the current appraisal's earlier assessments,
		// installs the reload listener, and selects the first entry. With no earlier sheets the
		// value becomes "", and the listener then passes null, which only clears the panel. The
		// listener is attached before setValue, so that initial selection already loads a sheet.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarListaDesplegable");

		// Borramos el contenido
		this.hojaCampoCombo.getItems().clear();

		// Cargamos las tasaciones anteriores
		if (Utils.collectionNullCheck(MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior())) {
			// Each entry is the sheet number as text. The listener parses it back with
			// Integer.valueOf, so it must be a plain decimal integer.
			MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior().forEach(anterior -> {
				hojaCampoCombo.getItems().add(anterior.getHojaCampo().toString());
			});
		}

		// Al cambiar la hoja seleccionada se carga su tasacion
		hojaCampoCombo.valueProperty().addListener(new ChangeListener<String>() {

			// Fires on every value change, including the programmatic first selection.
			@Override
			public void changed(ObservableValue observable, String oldValue, String newValue) {

				// Inicializamos las posiciones de estrato
				inicializarPosicionamientoDatosEstrato();

				// Iniciamos el estrato del platano
				estratoSeleccionadoPlatano = 0;

				// The cursor and stratum reset just above make a plantain layout for the new sheet
				// start at the top-left and on stratum 1.
				String hojaSeleccionada = hojaCampoCombo.getSelectionModel().getSelectedItem();
				// A blank selection is passed as null. cargarTasacionHojaCampoAnterior then clears
				// all widgets and loads nothing.
				cargarTasacionHojaCampoAnterior(StringUtils.isBlank(hojaSeleccionada) ? null : Integer.valueOf(hojaSeleccionada));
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

		// Brings every widget back to empty before a load, so nothing from the previously selected
		// sheet remains if the new one fails or is missing.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "inicializarEtiquetas");

		// Limpiar contenedores de peritacion y contratacion
		this.peritacionVBox.getChildren().clear();
		this.contratacion1VBox.getChildren().clear();
		this.contratacion2VBox.getChildren().clear();

		// Tabla de resumen
		this.tablaResumen.getColumns().clear();
		// Empties the static list the table is bound to, so the table shows no rows until
		// addResumenRows refills it.
		MainApp.oListTasacionAnterior.clear();

		// Observaciones
		this.observaciones.setText("");

		// Bucle dinamico que recorre todas las etiquetas del formulario de tasacion
		for (Field f : HojaCampoInfAdicTasacAntController.class.getDeclaredFields()) {
			// isAssignableFrom passes a field whose declared type is Label or a supertype of
			// Label. Among this class's fields that selects the Label fields, both the fixed ones
			// and etiquetaN/valorN.
			if (!f.getType().isAssignableFrom(Label.class)) continue;
			// The exception comes from f.get below.
			try {
				// Reading a private field needs no setAccessible here, because the reflective
				// access comes from the class that declares the field.
				Label l = (Label) f.get(this);
				// A Label field that was never injected stays null and is skipped.
				if (l != null) {
					l.setText("");
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
				// A failure blanks no further label for that field only; the loop goes on with the
				// next one.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Obtener la información de la hoja de campo anterior
	 * @param hojaCampoAnterior
	 */
	private void cargarTasacionHojaCampoAnterior(Integer hojaCampoAnterior) {

		// Entry point for every sheet load. It is called by the combo listener with the parsed
		// sheet number, or with null for a blank selection.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarTasacionHojaCampoAnterior(" + hojaCampoAnterior + ");");

		// Iniciamos los valores del panel
		inicializarEtiquetas();

		// With null only the clearing above takes effect.
		if (hojaCampoAnterior != null) {

			// The object created here is replaced by the service's result on the next statement.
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

			// The service can return null, for example when no appraisal exists for that sheet.
			// The panel then stays cleared.
			if (tasacionAnterior != null) {

				// Inicializamos la lista con los campos de informacion adicional
				this.listadoInformacionAdicional = new ArrayList<String>();

				// Si no tiene modelo, informarlo
				if (tasacionAnterior.getCabecera().getModelo() == null || tasacionAnterior.getCabecera().getModelo().equals(0)) {
					// A model of null or 0 is replaced by one computed from plan, line, work type
					// (1 when missing) and capital type. The later loaders branch on this model.
					String modelo = "";
					// Obtenemos el modelo para la tasación de campo
					String listadoModelos = new HojaCampoService().calculoModelo(
							tasacionAnterior.getIdentificador().getPlan(),
							tasacionAnterior.getCabecera().getLinea(),
							tasacionAnterior.getIdentificador().getTipoTrabajoServidor() == null ? 1 : tasacionAnterior.getIdentificador().getTipoTrabajoServidor(),
							tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo());

					// The service returns hyphen-separated text whose first token is the model
					// number, so "12-abc" stores 12. The model is stored on the loaded object
					// itself, and cargarEtiquetasDinamicas, addTasacionesAnterioresColumnsFromMap
					// and addResumenRows all read it from there.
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

					// Everything below runs only when the extra-information list is non-empty. The
					// order matters: the labels come first; then the rows go into the static list,
					// the columns are rebuilt and the list is bound; sampling and sketch come
					// last.
					Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "Tasación anterior: "
							+ tasacionAnterior.getIdentificador().getReferencia());
					// The size logged here is the number of extra-information lines that
					// cargarListadoInformacionAdicional will split and place.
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
					// Binds the rows added by cargarTablaResumen to the columns just rebuilt by
					// inicializarTablaResumen.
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

		// Fills the fixed ficha labels from tasacionAnterior and then the nine dynamic pairs. Most
		// names come from maps of CondicionadoService looked up by the appraisal's codes.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarEtiquetas");

		// Tomar como referencia el resultado de la tasación anterior para rellenar las etiquetas
		this.fechaTasacion.setText(FechaUtils.dateToStringFormatted(tasacionAnterior.getCabecera().getFechaTasacion(), "dd-MM-yyyy"));

		// Cargamos el tipo de visita de la tasación anterior
		cargarTipoVisita();

		// The peritos combo is refilled from the appraisal's list of experts.
		cargarListaDesplegablePeritos();

		// Información de la parcela
		this.hojaLabel.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getHoja()));
		// hoja and parcela are written as text through Utils.nullCheck.
		this.parcelaLabel.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getParcela()));

		// The capital-type name is read from a map for plan, line and module, keyed by the first
		// insured capital's type. Any exception is logged and the label keeps its cleared text.
		try {
			// Obtenemos los tipos de capitales asegurados que corresponden al plan y línea solicitado
			this.tipoCapitalLabel.setText(condicionadoService
					.getListadoTipoCapital(tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(), tasacionAnterior.getCabecera().getReferContratacion().getModulo())
					.get(tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
		} catch (Exception e) {
			// The same lookup is repeated in cargarEtiquetasDinamicas for valor4, with its own
			// try.
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.ERROR.getTipo(), "HojaCampoInfAdicTasacAntController.cargarEtiquetas: ERROR al recuperar el listado de tipo capital");
			e.printStackTrace();
		}

		// Province and comarca names come from lookups keyed by the location codes. A code missing
		// from the map leaves the label without text.
		this.provinciaLabel.setText(condicionadoService.getListadoProvincias().get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia())));
		// Comarcas are listed per province, so the province code selects the map and the comarca
		// code selects the name.
		this.comarcaLabel.setText(condicionadoService.getListadoComarcas(tasacionAnterior
				.getParcelaReal().getUbicacion().getProvincia())
				.get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getComarca())));
		// The situation type for términos is taken from the plan and line of the sheet being
		// edited (MainApp.tasacionHC), not from the earlier appraisal.
		String tipoSituacionT = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), "T");
		this.terminoLabel.setText(condicionadoService
				.getListadoTerminos(
						tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(),
						tasacionAnterior.getParcelaReal().getUbicacion().getComarca(),
						tipoSituacionT)
				.get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getTermino())));
		// Same as above for subtérminos, with "S". The subtérmino map is keyed by the subtérmino
		// as a String, unlike the integer keys of the other maps.
		String tipoSituacionS = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), "S");
		this.subterminoLabel.setText(condicionadoService
				.getListadoSubterminos(
						tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(),
						tasacionAnterior.getParcelaReal().getUbicacion().getComarca(),
						tasacionAnterior.getParcelaReal().getUbicacion().getTermino(),
						tipoSituacionS)
				.get(Utils.stringNullCheck(tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino())));
		// The SIGPAC fields are joined with "/" as the separator.
		this.sigpacLabel.setText(Utils.sigpacToString(tasacionAnterior.getParcelaReal().getSIGPAC(), "/"));
		// penalizar is shown as stored, after Utils.stringNullCheck.
		this.penalizarLabel.setText(Utils.stringNullCheck(tasacionAnterior.getParcelaReal().getPenalizar()));

		// Información del cultivo
		this.cultivoLabel.setText(condicionadoService.getListadoCultivos(tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea())
				.get(tasacionAnterior.getParcelaReal().getCosecha().getCultivo()));
		// Varieties are listed per plan, line and crop, and the appraisal's variety code selects
		// the name.
		this.variedadLabel.setText(condicionadoService.getListadoVariedades(
				tasacionAnterior.getIdentificador().getPlan(),
				tasacionAnterior.getCabecera().getLinea(),
				tasacionAnterior.getParcelaReal().getCosecha().getCultivo())
				.get(Utils.integerNullCheck(tasacionAnterior.getParcelaReal().getCosecha().getVariedad())));
		// Free-text variety description, shown as stored.
		this.descripcionVariedadLabel.setText(Utils.stringNullCheck(tasacionAnterior.getParcelaReal().getCosecha().getVariedadDescriptivo()));

		// Carga en la ficha de campo las observaciones del perito
		if (tasacionAnterior.getFirma() == null) {
			// Gives the loaded appraisal an empty Firma when it has none, so the read just below
			// has an object to work on. This changes the object held in tasacionAnterior.
			tasacionAnterior.setFirma(new Firma());
		}
		// Observaciones come from the Firma's free text. inicializarEtiquetas emptied this area
		// before the load.
		this.observaciones.setText(Utils.stringNullCheck(tasacionAnterior.getFirma().getObservaciones()));

		// Cargamos las etiquetas de la ficha
		cargarEtiquetasDinamicas();

	}

	
	/**
	 * Rebuilds the sampling pane from tasacionAnterior.getMuestreo(). A plantain sample gets its
	 * own layout built in code; any other sample type has its caption/value pairs spread over the
	 * two VBoxes, followed by a second pass over up to three strata. The stratum combo's listener
	 * calls this method again, so it must be able to run repeatedly on an already-built pane.
	 */
	private void cargarMuestreos() {
		// Must run first: it nulls generic and cereal samples whose fields are all null, so the
		// reflective loops below treat them as absent.
		nullCheckMuestreos();
		// Both columns are emptied so a rebuild does not append to the pairs of the earlier run.
		this.muestreosVBox1.getChildren().clear();
		this.muestreosVBox2.getChildren().clear();
		// Reset to the fixed caption on every rebuild.
		this.resultadoMuestreo.setText("Resultado muestreo");
		
		// Without a muestreo the pane stays empty apart from the reset caption.
		if(this.tasacionAnterior != null && this.tasacionAnterior.getMuestreo() != null) {
			
			// A plantain sample replaces the scroll pane's content with a freshly built layout.
			// Its combo and labels are new objects on each call.
			if(this.tasacionAnterior != null && this.tasacionAnterior.getMuestreo() != null && this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
				// The old content is detached before the new VBox is built.
				scrollPaneMuestreo.setContent(null);
				// Builds the layout for the current estratoSeleccionadoPlatano, which the combo
				// listener updates before calling back into this method.
				crearEstructuraMuestreoPlatano();
				// The new layout is attached once fully built.
				scrollPaneMuestreo.setContent(vBoxMuestreoPlatano);
			}
				
			
			// RECORREMOS LOS ATRIBUTOS DEL MUESTREO
			Field[] attrs = this.tasacionAnterior.getMuestreo().getClass().getDeclaredFields();
			
			// Each declared field of the muestreo container stands for one sample type. Only the
			// fields whose value is non-null produce output.
			for(Field attr : attrs) {
				// The logged name is also the key used for the titles and the label maps.
				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "muestreo: " + attr.getName());
	            
	            try {                    
	                // The container's fields are read directly rather than through getters, so
	                // access must be opened before get.
	                attr.setAccessible(true);
	                
	                // The container field holds the sample object itself, or null when that sample
	                // type was not recorded.
	                Object objectMuestreoAnt = attr.get(this.tasacionAnterior.getMuestreo());
	                
	                // If several sample fields are non-null, the titles end up showing those of
	                // the last one in declaration order.
	                if(objectMuestreoAnt != null){
						// The title map's value for this field name must hold two comma-separated
						// parts: the first goes to tituloMuestreo1, the second to tituloMuestreo2.
						this.tituloMuestreo1.setText(ConstantesMuestreos.LISTADO_TÍTULOS.get(attr.getName()).split(",")[0]);
						// Second part of the same title entry.
						this.tituloMuestreo2.setText(ConstantesMuestreos.LISTADO_TÍTULOS.get(attr.getName()).split(",")[1]);
						
						// RECORREMOS EL MAPA DE ETIQUETAS DEL MUESTREO
			        	Utils.listadoEtiquetasMuestreo(attr.getName()).forEach((k, v) -> {
			        		// The map's keys are property paths ("rutas"); its values are not read
			        		// in this loop.
			        		if(tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
			        			// For a plantain sample every path is handed to
			        			// anadirEtiquetaMuestreo with the plantain VBox. That method then
			        			// places the value in the header panel or writes it into a
			        			// prebuilt label.
			        			this.anadirEtiquetaMuestreo(k, attr, this.vBoxMuestreoPlatano);
						    } else {
						    	// Each successful call adds two children (caption and value), so
						    	// the sum goes 0, 2, 4, 6 and the %4 test sends pairs to box 1,
						    	// box 2, box 1 and so on. A null value adds nothing, and the next
						    	// pair then goes to the same box.
						    	if((this.muestreosVBox1.getChildren().size() + this.muestreosVBox2.getChildren().size())%4 == 0) {
						    		// Remainder 0: the pair starts in the first column.
						    		this.anadirEtiquetaMuestreo(k, attr, this.muestreosVBox1);
						    	}else {
						    		this.anadirEtiquetaMuestreo(k, attr, this.muestreosVBox2);
						    	}
			        		}
			        		
			        	});	
	                }
	                
	            } catch (IllegalArgumentException | IllegalAccessException e) {
	            	// The error stops only the current sample field; the loop continues with the
	            	// next one.
	            	e.printStackTrace();
	            }
			}
			
			// RECORREMOS LOS ATRIBUTOS DEL MUESTREO POR ESTRATO
			if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico() == null) {
				// Second pass, for non-plantain samples only: the same fields again, this time
				// read stratum by stratum.
				attrs = this.tasacionAnterior.getMuestreo().getClass().getDeclaredFields();
				
				// Same field walk as the first pass. Here only paths containing "estrato" produce
				// values.
				for(Field attr : attrs) {
					Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "muestreo: " + attr.getName());
		            
		            try {                    
		                attr.setAccessible(true);
		                
		                // The container field again gives the sample object or null.
		                Object objectMuestreoAnt = attr.get(this.tasacionAnterior.getMuestreo());
		                
		                // For each recorded sample, strata 0 to 2 are tried. anadirEtiquetaEstrato
		                // shows nothing for an index at or beyond the sample's stratum count.
		                if(objectMuestreoAnt != null){
		                	// The bound is three, whatever the number of strata in the sample.
		                	for( indiceEstrto = 0; indiceEstrto < 3; indiceEstrto ++) {
		                		// Four blank spacer labels, two in each column, add 4 to the child
		                		// total, so the %4 remainder stays the same and the pair
		                		// alternation continues as before.
		                		this.pintarLabel(" ", this.muestreosVBox1);
			                	this.pintarLabel(" ", this.muestreosVBox1);
			                	this.pintarLabel(" ", this.muestreosVBox2);
			                	this.pintarLabel(" ", this.muestreosVBox2);
							
								// RECORREMOS EL MAPA DE ETIQUETAS DEL MUESTREO
					        	Utils.listadoEtiquetasMuestreo(attr.getName()).forEach((k, v) -> {
					        		
							    	// Same alternation rule as the first pass, now with the
							    	// current stratum index taken from the indiceEstrto field.
							    	if((this.muestreosVBox1.getChildren().size() + this.muestreosVBox2.getChildren().size())%4 == 0) {
							    		this.anadirEtiquetaEstrato(k, attr, this.muestreosVBox1, indiceEstrto);
							    	}else {
							    		this.anadirEtiquetaEstrato(k, attr, this.muestreosVBox2, indiceEstrto);
							    	}
				        		});
		                	}
							
							
		                }
		                
		            } catch (IllegalArgumentException | IllegalAccessException e) {
		            	// A failed read skips only this sample field.
		            	e.printStackTrace();
		            }
				}
			}
		}
	}
	
	/**
	 * Builds the whole plantain layout: a header with the stratum combo and name, a row with the
	 * defoliation table and two summary panels, and a bottom summary panel. The ids given to the
	 * value labels here are what anadirEtiquetaMuestreo looks up, so renaming an id breaks the
	 * fill.
	 */
	private void crearEstructuraMuestreoPlatano() {
		// A new VBox on every call. The old one is dropped when cargarMuestreos sets the new
		// content.
		this.vBoxMuestreoPlatano = new VBox();
		this.vBoxMuestreoPlatano.setId("vBoxMuestreoPlatano");
		this.vBoxMuestreoPlatano.setLayoutX(5);
		this.vBoxMuestreoPlatano.setLayoutY(40);
		// Fixed preferred size of 1290 x 400.
		this.vBoxMuestreoPlatano.setPrefSize(1290, 400);
		this.vBoxMuestreoPlatano.setPadding(new Insets(5,5,5,5));
		
		// Header panel. pintarValoresPlatano also places the resumen values in it, from y=50 down,
		// below the combo row.
		AnchorPane panelTabla1 = new AnchorPane();
		panelTabla1.setId("panelTabla1");
		panelTabla1.setPrefSize(1290, 150);
		
		Label seleccionEstrato = new Label();
		seleccionEstrato.setText("Selección Estrato: ");
		seleccionEstrato.setFocusTraversable(false);
		seleccionEstrato.getStyleClass().add("textoTam12");
		seleccionEstrato.getStyleClass().add("textoColorGris");
		panelTabla1.getChildren().add(seleccionEstrato);
		
		// Lists only strata with more than zero units, each labelled by its 1-based position. With
		// units [0, 5, 3] the items are "2" and "3".
		JFXComboBox<String> comboEstratos = new JFXComboBox<>();
		comboEstratos.setId("comboEstratos");
		
		// The loop walks the whole stratum list; the test below decides which positions get an
		// item.
		for(int indiceEstrato =0; indiceEstrato < this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size(); indiceEstrato ++) {
			// The units value is read as an int for this test.
			if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(indiceEstrato).getUnidades().intValue() > 0) {
				// The item text is the index plus one, so it gives back the list position rather
				// than the position in the combo.
				comboEstratos.getItems().add(String.valueOf(indiceEstrato+1));
			}
		}
		
		// Index 0 shows "1"; any other index i shows i+1. The value is set before the listener is
		// attached, so this does not trigger a recursive rebuild.
		comboEstratos.setValue(this.estratoSeleccionadoPlatano == 0 ? "1" : String.valueOf(this.estratoSeleccionadoPlatano +1));
		// The index is parsed back from the combo value, so the field and the combo agree. "3"
		// gives index 2.
		this.estratoSeleccionadoPlatano = Integer.parseInt(comboEstratos.getValue()) -1;
		
		// Choosing another stratum stores its 0-based index, resets the placement cursor and
		// rebuilds the whole sampling pane, including a new combo.
		comboEstratos.valueProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> valor, String estratoAnterior, String estratoNuevo) {
				// A blank value, for example while the items are being changed, is ignored.
				if(!StringUtils.isBlank(estratoNuevo)) {
					// Converts the 1-based combo text to the 0-based list index.
					estratoSeleccionadoPlatano = Integer.parseInt(estratoNuevo) -1;
					// Without this the resumen labels of the rebuilt header would start where the
					// previous build stopped.
					inicializarPosicionamientoDatosEstrato();
					// Rebuilds the pane for the new stratum, including a fresh combo and fresh
					// value labels.
					cargarMuestreos();
				}
			}
		});
		panelTabla1.getChildren().add(comboEstratos);
		
		// Caption placed before the stratum name.
		Label tituloNombreEstrato = new Label();
		tituloNombreEstrato.setText("Nombre Estrato: ");
		tituloNombreEstrato.setFocusTraversable(false);
		tituloNombreEstrato.getStyleClass().add("textoTam12");
		tituloNombreEstrato.getStyleClass().add("textoColorGris");
		panelTabla1.getChildren().add(tituloNombreEstrato);
		
		Label nombreEstratos = new Label();
		nombreEstratos.setId("nombreEstrato");
		// The name is shown only when strata exist. The selected index must be below the list
		// size.
		if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato() != null && this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size() > 0) {
			nombreEstratos.setText(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(this.estratoSeleccionadoPlatano).getNombreEstrato());
		}
		nombreEstratos.setFocusTraversable(false);
		nombreEstratos.getStyleClass().add("textoTam12");
		nombreEstratos.getStyleClass().add("textoColorGris");
		nombreEstratos.getStyleClass().add("textoNegrita");
		panelTabla1.getChildren().add(nombreEstratos);
		
		// Anchors on one row: caption at x=10, combo at 150, name caption at 400, name at 520.
		AnchorPane.setLeftAnchor(seleccionEstrato, 10D);
		AnchorPane.setTopAnchor(seleccionEstrato, 10D);
		AnchorPane.setLeftAnchor(comboEstratos, 150D);
		AnchorPane.setTopAnchor(comboEstratos, 0D);
		AnchorPane.setLeftAnchor(tituloNombreEstrato, 400D);
		AnchorPane.setTopAnchor(tituloNombreEstrato, 10D);
		AnchorPane.setLeftAnchor(nombreEstratos, 520D);
		AnchorPane.setTopAnchor(nombreEstratos, 10D);
		
		// The header is the first child of the plantain VBox.
		this.vBoxMuestreoPlatano.getChildren().add(panelTabla1);
		

		
		// Row holding three panels side by side with 10 px between them.
		HBox hBoxTablaResumenes = new HBox();
		hBoxTablaResumenes.setId("hBoxMuestreoPlatano");
		hBoxTablaResumenes.setPrefSize(1290, 250);
		hBoxTablaResumenes.setSpacing(10D);
		hBoxTablaResumenes.setPadding(new Insets(0,0,0,10));
		
		// Panel for the defoliation table, 500 x 220.
		AnchorPane panelTabla2 = new AnchorPane();
		panelTabla2.setId("panelTabla2");
		panelTabla2.setPrefSize(500, 220);
		panelTabla2.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		Label nombrePanelTabla2 = new Label();
		nombrePanelTabla2.setText("Muestreo Daño Cantidad y Calidad por Defoliación");
		nombrePanelTabla2.setFocusTraversable(false);
		nombrePanelTabla2.getStyleClass().add("textoTam12");
		nombrePanelTabla2.getStyleClass().add("textoColorGris");
		nombrePanelTabla2.getStyleClass().add("textoNegrita");
		panelTabla2.getChildren().add(nombrePanelTabla2);
		
		AnchorPane.setLeftAnchor(nombrePanelTabla2, 10D);
		AnchorPane.setTopAnchor(nombrePanelTabla2, 10D);
		
		// The table rows read from the stratum selected by estratoSeleccionadoPlatano.
		this.construirTablaDefoliacion(panelTabla2);
		
		hBoxTablaResumenes.getChildren().add(panelTabla2);
		
		// Hands-quality panel. Its labels with ids ManosCalidad0…, ManosDaniadas, Racimos and the
		// …Xi totals are filled later by anadirEtiquetaMuestreo.
		AnchorPane panelResumen1 = new AnchorPane();
		panelResumen1.setId("panelResumen1");
		panelResumen1.setPrefSize(350, 220);
		panelResumen1.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		Label nombrePanelResumen1 = new Label();
		nombrePanelResumen1.setText("Muestreo Daños Calidad Manos");
		nombrePanelResumen1.setFocusTraversable(false);
		nombrePanelResumen1.getStyleClass().add("textoTam12");
		nombrePanelResumen1.getStyleClass().add("textoColorGris");
		nombrePanelResumen1.getStyleClass().add("textoNegrita");
		panelResumen1.getChildren().add(nombrePanelResumen1);
		
		AnchorPane.setLeftAnchor(nombrePanelResumen1, 10D);
		AnchorPane.setTopAnchor(nombrePanelResumen1, 10D);
		
		// Builds the static grid of captions and "0" placeholders with ids.
		this.construirEtiquetasEstaticasResumen1(panelResumen1);
		
		hBoxTablaResumenes.getChildren().add(panelResumen1);
		
		// Production-summary panel. It holds labels such as ProduccionPotencial and PesoPina,
		// written later by id.
		AnchorPane panelResumen2 = new AnchorPane();
		panelResumen2.setId("panelResumen2");
		panelResumen2.setPrefSize(380, 220);
		panelResumen2.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		Label nombrePanelResumen2 = new Label();
		nombrePanelResumen2.setText("Res. Muestreo sobre Prod. Pot");
		nombrePanelResumen2.setFocusTraversable(false);
		nombrePanelResumen2.getStyleClass().add("textoTam12");
		nombrePanelResumen2.getStyleClass().add("textoColorGris");
		nombrePanelResumen2.getStyleClass().add("textoNegrita");
		panelResumen2.getChildren().add(nombrePanelResumen2);
		
		AnchorPane.setLeftAnchor(nombrePanelResumen2, 10D);
		AnchorPane.setTopAnchor(nombrePanelResumen2, 10D);
		
		// Builds the caption/value rows with their ids.
		this.construirEtiquetasEstaticasResumen2(panelResumen2);
		
		hBoxTablaResumenes.getChildren().add(panelResumen2);
		
		// Bottom panel with counts read straight from the selected stratum; it has no title label.
		AnchorPane panelResumen3 = new AnchorPane();
		panelResumen3.setId("panelResumen3");
		AnchorPane.setLeftAnchor(panelTabla2, 10D);
		AnchorPane.setTopAnchor(panelTabla2, 10D);
		// Preferred and maximum sizes are both 500 x 220, so the VBox cannot stretch it.
		panelResumen3.setPrefSize(500, 220);
		panelResumen3.setMaxSize(500, 220);
		panelResumen3.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		// This builder also fills the values, so it reads the current estratoSeleccionadoPlatano
		// directly.
		this.construirEtiquetasEstaticasResumen3(panelResumen3);
		
		// Final order in the VBox: header, the row of three panels, then the bottom panel.
		this.vBoxMuestreoPlatano.getChildren().add(hBoxTablaResumenes);
		this.vBoxMuestreoPlatano.getChildren().add(panelResumen3);
	}
	
	/**
	 * Restores the placement cursor of pintarValoresPlatano to x=10, y=50. The combo listener and
	 * the sheet listener call it before each rebuild.
	 */
	private void inicializarPosicionamientoDatosEstrato() {
		this.margenIzquierda = 10D;
		this.margenTop = 50D;
	}
	
	/**
	 * Builds a table with one caption column and eight columns AP3, AP2, AP1, B, C, D, E, F, and
	 * three rows (Nº Pi, Xi=, P.Madre Tumbadas) for the selected stratum. Cells with no matching
	 * detail show 0.
	 */
	@SuppressWarnings("unchecked")
	private void construirTablaDefoliacion(AnchorPane panelPadre) {
		TableView<TablaDefoliacionPlatano> tablaDefoliacion = new TableView<>();
		ObservableList<TablaDefoliacionPlatano> data = FXCollections.observableArrayList();
		
		// Columnas de la tabla
		String[] nombreColumnas = new String[] {"AP3", "AP2", "AP1", "B", "C", "D", "E", "F"};
		// The column names also act as the index map for the stratum details below.
		List<String> listadoColumnas = new ArrayList<>(Arrays.asList(nombreColumnas));
		
		// Zero-filled defaults, one per column, for the Nº Pi row.
		Integer[] listadoDatosDefNumPI = new Integer[] {0,0,0,0,0,0,0,0};
		List<Integer> listadoDatosDefNumPIEstrato = new ArrayList<>(Arrays.asList(listadoDatosDefNumPI));
		
		// Same defaults for the Xi= row.
		Integer[] listadoDatosDefXiTotal = new Integer[] {0,0,0,0,0,0,0,0};
		List<Integer> listadoDatosDefXiTotalEstrato = new ArrayList<>(Arrays.asList(listadoDatosDefXiTotal));
		
		// Same defaults for the Tumbadas row.
		Integer[] listadoDatosDefTum = new Integer[] {0,0,0,0,0,0,0,0};
		List<Integer> listadoDatosDefTumEstrato = new ArrayList<>(Arrays.asList(listadoDatosDefTum));
		
	    // Caption column showing each row's label.
	    TableColumn<TablaDefoliacionPlatano, String> col = new TableColumn<>("");
	    col.setMinWidth(140);
	    col.setPrefWidth(140);
	    col.setSortable(false);
	    col.setEditable(false);
	    // Each row object carries its own caption.
	    col.setCellValueFactory(celda -> new SimpleStringProperty(celda.getValue().getEtiqueta()));
	    tablaDefoliacion.getColumns().add(col);
	    
	    // One fixed-width, non-editable column for each name.
	    for(String nombreColumna : listadoColumnas) {
	    	TableColumn<TablaDefoliacionPlatano, String> columnaIteracion = new TableColumn<>(nombreColumna);
		    columnaIteracion.setMinWidth(50);
		    columnaIteracion.setPrefWidth(50);
		    columnaIteracion.setSortable(false);
		    columnaIteracion.setEditable(false);
		    
		    // Each column reads the getter with the same letter name from the row object.
		    switch(nombreColumna) {
		    case "AP3":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getAp3())));
		    	break;
		    case "AP2":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getAp2())));
		    	break;
		    case "AP1":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getAp1())));
		    	break;
		    case "B":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getB())));
		    	break;
		    case "C":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getC())));
		    	break;
		    case "D":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getD())));
		    	break;
		    case "E":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getE())));
		    	break;
		    case "F":
		    	columnaIteracion.setCellValueFactory(celda -> new SimpleStringProperty(String.valueOf(celda.getValue().getF())));
		    	break;
		    default:
		    	break;
		    }

		    // Columns are appended in array order, after the caption column.
		    tablaDefoliacion.getColumns().add(columnaIteracion);
	    }
		
	    // Without strata the table keeps its columns but gets no rows.
	    if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato() != null && this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size() > 0) {
	    	// The selected index must be within the stratum list.
	    	Estrato2424 estrato = this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(this.estratoSeleccionadoPlatano);
	    	
		    // Fila Pi
		    for(DetalleDef detalle : estrato.getDefCantidad().getPlantas()) {
		    	// Detail ids carry a "MT_" prefix that is stripped before matching: "MT_AP2"
		    	// becomes "AP2", which is index 1. An id matching no column gives -1 and is
		    	// skipped.
		    	int indice = listadoColumnas.indexOf(detalle.getId().replaceAll("MT_", ""));
		    	// Skips ids that match none of the eight columns.
		    	if(indice >= 0) {
		    		// A later detail with the same id overwrites the earlier value.
		    		listadoDatosDefNumPIEstrato.set(indice, detalle.getValor());
		    	}
		    }
		    
		    // Row built from the eight slots in column order.
		    data.add(new TablaDefoliacionPlatano("Nº Pi", listadoDatosDefNumPIEstrato.get(0), listadoDatosDefNumPIEstrato.get(1), listadoDatosDefNumPIEstrato.get(2), 
		    		listadoDatosDefNumPIEstrato.get(3), listadoDatosDefNumPIEstrato.get(4), listadoDatosDefNumPIEstrato.get(5), listadoDatosDefNumPIEstrato.get(6), listadoDatosDefNumPIEstrato.get(7)));
		    
		    // Fila Xi=
		    for(DetalleDef detalle : estrato.getCoeficientesXiTotal().getDetalle()) {
		    	// Same matching for the Xi totals, with the "XI_" prefix.
		    	int indice = listadoColumnas.indexOf(detalle.getId().replaceAll("XI_", ""));
		    	// Skips unmatched ids.
		    	if(indice >= 0) {
		    		// Overwrites the default 0 of that column.
		    		listadoDatosDefXiTotalEstrato.set(indice, detalle.getValor());
		    	}
		    }
		    
		    // Xi= row, again in column order.
		    data.add(new TablaDefoliacionPlatano("Xi=", listadoDatosDefXiTotalEstrato.get(0), listadoDatosDefXiTotalEstrato.get(1), listadoDatosDefXiTotalEstrato.get(2), 
		    		listadoDatosDefXiTotalEstrato.get(3), listadoDatosDefXiTotalEstrato.get(4), listadoDatosDefXiTotalEstrato.get(5), listadoDatosDefXiTotalEstrato.get(6), listadoDatosDefXiTotalEstrato.get(7)));
		    
		    // Fila P.Madre Tumbadas
		    for(DetalleDef detalle : estrato.getDefTumbadas().getPlantas()) {
		    	// Same matching for the tumbadas plants, with the "TUM_" prefix.
		    	int indice = listadoColumnas.indexOf(detalle.getId().replaceAll("TUM_", ""));
		    	// Skips unmatched ids.
		    	if(indice >= 0) {
		    		// Overwrites the default 0 of that column.
		    		listadoDatosDefTumEstrato.set(indice, detalle.getValor());
		    	}
		    }
		    
		    // Third row of the table.
		    data.add(new TablaDefoliacionPlatano("P.Madre Tumbadas", listadoDatosDefTumEstrato.get(0), listadoDatosDefTumEstrato.get(1), listadoDatosDefTumEstrato.get(2), 
		    		listadoDatosDefTumEstrato.get(3), listadoDatosDefTumEstrato.get(4), listadoDatosDefTumEstrato.get(5), listadoDatosDefTumEstrato.get(6), listadoDatosDefTumEstrato.get(7)));
		    
		    // Items are set only in the branch that built the rows.
		    tablaDefoliacion.setItems(data);
	    }
	    
	    // Placed 30 px below the panel title.
	    tablaDefoliacion.setPrefSize(490, 200);
	    tablaDefoliacion.setLayoutY(30D);
	    tablaDefoliacion.setLayoutX(5D);
	    panelPadre.getChildren().add(tablaDefoliacion);
	}
	
	/**
	 * Lays out a grid in which the rows share y positions 30, 60, ... 210. Captions stand at x=25,
	 * values at x=145 and the Xi column at x=290. The "SIN DAÑO" row at y=60 therefore holds the
	 * ManosCalidad0 and ManosCalidad0Xi labels that anadirEtiquetaMuestreo fills.
	 */
	private void construirEtiquetasEstaticasResumen1(AnchorPane panelPadre) {
		String[] listadoColumnas = new String[] {"%", "SIN DAÑO", "LEVE", "MEDIO", "GRAVE", "TOTAL", "Racimos"};
		String[] listadoFilas = new String[] {"Man. Dañadas", "ManosCalidad0", "ManosCalidad25", "ManosCalidad65", "ManosCalidad100", "ManosDaniadas", "Racimos"};
		String[] listadoFilasXiTotal = new String[] {"Xi=", "ManosCalidad0", "ManosCalidad25", "ManosCalidad65", "ManosCalidad100", "ManosTotal"};
		
		// Creación headers tabla
		double margenIzquierdo = 25;
		// Rows are spaced 30 px, starting at y=30.
		double margenSuperior = 30;
		double offSetMargenSuperior = 30;
		
		// The first array is placed as a vertical list of captions, one row each.
		for(int fila = 0; fila < listadoColumnas.length; fila ++) {
			Label labelColumnas = new Label(listadoColumnas[fila]);
			labelColumnas.setFocusTraversable(false);
			labelColumnas.getStyleClass().add("textoTam12");
			labelColumnas.getStyleClass().add("textoColorGris");
			// The "%" caption sits at x=50 instead of 25.
			if(labelColumnas.getText().equals("%")) {
				AnchorPane.setLeftAnchor(labelColumnas, 50D);
				AnchorPane.setTopAnchor(labelColumnas, margenSuperior);
				
			}else {
				AnchorPane.setLeftAnchor(labelColumnas, margenIzquierdo);
				AnchorPane.setTopAnchor(labelColumnas, margenSuperior);
			}
			// Every caption is added whatever its x position.
			panelPadre.getChildren().add(labelColumnas);
			
			// Next caption 30 px lower.
			margenSuperior += offSetMargenSuperior;
		}
		
		// Value column at x=145, with the same y sequence as the captions.
		double margenIzquierdoValores = 145;
		double margenSuperiorValores = 30;
		double offSetmargenSuperiorValores = 30;
		
		// Walks the second array, whose entries become the value labels' ids.
		for(int columna = 0; columna < listadoFilas.length; columna ++) {
			Label labelFilas = new Label();
			labelFilas.setFocusTraversable(false);
			labelFilas.getStyleClass().add("textoTam12");
			labelFilas.getStyleClass().add("textoColorGris");
			// "Man. Dañadas" is the column heading at (125, 30). The other entries become "0"
			// placeholders whose id is the entry itself.
			if(listadoFilas[columna].equals("Man. Dañadas")) {
				labelFilas.setText(listadoFilas[columna]);
				AnchorPane.setLeftAnchor(labelFilas, 125D);
				AnchorPane.setTopAnchor(labelFilas, 30D);
			}else {
				labelFilas.setText("0");
				// The id is what the lookup in anadirEtiquetaMuestreo searches for, such as
				// "#ManosCalidad25".
				labelFilas.setId(listadoFilas[columna]);
				labelFilas.setAlignment(Pos.CENTER);
				labelFilas.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(labelFilas, margenIzquierdoValores);
				AnchorPane.setTopAnchor(labelFilas, margenSuperiorValores);
			}
			
			panelPadre.getChildren().add(labelFilas);
			// Moves down a row even after the heading, so value k lines up with caption k.
			margenSuperiorValores += offSetmargenSuperiorValores;
		}
		
		// Fila vertical totales
		double margenIzquierdoFilaTotales = 290;
		// Xi column starts at y=30 with rows 30 px apart.
		double margenSuperiorFilaTotales = 30;
		double offsetmargenSuperiorFilaTotales = 30;
		
		// Xi column: a heading, then one total per quality grade and an overall total.
		for(int fila = 0; fila < listadoFilasXiTotal.length; fila ++) {
			Label labelFilas = new Label();
			labelFilas.setFocusTraversable(false);
			labelFilas.getStyleClass().add("textoTam12");
			labelFilas.getStyleClass().add("textoColorGris");
			// "Xi=" is the heading at (285, 30).
			if(listadoFilasXiTotal[fila].equals("Xi=")) {
				labelFilas.setText(listadoFilasXiTotal[fila]);
				AnchorPane.setLeftAnchor(labelFilas, 285D);
				AnchorPane.setTopAnchor(labelFilas, margenSuperiorFilaTotales);
			}else {
				// Ids get an "Xi" suffix, so ManosCalidad25 gets a twin ManosCalidad25Xi in the
				// same row. ManosTotalXi, at y=180, receives the sum of the four grade totals.
				labelFilas.setId(listadoFilasXiTotal[fila]+"Xi");
				labelFilas.setText("0");
				labelFilas.setAlignment(Pos.CENTER);
				labelFilas.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(labelFilas, margenIzquierdoFilaTotales);
				AnchorPane.setTopAnchor(labelFilas, margenSuperiorFilaTotales);
			}
			
			panelPadre.getChildren().add(labelFilas);
			// Next row 30 px lower.
			margenSuperiorFilaTotales += offsetmargenSuperiorFilaTotales;
		}
	}

	/**
	 * The arrays alternate caption and value key. A caption is placed at x=20 on the current row,
	 * and its key becomes a "0" label on the same row, after which the row moves 30 px down.
	 * "Pérdida Calidad" sits at (20,30) and "datoPerdidasCalidad" becomes id PerdidasCalidad at
	 * (320,30).
	 */
	private void construirEtiquetasEstaticasResumen2(AnchorPane content){
		String[] etiquetas = {"Pérdida Calidad","datoPerdidasCalidad","Pérdida Cantidad Defoliación","datoPerdidasCantidadDefoliacion","Producción Potencial"
				,"datoProduccionPotencial","% Cantidad","valorDanioDefoliacionCantidad","% Calidad","valorDanioCalidad","% Caída","valorPorcentajePlantasCaidas"
				,"% Hija","valorDanioHijas"};
		String[] etiquetas2 = {"Pl. 1er. Stro.","valorPlantas1Siniestro","Pl. Actual","valorUnidades","Peso Piña","valorPesoPina"};
		// Rows start at y=30.
		int contadorTop = 30;
		int contadorLeft = 20;
		// Only value keys advance the row, so each caption shares its y with the value after it.
		for (int i = 0; i < etiquetas.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			// "dato" and "valor" mark value keys; any other entry is a caption.
			if (etiquetas[i].contains("dato") || etiquetas[i].contains("valor")){
				etiqueta.setText("0");
				// Both prefixes are stripped, so "valorDanioCalidad" becomes id DanioCalidad.
				etiqueta.setId(etiquetas[i].replace("dato", "").replace("valor", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				
				// "dato" values go to x=320, "valor" values to x=150.
				int setEscala = (etiquetas[i].contains("dato")) ? 320 : 150;
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(setEscala));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));
				contadorTop+=30;
			}else{
				etiqueta.setText(etiquetas[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));	
			}
			// Caption or value, each label joins the same panel.
			content.getChildren().add(etiqueta);
		}
		
		double px = 100;
		
		// The second group is anchored on the DanioDefoliacionCantidad label built above, which
		// sits at (150, 120). Its captions therefore start at x=250, y=120, with values at x=320
		// and rows 30 apart.
		double contadorLeft2 = AnchorPane.getLeftAnchor(((Label)content.lookup("#DanioDefoliacionCantidad")))+px;
		// Its top, 120, becomes the first row of the second group.
		double contadorTop2 = AnchorPane.getTopAnchor(((Label)content.lookup("#DanioDefoliacionCantidad")));
		// Same caption/value alternation, with only "valor" keys.
		for (int i = 0; i < etiquetas2.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			// Value keys go to x=320 and advance the row.
			if (etiquetas2[i].contains("valor")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas2[i].replace("valor", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(320));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
				contadorTop2+=30;
			}else{
				// Captions stand at x=250 on the current row.
				etiqueta.setText(etiquetas2[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft2));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
			}
			
			content.getChildren().add(etiqueta);
		}
	}
	
	/**
	 * Caption/value rows spaced 20 px from y=5, laid out in three groups. The first group's values
	 * sit at x=150; the second group starts 100 px to the right of FueraMuestreo with values a
	 * further 100 right (Totales1 at 350); the third group stacks Totales2 and Tumbadas2 at x=450.
	 * The selected stratum's counts are then written into these labels.
	 */
	private void construirEtiquetasEstaticasResumen3(AnchorPane content){
		String[] etiquetas = {"Fuera de Muestreo","datoFueraMuestreo","Plantas Hijas","datoPlantasHijas","Platas Recolectadas","datoPlantasRecolectadas"};
		String[] etiquetas2 = {"Totales","datoTotales1","Tumbadas","datoTumbadas1","Caidas N.G.","datoPlantasNoGarantizadas"};
		String[] etiquetas3 = {"datoTotales2","datoTumbadas2"};
		// This panel uses a 20 px row step from y=5.
		int contadorTop = 5;
		int contadorLeft = 20;
		// First group: captions at x=20, values at x=150.
		for (int i = 0; i < etiquetas.length; i++) {
			Label etiqueta = new Label();						
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			// "dato" marks a value key; the id drops the prefix.
			if (etiquetas[i].contains("dato")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas[i].replace("dato", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(150));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));
				contadorTop+=20;
			}else{
				etiqueta.setText(etiquetas[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop));
			}
			// Caption or value, each label joins the panel.
			content.getChildren().add(etiqueta);
		}
		
		double px = 100;
		
		// The second group is anchored on FueraMuestreo at (150, 5): captions at x=250, values at
		// x=350.
		double contadorLeft2 = AnchorPane.getLeftAnchor(((Label)content.lookup("#FueraMuestreo")))+px;
		// Its top, 5, is the first row of the second group.
		double contadorTop2 = AnchorPane.getTopAnchor(((Label)content.lookup("#FueraMuestreo")));
		// Second group uses the same caption/value rule.
		for (int i = 0; i < etiquetas2.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			// Value keys go 100 px to the right of the captions and advance the row.
			if (etiquetas2[i].contains("dato")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas2[i].replace("dato", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft2+100));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
				contadorTop2+=20;
			}else{
				etiqueta.setText(etiquetas2[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft2));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop2));
			}
			
			// Each label joins the same panel.
			content.getChildren().add(etiqueta);
		}
		
		// The third group is anchored on Totales1 at (350, 5), so its values sit at x=450 beside
		// the first column of totals.
		double contadorLeft3 = AnchorPane.getLeftAnchor(((Label)content.lookup("#Totales1")))+px;
		// Starts on the same row as Totales1.
		double contadorTop3 = AnchorPane.getTopAnchor(((Label)content.lookup("#Totales1")));
		// The third array holds only value keys, so every entry advances the row.
		for (int i = 0; i < etiquetas3.length; i++) {
			Label etiqueta = new Label();
			etiqueta.setFocusTraversable(false);
			etiqueta.getStyleClass().add("textoTam12");
			etiqueta.getStyleClass().add("textoColorGris");
			
			if (etiquetas3[i].contains("dato")){
				etiqueta.setText("0");
				etiqueta.setId(etiquetas3[i].replace("dato", ""));
				etiqueta.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft3));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop3));
				contadorTop3+=20;
			}else{
				etiqueta.setText(etiquetas3[i]);
				AnchorPane.setLeftAnchor(etiqueta, Double.valueOf(contadorLeft3));
				AnchorPane.setTopAnchor(etiqueta, Double.valueOf(contadorTop3));
			}
			
			content.getChildren().add(etiqueta);
		}
		
		// Values are taken from the selected stratum only. Every label keeps "0" when the stratum
		// list is empty.
		if ((tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato() != null) && (tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size() > 0)) {
			
			
			// The index must be within the stratum list.
			Estrato2424 estrato = tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(estratoSeleccionadoPlatano);
			
			
			// Out-of-sample fallen plants are shown through the value() text of their stored
			// value, when present.
			Label fueraMuestreo = ((Label)content.lookup("#FueraMuestreo"));
			if ((estrato.getFueraMuestrasMadreCaida() != null) && (estrato.getFueraMuestrasMadreCaida().value() != null)) {
				fueraMuestreo.setText(estrato.getFueraMuestrasMadreCaida().value());
			}
			// Daughter plants are written only when present.
			if (estrato.getPlantasHijas() != null){
				Label plantasHijas = ((Label)content.lookup("#PlantasHijas"));
				plantasHijas.setText(FormatUtils.objectToString(estrato.getPlantasHijas()));
			}
			
			// Harvested plants are written without the null check the neighbouring fields have.
			Label plantasRecol = ((Label)content.lookup("#PlantasRecolectadas"));
			
			plantasRecol.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasRecolectadas()));


			// A null or zero count leaves the "0" placeholder, so both cases look the same.
			if ((estrato.getPlantasMadreMuestreadas() != null) && (estrato.getPlantasMadreMuestreadas().intValue() != 0)){
				Label t1 = ((Label)content.lookup("#Totales1"));
				t1.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasMadreMuestreadas()));				
			}
			
			// Tumbadas count, same rule.
			if ((estrato.getPlantasMadreMuestreadasTumbadas() != null) && (estrato.getPlantasMadreMuestreadasTumbadas().intValue() != 0)) {
				Label v1 = ((Label)content.lookup("#Tumbadas1"));				
				v1.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasMadreMuestreadasTumbadas()));
			}

			// Non-guaranteed plants, same rule.
			if ((estrato.getPlantasNoGarantizadas() != null) && (estrato.getPlantasNoGarantizadas().intValue() != 0)) {
				Label w1 = ((Label)content.lookup("#PlantasNoGarantizadas"));				
				w1.setText(FormatUtils.integerToStringFormatted(estrato.getPlantasNoGarantizadas()));
			}

			// Xi coefficient for mother plants, shown in the third group.
			if ((estrato.getCoeficienteXiPlantasMadre() != null) && (estrato.getCoeficienteXiPlantasMadre().intValue() != 0)) {
				Label t2 = ((Label)content.lookup("#Totales2"));				
				t2.setText(FormatUtils.integerToStringFormatted(estrato.getCoeficienteXiPlantasMadre()));
			}

			// Xi coefficient for fallen mother plants.
			if ((estrato.getCoeficienteXiPlantasMadreTumbadas() != null) && (estrato.getCoeficienteXiPlantasMadreTumbadas().intValue() != 0)) {
				Label v2 = ((Label)content.lookup("#Tumbadas2"));				
				v2.setText(FormatUtils.integerToStringFormatted(estrato.getCoeficienteXiPlantasMadreTumbadas()));
			} 
		}
	}
	
	// Deja a null los muestreos que no tienen ningún campo informado
	private void nullCheckMuestreos() {
		// Checks six sample kinds (generic 31, 32, 33, 34, installations 35 and cereal 2037) by
		// counting their declared fields with a non-null value. A primitive field is read back
		// boxed and so always counts as set. Other sample kinds are left as they are.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "nullCheckMuestreos");
		// One try wraps every check, so an access failure abandons all the checks after it.
		try {
			// Starts at 0 for the first check; every later check resets it.
			Integer numCampos = 0;
			// Each block runs only when that sample object exists.
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata31()!=null) {
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata31().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					// The sample class's fields are not public, so access must be opened before
					// get.
					campoMuestreo.setAccessible(true);
					// One non-null field is enough to keep the sample.
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata31())!=null) {
						numCampos += 1;
					}
				}
				// With all fields null the sample is removed, and cargarMuestreos then shows
				// neither its title nor its values.
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaInmediata31(null);
				}
			}
			// The counter is reset so the previous sample's count does not carry over.
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaInmediata32(null);
				}
			}
			// Same test for generic sample 33.
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata33()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata33().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata33())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaInmediata33(null);
				}
			}
			// Same test for generic definitive sample 34.
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoGenericaDefinitiva34(null);
				}
			}
			// Same test for the installations sample.
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoinstalaciones35()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoinstalaciones35().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoinstalaciones35())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoinstalaciones35(null);
				}
			}
			// Same test for the cereal sample.
			if( tasacionAnterior!=null && tasacionAnterior.getMuestreo()!=null && tasacionAnterior.getMuestreo().getMuestreoCerealDefinitiva2037()!=null) {
				numCampos = 0;
				Field[] camposMuestreo = tasacionAnterior.getMuestreo().getMuestreoCerealDefinitiva2037().getClass().getDeclaredFields();
				for (Field campoMuestreo: camposMuestreo) {
					campoMuestreo.setAccessible(true);
					if(campoMuestreo.get(tasacionAnterior.getMuestreo().getMuestreoCerealDefinitiva2037())!=null) {
						numCampos += 1;
					}
				}
				if(numCampos==0) {
					tasacionAnterior.getMuestreo().setMuestreoCerealDefinitiva2037(null);
				}
			}
		} catch (IllegalArgumentException | IllegalAccessException e) {
			// The stack trace is printed and the later checks are skipped.
			e.printStackTrace();
		}
	}
    
    /**
     * Reads one value of the sample held in a muestreo field and shows it with its caption. The
     * field's declared type selects the source object (the sample, its resumen or a nested part),
     * and the path selects the property through ClaseObjetoUtils.getterMethodInvocation. For types
     * other than plantain the caption/value pair is appended to the given VBox by
     * pintarValoresMuestreo. The type tests are separate ifs, so every branch whose test passes
     * runs.
     */
    private void anadirEtiquetaMuestreo(String ruta, Field field, VBox vBoxCuestionarios) {
        
        Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiquetaMuestreo");
        
        // Blank paths and missing arguments produce nothing.
        if(StringUtils.isNotBlank(ruta) && field != null && vBoxCuestionarios != null) {
            
            try {

                // Traducimos la ruta a su respectiva etiqueta
                String etiqueta = Utils.stringNullCheck(Utils.etiquetaMuestreo(field.getName(), ruta));
               
                AnchorPane pane = null;

                // Needed before field.get on the container's non-public field.
                field.setAccessible(true);

                // Generic sample 31: the path is read directly on the sample.
                if(field.getType().isAssignableFrom(MuestreoGenericaInmediata3132.class)) {
                                
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((MuestreoGenericaInmediata3132) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);
                                        
                }
                // Generic sample 32.
                if(field.getType().isAssignableFrom(MuestreoGenericaInmediata3232.class)) {
                                
                    MuestreoGenericaInmediata3232 muestreo32 = (MuestreoGenericaInmediata3232) field.get(tasacionAnterior.getMuestreo());
                                
                    // For this one path the cubierto value is taken from the first entry of the
                    // sample's muestra list instead of through the generic getter, so that list
                    // must have at least one entry.
                    if(ruta.equals("muestras.muestra.cubierto")){

                        pintarValoresMuestreo(Utils.stringNullCheck(
                            tasacionAnterior.getMuestreo().getMuestreoGenericaInmediata32().getMuestras().getMuestra().get(0).getCubierto()), etiqueta, vBoxCuestionarios);

                    } else  {

                        // Every other path is read on the sample itself.
                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(muestreo32,ruta)), etiqueta, vBoxCuestionarios);
                    }
                                        
                }
                // Generic sample 33, read directly.
                if(field.getType().isAssignableFrom(MuestreoGenericaInmediata3332.class)) {
                                
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((MuestreoGenericaInmediata3332) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);
                                        
                }
                // Generic definitive sample 34, read directly.
                if(field.getType().isAssignableFrom(MuestreoGenericaDefinitiva3433.class)) {
                    
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((MuestreoGenericaDefinitiva3433) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);
                    
                } if(field.getType().isAssignableFrom(Muestreoinstalaciones3534.class)) {
                    
                    // Installations sample, read directly.
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation((Muestreoinstalaciones3534) field.get(tasacionAnterior.getMuestreo()),ruta)), etiqueta, vBoxCuestionarios);

                }
                // Cereal sample: every path is read on its resumen.
                if(field.getType().isAssignableFrom(MuestreoCerealDefinitiva2037.class)) {
                                
                    MuestreoCerealDefinitiva2037 muestreo20 = (MuestreoCerealDefinitiva2037) field.get(tasacionAnterior.getMuestreo());   
                    // All three branches below read from this resumen.
                    ResumenMuestreo2037 resumen20 = muestreo20.getResumenMuestreo();
                    
                    // "pre" and "prf" are read through getPRE and getPRF; any other path goes
                    // through the generic getter.
                    if(ruta.equals("pre")){
                        
                        pintarValoresMuestreo(FormatUtils.objectToString(resumen20.getPRE()), etiqueta, vBoxCuestionarios);
                        
                    } else if(ruta.equals("prf")){
                        
                        pintarValoresMuestreo(FormatUtils.objectToString(resumen20.getPRF()), etiqueta, vBoxCuestionarios);
                    } else {
                    
                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(resumen20,ruta)), etiqueta, vBoxCuestionarios);    
                    }  
                 }
                 // For this and the other fruit immediate types, paths are read on the sample's
                 // resumen.
                 if(field.getType().isAssignableFrom(MuestreoFrutaInmediataPedrisco.class)) {
                                
                    MuestreoFrutaInmediataPedrisco inmediata = (MuestreoFrutaInmediataPedrisco) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaInmediataHeladaHueso.class)) {
                                
                    MuestreoFrutaInmediataHeladaHueso inmediata = (MuestreoFrutaInmediataHeladaHueso) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                 }
                 if(field.getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaHueso.class)) {
                                
                    MuestreoFrutaInmediataEstimacionDirectaHueso inmediata = (MuestreoFrutaInmediataEstimacionDirectaHueso) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                }
                if(field.getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaPepita.class)) {
                                
                    MuestreoFrutaInmediataEstimacionDirectaPepita inmediata = (MuestreoFrutaInmediataEstimacionDirectaPepita) field.get(tasacionAnterior.getMuestreo());

                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(inmediata.getResumenMuestreo(),ruta)), etiqueta, vBoxCuestionarios);
                                        
                 }
                 // Paths of the form "part-property" select a nested part of the resumen and read
                 // the text after the first hyphen. "datosVisitasAnteriores-x" reads x from
                 // getDatosVisitasAnteriores(). Paths without a known prefix are read on the
                 // resumen itself.
                 if(field.getType().isAssignableFrom(MuestreoFrutaDefinitivaUnaAfeccion.class)) {
                                
                    MuestreoFrutaDefinitivaUnaAfeccion definitiva = (MuestreoFrutaDefinitivaUnaAfeccion) field.get(tasacionAnterior.getMuestreo());
                                
                    // With a second hyphen only the text between the first and second hyphen is
                    // used as the property.
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                        }
                                        
                 }
                 // Double-affection fruit adds the datosIncrementos prefix to the same scheme.
                 if(field.getType().isAssignableFrom(MuestreoFrutaDefinitivaDobleAfeccion.class)) {
                                
                    MuestreoFrutaDefinitivaDobleAfeccion definitiva = (MuestreoFrutaDefinitivaDobleAfeccion) field.get(tasacionAnterior.getMuestreo());

                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosIncrementos-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosIncrementos(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                        }
                                        
                 }
                 // Dried fruit knows only the datosVisitasAnteriores prefix.
                 if(field.getType().isAssignableFrom(MuestreoFrutaDefinitivaFrutosSecos.class)) {
                                
                    MuestreoFrutaDefinitivaFrutosSecos definitiva = (MuestreoFrutaDefinitivaFrutosSecos) field.get(tasacionAnterior.getMuestreo());

                    if(ruta.contains("datosVisitasAnteriores-")){

                          pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                         pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                        }
                                        
                 }
                 // Bud/shoot vine sample: paths are read on the resumen.
                 if(field.getType().isAssignableFrom(MuestreoViniaInmediataYemasBrotes.class)) {
                    
                    MuestreoViniaInmediataYemasBrotes yemasbrotes = (MuestreoViniaInmediataYemasBrotes) field.get(tasacionAnterior.getMuestreo());
                    
                    pintarValoresMuestreo(FormatUtils.objectToString(
                        ClaseObjetoUtils.getterMethodInvocation(yemasbrotes.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    
                 }
                  // Cluster vine sample: any path containing "indiceFertilidad" shows the constant
                  // "1" instead of a stored value.
                  if(field.getType().isAssignableFrom(MuestreoViniaInmediataRacimos.class)) {
                    
                    MuestreoViniaInmediataRacimos racimos = (MuestreoViniaInmediataRacimos) field.get(tasacionAnterior.getMuestreo());

                    if(ruta.contains("indiceFertilidad")){
                        
                        pintarValoresMuestreo("1", etiqueta, vBoxCuestionarios);
                                                    
                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(racimos.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }

                 }
                 // Single definitive vine sample: paths containing "estrato4242" are read from
                 // getEstrato() using the part after the hyphen; all other paths are read on the
                 // resumen.
                 if(field.getType().isAssignableFrom(MuestreoViniaDefinitivaUnica.class)) {
                    
                    MuestreoViniaDefinitivaUnica unica = (MuestreoViniaDefinitivaUnica) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("estrato4242")){

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(unica.getEstrato(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);

                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(unica.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }
                 }
                 // Early-damage citrus sample uses the datosVisitasAnteriores prefix.
                 if (field.getType().isAssignableFrom(MuestreoCitricosInmediataSiniestrosTempranos.class)) {
                    
                    MuestreoCitricosInmediataSiniestrosTempranos siniestros = (MuestreoCitricosInmediataSiniestrosTempranos) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("datosVisitasAnteriores-")){

                         pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(siniestros.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(siniestros.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                // Fallen-fruit citrus sample uses the same prefix rule.
                if (field.getType().isAssignableFrom(MuestreoCitricosInmediataCuentaFrutosSuelo.class)) {
                    
                    MuestreoCitricosInmediataCuentaFrutosSuelo fruto = (MuestreoCitricosInmediataCuentaFrutosSuelo) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("datosVisitasAnteriores-")){

                         pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(fruto.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(fruto.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                // Single-affection citrus sample adds the rendimientoAsegurado prefix.
                if (field.getType().isAssignableFrom(MuestreoCitricosDefinitivaUnaAfeccion.class)) {
                    
                    MuestreoCitricosDefinitivaUnaAfeccion definitiva = (MuestreoCitricosDefinitivaUnaAfeccion) field.get(tasacionAnterior.getMuestreo());

                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                // Double-affection citrus sample supports all four prefixes.
                if (field.getType().isAssignableFrom(MuestreoCitricosDefinitivaDobleAfeccion.class)) {
                    
                    MuestreoCitricosDefinitivaDobleAfeccion definitiva = (MuestreoCitricosDefinitivaDobleAfeccion) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosIncrementos-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosIncrementos(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }                    
                }
                // Single definitive olive sample uses the same prefixes as citrus single
                // affection.
                if (field.getType().isAssignableFrom(MuestreoOlivarDefinitivaUnico.class)) {
                    
                    MuestreoOlivarDefinitivaUnico definitiva = (MuestreoOlivarDefinitivaUnico) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }
                }
                // Older-format olive sample, same prefix scheme.
                if (field.getType().isAssignableFrom(MuestreoOlivarDefinitivaTabletAnterior.class)) {
                    
                    MuestreoOlivarDefinitivaTabletAnterior definitiva = (MuestreoOlivarDefinitivaTabletAnterior) field.get(tasacionAnterior.getMuestreo());
                    
                    if(ruta.contains("tablaPorcentajesAfeccion-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getTablaPorcentajesAfeccion(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("datosVisitasAnteriores-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getDatosVisitasAnteriores(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else if(ruta.contains("rendimientoAsegurado-")){

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo().getRendimientoAsegurado(), ruta.split("-")[1])), etiqueta, vBoxCuestionarios);            

                    } else {

                        pintarValoresMuestreo(
                            FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(definitiva.getResumenMuestreo(), ruta)), etiqueta, vBoxCuestionarios);
                    }
                }
                // Plantain: a path without a hyphen is a resumen value laid out in the header
                // panel. A path with a hyphen is a stratum value written into a prebuilt label,
                // and nothing is appended to vBoxCuestionarios.
                if(field.getType().isAssignableFrom(MuestreoPlatanoInmediataUnico.class)) {
                        
                    MuestreoPlatanoInmediataUnico muestreoPlatano = (MuestreoPlatanoInmediataUnico) field.get(tasacionAnterior.getMuestreo());
                    
                    if(!ruta.contains("-")){
                    
                        // Places caption and value at the current cursor in the header panel,
                        // looked up by its id, and advances the cursor.
                        pintarValoresPlatano(etiqueta, FormatUtils.objectToString(
                            ClaseObjetoUtils.getterMethodInvocation(muestreoPlatano.getResumenMuestreo(), ruta)), (AnchorPane) vBoxCuestionarios.lookup("#panelTabla1")); // Resumen
                   
                    } else {
                        
                        // The property name after the hyphen, such as "manosCalidad25".
                        String rutaEstrato = ruta.split("-")[1];
                        
                        // The target label id is the property with its first letter upper-cased:
                        // "manosCalidad25" becomes "ManosCalidad25".
                        String idLabel = rutaEstrato.replaceFirst(rutaEstrato.substring(0, 1), rutaEstrato.substring(0, 1).toUpperCase());
                        
                        String valorEstrato;
                        
                        // With no strata the value shown is "0".
                        if(muestreoPlatano.getEstrato() != null && muestreoPlatano.getEstrato().size() > 0){
                        
                            valorEstrato = FormatUtils.objectToString(
                                ClaseObjetoUtils.getterMethodInvocation(muestreoPlatano.getEstrato().get(estratoSeleccionadoPlatano), ruta.split("-")[1])); // Estratos

                        } else {
                            
                            valorEstrato = "0";
                        }
                        
                        // The id must match a label created by the
                        // construirEtiquetasEstaticasResumen methods or the defoliation panel.
                        Label label = (Label) vBoxCuestionarios.lookup("#" + idLabel);
                        
                        label.setText(valorEstrato);
                        
                        // Hands-quality paths also fill the Xi column of the same row.
                        if(ruta.contains("daniosCalidadManos-")) {
                            
                            // Promedio xi

                            int calculoDanio = 1;

                            // The four grade rows each get count × the grade's weight from
                            // ConstantesPlatano.porcentajesDanio.
                            if(idLabel.equals("ManosCalidad0") || idLabel.equals("ManosCalidad25") || idLabel.equals("ManosCalidad65") || idLabel.equals("ManosCalidad100")) {
                                
                                switch(idLabel){
                                    
                                    case "ManosCalidad0":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("SIN_DANIO").intValue();
                                        break;
                                        
                                    case "ManosCalidad25":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("LEVE").intValue();
                                        break;
                                        
                                    case "ManosCalidad65":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("MEDIO").intValue();
                                        break;
                                        
                                    case "ManosCalidad100":
                                        
                                        calculoDanio = ConstantesPlatano.porcentajesDanio.get("GRAVE").intValue();
                                        break;
                                }
                                
                                // The weighted total is count times weight: a count of 4 with
                                // weight w writes 4×w.
                                Integer promedioXi = Integer.parseInt(valorEstrato) * calculoDanio;
                                
                                // The Xi twin of the row, such as ManosCalidad25Xi.
                                Label labelXi = (Label) vBoxCuestionarios.lookup("#" + idLabel + "Xi");
                                
                                // Written formatted, which is why the sum below strips dots before
                                // parsing.
                                labelXi.setText(FormatUtils.integerToStringFormatted(promedioXi));
                                
                            } else if(idLabel.equals("ManosDaniadas")){
                                
                                // The total reads the four grade totals from their labels, so
                                // their paths must be handled before the ManosDaniadas path.
                                // Otherwise the sum uses the placeholder "0".
                                Label totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad0Xi");

                                // Dots are removed before parsing, so a formatted "1.250" is read
                                // back as 1250.
                                Integer integerTotalXi = Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad25Xi");

                                integerTotalXi += Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad65Xi");

                                integerTotalXi += Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosCalidad100Xi");

                                integerTotalXi += Integer.parseInt(totalXi.getText().replace(".", ""));

                                totalXi = (Label) vBoxCuestionarios.lookup("#ManosTotalXi");

                                // The sum goes into the last cell of the Xi column.
                                totalXi.setText(FormatUtils.objectToString(integerTotalXi));
                            }
                        }
                    }                
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // A reflective failure skips this path only.
                e.printStackTrace();
            }
        }        
    }

    /**
     * Appends one caption/value pair for stratum number estrato of the sample in campo. Only keys
     * containing "estrato" are used, and the property read is the text after the first hyphen. The
     * loop over i with i == estrato reads only an index that exists, so an index at or beyond the
     * stratum count adds nothing; with 2 strata, pass 2 shows nothing.
     */
    private void anadirEtiquetaEstrato(final String clave, final Field campo, VBox recuadro, int estrato) {
        Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiquetaMuestreo");

        // Blank keys and missing arguments produce nothing.
        if (StringUtils.isNotBlank(clave) && campo != null && recuadro != null) {
            try {
                MuestreoCitricosDefinitivaDobleAfeccion muestreoCitricosDefinitivaDobleAfeccion = null;
                MuestreoCitricosDefinitivaUnaAfeccion muestreoCitricosDefinitivaUnaAfeccion = null;
                MuestreoCitricosInmediataCuentaFrutosSuelo muestreoCitricosInmediataCuentaFrutosSuelo = null;
                MuestreoCitricosInmediataSiniestrosTempranos muestreoCitricosInmediataSiniestrosTempranos = null;
                MuestreoFrutaDefinitivaFrutosSecos muestreoFrutaDefinitivaFrutosSecos = null;
                MuestreoFrutaDefinitivaDobleAfeccion muestreoFrutaDefinitivaDobleAfeccion = null;
                MuestreoFrutaDefinitivaUnaAfeccion muestreoFrutaDefinitivaUnaAfeccion = null;
                MuestreoFrutaInmediataEstimacionDirectaPepita muestreoFrutaInmediataEstimacionDirectaPepita = null;
                MuestreoFrutaInmediataEstimacionDirectaHueso muestreoFrutaInmediataEstimacionDirectaHueso = null;
                MuestreoFrutaInmediataHeladaHueso muestreoFrutaInmediataHeladaHueso = null;
                MuestreoFrutaInmediataPedrisco muestreoFrutaInmediataPedrisco = null;
                MuestreoOlivarDefinitivaUnico muestreoOlivarDefinitivaUnico = null;
                MuestreoOlivarDefinitivaTabletAnterior muestreoOlivarDefinitivaTabletAnterior = null;

                // Caption built from the sample name and key.
                String label = Utils.stringNullCheck(Utils.etiquetaMuestreo(campo.getName(), clave));
                String nombreCampo = null;
                // Needed before campo.get on the container's non-public field.
                campo.setAccessible(true);

                // Each sample type that has strata gets the same block, and each test is a
                // separate if.
                if ((campo).getType().isAssignableFrom(MuestreoCitricosDefinitivaDobleAfeccion.class)) {
                    muestreoCitricosDefinitivaDobleAfeccion = (MuestreoCitricosDefinitivaDobleAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    // Keys without "estrato" and samples with no strata add nothing.
                    if (clave.contains("estrato") && muestreoCitricosDefinitivaDobleAfeccion.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoCitricosDefinitivaDobleAfeccion.getEstrato().size(); i++) {
                            // Only the requested stratum is read.
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoCitricosDefinitivaDobleAfeccion.getEstrato().get(i), clave.split("-")[1]));
                                // A null value adds nothing, which keeps the child count even for
                                // the %4 alternation in cargarMuestreos.
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for single-affection citrus.
                if ((campo).getType().isAssignableFrom(MuestreoCitricosDefinitivaUnaAfeccion.class)) {
                    muestreoCitricosDefinitivaUnaAfeccion = (MuestreoCitricosDefinitivaUnaAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoCitricosDefinitivaUnaAfeccion.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoCitricosDefinitivaUnaAfeccion.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoCitricosDefinitivaUnaAfeccion.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for fallen-fruit citrus.
                if ((campo).getType().isAssignableFrom(MuestreoCitricosInmediataCuentaFrutosSuelo.class)) {
                    muestreoCitricosInmediataCuentaFrutosSuelo = (MuestreoCitricosInmediataCuentaFrutosSuelo) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoCitricosInmediataCuentaFrutosSuelo.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoCitricosInmediataCuentaFrutosSuelo.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoCitricosInmediataCuentaFrutosSuelo.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for early-damage citrus.
                if ((campo).getType()
                        .isAssignableFrom(MuestreoCitricosInmediataSiniestrosTempranos.class)) {
                    muestreoCitricosInmediataSiniestrosTempranos = (MuestreoCitricosInmediataSiniestrosTempranos) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoCitricosInmediataSiniestrosTempranos.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoCitricosInmediataSiniestrosTempranos.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoCitricosInmediataSiniestrosTempranos.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for dried fruit.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaDefinitivaFrutosSecos.class)) {
                    muestreoFrutaDefinitivaFrutosSecos = (MuestreoFrutaDefinitivaFrutosSecos) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaDefinitivaFrutosSecos.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaDefinitivaFrutosSecos.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        muestreoFrutaDefinitivaFrutosSecos.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for double-affection fruit.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaDefinitivaDobleAfeccion.class)) {
                    muestreoFrutaDefinitivaDobleAfeccion = (MuestreoFrutaDefinitivaDobleAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaDefinitivaDobleAfeccion.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaDefinitivaDobleAfeccion.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        muestreoFrutaDefinitivaDobleAfeccion.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for single-affection fruit.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaDefinitivaUnaAfeccion.class)) {
                    muestreoFrutaDefinitivaUnaAfeccion = (MuestreoFrutaDefinitivaUnaAfeccion) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaDefinitivaUnaAfeccion.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaDefinitivaUnaAfeccion.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        muestreoFrutaDefinitivaUnaAfeccion.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for pome direct estimate.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaPepita.class)) {
                    muestreoFrutaInmediataEstimacionDirectaPepita = (MuestreoFrutaInmediataEstimacionDirectaPepita) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaInmediataEstimacionDirectaPepita.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaInmediataEstimacionDirectaPepita.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoFrutaInmediataEstimacionDirectaPepita.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for stone-fruit direct estimate.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataEstimacionDirectaHueso.class)) {
                    muestreoFrutaInmediataEstimacionDirectaHueso = (MuestreoFrutaInmediataEstimacionDirectaHueso) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaInmediataEstimacionDirectaHueso.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaInmediataEstimacionDirectaHueso.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        muestreoFrutaInmediataEstimacionDirectaHueso.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for stone-fruit frost.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataHeladaHueso.class)) {
                    muestreoFrutaInmediataHeladaHueso = (MuestreoFrutaInmediataHeladaHueso) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaInmediataHeladaHueso.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaInmediataHeladaHueso.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoFrutaInmediataHeladaHueso.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for hail.
                if ((campo).getType().isAssignableFrom(MuestreoFrutaInmediataPedrisco.class)) {
                    muestreoFrutaInmediataPedrisco = (MuestreoFrutaInmediataPedrisco) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoFrutaInmediataPedrisco.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoFrutaInmediataPedrisco.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoFrutaInmediataPedrisco.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for single definitive olive.
                if ((campo).getType().isAssignableFrom(MuestreoOlivarDefinitivaUnico.class)) {
                    muestreoOlivarDefinitivaUnico = (MuestreoOlivarDefinitivaUnico) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoOlivarDefinitivaUnico.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoOlivarDefinitivaUnico.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils
                                        .getterMethodInvocation(muestreoOlivarDefinitivaUnico.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }

                // Same block for older-format olive.
                if ((campo).getType().isAssignableFrom(MuestreoOlivarDefinitivaTabletAnterior.class)) {
                    muestreoOlivarDefinitivaTabletAnterior = (MuestreoOlivarDefinitivaTabletAnterior) campo
                            .get(tasacionAnterior.getMuestreo());

                    if (clave.contains("estrato") && muestreoOlivarDefinitivaTabletAnterior.getEstrato().size() > 0) {
                        for (int i = 0; i < muestreoOlivarDefinitivaTabletAnterior.getEstrato().size(); i++) {
                            if (i == estrato) {
                                nombreCampo = FormatUtils.objectToString(ClaseObjetoUtils.getterMethodInvocation(
                                        muestreoOlivarDefinitivaTabletAnterior.getEstrato().get(i), clave.split("-")[1]));
                                pintarValoresMuestreo(nombreCampo, label, recuadro);
                            }
                        }
                    }
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // A reflective failure skips this key only.
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the caption and then the value, or nothing when the value is null. Pairs therefore
     * always add two children or none, which the column alternation relies on.
     */
    private void pintarValoresMuestreo(final String nombreCampo, final String label, VBox recuadro) {
        if (nombreCampo != null) {
            // The caption goes first, so it sits above its value in the VBox.
            pintarLabel(label, recuadro);
            pintarValor(nombreCampo, recuadro);
        }
    }

    /**
     * Also used on its own with " " to add blank spacer rows between strata.
     */
    private void pintarLabel(final String label, VBox recuadro) {
        Label label1;
        label1 = new Label(label);
        label1.setFocusTraversable(false);
        label1.getStyleClass().add("textoTam12");
        label1.getStyleClass().add("textoColorGris");
        // Appended below whatever the VBox already holds.
        recuadro.getChildren().add(label1);
    }

    /**
     * Places a caption with its value 20 px below it at the cursor, then moves the cursor. With
     * the header's preferred width of 1290 the wrap threshold is 1090: pairs go at x = 10, 180,
     * ... 1200, eight per row, after which x returns to 10 and y grows by 40.
     */
    private void pintarValoresPlatano(final String nombre, final String valor, AnchorPane infAdicMuestreo) {
        Label label = new Label(nombre);
        label.setFocusTraversable(false);
        label.getStyleClass().add("textoTam12");
        label.getStyleClass().add("textoColorGris");

        // The caption goes at the current cursor.
        AnchorPane.setLeftAnchor(label, margenIzquierda);
        AnchorPane.setTopAnchor(label, margenTop);

        Label etiqueta = new Label(valor);
        etiqueta.setFocusTraversable(false);
        etiqueta.getStyleClass().add("textoTam12");
        etiqueta.getStyleClass().add("textoColorGris");
        etiqueta.getStyleClass().add("textoNegrita");

        AnchorPane.setLeftAnchor(etiqueta, margenIzquierda);
        // The value sits 20 px below its caption.
        AnchorPane.setTopAnchor(etiqueta, margenTop + 20);

        // After placing at x=1200, 1240 > 1090, so the next pair wraps to a new row.
        if ((margenIzquierda + 40) > infAdicMuestreo.getPrefWidth() - 200) {
            margenIzquierda = 10;
            margenTop = margenTop + 40;
        } else {
            // Otherwise the next pair goes 170 px to the right.
            margenIzquierda = margenIzquierda + 170;
        }

        // Both labels are added to the header panel.
        infAdicMuestreo.getChildren().add(label);
        infAdicMuestreo.getChildren().add(etiqueta);
    }

    /**
     * Value label styled bold, appended right after its caption.
     */
    private void pintarValor(final String nombreCampo, VBox recuadro) {
        Label etiqueta = new Label(nombreCampo);
        etiqueta.setFocusTraversable(false);
        etiqueta.getStyleClass().add("textoTam12");
        etiqueta.getStyleClass().add("textoColorGris");
        etiqueta.getStyleClass().add("textoNegrita");
        recuadro.getChildren().add(etiqueta);
    }

    /**
     * Paints the canvas white and draws the earlier appraisal's sketch stretched to the canvas
     * size. A missing sketch or one that fails to load is replaced on the appraisal with an empty
     * Croquis; only the failed load also raises an error alert.
     */
    private void cargarCroquis() {

        Image imagenCroquis1;
        // Collects the names of the sketches that failed, joined with " y ".
        StringJoiner mensajesError = new StringJoiner(" y ");
        Image imagen;
        String error;
        try {
            Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarCroquis");
            // The graphics context is taken again on each load.
            gc1 = canvasCroquis1.getGraphicsContext2D();
            gc1.setFill(Color.WHITE);

            // Clears the previous drawing over the whole canvas.
            gc1.fillRect(0, 0, canvasCroquis1.getWidth(), canvasCroquis1.getHeight());

            // si hay croquis.. mostrarlo
            if (tasacionAnterior.getCroquisParcela() != null && tasacionAnterior.getCroquisParcela().getFile() != null) {
                // The image is requested already sized to the canvas width and height.
                imagen = ImagenUtils.cargarImagen(tasacionAnterior.getCroquisParcela().getFile(),
                        (int) canvasCroquis1.getWidth(), (int) canvasCroquis1.getHeight());

                // A null image or an Image whose isError() flag is set is treated as a failed
                // load.
                if (imagen != null && !imagen.isError()) {
                    imagenCroquis1 = imagen;
                    // Draws the full source image into the full canvas rectangle, scaling it to
                    // fit.
                    gc1.drawImage(imagenCroquis1, 0, 0, imagenCroquis1.getWidth(), imagenCroquis1.getHeight(), 0, 0,
                            (int) canvasCroquis1.getWidth(), (int) canvasCroquis1.getHeight());
                } else {
                    // On a failed load the sketch object is replaced by an empty one with no file.
                    tasacionAnterior.setCroquisParcela(new Croquis());
                    tasacionAnterior.getCroquisParcela().setFile(null);
                    mensajesError.add("de la parcela");
                }
            }

            else {
                // A missing sketch is also replaced by an empty one, but no error is added.
                tasacionAnterior.setCroquisParcela(new Croquis());
                tasacionAnterior.getCroquisParcela().setFile(null);
            }

            // The alert appears only when at least one failure was collected.
            if (mensajesError != null && mensajesError.length() > 0) {
                // plural only when more than one error was joined
                error = (mensajesError.toString().contains(" y ") ? "Se han producido errores al cargar el croquis "
                        : "Se ha producido un error al cargar el croquis ");
                // The alert is styled with the application's selected stylesheet.
                AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "ERROR EN LA CARGA DE CROQUIS",
                        "ERROR EN LA CARGA DE CROQUIS", error.concat(mensajesError.toString().concat(".")), true,
                        null, getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
            }
        } catch (Exception e) {
            // Any other exception is logged with the earlier appraisal's sheet number.
            LOGGER.error(
                    "Error al cargar el croquis hoja " + tasacionAnterior.getIdentificador().getHojaCampo(), e);
        }

    }

	/**
	 * Pairs 1 to 5 (sheet, hoja, parcela, capital type, scope) are written for every model. Pairs
	 * 6 to 9 are written by the branch matching the appraisal's model, each reading a different
	 * part of the peritación results.
	 */
	private void cargarEtiquetasDinamicas() {
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarEtiquetasDinamicas");
		etiqueta1.setText("HC");
		// Sheet number of the earlier appraisal.
		valor1.setText(Utils.nullCheck(tasacionAnterior.getIdentificador().getHojaCampo()));

		etiqueta2.setText("Hoja");
		// Hoja of the earlier appraisal's parcel.
		valor2.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getHoja()));

		etiqueta3.setText("Parcela");
		// Parcela of the earlier appraisal's parcel.
		valor3.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getParcela()));

		etiqueta4.setText("Tipo de capital");
		// Same capital-type lookup as in cargarEtiquetas. On failure valor4 keeps its cleared
		// text.
		try {
			valor4.setText(condicionadoService.getListadoTipoCapital(tasacionAnterior.getIdentificador().getPlan(),
					tasacionAnterior.getCabecera().getLinea(),
					tasacionAnterior.getCabecera().getReferContratacion().getModulo())
					.get(tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
							.get(0).getTipo()));
		} catch (Exception e) {
			// The error is logged and the remaining pairs are still filled.
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.ERROR.getTipo(),
					"HojaCampoInfAdicTasacAntController.cargarEtiquetasDinamicas: ERROR al recuperar el listado de tipo capital");
			e.printStackTrace();
		}

		etiqueta5.setText("Ámbito");
		// Scope text assembled by textoAmbito from the location codes.
		valor5.setText(textoAmbito());

		// With no model the pairs from 6 on stay blank.
		if (tasacionAnterior != null && tasacionAnterior.getCabecera() != null
				&& tasacionAnterior.getCabecera().getModelo() != null) {
			// Immediate generic model: insured production and productive capacity.
			if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_GENERICA) {
				etiqueta6.setText("Prod. asegurada");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));

				etiqueta7.setText("Capacidad prod.");
				// Capacity is shown only when a muestreo exists.
				if (tasacionAnterior.getMuestreo() != null)
					valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getMuestreo()
							.getMuestreoGenericaInmediata31().getCapacidadProductiva()));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_GENERICA) {
				// Definitive generic model: PRE, lost kilos and PRF come from sample 34.
				etiqueta6.setText("PRE");
				valor6.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getPre()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getKgPerdidosCantidad()));

				etiqueta8.setText("Reducción PRE");
				// The reduction text is looked up by plan, line and the stored reduction code.
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion()
								.getResultadoPeritacionDefinitivaGenerica().getCodReduccionPRE())));

				etiqueta9.setText("PRF");
				valor9.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getPrf()));
			}

			// Installations models: insured production and insurable value of the first capital.
			if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_INSTALACIONES || tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_INSTALACIONES) {
				etiqueta6.setText("Prod. asegurada");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));

				etiqueta7.setText("Valor asegurable");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado()));
			}

			// Definitive olive, fruit, citrus and vine models share the definitive peritación
			// result.
			if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_OLIVAR || tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_FRUTALES
					|| tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_CITRICOS
					|| tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_VINA) {
				etiqueta6.setText("PRE");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitiva().getPre()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion()
						.getResultadoPeritacion().getResultadoPeritacionDefinitiva().getKilosPerdidos()));

				etiqueta8.setText("Reducción PRE");
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva()
								.getCodReduccionPRE())));

				etiqueta9.setText("PRF");
				valor9.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf()));
			}

			// Definitive cereal model reads the cereal-specific result.
			if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES) {
				etiqueta6.setText("PRE");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitivaCereales().getPre()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitivaCereales().getKilosPerdidos()));

				etiqueta8.setText("Reducción PRE");
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales()
								.getCodReduccionPRE())));

				etiqueta9.setText("PRF");
				valor9.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitivaCereales().getPrf()));
			}

			// Plantain immediate model fills pairs 6 to 8; pair 9 stays blank.
			if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_PLATANO) {
				etiqueta6.setText("Producción Potencial");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionInmediataPlatano().getProduccionPotencial()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionInmediataPlatano().getKilosPerdidos()));

				etiqueta8.setText("Reducción PRE");
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion()
								.getResultadoPeritacionInmediataPlatano().getCodReduccionPRE())));
			}
		}
	}

	/**
	 * Chooses the column-definition map for the appraisal's model and adds one column for each
	 * entry. A model not listed here gives a table with no columns.
	 */
	private void addTasacionesAnterioresColumnsFromMap() {
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "addTasacionesAnterioresColumnsFromMap");
		// With no model no columns are added.
		if (tasacionAnterior != null && tasacionAnterior.getCabecera().getModelo() != null) {
			if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_GENERICA) {
				// Each map entry pairs a TablaFirma property with its position and header.
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_110
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_GENERICA) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_111
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_INSTALACIONES
					|| tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_INSTALACIONES) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_112
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_105
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_FRUTALES
					|| tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_VINA) {
				// Immediate fruit and vine models share one column map.
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_103
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_FRUTALES) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_104
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_VINA) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_109
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_CITRICOS) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_106
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_CITRICOS) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_107
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_OLIVAR) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_114
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == ConstantesMuestreos.MODELO_INMEDIATA_PLATANO) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_108
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			}

		}
	}

	/**
	 * A definition has the form "position-header": "3-Riesgo" inserts a column headed "Riesgo" at
	 * index 3. Inserting at an index needs that many columns to exist already, so the map's
	 * iteration order must reach the positions in a way that keeps each index at or below the
	 * current column count.
	 */
	private void addStringColumnFromKeyValue(String key, String definicion) {
		if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(definicion)) {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(),
					"addStringColumnFromKeyValue (" + key + ", " + definicion + ")");
			try {
				// The occurrence-date column reads getFechaOcurrencia reflectively and shows the
				// text as stored.
				if (key.equals("fechaOcurrencia")) {
					// The header is the text after the first hyphen.
					TableColumn column = new TableColumn(definicion.split("-")[1]);
					column.setMinWidth(150);
					column.setPrefWidth(150);
					// The column id is the same header text.
					column.setId(definicion.split("-")[1]);
					column.setSortable(false);
					column.setEditable(false);
					// The value is the String returned by the row's getter.
					column.setCellValueFactory((Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>) features -> {
						try {
							return new SimpleStringProperty((String) features
									.getValue().getClass().getMethod("getFechaOcurrencia").invoke(features.getValue()));
						} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
								| NoSuchMethodException | SecurityException e) {
							e.printStackTrace();
						}
						// If the reflective call fails the cell gets a null value.
						return null;
					});
					// A null item shows an empty cell.
					column.setCellFactory(column2 -> new TableCell() {
						@Override
						protected void updateItem(Object item, boolean empty) {
							super.updateItem(item, empty);
							if (item == null) {
								super.setText(null);
								super.setGraphic(null);
							} else {
								super.setText(item.toString());
								super.setGraphic(null);
							}
						}
					});
					// Inserted at the position written before the hyphen.
					tablaResumen.getColumns().add(Integer.valueOf(definicion.split("-")[0]), column);
				} else if (key.equals("codEstTas")) {
					TableColumn column = new TableColumn(definicion.split("-")[1]);
					column.setMinWidth(150);
					column.setPrefWidth(150);
					column.setId(definicion.split("-")[1]);
					column.setSortable(false);
					column.setEditable(false);
					column.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>() {
						@Override
						public ObservableValue<String> call(TableColumn.CellDataFeatures<TablaFirma, String> features) {
							// Utils.nullCheck turns the getter result into text for the
							// comparison.
							if (Utils.nullCheck(ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key))
									.trim().equals("0"))
								return new SimpleStringProperty("0");

							return new SimpleStringProperty(
									(String) ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key));
						}
					});
					column.setCellFactory(TextFieldTableCell.forTableColumn());
					// Inserted at its position like the others.
					tablaResumen.getColumns().add(Integer.valueOf(definicion.split("-")[0]), column);
				} else {
					TableColumn column = new TableColumn(definicion.split("-")[1]);
					column.setMinWidth(150);
					column.setPrefWidth(150);
					column.setId(definicion.split("-")[1]);
					column.setSortable(false);
					column.setEditable(false);
					column.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>() {
						@Override
						public ObservableValue<String> call(TableColumn.CellDataFeatures<TablaFirma, String> features) {
							// The trimmed text is compared against "0.00".
							if (Utils.nullCheck(ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key))
									.trim().equals("0.00"))
								return new SimpleStringProperty("0,00");

							return new SimpleStringProperty(FormatUtils.objectToString(
									ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key)));
						}
					});
					column.setCellFactory(TextFieldTableCell.forTableColumn());
					// Inserted at its position.
					tablaResumen.getColumns().add(Integer.valueOf(definicion.split("-")[0]), column);
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Joins the risk's occurrence dates as dd-MM-yyyy separated by ";", so two entries give
	 * "d1;d2". An empty or null list gives "".
	 */
	private String dateListToString(List<FechaOcurrencia> list) {
		if (Utils.collectionNullCheck(list)) {
			String[] fechas = new String[list.size()];
			for (int i = 0; i < list.size(); i++)
				fechas[i] = FechaUtils.DateToString(list.get(i).getFecha(), "dd-MM-yyyy");

			// With a non-empty list the array always has at least one entry.
			return (fechas != null && fechas.length > 0) ? String.join(";", fechas) : "";
		}
		// Returned for an empty or null list.
		return "";
	}

	/*****************************************************
	 * **************METODOS DE LA CLASE***************
	 *****************************************************/

	  // Fills the summary rows of the previous appraisal, one row per risk, choosing the
	  // figures to show according to the appraisal model
	  private void addResumenRows() {
	    	  	
	    	// Adds one row per risk to the shared list, whatever the model. Risks whose per-model
	    	// data is missing still get a row with only the risk and dates set.
	    	Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "addResumenRows");
	    	
	    	// Cleared again here, so calling this method alone cannot duplicate rows.
	    	MainApp.oListTasacionAnterior.clear();
	    	TablaFirma row = null;
	    	// Stays empty when the appraisal has no risks, so the loop adds no rows.
	    	List<RiesgoTasar> listadoRiesgos = new ArrayList<RiesgoTasar>(); 
	        // Needs both the risk container and a non-empty risk list.
	        if (tasacionAnterior != null && tasacionAnterior.getPeritacion().getRiesgosPeritacion()!=null && Utils.collectionNullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar())){	
	         	listadoRiesgos = tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
	         	Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "listadoRiesgos: "+listadoRiesgos.size());
	        } 
	        // One iteration per risk, in list order.
	        for (int j=0;j<listadoRiesgos.size();j++) {
		    	Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "listadoRiesgos: "+Utils.stringNullCheck(listadoRiesgos.get(j).getCodigo())+"-"+Utils.stringNullCheck(listadoRiesgos.get(j).getDescriptivo()));
		        row = new TablaFirma();
		        // Risk shown as "code-description".
		        row.setRiesgo(Utils.stringNullCheck(listadoRiesgos.get(j).getCodigo())+"-"+Utils.stringNullCheck(listadoRiesgos.get(j).getDescriptivo()));
		        // Dates come from dateListToString.
		        row.setFechaOcurrencia(dateListToString(listadoRiesgos.get(j).getFechasOcurrencia().getFechaOcurrencia()));

                // Seleccion del registro correspondiente
		        if (tasacionAnterior.getCabecera().getModelo().intValue() == ConstantesMuestreos.MODELO_INMEDIATA_GENERICA){
		        	// For each figure, a risk with no datosTasacionRiesgos gets "" and otherwise
		        	// the formatted number.
		        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getSuperficieAfectada())));
		        	row.setLMP((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getLimiteMaxPerdidas())));
		        	// Amount and code are joined with a space, so "120 D" style text is shown in
		        	// one cell.
		        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getCodCompensacionDecuccion())));	
		        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getEstadoTasacion())));

		        } else {
		        	// Definitive generic model fills production, area, quantity and quality
		        	// damage, and lost kilos.
		        	if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_GENERICA){
		        		row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getProduccionAfectada())));
			        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getSuperficieAfectada())));
			        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getDanioCantidad())));
			        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getDanioCalidad())));
			        	row.setKgCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad())));
			        	row.setKgCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad())));
			        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getCodCompensacionDecuccion())));	
			        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion())));

			        	
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_INMEDIATA_INSTALACIONES){
						// Installations models show total value as "amount code".
						row.setValorTotalDan1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal())));
						row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion())));
						row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion())));
			        } else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_INSTALACIONES){
						row.setValorTotalDan1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal())));					
						row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion())));
						row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion())));
						
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES){
						// Cereal and the models below write their figures only when both the risk
						// data and the model-specific block exist.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales()!=null)){
				        	row.setProdAfec(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada()));
				        	row.setSupAfec(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getSuperficieAfectada()));
				        	row.setDanio(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio()));
				        	row.setDatosControl(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
				        	row.setCompen_deduc1((Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getCodCompensacionDecuccion())));
				        	row.setCodEstTas((Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getEstadoTasacion())));
						}
					} else if ((tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_INMEDIATA_FRUTALES)
							|| (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_INMEDIATA_VINA)
							|| (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_INMEDIATA_CITRICOS)){
						// Immediate fruit, vine and citrus share this block of fields.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata()!=null)){
				     		row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata().getSuperficieAfectada())));
				        	row.setLMP((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata().getLimiteMaxPerdidas())));
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediata().getEstadoTasacion())));	
						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_FRUTALES){
						// Definitive fruit also fills the extension-of-guarantees coefficient.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales()!=null)){
				        	row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada())));
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getSuperficieAfectada())));
				        	row.setAfeccionCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getAfeccionCantidad())));
				        	row.setAfeccionCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getAfeccionCalidad())));
				        	row.setIncremento((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getIncremento())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getEstadoTasacion())));	
				    	    row.setCoeficiente((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias())));	

						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_VINA){
						// Definitive vine fills area, quantity and quality damage.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia()!=null)){
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getSuperficieAfectada())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getEstadoTasacion())));	

						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_CITRICOS){
						// Definitive citrus fills the same fields as fruit except the coefficient.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos()!=null)){
				        	row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getProduccionAfectada())));
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getSuperficieAfectada())));
				        	row.setAfeccionCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getAfeccionCalidad())));
				        	row.setAfeccionCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getAfeccionCantidad())));
				        	row.setIncremento((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getIncremento())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getEstadoTasacion())));	

						}
					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_OLIVAR){
						// Definitive olive adds a coefficient chosen below.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar()!=null)){
				        	row.setProdAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getProduccionAfectada())));
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getSuperficieAfectada())));
				        	row.setAfeccionCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getAfeccionCalidad())));
				        	row.setAfeccionCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getAfeccionCantidad())));
				        	row.setIncremento((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getIncremento())));
				        	row.setCantidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getDanioCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getDanioCalidad())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getEstadoTasacion())));	
				    	    
				        	// Coeficiente: medio de produccion si es positivo, si no el de extension de garantias
				        	row.setCoeficiente("0,00");
				        	// Of the coefficients, the first that is positive is used: medio 0 and
				        	// ext 1.2 show 1.2; when neither is positive the "0,00" set just
				        	// before remains.
				        	if((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteMedioProduccion() != null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteMedioProduccion().doubleValue()>0) ){ 
				        		row.setCoeficiente((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteMedioProduccion())));	
				        	} else if((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteExtGarantias() != null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteExtGarantias().doubleValue()>0)){
				        		row.setCoeficiente((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCoeficienteExtGarantias())));	
				        	}
						}		        	

					} else if (tasacionAnterior.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_INMEDIATA_PLATANO){
						// Plantain immediate fills defoliation, fallen mother plants, quality and
						// daughter plants.
						if ((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()!=null) && (tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano()!=null)){
				        	row.setSupAfec((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getSuperficieAfectada())));
				        	row.setDefoliacionCantidadCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajeDefoliacion())));
				        	row.setPlantaMadreCaida((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajePMCaidaCantidad())));
				        	row.setCalidad((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getDanioCalidad())));
				        	row.setDanioPlantasHijas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajeHijas())));
				        	row.setCompen_deduc1((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getImporteCD())+" "+Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getCodCompensacionDecuccion())));	
				        	row.setCodEstTas((tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos()==null?"":Utils.nullCheck(tasacionAnterior.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(j).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getEstadoTasacion())));	
						}
					} 
		        	
				}
		        // The row is added even when no branch matched the model.
		        MainApp.oListTasacionAnterior.add(row);	
	        }
	    }
    /**
     * Builds a scope path from province, comarca, término and subtérmino. The province is always a
     * code and the last part a name: with a término and subtérmino "A" it reads "28/3/45/"
     * followed by the name of "A". Without a subtérmino it ends with the término's name instead.
     */
    private String textoAmbito() {
        // Obtenemos el listado comarcas
        TreeMap<Integer, String> listadoComarcas= condicionadoService.getListadoComarcas(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia());
        // Obtenemos el listado de terminos
        String codigoTerminos= condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan().intValue(), MainApp.tasacionHC.getCabecera().getLinea().intValue(), "T");
        // Términos for the province and comarca, filtered by the "T" situation type of the current
        // sheet.
        TreeMap<Integer, String> listadoTerminos= condicionadoService.getListadoTerminos(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(), tasacionAnterior.getParcelaReal().getUbicacion().getComarca(), codigoTerminos);
        // Obtenemos el listado de subterminos
        String codigoSubterminos= condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan().intValue(), MainApp.tasacionHC.getCabecera().getLinea().intValue(), "S");
        // Subtérminos are keyed by String.
        TreeMap<String, String> listadoSubterminos= condicionadoService.getListadoSubterminos(tasacionAnterior.getParcelaReal().getUbicacion().getProvincia(), tasacionAnterior.getParcelaReal().getUbicacion().getComarca(), tasacionAnterior.getParcelaReal().getUbicacion().getTermino(), codigoSubterminos);
        // Creamos la ruta de busqueda
        String ruta= tasacionAnterior.getParcelaReal().getUbicacion().getProvincia().toString() + "/";
        // With a null término the comarca name is used; otherwise its code.
        if (tasacionAnterior.getParcelaReal().getUbicacion().getTermino() == null) {
            ruta+= listadoComarcas.get(tasacionAnterior.getParcelaReal().getUbicacion().getComarca()) + "/";
        }
        else {
            ruta+= tasacionAnterior.getParcelaReal().getUbicacion().getComarca() + "/";
        }
        // A non-empty subtérmino adds the término code and then the subtérmino name.
        if (tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino() != null && !"".equals(tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino())) {
            ruta+= tasacionAnterior.getParcelaReal().getUbicacion().getTermino() + "/";
            ruta+= listadoSubterminos.get(tasacionAnterior.getParcelaReal().getUbicacion().getSubtermino());
        }
        else {
            // Otherwise the path ends with the término's name.
            ruta+= listadoTerminos.get(tasacionAnterior.getParcelaReal().getUbicacion().getTermino());
        }
        // The result is shown as valor5.
        return ruta;
    }

	/**
	 * Carga una lista desplegable con los códigos y nombres de los peritos que han participado en la peritación.
	 */
	private void cargarListaDesplegablePeritos() {

		// Refills the peritos combo and selects the first entry.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarListaDesplegablePeritos");

		// Cleared first so entries from the previous sheet do not remain.
		peritos.getItems().clear();

		// With no experts the combo stays empty and keeps no selection.
		if (Utils.collectionNullCheck(tasacionAnterior.getPeritacion().getPeritos().getPerito())) {
			tasacionAnterior.getPeritacion().getPeritos().getPerito().forEach(perito -> {
				// Each entry reads "code - name".
				peritos.getItems().add(perito.getCodigo() + " - " + perito.getNombrePerito());
			});
			// The first expert is selected.
			peritos.setValue(peritos.getItems().get(0));
		}
	}

	/**
	 * Carga el tipo de visita en la etiqueta correspondiente
	 */
	private void cargarTipoVisita() {

		// The work type is zero-padded to two digits: 1 becomes "01 - Tasación inmediata", 2
		// becomes "02 - Tasación definitiva", and 3 stays "03".
		String texto= String.format("%02d", Utils.integerNullCheck(tasacionAnterior.getIdentificador().getTipoTrabajoServidor()));

		// Only 01 and 02 get a suffix.
		switch (texto) {
		case "01":
			texto= texto.concat(" - Tasación inmediata");
			break;
		case "02":
			texto= texto.concat(" - Tasación definitiva");
			break;
		default:
			break;
		}

		// Written to the tipoVisita label.
		tipoVisita.setText(texto);

	}

	/**
	 * Carga el listado de información adicional de la peritación.
	 */
	private void cargarListadoInformacionAdicional() {

		// Each line is split on "-": part 0 is the group ("1" peritación, "2" contratación), part
		// 2 the caption, part 3 the code and part 6 the property name. Lines of other groups are
		// ignored.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarListadoInformacionAdicional");

		// An empty list leaves the three boxes as cleared by inicializarEtiquetas.
		if (Utils.collectionNullCheck(listadoInformacionAdicional)) {
			// Limpiamos los VboX
			peritacionVBox.getChildren().clear();
			contratacion1VBox.getChildren().clear();
			contratacion2VBox.getChildren().clear();

			// Cargamos el listado
			for (int i= 0; i < listadoInformacionAdicional.size(); i++){

				// Each raw line is logged before it is placed.
				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), listadoInformacionAdicional.get(i));
				// Group "1" lines come from the peritación variable data.
				if (listadoInformacionAdicional.get(i).split("-")[0].trim().equals("1")) {

					// matches needs the whole code to equal one of the listed names. These codes
					// are built by anadirEtiquetasEspeciales; every other code is read
					// reflectively.
					if (!listadoInformacionAdicional.get(i).split("-")[3].trim().matches("SUPERFICIE_REAL|MARCO_PLANTACION_1|MARCO_PLANTACION_2|EF_SINIESTRO_1|EF_SINIESTRO_2|EF_VISITA_1|EF_VISITA_2|N_Unid_M2|PARCELA_RECOLECTADA|INDIC_DENO_ORIGEN|UNIDADESREALES|F_RECOLECCION|F_SIEMBRA_TRASPLANTE|P_OCUPACION|FLORACION|POLINIZADOR|VAR_POLINIZADOR")) {
						// Generic peritación values are read from getDatosVariablesPeritacion().
						anadirEtiqueta(listadoInformacionAdicional.get(i), peritacionVBox, tasacionAnterior.getPeritacion().getDatosVariablesPeritacion());
					}
					else {
						// Listed codes get their own text building.
						anadirEtiquetasEspeciales(listadoInformacionAdicional.get(i));
					}
				}
				else if (listadoInformacionAdicional.get(i).split("-")[0].trim().equals("2")) {

					// Alternation uses the position in the whole list, not among group "2" lines
					// only: group "2" entries at positions 4, 5 and 7 go to box 1, box 2 and box
					// 2.
					if (i%2 == 0) {
						// Contratación values are read from the first insured capital's variable
						// data.
						anadirEtiqueta(listadoInformacionAdicional.get(i), contratacion1VBox, tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables());
					}
					else {
						// Odd positions go to the second contratación box.
						anadirEtiqueta(listadoInformacionAdicional.get(i), contratacion2VBox, tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables());
					}
				}
			}
		}

	}

	/**
	 * Método comun que añade una etiqueta a un VBoX con el valor que coincida con
	 * el campo analizado en el objeto.
	 *
	 * @param linea
	 * @param box
	 * @param objeto
	 */
	private void anadirEtiqueta(String linea, VBox box, Object objeto) {

		// Calls "get" plus the capitalised property from part 6 of the line on objeto, then
		// getValor on the result, and adds "caption: value" to the box. A missing getter or any
		// other exception shows nothing for that line.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiqueta");
		// Blank lines, a null box or a null source object produce nothing.
		if (StringUtils.isNotBlank(linea) && box != null && objeto != null) {

			try {
				// A line with fewer than seven parts throws here and is caught below.
				String nombreCampo= linea.split("-")[6].trim();
				// "superficie" becomes getSuperficie.
				Method method= objeto.getClass().getMethod("get" + nombreCampo.replaceFirst(nombreCampo.substring(0, 1), nombreCampo.substring(0, 1).toUpperCase()));

				// A null property adds no label.
				if (method.invoke(objeto) != null) {
					Object valorObjeto= method.invoke(objeto);
					// Every property object is expected to expose getValor.
					String valor= FormatUtils.objectToString(valorObjeto.getClass().getMethod("getValor").invoke(valorObjeto));

					// Blank and "0" values are not shown.
					if (valor != null && !"".equals(valor.trim()) && !"0".equals(valor)) {
						// The caption is part 2 of the line.
						Label label= new Label(linea.split("-")[2] + ": " + valor);
						label.setFocusTraversable(false);
						label.getStyleClass().add("textoTam12");
						label.getStyleClass().add("textoColorGris");
						label.getStyleClass().add("textoNegrita");
						// Each shown value becomes one bold label in the given box.
						box.getChildren().add(label);
					}
				}
			} catch (Exception e) {
				// The exception is printed and the line is skipped.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Método que añade una etiqueta a un VBoX con los valores que le correspondan
	 * atendiendo a cada caso concreto.
	 *
	 * @param linea
	 */
	private void anadirEtiquetasEspeciales(String linea) {

		// Builds the text for the listed special codes from the peritación variable data and adds
		// it to the peritación box. Null, empty or zero values add nothing. Codes ending in _2
		// have no case of their own, because their value is shown together with the _1 entry.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "anadirEtiquetasEspeciales");

		// Stays null when no case applies or the value is missing.
		String texto= null;
		if (StringUtils.isNotBlank(linea)) {

			// Switches on part 3 of the line, the code.
			switch (linea.split("-")[3].trim()) {
			case "SUPERFICIE_REAL":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().doubleValue() != 0.0) {

					// Area shown in number format.
					texto= " SUPERFICIE REAL: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor()));
				}
				break;
			case "MARCO_PLANTACION_1":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor().doubleValue() != 0.0) {

					// Both planting-frame values are joined as "a x b".
					texto= " MARCO PLANTACIÓN: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor())) + " x " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion2().getValor()));
				}
				break;
			case "EF_SINIESTRO_1":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1().getValor())) {

					// Both phenological states at the time of the loss are joined as "a x b".
					texto= " EF SINIESTRO: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro1().getValor()) + " x " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoSiniestro2().getValor());
				}
				break;
			case "EF_VISITA_1":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1().getValor())) {

					// Both phenological states at the visit are joined the same way.
					texto= " EF VISITA: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita1().getValor()) + " x " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getEstadoFenologicoVisita2().getValor());
				}
				break;
			case "N_Unid_M2":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().getValor().longValue() != 0L) {

					// Units per m² shown when non-zero.
					texto= " NUM UNID M2: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().getValor()));
				}
				break;
			case "PARCELA_RECOLECTADA":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor())) {

					String prefijo= " PARCELA RECOLECTADA: ";
					if ("".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada())) {
						texto= prefijo + "N";
					}
					else {
						// Shows the stored harvested flag.
						texto= prefijo + tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getParcelaRecolectada().getValor();
					}
				}
				break;
			case "INDIC_DENO_ORIGEN":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO().getValor() != null
						&& !"".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO().getValor())) {

					String prefijo= " INDIC DENO ORIGEN: ";
					if ("".equals(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO())) {
						texto= prefijo + "N";
					}
					else {
						// Shows the stored origin-denomination flag.
						texto= prefijo + tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getIndicadorDO().getValor();
					}
				}
				break;
			case "UNIDADESREALES":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor().longValue() != 0L) {

					// Real units shown when non-zero.
					texto= " UNIDADES REALES: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor()));
				}
				break;
			case "F_RECOLECCION":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecRecol() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecRecol().getValor() != null) {

					// Harvest date uses dd/MM/yyyy, unlike the dd-MM-yyyy of the other dates in
					// this panel.
					texto= " F. RECOLECCION: " + FechaUtils.DateToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecRecol().getValor(), "dd/MM/yyyy");
				}
				break;
			case "F_SIEMBRA_TRASPLANTE":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp().getValor() != null) {

					// Sowing/transplant date in the same dd/MM/yyyy format.
					texto= " F. SIEMBRA TRASPLANTE: " + FechaUtils.DateToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFecSiemTrasp().getValor(), "dd/MM/yyyy");
				}
				break;
			case "P_OCUPACION":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion().getValor().doubleValue() != 0.0) {

					// Occupation percentage shown when non-zero.
					texto= " P. OCUPACION: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPOcupacion().getValor()));
				}
				break;
			case "FLORACION":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFloracion() != null
						&& !StringUtils.isBlank(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFloracion().getValor())) {

					// Flowering shown as stored when not blank.
					texto= " FLORACION: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getFloracion().getValor());
				}
				break;
			case "POLINIZADOR":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador().getValor() != null
						&& tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador().getValor().intValue() != 0) {

					// Pollinator count shown when non-zero.
					texto= " POLINIZADOR: " + FormatUtils.objectToString(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getPolinizador().getValor()));
				}
				break;
			case "VAR_POLINIZADOR":

				if (tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador() != null
						&& !StringUtils.isBlank(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador().getValor())) {

					// Pollinator variety shown as stored when not blank.
					texto= " VAR. POLINIZADOR: " + FormatUtils.objectToString(tasacionAnterior.getPeritacion().getDatosVariablesPeritacion().getVarPolinizador().getValor());
				}
				break;

			default:
				// Codes with no case, such as those ending in _2, add nothing.
				break;
			}

			// A label is added only when a case produced text.
			if (StringUtils.isNotBlank(texto)) {
				Label label= new Label(texto);
				label.setFocusTraversable(false);
				label.getStyleClass().add("textoTam12");
				label.getStyleClass().add("textoColorGris");
				label.getStyleClass().add("textoNegrita");
				// Special values go to the peritación box, after the labels already placed there.
				peritacionVBox.getChildren().add(label);
			}
		}
	}
}
