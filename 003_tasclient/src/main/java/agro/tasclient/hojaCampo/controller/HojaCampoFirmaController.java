package agro.tasclient.hojaCampo.controller;

import static agro.tasclient.constants.ConstantesEntorno.aperturaConsulta;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.Honorario;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeMap;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Controller for the firma section of the hoja de campo. It reads and writes the shared
 * MainApp.tasacionHC and registers itself in MainApp during initialize.
 */
public class HojaCampoFirmaController implements Initializable {

	private List<String> listaRiesgosPenalizacion = null;
	private List<String> listaRiesgosPenalizacionRecoleccion = null;

	private boolean ejecutarListenerComboExtGarantias = false;

	/**
	 * Passed as the third argument to obtenerRiesgosPenalizacion to load listaRiesgosPenalizacion.
	 * The value 8 below loads the recolección list.
	 */
	private static final int penalizacionCoefExtGarantias = 9; 
	private static final int penalizacionCoefRecoleccion = 8; 

	private Integer modelo;

	@FXML
	private VBox vBoxPpal;
	
	@FXML
	private Label lblTelefono;
	@FXML
	private Label lblConfirmarTelefono;
	@FXML
	private Label lblEmail;
	
	/**
	 * Exposes the observaciones text area so other controllers can read or set the firma
	 * observaciones.
	 */
	public TextArea getFirmaObservaciones() {
		return observacionesFirma;
	}
	
	@FXML
	private JFXComboBox<String> comboDatosFirmantes;

	@FXML
	private JFXComboBox<String> comboFirma;

	@FXML
	private JFXComboBox<String> comboConforme; 

	@FXML
	private TextField firmaHC;

	@FXML
	private TextField firmaHoja;

	@FXML
	private TextField firmaParcela;

	@FXML
	private TextField firmaTipoCapital;

	@FXML
	private TextField firmaAmbito;

	@FXML
	private TextField firmaPRE;

	@FXML
	private TextField firmaPRF;

	@FXML
	private TextField firmaKgPerdidos; 

	@FXML
	private TextField firmaKgPerdidosPlatano; 

	@FXML
	private TextField textFieldProduccionAsegurada;

	@FXML
	private TextField textFieldProduccionComp;

	@FXML
	private JFXComboBox<String> firmaReduccionPRE;

	@FXML
	private JFXComboBox<String> firmaReduccionPREPlatano;

	@FXML
	private TextField firmaProdAseguradaInGe; 

	@FXML
	private TextField firmaProdAseguradaInFru;

	@FXML
	private TextField firmaProdAseguradaComp;

	@FXML
	private TextField firmaUnidadMedidaInGe; 

	@FXML
	private TextField firmaUnidadMedidaInFru;

	@FXML
	private TextField firmaUnidadMedidaInFru1;

	@FXML
	private TextField firmaCapProductivaInGe; 

	@FXML
	private TextField firmaCapProductivaInFru;

	@FXML
	private TextField firmaProdAseguradaInst;

	@FXML
	private TextField firmaUnidadMedidaInst;

	@FXML
	private TextField firmaProdExtensionGarantias;

	@FXML
	private TextField firmaProdPotencial;

	@FXML
	private TextField firmaUnidadMedidaPlatano;

	@FXML
	private TextField firmaValorAsegurableInst;

	@FXML
	private JFXComboBox<String> comboHonorario;

	@FXML
	private CheckBox chequeoFirmaCheckBox;

	@FXML
	private CheckBox revisionDocumentosCheckBox;

	@FXML
	private CheckBox fotoCheckBox;

	@FXML
	private CheckBox metodoAlternativoCheckBox;

	@FXML
	private JFXTextField nombreApellidos;

	@FXML
	private TextField nombreApellidosAsegurado;

	@FXML
	private JFXTextField nif;

	@FXML
	private JFXTextField telefono;

	@FXML
	private JFXTextField confirmacionTelefono;

	@FXML
	private JFXTextField email;

	@FXML
	private JFXTextField confirmacionEmail;

	@FXML
	private DatePicker fechaTasacion;

	@FXML
	private JFXTextField localidad;

