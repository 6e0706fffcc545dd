/*
 * Drives the six-step field-sheet editor. Each step handler validates the step being left, saves
 * any pending sketch, discards the previous child controller, loads the step's FXML into
 * hojaCampoPanelCenter, and wires its controller according to the static controlStep (and
 * controlInf for the three Información tabs). The working sheet and the error, warning and
 * incidence lists live in static MainApp fields shared with the services, and botonesValidacion
 * copies those lists into the counters after each validation run. Side links open popups for
 * póliza, tasaciones anteriores, cinco años, siniestros, aforo and incidencias, each with a cerrar
 * method that hides the stage and resets the highlight. FXML loading runs initialize before
 * setMainApp, so initialize relies on MainApp statics, and MainApp.tasacionHC must be loaded
 * before this view is created.
 */
package agro.tasclient.hojaCampo.controller;

import agro.impresionhc.sisco.pdf.Impresion;
import agro.impresionhc.sisco.pdf.dto.PlantillaTasacionHC;
import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.entorno.controller.EntornoController;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.hojaCampo.comun.Cargador;
import agro.tasclient.hojaCampo.conjunta.controller.HojaCampoConjuntaController;
import agro.tasclient.hojaCampo.conjunta.controller.HojaCampoDialogController;
import agro.tasclient.hojaCampo.conjunta.controller.MensajeErrorCierreController;
import agro.tasclient.hojaCampo.conjunta.service.TasacionConjuntaService;
import agro.tasclient.hojaCampo.model.TablaInfAdicIncidencias;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.hojaCampo.validaciones.Validador;
import agro.tasclient.hojaCampo.validaciones.service.ValidacionesService;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.ImagenUtils;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.predocumento.Identificador;
import es.agroseguro.tablet2020.model.predocumento.Siniestro;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;
import es.agroseguro.tipostablet2020.Croquis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

/**
 * CONTROLADOR DE LA VISTA HOJA DE CAMPO
 */
public class HojaCampoController implements Initializable {
	private static final Logger LOGGER = Logger.getLogger(HojaCampoController.class);
	
	// Controllers
	private HojaCampoDefinicionController objHojaCampoDefinicionController; // Controller en Hoja de campo
	/**
	 * Step controllers of the form currently in the centre panel. anularObjetos clears them before
	 * every swap, and obtenerControlador then fills only the one chosen by controlStep and
	 * controlInf. The InformacionSeguro controller and the Croquis controller can outlive a swap
	 * under the flags described in anularObjetos.
	 */
	private HojaCampoInformacionSeguroController objHojaCampoInformacionSeguroController;
	private HojaCampoInformacionRiesgosController objHojaCampoInformacionRiesgosController;
	private HojaCampoInformacionAtribParcelaController objHojaCampoInformacionAtribParcelaController;
	private HojaCampoMuestreoController objHojaCampoMuestreoController;
	private HojaCampoCroquisController objHojaCampoCroquisController; // Controller en Hoja de campo
	private HojaCampoAdjuntarController objHojaCampoAdjuntarController;
	private HojaCampoFirmaController objHojaCampoFirmaController;
	
	// Constante de PATH para cargar diferentes controladores
	private final String PATH_VIEW = "/agro/tasclient/hojaCampo/view/";
	
	// Constantes para los PopUp
	private final String PATH_POPUP = "/agro/tasclient/hojaCampo/view/dialog/";
	
	private final String POPUP_INFADIC_INCIDENCIAS = PATH_VIEW+"HojaCampo_InfAdic_Incidencias.fxml";

	private final String POPUP_INFADIC_POLIZA = PATH_VIEW + "HojaCampo_InfAdic_Poliza.fxml";
	
	private final String POPUP_INFADIC_TASACANT = PATH_VIEW + "HojaCampo_InfAdic_TasacAnt.fxml";
	
	private final String POPUP_INFADIC_CINCOAN = PATH_VIEW + "HojaCampo_InfAdic_CincoAnos.fxml";
	
	private final String POPUP_INFADIC_SINIESTROS = PATH_VIEW + "HojaCampo_InfAdic_Siniestros.fxml";
	
	private final String POPUP_INFADIC_AFORO = PATH_VIEW + "HojaCampo_InfAdic_Aforo.fxml";
	
	// Popup mensaje para Grabar/Eliminar HC
	private final String POPUP_MENSAJE_HOJACAMPO = PATH_POPUP + "MensajeHojaCampo.fxml";
		
	private final String POPUP_MENSAJE_ALERTAS_VALIDACIONES = PATH_VIEW + "HojaCampo_Alertas.fxml";

	private final String PATH_POPUP_AVISO_TIPO_VISITA = PATH_POPUP + "AvisoTipoVisita.fxml";
	
	private final String PATH_POPUP_CONFIRMAR_CERRAR_TC = "/agro/tasclient/hojaCampo/conjunta/" + "view/" +
			"HojaCampo_Cierre_Confirmacion.fxml";
	private final String POPUP_MENSAJE_ERROR_CIERRE_TC = "/agro/tasclient/hojaCampo/conjunta/" + "view/" +
			"MensajeErrorCierreTC.fxml";
	
	private final static String PATH_POPUP_TC_DISTRIBUIR = "/agro/tasclient/hojaCampo/conjunta/view/Distribuir_Aceptar_Cancelar.fxml";
	
	// Instancia al controller del Entorno
	private EntornoController entornoControllerInstance;
	
	/**
	 * Set to this in setMainApp. The step handlers use it to open the visit-type notice, so it
	 * stays null until setMainApp has run.
	 */
	private HojaCampoController hojaCampoControllerInstance;

	// Variables globales
	private double escala = 0d;
	/**
	 * Null while initialize runs, because FXMLLoader calls initialize before the caller can invoke
	 * setMainApp. Anything reached from initialize that needs the application uses the static
	 * RootController.mainApp or MainApp instead.
	 */
	private MainApp mainApp;
	/**
	 * Current step, from 1 (Definición) to 6 (Firma). It is static and public, so it is shared by
	 * every instance. obtenerControlador reads it to decide which controller to wire. The handlers
	 * pass its old value to iniciarValidaciones before overwriting it, so validation always
	 * targets the step being left.
	 */
	public static int controlStep = 1; // Control panel central
	/**
	 * Información sub-tab: 1 seguro, 2 riesgos, 3 atributos. It must be set before configurePan,
	 * because obtenerControlador reads it and then resets it to 1 after every load.
	 */
	public static int controlInf = 1; // Control panel intermedio informacion
	/**
	 * Each popup stage is assigned by its mostrar method and hidden and nulled by its cerrar
	 * method. A cerrar call without a prior mostrar dereferences null.
	 */
	private Stage incidenciasStage = null;
	private Stage polizaStage = null;
	private Stage tasacStage = null;
	private Stage cincoStage = null;
	private Stage siniesStage = null;
	private Stage aforoStage = null;
	private Stage avisoTipoVisita = null;
	/**
	 * Identifiers of the sheets in a joint assessment, given through setListaParcelas. Each one
	 * becomes one combo entry after the leading "Todas" entry.
	 */
	List<Identificador> hojasSeleccionadas = null;
	
	/* *****************************************
	 * ELEMENTOS PRESENTES EN DETERMINADAS FXML 
	   ****************************************/
	// Hbox conjuntas (desplegable con lista de conjuntas y hojas de campo) 
	@FXML private HBox HBoxInfoAdicional = null;
	@FXML private HBox HBoxConjuntas = null;
	/**
	 * Holds "Hojas-Parcela Todas" followed by one "Hoja-Parcela ..." entry per selected sheet.
	 * Picking any entry except the first opens that single sheet in a dialog.
	 */
	@FXML private JFXComboBox<String> comboConjuntas;

	@FXML
	private AnchorPane AbrirInmediata_NoInstalaciones;
	@FXML
	private AnchorPane hojaCampoPanelInferior;
	@FXML
	private VBox hojaCampoPanelCenter;

	@FXML private HBox hojaCampoPanelInferiorCancelarSiguiente;
	@FXML
	private HBox hojaCampoPanelInferiorSalirImprimirGrabar;
	
	// Botones de pasos hoja de campo
	@FXML
	public Button botonDefinicion;
	
	@FXML
	public Button botonInformacion;
	
	@FXML
	public Button botonMuestreo;
	
	@FXML
	public Button botonCroquis;
	
	@FXML
	public Button botonAdjuntar;
	
	@FXML
	public Button botonFirma;
	
	// Botón siguiente en Definición 
	@FXML
	public Button botonSiguiente;
	
	@FXML
	public Button botonCerrarTasacion; 
	
	@FXML
	Button botonImprimirPDF;
	
	// Panel inferior Firma (derecha)
	@FXML
	private AnchorPane firma_resumen;
	@FXML
	private AnchorPane firma_datos;
	@FXML
	private AnchorPane firma_fecha;
	@FXML
	private AnchorPane firma_observaciones;
		
	// Step menu
	@FXML
	private AnchorPane entorno_step_superior;
	
	// Panel Información
	@FXML
	private AnchorPane informacion_menu = new AnchorPane();
	
	// Panel adicional hoja de campo (pólizas, tasaciones anteriores, etc...)
	@FXML
	private AnchorPane adicionales_menu;
	
	// Lineas movibles en Información
	@FXML
	private Line linea_seguro;
	
	@FXML
	private Line linea_riesgos;
	
	@FXML
	private Line linea_atributos;
	
	// Labels del panel adicional de la hoja de campo
	@FXML
	private Label poliza_label;
	
	@FXML
	private Label tasaciones_label;
	
	@FXML
	private Label cincoanos_label;
	
	@FXML
	private Label siniestros_label;
	
	@FXML
	private Label incidencias_label;
	
	public Label getIncidencias_label() {
		return incidencias_label;
	}

	public void setIncidencias_label(Label incidencias_label) {
		this.incidencias_label = incidencias_label;
	}

	@FXML
	private Label incidencias_labelTC;
	
	@FXML
	private Label aforo_label;

	@FXML
	private Label aforo_labelTC;


	public ImageView getIncidencias_img() {
		return incidencias_img;
	}

	public void setIncidencias_img(ImageView incidencias_img) {
		this.incidencias_img = incidencias_img;
	}

	// Imagenes de los labels del panel adicional de la hoja de campo
	@FXML
	private ImageView incidencias_img;

	@FXML
	private ImageView incidencias_imgTC;
	
	@FXML
	private ImageView poliza_img;
	
	@FXML
	private ImageView tasaciones_img;
	
	@FXML
	private ImageView cincoanos_img;
	
	@FXML
	private ImageView siniestros_img;
	
	@FXML
	private ImageView aforo_img;

	@FXML
	private ImageView aforo_imgTC;
	
	// Círculos y texto del panel izquierda menú steps Hoja de Campo
	@FXML
	private Circle circle1_figu;
	
	@FXML
	private Label circle1_text;
	
	@FXML
	private Circle circle2_figu;
	
	@FXML
	private Label circle2_text;
	
	@FXML
	private Circle circle3_figu;
	
	@FXML
	private Label circle3_text;
	
	@FXML
	private Circle circle4_figu;
	
	@FXML
	private Label circle4_text;
	
	@FXML
	private Circle circle5_figu;
	
	@FXML
	private Label circle5_text;
	
	@FXML
	private Label circle5_nume;
	
	@FXML
	private Circle circle6_figu;
	
	@FXML
	private Label circle6_text;
	
	// Panel central (paneCentral) footer conteo incidencias errores y avisos
	
	@FXML
	private Pane botonErrores;
	
	@FXML
	private Pane botonAvisos;
	
	@FXML
	private Label numeroErrores;
	
	@FXML
	private Label numeroAvisos;
	
	@FXML
	private ImageView imagenErrores;
	
	@FXML
	private Button botonGuardar;
	
	@FXML
	private Button botonDistribuirMuestreo;
	
	@FXML
	private ImageView imgIniciarValidaciones;
	
	@FXML
	private Pane botonValidaciones;
	
	private Stage alertasStage;
	
	/**
	 * Set to true by controlIncidencias as soon as any incidence row is built. No method here
	 * resets it to false. handlePaneCent_INCIDENCIAS only rebuilds the list and reopens the popup
	 * while it is true.
	 */
	boolean controlHojaCampoIncidencias = false;
	
	private Stage mensajeHojaCampo = null;
	
	// Popup mensaje para Cerrar TC
	private Stage mensajeCerrarTC = null;

	private Stage mensajeTC = null;