	private final String POPUP_FIRMAR_HC = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_Firma.fxml";
	private final String POPUP_FIRMAR_CONFORME_HC = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml";
	private final String POPUP_ESPECIE_CAUSANTE = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_EspecieCausante.fxml";
	private static final String PATH_POPUP_TC_DISTRIBUIR = "/agro/tasclient/hojaCampo/conjunta/view/Distribuir_Aceptar_Cancelar.fxml";

	boolean mostrarEspecieCausante = false;

	HojaCampoFirmaController objHojaCampoFirmaController;

	private MainApp mainApp;
	private HojaCampoController hojaCampoController; 
	/**
	 * Static, so every instance of this controller shares the same stage.
	 */
	static private Stage verFirmaHC;

	@FXML
	private TextField nombrePeritoPpal;
	@FXML
	private TextField nombrePeritoSecun;
	@FXML
	private TextField nifPeritoPpal;
	@FXML
	private TextField nifPeritoSecun;
	@FXML
	private TextField codigoPeritoPpal;
	@FXML
	private TextField codigoPeritoSecun;

	@FXML 
	private JFXComboBox<String> comboBoxCodigosConsorcio;

	@FXML
	private Canvas canvasFirmaPpal;

	@FXML
	private Canvas canvasFirmaAsegurado;

	@FXML
	private Canvas canvasFirmaSecun;

	@FXML
	private ImageView firmaPeritoSecun;

	@FXML
	private ImageView firmaPeritoPpal;

	@FXML
	private Label lblAsegurado;

	private Image imagenFirmaSecun;
	private Image imagenFirmaPpal;

	private Image imagenFirmaAsegurado;

	private Image asegurado;

	/**
	 * When the FXML defines this fx:id, FXMLLoader replaces this default Pane with the injected
	 * one.
	 */
	@FXML
	Pane sinFirmar = new Pane();

	@FXML
	Pane firmado = new Pane();

	AnchorPane page;

	private GraphicsContext gc1;
	private GraphicsContext gc2;
	private GraphicsContext gcAsegurado;

	@FXML
	private Pane pane1;
	@FXML
	private Pane pane1FrutalesInmediata;
	@FXML
	private Pane pane1InmediataPlatano;
	@FXML
	private Pane pane2;
	@FXML
	private Pane pane3; 

	@FXML
	private HBox panelDatosFirma;

	@FXML
	private TableView<TablaFirma> firmaTabla;

	/**
	 * Group headers only. The Number and StringProperty columns beneath them are nested as child
	 * columns.
	 */
	TableColumn parentCol1 = new TableColumn("Compensación/Dedución");
	TableColumn parentCol2 = new TableColumn("Valor Total Daños");

	TableColumn<TablaFirma, String> riesgo;
	TableColumn<TablaFirma, String> fechaOcurrencia;
	TableColumn<TablaFirma, StringProperty> prodAfec;
	TableColumn<TablaFirma, Number> supAfec;
	TableColumn<TablaFirma, StringProperty> danio;
	TableColumn<TablaFirma, StringProperty> datosControl;
	TableColumn<TablaFirma, String> cantidad;
	TableColumn<TablaFirma, StringProperty> calidad;
	TableColumn<TablaFirma, StringProperty> kgCantidad;
	TableColumn<TablaFirma, StringProperty> kgCalidad;
	TableColumn<TablaFirma, Number> compen_deduc1;
	TableColumn<TablaFirma, StringProperty> compen_deduc2;
	TableColumn<TablaFirma, StringProperty> codEstTas;
	TableColumn<TablaFirma, StringProperty> LMP;
	TableColumn<TablaFirma, Number> valorTotalDan1;
	TableColumn<TablaFirma, StringProperty> valorTotalDan2;
	TableColumn<TablaFirma, StringProperty> incremento;
	TableColumn<TablaFirma, StringProperty> coeficiente;
	TableColumn<TablaFirma, StringProperty> afeccionCantidad;
	TableColumn<TablaFirma, StringProperty> afeccionCalidad;
	TableColumn<TablaFirma, StringProperty> defoliacionCantidadCalidad;
	TableColumn<TablaFirma, StringProperty> plantaMadreCaida;
	TableColumn<TablaFirma, StringProperty> danioPlantasHijas;

	ObservableList<String> optionsValorTotalDan = FXCollections.observableArrayList();
	ObservableList<String> optionsLMP = FXCollections.observableArrayList();
	ObservableList<String> optionsProdAfec = FXCollections.observableArrayList();
	ObservableList<String> optionsDatosControl = FXCollections.observableArrayList();
	ObservableList<String> optionsDanio = FXCollections.observableArrayList();
	ObservableList<String> optionsCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsKgCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsKgCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsCompenDeduc = FXCollections.observableArrayList();
	ObservableList<String> optionsCodEstTas = FXCollections.observableArrayList();
	ObservableList<String> optionsIncremento = FXCollections.observableArrayList();
	ObservableList<String> optionsCoeficiente = FXCollections.observableArrayList();
	ObservableList<String> optionsAfeccionCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsAfeccionCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsDefoliacionCantidadCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsPlantaMadreCaida = FXCollections.observableArrayList();
	ObservableList<String> optionsDanioPlantasHijas = FXCollections.observableArrayList();

	HojaCampoService ob = new HojaCampoService();


	private CondicionadoService condicionadoService = new CondicionadoService();
	private HojaCampoService hojaCampoService = new HojaCampoService();
	private List<Honorario> lHonorario;

	@FXML
	private AnchorPane anchorPaneHCIncluidas;
	@FXML
	private ScrollPane scrollTablaHCIncluidas;
	@FXML
	private VBox vBoxTablaHCIncluidas;
	@FXML
	private Pane especieCausante_distribuirMuestreo;
	private Stage popUpStageEspecieCausante;
	@FXML
	private Button labelEspecieCausante;
	@FXML
	private Label labelDistribuirMuestreo;
	@FXML
	private ImageView imgLupa;

	@FXML
	private Button botonFirmarHC;

	@FXML
	private TextArea observacionesFirma;

	private ObservacionesController observacionesController = new ObservacionesController();

	private int margenSuperior = 0;
	@FXML
	private ComboBox<String> comboBoxIncluidasHC;

	@FXML
	private Label firmaLabelHoja;
	@FXML
	private Label firmaLabelParcela;

	
	private boolean modificadoUnidades = false;
	private boolean modificadoSuperficie = false;
	private boolean modificadoUnidadesm2 = false;
	private boolean modificadoCapProd = false;
	private boolean modificadoProdAsegAnterior = false;
	private boolean cambioFactorDistribucionSI_NO = false;
	private boolean entrarListener = true;
	@FXML
	private Label labelFirmaKgPerdidos;
	@FXML
	private Label labelProduccionAsegurada;
	@FXML
	private Label labelProdComp;

	/**
	 * Key event handler named from the FXML. It only delegates to ValidacionPeritoUtils.
	 */
	@FXML
	private String numericValidation(KeyEvent event) {
		return ValidacionPeritoUtils.numericValidation(event);
	}

	/**
	 * Enables or disables every editable control from aperturaConsulta. True leaves the form
	 * read-only, false makes it editable. It runs once, during initialize.
	 */
	private void visibilidadCampos() {

		// No admitimos más cambios en el formulario
		firmaReduccionPRE.setDisable(aperturaConsulta);
		
		// mostrarTCEspecieCausanteDistribuirMuestreo runs after this method and always disables
		// labelDistribuirMuestreo again, so this setting does not survive initialize.
		labelDistribuirMuestreo.setDisable(aperturaConsulta);
		vBoxTablaHCIncluidas.setDisable(aperturaConsulta);
		comboBoxIncluidasHC.setDisable(aperturaConsulta);
		

		// Datos de contacto
		comboDatosFirmantes.setDisable(aperturaConsulta);
		nombreApellidos.setDisable(aperturaConsulta);
		nif.setDisable(aperturaConsulta);
		email.setDisable(aperturaConsulta);
		confirmacionEmail.setDisable(aperturaConsulta);
		telefono.setDisable(aperturaConsulta);
		confirmacionTelefono.setDisable(aperturaConsulta);
		comboConforme.setDisable(aperturaConsulta);

		comboFirma.setDisable(aperturaConsulta);
		localidad.setDisable(aperturaConsulta);
		fechaTasacion.setDisable(aperturaConsulta); 

		//Firma
		firmado.setDisable(aperturaConsulta);
		firmaPeritoSecun.setDisable(aperturaConsulta);
		firmaPeritoPpal.setDisable(aperturaConsulta);
		chequeoFirmaCheckBox.setDisable(aperturaConsulta);
		botonFirmarHC.setDisable(aperturaConsulta);
		
		// Removing the opposite colour class before adding keeps the button from carrying both, so
		// switching between consultation and editing shows one colour.
		if(Utils.booleanNullCheck(aperturaConsulta)){
			botonFirmarHC.getStyleClass().remove("fondoColorVerde");
			botonFirmarHC.getStyleClass().add("fondoColorGris3");
		}else{
			botonFirmarHC.getStyleClass().remove("fondoColorGris3");
			botonFirmarHC.getStyleClass().add("fondoColorVerde");
		}

		fotoCheckBox.setDisable(aperturaConsulta);
		revisionDocumentosCheckBox.setDisable(aperturaConsulta);
		metodoAlternativoCheckBox.setDisable(aperturaConsulta);
		comboBoxCodigosConsorcio.setDisable(aperturaConsulta);
		comboHonorario.setDisable(aperturaConsulta);

	}
	