	/**
	 * Shared service instance for policy and history checks and for saving. Several handlers
	 * create a fresh HojaCampoService just to run validations instead.
	 */
	private HojaCampoService hojaCampoService =  new HojaCampoService();

	// Servicio de la entidad TasacionConjunta
	private TasacionConjuntaService tasacionConjuntaService = new TasacionConjuntaService();
	
	// Mapa de las propiedades de tasacionHC por nombre
	public static HashMap<String, TasacionHCPropiedades> mapTasacionHCPropiedades;
	
	// Variable para la visibilida de los botones en hoja de campo
	public static boolean escogidaTipoVisita = true;
	
	
	//variable para saber si se está ejecutando por primera vez el initialize
	private boolean fromInitialize;
	
	/**
	 * One-shot switch read by handlePaneCent_FIRMA. recargarFirma clears it so the reload skips
	 * validation, and the handler sets it back to true on that same call.
	 */
	public boolean controlValidacionGrabarEnFirma=true;
	
	@Override
	public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
	
		
		// The Cancelar/Siguiente bar stays hidden while the first form loads and is shown again at
		// the end of initialize.
		hojaCampoPanelInferiorCancelarSiguiente.setVisible(false);
		
		//Comprobamos si está en consulta para deshabilitar botones
		botonCerrarTasacion.setDisable(ConstantesEntorno.aperturaConsulta);
		botonDistribuirMuestreo.setDisable(ConstantesEntorno.aperturaConsulta);
		// Query mode disables Cerrar, Distribuir and Guardar. Removing one class before adding the
		// other keeps exactly one of the two background style classes on each button.
		if(Utils.booleanNullCheck(ConstantesEntorno.aperturaConsulta)) {
			botonCerrarTasacion.getStyleClass().remove("fondoColorVerde");
			botonCerrarTasacion.getStyleClass().add("fondoColorGris3");
			
			botonDistribuirMuestreo.getStyleClass().remove("fondoColorVerde");
			botonDistribuirMuestreo.getStyleClass().add("fondoColorGris3");
		} else {
			botonCerrarTasacion.getStyleClass().remove("fondoColorGris3");
			botonCerrarTasacion.getStyleClass().add("fondoColorVerde");
			
			botonDistribuirMuestreo.getStyleClass().remove("fondoColorGris3");
			botonDistribuirMuestreo.getStyleClass().add("fondoColorVerde");
		}
		
		// Registers this controller as the MainApp object controller. distribuirMuestreo later
		// reads that slot back and casts it.
		MainApp.setObjectController(this);
		
		// Tipologia 2 selects the joint layout: the conjuntas box and the distribute button are
		// shown, and the single-sheet extras box and PDF button are hidden. Any other value gets
		// the inverse layout and no Cerrar Tasación button.
		if (MainApp.tipologia == 2) {
			HBoxInfoAdicional.setVisible(false);
			HBoxConjuntas.setVisible(true);
			
			botonImprimirPDF.setVisible(false);
			
			botonDistribuirMuestreo.setVisible(true);

		} else {
			botonCerrarTasacion.setVisible(false);
			
			HBoxInfoAdicional.setVisible(true);
			HBoxConjuntas.setVisible(false);
			
			botonDistribuirMuestreo.setVisible(false);
		}

		verMemoria();

		// controlStep is forced to 1 just above the switch, so the switch below always takes case
		// 1 and opens Definición.
		controlStep = 1;
		// Builds MainApp.oListInfAdicIncidencias from the sheet's siniestros. When any incidence
		// exists, it opens the incidences popup straight away.
		controlIncidencias();

		// Si la hoja de campo viene de diferido se habilitan los botones de los pasos
		if (MainApp.tasacionHC != null &&MainApp.tasacionHC.getIdentificador() != null 
				&& MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null && 
			MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != 0) {
			// A non-null, non-zero tipoTrabajoServidor makes escogidaTipoVisita true, because
			// inHabilitarBotones stores the negation of its argument. Otherwise the flag is false,
			// and every step handler except Definición shows the visit-type notice instead of
			// switching forms.
			inHabilitarBotones(false);

		} else {
			inHabilitarBotones(true);
		}

		deshabilitarBotonGuardar();

		switch (controlStep) {
			case 1:
				// With fromInitialize set, handlePaneCent_DEFINICION skips validation on this
				// first load for individual sheets. It clears the flag itself when done.
				fromInitialize = true;
				this.handlePaneCent_DEFINICION();
				break;
			case 2:
				this.handlePaneCent_INFORMACION();
				break;
			case 3:
				this.handlePaneCent_MUESTREO();
				break;
			case 4:
				this.handlePaneCent_CROQUIS();
				break;
			case 5:
				this.handlePaneCent_ADJUNTAR();
				break;
			case 6:
				this.handlePaneCent_FIRMA();
				break;
	
			default:
				// Fallback load without controller styling. It is not reachable while controlStep
				// is reset to 1 just above.
				configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Definicion.fxml");
				break;
		}

		// Shown only after the first form is in place, so its buttons cannot fire against an empty
		// centre panel.
		hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
		// se actualizan los botones de validación
		botonesValidacion();
		// Needs the header, identifier, parcela real and at least one capital asegurado on
		// MainApp.tasacionHC, because it reads capital index 0 without a check.
		controlBotonera();
		