	@Override
	public void initialize(URL url, ResourceBundle rb) {

        // Registramos este controlador en MainApp
        MainApp.setObjectController(this);

		// Both penalty risk lists are read once, for the plan and línea of the current
		// MainApp.tasacionHC. They differ only in the coefficient passed.
		listaRiesgosPenalizacion = new HojaCampoService().obtenerRiesgosPenalizacion(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), penalizacionCoefExtGarantias); 
		listaRiesgosPenalizacionRecoleccion = new HojaCampoService().obtenerRiesgosPenalizacion(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), penalizacionCoefRecoleccion);

		if(MainApp.tasacionHC.getCabecera().getModelo() == 108){
			// For modelo 108 the shared fields are repointed at the plátano controls. This must
			// happen before visibilidadCampos and the loaders, so that every later use of
			// firmaReduccionPRE and firmaKgPerdidos acts on the plátano versions. The original
			// controls are no longer reachable through these fields.
			firmaReduccionPRE = firmaReduccionPREPlatano;
			firmaKgPerdidos = firmaKgPerdidosPlatano;
		}

		visibilidadCampos();

		objHojaCampoFirmaController=this;

		//Limpiamos el textarea
		observacionesFirma.setText("");

		// A null modelo becomes 0, so the equals(105) check below cannot throw, and any other
		// value hides the checkbox.
		modelo =Utils.integerNullCheckToZero( (Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()") );

		//Si el modelo = 105 mostramos el checkBox Método Alternativo, si no lo ocultamos
		if(modelo.equals(105)){
			metodoAlternativoCheckBox.setVisible(true);}
		else{
			metodoAlternativoCheckBox.setVisible(false);
		}

		// Combos and data are loaded before the values, and listeners are attached only after
		// loadValues and validacionCampos have run.
		loadCombos();
		loadDatosTabla();
		mostrarTCEspecieCausanteDistribuirMuestreo(); //Aquí mostramos la tabla de las hojas incluidas y el PANEL de especie causante y distribuir muestreo

		loadFirmaAsegurado();
		loadValues();
		validacionCampos();
		loadListeners();
		loadPaneles();

		// Inicilizamos la tabla
		initTablaFirma();
		loadTabla();

		//Editar celdas Tabla
		firmaTabla.setEditable(true);
		// Selection works per cell instead of per row, so a single cell of the editable table can
		// be picked.
		firmaTabla.getSelectionModel().cellSelectionEnabledProperty().set(true);
		
		firmaTabla.getStyleClass().add("tablaSinContenido");
		// Shown whenever the table has no rows.
		firmaTabla.setPlaceholder(new Label("Actualmente no dispone de trabajos pendientes."));


		//Damos funcionalidad de copiar y pegar
		ClaseObjetoUtils.camposCopiarPegar(this);

		//Cargamos las observaciones de la firma
		observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
	}

	/**
	 * Builds the layout from MainApp.tipologia and mostrarEspecieCausante. With tipologia 2 it
	 * shows the table of included sheets and hides the hoja/parcela fields. Otherwise it takes
	 * that table out of vBoxPpal, and also the especie causante panel when mostrarEspecieCausante
	 * is false. Nodes removed here cannot be shown again with setVisible on this instance.
	 */
	private void mostrarTCEspecieCausanteDistribuirMuestreo() {
		labelDistribuirMuestreo.setVisible(false);
		labelDistribuirMuestreo.setDisable(true); //Panel sin activar

		if (MainApp.tipologia == 2) {
			firmaLabelHoja.setVisible(false);
			firmaLabelParcela.setVisible(false);
			firmaHoja.setVisible(false);
			firmaParcela.setVisible(false);
			
			anchorPaneHCIncluidas.setVisible(true); //Mostramos el panel que contiene la tabla de hojas incluidas
			especieCausante_distribuirMuestreo.setVisible(true); //Mostramos el panel de especieCausante_distribuirMuestreo

			//Mostrar u ocultar boton especie causante
			if(mostrarEspecieCausante){
				labelEspecieCausante.setVisible(true);
			}
			else{
				labelEspecieCausante.setVisible(false);
			}

			//La parte que incluye especie causante y distribuir muestreo, le damos margen superior
			Insets insets = new Insets(margenSuperior,0,0,0);
			especieCausante_distribuirMuestreo.getProperties().put("vbox-margin",insets);

			//Al panel de datos de firma, le damos margen superior
			Insets insets1 = new Insets(margenSuperior + 40,0,0,0);
			panelDatosFirma.getProperties().put("vbox-margin",insets1);

			loadComboIncluidasHC();

			loadTablaTC();

		} else{
			anchorPaneHCIncluidas.setVisible(false); //Ocultamos el panel de la tabla de hojas incluidas
			// The node is removed rather than only hidden, so it takes no space in the VBox.
			vBoxPpal.getChildren().remove(anchorPaneHCIncluidas);

			//Si está activado el panel de Especie Causante y Distribuir muestreo
			if(mostrarEspecieCausante){
				especieCausante_distribuirMuestreo.setVisible(true); //Mostramos especie causante y distrbuir muestreo
				labelEspecieCausante.setVisible(true); //Mostramos especie causante
				
				//La parte que incluye especie causante y distribuir muestreo, le damos margen superior
				Insets insets = new Insets(margenSuperior,0,0,0);
				especieCausante_distribuirMuestreo.getProperties().put("vbox-margin",insets);

				//Al panel de datos de firma, le damos margen superior
				Insets insets1 = new Insets(margenSuperior + 40,0,0,0);
				panelDatosFirma.getProperties().put("vbox-margin",insets1);

			}
			else{
				labelEspecieCausante.setVisible(false); //Ocultamos especie causante
				vBoxPpal.getChildren().remove(especieCausante_distribuirMuestreo);
			}
		}
	}

	/**
	 * Builds the ámbito text as provincia/comarca/término[/subtérmino]. When termino is null the
	 * comarca is shown by its name from listadoComarcas, otherwise by its code. Without a
	 * subtérmino the término name is appended. With one, the término code and the subtérmino name
	 * are appended. Example: provincia 28, comarca 3, término 15 and subtérmino "A" give
	 * "28/3/15/" followed by the name stored under "A".
	 */
	@SuppressWarnings("unchecked")
	private void establecerTextoAmbito() {

		//Rellenamos el TreeMap Listado de comarcas
		TreeMap listadoComarcas = condicionadoService.getListadoComarcas(MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia());

		// Validamos si el plan y linea son PCFM06S
		String oitTermino = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(),MainApp.tasacionHC.getCabecera().getLinea(),"T");

		//Rellenamos el TreeMap de Términos
		TreeMap listadoTerminos = condicionadoService.getListadoTerminos(MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia(), 
				MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca(), oitTermino);


		// Validamos si el plan y linea son PCFM06S
		String oitSubTermino = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(),MainApp.tasacionHC.getCabecera().getLinea(),"S");

		//Rellenamos el TreeMap de SubTérminos
		TreeMap listadoSubterminos = condicionadoService.getListadoSubterminos(MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia(), 
				MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca(), 
				MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino(), oitSubTermino);

		String text = MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia().toString() + "/";

		if (MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino() == null){
			text = text + (String) listadoComarcas.get(MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca()) + "/";}
		else{
			text = text + MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca() + "/";}

		if (MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino() == null ||
				"".equals(MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino())) {
			text = text + (String) listadoTerminos.get(MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino());
		}else{
			text = text + MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino() + "/";
			text = text + (String) listadoSubterminos.get(MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino());
		}


		firmaAmbito.setText(text);

	}

}