		//Si la hoja de campo se abre desde diferido, se muestra el botón de validación.
		if (MainApp.tasacionHC != null &&MainApp.tasacionHC.getIdentificador() != null && 
			MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null && 
			MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != 0){
			// The validation trigger is revealed only for sheets with a non-zero server work type.
			// Otherwise it keeps whatever visibility the FXML gives it.
			botonValidaciones.setVisible(true);
		}
		
		}
		/**
		 * Registers a listener that opens a single included sheet for viewing or editing.
		 * setListaParcelas calls this on every use, and each call adds one more listener to the
		 * combo.
		 */
		private void loadListeners() {
			comboConjuntas.valueProperty().addListener(new ChangeListener<String>() {
				@Override
				public void changed(ObservableValue<? extends String> observable,
									String oldValue, String newValue) {
					// The first combo item is the "Todas" entry. Selecting it, or
					// loadListadoConjuntas resetting the combo to it, therefore never triggers a
					// sheet load.
					if(newValue != null && !newValue.equals(comboConjuntas.getItems().get(0))) {
						// Seleccionamos la hoja de campo selecciona en el combo
						String hojaCampo = newValue.split(" ")[1].split("-")[2];
	
						// Y la buscamos en las seleccionadas
						for(Entorno entSelec: selectedRecordMultiple){
							if(entSelec.getHOJA_CAMPO().equals(hojaCampo)){
								
								// A copy of the joint sheet is kept in tasacionHC_aux before
								// tasacionHC is overwritten. hidePopUpDialogTC_Individuales
								// restores the joint sheet from that copy.
								MainApp.tasacionHC_aux = (TasacionHC)Utils.clone(MainApp.tasacionHC);
								
								// Switching to tipologia 1 makes the shared screens and
								// validations treat the loaded sheet as an individual one until
								// the dialog is closed.
								MainApp.tipologia = 1;
								Identificador ident = new Identificador();
								ident.setHojaCampo(Integer.parseInt(entSelec.getHOJA_CAMPO()));
								ident.setPlan(Integer.parseInt(entSelec.getPLAN()));
								ident.setReferencia(entSelec.getREFERENCIA_POLIZA());
															
								// Cargamos la hoja
								HojaCampoJAXBService.INSTANCE.cargarTasacion(ident, entSelec.getESTADO_HC());
								// Y guardamos los datos en el objeto mainApp
								MainApp.tasacionHC = HojaCampoJAXBService.INSTANCE.getTasacionHC();
								// Runs after MainApp.tasacionHC is replaced, so the peritos are
								// loaded for the newly selected sheet.
								new Cargador().loadPeritos();
								// Stops at the first selected record whose HOJA_CAMPO matches the
								// parsed number.
								break;
							}
						}
										
						// The dialog opens even when no selected record matched. In that case
						// MainApp.tasacionHC still holds the joint sheet, and only tipologia is
						// unchanged. HojaCampoController.this.getHojaCampoController() is needed
						// because inside the anonymous listener this refers to the listener.
						stageHojaCampoDialogController = PopupUtils.showPopUpGeneric("/agro/tasclient/hojaCampo/conjunta/view/" + 
								"HojaCampoDialog.fxml", new Stage(), 
								mainApp, -1d, -1d, HojaCampoController.this.getHojaCampoController(), new HojaCampoDialogController(), mainApp, false, null, null, "init");
						
						
						LOGGER.info("observable: " + observable.toString() + " - oldValue: " + oldValue + " - newValue:" + newValue);
					}
				}
			});
		}
		
		/**
		 * Rebuilds the combo from hojasSeleccionadas. Any exception is printed and leaves the
		 * combo as far as it got.
		 */
		public void loadListadoConjuntas() {
			try {
				
				comboConjuntas.getItems().clear();
				comboConjuntas.getSelectionModel().clearSelection();
				// The "Todas" entry always sits at index 0, and the listener relies on that index.
				comboConjuntas.getItems().add("Hojas-Parcela Todas");
														
				// Null ids are passed through the Utils null checks before the hoja-parcela label
				// is built. An empty or null list leaves only the "Todas" entry.
				if (Utils.collectionNullCheck(hojasSeleccionadas)) {
					hojasSeleccionadas.forEach(ident -> {
						comboConjuntas.getItems().add("Hoja-Parcela ".concat(
								hojaCampoService.obtenerHojaParcela(Utils.integerNullCheck(ident.getPlan()), 
										Utils.stringNullCheck(ident.getReferencia()), 
										Utils.integerNullCheck(ident.getHojaCampo()))));
					});
				}
				
				// Selecting "Todas" does not open a dialog, because the listener ignores the first
				// item.
				comboConjuntas.setValue("Hojas-Parcela Todas");
				comboConjuntas.promptTextProperty().set("Hojas-Parcela Todas");
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	
		}

	/**
	 * Deshabilita el botón guardar en el panel de la parte superior del Entorno
	 * principal. Este método se llama directamente desde el initialize()
	 * 
	 */
	private void deshabilitarBotonGuardar() {
		botonGuardar.setDisable(Utils.booleanNullCheck(ConstantesEntorno.aperturaConsulta));
		//Comprobamos si esta en consulta para deshabilitar botones.
		if(Utils.booleanNullCheck(ConstantesEntorno.aperturaConsulta)) {
			botonGuardar.getStyleClass().remove("fondoColorVerde");
			botonGuardar.getStyleClass().add("fondoColorGris3");
		} else {
			botonGuardar.getStyleClass().remove("fondoColorGris3");
			botonGuardar.getStyleClass().add("fondoColorVerde");
		}
	}

	/**
	 * Muestra u oculta los botones de errores y avisos con su número de alertas.
	 */
	public void botonesValidacion() {

		// When this instance lacks the counter nodes, the nodes of the controller registered in
		// mainApp are used instead. That fallback needs mainApp set and that controller
		// registered. During initialize the injected fields are non-null, so mainApp is never
		// touched.
		if(botonErrores == null){
			botonErrores = mainApp.getObjHojaCampoController().botonErrores;
		}
		
		if(botonAvisos == null){
			botonAvisos = mainApp.getObjHojaCampoController().botonAvisos;
		}
	
		if(numeroErrores == null){
			numeroErrores = mainApp.getObjHojaCampoController().numeroErrores;
		}
		
		if(numeroAvisos == null){
			numeroAvisos = mainApp.getObjHojaCampoController().numeroAvisos;
		}
		
		// Counts below ten are zero-padded to two digits. Three errors show "03", twelve show
		// "12", and zero errors hide the button.
		if(MainApp.oListErrores.size()>0){
			botonErrores.setVisible(true);
			
			if(MainApp.oListErrores.size()<10){
				numeroErrores.setText(String.valueOf("0"+String.valueOf(MainApp.oListErrores.size())));
			} else {
				numeroErrores.setText(String.valueOf(MainApp.oListErrores.size()));
			}
			
		}else{
			botonErrores.setVisible(false);
		}

		// Warnings follow the same rule as errors, using MainApp.oListAvisos.
		if(MainApp.oListAvisos.size()>0){
			botonAvisos.setVisible(true);
			
			if(MainApp.oListAvisos.size()<10) {
				numeroAvisos.setText(String.valueOf("0"+String.valueOf(MainApp.oListAvisos.size())));
			} else {
				numeroAvisos.setText(String.valueOf(MainApp.oListAvisos.size()));
			}

		}else{
			botonAvisos.setVisible(false);
			
		}
	}

	/**
	 * Devuelve la escala de la imagen de fondo (imagen anclada en el anchorPane
	 * superior del entorno.
	 * 
	 * @return Valor de la escala con que se pintan las imagenes
	 */
	public double getEscala() {
		return escala;
	}

	/**
	 * Setea la escala de la imagen de fondo (imagen anclada en el anchorPane
	 * superior del entorno
	 * 
	 * @param escala
	 */
	public void setEscala(double escala) {
		this.escala = escala;
	}

	/**
	 * Carga en el panel central el formulario "Definicion" de la hoja de campo
	 */
	@FXML
	private void handlePaneCent_DEFINICION() {

		// On the load from initialize, validation is skipped for individual sheets but still runs
		// for joint ones (tipologia 2).
		if (!(fromInitialize) || MainApp.tipologia == 2) {
			new HojaCampoService().iniciarValidaciones(controlStep);
			this.botonesValidacion();
		}
		
		controlStep = 1;
		
		// guardarCroquis must run before anularObjetos. anularObjetos nulls the Croquis controller
		// and its canvas, so a pending drawing would otherwise be lost.
		guardarCroquis();
		anularObjetos();
		// The panel is cleared before configurePan adds the new node, so the centre never holds
		// two forms.
		hojaCampoPanelCenter.getChildren().clear();
		configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Definicion.fxml");

		hojaCampoPanelInferior.setVisible(true);
		hojaCampoPanelInferior.setManaged(true);

		hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
		hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);

		borrarFormatosAdicionales();
		botUno();
		// Later calls from the step button validate normally.
		fromInitialize = false;
	}

	/**
	 * Carga en el panel central el formulario "Informacion" de la hoja de campo
	 */
	@FXML
	private void handlePaneCent_INFORMACION() {
		
		// controlStep still holds the old step here, so the validations run for the form being
		// left.
		hojaCampoService.iniciarValidaciones(controlStep);
		
		this.botonesValidacion();
		
		// controlStep is updated even when the visit-type notice is shown instead, so the next
		// validation uses step 2.
		controlStep = 2;

		// escogidaTipoVisita false blocks navigation and shows the notice popup instead. The same
		// guard appears in steps 3 to 6 and in siguienteCrearHojaCampo.
		if (!escogidaTipoVisita) {
			hojaCampoControllerInstance.showAvisoTipoAviso();
		} else {

			guardarCroquis();
			anularObjetos();

			borrarFormatosAdicionales();

			hojaCampoPanelCenter.getChildren().clear();
			// Información always opens on the seguro tab, so its underline is shown before
			// loading. controlInf is already 1, because every load resets it.
			lineas_informacion_seguro();
			configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_InformacionSeguro.fxml");

			hojaCampoPanelInferior.setVisible(true);
			hojaCampoPanelInferior.setManaged(true);

			hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
			hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);

			botDos();
		}
	}

	/**
	 * Carga en el panel central el formulario "Muestreo" de la hoja de campo
	 */
	@FXML
	private void handlePaneCent_MUESTREO() {
		new HojaCampoService().iniciarValidaciones(controlStep);
		this.botonesValidacion();
		
		// The new step number is stored before configurePan, because obtenerControlador chooses
		// the controller from it.
		controlStep = 3;
		if (!escogidaTipoVisita) {
			hojaCampoControllerInstance.showAvisoTipoAviso();
		} else {			

			guardarCroquis();
			anularObjetos();

			hojaCampoPanelCenter.getChildren().clear();
			configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Muestreo.fxml");

			hojaCampoPanelInferior.setVisible(true);
			hojaCampoPanelInferior.setManaged(true);

			hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
			hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);

			borrarFormatosAdicionales();

			botTres();
		}
	}

	/**
	 * Carga en el panel central el formulario "Croquis" de la hoja de campo
	 */
	@FXML
	private void handlePaneCent_CROQUIS() {
		// Validation runs for the step being left, before controlStep becomes 4.
		new HojaCampoService().iniciarValidaciones(controlStep);
		this.botonesValidacion();
		
		controlStep = 4;
		if (!escogidaTipoVisita) {
			hojaCampoControllerInstance.showAvisoTipoAviso();
		} else {
			guardarCroquis();
			anularObjetos();

			hojaCampoPanelCenter.getChildren().clear();
			// obtenerControlador gives the Croquis controller this instance and calls its init, so
			// guardarCroquis can read its canvas later.
			configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Croquis.fxml");

			hojaCampoPanelInferior.setVisible(true);
			hojaCampoPanelInferior.setManaged(true);

			hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
			hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);

			borrarFormatosAdicionales();
			botCuatro();
		}
	}

	/**
	 * Carga en el panel central el formulario "Adjuntar" de la hoja de campo
	 */
	@FXML
	private void handlePaneCent_ADJUNTAR() {

		new HojaCampoService().iniciarValidaciones(controlStep);
		this.botonesValidacion();
		
		controlStep = 5;
		if (!escogidaTipoVisita) {
			hojaCampoControllerInstance.showAvisoTipoAviso();
		} else {			

			guardarCroquis();
			anularObjetos();

			hojaCampoPanelCenter.getChildren().clear();
			// The Adjuntar controller receives mainApp and this controller, and nothing else is
			// run on it.
			configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Adjuntar.fxml");

			hojaCampoPanelInferior.setVisible(true);
			hojaCampoPanelInferior.setManaged(true);

			hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
			hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);

			borrarFormatosAdicionales();
			
			botCinco();
		}
	}

	/**
	 * Carga en el panel central el formulario "Firma" de la hoja de campo
	 */
	@FXML
	private void handlePaneCent_FIRMA() {
		
		// Validation is skipped once when recargarFirma has cleared the flag. The flag is restored
		// on that same call, so the next entry validates again.
		if (this.controlValidacionGrabarEnFirma) {
			new HojaCampoService().iniciarValidaciones(controlStep);
			this.botonesValidacion();
		}
		
		else {
			this.controlValidacionGrabarEnFirma = true;
		}
		
		
		controlStep = 6;
		
		if (!escogidaTipoVisita) {
			hojaCampoControllerInstance.showAvisoTipoAviso();
		} else {			

			guardarCroquis();
			anularObjetos();

			hojaCampoPanelCenter.getChildren().clear();
			configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Firma.fxml");

			hojaCampoPanelInferior.setVisible(true);
			hojaCampoPanelInferior.setManaged(true);

			// Firma is the last step, so the Cancelar/Siguiente bar is replaced by the
			// Salir/Imprimir/Grabar bar.
			hojaCampoPanelInferiorCancelarSiguiente.setVisible(false);
			hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(true);

			borrarFormatosAdicionales();
			
			botSeis();
		}
	}

	/**
	 * Carga en el panel central el formulario "Informacion Seguro" de la Hoja de Campo
	 */
	@FXML
	private void handlePaneSubCent_INFO_SEGURO() {
		// Switches tabs without running validations or saving the sketch. controlStep and
		// controlInf are set before configurePan, because obtenerControlador reads both and then
		// resets controlInf to 1.
		anularObjetos();
		hojaCampoPanelCenter.getChildren().clear();
		controlStep = 2;
		controlInf = 1;
		configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_InformacionSeguro.fxml");
		
		lineas_informacion_seguro();
		
		verMemoria();
	}

	/**
	 * Carga en el panel central el formulario "Informacion Riesgos" de la Hoja de Campo
	 */
	@FXML
	private void handlePaneSubCent_INFO_RIESGOS() {
		// Same flow as the seguro tab, with controlInf 2 so the riesgos controller is wired.
		// refrescarVistaRiesgos reuses this method to reload the tab.
		anularObjetos();
		hojaCampoPanelCenter.getChildren().clear();
		controlStep = 2;
		controlInf = 2;
		configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_InformacionRiesgos.fxml");
		
		lineas_informacion_riesgos();
		
		verMemoria();
	}

	/**
	 * Carga en el panel central el formulario "Informacion Atributos Parcela" de la Hoja de Campo
	 */
	@FXML
	private void handlePaneSubCent_INFO_ATRIBUTOS() {
		// controlInf 3 selects the atributos parcela controller in obtenerControlador.
		anularObjetos();
		hojaCampoPanelCenter.getChildren().clear();
		controlStep = 2;
		controlInf = 3;
		configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_InformacionAtribParcela.fxml");
		
		lineas_informacion_atributos();
		
		verMemoria();
	}

	@FXML
	private void handlePaneCent_AFORO() {
		// panelIncidenciasPulsado is true only around anularObjetos. The step controllers are
		// dropped, but the Croquis controller and its canvas are kept, so the sketch view behind
		// the popup stays intact.
		this.panelIncidenciasPulsado = true;
		anularObjetos();
		this.panelIncidenciasPulsado = false;
		// Without datos aforo nothing opens and the highlights are left unchanged.
		if(MainApp.tasacionHC.getDatosAforo() != null) {
			mostrarAforo();
			borrarFormatosAdicionales();
			adicional_aforo();
		}
		verMemoria();
	}
	
	@FXML
	private void handlePaneCent_INCIDENCIAS(){
		this.panelIncidenciasPulsado = true;
		anularObjetos();
		this.panelIncidenciasPulsado = false;
		// Only rebuilds the list and reopens the popup when some incidence was found before.
		// Otherwise the click does nothing.
		if (controlHojaCampoIncidencias) {
			controlIncidencias();
		}
		verMemoria();
	}
	
	/**
	 * Read by anularObjetos. It is true only while a side popup handler runs, which tells
	 * anularObjetos not to tear down the Croquis controller.
	 */
	private boolean panelIncidenciasPulsado = false;
	
	/**
	 * Muestra el formulario "Póliza" de la Hoja de Campo.
	 */
	private boolean mostramosPoliza=false;
	/**
	 * mostramosPoliza is held true for the whole handler, so anularObjetos keeps the
	 * InformacionSeguro controller. cerrarPoliza uses that controller to reload the seguro tab
	 * after the popup closes.
	 */
	@FXML
	private void handlePaneCent_POLIZA() {
		this.mostramosPoliza=true;
		this.panelIncidenciasPulsado = true;
		anularObjetos();
		this.panelIncidenciasPulsado = false;
		
		
		
		// The popup opens only when the service finds a póliza for the sheet's plan, referencia
		// and asegurado NIF. Otherwise the miss is only traced.
		if(hojaCampoService.existePoliza(MainApp.tasacionHC.getIdentificador().getPlan(), 
				MainApp.tasacionHC.getIdentificador().getReferencia(), MainApp.tasacionHC.getCabecera().getAsegurado().getNif())) { 
			mostrarPoliza();
			borrarFormatosAdicionales();
			adicional_poliza();
			
		} else {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "POLIZA VACÍA");
		}
		
		verMemoria();
		this.mostramosPoliza=false;
		
	}
	
	/**
	 * Muestra el formulario "Tasaciones Anteriores" de la Hoja de Campo.
	 */
	@FXML
	private void handlePaneCent_TASACIONES() {
		
		this.panelIncidenciasPulsado = true;
		anularObjetos();
		this.panelIncidenciasPulsado = false;
		
		// Needs a tasacionesanteriores container, since it is dereferenced before the null check
		// inside mostrarTasacionesAnteriores.
		if (Utils.collectionNullCheck(MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior())) {
			mostrarTasacionesAnteriores();
			borrarFormatosAdicionales();
			adicional_tasaciones();
		}
		
		verMemoria();
	}
	
	@FXML
	private void handlePaneCent_CINCOANOS() {
		
		this.panelIncidenciasPulsado = true;
		anularObjetos();
		this.panelIncidenciasPulsado = false;
		
		// The history lookup key is plan, referencia, hoja, parcela and the tipo of the first
		// capital asegurado, so the list must hold at least one entry.
		if(hojaCampoService.existeHistorial(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getIdentificador().getReferencia(), 
				MainApp.tasacionHC.getParcelaReal().getHoja(), MainApp.tasacionHC.getParcelaReal().getParcela(), 
				MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo())) {
		
			mostrarCincoAnos();
			borrarFormatosAdicionales();
			adicional_cincoanos();
		} else {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "CINCO AÑOS VACÍO");
		}
		
		verMemoria();
	}
	
	@FXML
	private void handlePaneCent_SINIESTROS() {
		this.panelIncidenciasPulsado = true;
		anularObjetos();
		this.panelIncidenciasPulsado = false;
		
		
		// The popup needs both a non-empty siniestro list and at least one of those siniestros
		// listed by obtenerSiniestrosXML.
		if (Utils.collectionNullCheck(MainApp.tasacionHC.getSiniestros().getSiniestro()) && existeSiniestro()) {
			
				mostrarSiniestros();
				borrarFormatosAdicionales();
				adicional_siniestros();
			
		}
		
		verMemoria();
	}
	
	/**
	 * Returns true when any siniestro of the sheet appears in the service list under the key
	 * "anio-numero".
	 */
	private boolean existeSiniestro() {
		boolean encontrado = false;
		try {
			if (MainApp.tasacionHC.getSiniestros() != null && MainApp.tasacionHC.getSiniestros().getSiniestro() != null) {
				List<String> siniestrosEntorno = new HojaCampoService().obtenerSiniestrosXML();
				
				// An empty or null service list means no match, whatever the sheet holds.
				if (siniestrosEntorno == null || siniestrosEntorno.isEmpty()) {
					return false;
				}
				
				for (int i=0; i<MainApp.tasacionHC.getSiniestros().getSiniestro().size(); i++) {
					// Each key is built as anioSiniestro, "-", numeroSiniestro. A siniestro with
					// year Y and number N matches the string "Y-N". The loop stops at the first
					// hit.
					if (siniestrosEntorno.contains(MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getAnioSiniestro()+"-"+MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getNumeroSiniestro())) {
						encontrado = true;
						break;
					}
				}
				
				return encontrado;	
			}
			
			
			return false;
		} catch (Exception e) {
			// Any exception, for example a null year, is reported as no siniestro instead of being
			// propagated.
			return false;
		}
	}
	
	/* *********************************
	 * FIN MODAL FORMULARIOS ADICIONALES
	   ********************************/

	/* *************************************
	 * INICIO DE MODULO DE LA PARTE SUPERIOR
	   *************************************/
	/**
	 * FXMLLOADER del Formulario cargado en el panel central de la Hoja de Campo A
	 * cada cambio de formulario se llama a este método para setear el objeto
	 * FXMLLOADER
	 * 
	 * @param box
	 *            Elemento >VBox en el que se configurará el panel
	 * @param ruta
	 *            Path del fxml a cargar
	 */
	public Node nodeCargado=null;
	/**
	 * Loads an FXML into box and wires its controller. controlStep, and controlInf for step 2,
	 * must already name the form being loaded. Null arguments do nothing, and a load failure is
	 * printed and leaves box without the new node.
	 */
	private void configurePan(VBox box, String ruta) {
		if (box != null && ruta != null) {
			FXMLLoader loader = new FXMLLoader();
			loader.setLocation(MainApp.class.getResource(ruta));
			try {
				// The node being replaced is disabled and forgotten first, so nothing in it reacts
				// after the switch, even if it is still attached elsewhere.
				if(this.nodeCargado!=null) {
					this.nodeCargado.setDisable(true);
					this.nodeCargado=null;
				}
				// The loaded node becomes nodeCargado, so the next call can disable it.
				Node nodeAux = (Node) loader.load();
				this.nodeCargado = nodeAux;
				box.getChildren().add(nodeCargado);
				
				
				// Called after the node is attached, because the child controller exists only once
				// load has run.
				obtenerControlador(loader);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Wires the controller of the form just loaded. It nulls all step controllers first, then
	 * casts loader.getController() to the type for controlStep and gives it mainApp and this
	 * controller. A mismatch between controlStep and the loaded FXML fails the cast.
	 */
	private void obtenerControlador(FXMLLoader loader) {
		// Running anularObjetos here as well clears any controller left over by callers such as
		// siguienteCrearHojaCampo, which do not clear before loading.
		anularObjetos();

		switch (controlStep) {
			case 1:
				objHojaCampoDefinicionController = loader.getController();
				objHojaCampoDefinicionController.setMainApp(mainApp);
				objHojaCampoDefinicionController.setHojaCampoController(this);
				break;
			case 2:
	
				switch (controlInf) {
					case 1:
						objHojaCampoInformacionSeguroController = loader.getController();
						objHojaCampoInformacionSeguroController.setMainApp(mainApp);
						objHojaCampoInformacionSeguroController.setHojaCampoController(this);
						break;
	
					case 2:
						objHojaCampoInformacionRiesgosController = loader.getController();
						objHojaCampoInformacionRiesgosController.setMainApp(mainApp);
						objHojaCampoInformacionRiesgosController.setHojaCampoController(this);
						break;
	
					case 3:
						objHojaCampoInformacionAtribParcelaController = loader.getController();
						objHojaCampoInformacionAtribParcelaController.setMainApp(mainApp);
						objHojaCampoInformacionAtribParcelaController.setHojaCampoController(this);
						break;
						
					default:
						break;
				}
				// controlInf goes back to 1 after every Información load. siguienteCrearHojaCampo
				// and handlePaneCent_INFORMACION rely on this to land on the seguro tab.
				controlInf = 1;
				break;
			case 3:
				objHojaCampoMuestreoController = loader.getController();
				objHojaCampoMuestreoController.setMainApp(mainApp);
				objHojaCampoMuestreoController.setHojaCampoController(this);
				// init runs only after mainApp and this controller are set, so it can use both.
				objHojaCampoMuestreoController.init();
				break;
			case 4:
				objHojaCampoCroquisController = loader.getController();
				// The Croquis controller receives no mainApp. It is given this controller, and
				// init(this) prepares its canvas.
				objHojaCampoCroquisController.setHojaCampoController(this);
				objHojaCampoCroquisController.init(this);
				break;
			case 5:
				objHojaCampoAdjuntarController = loader.getController();
				objHojaCampoAdjuntarController.setMainApp(mainApp);
				objHojaCampoAdjuntarController.setHojaCampoController(this);				
				break;
			case 6:
				objHojaCampoFirmaController = loader.getController();
				objHojaCampoFirmaController.setMainApp(mainApp);
				objHojaCampoFirmaController.setHojaCampoController(this);
				break;

			default:
				break;
		}
		
		verMemoria();
	}

	/**
	 * Setter de mainApp o principal.
	 * 
	 * @param mainApp
	 */
	public void setMainApp(MainApp mainApp) {
		// During initialize the definition controller was already wired with a null mainApp,
		// because this setter runs only after the FXML load.
		this.mainApp = mainApp;
		hojaCampoControllerInstance = this;
		
		//Seteamos los labels y los iconos de los errores y alertas para mostrarlos en cualquier panel del entorno.
		if(botonAvisos != null && botonErrores != null) {
			// Registers this instance as the one holding the error and warning counters only when
			// they were injected. botonesValidacion falls back to that registered controller's
			// nodes.
			mainApp.setObjHojaCampoController(this);	
		}
	}


	/**
	 * Método para activar o desactivar los botones AFORO, POLIZA,
	 * TASACIONES_ANTERIORES, CINCO_ANOS y SINIESTROS
	 */
	private void controlBotonera() {
		// Outside sheet creation, the first two entries of the extras box are removed unless the
		// header line is 300 with datos aforo present. In the joint layout, children 1 and 2 are
		// removed instead.
		if(!"CrearHC".equals(MainApp.controlHojaCampo) &&
				(MainApp.tasacionHC.getCabecera().getLinea() != 300 || (MainApp.tasacionHC.getCabecera().getLinea() == 300 && MainApp.tasacionHC.getDatosAforo() == null))) {
			
			if (MainApp.tipologia == 1) {
				// remove(from, to) excludes the end index, so this drops children 0 and 1, and the
				// joint branch drops children 1 and 2.
				HBoxInfoAdicional.getChildren().remove(0, 2);
			} else {
				HBoxConjuntas.getChildren().remove(1, 3);
			}
		}
		// Each extras link whose data is missing is disabled and, where an image exists, shown
		// with its disabled icon. The same checks later gate the popups.
		if(!hojaCampoService.existePoliza(MainApp.tasacionHC.getIdentificador().getPlan(), 
				MainApp.tasacionHC.getIdentificador().getReferencia(), MainApp.tasacionHC.getCabecera().getAsegurado().getNif())) { 
			poliza_label.setDisable(true);
			poliza_img.setImage(new Image(new File("resources/images/poliza_disabled.PNG").toURI().toString()));
		}
		if(!hojaCampoService.existeHistorial(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getIdentificador().getReferencia(), 
				MainApp.tasacionHC.getParcelaReal().getHoja(), MainApp.tasacionHC.getParcelaReal().getParcela(), 
				MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo())) {
			cincoanos_label.setDisable(true);
		}
		// A null or empty tasaciones anteriores list disables only the label. Its icon is left as
		// is.
		if (!Utils.collectionNullCheck(MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior())) {
			tasaciones_label.setDisable(true);
		}
		if (!existeSiniestro()) {
			siniestros_label.setDisable(true);
			siniestros_img.setImage(new Image(new File("resources/images/siniestros_disabled.PNG").toURI().toString()));
		}
		// No datos aforo disables the single-sheet aforo entry and dims it. The joint-layout aforo
		// nodes are left untouched.
		if (MainApp.tasacionHC.getDatosAforo() == null) {
			aforo_label.setTextFill(Color.web("#5C5C5C"));
			aforo_label.setDisable(true);
			aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
	}

	
	/**
	 * Strips every occurrence of the highlight class from the six step labels, so the bot methods
	 * can add it to exactly one label. The grey class is never removed, only added again.
	 */
	private void eliminarColorNaranja() {
		this.circle1_text.getStyleClass().removeAll("textoColorNaranja");
		this.circle2_text.getStyleClass().removeAll("textoColorNaranja");
		this.circle3_text.getStyleClass().removeAll("textoColorNaranja");
		this.circle4_text.getStyleClass().removeAll("textoColorNaranja");
		this.circle5_text.getStyleClass().removeAll("textoColorNaranja");
		this.circle6_text.getStyleClass().removeAll("textoColorNaranja");
		
	}
	/**
	 * Métodos para el menú de los pasos.
	 * <p>
	 * Círculos verdes, blancos, etc
	 */
	public void botUno() {
		// Step indicator for step 1. Steps before the current one get the solid fill with zero
		// stroke. The current step gets a white fill, a 4.0 stroke and the textoColorNaranja text.
		// Later steps get a white fill with a 2.0 stroke. The other bot methods apply the same
		// rule for their own step.
		informacion_menu.setVisible(false);
		eliminarColorNaranja();
		circle1_figu.setFill(Color.web("#FFFFFF"));
		circle1_figu.setStroke(Color.web("#F5A623"));
		circle1_figu.setStrokeWidth(4.0);
		circle1_text.getStyleClass().add("textoColorNaranja");
		
		circle2_figu.setFill(Color.web("#FFFFFF"));
		circle2_figu.setStroke(Color.web("#5C5C5C"));
		circle2_figu.setStrokeWidth(2.0);
		circle2_text.getStyleClass().add("textoColorGris");
		
		circle3_figu.setFill(Color.web("#FFFFFF"));
		circle3_figu.setStroke(Color.web("#5C5C5C"));
		circle3_figu.setStrokeWidth(2.0);
		circle3_text.getStyleClass().add("textoColorGris");
		
		circle4_figu.setFill(Color.web("#FFFFFF"));
		circle4_figu.setStroke(Color.web("#5C5C5C"));
		circle4_figu.setStrokeWidth(2.0);
		circle4_text.getStyleClass().add("textoColorGris");
		
		circle5_figu.setFill(Color.web("#FFFFFF"));
		circle5_figu.setStroke(Color.web("#5C5C5C"));
		circle5_figu.setStrokeWidth(2.0);
		circle5_text.getStyleClass().add("textoColorGris");
		
		circle6_figu.setFill(Color.web("#FFFFFF"));
		circle6_figu.setStroke(Color.web("#5C5C5C"));
		circle6_figu.setStrokeWidth(2.0);
		circle6_text.getStyleClass().add("textoColorGris");
	}

	/**
	 * Only step 2 shows informacion_menu, the strip with the seguro, riesgos and atributos tabs.
	 * All other steps hide it.
	 */
	public void botDos() {
		informacion_menu.setVisible(true);
		eliminarColorNaranja();
		circle1_figu.setFill(Color.web("#288F46"));
		circle1_figu.setStroke(Color.web("#FFFFFF"));
		circle1_figu.setStrokeWidth(0);
		circle1_text.getStyleClass().add("textoColorGris");
		
		circle2_figu.setFill(Color.web("#FFFFFF"));
		circle2_figu.setStroke(Color.web("#F5A623"));
		circle2_figu.setStrokeWidth(4.0);
		circle2_text.getStyleClass().add("textoColorNaranja");
		
		circle3_figu.setFill(Color.web("#FFFFFF"));
		circle3_figu.setStroke(Color.web("#5C5C5C"));
		circle3_figu.setStrokeWidth(2.0);
		circle3_text.getStyleClass().add("textoColorGris");
		
		circle4_figu.setFill(Color.web("#FFFFFF"));
		circle4_figu.setStroke(Color.web("#5C5C5C"));
		circle4_figu.setStrokeWidth(2.0);
		circle4_text.getStyleClass().add("textoColorGris");
		
		circle5_figu.setFill(Color.web("#FFFFFF"));
		circle5_figu.setStroke(Color.web("#5C5C5C"));
		circle5_figu.setStrokeWidth(2.0);
		circle5_text.getStyleClass().add("textoColorGris");
		
		circle6_figu.setFill(Color.web("#FFFFFF"));
		circle6_figu.setStroke(Color.web("#5C5C5C"));
		circle6_figu.setStrokeWidth(2.0);
		circle6_text.getStyleClass().add("textoColorGris");
	}

	/**
	 * Two completed steps, step 3 current, three pending.
	 */
	public void botTres() {
		informacion_menu.setVisible(false);
		eliminarColorNaranja();
		circle1_figu.setFill(Color.web("#288F46"));
		circle1_figu.setStroke(Color.web("#5C5C5C"));
		circle1_figu.setStrokeWidth(0);
		circle1_text.getStyleClass().add("textoColorGris");
		
		circle2_figu.setFill(Color.web("#288F46"));
		circle2_figu.setStroke(Color.web("#5C5C5C"));
		circle2_figu.setStrokeWidth(0);
		circle2_text.getStyleClass().add("textoColorGris");
		
		circle3_figu.setFill(Color.web("#FFFFFF"));
		circle3_figu.setStroke(Color.web("#F5A623"));
		circle3_figu.setStrokeWidth(4.0);
		circle3_text.getStyleClass().add("textoColorNaranja");
		
		circle4_figu.setFill(Color.web("#FFFFFF"));
		circle4_figu.setStroke(Color.web("#5C5C5C"));
		circle4_figu.setStrokeWidth(2.0);
		circle4_text.getStyleClass().add("textoColorGris");
		
		circle5_figu.setFill(Color.web("#FFFFFF"));
		circle5_figu.setStroke(Color.web("#5C5C5C"));
		circle5_figu.setStrokeWidth(2.0);
		circle5_text.getStyleClass().add("textoColorGris");
		
		circle6_figu.setFill(Color.web("#FFFFFF"));
		circle6_figu.setStroke(Color.web("#5C5C5C"));
		circle6_figu.setStrokeWidth(2.0);
		circle6_text.getStyleClass().add("textoColorGris");
	}

	/**
	 * Steps 1 to 3 completed, step 4 current.
	 */
	public void botCuatro() {
		informacion_menu.setVisible(false);
		eliminarColorNaranja();
		circle1_figu.setFill(Color.web("#288F46"));
		circle1_figu.setStroke(Color.web("#FFFFFF"));
		circle1_figu.setStrokeWidth(0);
		circle1_text.getStyleClass().add("textoColorGris");
		
		circle2_figu.setFill(Color.web("#288F46"));
		circle2_figu.setStroke(Color.web("#FFFFFF"));
		circle2_figu.setStrokeWidth(0);
		circle2_text.getStyleClass().add("textoColorGris");
		
		circle3_figu.setFill(Color.web("#288F46"));
		circle3_figu.setStroke(Color.web("#FFFFFF"));
		circle3_figu.setStrokeWidth(0);
		circle3_text.getStyleClass().add("textoColorGris");
		
		circle4_figu.setFill(Color.web("#FFFFFF"));
		circle4_figu.setStroke(Color.web("#F5A623"));
		circle4_figu.setStrokeWidth(4.0);
		circle4_text.getStyleClass().add("textoColorNaranja");
		
		circle5_figu.setFill(Color.web("#FFFFFF"));
		circle5_figu.setStroke(Color.web("#5C5C5C"));
		circle5_figu.setStrokeWidth(2.0);
		circle5_text.getStyleClass().add("textoColorGris");
		
		circle6_figu.setFill(Color.web("#FFFFFF"));
		circle6_figu.setStroke(Color.web("#5C5C5C"));
		circle6_figu.setStrokeWidth(2.0);
		circle6_text.getStyleClass().add("textoColorGris");
	}

	/**
	 * Steps 1 to 4 completed, step 5 current, step 6 pending.
	 */
	public void botCinco() {
		informacion_menu.setVisible(false);
		eliminarColorNaranja();
		circle1_figu.setFill(Color.web("#288F46"));
		circle1_figu.setStroke(Color.web("#FFFFFF"));
		circle1_figu.setStrokeWidth(0);
		circle1_text.getStyleClass().add("textoColorGris");
		
		circle2_figu.setFill(Color.web("#288F46"));
		circle2_figu.setStroke(Color.web("#FFFFFF"));
		circle2_figu.setStrokeWidth(0);
		circle2_text.getStyleClass().add("textoColorGris");
		
		circle3_figu.setFill(Color.web("#288F46"));
		circle3_figu.setStroke(Color.web("#FFFFFF"));
		circle3_figu.setStrokeWidth(0);
		circle3_text.getStyleClass().add("textoColorGris");
		
		circle4_figu.setFill(Color.web("#288F46"));
		circle4_figu.setStroke(Color.web("#FFFFFF"));
		circle4_figu.setStrokeWidth(0);
		circle4_text.getStyleClass().add("textoColorGris");
		
		circle5_figu.setFill(Color.web("#FFFFFF"));
		circle5_figu.setStroke(Color.web("#F5A623"));
		circle5_figu.setStrokeWidth(4.0);
		circle5_text.getStyleClass().add("textoColorNaranja");
		
		circle6_figu.setFill(Color.web("#FFFFFF"));
		circle6_figu.setStroke(Color.web("#5C5C5C"));
		circle6_figu.setStrokeWidth(2.0);
		circle6_text.getStyleClass().add("textoColorGris");
	}

	/**
	 * Last step: five completed circles and step 6 highlighted.
	 */
	public void botSeis() {
		informacion_menu.setVisible(false);
		eliminarColorNaranja();
		circle1_figu.setFill(Color.web("#288F46"));
		circle1_figu.setStroke(Color.web("#FFFFFF"));
		circle1_figu.setStrokeWidth(0);
		circle1_text.getStyleClass().add("textoColorGris");
		
		circle2_figu.setFill(Color.web("#288F46"));
		circle2_figu.setStroke(Color.web("#FFFFFF"));
		circle2_figu.setStrokeWidth(0);
		circle2_text.getStyleClass().add("textoColorGris");
		
		circle3_figu.setFill(Color.web("#288F46"));
		circle3_figu.setStroke(Color.web("#FFFFFF"));
		circle3_figu.setStrokeWidth(0);
		circle3_text.getStyleClass().add("textoColorGris");
		
		circle4_figu.setFill(Color.web("#288F46"));
		circle4_figu.setStroke(Color.web("#FFFFFF"));
		circle4_figu.setStrokeWidth(0);
		circle4_text.getStyleClass().add("textoColorGris");
		
		circle5_figu.setFill(Color.web("#288F46"));
		circle5_figu.setStroke(Color.web("#FFFFFF"));
		circle5_figu.setStrokeWidth(0);
		circle5_text.getStyleClass().add("textoColorGris");
		
		circle6_figu.setFill(Color.web("#FFFFFF"));
		circle6_figu.setStroke(Color.web("#F5A623"));
		circle6_figu.setStrokeWidth(4.0);
		circle6_text.getStyleClass().add("textoColorNaranja");
	}

	/**
	 * Métodos para los POPUP en el paneCentral.
	 * 
	 */
	public void borrarFormatosAdicionales() {
		// Puts all five extras links in their off look. The aforo entry uses the single-sheet
		// nodes for tipologia 1 and the TC nodes otherwise.
		if(MainApp.tipologia == 1) {
			aforo_label.setTextFill(Color.web("#5C5C5C"));
			aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		} else {
			aforo_labelTC.setTextFill(Color.web("#5C5C5C"));
			aforo_imgTC.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
		poliza_label.setTextFill(Color.web("#5C5C5C"));
		tasaciones_label.setTextFill(Color.web("#5C5C5C"));
		cincoanos_label.setTextFill(Color.web("#5C5C5C"));
		siniestros_label.setTextFill(Color.web("#5C5C5C"));

		poliza_img.setImage(new Image(new File("resources/images/poliza_off.PNG").toURI().toString()));
		tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_off.PNG").toURI().toString()));
		cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_off.PNG").toURI().toString()));
		siniestros_img.setImage(new Image(new File("resources/images/siniestros_off.PNG").toURI().toString()));
	}
	
	/**
	 * Exactly one of the three Información underlines is visible at a time. Each handlePaneSubCent
	 * method calls its matching method.
	 */
	public void lineas_informacion_seguro() {
		linea_seguro.setVisible(true);
		linea_riesgos.setVisible(false);
		linea_atributos.setVisible(false);
	}
	
	public void lineas_informacion_riesgos() {
		linea_seguro.setVisible(false);
		linea_riesgos.setVisible(true);
		linea_atributos.setVisible(false);
	}
	
	public void lineas_informacion_atributos() {
		linea_seguro.setVisible(false);
		linea_riesgos.setVisible(false);
		linea_atributos.setVisible(true);	
	}
	
	/**
	 * Highlights aforo and sets the other four links to off. Only one extras link is highlighted
	 * at a time, and the adicional methods differ only in which one.
	 */
	public void adicional_aforo() {
		
		if(MainApp.tipologia == 1) {
			aforo_label.setTextFill(Color.web("#F5A623"));
			aforo_img.setImage(new Image(new File("resources/images/aforo_on.PNG").toURI().toString()));
		} else {
			aforo_labelTC.setTextFill(Color.web("#F5A623"));
			aforo_imgTC.setImage(new Image(new File("resources/images/aforo_on.PNG").toURI().toString()));
		}
		poliza_label.setTextFill(Color.web("#5C5C5C"));
		tasaciones_label.setTextFill(Color.web("#5C5C5C"));
		cincoanos_label.setTextFill(Color.web("#5C5C5C"));
		siniestros_label.setTextFill(Color.web("#5C5C5C"));

		poliza_img.setImage(new Image(new File("resources/images/poliza_off.PNG").toURI().toString()));
		tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_off.PNG").toURI().toString()));
		cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_off.PNG").toURI().toString()));
		siniestros_img.setImage(new Image(new File("resources/images/siniestros_off.PNG").toURI().toString()));
	}
		
	public void adicional_poliza() {
		if(MainApp.tipologia == 1) {
			aforo_label.setTextFill(Color.web("#5C5C5C"));
			aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		} else {
			aforo_labelTC.setTextFill(Color.web("#5C5C5C"));
			aforo_imgTC.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
		
		poliza_label.setTextFill(Color.web("#F5A623"));
		tasaciones_label.setTextFill(Color.web("#5C5C5C"));
		cincoanos_label.setTextFill(Color.web("#5C5C5C"));
		siniestros_label.setTextFill(Color.web("#5C5C5C"));

		poliza_img.setImage(new Image(new File("resources/images/poliza_on.PNG").toURI().toString()));
		tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_off.PNG").toURI().toString()));
		cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_off.PNG").toURI().toString()));
		siniestros_img.setImage(new Image(new File("resources/images/siniestros_off.PNG").toURI().toString()));
	}
	
	public void adicional_tasaciones() {
		if(MainApp.tipologia == 1) {
			aforo_label.setTextFill(Color.web("#5C5C5C"));
			aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		} else {
			aforo_labelTC.setTextFill(Color.web("#5C5C5C"));
			aforo_imgTC.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
		
		// The tasaciones, cinco años and siniestros highlights also re-enable poliza_label, which
		// controlBotonera may have disabled. adicional_poliza and adicional_aforo do not.
		poliza_label.setDisable(false);
		poliza_label.setTextFill(Color.web("#5C5C5C"));
		tasaciones_label.setTextFill(Color.web("#F5A623"));
		cincoanos_label.setTextFill(Color.web("#5C5C5C"));
		siniestros_label.setTextFill(Color.web("#5C5C5C"));

		poliza_img.setImage(new Image(new File("resources/images/poliza_off.PNG").toURI().toString()));
		tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_on.PNG").toURI().toString()));
		cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_off.PNG").toURI().toString()));
		siniestros_img.setImage(new Image(new File("resources/images/siniestros_off.PNG").toURI().toString()));
	}
	
	public void adicional_cincoanos() {
		if(MainApp.tipologia == 1) {
			aforo_label.setTextFill(Color.web("#5C5C5C"));
			aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		} else {
			aforo_labelTC.setTextFill(Color.web("#5C5C5C"));
			aforo_imgTC.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
		
		poliza_label.setDisable(false);
		poliza_label.setTextFill(Color.web("#5C5C5C"));
		tasaciones_label.setTextFill(Color.web("#5C5C5C"));
		cincoanos_label.setTextFill(Color.web("#F5A623"));
		siniestros_label.setTextFill(Color.web("#5C5C5C"));

		poliza_img.setImage(new Image(new File("resources/images/poliza_off.PNG").toURI().toString()));
		tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_off.PNG").toURI().toString()));
		cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_on.PNG").toURI().toString()));
		siniestros_img.setImage(new Image(new File("resources/images/siniestros_off.PNG").toURI().toString()));
	}
	
	public void adicional_siniestros() {
		if(MainApp.tipologia == 1) {
			aforo_label.setTextFill(Color.web("#5C5C5C"));
			aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		} else {
			aforo_labelTC.setTextFill(Color.web("#5C5C5C"));
			aforo_imgTC.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
		
		poliza_label.setDisable(false);
		poliza_label.setTextFill(Color.web("#5C5C5C"));
		tasaciones_label.setTextFill(Color.web("#5C5C5C"));
		cincoanos_label.setTextFill(Color.web("#5C5C5C"));
		siniestros_label.setTextFill(Color.web("#F5A623"));

		poliza_img.setImage(new Image(new File("resources/images/poliza_off.PNG").toURI().toString()));
		tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_off.PNG").toURI().toString()));
		cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_off.PNG").toURI().toString()));
		siniestros_img.setImage(new Image(new File("resources/images/siniestros_on.PNG").toURI().toString()));
	}

	public void setEntornoController() {
	}

	/**
	 * Obtiene la instancia de la clase EntornoController
	 * @return entornoControllerInstance
	 */
	public EntornoController getEntornoControllerInstance() {
		return entornoControllerInstance;
	}

	/**
	 * Configura la instancia al controlador del Entorno
	 * @param entornoControllerInstance
	 */
	public void setEntornoControllerInstance(EntornoController entornoControllerInstance) {
		this.entornoControllerInstance = entornoControllerInstance;
	}
	
	/**
	 * Configura el controller de entorno principal
	 * @param controller Controller del Entorno.
	 */
	public void setEntornoController(EntornoController controller) {
		this.setEntornoControllerInstance(controller);
	}

	/**
	 * Fills the combo from the given identifiers and then attaches the change listener. Each call
	 * adds another listener.
	 */
	public void setListaParcelas(List<Identificador> hojasSeleccionadas) {
		this.hojasSeleccionadas = hojasSeleccionadas;
		loadListadoConjuntas();
		loadListeners();
	}
	
	/**
	 * Configura el controller de entorno principal
	 * @param controller Controller del Entorno.
	 */
	public void setEntornoController(EntornoController controller, TasacionHC tasacionHC) {
		// Besides storing the controller, replaces the shared working sheet. Every later screen
		// reads MainApp.tasacionHC.
		this.setEntornoControllerInstance(controller);
		MainApp.tasacionHC = tasacionHC;
	}
	
	public void salirCrearHojaCampo() {
		
		try {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "salirCrearHojaCampo");
			// With a sheet open, the decision is left to the root controller's exit popup. Without
			// one, the view goes straight back to the entornos list.
			if(MainApp.tasacionHC != null) {
				this.mainApp.getRootController().mostrarPopUpSalirHC();
			} else {
				FXMLLoader loader = new FXMLLoader();
				loader.setLocation(MainApp.class.getResource("/agro/tasclient/entorno/view/Entorno.fxml"));
		
				// The central panel is cleared before the entornos view is shown, so the field
				// sheet's nodes are not left underneath.
				mainApp.getRootController().panelCentral.getChildren().clear();

				mainApp.getRootController().setMainApp(RootController.mainApp);
				mainApp.getRootController().showEntornosCrearHojaCampo();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		verMemoria();
	}
	
	
	public void salirHojaCampo(){
		try {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "salirHojaCampo");
			FXMLLoader loader = new FXMLLoader();
			loader.setLocation(MainApp.class.getResource("/agro/tasclient/entorno/view/Entorno.fxml"));
				
			mainApp.getRootController().panelCentral.getChildren().clear();

			mainApp.getRootController().setMainApp(RootController.mainApp);
			
			// Resets the breadcrumb and the title to Entornos before showing the list, unlike
			// salirCrearHojaCampo.
			mainApp.getRootController().getBread().setSelectedCrumb(mainApp.getRootController().getMigaEntornos());
			mainApp.getRootController().getTitulo().setText("Entornos");
			mainApp.getRootController().showEntornosCrearHojaCampo();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		verMemoria();
	}
	
	@FXML
	public void guardarHojaCampo(){
		// The pending sketch is written into MainApp.tasacionHC first, so the save started by
		// showGuardar includes it.
		guardarCroquis();
		mainApp.showGuardar();
	}

	public void grabarCrearHojaCampo() {
		try {
			int grabarOK = 0;
			// The service result decides the message: 1 shows success, 2 shows nothing, and any
			// other value shows an error. The counters are refreshed in every case.
			grabarOK = hojaCampoService.grabarTasacionHC(MainApp.tasacionHC);
			
			this.botonesValidacion();
		
			if (grabarOK == 1) {
				showPopupMensajeHojaCampo("Grabación HC realizada correctamente");    
			} else if (grabarOK != 1 && grabarOK != 2) {
				showPopupMensajeHojaCampo("Error en grabación HC");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		verMemoria();
	}
	
	public void grabarTasacionConjunta() {
		try {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "grabarTasacionConjunta");
			int grabarOK = 0;
			grabarOK = tasacionConjuntaService.grabarTasacionConjunta(MainApp.tasacionHCConjunta, true);
			
			// Only a result of 1 counts as success. Every other value, 2 included, shows the error
			// message.
			if (grabarOK == 1) {
				showPopupMensajeHojaCampo("Creación / Grabación de Tasación conjunta realizada correctamente");    
			} else {
				showPopupMensajeHojaCampo("Error en grabación TC");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		verMemoria();
	}
	
	/**
	 * MOSTRAR POPUP DE MENSAJE EN LA CREACION DE HOJA DE CAMPO
	 */
	public void showPopupMensajeHojaCampo(String msg){
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "Entramos en " + this.getClass().getName() + " -> showPopupMensajeHojaCampo()");
		
		// The stage is kept so hidePopupMensajeHojaCampo can close it later.
		mensajeHojaCampo = PopupUtils.showPopUpGenericNoCorrectSize(POPUP_MENSAJE_HOJACAMPO , new Stage(), mainApp, -1d, -1d,
		          this, new MensajeController(), msg, false, "Mensaje Encargo", mainApp, "init");
	
	}
	
	/**
	 * HIDE POPUP MENSAJE HOJA DE CAMPO
	 */
	public void hidePopupMensajeHojaCampo(){
		PopupUtils.hidePopUpGeneric(mensajeHojaCampo);
	}
		
	public void imprimirPDFCrearHojaCampo(){
		// An absent sheet gives an immediate error alert, and no background task is started.
		if(MainApp.tasacionHC == null){
			AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "ERROR IMPRESION PDF", null, "La hoja de campo está vacía o no existe. No se puede imprimir PDF", true, null, this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
		} else {
			// The PDF is built in a JavaFX Task run by mainApp.taskProgressBar, so the UI thread
			// stays free. The Task only returns null, and results reach the UI through
			// Platform.runLater.
			final Task taskP = new Task<Object>() {
				@Override
		        protected Void call() throws Exception {
					
					// Waits one second before building the PDF.
					Thread.sleep(1000);
					hiloImpresionPDF();
			
					return null;
				}
			};
	        this.mainApp.taskProgressBar(taskP);
		}
	}
	
	private void hiloImpresionPDF() {
		
		try {
			// Runs on the Task's worker thread: it builds the print template from the working
			// sheet and passes it to Impresion.
			PlantillaTasacionHC plantillaTasacionHC = new EntornoService().cargarInformacionTasacionHC(MainApp.tasacionHC);
	   		java.util.List<Object> resultado = new Impresion().imprimirTasacionHC(plantillaTasacionHC);
	   		// Alerts must be shown on the JavaFX thread, so the result is handed to mostrarPDF
	   		// through Platform.runLater.
	   		Platform.runLater(() -> mostrarPDF(resultado, "Error en la impresión de la hoja de campo."));
		}
		
		catch (Exception e) {
			LOGGER.error("ERROR EN imprimirPDFHojaCampo: ", e);

	    	// The failure alert is also posted to the JavaFX thread, because this catch runs on
	    	// the worker thread.
	    	Platform.runLater(new Runnable() {
                @Override
                public void run() {
                	AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "ERROR IMPRESION PDF", null, "Error en la impresión de la hoja de campo.", true, null, this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
                }
           });
		}
		
	}
	
	/**
	 * Avisa de la impresión y, con Aceptar, abre el PDF; sin PDF, avisa con el error dado. El
	 * resultado es el de Impresion: [0] si el PDF se generó, [1] su ruta. Se llama en el hilo de JavaFX.
	 */
	public static void mostrarPDF(List<Object> resultado, String error) {
		// Index 0 is compared with Boolean true, so a null there throws. A generated flag with a
		// null path falls into the error branch.
		if (resultado.get(0).equals(true) && resultado.get(1) != null) {
			Optional<ButtonType> optionalResult = AlertUtils.generarVentanaEmergente(Alert.AlertType.INFORMATION, "IMPRESION PDF", null, "Impresión PDF realizada correctamente", true, null, HojaCampoController.class.getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
			if (optionalResult.isPresent() && optionalResult.get() == ButtonType.OK) {
				try {
					// The path is handed to the Windows URL protocol handler, which opens the file
					// with its default application. This happens only after the user confirms with
					// OK.
					Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + resultado.get(1));
					//eliminamos el fichero temporal al salir
					new File((String) resultado.get(1)).deleteOnExit();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} else {
			AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "ERROR IMPRESION PDF", null, error, true, null, HojaCampoController.class.getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
		}
	}
	
	/**
	 * CERRAR Tasacion Conjunta.
	 */
	public void cerrarTasacionConjunta() {
		
		//Mensaje modal de aceptar o cancelar.
		MainApp.TC_distribuir_cerrar = "cerrar";
		
		try {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "cerrarTasacion");
			// Runs the full validation set. The close confirmation appears only when no errors
			// remain, and warnings do not block it.
			boolean correcto = validarTasacionconjunta();
			// Shown through the error-popup controller when validation finds errors.
			String mensaje ="La Tasación contiene errores, no es posible cerrar la Tasación conjunta.";
			if(correcto) {
				
				// Popup confirmación para cerrar TC
				
				MainApp.popupStage = PopupUtils.showPopUpGenericNoCorrectSize(PATH_POPUP_CONFIRMAR_CERRAR_TC , new Stage(), mainApp, -1d, -1d, 
						this, new HojaCampoConjuntaController(),"¿Deseas cerrar la Tasación Conjunta?\n Los factores diferenciadores y el subtérmino no se verán afectados en las hojas incluidas en el proceso de cierre. \n La Hoja de Campo Conjunta no podrá ser modificada. ", 
						false, "Mensaje TC Cierre", mainApp, "init");
		
			} else {
				//La Tasación contiene errores, no es posible cerrar la Tasación conjunta.
				MainApp.popupStage = PopupUtils.showPopUpGeneric(POPUP_MENSAJE_ERROR_CIERRE_TC , new Stage(), mainApp, -1d, -1d,
												this, new MensajeErrorCierreController(), mensaje, false, "Mensaje TC", null, "init");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void hidePopupMensajeErrorTC() {
		PopupUtils.hidePopUpGeneric(MainApp.popupStage);
	}
	
	public void aceptarCerrarTC() {
		
		PopupUtils.hidePopUpGeneric(MainApp.popupStage);
	}
	
	public void cancelarCerrarTC() {
		PopupUtils.hidePopUpGeneric(MainApp.popupStage);
	}
	
	/**
	 * Calling iniciarValidaciones with step 0 validates the whole sheet and refills
	 * MainApp.oListErrores. The result is true only when that list is empty afterwards.
	 */
	private boolean validarTasacionconjunta() {
		//Método para saber si se han encontrado errores al verificar formulario
		//Si ha encontrado errores devuelve false (No se cierra hoja de campo) y si no hay errores devuelve true.
				
		//devolver un booleando.
		new HojaCampoService().iniciarValidaciones(0);
		
		if(MainApp.oListErrores.size()>0){
			return false;
		} else {
			return true;
		}
	}
	
	public void siguienteCrearHojaCampo() {
		// The visit-type guard applies here too, so Siguiente does nothing but show the notice
		// until escogidaTipoVisita is true.
		if (!escogidaTipoVisita) {
			hojaCampoControllerInstance.showAvisoTipoAviso();
		} else {
			try {
				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "siguienteCrearHojaCampo");
				
				// The sketch is saved before the form changes, because configurePan later nulls
				// the Croquis controller through obtenerControlador.
				guardarCroquis();
	
				// Validation targets the step being left, because controlStep is still the old
				// value here.
				new HojaCampoService().iniciarValidaciones(controlStep);
				this.botonesValidacion();
				
				// Step 1 goes to 2, and so on. From step 6 the result is 7 and falls to default,
				// but Firma hides this bar, so Siguiente is not offered there.
				controlStep++;
		
				// Unlike the step handlers, these cases do not reset the extras highlights or the
				// Información underlines. They only swap the form, the bottom bar and the step
				// indicator.
				switch (controlStep) {
					// Cases 0 and 1 load Definición the same way.
					case 0:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Definicion.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);
						
						botUno();
						break;
					case 1:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Definicion.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);
	
						botUno();
						break;
					// controlInf is always back at 1 after a load, so this wires the seguro
					// controller.
					case 2:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_InformacionSeguro.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);
	
						botDos();
						break;
					case 3:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Muestreo.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);
						
						botTres();
						break;
					case 4:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Croquis.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);
	
						botCuatro();
						break;
					case 5:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Adjuntar.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(true);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(false);
						
						botCinco();
						break;
					// Firma swaps the bottom bar just as handlePaneCent_FIRMA does.
					case 6:
						hojaCampoPanelCenter.getChildren().clear();
						configurePan(hojaCampoPanelCenter, PATH_VIEW + "HojaCampo_Firma.fxml");
						hojaCampoPanelInferiorCancelarSiguiente.setVisible(false);
						hojaCampoPanelInferiorSalirImprimirGrabar.setVisible(true);
	
						botSeis();
						break;
	
					default:
						break;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void cancelarCrearHojaCampo(){
		try {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.INFO.getTipo(), "cancelarCrearHojaCampo");
			// Returns to the entornos list through the root controller. No save or validation
			// runs.
			mainApp.getRootController().showEntornos();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		verMemoria();
	}
	
	public void mostrarIncidencias(){
		try {
			// Uses the static RootController.mainApp, because controlIncidencias calls this from
			// initialize, when this.mainApp is still null.
			incidenciasStage = PopupUtils.showPopUpGeneric(POPUP_INFADIC_INCIDENCIAS, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoInfAdicIncidenciasController(), null, false, "Incidencias", null, "init");
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void cerrarIncidencias(){
		// Requires a prior mostrarIncidencias, since the stage is dereferenced without a null
		// check.
		incidenciasStage.hide();
		incidenciasStage = null;
	}
	
	public void mostrarAforo(){
		try {
			// The datos aforo are passed as the popup's data argument, so the aforo controller
			// receives them directly.
			aforoStage = PopupUtils.showPopUpGeneric(POPUP_INFADIC_AFORO, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoInfAdicAforoController(), MainApp.tasacionHC.getDatosAforo(), false, "Aforo", null, "init");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cerrarAforo(){
		// Resets only the aforo entry of the active layout, then hides the stage. The stage must
		// exist.
		if(MainApp.tipologia == 1) {
			this.aforo_label.setTextFill(Color.web("#5C5C5C"));
			this.aforo_img.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		} else {
			this.aforo_labelTC.setTextFill(Color.web("#5C5C5C"));
			this.aforo_imgTC.setImage(new Image(new File("resources/images/aforo_off.PNG").toURI().toString()));
		}
		
		aforoStage.hide();
		aforoStage = null;
	}
	
	public void mostrarPoliza(){
		try {
			polizaStage = PopupUtils.showPopUpGeneric(POPUP_INFADIC_POLIZA, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoInfAdicPolizaController(), null, false, "Póliza", null, "init");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cerrarPoliza(){
		this.poliza_label.setTextFill(Color.web("#5C5C5C"));

		this.poliza_img.setImage(new Image(new File("resources/images/poliza_off.PNG").toURI().toString()));
		polizaStage.hide();
		polizaStage = null;
		
		// Reloads the seguro tab only when its controller survived. handlePaneCent_POLIZA keeps it
		// alive through mostramosPoliza.
		if(this.objHojaCampoInformacionSeguroController != null) {
			this.handlePaneSubCent_INFO_SEGURO();
		}
	}
	
public void mostrarTasacionesAnteriores(){
		
		try {
			// Opens only with a non-null, non-empty list of tasaciones anteriores. Otherwise a
			// debug trace is written.
			if (MainApp.tasacionHC.getTasacionesanteriores() != null && Utils.collectionNullCheck(MainApp.tasacionHC.getTasacionesanteriores().getTasacionAnterior())) {
				tasacStage = PopupUtils.showPopUpGeneric(POPUP_INFADIC_TASACANT, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoInfAdicTasacAntController(), null, false, "Tasaciones anteriores", null, "init");
			} else {
				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "TASACIONES ANTERIORES VACÍO");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cerrarTasacionesAnteriores(){
		this.tasaciones_label.setTextFill(Color.web("#5C5C5C"));
		this.tasaciones_img.setImage(new Image(new File("resources/images/tasaciones_off.PNG").toURI().toString()));
		tasacStage.hide();
		tasacStage = null;
	}
	
	public void mostrarCincoAnos(){
		try {
			cincoStage = PopupUtils.showPopUpGeneric(POPUP_INFADIC_CINCOAN, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoInfAdicCincoAnosController(), null, false, "5 años", null, "init");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cerrarCincoAnos(){
		this.cincoanos_label.setTextFill(Color.web("#5C5C5C"));
		this.cincoanos_img.setImage(new Image(new File("resources/images/cincoanos_off.PNG").toURI().toString()));
		cincoStage.hide();
		cincoStage = null;
	}
	
	public void mostrarSiniestros(){
		
		try {
			// Guards only for a non-empty siniestro list. handlePaneCent_SINIESTROS also checks
			// existeSiniestro before calling.
			if (Utils.collectionNullCheck(MainApp.tasacionHC.getSiniestros().getSiniestro())) {
				siniesStage = PopupUtils.showPopUpGeneric(POPUP_INFADIC_SINIESTROS, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoInfAdicSiniestrosController(), null, false, "Siniestros", null, "init");
			} else {
				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "SINIESTROS VACÍO");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void cerrarSiniestros(){
		this.siniestros_label.setTextFill(Color.web("#5C5C5C"));
		this.siniestros_img.setImage(new Image(new File("resources/images/siniestros_off.PNG").toURI().toString()));
		siniesStage.hide();
		siniesStage = null;
	}
	
	/**
	 * Reads the joint sheet's included assessments from MainApp, not from the argument. It returns
	 * the hoja number of each included assessment that has at least one siniestro numbered 0.
	 */
	private List<String> obtenerHojasDeCampoSiniestro0(List<TasacionIncluidasHC> tasaciones) {
		List<String> hojas = new ArrayList<>();
		
		for (TasacionIncluidasHC t : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {
			for (Siniestro d : t.getSiniestros().getSiniestro()) {
				// The break stops at the first zero-numbered siniestro, so each hoja is added at
				// most once.
				if (d.getNumeroSiniestro().equals(0)) {
					hojas.add(t.getHojaCampo().toString());
					break;
				}
			}
		}
		
		return hojas;
	}
	
	/**
	 * Rebuilds MainApp.oListInfAdicIncidencias from every incidence of every siniestro of the
	 * working sheet. Codes 999 and 998 are handled apart from the rest. Ordinary codes are added
	 * at once. For tipologia 1, codes 999 and 998 go to an auxiliary list that is appended at the
	 * end, so codes 5, 999, 7 yield rows 5, 7, 999. It then enables or disables the incidences
	 * link and opens the popup when any incidence exists.
	 */
	private void controlIncidencias(){
		// The shared list is cleared first, so repeated calls never duplicate rows.
		MainApp.oListInfAdicIncidencias.clear();
		boolean sacar = false;
		int cont = 0;
		
		List<TablaInfAdicIncidencias> oAuxIncidencias = new ArrayList<>();
		
		if(MainApp.tasacionHC.getSiniestros() != null){
			for (int i = 0; i < MainApp.tasacionHC.getSiniestros().getSiniestro().size(); i++) {
				// sacar, once set by the joint-layout branch, makes every later siniestro skip its
				// incidences.
				if ((MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getIncidencias()) != null && sacar == false) {
					for (int z = 0; z < ((MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getIncidencias().getIncidencia()).size()); z++) {
						TablaInfAdicIncidencias o = new TablaInfAdicIncidencias();
	
						// Any incidence at all marks the sheet as having incidences, even if no
						// row ends up in the list.
						controlHojaCampoIncidencias = true;
	
						o.setSerie(Utils.integerToString((MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getAnioSiniestro())));
						o.setSiniestro(Utils.integerToString((MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getNumeroSiniestro())));
						o.setCodigo(Utils.integerToString((MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getIncidencias().getIncidencia().get(z).getCodigo())));
						o.setDescriptivo(Utils.stringNullCheck((MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getIncidencias().getIncidencia().get(z).getDescriptivo())));
	
						// In the joint layout, a 999 or 998 row is copied once per included hoja
						// that has a siniestro numbered 0, with "*" appended to the hoja number.
						// The copies then stop all further processing through the break and sacar.
						if(MainApp.tipologia == 2 && (o.getCodigo().equals("999") || o.getCodigo().equals("998"))) {
							List<String> hojas = obtenerHojasDeCampoSiniestro0(MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC());
							if (Utils.collectionNullCheck(hojas)) {
								TablaInfAdicIncidencias inc = null;
								
								for (int y=0; y<hojas.size(); y++) {
									inc = (TablaInfAdicIncidencias) Utils.clone(o);
									// A cloned row is used for each hoja, so the copies do not
									// share the hojaCampo value.
									inc.setHojaCampo(hojas.get(y)+"*");
									
									oAuxIncidencias.add(inc);
								}
								
								cont = 1;
								// When no hoja qualifies, this block is skipped, and the row
								// reaches the final filter, which drops 999 and 998 rows for
								// tipologia 2.
								sacar = true;
								break;
							}
							
						} else if (MainApp.tipologia == 2 && !o.getCodigo().equals("999") && !o.getCodigo().equals("998")) {						
							// Other codes in the joint layout take the hoja of an included
							// assessment with the same siniestro year and number. The break only
							// leaves the inner loop, so when several assessments match, the last
							// one sets the hoja.
							for (TasacionIncluidasHC t : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {
								for (Siniestro d : t.getSiniestros().getSiniestro()) {
									if (d.getAnioSiniestro().equals(MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getAnioSiniestro()) &&
										d.getNumeroSiniestro().equals(MainApp.tasacionHC.getSiniestros().getSiniestro().get(i).getNumeroSiniestro())) {
											o.setHojaCampo(Utils.integerToString(t.getHojaCampo()));
											break;
									}
								}
							}
						}
						
						// Ordinary codes go straight into the shared list for either layout. A 999
						// or 998 row reaches the else branch only for tipologia 1.
						if((!o.getCodigo().equals("999") && !o.getCodigo().equals("998")) || MainApp.tipologia != 1) {
							if (!o.getCodigo().equals("999") && !o.getCodigo().equals("998")) {
								MainApp.oListInfAdicIncidencias.add(o);
							}
						} else {
							// cont marks that the auxiliary list has rows, and those rows are
							// appended after the loops.
							cont = 1;
							oAuxIncidencias.add(o);
						}
				}
			}
		}
		}
		
		if(cont != 0) {
			MainApp.oListInfAdicIncidencias.addAll(oAuxIncidencias);
		}

		// The incidences link of the active layout is disabled, with the no-incidences icon, when
		// none were found. Otherwise it is enabled with the other icon and the popup opens at
		// once.
		if (!controlHojaCampoIncidencias) {
			if(MainApp.tipologia == 2) {
				this.incidencias_labelTC.setDisable(true);
				this.incidencias_imgTC.setImage(new Image("file:resources/images/incidencias_sin.png"));
			} else {
				this.incidencias_label.setDisable(true);
				this.incidencias_img.setDisable(true);
				this.incidencias_img.setImage(new Image("file:resources/images/incidencias_sin.png"));
			}
		} else {
			if(MainApp.tipologia == 2) {
				this.incidencias_labelTC.setDisable(false);
				this.incidencias_imgTC.setImage(new Image("file:resources/images/incidencias_con.png"));
			} else {
				this.incidencias_label.setDisable(false);
				this.incidencias_label.setStyle("-fx-text-fill: #5C5C5C;");
				this.incidencias_img.setImage(new Image("file:resources/images/incidencias_con.png"));
			}
			mostrarIncidencias();
		}
		verMemoria();
	}

	public HojaCampoService getHojaCampoService() {
		return hojaCampoService;
	}

	public void setHojaCampoService(HojaCampoService hojaCampoService) {
		this.hojaCampoService = hojaCampoService;
	}


	/**
	 * Método que carga las propiedades de tasacionHC en la aplicación.
	 */
	public static void loadTasacionHCPropiedades() {
		// Builds the static name-to-properties map from CondicionadoService. Entries with the same
		// name keep the last one read.
		try {
			//Creación de la clase/servicio 
			CondicionadoService tasacionHCPropiedadesService = new CondicionadoService();			
			
			// The map is created before fetching. If the fetch or loop throws, it stays empty or
			// partly filled instead of null, and the error is only logged.
			mapTasacionHCPropiedades = new HashMap<>();
			List<TasacionHCPropiedades> listTasacionHCProp = tasacionHCPropiedadesService.obtenerTasacionHCPropiedades();
			for(TasacionHCPropiedades propiedades : listTasacionHCProp) {
				mapTasacionHCPropiedades.put(propiedades.getNombre(),propiedades);
			}

		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase , método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	private void verMemoria(){
	}
	
	public HojaCampoInformacionSeguroController getObjHojaCampoInformacionSeguroController() {
		return objHojaCampoInformacionSeguroController;
	}


	public void setObjHojaCampoInformacionSeguroController(
			HojaCampoInformacionSeguroController objHojaCampoInformacionSeguroController) {
		this.objHojaCampoInformacionSeguroController = objHojaCampoInformacionSeguroController;
	}
	
	
	/**
	 * Nulls all step controllers so the next load starts without stale ones. obtenerControlador
	 * and every navigation handler call it.
	 */
	public void anularObjetos(){
		this.objHojaCampoDefinicionController = null;
		// The seguro controller is kept while handlePaneCent_POLIZA runs, so closing the póliza
		// popup can reload that tab.
		if(!this.mostramosPoliza) {
			this.objHojaCampoInformacionSeguroController = null;
		}
		this.objHojaCampoInformacionRiesgosController = null;
		this.objHojaCampoInformacionAtribParcelaController = null;
		this.objHojaCampoMuestreoController = null;
		this.objHojaCampoAdjuntarController = null;
		this.objHojaCampoFirmaController = null;
		
		// Si no se ha pulsado a ningún link de validación se inicializa el objeto de Croquis
		if(objHojaCampoCroquisController != null && !this.panelIncidenciasPulsado){
			
			// The Croquis controller is torn down only for real navigation. Its listeners are
			// removed, its canvas and graphics references are cleared, and its panes are emptied
			// before it is dropped. When a side popup handler set panelIncidenciasPulsado, the
			// sketch stays as it is.
			this.objHojaCampoCroquisController.eliminarListeners();
			this.objHojaCampoCroquisController.setWritableImage(null);
			this.objHojaCampoCroquisController.setCanvas(null);
			this.objHojaCampoCroquisController.setCanvasGraphicsContext(null);
			this.objHojaCampoCroquisController.setCanvasPegado(null);
			this.objHojaCampoCroquisController.setCanvasGraphicsContextPegado(null);
			this.objHojaCampoCroquisController.getvBoxPaint().getChildren().clear();
			this.objHojaCampoCroquisController.getvBoxAchorPane().getChildren().clear();
			this.objHojaCampoCroquisController = null;			
		}
	} 
	
	/**
	 * Runs after a field edit in a child form. If ValidacionesService maps the event to type T, P
	 * or N, the "Especifica" validator runs once. Other types and a null type run nothing. The
	 * counters are refreshed in every case.
	 */
	public void cambio(String webEvent) {
		
		// Se comprueba el dato introducido y se actualizan los botones de validación
		ValidacionesService v = new ValidacionesService();
		String tipo = "";
		if(v.comprobarQueValida(webEvent)!=null){
			tipo = v.comprobarQueValida(webEvent);
			Validador validacionInteractiva = null;
			validacionInteractiva = new Validador("Especifica",0);
			switch(tipo) {
				case "T":
					validacionInteractiva.ejecutarValidaciones();
					break;
				case "P":
					validacionInteractiva.ejecutarValidaciones();
					break;
				case "N":
					validacionInteractiva.ejecutarValidaciones();
					break;
			}
		}
		
		this.botonesValidacion();
	}
	
	/**
	 * Método para cargar el modal con las alertas de tipo "Errores". Al cargarse se genera un Controllado para cargar las alertas correspondientes a errores cargados en la cabecera.
	 */
	@FXML
	public void showPopUpAlertasErrores() {
		
		// Both alert popups share one FXML and one stage field. Only the list passed as data
		// differs: errors here, warnings below.
		alertasStage = PopupUtils.showPopUpGeneric(POPUP_MENSAJE_ALERTAS_VALIDACIONES, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoAlertasValidacionesController(), MainApp.oListErrores, false, "Alertas Errores", null, "init");
	}
	
	/**
	 * Método para cargar el modal con las alertas de tipo "Avisos". Al cargarse se genera un Controllado para cargar las alertas correspondientes a avisos cargados en la cabecera.
	 */
	@FXML
	public void showPopUpAlertasAvisos() {
		
		alertasStage = PopupUtils.showPopUpGeneric(POPUP_MENSAJE_ALERTAS_VALIDACIONES, new Stage(), RootController.mainApp, -1d, -1d, this, new HojaCampoAlertasValidacionesController(), MainApp.oListAvisos, false, "Alertas Avisos", null, "init");
	}
	
	/**
	 * Método para cerrar las alertas flotantes de errores o avisos.
	 */
	@FXML
	public void cerrarAlertas(){
		// Hides the most recently opened alert popup. Calling it before any alert popup has opened
		// dereferences null.
		alertasStage.hide();
	}
	
	/**
	 * Reloads Firma without re-running its validations, for example after saving from that step.
	 */
	public void recargarFirma(){
		this.controlValidacionGrabarEnFirma=false;
		this.handlePaneCent_FIRMA();
	}

	/**
	 * Stores the negation of opcion. true blocks step navigation, and false allows it.
	 */
	private void inHabilitarBotones(boolean opcion) {
		escogidaTipoVisita = !opcion;
	}
	
	private Stage stageHojaCampoDialogController;
	
	public void hidePopupTipoVisita() {
		try {
			// A null or already closed stage only produces a logged error, because the exception
			// is caught.
			avisoTipoVisita.hide();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	public void showAvisoTipoAviso() {
		try {
			// The stage is kept so hidePopupTipoVisita can close it.
			avisoTipoVisita = PopupUtils.showPopUpGeneric(PATH_POPUP_AVISO_TIPO_VISITA, new Stage(), this.mainApp, -1d, -1d, this, new AvisoTipoVisitaController(), "", false, "", null, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Records the pending action as "distribuir" in the same static field that
	 * cerrarTasacionConjunta sets to "cerrar". Both flows open popups backed by
	 * HojaCampoConjuntaController.
	 */
	@FXML
	private void distribuirMuestreo() {
		//Mensaje modal para aceptar o cancelar.
		MainApp.TC_distribuir_cerrar = "distribuir";
		
		// The registered object controller is cast to HojaCampoFirmaController. initialize
		// registers this class there, so another controller must have registered itself first, or
		// the cast fails.
		MainApp.popupStage = PopupUtils.showPopUpGenericNoCorrectSize(PATH_POPUP_TC_DISTRIBUIR, new Stage(), 
				this.mainApp, -1d, -1d, (HojaCampoFirmaController) MainApp.getObjectController(), 
				new HojaCampoConjuntaController(), "¿Desea distribuir el muestreo?", false, "Mensaje TC Distribución", mainApp, "init");
	}
	
	/**
	 * Oculta el popup de la hoja individual y restaura la tasación conjunta
	 */
	public void hidePopUpDialogTC_Individuales() {
		// Closes the single-sheet dialog opened from the combo.
		PopupUtils.hidePopUpGeneric(this.stageHojaCampoDialogController);
		
		MainApp.tasacionHC = null;
		// Restores the joint sheet saved in tasacionHC_aux by the combo listener.
		MainApp.tasacionHC = MainApp.tasacionHC_aux;
		
		// Rebuilding the combo resets it to "Todas", which the listener ignores, so no new dialog
		// opens.
		loadListadoConjuntas();
		
		// Back to the joint layout. tipologia must be 2 again for the joint-specific paths here
		// and in the services.
		MainApp.tipologia = 2;
	}

	/**
	 * Lets anonymous classes such as the combo listener pass the outer controller, because this
	 * inside them refers to the listener.
	 */
	public HojaCampoController getHojaCampoController() {
		return this;
	}
	
	/**
	 * The records selected in the entornos list. The combo listener searches them by HOJA_CAMPO to
	 * find the plan, referencia and estado needed to load a single sheet.
	 */
	private List<Entorno> selectedRecordMultiple;
		public void setHojasCampoSeleccionadas(List<Entorno> selectedRecordMultiple) {
			this.selectedRecordMultiple = selectedRecordMultiple;
		}
		
		/**
		 * Guarda la imagen del croquis en la tasación.
		 */
		public void guardarCroquis(){
			// Writes only when a Croquis controller is live and has flagged unsaved changes.
			if(objHojaCampoCroquisController != null && objHojaCampoCroquisController.getGuardarCroquis()){
				try(ByteArrayOutputStream baos = new ByteArrayOutputStream()){
					// A Croquis container is created on first save, so sheets without a sketch can
					// receive one.
					if(MainApp.tasacionHC.getCroquisParcela() == null){
						MainApp.tasacionHC.setCroquisParcela(new Croquis());
					}
					
		        	// The canvas is rendered to bytes by ImagenUtils and stored as the sketch file
		        	// on the working sheet.
		        	byte[] readBuff = ImagenUtils.transformarImagenCanvas(objHojaCampoCroquisController.getCanvas()).toByteArray();
		        		        
					MainApp.tasacionHC.getCroquisParcela().setFile(readBuff);
					
					// The flag is cleared after a successful write, so later navigation does not
					// re-encode an unchanged drawing. On failure it stays set and the next call
					// retries.
					objHojaCampoCroquisController.setGuardarCroquis(false);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}	
		
		
		
		@FXML
		private void iniciarValidacionesEvent() {
			// Step 0 runs the full validation, as in validarTasacionconjunta.
			new HojaCampoService().iniciarValidaciones(0);
			// Focus moves to the validation pane before the counters are refreshed.
			this.botonValidaciones.requestFocus();
			this.botonesValidacion();
		}
		
		public void refrescarVistaRiesgos() {
			this.handlePaneSubCent_INFO_RIESGOS();
		}

		public Pane getBotonValidaciones() {
			return botonValidaciones;
		}

		public void setBotonValidaciones(Pane botonValidaciones) {
			this.botonValidaciones = botonValidaciones;
		}


		public boolean isPanelIncidenciasPulsado() {
			return panelIncidenciasPulsado;
		}


		public void setPanelIncidenciasPulsado(boolean panelIncidenciasPulsado) {
			this.panelIncidenciasPulsado = panelIncidenciasPulsado;
		}
		
	}
