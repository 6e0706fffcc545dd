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
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.ImagenUtils;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenRiesgo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.MuestreoViniaDefinitivaUnica;
import java.util.Optional;
import javafx.scene.paint.Color;
import org.apache.commons.lang3.StringUtils;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.MuestreoCitricosDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.ResumenMuestreo26X;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion.MuestreoCitricosDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion.MuestreoFrutaDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos.MuestreoFrutaDefinitivaFrutosSecos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivaunaafeccion.MuestreoFrutaDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.MuestreoPlatanoInmediataUnico;
import java.text.DecimalFormat;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.HojaCampoUtils;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.StringJoiner;
import agro.tasclient.muestreo.service.MuestreoService;
import agro.tasclient.utils.AutoCompleteComboBoxListener;
import agro.tasclient.utils.PopupUtils;
import java.awt.MouseInfo;
import java.awt.Point;
import java.io.IOException;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.StageStyle;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.utils.ValidacionesUtils;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.DanioPorRiesgo;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitiva;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitivaCereales;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediataGenerica;
import java.util.HashMap;
import java.util.Map;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitivaGenerica;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediata;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediataPlatano;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInstalaciones;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.utils.LiveComboBoxTableCell_HojaCampoFirma;
import agro.tasclient.utils.LiveTextFieldTableCell_HojaCampoFirma;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableCell;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.Callback;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.ComboBoxTableCellCoeficienteCitricos;
import es.agroseguro.tablet2020.model.tasacionhc.Perito;
import es.agroseguro.tablet2020.model.predocumento.FechaOcurrencia;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;
import es.agroseguro.tipostablet2020.SiNo;
import agro.tasclient.hojaCampo.conjunta.controller.HojaCampoConjuntaController;
import agro.tasclient.hojaCampo.validaciones.service.ValidacionesService;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.ComponentUtils;
import es.agroseguro.tablet2020.model.tasacionhc.TasadasConjuntamente;
import java.util.Arrays;
import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.layout.GridPane;
import javafx.beans.binding.Bindings;
import javafx.scene.Node;
import static agro.tasclient.utils.ClaseObjetoUtils.getValueFromNestedGetterMethod;
import static agro.tasclient.utils.ClaseObjetoUtils.setterMethodInvocation;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_DEFINITIVA_CITRICOS;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_DEFINITIVA_FRUTALES;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_DEFINITIVA_GENERICA;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_DEFINITIVA_OLIVAR;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_DEFINITIVA_VINA;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_INMEDIATA_CITRICOS;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_INMEDIATA_FRUTALES;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_INMEDIATA_GENERICA;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_INMEDIATA_PLATANO;
import static agro.tasclient.constants.ConstantesMuestreos.MODELO_INMEDIATA_VINA;
import agro.tasclient.muestreo.citricos.definitiva.calculo.CalculoCitricoDobleAfeccion;
import agro.tasclient.muestreo.citricos.definitiva.calculo.CalculoCitricoUnaAfeccion;
import java.time.LocalDate;

/**
 * Controller for the firma section of the hoja de campo. It reads and writes the shared
 * MainApp.tasacionHC and registers itself in MainApp during initialize.
 * <p>
 * Controller for the signature tab: three signature canvases, the signature table and the option
 * lists for its combos and the consortium expert combo.
 * <p>
 * Collects summary values from a sampling's result into option lists, one list per field. Each
 * list holds distinct display strings, in the order the values were first met.
 * <p>
 * Controller of the field-sheet signature screen.
 * <p>
 * Shows and edits the signature data of MainApp.tasacionHC. Most values are read from the model,
 * and some defaults are written back into it while the form loads.
 * <p>
 * Signature step of the field sheet. Each tipoMuestreo method reads the sampling summary from
 * MainApp.tasacionHC, shows it in the fields, then reads the fields back to build a new result
 * object that replaces the stored one.
 * <p>
 * Controller of the field-sheet signature form: fills the result fields for each
 * sampling type, stores the peritation results, and shows the panels that
 * apply to the current parcel.
 * <p>
 * Controller for the signature section of the field sheet. It keeps its controls and the firma
 * part of MainApp.tasacionHC in step, and builds the risk summary columns of TablaFirma.
 * <p>
 * Controller for the signature view of a field sheet. Besides the signature table, it builds by
 * hand the table of field sheets included in a joint assessment. The editable cells of that table
 * write totals back into the joint assessment and trigger the redistribution of muestreo and
 * factores.
 * <p>
 * FXML controller that reads and writes the shared MainApp.tasacionHC and
 * MainApp.tasacionHCConjunta objects rather than copies of them.
 * <p>
 * Controller for the TablaFirma table. It builds the editable combo-box cells that write
 * percentages and the coefficient into the risk being valued, and handles keys that write units,
 * area and productive capacity into the included valuations.
 * <p>
 * Builds the editable cells of the signature table. Each cell is a combo box bound to one
 * StringProperty of a TablaFirma row and also writes the parsed number into the matching riesgo of
 * MainApp.tasacionHC.
 * <p>
 * This controller backs the field sheet signature screen. Each editable combo cell in firmaTabla
 * writes every edit straight back into MainApp.tasacionHC for the risk on that row.
 */
public class HojaCampoFirmaController implements Initializable {

	private List<String> listaRiesgosPenalizacion = null;
	private List<String> listaRiesgosPenalizacionRecoleccion = null;

    /**
     * One flag is shared by every Ext.Garant.Ant combo in the table. It is lowered around each
     * programmatic setValue and raised again straight after. Once the first sheet has been built
     * it stays true, so user choices reach the listener.
     */
	private boolean ejecutarListenerComboExtGarantias = false;

	/**
	 * Passed as the third argument to obtenerRiesgosPenalizacion to load listaRiesgosPenalizacion.
	 * The value 8 below loads the recolección list.
	 */
	private static final int penalizacionCoefExtGarantias = 9; 
	private static final int penalizacionCoefRecoleccion = 8; 

    //Current tasacion model
    /**
     * Modelo de acceso a la tasacion
     */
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

    //JFXComboBox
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

	/**
	 * This reference is handed to every table cell and to the coefficient combo. It must be set
	 * before those cells are built, or they receive null.
	 */
	HojaCampoFirmaController objHojaCampoFirmaController;

    /**
     * La aplicación principal
     */
	private MainApp mainApp;
	// REFERENCIA AL PADRE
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

	/**** Componentes de la interfaz de usuario *****/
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

	// Defino la Herramienta de dibujo para la Firma para cada Canvas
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

	// TABLA DE LAS FIRMAS
    /**
     * Signature table, reloaded and refreshed whenever a surface field loses focus and the risk
     * list exists.
     */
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
	/**
	 * Each options list is shared by all combos of its column, so a change to a list shows up in
	 * every row.
	 */
	ObservableList<String> optionsLMP = FXCollections.observableArrayList();
	/**
	 * The loaders below only append to these lists, skipping a string already present, so values
	 * from several calls build up here.
	 * <p>
	 * Each list is shared by every combo in its column, so a change to it shows in all rows.
	 */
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
	/**
	 * Each list is shared by every combo box of its column, so changing it changes the options for
	 * all rows.
	 */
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
    /**
     * Rebuilt by loadTablaTC as one HBox header row followed by one HBox per risk of each included
     * sheet.
     */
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

    /**
     * Shared by the PRE and consorcio listeners. The photo and alternative-method listeners create
     * their own instances.
     */
	private ObservacionesController observacionesController = new ObservacionesController();

	private int margenSuperior = 0;
	@FXML
	private ComboBox<String> comboBoxIncluidasHC;

	@FXML
	private Label firmaLabelHoja;
	@FXML
	private Label firmaLabelParcela;

	
    /**
     Los valores de superficies, producciones, unidades, etc. de la tabla son editables. 
     Se utilizan estas variables para poder detectar cuando se modifican y llamar a distribuir muestreo/mod factores
     * <p>
     * These flags are set by the key handlers below. Each handler resets its own flag on every
     * key.
     * <p>
	 * These flags tell whether the last key typed in the matching field was Enter or wrote a
	 * value.
     */    
	private boolean modificadoUnidades = false;
    /**
     * Each flag is checked and then reset to false when its field loses focus. An edit therefore
     * triggers at most one redistribution, and leaving an untouched field triggers none.
     */
	private boolean modificadoSuperficie = false;
	private boolean modificadoUnidadesm2 = false;
	private boolean modificadoCapProd = false;
	private boolean modificadoProdAsegAnterior = false;
	private boolean cambioFactorDistribucionSI_NO = false;
    /**
     * Gates the distribution-factor listener while the combo is rebuilt.
     */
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

		if(MainApp.tasacionHC.getCabecera().getModelo() == MODELO_INMEDIATA_PLATANO){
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
		if(modelo.equals(MODELO_DEFINITIVA_CEREALES)){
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


	/* Método que inicializa los Canvas de la firma */
	private void initDraw() {
		// Each canvas ends up solid white, because the final fillRect covers the whole area after
		// the border and the clear.
		double width = canvasFirmaPpal.getWidth();
		double height = canvasFirmaPpal.getHeight();

		// INICIALIZO EL CANVAS DE LA FIRMA PRINCIPAL
		gc1 = canvasFirmaPpal.getGraphicsContext2D();
		gc1.setFill(Color.WHITE);
		gc1.setStroke(Color.BLACK);

		gc1.setLineWidth(1D);
		gc1.fill();
		gc1.strokeRect(0D, 0D, width, height);
		gc1.clearRect(0, 0, canvasFirmaPpal.getWidth(), canvasFirmaPpal.getHeight());
		gc1.fillRect(0, 0, canvasFirmaPpal.getWidth(), canvasFirmaPpal.getHeight());

		double width2 = canvasFirmaSecun.getWidth();
		double height2 = canvasFirmaSecun.getHeight();
		// INICIALIZO EL CANVAS DE LA FIRMA SECUNDARIA
		gc2 = canvasFirmaSecun.getGraphicsContext2D();
		gc2.setFill(Color.WHITE);
		gc2.setStroke(Color.BLACK);

		gc2.setLineWidth(1D);
		gc2.fill();
		gc2.strokeRect(0D, 0D, width2, height2);
		gc2.clearRect(0, 0, canvasFirmaSecun.getWidth(), canvasFirmaSecun.getHeight());
		gc2.fillRect(0, 0, canvasFirmaSecun.getWidth(), canvasFirmaSecun.getHeight());

		double width3 = canvasFirmaAsegurado.getWidth();
		double height3 = canvasFirmaAsegurado.getHeight();
		// INICIALIZO EL CANVAS DE LA FIRMA ASEGURADO
		gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
		gcAsegurado.setFill(Color.WHITE);
		gcAsegurado.setStroke(Color.BLACK);

		gcAsegurado.setLineWidth(1D);
		gcAsegurado.fill();
		gcAsegurado.strokeRect(0D, 0D, width3, height3);
		gcAsegurado.clearRect(0, 0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
		gcAsegurado.fillRect(0, 0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	/**
	 * Columns are cleared first so that repeated calls rebuild the table instead of appending a
	 * second set; the column order follows the call order below.
	 */
	public void initTablaFirma() {
		if (firmaTabla != null)
			firmaTabla.getColumns().clear();

		// TABLA SELECCION
		firmaTabla.setEditable(true);

		addColumnRiesgo();
		addColumnFechaOcurrencia();
		addColumnprodAfec();
		addColumnsupAfec();
		addColumnDanio();
		addColumnDatosControl();
		addColumncantidad();
		addColumncalidad();
		addColumnkgCantidad();
		addColumnkgCalidad();
		addColumncompen_deduc1();
		addColumncompen_deduc2();
		addColumncodEstTas();
		addColumnLMP();
		addColumnvalorTotalDan1();
		addColumnvalorTotalDan2();
		addColumnAfeccionCantidad();
		addColumnAfeccionCalidad();
		addColumnIncremento();
		// Only the trailing columns depend on the header modelo: 107, 114 and 108 each get their
		// own set, and any other value gets the generic coefficient column.
		if (MainApp.tasacionHC.getCabecera().getModelo().intValue() == MODELO_DEFINITIVA_CITRICOS) {
			addColumnCoeficienteCitricos();
		}else {
			if (MainApp.tasacionHC.getCabecera().getModelo().intValue() == MODELO_DEFINITIVA_OLIVAR) {
				addColumnCoeficienteOlivar();
			}else {
				if(MainApp.tasacionHC.getCabecera().getModelo().intValue() == MODELO_INMEDIATA_PLATANO) {
					addColumnDefoliacionCantidadCalidad();
					addColumnPlantaMadreCaida();
					addColumnDanioPlantasHijas();

				}else {
					addColumnCoeficiente();	
				}
			}			
		}

	}

	/**
	 * tipo must be "principal", "secundario" or "asegurado"; any other value draws and stores
	 * nothing, and a null tipo throws NullPointerException.
	 */
	public void setOutFirma(byte[] imagen, String tipo) {

		// Cargo una imagen a partir del array de bytes que se indique
		Image imagenData = ImagenUtils.cargarImagen(imagen, 451, 311);

		if (tipo.equals("principal")) {			
			if (gc1 != null) {
				gc1 = canvasFirmaPpal.getGraphicsContext2D();
			}
			// The whole source image is mapped onto the whole canvas, so it is stretched to the
			// canvas size whatever its aspect ratio.
			gc1.drawImage(imagenData, 0, 0, imagenData.getWidth(), imagenData.getHeight(), 0, 0,
					(int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight());
			this.imagenFirmaPpal = imagenData;
			MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).setFirma(imagen);
		}

		else if (tipo.equals("secundario")) {			
			if (gc2 != null) {
				gc2 = canvasFirmaSecun.getGraphicsContext2D();
			}
			gc2 = canvasFirmaSecun.getGraphicsContext2D();
			gc2.drawImage(imagenData, 0, 0, imagenData.getWidth(), imagenData.getHeight(), 0, 0,
					(int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight());
			this.imagenFirmaSecun = imagenData;
			MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(1).setFirma(imagen);
		}

		else if (tipo.equals("asegurado")) {
			// The asegurado image is kept in two fields, both holding the same Image.
			this.asegurado = imagenData;		
			if (gcAsegurado != null) {
				gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
			}
			gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
			gcAsegurado.drawImage(imagenData, 0, 0, imagenData.getWidth(), imagenData.getHeight(), 0, 0,
					(int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
			this.imagenFirmaAsegurado = imagenData;
			MainApp.tasacionHC.getFirma().setFirmaAsegurado(imagen);
		}

	}

	// Combos 2037
	private void loadCombos2037() {
		// Cargo las opciones de Daño y Datos de Control
		if (ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
				"getMuestreo().getMuestreoCerealDefinitiva2037()") != null) {
			// The zero entries are added before any risk values so they are always the first
			// choices; this only happens when the 2037 cereal sample exists.
			optionsDanio.add("0,00");
			optionsDatosControl.add("0");

			List<ResumenRiesgo> listRiesgos = (List<ResumenRiesgo>) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
					"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getResumenRiesgos().getResumenRiesgo()");

			// Every risk feeds three lists: column 1 production affected, 2 damage, 3 control data
			// (kilos lost).
			listRiesgos.forEach(riesgo -> {

				cargaOptions2037(riesgo, 1);
				cargaOptions2037(riesgo, 2);
				cargaOptions2037(riesgo, 3);
			});
		}
	}

	// Combos 2037
	private void cargaOptions2037(ResumenRiesgo riesgo, int columna) {

		// Only one branch runs per call, so this flag never carries over between columns; null
		// values add nothing.
		boolean existe = false;

		// Columna de Produccion Afectada

		int varAux = 0;
		if (columna == 1) {
			if (riesgo.getProduccionAfectada() != null) {
				for (varAux = 0; varAux < optionsProdAfec.size(); varAux++) {
					if (optionsProdAfec.get(varAux).equals(Utils.integerToString(riesgo.getProduccionAfectada()))) {
						existe = true;
						break;
					}
				}
				if (!existe) {
					optionsProdAfec.add(Utils.integerToString(riesgo.getProduccionAfectada()));
				}

			}
		}

		else if (columna == 2) {
			if (riesgo.getDanio() != null) {
				for (varAux = 0; varAux < optionsDanio.size(); varAux++) {

					// Damage is compared by its formatted text rounded to 2 decimals, so two
					// values that format to the same text count as one option.
					if (optionsDanio.get(varAux).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(
							Calculos.redondear(riesgo.getDanio().doubleValue(), 2), false).trim())) {
						existe = true;
						break;
					}
				}
				if (!existe) {
					optionsDanio
							.add(FormatUtils.doubleToLocalCurrencyStringFormatted(
									Calculos.redondear(riesgo.getDanio().doubleValue(), 2), false).trim());
				}
			}
		} else if (columna == 3) {
			if (riesgo.getKilosPerdidos() != null) {
				for (varAux = 0; varAux < optionsDatosControl.size(); varAux++) {
					if (optionsDatosControl.get(varAux).equals(Utils.integerToString(riesgo.getKilosPerdidos()))) {
						existe = true;
						break;
					}
				}
				if (!existe) {
					optionsDatosControl.add(Utils.integerToString(riesgo.getKilosPerdidos()));
				}
			}
		}
	}

	// COMBOS
	private void loadCombos() {
		optionsCompenDeduc = FXCollections.observableArrayList(ob.cargarCompDed(
				MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea()));
		// This entry is taken out of the compensation/deduction list and offered only in the total
		// damage value list below.
		optionsCompenDeduc.remove("CI - Indemniz. Daños en Instalación");
		optionsCodEstTas = FXCollections.observableArrayList(ob.cargarCodEstTas(
				MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea()));
		ordenarItems();
		// The blank is inserted after sorting so it stays at index 0 as the empty choice.
		optionsCompenDeduc.add(0, "");
		optionsValorTotalDan.add("CI - Indemniz. Daños en Instalación");

		// Sample-based options load only when there is a harvest, the first insured capital has
		// tipo below 100 and the server work type is set; that capital list must hold at least one
		// entry or get(0) throws.
		if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
			if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
					.getCapitalAsegurado().get(0).getTipo() < 100) {
				if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
					// Work type 1 takes the LMP from the first non-null immediate sample in this
					// order, rounded to 2 decimals with a comma separator; only one sample is ever
					// read.
					if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor().intValue() == 1) {
						/// Valido el muestreo de Frutales para cargar el campo LMP
						if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaInmediataEstimacionDirectaPepita() != null) {
							optionsLMP.add(FormatUtils
									.bigDecimalToString(
											Calculos.redondearBigdecimal(MainApp.tasacionHC.getMuestreo()
													.getMuestreoFrutaInmediataEstimacionDirectaPepita()
													.getResumenMuestreo().getLimiteMaximo(), 2),
											","));

						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaInmediataHeladaHueso() != null) {
							optionsLMP.add(FormatUtils
									.bigDecimalToString(
											Calculos.redondearBigdecimal(MainApp.tasacionHC.getMuestreo()
													.getMuestreoFrutaInmediataHeladaHueso().getResumenMuestreo()
													.getLimiteMaximo(), 2),
											","));

						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31() != null) {
							optionsLMP.add(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal(
									MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31().getLimiteMaximo(),
									2), ","));
						}

						else if (MainApp.tasacionHC.getMuestreo()
								.getMuestreoFrutaInmediataEstimacionDirectaHueso() != null) {
							optionsLMP.add(FormatUtils
									.bigDecimalToString(
											Calculos.redondearBigdecimal(MainApp.tasacionHC.getMuestreo()
													.getMuestreoFrutaInmediataEstimacionDirectaHueso()
													.getResumenMuestreo().getLimiteMaximo(), 2),
											","));

						}

						/// Valido el muestreo de Vid para cargar el campo LMP
						else if (MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataRacimos() != null) {
							optionsLMP.add(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal(
									MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataRacimos()
											.getResumenMuestreo().getLimiteMaximo(),
									2), ","));

						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataYemasBrotes() != null) {
							optionsLMP.add(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal(
									MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataYemasBrotes()
											.getResumenMuestreo().getLimiteMaximo(),
									2), ","));
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
							cargaOptionsDefinitivaPlatano(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico());
						}

					} else {
						// Every other work type seeds production affected with "0" before the
						// definitive sample values are added.
						optionsProdAfec.add("0");
							
							// Frutas(Heladas y No Heladas)
						if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaUnaAfeccion() != null) {
								cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaUnaAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaDobleAfeccion() != null) {
								cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaDobleAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos() != null) {
								cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos());
						} 
						// Vinia
						else if (MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica() != null) {

							cargaOptionsDefinitivaVina(MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion() != null) {
							cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion() != null) {
							cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoOlivarDefinitivaUnico() != null) {
							cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoOlivarDefinitivaUnico());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34() != null) {
							// Sample 34 is read once per column, 1 to 5.
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 1);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 2);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 3);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 4);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 5);
						}
						// Runs after whichever definitive sample matched, and adds the 2037 cereal
						// values only when that sample exists.
						loadCombos2037();
					}
				}
			}
		}

		// The combo is rebuilt on each call, with a blank entry first.
		comboBoxCodigosConsorcio.getItems().clear();
		List<String> codigosPeritoConsorcio = ob.obtenerCodigosConsorcio();
		// The list returned by the service must be modifiable, since add(0, ...) otherwise throws
		// UnsupportedOperationException.
		codigosPeritoConsorcio.add(0, StringUtils.EMPTY);
		comboBoxCodigosConsorcio.getItems().addAll(codigosPeritoConsorcio);
		// renderizar el valor guardado en la tasación hc
		if (MainApp.tasacionHC != null && MainApp.tasacionHC.getFirma() != null
				&& StringUtils.isNotBlank(MainApp.tasacionHC.getFirma().getCodigoPeritoConsorcio())) {
			// Entries are matched on the text before the first "-": "123-Name" matches a stored
			// code "123". The blank entry splits to "" and never matches, because the stored code
			// is not blank here.
			Optional<String> codigoPeritoOataca = codigosPeritoConsorcio.stream()
					.filter(c -> c.split("-")[0].equals(MainApp.tasacionHC.getFirma().getCodigoPeritoConsorcio()))
					.findFirst();
			if (codigoPeritoOataca.isPresent()) {
				comboBoxCodigosConsorcio.setValue(codigoPeritoOataca.get());
			}else {
				// A stored code with no matching entry leaves the combo with no selection.
				comboBoxCodigosConsorcio.setValue(null);
			}
		}
	}

	/**
	 * Adds the vineyard definitive quantity and quality damage, each rounded to 2 decimals, to
	 * their lists when not already present.
	 */
	private void cargaOptionsDefinitivaVina(MuestreoViniaDefinitivaUnica muestreoViniaDefinitivaUnica) {
		try {
			for (int i = 1; i <= 2; i++) {

				// Columna de cantidad
				if (i == 1 && muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCantidad() != null) {
					int varAux = 0;
					for (varAux = 0; varAux < optionsCantidad.size(); varAux++) {
						if (optionsCantidad.get(varAux).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(
								muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCantidad().doubleValue(),
								2), false).trim())) {
							break;
						}
					}
					// Solo se añade si no estaba ya en la lista
					if (varAux == optionsCantidad.size()) {
						optionsCantidad.add(
								FormatUtils.doubleToLocalCurrencyStringFormatted(
										Calculos.redondear(muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCantidad().doubleValue(),
												2),
										false)
										.trim());
					}
				} // Columna de Calidad
				else if (i == 2 && muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCalidad() != null) {
					int varAux = 0;
					for (varAux = 0; varAux < optionsCalidad.size(); varAux++) {
						if (optionsCalidad.get(varAux).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(
								muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCalidad().doubleValue(),
								2), false).trim())) {
							break;
						}
					}
					// Solo se añade si no estaba ya en la lista
					if (varAux == optionsCalidad.size()) {
						optionsCalidad.add(
								FormatUtils.doubleToLocalCurrencyStringFormatted(
										Calculos.redondear(muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCalidad().doubleValue(),
												2),
										false)
										.trim());
					}
				}
			}
		} catch (Exception e) {
			// Any exception is printed and swallowed, so the lists keep whatever was added before
			// it.
			e.printStackTrace();
		}
	}

	/**
	 * Reads the result fields for each supported sampling type, then adds them to the option lists
	 * in a fixed order of seven steps. Reading happens before the try block, so a failure there,
	 * such as the cast for double-affection citrus, reaches the caller. A failure while formatting
	 * is printed, and every step after it is skipped. Lists filled by earlier steps keep their
	 * values.
	 */
	private void cargaOptionsDefinitivaFrutales(Object muestreo) {
		Object resumen = null;
		Object incrementoTotal = null;
		Object incremento1 = null;
		Object incremento2 = null;
		Object indiceProductivoMedio = null;
		Object datosIncrementos = null;
		Object afeccionCantidad = null;
		Object afeccionCalidad1 = null;
		Object afeccionCalidad2 = null;
		Object danioCantidad1 = null;
		Object danioCantidad2 = null;
		Object danioCantidad2Siniestro1 = null;
		Object danioCantidad2Siniestro2 = null;
		Object danioCalidad1 = null;
		Object danioCalidad2 = null;
		Object perdidaActitud = null;
		Double sumaDanios = null;
		Object produccionAfectada = null;
		Object coeficienteExtGarantias = null;

		// Single-affection fruit, single-affection citrus and olive share the same field names for
		// production, quality and the two quantity damages. They differ only in their increment
		// fields.
		if (muestreo instanceof MuestreoFrutaDefinitivaUnaAfeccion || muestreo instanceof MuestreoCitricosDefinitivaUnaAfeccion
				|| muestreo instanceof MuestreoOlivarDefinitivaUnico) {

			if (muestreo instanceof MuestreoFrutaDefinitivaUnaAfeccion) {
				resumen =  ((MuestreoFrutaDefinitivaUnaAfeccion) muestreo).getResumenMuestreo();
				// Fruit records high and low damage increments separately and has no total, so
				// incrementoTotal stays null for it.
				incremento1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDaniosAltos");
				incremento2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDaniosBajos");
				
			} else if (muestreo instanceof MuestreoCitricosDefinitivaUnaAfeccion) {
				resumen =  ((MuestreoCitricosDefinitivaUnaAfeccion) muestreo).getResumenMuestreo();
				incrementoTotal = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDanios");
				
			} else {
				resumen =  ((MuestreoOlivarDefinitivaUnico) muestreo).getResumenMuestreo();
				// Olive also carries a mean productive index, which step 7 uses when there is no
				// guarantee coefficient.
				incrementoTotal = ClaseObjetoUtils.getterMethodInvocation(resumen, "incrementoDanios");
				indiceProductivoMedio = ClaseObjetoUtils.getterMethodInvocation(resumen, "indiceProductivoMedio");
			}
			
			produccionAfectada = ClaseObjetoUtils.getterMethodInvocation(resumen, "produccionAfectadaHCParcela");
			afeccionCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "afeccionCalidad");
			danioCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCalidad");
			danioCantidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad1");
			danioCantidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2");
			// Only olive records a loss of aptitude. Its total damage is the sum of the two
			// quantity damages and that loss, e.g. 10.5 + 3 + 1.25 = 14.75.
			if(muestreo instanceof MuestreoOlivarDefinitivaUnico) {
				perdidaActitud = ClaseObjetoUtils.getterMethodInvocation(resumen, "perdidaActitud");
				sumaDanios = Utils.stringToBigDecimal(String.valueOf(danioCantidad1)).doubleValue()
						+ Utils.stringToBigDecimal(String.valueOf(danioCantidad2)).doubleValue()
						+ Utils.stringToBigDecimal(String.valueOf(perdidaActitud)).doubleValue();
			}
		} else if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion || muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {

			if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion) {
				resumen =  ((MuestreoFrutaDefinitivaDobleAfeccion) muestreo).getResumenMuestreo();
				incremento1 = ClaseObjetoUtils.getterMethodInvocation(datosIncrementos, "incrementoDaniosAltos");
				incremento2 = ClaseObjetoUtils.getterMethodInvocation(datosIncrementos, "incrementoDaniosBajos");
			} else {
				resumen =  ((MuestreoCitricosDefinitivaDobleAfeccion) muestreo).getResumenMuestreo();
				// Double-affection citrus keeps its increments in a nested block, with a total and
				// one value for each claim.
				incrementoTotal = ClaseObjetoUtils.getterMethodInvocation(((ResumenMuestreo26X) resumen).getDatosIncrementos(), "incrementoDaniosTotal");
				incremento1 = ClaseObjetoUtils.getterMethodInvocation(((ResumenMuestreo26X) resumen).getDatosIncrementos(), "incrementoDaniosSiniestro1");
				incremento2 = ClaseObjetoUtils.getterMethodInvocation(((ResumenMuestreo26X) resumen).getDatosIncrementos(), "incrementoDaniosSiniestro2");
			}
			
			produccionAfectada = ClaseObjetoUtils.getterMethodInvocation(resumen, "produccionAfectadaHCParcela");
			datosIncrementos = ClaseObjetoUtils.getterMethodInvocation(resumen, "datosIncrementos");
			afeccionCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "afeccionCalidadSiniestro1");
			// The second quality affection is read under a different field name from the first.
			afeccionCalidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "porcentajeAfeccionCalidad2Stro");
			danioCantidad2Siniestro1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2Siniestro1");
			danioCantidad2Siniestro2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2Siniestro2");
			danioCalidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCalidad2Siniestro1");
			danioCalidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCalidad2Siniestro2");
			danioCantidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad1");
			danioCantidad2 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danioCantidad2");
		} else if (muestreo instanceof MuestreoFrutaDefinitivaFrutosSecos) {
			// Nuts use the whole-parcel affected production and a single damage value, which is
			// placed in the quantity list. No increments or quality values are set.
			resumen = ((MuestreoFrutaDefinitivaFrutosSecos) muestreo).getResumenMuestreo();
			produccionAfectada = ClaseObjetoUtils.getterMethodInvocation(resumen, "produccionAfectadaTotalParcela");
			danioCantidad1 = ClaseObjetoUtils.getterMethodInvocation(resumen, "danio");
		}
		
		//comunes
		afeccionCantidad = ClaseObjetoUtils.getterMethodInvocation(resumen, "afeccionCantidad");
		
		//no olivar
		if(!(muestreo instanceof MuestreoOlivarDefinitivaUnico)) {
			// Olive skips the coefficient, so in step 7 it always falls through to the mean
			// productive index.
			coeficienteExtGarantias = ClaseObjetoUtils.getterMethodInvocation(resumen, "coeficienteExtGarantias");
		}
		
		try {
			
			Object obj = null;
			// The step number chooses the target list. The order only affects where each value
			// lands within its list.
			for (int i = 1; i <= 7; i++) {
				if (i == 1) {

					obj = produccionAfectada;
					if (obj != null) {
						// The value must parse as a whole number. Text such as "12.5" throws here,
						// and since this is step 1, no list gets anything from this call.
						String optionsStr = Utils.integerToString(Integer.parseInt(String.valueOf(obj)));
						boolean existe = false;
						for (int j = 0; j < optionsProdAfec.size(); j++) {
							if (optionsProdAfec.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsProdAfec.add(Utils.integerToString(Integer.parseInt(String.valueOf(obj))));
						}
					}
				} else if (i == 2) {

					obj = afeccionCantidad;
					if (obj != null) {
						// Rounded to two decimals and trimmed before comparing, so values that
						// match after rounding count as one option. The same expression builds the
						// stored string, so the comparison matches what is added.
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsAfeccionCantidad.size(); j++) {
							if (optionsAfeccionCantidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsAfeccionCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
				} else if (i == 3) {

					obj = afeccionCalidad1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsAfeccionCalidad.size(); j++) {
							if (optionsAfeccionCalidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsAfeccionCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					// The second quality affection goes into the same list as the first, so an
					// equal value shows only once.
					if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion
							|| muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {
						obj = afeccionCalidad2;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsAfeccionCalidad.size(); j++) {
								if (optionsAfeccionCalidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsAfeccionCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
					}
				} else if (i == 4) {
					
					// Total, first and second increments share one list. Which of them are set
					// depends on the sampling type chosen above.
					obj = incrementoTotal;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsIncremento.size(); j++) {
							if (optionsIncremento.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsIncremento.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
					
					obj = incremento1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsIncremento.size(); j++) {
							if (optionsIncremento.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsIncremento.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
					
					obj = incremento2;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsIncremento.size(); j++) {
							if (optionsIncremento.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsIncremento.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}
				} else if (i == 5) {

					obj = danioCantidad1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsCantidad.size(); j++) {
							if (optionsCantidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					obj = danioCantidad2;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsCantidad.size(); j++) {
							if (optionsCantidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					// For olive, the quantity list gets both damages, then the loss of aptitude,
					// then their sum. A sum equal to a value already listed adds nothing new. For
					// example, damages of 5 and 0 with a loss of 0 give a sum of 5, which is
					// already there.
					if(muestreo instanceof MuestreoOlivarDefinitivaUnico) {
						obj = perdidaActitud;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
						
						if(sumaDanios!=null) {
							// The sum is turned back into text and reparsed, so it goes through
							// the same rounding and formatting as the other entries.
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(sumaDanios)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(sumaDanios)).doubleValue(), 2), false).trim());
							}
						}
					}
					
					// The per-claim second quantity damages exist only for double-affection types.
					// They share the quantity list with the totals.
					if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion
							|| muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {

						obj = danioCantidad2Siniestro1;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}

						obj = danioCantidad2Siniestro2;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCantidad.size(); j++) {
								if (optionsCantidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
					}
				} else if (i == 6) {

					// For double-affection types this holds the first claim's second quality
					// damage, not a single quality damage.
					obj = danioCalidad1;
					if (obj != null) {
						String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
						boolean existe = false;
						for (int j = 0; j < optionsCalidad.size(); j++) {
							if (optionsCalidad.get(j).equals(optionsStr)) {
								existe = true;
								break;
							}
						}
						if (!existe) {
							optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
						}
					}

					if (muestreo instanceof MuestreoFrutaDefinitivaDobleAfeccion
							|| muestreo instanceof MuestreoCitricosDefinitivaDobleAfeccion) {

						obj = danioCalidad2;
						if (obj != null) {
							String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCalidad.size(); j++) {
								if (optionsCalidad.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2), false).trim());
							}
						}
					}
				} else if (i == 7) {// CEG
					
					if(coeficienteExtGarantias!= null) {
						obj = coeficienteExtGarantias;
						if (obj != null) {
							// Always two decimals with the default locale's separator, e.g. 0.5
							// becomes "0.50". This differs from the formatter used for the other
							// lists.
							String optionsStr = new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCoeficiente.size(); j++) {
								if (optionsCoeficiente.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCoeficiente.add(new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim());
							}
						}
					}else if(indiceProductivoMedio!= null) {
						obj = indiceProductivoMedio;
						if (obj != null) {
							String optionsStr = new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim();
							boolean existe = false;
							for (int j = 0; j < optionsCoeficiente.size(); j++) {
								if (optionsCoeficiente.get(j).equals(optionsStr)) {
									existe = true;
									break;
								}
							}
							if (!existe) {
								optionsCoeficiente.add(new DecimalFormat("0.00").format(Calculos.redondear(Utils.stringToBigDecimal(String.valueOf(obj)).doubleValue(), 2)).trim());
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the banana summary values to their lists, one value per step, skipping any step whose
	 * value is null. The quality damage goes into the same list as the fruit quality damages. Any
	 * failure, such as a missing summary, is printed and ends the remaining steps.
	 */
	private void cargaOptionsDefinitivaPlatano(MuestreoPlatanoInmediataUnico unico) {
		try {
			for (int i = 1; i <= 4; i++) {
				// The null check is part of each step's condition, so a null value skips only its
				// own step.
				if (i == 1 && unico.getResumenMuestreo().getDanioDefoliacionCantidad() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioDefoliacionCantidad()
							.doubleValue(), 2), false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsDefoliacionCantidadCalidad.size(); j++) {
						if (optionsDefoliacionCantidadCalidad.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsDefoliacionCantidadCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo()
								.getDanioDefoliacionCantidad().doubleValue(), 2), false).trim());
					}
				} else if (i == 2 && unico.getResumenMuestreo().getPorcentajePlantasCaidas() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getPorcentajePlantasCaidas().doubleValue(),
							2), false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsPlantaMadreCaida.size(); j++) {
						if (optionsPlantaMadreCaida.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsPlantaMadreCaida.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getPorcentajePlantasCaidas()
								.doubleValue(), 2), false).trim());
					}
				} else if (i == 3 && unico.getResumenMuestreo().getDanioCalidad() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioCalidad().doubleValue(), 2),
							false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsCalidad.size(); j++) {
						if (optionsCalidad.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioCalidad().doubleValue(),
								2), false).trim());
					}
				} else if (i == 4 && unico.getResumenMuestreo().getDanioHijas() != null) {
					String optionsStr = FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioHijas().doubleValue(), 2),
							false).trim();
					boolean existe = false;
					for (int j = 0; j < optionsDanioPlantasHijas.size(); j++) {
						if (optionsDanioPlantasHijas.get(j).equals(optionsStr)) {
							existe = true;
							break;
						}
					}
					if (!existe) {
						optionsDanioPlantasHijas.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(unico.getResumenMuestreo().getDanioHijas().doubleValue(),
								2), false).trim());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Adds the sample's value to the option list chosen by tipo (1 production affected, 2 quantity
     * damage, 3 quality damage, 4 kg lost quantity, 5 kg lost quality). It adds nothing when tipo
     * is any other value or the matching field is null. Each list stays free of duplicates.
     */
    private void cargaOptions34(MuestreoGenericaDefinitiva3433 muestreo, int tipo) {
        boolean encontrado = false;
        if (tipo == 1 && muestreo.getProduccionAfectada() != null) {
            for (int i = 0; i < optionsProdAfec.size(); i++) {
                if (optionsProdAfec.get(i).equals(Utils.integerToString(muestreo.getProduccionAfectada()))) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsProdAfec.add(Utils.integerToString(muestreo.getProduccionAfectada()));
            }
        } else if (tipo == 2 && muestreo.getDanioCantidad() != null) {
            for (int i = 0; i < optionsCantidad.size(); i++) {
                // The value is compared in the same rounded, formatted and trimmed form it is
                // stored in, so duplicates are detected after formatting. For example 12.341 and
                // 12.344 both round to 12.34 and give a single entry.
                if (optionsCantidad.get(i).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(muestreo.getDanioCantidad().doubleValue(), 2), false).trim())) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsCantidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Double.valueOf(Calculos.redondear(muestreo.getDanioCantidad().doubleValue(), 2)), Boolean.valueOf(false)).trim());
            }
        } else if (tipo == 3 && muestreo.getDanioCalidad() != null) {
            for (int i = 0; i < optionsCalidad.size(); i++) {
                if (optionsCalidad.get(i).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(muestreo.getDanioCalidad().doubleValue(), 2), false).trim())) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsCalidad.add(FormatUtils.doubleToLocalCurrencyStringFormatted(Double.valueOf(Calculos.redondear(muestreo.getDanioCalidad().doubleValue(), 2)), Boolean.valueOf(false)).trim());
            }
        } else if (tipo == 4 && muestreo.getKgPerdidosCantidad() != null) {
            for (int i = 0; i < optionsKgCantidad.size(); i++) {
                if (optionsKgCantidad.get(i).equals(Utils.integerToString(muestreo.getKgPerdidosCantidad()))) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsKgCantidad.add(Utils.integerToString(muestreo.getKgPerdidosCantidad()));
            }
        } else if (tipo == 5 && muestreo.getKgPerdidosCalidad() != null) {
            for (int i = 0; i < optionsKgCalidad.size(); i++) {
                if (optionsKgCalidad.get(i).equals(Utils.integerToString(muestreo.getKgPerdidosCalidad()))) {
                    encontrado = true;
                    break;
                }
            }

            if (false == encontrado) {
                optionsKgCalidad.add(Utils.integerToString(muestreo.getKgPerdidosCalidad()));
            }
        }
    }

    /**
     * Sorts the code options by the digits each entry contains, ignoring every other character.
     * For example "B9" sorts before "A10" (9 < 10). An entry with no digits counts as 0, and
     * entries with equal numbers keep their relative order because Collections.sort is stable.
     */
    private void ordenarItems() {
        Collections.sort(this.optionsCodEstTas, new Comparator<String>() {

            public int compare(String a, String b) {
                return this.extractInt(a) - this.extractInt(b);
            }

            int extractInt(String str) {
                String num = str.replaceAll("\\D", "");
                return num.isEmpty() ? 0 : Integer.parseInt(num);
            }
        });
    }

    /**
     * Builds the signature row for a definitive appraisal from the risk at indiceRiesgo in
     * riesgos; codigoModelo selects the sampling type. If any argument is null or the list check
     * fails, the row comes back empty.
     */
    private TablaFirma cargarDatosTablaDefinitiva(Integer indiceRiesgo, List<RiesgoTasar> riesgos, Integer codigoModelo) {
        TablaFirma oTabla = new TablaFirma();
        if (indiceRiesgo != null && Utils.collectionNullCheck(riesgos) && codigoModelo != null) {
            // ruta de getters hasta los datos de tasacion del tipo de muestreo
            StringJoiner rutaGetter = new StringJoiner(".");
            rutaGetter.add("getDatosTasacionRiesgos()");
            rutaGetter.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(codigoModelo)));
            oTabla.setRiesgo(riesgos.get(indiceRiesgo).getCodigo() + "-" + riesgos.get(indiceRiesgo).getDescriptivo());
            StringJoiner fechas = new StringJoiner(";");
            riesgos.get(indiceRiesgo).getFechasOcurrencia().getFechaOcurrencia().forEach((f) -> {
                fechas.add(FechaUtils.DateToString(f.getFecha(), "dd/MM/yyyy"));
            });
            oTabla.setFechaOcurrencia(fechas.toString());
            // Affected surface is rounded to 2 decimals and written with a comma separator.
            oTabla.setSupAfec(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getSuperficieAfectada()")), 2), ","));
            // Sampling type 109 leaves the affected production column unset.
            if (!codigoModelo.equals(MODELO_DEFINITIVA_VINA)) {
                oTabla.setProdAfec(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getProduccionAfectada()"))));
            }

            // Type 105 shows damage and control data instead of the quantity and quality columns.
            if (codigoModelo.equals(MODELO_DEFINITIVA_CEREALES)) {
                oTabla.setDanio(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getDanio()")), ","));
                oTabla.setDatosControl(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getDatosControl()"))));
            } else {
                // Types 104, 107 and 114 show affections, increment and a coefficient. Type 114
                // takes the mean production coefficient, and the others take the guarantee
                // extension coefficient.
                if (codigoModelo.equals(MODELO_DEFINITIVA_FRUTALES) || codigoModelo.equals(MODELO_DEFINITIVA_CITRICOS) || codigoModelo.equals(MODELO_DEFINITIVA_OLIVAR)) {
                    oTabla.setAfeccionCantidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getAfeccionCantidad()")), ","));
                    oTabla.setAfeccionCalidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getAfeccionCalidad()")), ","));
                    oTabla.setIncremento(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getIncremento()")), ","));
                    if (codigoModelo.equals(MODELO_DEFINITIVA_OLIVAR)) {
                        oTabla.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getCoeficienteMedioProduccion()")), ","));
                    } else {
                        oTabla.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getCoeficienteExtGarantias()")), ","));
                    }

                    // This must run after the coefficient above, because for type 107 it
                    // overwrites that value with the harvest coefficient when the risk code is in
                    // the penalty list.
                    if (codigoModelo.equals(MODELO_DEFINITIVA_CITRICOS) && this.listaRiesgosPenalizacionRecoleccion.contains(riesgos.get(indiceRiesgo).getCodigo())) {
                        oTabla.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getCoeficienteRecoleccion()")), ","));
                    }
                } else {
                    // The remaining types, except 109, show kilos lost by quantity and quality.
                    if (!codigoModelo.equals(MODELO_DEFINITIVA_VINA)) {
                        oTabla.setKgCantidad(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getKilosPerdidosCantidad()"))));
                        oTabla.setKgCalidad(Utils.integerToString((Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getKilosPerdidosCalidad()"))));
                    }
                }

                // Every type except 105 fills quantity and quality damage.
                oTabla.setCantidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getDanioCantidad()")), ","));
                oTabla.setCalidad(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getDanioCalidad()")), ","));
            }

            // Appraisal state, compensation code and compensation amount are set for every
            // sampling type.
            oTabla.setCodEstTas(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getEstadoTasacion()"))));
            oTabla.setCompen_deduc2(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getCodCompensacionDecuccion()"))));
            oTabla.setCompen_deduc1(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getImporteCD()")), ","));
        }

        return oTabla;
    }

    /**
     * Builds the signature row for an immediate appraisal. It follows the same argument rules and
     * getter path as the definitive version and returns an empty row on null input.
     */
    private TablaFirma cargarDatosTablaInmediata(Integer indiceRiesgo, List<RiesgoTasar> riesgos, Integer codigoModelo) {
        TablaFirma oTabla = new TablaFirma();
        if (indiceRiesgo != null && Utils.collectionNullCheck(riesgos) && codigoModelo != null) {
            StringJoiner rutaGetter = new StringJoiner(".");
            rutaGetter.add("getDatosTasacionRiesgos()");
            rutaGetter.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(codigoModelo)));
            oTabla.setRiesgo(riesgos.get(indiceRiesgo).getCodigo() + "-" + riesgos.get(indiceRiesgo).getDescriptivo());
            StringJoiner fechas = new StringJoiner(";");
            riesgos.get(indiceRiesgo).getFechasOcurrencia().getFechaOcurrencia().forEach((f) -> {
                fechas.add(FechaUtils.DateToString(f.getFecha(), "dd/MM/yyyy"));
            });
            oTabla.setFechaOcurrencia(fechas.toString());
            oTabla.setSupAfec(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getSuperficieAfectada()")), 2), ","));
            // Type 108 shows defoliation, fallen mother plant, quality and daughter plant
            // percentages instead of the maximum loss limit. All of these are rounded to 2
            // decimals.
            if (!codigoModelo.equals(MODELO_INMEDIATA_PLATANO)) {
                oTabla.setLMP(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getLimiteMaxPerdidas()")), 2), ","));
            } else {
                oTabla.setDefoliacionCantidadCalidad(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getPorcentajeDefoliacion()")), 2), ","));
                oTabla.setPlantaMadreCaida(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getPorcentajePMCaidaCantidad()")), 2), ","));
                oTabla.setCalidad(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getDanioCalidad()")), 2), ","));
                oTabla.setDanioPlantasHijas(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getPorcentajeHijas()")), 2), ","));
            }

            // Types 101, 103 and 106 leave the compensation/deduction columns unset.
            if (!codigoModelo.equals(MODELO_INMEDIATA_FRUTALES) && !codigoModelo.equals(MODELO_INMEDIATA_VINA) && !codigoModelo.equals(MODELO_INMEDIATA_CITRICOS)) {
                oTabla.setCompen_deduc1(FormatUtils.bigDecimalToString((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getImporteCD()")), ","));
                oTabla.setCompen_deduc2(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getCodCompensacionDecuccion()"))));
            }

            oTabla.setCodEstTas(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(indiceRiesgo), rutaGetter.toString().concat(".getEstadoTasacion()"))));
        }

        return oTabla;
    }

    /**
     * Rebuilds MainApp.oListRiesgosFirma with one row per risk, in list order. The list is cleared
     * first so repeated loads do not duplicate rows. With no risks the table ends up empty.
     */
    public void loadDatosTabla() {
        MainApp.oListRiesgosFirma.clear();
        List<RiesgoTasar> listaRiesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
        if (!Utils.collectionNullCheck(listaRiesgos))
            listaRiesgos = new ArrayList<RiesgoTasar>();

        // i is the position of the current risk. It is passed to the row builders and also used to
        // index the appraisal's risk list, so rows line up with both lists by position.
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        for (RiesgoTasar item : listaRiesgos) {
            TablaFirma oTabla = new TablaFirma();
            // con esto obtengo el riesgo con el formato Ej. 20-FRIO LIMA
            oTabla.setRiesgo(item.getCodigo() + "-" + item.getDescriptivo());
            // Codes 17 and 92 turn on the causing species flag. Nothing here sets it back to
            // false, so once set it stays on across reloads.
            if (StringUtils.isNotBlank(item.getCodigo())
                    && ("17".equals(item.getCodigo()) || "92".equals(item.getCodigo())))
                mostrarEspecieCausante = true;

            // obtenemos las fechas de ocurrencia y las recorremos, formateando cada
            // elemento y obteniendo la fecha con el formato dd/MM/yyyy
            String fechasOcurrencias = "";
            // Occurrence dates are joined as "dd/MM/yyyy;dd/MM/yyyy" with no trailing separator,
            // and an empty date list gives "".
            for (int j = 0; j < item.getFechasOcurrencia().getFechaOcurrencia().size(); j++) {
                String fechaOcurrencia = sdf
                        .format(item.getFechasOcurrencia().getFechaOcurrencia().get(j).getFecha());
                if (j > 0)
                    fechasOcurrencias = fechasOcurrencias + ";" + fechaOcurrencia;
                else
                    fechasOcurrencias = fechaOcurrencia;
            }
            oTabla.setFechaOcurrencia(fechasOcurrencias);

            // si el tipo seguro es menor a 100 es parcela si no instalaciones
            if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
                // Only the first insured capital's type decides the branch: below 100 is a parcel,
                // otherwise an installation.
                if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                        .get(0).getTipo() < 100) {
                    // obtenemos el tipo de trabajo para saber si es definitivo o
                    // inmediato
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
                        // Server work type 1 loads the immediate layout, and any other non-null
                        // value loads the definitive one. When it is null the row keeps only the
                        // risk and dates.
                        if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() == 1) {
                            NumberFormat format2 = NumberFormat.getNumberInstance(Locale.FRANCE);
                            try {
                                format2.parse("265,858");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // These builders replace oTabla entirely, so the risk and dates set
                            // above survive only because the builders set them again. this.modelo
                            // is the sampling type, and if it is null the row comes back empty.
                            oTabla = cargarDatosTablaInmediata(i, listaRiesgos, this.modelo);
                        } else {
                            oTabla = cargarDatosTablaDefinitiva(i, listaRiesgos, this.modelo);
                        }
                    }
                } else {
                    // cargamos el valor total de la instalacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT() != null) {
                        // In the installation branch every missing value is shown as "0" rather
                        // than left blank.
                        oTabla.setValorTotalDan1(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getPeritacion()
                                .getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getImporteVT()));
                    } else
                        oTabla.setValorTotalDan1("0");
                    // cargamos el codigo del valor total de la instalacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal() != null) {
                        oTabla.setValorTotalDan2(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion()
                                .getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getCodValorTotal());
                    } else
                        oTabla.setValorTotalDan2("0");
                    // cargamos el importe de compensacion/deduccion de la instalacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD() != null) {
                        oTabla.setCompen_deduc1(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getPeritacion()
                                .getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getImporteCD()));
                    } else
                        oTabla.setCompen_deduc1("0");
                    // cargamos el codigo de compensacion/deduccion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()
                            .getCodCompensacionDecuccion() != null) {
                        oTabla.setCompen_deduc2(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion()
                                .getRiesgoTasar().get(i).getDatosTasacionRiesgos()
                                .getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion());
                    } else
                        oTabla.setCompen_deduc2("0");
                    // cargamos el estado de tasacion
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i)
                            .getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()
                            .getEstadoTasacion() != null) {
                        oTabla.setCodEstTas(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar()
                                .get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()
                                .getEstadoTasacion());
                    } else
                        oTabla.setCodEstTas("0");
                }
            }
            // The row is added even when no branch filled it, so the table always has one row per
            // risk.
            MainApp.oListRiesgosFirma.add(oTabla);
            i++;
        }
    }

    /**
     * Columns are only ever appended here, so the layout is built once per table. Risk and
     * occurrence date always come first. With no Cosecha, or with a null server work type and a
     * capital type below 100, those two stay the only columns.
     */
    private void loadTabla(){

        firmaTabla.setItems(MainApp.oListRiesgosFirma);
        firmaTabla.getColumns().add(riesgo);
        firmaTabla.getColumns().add(fechaOcurrencia);
        // The child columns are grouped now, but a group only shows up if a branch below adds its
        // parent column.
        parentCol1.getColumns().addAll(compen_deduc1,compen_deduc2);
        parentCol2.getColumns().addAll(valorTotalDan1,valorTotalDan2);
        if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null){
            // Only the first insured capital decides the layout. Types of 100 or more take the
            // damage-value and compensation groups instead of the model-specific columns.
            if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()<100){
                if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()!=null){
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==1){
                        // modelo has to be set before this runs, because it is compared directly
                        // here.
                        if (modelo.equals(MODELO_INMEDIATA_FRUTALES) || modelo.equals(MODELO_INMEDIATA_VINA) || modelo.equals(MODELO_INMEDIATA_CITRICOS)){
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(LMP);
                            firmaTabla.getColumns().add(codEstTas);
                        }else if (modelo.equals(MODELO_INMEDIATA_PLATANO)){
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(defoliacionCantidadCalidad);
                            firmaTabla.getColumns().add(plantaMadreCaida);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(danioPlantasHijas);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                        else{
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(LMP);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                    }else{
                        if (modelo.equals(MODELO_DEFINITIVA_CEREALES)){
                            firmaTabla.getColumns().add(prodAfec);
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(danio);
                            firmaTabla.getColumns().add(datosControl);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }else if (modelo.equals(MODELO_DEFINITIVA_FRUTALES) || modelo.equals(MODELO_DEFINITIVA_CITRICOS) || modelo.equals(MODELO_DEFINITIVA_OLIVAR)) {
                            firmaTabla.getColumns().add(prodAfec);
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(afeccionCantidad);
                            firmaTabla.getColumns().add(afeccionCalidad);
                            firmaTabla.getColumns().add(incremento);
                            firmaTabla.getColumns().add(cantidad);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                            firmaTabla.getColumns().add(coeficiente);
                        }else if (modelo.equals(MODELO_DEFINITIVA_VINA)){
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(cantidad);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                        else{
                            firmaTabla.getColumns().add(prodAfec);
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(cantidad);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(kgCantidad);
                            firmaTabla.getColumns().add(kgCalidad);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                    }

                }

            }else{
                firmaTabla.getColumns().add(parentCol2);
                firmaTabla.getColumns().add(parentCol1);
                firmaTabla.getColumns().add(codEstTas);
            }
        }
        firmaTabla.refresh();

    }

    @FXML
    public void firmarHC(MouseEvent event) {

        try {

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(MainApp.class.getResource("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_Firma.fxml"));

            page = (AnchorPane) loader.load();

            verFirmaHC = new Stage();
            verFirmaHC.centerOnScreen();
            // The window is modal to its owner and has no decoration, so it has no title bar. The
            // press and drag handlers below are the only way to move it.
            verFirmaHC.initModality(Modality.WINDOW_MODAL);
            verFirmaHC.initOwner(mainApp.getPrimaryStage());
            verFirmaHC.setResizable(false);
            verFirmaHC.initStyle(StageStyle.UNDECORATED);

            Scene scene = new Scene(page);
            // The initial pointer position is overwritten on the first press. After that, punto
            // holds the window position minus the pointer position. For example, a window at x 100
            // pressed at screen x 130 gives -30, and dragging to 230 puts the window at 200, so
            // the grabbed spot stays under the pointer.
            final Point punto = MouseInfo.getPointerInfo().getLocation();
            verFirmaHC.centerOnScreen();
            page.setOnMousePressed(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    punto.x = (int) verFirmaHC.getX() - (int) event.getScreenX();
                    punto.y = (int) verFirmaHC.getY() - (int) event.getScreenY();
                }
            });
            page.setOnMouseDragged(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    verFirmaHC.setX(event.getScreenX() + punto.x);
                    verFirmaHC.setY(event.getScreenY() + punto.y);


                }
            });

            HojaCampoDialogFirmaController controller = loader.getController();
            controller.init();

           // The id of the clicked image picks which stored signature the dialog edits. Any other
           // event source edits the insured's signature. An ImageView with an unknown id gets no
           // signature set.
           if (event.getSource().getClass().isAssignableFrom(ImageView.class)){
               ImageView source = (ImageView) event.getSource();
               if (source.getId().equals("firmaPeritoPpal")){
                   controller.setOutFirma(imagenFirmaPpal, "principal");
               }else if  (source.getId().equals("firmaPeritoSecun")){
                   controller.setOutFirma(imagenFirmaSecun, "secundario");
               }else if  (source.getId().equals("firmaAsegurado")){
                   controller.setOutFirma(asegurado, "asegurado");
               }
           }else{
               controller.setOutFirma(asegurado, "asegurado");
           }

            controller.setHojaCampoFirmaController(this);
            controller.setMainApp(mainApp);

            scene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
            verFirmaHC.setScene(scene);
            verFirmaHC.show();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * verFirmaHC is static, so this hides the most recently opened signature dialog.
     */
    public void hidePopUpFirma(){
        PopupUtils.hidePopUpGeneric(verFirmaHC);

    }


    public MainApp getMainApp() {
        return mainApp;
    }
    public void setMainApp(MainApp mainApp){
        this.mainApp=mainApp;
    }
    public HojaCampoController getHojaCampoController() {
        return hojaCampoController;
    }

    public void setHojaCampoController(HojaCampoController hojaCampoController) {

        this.hojaCampoController = hojaCampoController;

    }

    private void loadValues() {

        // A null signer is stored as "Asegurado", so the blank branch below only handles an empty
        // or whitespace value.
        if(MainApp.tasacionHC.getFirma().getFirmante()==null){
            MainApp.tasacionHC.getFirma().setFirmante("Asegurado");
        }

        comboDatosFirmantes.getItems().addAll("Asegurado","Representante","Tomador");

        if(StringUtils.isNotBlank(MainApp.tasacionHC.getFirma().getFirmante())){
            comboDatosFirmantes.setValue(MainApp.tasacionHC.getFirma().getFirmante());
        }else{
           comboDatosFirmantes.getSelectionModel().select("Asegurado");

        }

        comboFirma.getItems().addAll("Si","No");

        // Any non-blank value other than "S" shows as "No". A null or blank value is written back
        // to the model as "S".
        if((MainApp.tasacionHC.getFirma().getFirmado()!=null) && !("".equals(MainApp.tasacionHC.getFirma().getFirmado().trim()))  ){
            if("S".equals(MainApp.tasacionHC.getFirma().getFirmado())){
                comboFirma.setValue("Si");
            }else{
                comboFirma.setValue("No");

            }
        }else{//Apartado para Estado por defecto "Si" siempre
            MainApp.tasacionHC.getFirma().setFirmado("S");
            comboFirma.getSelectionModel().selectFirst();
            comboFirma.setValue("Si");
        }

        new AutoCompleteComboBoxListener<>(comboConforme);
        cargaComboConforme();

        establecerCondicionesFirma();

        // The +1900 turns a year counted from 1900 into a calendar year, which is what the fee
        // lookup is keyed on.
        int anio=MainApp.tasacionHC.getCabecera().getFechaTasacion().getYear()+1900;

        lHonorario = condicionadoService.obtenerHonorarios(anio);
        // The blank first entry lets no fee be chosen. The entry whose code matches the stored
        // coefficient is selected. If nothing matches, the selection stays as it was.
        comboHonorario.getItems().add("");
        for (Honorario anHonorario : lHonorario) {
            comboHonorario.getItems().add(anHonorario.getCodi123()+" - "+anHonorario.getDesc123());
            if(nullCheck(MainApp.tasacionHC.getFirma().getCoeficienteHonorarios()).equals(anHonorario.getCodi123())){
                comboHonorario.setValue(anHonorario.getCodi123()+" - "+anHonorario.getDesc123());
            }
        }

        lblAsegurado.setText(MainApp.tasacionHC.getFirma().getFirmante());

        cargarFormularioFirma();
        observacionesFirma.setText(nullCheck(MainApp.tasacionHC.getFirma().getObservaciones()));
        // Items are matched on the text before the first "-". With no match the selection is
        // cleared.
        Optional<String> optional = comboBoxCodigosConsorcio.getItems().stream().filter(s -> s.split("-")[0].equals(MainApp.tasacionHC.getFirma().getCodigoPeritoConsorcio())).findFirst();
        if (optional.isPresent() ){
            comboBoxCodigosConsorcio.setValue(optional.get());
        }else{
            comboBoxCodigosConsorcio.setValue(null);
        }
        nombreApellidosAsegurado.setText(nullCheck(nombreApellidos.getText()));

        loadValuesPeritos();

        // Each check is on only when the stored value is exactly "S".
        chequeoFirmaCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkFirma()).equals("S") ? true : false);
        revisionDocumentosCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkRevisionDocumentacion()).equals("S") ? true : false);
        fotoCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkFoto()).equals("S") ? true : false);
        if(metodoAlternativoCheckBox.isVisible()){
            metodoAlternativoCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkMetodoAlternativo()).equals("S") ? true : false);
        }

        // Synchronize page checks with field values
        MainApp.tasacionHC.getFirma().setChkFirma(chequeoFirmaCheckBox.isSelected() ? "S" : "N");
        if (revisionDocumentosCheckBox.isSelected()){
            MainApp.tasacionHC.getFirma().setChkRevisionDocumentacion("S");
        }else{
            MainApp.tasacionHC.getFirma().setChkRevisionDocumentacion("N");
        }
        if (fotoCheckBox.isSelected()){
            MainApp.tasacionHC.getFirma().setChkFoto("S");
        }else{
            MainApp.tasacionHC.getFirma().setChkFoto("N");
        }

        if(metodoAlternativoCheckBox.isVisible()){
            if (metodoAlternativoCheckBox.isSelected()){
                MainApp.tasacionHC.getFirma().setChkMetodoAlternativo("S");
            }else{
                MainApp.tasacionHC.getFirma().setChkMetodoAlternativo("N");
            }
        }


        TreeMap tipoCapital = this.condicionadoService.getListadoTipoCapital(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo());
        // If any header value is missing, tipo capital and ambito are blanked. Fields set before
        // the failure keep their text.
        try{
            firmaHC.setText(MainApp.tasacionHC.getIdentificador().getHojaCampo().toString());
            firmaHoja.setText(MainApp.tasacionHC.getParcelaReal().getHoja().toString());
            firmaParcela.setText(MainApp.tasacionHC.getParcelaReal().getParcela().toString());

            firmaTipoCapital.setText((String)tipoCapital.get(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));

            establecerTextoAmbito();

        }catch(Exception e){
            firmaTipoCapital.setText(null);
            firmaAmbito.setText(null);
        }

        try {

            // The PRE reduction list is only loaded for server work type 2, or for type 1 on linea
            // 305. A null work type fails the unboxing here, and the catch below then skips the
            // sampling handling as well.
            if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==2 || (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==1 && MainApp.tasacionHC.getCabecera().getLinea() == 305)){
                MuestreoService muestreoService= new MuestreoService();
                //CargarComboReduccionPreFirma

                firmaReduccionPRE.getItems().clear();
                List<String> listaReduccionPRE = hojaCampoService.cargarReduccionPRE(MainApp.tasacionHC.getIdentificador().getPlan(),MainApp.tasacionHC.getCabecera().getLinea());
                if(listaReduccionPRE!=null && !listaReduccionPRE.isEmpty()){
                    // The blank at index 0 shifts every list item by one in the combo, which is
                    // why index i+1 is selected further down.
                    firmaReduccionPRE.getItems().add(0,"");
                    firmaReduccionPRE.getItems().addAll(listaReduccionPRE);
                    Integer codigoModelo= (Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()");
                    String metodoString= ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(codigoModelo);
                    // Only result paths containing "DefinitivaCereales" have the reduction code
                    // forced to 3. This happens for every risk that uses the no-emergence
                    // calculation, and the observation text is refreshed each time.
                    if(metodoString.contains("DefinitivaCereales")){
                        List<RiesgoTasar> listaRiesgos= HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
                        if(listaRiesgos!=null){
                            for(int i=0;i<listaRiesgos.size();i++){
                                if(muestreoService.esSistemaCalculoNoNascencia(listaRiesgos.get(i).getCodigo())){
                                    ClaseObjetoUtils.setterMethodInvocation(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()."+metodoString), "codReduccionPRE", 3);
                                    observacionesController.observacionesReduccionPRE("3-Mala nascencia","3-Mala nascencia");
                                    observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
                                }
                            }
                        }
                    }
                    // The first item whose text before "-" equals the stored reduction code is
                    // selected.
                    for(int i=0;i<listaReduccionPRE.size();i++){
                        if((listaReduccionPRE.get(i).split("-")[0]).equals(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()."+metodoString+".getCodReduccionPRE()")))){
                            firmaReduccionPRE.getSelectionModel().select(i+1);
                            break;
                        }
                    }

                }
            }

            // The sampling type is taken from the appraisal first, then from the number before "-"
            // in the selected sampling combo. If neither is available it stays 0, which matches no
            // case. A non-numeric prefix throws and is caught below.
            int tipoMuestreo = 0;
            if(MainApp.tasacionHC.getPeritacion().getTipoMuestreo()!=null){
                tipoMuestreo=MainApp.tasacionHC.getPeritacion().getTipoMuestreo().intValue();
            }else if(StringUtils.isNotBlank(MainApp.getComboMuestreoSeleccionado())){
                tipoMuestreo=Integer.parseInt(MainApp.getComboMuestreoSeleccionado().split("-")[0]);
            }
            switch (tipoMuestreo) {
                case 18:
                case 19:
                case 25:
                case 26:
                case 37:
                case 42:
                case 46:
                    tipoMuestreoDefinitivaFrutales(tipoMuestreo);
                    break;
                case 20:
                    tipoMuestreo2037();
                    break;
                case 31:
                case 32:
                case 33:
                    tipoMuestreo31323324();
                    break;
                case 8:
                case 9:
                case 12:
                case 21:
                case 22:
                case 40:
                case 41:
                case 45:
                    tipoMuestreoInmediataFrutales(tipoMuestreo);
                    break;
                case 24:
                    tipoMuestreo24();
                    break;
                case 34:
                    tipoMuestreo34();
                    break;
                case 35:
                    tipoMuestreo35();
                    break;
                default:
                    break;
            }


        }catch (Exception e){
                e.printStackTrace();
        }
        // This runs outside the try, so any failure here reaches the caller.
        if(MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica()!=null){
            comprobarRiesgoAñadidosEliminados();
        }

    }
	
	private void comprobarRiesgoAñadidosEliminados(){
		// Keyed by risk code. If two entries share a code, the later one wins and only that one
		// can be carried over.
		Map<String, DanioPorRiesgo> mapRiesgos = new HashMap<String, DanioPorRiesgo>();
		for (DanioPorRiesgo riesgo : MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo()) {
			mapRiesgos.put(riesgo.getRiesgo(), riesgo);
		}
		List<RiesgoTasar> listaRiesgos = ValidacionesUtils.getRiesgoTasar();//Listado de riesgos a tasar en Vinia
		if(Utils.collectionNullCheck(listaRiesgos)){
			//Borramos lo existente
			MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo().clear();
			//Cargamos los riesgos que se deben indicar daño
			for (int index = 0 ; index < listaRiesgos.size() && index <= 3 ; index++) {
				if(mapRiesgos.get(listaRiesgos.get(index).getCodigo()) != null){//Si existe, NO se trata de un nuevo daño
					MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo().add(mapRiesgos.get(listaRiesgos.get(index).getCodigo()));
				} else {//NUEVO dato de daño por riesgo => inicializamos los datos para el nuevo registro
					DanioPorRiesgo dañoPorRiesgo = new DanioPorRiesgo();
					dañoPorRiesgo.setDanio(new BigDecimal(0));
					dañoPorRiesgo.setKilosPerdidos(Integer.valueOf(0));
					dañoPorRiesgo.setRiesgo(listaRiesgos.get(index).getCodigo());
					MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo().add(dañoPorRiesgo);
				}
			}
		}
	}

	/**
	 *	Carga combo conforme y lo deja seleccionado segun firma.
	 */
	private void cargaComboConforme(){
		comboConforme.getItems().clear();
		comboConforme.getItems().addAll("", "Si", "No");
		// comboFirma must already have a value, since equals is called on it.
		if(comboFirma.getValue().equals("Si")){
			comboConforme.getItems().remove("");
			// A null, blank or "S" conforme is treated as "Si" and stored as "S". Any value other
			// than "S" or "N" leaves the combo unselected and the stored value unchanged.
			if(MainApp.tasacionHC.getFirma().getConforme()==null || "".equals((MainApp.tasacionHC.getFirma().getConforme().trim())) || MainApp.tasacionHC.getFirma().getConforme().equals("S")){
				comboConforme.setValue("Si");
				MainApp.tasacionHC.getFirma().setConforme("S");
				imgLupa.setVisible(false);
			} else if(MainApp.tasacionHC.getFirma().getConforme().equals("N")){
				comboConforme.setValue("No");
				MainApp.tasacionHC.getFirma().setConforme("N");
				imgLupa.setVisible(true);
			}
		} else {
			// Without a signature only the blank option remains and conforme is cleared.
			comboConforme.getItems().removeAll("Si", "No");
			comboConforme.setValue("");
			MainApp.tasacionHC.getFirma().setConforme("");
			imgLupa.setVisible(true);
		}
	}

	/**
	 *	FIRMA 2037. PRE, PRF
	 */
	private void tipoMuestreo2037(){
		ResultadoPeritacionDefinitivaCereales peritacionDefinitivaCereales = new ResultadoPeritacionDefinitivaCereales();

		Integer PRE = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getPRE()"));
		Integer PRF = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getPRF()"));
		Integer kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getKilosPerdidos()"));
		firmaPRE.setText(Formatos.aMilesCadenaEntero(PRE.toString()));
		firmaPRF.setText(Formatos.aMilesCadenaEntero(PRF.toString()));

		List<CapitalAsegurado> capitalAsegurado = HojaCampoUtils.getCapitalAsegurado(MainApp.tasacionHC);

		if(Utils.collectionNullCheck(capitalAsegurado)){
			String unidadMedida = Utils.stringNullCheckWithDefaultValue(capitalAsegurado.get(0).getUnidadMedida(), "Kg");
			int cantidadPrincipal = 0;
			try {
				// Any exception while rounding leaves the quantity at 0, so the field then shows
				// "0" with the unit.
				cantidadPrincipal = Calculos.redondearBigdecimal(capitalAsegurado.get(0).getCantidadPrincipal(),0).intValue();
			} catch (Exception e) {}
			textFieldProduccionAsegurada.setText(FormatUtils.integerToStringFormatted(cantidadPrincipal).concat(" ").concat(unidadMedida));
		}

		// If no reduction code is stored yet, the first combo entry is selected and then saved as
		// the code below.
		if (ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getCodReduccionPRE()") != null) {
			String reduccion = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),
					MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getCodReduccionPRE());
			firmaReduccionPRE.setValue(Utils.stringNullCheck(reduccion));
		} else {
			firmaReduccionPRE.getSelectionModel().selectFirst();
		}

		// The saved values are parsed back from the formatted text. The unit is cut off at the
		// first space and "." is stripped from PRE/PRF, so a shown "12.345" is saved as 12345.
		// When there is no capital asegurado, the production field is not written above, so
		// whatever text it already holds is what gets saved.
		peritacionDefinitivaCereales.setCantidadAsegurada(FormatUtils.stringToBigDecimal(Utils.stringNullCheck(textFieldProduccionAsegurada.getText().split(" ")[0]),","));
		peritacionDefinitivaCereales.setPrf(Utils.stringToInteger(Utils.stringNullCheck(firmaPRF.getText().replace(".", ""))));
		peritacionDefinitivaCereales.setPre(Utils.stringToInteger(Utils.stringNullCheck(firmaPRE.getText().replace(".", ""))));
		peritacionDefinitivaCereales.setKilosPerdidos(kilosPerdidos);

		// The combo text is split on "-" and the part before the first dash is taken as the code,
		// e.g. "3-Texto" gives 3. An empty prefix, as in "" or "-Texto", gives 0. A null value
		// leaves the code unset.
		if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
			peritacionDefinitivaCereales.setCodReduccionPRE(firmaReduccionPRE.getValue().split("-")[0].length() > 0 ? Utils.stringToInteger(firmaReduccionPRE.getValue().split("-")[0]) : 0);
		}

		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitivaCereales(peritacionDefinitivaCereales);
	}

	/**
	 *	FIRMA Definitiva.
	 */
	private void tipoMuestreoDefinitivaFrutales(int modelo){
		// The parameter modelo picks which summary is read. The reduction lookup further down uses
		// the field this.modelo instead.
		ResultadoPeritacionDefinitiva peritacionDefinitiva = new ResultadoPeritacionDefinitiva();

		Integer pre = 0;
		Integer prf = 0;
		Integer kilosPerdidos = 0;

		if (modelo == 42) {
			// Model 42 takes PRE from getPREPerito rather than getPre.
			pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.get(modelo) +
					".getResumenMuestreo().getPREPerito()"));
			prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.get(modelo) +
					".getResumenMuestreo().getPrf()"));
			kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.get(modelo) +
					".getResumenMuestreo().getKilosPerdidos()"));
		} else {
			if (modelo == 25 || modelo == 26) {
				pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.get(modelo) +
						".getResumenMuestreo().getPre()"));
				prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.get(modelo) +
						".getResumenMuestreo().getPrf()"));
				kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.get(modelo) +
						".getResumenMuestreo().getKilosPerdidos()"));
			} else {
				if (modelo == 46) {
					pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR.get(modelo) +
							".getResumenMuestreo().getPre()"));
					prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR.get(modelo) +
							".getResumenMuestreo().getPrf()"));
					// Model 46 has no stored lost kilos; they are derived, e.g. PRE 1000 and PRF
					// 750 give 250. The result is negative when PRF exceeds PRE.
					kilosPerdidos = pre - prf;
				} else {
					pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
							".getResumenMuestreo().getPre()"));
					prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
							".getResumenMuestreo().getPrf()"));
					
					if(modelo == 37){
						// Model 37 keeps its lost kilos in getKilosPerdidosCantidad.
						kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
								".getResumenMuestreo().getKilosPerdidosCantidad()"));
					}else{
					kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
							".getResumenMuestreo().getKilosPerdidos()"));
					}
					// This check runs only in the frutales branch. With header model 108 it
					// replaces the sampled kilos with those of the immediate plantain result,
					// which must then exist.
					if (Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()")) == MODELO_INMEDIATA_PLATANO) {
						kilosPerdidos = Utils.integerNullCheckToZero(MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionInmediataPlatano().getKilosPerdidos());
						firmaKgPerdidos.setVisible(true);//Debemos mostrar el campo de Kg perdidos
					}
				}
			}
		}

		firmaPRE.setText(Formatos.aMilesCadenaEntero(pre.toString()));
		firmaPRF.setText(Formatos.aMilesCadenaEntero(prf.toString()));
		// The kilos shown here are never read back; kilosPerdidos is saved directly.
		firmaKgPerdidos.setText(Formatos.aMilesCadenaEntero(kilosPerdidos.toString()));

		List<CapitalAsegurado> capitalAsegurado = HojaCampoUtils.getCapitalAsegurado(MainApp.tasacionHC);

		if(Utils.collectionNullCheck(capitalAsegurado)){
			String unidadMedida = Utils.stringNullCheckWithDefaultValue(capitalAsegurado.get(0).getUnidadMedida(), "Kg");
			int cantidadPrincipal = 0;
			try {
				cantidadPrincipal = Calculos.redondearBigdecimal(capitalAsegurado.get(0).getCantidadPrincipal(),0).intValue();
			} catch (Exception e) {}
			textFieldProduccionAsegurada.setText(FormatUtils.integerToStringFormatted(cantidadPrincipal).concat(" ").concat(unidadMedida));
			int cantidadComplementaria = 0;
			try {
				// As with the main quantity, a failure leaves the complementary quantity at 0.
				cantidadComplementaria = Calculos.redondearBigdecimal(capitalAsegurado.get(0).getCantidadComplementaria(),0).intValue();
			} catch (Exception e) {}
			textFieldProduccionComp.setText(FormatUtils.integerToStringFormatted(cantidadComplementaria).concat(" ").concat(unidadMedida));
		}

		// The null check and the lookup use the same path, so the code passed to the service is
		// never the zero default in practice.
		if (ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()." + ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(this.modelo) +
				".getCodReduccionPRE()") != null) {
			String reduccion = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),
					Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()." +
							ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(this.modelo) + ".getCodReduccionPRE()")));
			firmaReduccionPRE.setValue(Utils.stringNullCheck(reduccion));
		} else {
			firmaReduccionPRE.getSelectionModel().selectFirst();
		}

		peritacionDefinitiva.setCantidadAsegurada(FormatUtils.stringToBigDecimal(Utils.stringNullCheck(textFieldProduccionAsegurada.getText().split(" ")[0]),","));
		peritacionDefinitiva.setCantidadComplementaria(FormatUtils.stringToBigDecimal(Utils.stringNullCheck(textFieldProduccionComp.getText().split(" ")[0]),","));
		peritacionDefinitiva.setPrf(Utils.stringToInteger(Utils.stringNullCheck(firmaPRF.getText().replace(".", ""))));
		peritacionDefinitiva.setPre(Utils.stringToInteger(Utils.stringNullCheck(firmaPRE.getText().replace(".", ""))));
		peritacionDefinitiva.setKilosPerdidos(kilosPerdidos);

		// Same "code-description" parsing as in tipoMuestreo2037.
		if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
			peritacionDefinitiva.setCodReduccionPRE(firmaReduccionPRE.getValue().split("-")[0].length() > 0 ? Utils.stringToInteger(firmaReduccionPRE.getValue().split("-")[0]) : 0);
		}

		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitiva(peritacionDefinitiva);
	}

	/**
	 *	FIRMA Inmediatas genericas y de platano.
	 */
	private void tipoMuestreo31323324(){
		ResultadoPeritacionInmediataGenerica peritacionInmediatasGenericas = new ResultadoPeritacionInmediataGenerica();
		
		// Requires at least one capital asegurado; get(0) throws on an empty list. Which fields
		// are filled depends on whether a plantain sample exists. The result below reads from the
		// same set of fields, chosen by the same null test.
		if(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null) {//sin muestreo de platano
			firmaUnidadMedidaInGe.setText(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
			firmaProdAseguradaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));
		} else {//muestreo de platano
			firmaProdExtensionGarantias.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal())); 
			firmaUnidadMedidaPlatano.setText(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
		}

		// The first non-null sample wins in the order 31, 32, 33, plantain. With none of them the
		// field is not written.
		if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31() != null) {
			firmaCapProductivaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31().getCapacidadProductiva()));
		} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata32() != null) {
			firmaCapProductivaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata32().getCapacidadProductiva()));
		} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata33() != null) {
			firmaCapProductivaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata33().getCapacidadProductiva()));
		} else if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
			firmaProdPotencial.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico().getResumenMuestreo().getProduccionPotencial()));
		}

		// The shown number is parsed with its decimal comma turned into a point, e.g. "12,5"
		// becomes 12.5.
		peritacionInmediatasGenericas.setCantidadAsegurada(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null ? Utils.stringToBigDecimal(firmaProdAseguradaInGe.getText().replace(',', '.')) : Utils.stringToBigDecimal(firmaProdExtensionGarantias.getText().replace(',', '.')));// puede ser nulo
		peritacionInmediatasGenericas.setCapacidadProductiva(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null ? Utils.stringToBigDecimal(firmaCapProductivaInGe.getText().replace(',', '.')) : Utils.stringToBigDecimal(firmaProdPotencial.getText().replace(',', '.')));// puede ser nulo
		peritacionInmediatasGenericas.setUnidadMedida(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null ? nullCheck(firmaUnidadMedidaInGe.getText()) :nullCheck(firmaUnidadMedidaPlatano.getText()));// puede ser nulo

		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionInmediataGenerica(peritacionInmediatasGenericas);
	}


    /**
     * controlador para muestreos inmediatos 45, 9, 12, 40, 41 y 21.
     */
    private void tipoMuestreoInmediataFrutales(final int codModelo) {
        ResultadoPeritacionInmediata rsI = new ResultadoPeritacionInmediata();

        // Every field in this method reads the first insured capital only. An empty capital list
        // makes get(0) throw IndexOutOfBoundsException.
        this.firmaUnidadMedidaInFru.setText(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0)
               .getUnidadMedida());
        this.firmaUnidadMedidaInFru1.setText(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
        this.firmaProdAseguradaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));
        this.firmaProdAseguradaComp.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria()));

        // Capacity at or above the insured principal quantity is shown as "0". Both sides are cut
        // to int first, so 1200.7 against 1200 compares 1200 >= 1200 and shows "0". Every model
        // branch below follows the same rule with its own sampling summary.
        if (codModelo == 45) {
            if (MainApp.tasacionHC.getMuestreo()
                    .getMuestreoFrutaInmediataHeladaHueso().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp.tasacionHC
                    .getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                    .get(0).getCantidadPrincipal().intValue()) {
                this.firmaCapProductivaInFru.setText("0");
            } else {
            this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                    .getMuestreo().getMuestreoFrutaInmediataHeladaHueso().getResumenMuestreo()
                    .getCapacidadProductiva()));
            }
        } else
            if (codModelo == 9) {
                if (MainApp.tasacionHC.getMuestreo()
                        .getMuestreoFrutaInmediataEstimacionDirectaPepita().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                        .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                        .getCapitalAsegurado().get(0).getCantidadPrincipal().intValue()) {
                    this.firmaCapProductivaInFru.setText("0");
                } else {
                this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                        .getMuestreo().getMuestreoFrutaInmediataEstimacionDirectaPepita()
                        .getResumenMuestreo().getCapacidadProductiva()));
                }
            } else
            if (codModelo == 12) {
                if (MainApp.tasacionHC.getMuestreo()
                        .getMuestreoFrutaInmediataEstimacionDirectaHueso().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                        .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                        .get(0).getCantidadPrincipal().intValue()) {
                    this.firmaCapProductivaInFru.setText("0");
                } else {
                    this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                            .getMuestreo().getMuestreoFrutaInmediataEstimacionDirectaHueso().getResumenMuestreo()
                            .getCapacidadProductiva()));
                }
            }else
                if (codModelo == 40) {
                    if (MainApp.tasacionHC.getMuestreo()
                            .getMuestreoViniaInmediataYemasBrotes().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                            .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                            .get(0).getCantidadPrincipal().intValue()) {
                        this.firmaCapProductivaInFru.setText("0");
                    } else {
                        this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                                .getMuestreo().getMuestreoViniaInmediataYemasBrotes().getResumenMuestreo()
                                .getCapacidadProductiva()));
                    }

                } else
                if (codModelo == 41) {
                        if (MainApp.tasacionHC.getMuestreo()
                                .getMuestreoViniaInmediataRacimos().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                                .get(0).getCantidadPrincipal().intValue()) {
                            this.firmaCapProductivaInFru.setText("0");
                        } else {
                    this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                            .getMuestreo().getMuestreoViniaInmediataRacimos().getResumenMuestreo()
                            .getCapacidadProductiva()));
                        }
                    }else
                        if (codModelo == 21){
                        // For model 21 a missing expert capacity is written back as 0 into the
                        // shared sampling model, not only into the field. Without this, the
                        // intValue() call below would throw on null. Afterwards the stored value
                        // equals 0 for the rest of the session.
                        if (MainApp.tasacionHC.getMuestreo()
                                .getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo().getCapacidadProductivaPerito()==null) {
                            MainApp.tasacionHC.getMuestreo()
                                    .getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo()
                                    .setCapacidadProductivaPerito(0);
                        }
                        if (MainApp.tasacionHC.getMuestreo()
                                        .getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo().getCapacidadProductivaPerito().intValue() >= MainApp
                                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                                .get(0).getCantidadPrincipal().intValue()) {
                    this.firmaCapProductivaInFru.setText("0");
                } else {
                    this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                            .getMuestreo().getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo()
                            .getCapacidadProductivaPerito()));
                }
            }

        // The stored results are parsed back from the text just shown. A decimal comma is turned
        // into a point first, so text such as "1234,5" is read as 1234.5.
        rsI.setCantidadAsegurada(Utils.stringToBigDecimal(firmaProdAseguradaInFru.getText().replace(',', '.')));
        rsI.setCapacidadProductiva(Utils.stringToBigDecimal(firmaCapProductivaInFru.getText().replace(',', '.')));
        rsI.setUnidadMedida(nullCheck(firmaUnidadMedidaInFru.getText()));
        rsI.setCantidadComplementaria(Utils.stringToBigDecimal(firmaProdAseguradaComp.getText().replace(',', '.')));
        // This replaces any immediate result stored earlier with the one built here.
        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionInmediata(rsI);

    }


    /**
     * controlador tipo muestreo 34.
     */
    private void tipoMuestreo34() {

        ResultadoPeritacionDefinitivaGenerica rs34 = new ResultadoPeritacionDefinitivaGenerica();
        // PRE and PRF stay 0 when sampling 34 is absent or lacks either value.
        Integer valorPRE = 0, valorPRF = 0;

        if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34() != null &&
                MainApp.tasacionHC.getMuestreo().
                        getMuestreoGenericaDefinitiva34().getPre() != null) {
        valorPRE = Utils.integerNullCheckToZero(MainApp.tasacionHC.getMuestreo().
                getMuestreoGenericaDefinitiva34().getPre());

        }
    if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34() != null &&
            MainApp.tasacionHC.getMuestreo().
                    getMuestreoGenericaDefinitiva34().getPrf() != null) {
        valorPRF = Utils.integerNullCheckToZero(MainApp.tasacionHC.getMuestreo().
                getMuestreoGenericaDefinitiva34().getPrf());

    }
        this.firmaPRE.setText(Formatos.aMilesCadenaEntero(valorPRE.toString()));
        this.firmaPRF.setText(Formatos.aMilesCadenaEntero(valorPRF.toString()));
        // Kilos lost is PRE minus PRF, for example 5000 - 3200 = 1800. It is negative when PRF
        // exceeds PRE.
        this.firmaKgPerdidos.setText(Formatos.formatearSalidaNumero(valorPRE - valorPRF));

        // Relleno firmaReduccionPRE
        if (ClaseObjetoUtils
                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion()" +
                        ".getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getCodReduccionPRE()") != null) {
            String a = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),
                    MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getCodReduccionPRE());
            this.firmaReduccionPRE.setValue(Utils.stringNullCheck(a));

        } else {
            this.firmaReduccionPRE.getSelectionModel().selectFirst();
        }
        // The field holds the thousands-formatted text from line 232. Dots are removed before
        // parsing, so "5.000" becomes 5000. Empty text gives 0, and any other non-digit character
        // makes parseInt throw NumberFormatException.
        rs34.setPrf((firmaPRF.getText().length() > 0) ? Utils.integerNullCheckToZero(Integer.valueOf(Integer.parseInt(Utils.stringNullCheck(firmaPRF.getText().replace(".", ""))))) : 0);
        rs34.setPre((firmaPRE.getText().length() > 0) ? Utils.integerNullCheckToZero(Integer.valueOf(Integer.parseInt(Utils.stringNullCheck(firmaPRE.getText().replace(".", ""))))) : 0);
        // Empty text stores 0 kilos lost.
        rs34.setKilosPerdidos((firmaKgPerdidos.getText().length() > 0) ? Integer.parseInt(firmaKgPerdidos.getText()) : 0);
        // The combo value is taken as "code-description", and only the text before the first "-"
        // is parsed as the code. For example, "3-Total" stores 3 and "-Total" stores 0. When
        // nothing is selected, the code is left unset on rs34.
        if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
            rs34.setCodReduccionPRE((firmaReduccionPRE.getValue().split("-")[0].length() > 0) ? Integer.parseInt(firmaReduccionPRE.getValue().split("-")[0]) : 0);

        }

        // This replaces the previous generic definitive result. The reduction code read at line
        // 236 came from that previous result.
        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitivaGenerica(rs34);

    }


    /**
     * Controlador tipoMuestreo35.
     */
    private void tipoMuestreo35() {
        ResultadoPeritacionInstalaciones i = new ResultadoPeritacionInstalaciones();

        this.firmaUnidadMedidaInst.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getUnidadMedida()));

        this.firmaProdAseguradaInst.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getCantidadPrincipal()));

        this.firmaValorAsegurableInst.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getValorAsegurado()));


        // Insured quantity and insurable value are parsed back from the formatted field text with
        // the BigDecimal constructor. That constructor throws NumberFormatException on text that
        // is not a plain decimal.
        i.setCantidadAsegurada(new BigDecimal(this.firmaProdAseguradaInst.getText()));
        i.setUnidadMedida(nullCheck(this.firmaUnidadMedidaInst.getText()));
        i.setValorAsegurable(new BigDecimal(this.firmaValorAsegurableInst.getText()));

        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionInstalaciones(i);
    }


    /**
     * Controlador tipoMuestreo24.
     */
    private void tipoMuestreo24() {
        ResultadoPeritacionInmediataPlatano r = new ResultadoPeritacionInmediataPlatano();

        // Potential production is shown only when the single banana sampling exists.
        if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
            this.firmaProdPotencial.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                    .getMuestreo().getMuestreoPlatanoInmediataUnico()
                    .getResumenMuestreo().getProduccionPotencial()));
        }

        this.firmaKgPerdidos.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                .getMuestreo().getMuestreoPlatanoInmediataUnico().getResumenMuestreo()
                .getKilosPerdidos()));

        r.setProduccionPotencial(MainApp.tasacionHC.getMuestreo().
                getMuestreoPlatanoInmediataUnico().getResumenMuestreo().getProduccionPotencial());
        // Relleno firmaReduccionPRE
        if (ClaseObjetoUtils
                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion()" +
                        ".getResultadoPeritacion().getResultadoPeritacionInmediataPlatano().getCodReduccionPRE()") != null) {
            String a = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),

                    MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionInmediataPlatano().getCodReduccionPRE());
            this.firmaReduccionPRE.setValue(Utils.stringNullCheck(a));

        } else {
            this.firmaReduccionPRE.getSelectionModel().selectFirst();
        }

        // Empty text stores 0 kilos lost.
        r.setKilosPerdidos((firmaKgPerdidos.getText().length() > 0) ? Integer.parseInt(firmaKgPerdidos.getText()) : 0);
        // The code is the part of the combo value before the first "-". An empty prefix gives 0,
        // and no selection leaves the code unset.
        if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
            r.setCodReduccionPRE((firmaReduccionPRE.getValue().split("-")[0].length() > 0) ? Integer.parseInt(firmaReduccionPRE.getValue().split("-")[0]) : 0);

        }
        this.firmaProdExtensionGarantias.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getCantidadPrincipal()));

        // Guarantee-extension production is the insured principal quantity cut to int, so 1234.9
        // is stored as 1234.
        r.setProduccionExtension((MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getCantidadPrincipal().intValue()));

        this.firmaUnidadMedidaPlatano.setText(MainApp.tasacionHC.getParcelaReal()
                .getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());

        if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
            this.firmaProdPotencial.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                    .getMuestreo().getMuestreoPlatanoInmediataUnico().getResumenMuestreo()
                    .getProduccionPotencial()));
        }
        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion()
                .setResultadoPeritacionInmediataPlatano(r);
    }

    //GESTION PANELES
    private void loadPaneles() {
        //Pane LOAD
        pane1.setVisible(false);
        // The panes and field pairs below start hidden. The branches that follow switch on only
        // those that apply to the current parcel.
        pane1FrutalesInmediata.setVisible(false);
        pane2.setVisible(false);
        pane3.setVisible(false);

        //Campos KgPerdido
        labelFirmaKgPerdidos.setVisible(false);
        firmaKgPerdidos.setVisible(false);
        //Campos Produccion
        labelProduccionAsegurada.setVisible(false);
        textFieldProduccionAsegurada.setVisible(false);
        //Campos Produccion componente
        labelProdComp.setVisible(false);
        textFieldProduccionComp.setVisible(false);

        // With no harvest on the parcel, everything stays hidden. With a harvest, the first
        // insured capital must exist, or get(0) throws.
        if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
            // A capital type below 100 selects one of the sampling panels. Any other type shows
            // pane3 alone.
            if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()<100) {
                // When the server work type is null, no pane is shown for a capital type below
                // 100.
                if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() == 1) {
                        // A missing model becomes 0, which matches none of the codes below and so
                        // falls through to pane1.
                        Integer codMu = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils
                                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));

                        // Models 103, 101 and 106 show the immediate fruit pane, and 108 shows the
                        // banana pane with the kilos-lost field. Any other model shows pane1.
                        if (codMu == MODELO_INMEDIATA_FRUTALES || codMu == MODELO_INMEDIATA_VINA || codMu == MODELO_INMEDIATA_CITRICOS ) {
                            pane1FrutalesInmediata.setVisible(true);
                        } else {
                            if (codMu == MODELO_INMEDIATA_PLATANO){
                                pane1InmediataPlatano.setVisible(true);
                                //Campos KgPerdido
                                labelFirmaKgPerdidos.setVisible(true);
                                firmaKgPerdidos.setVisible(true);
                            }else {
                                pane1.setVisible(true);
                            }
                        }
                    } else {
                        // Work types other than 1 always show pane2. The model then picks which
                        // field pairs appear inside it.
                        pane2.setVisible(true);
                        Integer codMu = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils
                                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));

                        // Model 105 shows only the insured production pair.
                        if (codMu == MODELO_DEFINITIVA_CEREALES ) {
                            //Campos Produccion
                            labelProduccionAsegurada.setVisible(true);
                            textFieldProduccionAsegurada.setVisible(true);
                        } else {
                            // Models 104, 109, 107 and 114 show the production, component
                            // production and kilos-lost pairs. Every other model shows only kilos
                            // lost.
                            if (codMu == MODELO_DEFINITIVA_FRUTALES || codMu == MODELO_DEFINITIVA_VINA || codMu == MODELO_DEFINITIVA_CITRICOS || codMu == MODELO_DEFINITIVA_OLIVAR ) {
                                //Campos Produccion | Produccion componente | KgPerdido
                                labelProduccionAsegurada.setVisible(true);
                                textFieldProduccionAsegurada.setVisible(true);
                                //Campos Produccion | Produccion componente | KgPerdido
                                labelProdComp.setVisible(true);
                                textFieldProduccionComp.setVisible(true);
                                //Campos Produccion | Produccion componente | KgPerdido
                                labelFirmaKgPerdidos.setVisible(true);
                                firmaKgPerdidos.setVisible(true);
                            } else {
                                //Campos KgPerdido
                                labelFirmaKgPerdidos.setVisible(true);
                                firmaKgPerdidos.setVisible(true);
                            }
                        }
                    }
                }

            } else {
                pane3.setVisible(true);
            }
        }
    }

    private void loadListeners() {

        firmaReduccionPRE.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                // The model number of the header picks which result getter is appended to the path
                // below, so the PRE code is written to the result object for that model.
                String metodoAcceso = ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
                // Null or empty selection clears codReduccionPRE.
                if (!"".equals(newValue) && newValue != null) {
                    try {
                        // Only the text before the first '-' is parsed as the code, e.g. "12-ABC"
                        // stores 12.
                        ClaseObjetoUtils.setterMethodInvocation(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getPeritacion().getResultadoPeritacion()." + metodoAcceso), "codReduccionPRE", Integer.parseInt(firmaReduccionPRE.getValue().split("-")[0]));
                    } catch (Exception e) {
                        // A prefix that does not parse as an int stores null instead of keeping
                        // the previous code.
                        ClaseObjetoUtils.setterMethodInvocation(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getPeritacion().getResultadoPeritacion()." + metodoAcceso), "codReduccionPRE", null);
                    }
                } else
                    ClaseObjetoUtils.setterMethodInvocation(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getPeritacion().getResultadoPeritacion()." + metodoAcceso), "codReduccionPRE", null);

                // Both the old and the new selection are passed. The text area is then reloaded
                // from the model so it shows the model's observations after this call.
                observacionesController.observacionesReduccionPRE(oldValue, newValue);
                observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
            }
        });

        comboDatosFirmantes.valueProperty().addListener((observable, oldValue, newValue) -> handleFirmanteTypeChanged(observable, oldValue, newValue));

        comboConforme.valueProperty().addListener((observable, oldValue, newValue) -> handleConformeChanged(observable, oldValue, newValue));

        comboHonorario.valueProperty().addListener((observable, oldValue, newValue) -> handleCoeficienteChanged(observable, oldValue, newValue));

        comboFirma.valueProperty().addListener((observable, oldValue, newValue) -> handleFirmadoChanged(observable, oldValue, newValue));

        // This is the second listener on comboDatosFirmantes. JavaFX runs both on every change, in
        // the order they were added.
        comboDatosFirmantes.valueProperty().addListener((observable, oldValue, newValue) -> handleFirmanteChanged(observable, oldValue, newValue));

        chequeoFirmaCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                // The model keeps flags as "S" or "N" rather than as a boolean.
                if (newValue)
                    MainApp.tasacionHC.getFirma().setChkFirma("S");
                else
                    MainApp.tasacionHC.getFirma().setChkFirma("N");

            }
        });


        revisionDocumentosCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (newValue)
                    MainApp.tasacionHC.getFirma().setChkRevisionDocumentacion("S");
                else
                    MainApp.tasacionHC.getFirma().setChkRevisionDocumentacion("N");
            }
        });

        fotoCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                // The observations are updated first and the area is refreshed before the flag is
                // set. The string "añadir" or "quitar" selects the action, and a new
                // ObservacionesController is used on each change rather than the shared field.
                if (newValue) {
                    new ObservacionesController().observacionesRevisionFoto("añadir");
                    observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
                    MainApp.tasacionHC.getFirma().setChkFoto("S");
                } else {
                    new ObservacionesController().observacionesRevisionFoto("quitar");
                    observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
                    MainApp.tasacionHC.getFirma().setChkFoto("N");
                }

            }
        });

        metodoAlternativoCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                // Same sequence as the photo checkbox, using "añadir" on select and "quitar" on
                // clear.
                if (newValue) {
                    new ObservacionesController().observacionesRevisionMetAlternativo("añadir");
                    observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
                    MainApp.tasacionHC.getFirma().setChkMetodoAlternativo("S");
                } else {
                    new ObservacionesController().observacionesRevisionMetAlternativo("quitar");
                    observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
                    MainApp.tasacionHC.getFirma().setChkMetodoAlternativo("N");
                }
            }
        });

        fechaTasacion.valueProperty().addListener((observable, oldValue, newValue) -> handleFechaFirmaChanged(observable, oldValue, newValue));

        nombreApellidos.setOnKeyTyped(event -> handleNombreApellidosKey(event));

        nif.setOnKeyTyped(event -> nifKeyTyped(event));

        nif.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                // Fires on both gaining and losing focus, so the NIF is copied to the model either
                // way.
                MainApp.tasacionHC.getFirma().setNifFirma(nif.getText());

            }
        });

        email.setOnKeyTyped(event -> mailKeyTyped(event));

        email.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    MainApp.tasacionHC.getFirma().setMailAsegurado(email.getText().toLowerCase().trim());
                    email.setText(email.getText().toLowerCase().trim());
                }
            }
        });

        confirmacionEmail.setOnKeyTyped(event -> mailConfirmacionKeyTyped(event));

        telefono.setOnKeyTyped(event -> movilKeyTyped(event));

        confirmacionTelefono.setOnKeyTyped(event -> movilConfirmacionKeyTyped(event));

        observacionesFirma.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    // Blank text is never written, so emptying the area leaves the previous
                    // observations in the model.
                    if (observacionesFirma != null) {
                        if (!StringUtils.isBlank(observacionesFirma.getText()))
                            MainApp.tasacionHC.getFirma().setObservaciones(observacionesFirma.getText());
                    }
                }
            }
        });

        comboBoxCodigosConsorcio.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                // Stores the prefix before the first '-' as text, e.g. "07-X" gives "07". Unlike
                // the PRE code it is not parsed, so leading zeros survive.
                MainApp.tasacionHC.getFirma().setCodigoPeritoConsorcio(newValue.split("-")[0]);
                observacionesController.observacionesPeritoConsorcio(newValue);
                observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
            }
        });

        localidad.setOnKeyTyped(event -> lugarKeyTyped(event));

        confirmacionEmail.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                // Same normalisation as the email field, so the two addresses compare equal once
                // normalised.
                if (!newValue) {
                    MainApp.tasacionHC.getFirma().setMailAseguradoConfirmacion(confirmacionEmail.getText().toLowerCase().trim());
                    confirmacionEmail.setText(confirmacionEmail.getText().toLowerCase().trim());
                }
            }
        });

        confirmacionTelefono.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    // Empty text leaves the stored confirmation unchanged. Any other text must
                    // parse as an int, or Integer.valueOf throws NumberFormatException.
                    if (!confirmacionTelefono.getText().isEmpty())
                        MainApp.tasacionHC.getFirma().setMovilAseguradoConfirmacion(Integer.valueOf(confirmacionTelefono.getText()));
                }
            }
        });
    }


    /**
     * A read-only, unsortable text column showing the row's risk.
     */
    private void addColumnRiesgo() {
        riesgo = new TableColumn<TablaFirma, String>("RIESGO");
        riesgo.setPrefWidth(150);
        riesgo.setId("Riesgo");
        riesgo.setSortable(false);
        riesgo.setEditable(false);
        riesgo.setStyle("-fx-font-size: 18.0;");
        riesgo.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<TablaFirma, String> bs) {
                // A new property is wrapped on each call, so the cell does not follow later
                // changes to the row's risk.
                return new SimpleStringProperty(bs.getValue().getRiesgo());
            }
        });
        riesgo.setCellFactory(TextFieldTableCell.forTableColumn());
    }

    private void addColumnFechaOcurrencia() {
        fechaOcurrencia = new TableColumn<TablaFirma, String>("FECHA.OCUR.");
        fechaOcurrencia.setPrefWidth(150);
        fechaOcurrencia.setId("FechaOcurrencia");
        fechaOcurrencia.setSortable(false);
        fechaOcurrencia.setEditable(false);
        fechaOcurrencia.setStyle("-fx-font-size: 18.0;");
        fechaOcurrencia.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<TablaFirma, String> bs) {
                // Same as the risk column: a snapshot of the date text, not a live binding.
                return new SimpleStringProperty(bs.getValue().getFechaOcurrencia());
            }
        });
        fechaOcurrencia.setCellFactory(TextFieldTableCell.forTableColumn());
    }

    private void addColumnprodAfec() {

        prodAfec = new TableColumn<TablaFirma, StringProperty>("PROD.AFEC.");
        prodAfec.setPrefWidth(100);
        prodAfec.setId("ProdAfec");
        prodAfec.setSortable(false);
        prodAfec.setEditable(false);

        prodAfec.setCellValueFactory(features -> prodAfecCellValue(features));

        prodAfec.setCellFactory(column -> createProdAfecCell(column));
    }

    /**
     * The surface column is built from a shared live text cell. Whether that cell is enabled
     * depends on the sampling type and MainApp.tipologia.
     */
    private void addColumnsupAfec() {

        supAfec = new TableColumn<TablaFirma, Number>("SUP.AFEC.");
        supAfec.setPrefWidth(100);
        supAfec.setId("supAfec");
        supAfec.setSortable(false);
        // Editable only when ConstantesEntorno.aperturaConsulta is false.
        supAfec.setEditable(!ConstantesEntorno.aperturaConsulta);
        // PropertyValueFactory finds the accessor by name through reflection at run time. If the
        // name no longer matches, the cells are silently empty instead of causing a compile error.
        supAfec.setCellValueFactory(new PropertyValueFactory<TablaFirma, Number>("SupAfec"));

        supAfec.setCellFactory(new Callback<TableColumn<TablaFirma, Number>, TableCell<TablaFirma, Number>>() {
            @Override
            public TableCell<TablaFirma, Number> call(TableColumn<TablaFirma, Number> param) {
                // Creating any cell makes the column itself non-editable, whatever was set when
                // the column was built.
                param.setEditable(false);
                LiveTextFieldTableCell_HojaCampoFirma celdaTexto = new LiveTextFieldTableCell_HojaCampoFirma();
                celdaTexto.setHojaCampoFirmaController(objHojaCampoFirmaController);
                // The risk list is read from MainApp.tasacionHC each time a cell is created, so
                // cells reflect the model as it was at that moment.
                celdaTexto.setListadoRiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC));
                celdaTexto.setModelo(modelo);
                // The "SupAfec" tag tells the shared cell class which column it is serving.
                celdaTexto.tipo("SupAfec");
                // The cell is disabled only when one of these sampling checks holds and
                // MainApp.tipologia is 2. In every other case it is enabled.
                if (esMuestreoFrutales() || esMuestreoCitricos() || esMuestreoVina() || esMuestreoGenerica() || esMuestreoOlivar()) {
                    if (MainApp.tipologia == 2) {
                        celdaTexto.setDisable(true);
                    } else {
                        celdaTexto.setDisable(false);
                    }
                } else {
                    celdaTexto.setDisable(false);
                }

                return celdaTexto;
            }
        });
    }

    private void addColumnDanio() {
        danio = new TableColumn<TablaFirma, StringProperty>("% DAÑO");
        danio.setPrefWidth(120);
        danio.setId("danio");
        danio.setSortable(false);
        danio.setEditable(false);
        danio.setCellValueFactory(features -> danioCellValue(features));

        danio.setCellFactory(column -> createDanioCell(column));
    }

    private void addColumnDatosControl() {

        datosControl = new TableColumn<TablaFirma, StringProperty>("DATOS CONTROL");
        datosControl.setPrefWidth(120);
        datosControl.setId("datosControl");
        datosControl.setSortable(false);
        datosControl.setEditable(false);
        datosControl.setCellValueFactory(features -> datosControlCellValue(features));

        datosControl.setCellFactory(column -> createDatosControlCell(column));
    }

    private void addColumncantidad() {
        cantidad = new TableColumn<TablaFirma, String>("% CANT");
        cantidad.setPrefWidth(100);
        cantidad.setId("cantidad");
        cantidad.setSortable(false);
        cantidad.setEditable(false);
        cantidad.setCellValueFactory(new PropertyValueFactory<TablaFirma, String>("cantidad"));

        cantidad.setCellFactory(new Callback<TableColumn<TablaFirma, String>, TableCell<TablaFirma, String>>() {
            @Override
            public TableCell<TablaFirma, String> call(TableColumn<TablaFirma, String> param) {
                // Creating a cell makes this column editable, although it was built as
                // non-editable.
                param.setEditable(true);
                // The flag is true only when a single final vineyard sample exists, and the
                // damage-by-risk list is passed only in that case; otherwise it is null.
                return new LiveComboBoxTableCell_HojaCampoFirma<>(MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica() != null, objHojaCampoFirmaController, MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica() == null ? null : MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo());
            }
        });
    }

    private void addColumncalidad() {

        calidad = new TableColumn<TablaFirma, StringProperty>("% CAL");
        calidad.setPrefWidth(100);
        calidad.setId("calidad");
        calidad.setSortable(false);
        calidad.setEditable(false);
        calidad.setCellValueFactory(features -> calidadCellValue(features));

        calidad.setCellFactory(column -> createCalidadCell(column));
    }

    private void addColumnkgCantidad() {
        kgCantidad = new TableColumn<TablaFirma, StringProperty>("KG.CANT");
        kgCantidad.setPrefWidth(90);
        kgCantidad.setId("kgCantidad");
        kgCantidad.setSortable(false);
        kgCantidad.setEditable(false);

        kgCantidad.setCellValueFactory(features -> kgCantidadValueFactory(features));

        kgCantidad.setCellFactory(column -> createKgCantidadCell(column));
    }

    private void addColumnkgCalidad() {

        kgCalidad = new TableColumn<TablaFirma, StringProperty>("KG.CAL");
        kgCalidad.setPrefWidth(90);
        kgCalidad.setId("kgCalidad");
        kgCalidad.setSortable(false);
        kgCalidad.setEditable(false);
        kgCalidad.setCellValueFactory(features -> kgCalidadValueFactory(features));

        kgCalidad.setCellFactory(column -> createKgCalidadCell(column));
    }

    private void addColumncompen_deduc1() {

        // The header text is empty, and the style below sets a zero preferred height.
        compen_deduc1 = new TableColumn<TablaFirma, Number>("");
        compen_deduc1.setPrefWidth(120);
        compen_deduc1.setId("compen_deduc1");
        compen_deduc1.setSortable(false);
        compen_deduc1.setEditable(false);
        compen_deduc1.setStyle("-fx-pref-height: 0;");
        compen_deduc1.setCellValueFactory(new PropertyValueFactory<TablaFirma, Number>("compen_deduc1"));

        compen_deduc1.setCellFactory(new Callback<TableColumn<TablaFirma, Number>, TableCell<TablaFirma, Number>>() {
            @Override
            public TableCell<TablaFirma, Number> call(TableColumn<TablaFirma, Number> param) {
                param.setEditable(false);
                LiveTextFieldTableCell_HojaCampoFirma celdaTexto = new LiveTextFieldTableCell_HojaCampoFirma();
                celdaTexto.setHojaCampoFirmaController(objHojaCampoFirmaController);
                celdaTexto.setListadoRiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC));
                celdaTexto.setModelo(modelo);
                // Tagged "ComDed". Unlike the SUP.AFEC. cells, these are never disabled here.
                celdaTexto.tipo("ComDed");
                return celdaTexto;
            }
        });
    }

    private void addColumncompen_deduc2() {

        // The header text is empty. Editability is left at the TableColumn default because it is
        // not set here.
        compen_deduc2 = new TableColumn<TablaFirma, StringProperty>("");
        compen_deduc2.setSortable(false);
        compen_deduc2.setPrefWidth(220);
        compen_deduc2.setId("compen_deduc2");
        compen_deduc2.setStyle("-fx-pref-height: 0;");
        compen_deduc2.setCellValueFactory(features -> compenDeduc2ValueFactory(features));

        compen_deduc2.setCellFactory(column -> createCompenDeduc2Cell(column));
    }

    private void addColumncodEstTas() {

        codEstTas = new TableColumn<TablaFirma, StringProperty>("COD.EST.TAS.");
        codEstTas.setPrefWidth(220);
        codEstTas.setId("cantidad");
        codEstTas.setSortable(false);
        codEstTas.setEditable(false);
        codEstTas.setCellValueFactory(features -> codEstTasValueFactory(features));

        codEstTas.setCellFactory(column -> createCodEstTasCell(column));
    }

    private void addColumnLMP() {
        LMP = new TableColumn<TablaFirma, StringProperty>("LÍM.MAX.PER.");
        LMP.setPrefWidth(100);
        LMP.setId("LMP");
        LMP.setSortable(false);
        LMP.setEditable(false);
        LMP.setCellValueFactory(features -> lmpValueFactory(features));
        LMP.setCellFactory(column -> createLmpCell(column));

    }

	private void addColumnvalorTotalDan1() {
		valorTotalDan1 = new TableColumn<>("");
		valorTotalDan1.setPrefWidth(150);

		valorTotalDan1.setId("valorTotalDan1");
		valorTotalDan1.setSortable(false);
		valorTotalDan1.setEditable(false);
		valorTotalDan1.setStyle("-fx-pref-height: 0;");
		valorTotalDan1.setCellValueFactory(new PropertyValueFactory<TablaFirma, Number>("valorTotalDan1"));
		// Each new cell takes the controller reference, the risk list and modelo as they are at
		// that moment. objHojaCampoFirmaController and modelo must be set before the table creates
		// cells, and later changes reach only cells created afterwards.
		valorTotalDan1.setCellFactory(
				new Callback<TableColumn<TablaFirma, Number>, TableCell<TablaFirma, Number>>() {

					@Override
					public TableCell<TablaFirma, Number> call(TableColumn<TablaFirma, Number> column) {
						column.setEditable(false);
						LiveTextFieldTableCell_HojaCampoFirma firma = new LiveTextFieldTableCell_HojaCampoFirma<TablaFirma, Number>();
						firma.setHojaCampoFirmaController(objHojaCampoFirmaController);
						// The risk list is computed again from MainApp.tasacionHC for every cell
						// the table creates.
						firma.setListadoRiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC));
						firma.setModelo(modelo);
						firma.tipo("valorTotalDan");
						return firma;
					}
				});
	}

	private void addColumnvalorTotalDan2() {
		valorTotalDan2 = new TableColumn<>("");
		valorTotalDan2.setSortable(false);
		valorTotalDan2.setPrefWidth(250);
		valorTotalDan2.setId("valorTotalDan2");
		valorTotalDan2.setStyle("-fx-pref-height: 0;");
		// This column has no cell value factory, so its cells get no row value from the column.
		valorTotalDan2.setCellFactory(column -> createValorTotalDanCell((TableColumn) column));

	}

	private void addColumnAfeccionCantidad() {
		afeccionCantidad = new TableColumn<>("% AFEC.CANT");
		afeccionCantidad.setPrefWidth(100);
		afeccionCantidad.setId("afeccionCantidad");
		afeccionCantidad.setSortable(false);
		afeccionCantidad.setEditable(false);
		afeccionCantidad.setCellValueFactory(
				features -> afeccionCantidadValue((TableColumn.CellDataFeatures) features));
		afeccionCantidad.setCellFactory(column -> createAfeccionCantidadCell((TableColumn) column));

	}

	private void addColumnAfeccionCalidad() {
		afeccionCalidad = new TableColumn<>("% AFEC.CAL");
		afeccionCalidad.setPrefWidth(100);
		afeccionCalidad.setId("afeccionCalidad");
		afeccionCalidad.setSortable(false);
		afeccionCalidad.setEditable(false);
		afeccionCalidad.setCellValueFactory(
				features -> afeccionCalidadValue((TableColumn.CellDataFeatures) features));
		afeccionCalidad.setCellFactory(column -> createAfeccionCalidadCell((TableColumn) column));

	}

	private void addColumnIncremento() {
		incremento = new TableColumn<>("% INC");
		incremento.setPrefWidth(100);
		incremento.setId("incremento");
		incremento.setSortable(false);
		incremento.setEditable(false);
		incremento.setCellValueFactory(
				features -> incrementoValue((TableColumn.CellDataFeatures) features));
		incremento.setCellFactory(column -> createIncrementoCell((TableColumn) column));

	}

	private void addColumnCoeficiente() {
		coeficiente = new TableColumn<>("COEF.");
		coeficiente.setPrefWidth(100);
		coeficiente.setId("coeficiente");
		coeficiente.setSortable(false);
		coeficiente.setEditable(false);
		coeficiente.setCellValueFactory(
				features -> coeficienteValue((TableColumn.CellDataFeatures) features));
		coeficiente.setCellFactory(column -> createCoeficienteCell((TableColumn) column));

	}

	/**
	 * The generic, citrus and olive variants all assign the same "coeficiente" field and id. Only
	 * the last one called stays referenced.
	 */
	private void addColumnCoeficienteCitricos() {
		coeficiente = new TableColumn<>("COEF.");
		coeficiente.setPrefWidth(100);
		coeficiente.setId("coeficiente");
		coeficiente.setSortable(false);
		coeficiente.setEditable(false);

		coeficiente.setCellValueFactory(new PropertyValueFactory<TablaFirma, StringProperty>("coeficiente"));

		coeficiente.setCellFactory(new Callback<TableColumn<TablaFirma, StringProperty>, TableCell<TablaFirma, StringProperty>>() {

			@Override
			public TableCell<TablaFirma, StringProperty> call(TableColumn<TablaFirma, StringProperty> column) {
				// Each combo cell receives this controller so it can read or update the form when
				// its value changes.
				ComboBoxTableCellCoeficienteCitricos combo = new ComboBoxTableCellCoeficienteCitricos<TablaFirma, StringProperty>(
						objHojaCampoFirmaController);
				return combo;
			}

		});
	}

	private void addColumnCoeficienteOlivar() {
		coeficiente = new TableColumn<>("COEF.");
		coeficiente.setPrefWidth(100);
		coeficiente.setId("coeficiente");
		coeficiente.setSortable(false);
		coeficiente.setEditable(false);
		coeficiente.setCellValueFactory(
				features -> coeficienteOlivarValue((TableColumn.CellDataFeatures) features));
		coeficiente.setCellFactory(column -> createCoeficienteOlivarCell((TableColumn) column));
	}

	private void addColumnDefoliacionCantidadCalidad() {
		defoliacionCantidadCalidad = new TableColumn<>("% DEFOL. CN/CL");
		defoliacionCantidadCalidad.setPrefWidth(140);
		defoliacionCantidadCalidad.setId("defoliacionCantidadCalidad");
		defoliacionCantidadCalidad.setSortable(false);
		defoliacionCantidadCalidad.setEditable(false);
		defoliacionCantidadCalidad.setCellValueFactory(
				features -> defoliacionValue((TableColumn.CellDataFeatures) features));
		defoliacionCantidadCalidad
				.setCellFactory(column -> createDefoliacionCell((TableColumn) column));

	}

	private void addColumnPlantaMadreCaida() {
		plantaMadreCaida = new TableColumn<>("% PM.CAIDA CANT");
		plantaMadreCaida.setPrefWidth(150);
		plantaMadreCaida.setId("plantaMadreCaida");
		plantaMadreCaida.setSortable(false);
		plantaMadreCaida.setEditable(false);
		plantaMadreCaida.setCellValueFactory(
				features -> plantaMadreCaidaValue((TableColumn.CellDataFeatures) features));
		plantaMadreCaida.setCellFactory(column -> createPlantaMadreCaidaCell((TableColumn) column));

	}

	private void addColumnDanioPlantasHijas() {
		danioPlantasHijas = new TableColumn<>("% HIJAS.");
		danioPlantasHijas.setPrefWidth(100);
		danioPlantasHijas.setId("danioPlantasHijas");
		danioPlantasHijas.setSortable(false);
		danioPlantasHijas.setEditable(false);
		danioPlantasHijas.setCellValueFactory(
				features -> danioPlantasHijasValue((TableColumn.CellDataFeatures) features));
		danioPlantasHijas.setCellFactory(column -> createDanioPlantasHijasCell((TableColumn) column));

	}

	@FXML
	public void abrirEspecieCausante() {
		System.out.println("abrirEspecieCausante");

		// This controller is passed to the popup as its parent, which lets the dialog call back
		// into it, for example to close itself.
		popUpStageEspecieCausante = PopupUtils.showPopUpGeneric(
				"/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_EspecieCausante.fxml", new Stage(),
				RootController.mainApp, -1.0, -1.0, this, new HojaCampoEspecieCausanteController(), null, false,
				"Especie causante", null, "init");
	
	}

	/**
	 * Each stage is hidden before its static reference is cleared. Clearing the loader and
	 * background references as well means the next popup starts from fresh objects.
	 */
	public void cerrarEspecieCausante() {
		PopupUtils.hidePopUpGeneric(popUpStageEspecieCausante);
		popUpStageEspecieCausante = null;
		PopupUtils.hidePopUpGeneric(MainApp.fondoStage);
		MainApp.fondoStage = null;
		MainApp.loader_dialog = null;
		MainApp.fondo_dialog = null;
	}

	/**
	 * Each field's user data holds the maximum length configured under its key. A key missing from
	 * the map throws NullPointerException here. The signer name and the policyholder name both use
	 * the "nombreAsegurado" length.
	 */
	private void validacionCampos() {
		TasacionHCPropiedades propiedadesNombre = HojaCampoController.mapTasacionHCPropiedades.get("nombreAsegurado");
		nombreApellidos.setUserData(propiedadesNombre.getLongitud());

		TasacionHCPropiedades propiedadesNif = HojaCampoController.mapTasacionHCPropiedades.get("nif");
		nif.setUserData(propiedadesNif.getLongitud());

		TasacionHCPropiedades propiedadesEmail = HojaCampoController.mapTasacionHCPropiedades.get("email");
		email.setUserData(propiedadesEmail.getLongitud());
		confirmacionEmail.setUserData(propiedadesEmail.getLongitud());

		TasacionHCPropiedades propiedadesTelefono = HojaCampoController.mapTasacionHCPropiedades.get("telefonoMovil");
		telefono.setUserData(propiedadesTelefono.getLongitud());
		confirmacionTelefono.setUserData(propiedadesTelefono.getLongitud());

		TasacionHCPropiedades propiedadesLocalidad = HojaCampoController.mapTasacionHCPropiedades.get("localidad");
		localidad.setUserData(propiedadesLocalidad.getLongitud());

		TasacionHCPropiedades propiedadesNombreAsegurado = HojaCampoController.mapTasacionHCPropiedades
				.get("nombreAsegurado");
		nombreApellidosAsegurado.setUserData(propiedadesNombreAsegurado.getLongitud());

		// Unlike the other fields, this limit is a fixed String rather than a value from the
		// property map.
		observacionesFirma.setUserData("1000");
	}

	public Button getLabelEspecieCausante() {
		return labelEspecieCausante;
	}

	public void setLabelEspecieCausante(Button labelEspecieCausante) {
		this.labelEspecieCausante = labelEspecieCausante;
	}

	/**
	 * A blank String becomes "", any other non-null object becomes its toString(), and null
	 * becomes "".
	 */
	private String nullCheck(Object o) {
		if (o instanceof String) {
			return StringUtils.isNotBlank((String) o) ? (String) o : "";
		}
		return o != null ? o.toString() : "";
	}

	private void cargarFormularioFirma() {
		
		String nombreFirmante = "";
		String nifFirmante = "";
		Integer movilFirmante = 0;
		String emailFirmante = "";

		// Switching on a null String throws NullPointerException, so a firmante must be set before
		// the form loads. Any value other than the three cases leaves every signer field blank,
		// and a phone of 0 shows as blank too.
		switch (MainApp.tasacionHC.getFirma().getFirmante()) {
		case "Asegurado":
			nombreFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado();
			nifFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getNif();
			// The policyholder's phone decides where both values come from. If it is null, phone
			// and email are read from the header contact data. Otherwise both are read from the
			// signature, even when the signature email is null.
			if (MainApp.tasacionHC.getFirma().getMovilAsegurado() == null) {
				movilFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto()
						.getTelefonoMovil();
				emailFirmante = MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().getEmail();
			} else {
				movilFirmante = MainApp.tasacionHC.getFirma().getMovilAsegurado();
				emailFirmante = MainApp.tasacionHC.getFirma().getMailAsegurado();
			}

			enableFields("disabled", false);
			break;
		case "Representante":
			// These fields stay hidden afterwards. Only the "Representante" branch changes
			// visibility in this method, so nothing here shows them again.
			telefono.setVisible(false);
			confirmacionTelefono.setVisible(false);
			email.setVisible(false);
			confirmacionEmail.setVisible(false);
			lblTelefono.setVisible(false);
			lblConfirmarTelefono.setVisible(false);
			lblEmail.setVisible(false);
			// falls through: the representative is loaded like the policyholder
		case "Tomador":
			nombreFirmante = MainApp.tasacionHC.getFirma().getNombreFirmante();
			nifFirmante = MainApp.tasacionHC.getFirma().getNifFirma();
			movilFirmante = MainApp.tasacionHC.getFirma().getMovilAsegurado();
			emailFirmante = MainApp.tasacionHC.getFirma().getMailAsegurado();
			enableFields("enabled", true);
			break;
		default:
			break;
		}
		
		nombreApellidos.setText(nombreFirmante);
		nif.setText(nifFirmante);
		// Both null and 0 mean no phone and display as an empty field.
		telefono.setText(movilFirmante == null || movilFirmante == 0 ? "" : movilFirmante.toString());
		email.setText(emailFirmante);
		localidad.setText(MainApp.tasacionHC.getFirma().getLugar());
		fechaTasacion.setValue(
				Utils.dateNullCheckWithoutTimeToLocalDate(MainApp.tasacionHC.getFirma().getFechaFirma()));
		confirmacionEmail.setText(MainApp.tasacionHC.getFirma().getMailAseguradoConfirmacion());
		confirmacionTelefono.setText(Utils.integerToString(MainApp.tasacionHC.getFirma().getMovilAseguradoConfirmacion()));
		
	}

	/**
	 * Both state classes are removed first, so a field never carries "enabled" and "disabled"
	 * together. The tipo argument must be "enabled" or "disabled" to match one of them.
	 */
	private void enableFields(String tipo, boolean editable) {
		nombreApellidos.getStyleClass().remove("jfx-text-field-enabled");
		nif.getStyleClass().remove("jfx-text-field-enabled");
		nombreApellidos.getStyleClass().remove("jfx-text-field-disabled");
		nif.getStyleClass().remove("jfx-text-field-disabled");
		nombreApellidos.getStyleClass().add("jfx-text-field-" + tipo);
		nif.getStyleClass().add("jfx-text-field-" + tipo);
		nombreApellidos.setEditable(editable);
		nif.setEditable(editable);

	}

	/**
	 * This overwrites the signer name, NIF, phone and email on the signature with the header
	 * policyholder data, including null values.
	 */
	private void mapperAseguradoObjFirma() {
		MainApp.tasacionHC.getFirma().setNombreFirmante(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado());
		MainApp.tasacionHC.getFirma().setNifFirma(MainApp.tasacionHC.getCabecera().getAsegurado().getNif());
		MainApp.tasacionHC.getFirma().setMovilAsegurado(MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto()
				.getTelefonoMovil());
		MainApp.tasacionHC.getFirma()
				.setMailAsegurado(MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().getEmail());
	}

	public TextArea getObservacionesFirma() {
		return observacionesFirma;
	}

	public void setObservacionesFirma(TextArea observacionesFirma) {
		this.observacionesFirma = observacionesFirma;
	}

	private void loadValuesPeritos() {
		// Index 0 is read with no size check, so an empty perito list throws
		// IndexOutOfBoundsException before any field is filled.
		nombrePeritoPpal.setText(nullCheck(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getNombrePerito()));
		nifPeritoPpal.setText(nullCheck(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getNif()));
		// The code and digit are joined with a space. When both are null or blank the field shows
		// a single space.
		codigoPeritoPpal.setText(nullCheck(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getCodigo()) + " " + nullCheck(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getDigito()));
		imagenFirmaPpal=ImagenUtils.cargarImagen(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getFirma(), (int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight());
		// The whole source image is scaled to the canvas size, with the canvas width and height
		// truncated to int. For example, a 300.7 x 120.2 canvas draws the signature at 300 x 120.
		if (imagenFirmaPpal != null) gc1.drawImage(imagenFirmaPpal, 0, 0, imagenFirmaPpal.getWidth(), imagenFirmaPpal.getHeight(), 0, 0, (int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight());
		
		// Only the first two peritos are shown, and any beyond index 1 are ignored.
		if(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().size()>1) {
			Perito perito = MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(1);
			nombrePeritoSecun.setText(nullCheck(perito.getNombrePerito()));
			nifPeritoSecun.setText(nullCheck(perito.getNif()));
			codigoPeritoSecun.setText(nullCheck(perito.getCodigo()) + " " + nullCheck(perito.getDigito()));
			firmaPeritoSecun.setVisible(true);
			imagenFirmaSecun=ImagenUtils.cargarImagen(MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(1).getFirma(), (int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight());
			if (imagenFirmaSecun != null) gc2.drawImage(imagenFirmaSecun, 0, 0, imagenFirmaSecun.getWidth(), imagenFirmaSecun.getHeight(), 0, 0, (int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight());
		}
	}

	private void loadFirmaAsegurado() {
		
		// This runs before the try block, so a failure in initDraw is not caught by the handler
		// below.
		initDraw();
		
		try {
			
			// A null signature shows the "sinFirmar" pane. Any image is drawn onto the canvas and
			// the "firmado" pane is shown.
			if(MainApp.tasacionHC.getFirma().getFirmaAsegurado() != null) {
				sinFirmar.setVisible(false);
				firmado.setVisible(true);
				imagenFirmaAsegurado = ImagenUtils.cargarImagen(MainApp.tasacionHC.getFirma().getFirmaAsegurado(), (int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
				gcAsegurado.drawImage(imagenFirmaAsegurado, 0, 0, imagenFirmaAsegurado.getWidth(), imagenFirmaAsegurado.getHeight(), 0, 0, (int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
			} else {
				sinFirmar.setVisible(true);
				firmado.setVisible(false);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

    /**
     * Construye la tabla de hojas de campo incluidas en la tasación conjunta, una fila por riesgo
     */
    public void loadTablaTC() {


        vBoxTablaHCIncluidas.setSpacing(0);


        // Cleared first, so calling this again rebuilds the table instead of appending a second
        // copy below the first.
        vBoxTablaHCIncluidas.getChildren().clear();
        vBoxTablaHCIncluidas.setPrefWidth(1700);

        // Builds the dotted getter path from a risk to its model-specific assessment block:
        // "getDatosTasacionRiesgos()" followed by the accessor listed for this modelo. Every
        // reflective read below appends one more getter to it, e.g. the path plus
        // ".getSuperficieAfectada()". All those reads therefore depend on the accessor found for
        // modelo.
        StringJoiner sj = new StringJoiner(".");
        sj.add("getDatosTasacionRiesgos()");
        sj.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(modelo)));

        DecimalFormat df = new DecimalFormat("0.0");

        // Counts included sheets from 1, not risk rows. It advances once per sheet, so all risk
        // rows of one sheet share the same shading. i-1 is the zero-based position of the sheet in
        // the included list and is stored in each editable cell's accessible help.
        int i = 1;
        // modelo is an Integer compared with int literals, so it is unboxed and must be set before
        // this method runs. Server work type 1 uses the narrower layout with the Cap.Prod.Ant and
        // Ext.Garant.Ant cells. Every other value falls to the wider layout with PRE, PRF and loss
        // columns.
        if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==1){

            HBox row = new HBox();
            row.setSpacing(5);
            row.setPrefWidth(1800);
            row.setPrefHeight(30);

            Label lbCabeceraHoja = new Label();
            lbCabeceraHoja.setPrefSize(120, 30);
            lbCabeceraHoja.setText("Hoja Campo");
            lbCabeceraHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja1 = new Label();
            lbCabeceraHoja1.setPrefSize(70, 30);
            lbCabeceraHoja1.setText("Hoja");
            lbCabeceraHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja2 = new Label();
            lbCabeceraHoja2.setPrefSize(70, 30);
            lbCabeceraHoja2.setText("Parc.");
            lbCabeceraHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja3 = new Label();
            lbCabeceraHoja3.setPrefSize(150, 30);
            lbCabeceraHoja3.setText("Cap.Prod.Ant.");
            lbCabeceraHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja4 = new Label();
            lbCabeceraHoja4.setPrefSize(120, 30);
            lbCabeceraHoja4.setText("Cap. Prod.");
            lbCabeceraHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja5 = new Label();
            lbCabeceraHoja5.setPrefSize(120, 30);
            lbCabeceraHoja5.setText("Producción");
            lbCabeceraHoja5.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja6 = new Label();
            lbCabeceraHoja6.setPrefSize(120, 30);
            lbCabeceraHoja6.setText("Val. Aseg.");
            lbCabeceraHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja7 = new Label();
            lbCabeceraHoja7.setPrefSize(120, 30);
            lbCabeceraHoja7.setText("Superficie");
            lbCabeceraHoja7.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja8 = new Label();
            lbCabeceraHoja8.setPrefSize(120, 30);
            lbCabeceraHoja8.setText("Unidades");
            lbCabeceraHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");     

            Label lbCabeceraHoja9 = new Label();
            lbCabeceraHoja9.setPrefSize(120, 30);
            lbCabeceraHoja9.setText("M2");
            lbCabeceraHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");         

            Label lbCabeceraHoja10 = new Label();
            lbCabeceraHoja10.setPrefSize(100, 30);
            lbCabeceraHoja10.setText("C.D.Val");
            lbCabeceraHoja10.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja11 = new Label();
            lbCabeceraHoja11.setPrefSize(120, 30);
            lbCabeceraHoja11.setText("Comp.Ded.");
            lbCabeceraHoja11.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");    

            Label lbCabeceraHoja12 = new Label();
            lbCabeceraHoja12.setPrefSize(130, 30);
            lbCabeceraHoja12.setText("Riesgos");
            lbCabeceraHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");                  

            Label lbCabeceraHoja13 = new Label();
            lbCabeceraHoja13.setPrefSize(160, 30);
            lbCabeceraHoja13.setText("Fec.Ocur.");
            lbCabeceraHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");     

            Label lbCabeceraHoja14 = new Label();
            lbCabeceraHoja14.setPrefSize(120, 30);
            lbCabeceraHoja14.setText("Sup.Afec.");
            lbCabeceraHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");             

            Label lbCabeceraHoja15 = new Label();
            lbCabeceraHoja15.setPrefSize(120, 30);
            lbCabeceraHoja15.setText("Limit Max");
            lbCabeceraHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");   

            Label lbCabeceraHoja16 = new Label();
            lbCabeceraHoja16.setPrefSize(150, 30);
            lbCabeceraHoja16.setText("Cod.Est.");
            lbCabeceraHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja17 = new Label();
            lbCabeceraHoja17.setPrefSize(150, 30);
            lbCabeceraHoja17.setText("Ext.Garant.Ant");
            lbCabeceraHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            // Header order here must match the order in which row cells are added further down,
            // because each cell only copies its header's width. Adding or moving a header without
            // the matching cell shifts every column after it.
            row.getChildren().add(lbCabeceraHoja);
            row.getChildren().add(lbCabeceraHoja1);
            row.getChildren().add(lbCabeceraHoja2);
            row.getChildren().add(lbCabeceraHoja4);
            // Modelo 105 has no Producción, Unidades or M2 columns.
            if(modelo!=MODELO_DEFINITIVA_CEREALES){
                row.getChildren().add(lbCabeceraHoja5);
            }
            row.getChildren().add(lbCabeceraHoja6);
            // Cap.Prod.Ant. appears only for modelo 106, right after Val. Aseg.
            if(modelo==MODELO_INMEDIATA_CITRICOS){
                row.getChildren().add(lbCabeceraHoja3);
            }
            row.getChildren().add(lbCabeceraHoja7);
            if(modelo!=MODELO_DEFINITIVA_CEREALES){
                row.getChildren().add(lbCabeceraHoja8);
                // Modelo 106 also gets the Ext.Garant.Ant combo after Unidades.
                if(modelo==MODELO_INMEDIATA_CITRICOS){
                   row.getChildren().add(lbCabeceraHoja17); 
                }
                                
                // M2 is shown for every modelo except 101, 103, 105 and 106.
                if(modelo!=MODELO_INMEDIATA_FRUTALES && modelo!=MODELO_INMEDIATA_VINA && modelo!=MODELO_INMEDIATA_CITRICOS){
                    row.getChildren().add(lbCabeceraHoja9);
                }
            }
            row.getChildren().add(lbCabeceraHoja12);
            row.getChildren().add(lbCabeceraHoja13);
            row.getChildren().add(lbCabeceraHoja14);
            row.getChildren().add(lbCabeceraHoja15);

            // C.D.Val and Comp.Ded. are hidden for 101, 103 and 106. Their row cells are filled
            // only for the same set of models.
            if(modelo!=MODELO_INMEDIATA_FRUTALES && modelo!=MODELO_INMEDIATA_VINA && modelo!=MODELO_INMEDIATA_CITRICOS){
                row.getChildren().add(lbCabeceraHoja10);
                row.getChildren().add(lbCabeceraHoja11);
            }
            
            row.getChildren().add(lbCabeceraHoja16);

            vBoxTablaHCIncluidas.getChildren().add(row);    

            // Builds one row per risk of each included sheet. A sheet with an empty risk list adds
            // no row but still advances i, so the shading of the following sheets stays tied to
            // sheet position.
            for (TasacionIncluidasHC obj : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {      

                // Sheet-level values and editable cells are filled only on the first risk row of
                // each sheet. Later rows repeat just the risk columns.
                boolean primero = true;
                for (RiesgoTasar riesgo : obj.getRiesgosPeritacion().getRiesgoTasar() ) {      

                    String fecha = ""; 

                    // Dates are joined with " | " in list order, e.g. two occurrences give
                    // "dd/MM/yyyy | dd/MM/yyyy". An empty list leaves the column blank.
                    // getFechasOcurrencia() itself must not be null, since it is dereferenced
                    // before the test.
                    if (riesgo.getFechasOcurrencia().getFechaOcurrencia() != null && riesgo.getFechasOcurrencia().getFechaOcurrencia().size() > 0) {
                        int j = 0;
                        for (FechaOcurrencia obje : riesgo.getFechasOcurrencia().getFechaOcurrencia()) {
                            if (j == 0) {
                                 fecha = FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            } else {    
                                 fecha = fecha + " | " + FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            }                 
                            j++;
                        }
                    }

                    row = new HBox();
                    row.setSpacing(5);
                    row.setPrefWidth(1500);
                    row.setPrefHeight(30);

                    // Even sheet numbers get the green background. With i starting at 1, the first
                    // sheet is unshaded, the second shaded, and so on.
                    if ((i % 2) == 0){
                        row.setStyle("-fx-background-color:#D6EEDD;");
                    }

                    Label lbHoja = new Label();
                    // Each cell takes its width from the matching header label so the separate
                    // HBox rows line up as columns.
                    lbHoja.setPrefSize(lbCabeceraHoja.getPrefWidth(), 30);        

                    Label lbHoja1 = new Label();
                    lbHoja1.setPrefSize(lbCabeceraHoja1.getPrefWidth(), 30);        

                    Label lbHoja2 = new Label();
                    lbHoja2.setPrefSize(lbCabeceraHoja2.getPrefWidth(), 30);        

                    Label lbHoja4 = new Label();
                    lbHoja4.setPrefSize(lbCabeceraHoja4.getPrefWidth(), 30);  

                    Label lbHoja5 = new Label();
                    lbHoja5.setPrefSize(lbCabeceraHoja5.getPrefWidth(), 30);  

                    Label lbHoja6 = new Label();
                    lbHoja6.setPrefSize(lbCabeceraHoja6.getPrefWidth(), 30);  

                    // Superficie is editable only on the first row of a sheet. Its accessible help
                    // carries the sheet index i-1.
                    TextField lbHoja7 = new TextField();
                    lbHoja7.getStyleClass().add("text-field-numeric");
                    lbHoja7.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja7.setUserData(9);              
                    lbHoja7.setPrefSize(lbCabeceraHoja7.getPrefWidth(), 30);      
                    lbHoja7.setOnKeyTyped(e -> onSuperficieKeyTyped(lbHoja7, e));

                    // On focus loss the totals are rebuilt from all included sheets whether or not
                    // this field was edited. Only the redistribution depends on
                    // modificadoSuperficie.
                    lbHoja7.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {                            

                                Double sumaSup=0.0;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // A null surface counts as 0. The sum is kept in double, so
                                    // binary fractions can appear: 0.1 plus 0.2 gives
                                    // 0.30000000000000004, which the 2-decimal rounding below
                                    // stores as 0.30.
                                    sumaSup=sumaSup+(obj1.getSuperficieReal()==null?0.0:obj1.getSuperficieReal().doubleValue());
                                }
                                
                                //Ponemos el valor en el campo Superficie Real->valor (Superficie real - Directos hoja campo)
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().setValor(Calculos.redondearBigdecimal(new BigDecimal(sumaSup), 2));

                                // The sum reaches the risks of tasacionHC and the signature table
                                // only when that risk list exists. The value passed on is the
                                // unrounded sum, not the 2-decimal value stored just above.
                                if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar() != null) {
                                    //Llevamos la suma de superficies a los riesgos
                                    HojaCampoUtils.llevarSumaSuperficieARiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC), new BigDecimal(sumaSup), MainApp.tasacionHC);
                                    
                                    //Actualizo
                                    loadDatosTabla();
                                    // Refreshed after loadDatosTabla so cells already on screen
                                    // are redrawn with the new values.
                                    firmaTabla.refresh();
                                   
                                }
                                
                                //Al modificar la superficie recalculamos muestreo y factores
                                if (modificadoSuperficie) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                 // Reset after the check, so a later focus loss without a new edit
                                 // does not redistribute again.
                                 modificadoSuperficie=false; 
                            }
                        }
                    });                      

                    TextField lbHoja8 = new TextField();
                    lbHoja8.getStyleClass().add("text-field-numeric");
                    lbHoja8.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja8.setPrefSize(lbCabeceraHoja8.getPrefWidth(), 30);       
                    
                    lbHoja8.setUserData(8);
                    lbHoja8.setOnKeyTyped(e -> onNumeroUnidadesKeyTyped(lbHoja8, e));

                    lbHoja8.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                Long sumaUnidades = 0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Every included sheet must have a non-null unit count,
                                    // because each value is unboxed into the Long sum. Unlike the
                                    // surface total, there is no default of 0 here.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidades();
                                }
                                
                                //Ponemos el valor directamente en el NumUnidReales (Reales -> Directas)
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().setValor(sumaUnidades);

                                //Al modificar unidades recalculamos muestreo y factores
                                if (modificadoUnidades) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoUnidades=false;  
                            }
                        }
                    });     

                    // The Cap.Prod.Ant. field is built for every row but added to the row only for
                    // modelo 106. Its focus loss only redistributes; it does not total anything.
                    TextField lbHoja3 = new TextField();
                    lbHoja3.setPrefSize(lbCabeceraHoja3.getPrefWidth(), 30);                         
                    lbHoja3.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja3.getStyleClass().add("text-field-numeric");
                    lbHoja3.setUserData(9);
                    lbHoja3.setOnKeyTyped(e -> onCapacidadProductivaKeyTyped(lbHoja3, e));

                    lbHoja3.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                if (modificadoCapProd) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                modificadoCapProd=false;
                            }
                        }
                    });     

                    // The combo does not accept typed text and offers only "S" and "N". It is
                    // added to the row only for modelo 106.
                    JFXComboBox<String> lbHoja17= new JFXComboBox<>();
                    lbHoja17.setPrefSize(lbCabeceraHoja17.getPrefWidth(), 30);
                    lbHoja17.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja17.getStyleClass().add("combo-box-editable");
                    lbHoja17.getItems().addAll("S","N");
                    lbHoja17.setEditable(false);
            
                    lbHoja17.valueProperty().addListener(new ChangeListener<String>() {
        				
                        @Override
                        public void changed(ObservableValue<? extends String> observable,
                        String oldValue, String newValue) {
                        	
                            // The choice is applied only for a non-null value while the shared
                            // flag is true. The flag is false during the initial setValue when a
                            // row is built, so loading the table does not write back to the sheet
                            // or redistribute.
                            if(newValue!=null & ejecutarListenerComboExtGarantias){                 
                        		// The row index kept in the combo's accessible help selects the
                        		// included sheet, so the list of included sheets must keep the
                        		// order it had when the table was built. "S" stores SiNo.SI and
                        		// any other choice stores SiNo.NO. Muestreo and factores are then
                        		// redistributed at once, without waiting for focus to leave the
                        		// combo.
                        		MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(lbHoja17.getAccessibleHelp())).setExtensionGarantias(newValue.contains("S")?SiNo.SI:SiNo.NO);
                        		distribuirMuestreoModificacionFactores(true);                	             		
                             }
                         
                        }
                     });
                    
                    
                    TextField lbHoja9 = new TextField();
                    lbHoja9.getStyleClass().add("text-field-numeric");
                    lbHoja9.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja9.setPrefSize(lbCabeceraHoja9.getPrefWidth(), 30);        
                    lbHoja9.setUserData(8);
                    lbHoja9.setOnKeyTyped(e -> handleKeyUnidadesM2Tabla(lbHoja9, e));

                    lbHoja9.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                Long sumaUnidades=0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Same rule as the unit total: each sheet's M2 count is
                                    // unboxed, so none may be null. The total goes straight into
                                    // NumUnidM2.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidadesM2();
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().setValor(sumaUnidades);

                                //Al modificar unidades m2 recalculamos muestreo y factores
                                if (modificadoUnidadesm2) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                modificadoUnidadesm2=false; 
                            }
                        }
                    });     

                    Label lbHoja12 = new Label();
                    lbHoja12.setPrefSize(lbCabeceraHoja12.getPrefWidth(), 30);         

                    Label lbHoja13 = new Label();
                    lbHoja13.setPrefSize(lbCabeceraHoja13.getPrefWidth(), 30);                

                    Label lbHoja14 = new Label();
                    lbHoja14.setPrefSize(lbCabeceraHoja14.getPrefWidth(), 30);                

                    Label lbHoja15 = new Label();
                    lbHoja15.setPrefSize(lbCabeceraHoja15.getPrefWidth(), 30);          

                    Label lbHoja10 = new Label();
                    lbHoja10.setPrefSize(lbCabeceraHoja10.getPrefWidth(), 30);         

                    Label lbHoja11 = new Label();
                    lbHoja11.setPrefSize(lbCabeceraHoja11.getPrefWidth(), 30);  

                    Label lbHoja16 = new Label();
                    lbHoja16.setPrefSize(lbCabeceraHoja16.getPrefWidth(), 30);   

                    if (primero) {
                        lbHoja.setText(obj.getHojaCampo()+"");
                        lbHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText(obj.getHoja()+"");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText(obj.getParcela()+"");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getCapacidadProductiva()!=null )
                            lbHoja4.setText(Formatos.formatearSalidaNumero(obj.getCapacidadProductiva()));
                        else
                            lbHoja4.setText("");
                        lbHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        //Cap. Prod. anterior   
                        lbHoja3.setText(obj.getCapacidadProductivaAnterior()==null?"0":String.valueOf((int)Calculos.redondear(obj.getCapacidadProductivaAnterior().doubleValue(), 0)));
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        
                        //combo Extension garantias; sin disparar su listener al poner el valor inicial
                        ejecutarListenerComboExtGarantias=false;
                        // A null stored value shows as "N". Otherwise only the first character of
                        // the stored value's string is used, because the combo offers only the
                        // one-letter items "S" and "N".
                        lbHoja17.setValue(obj.getExtensionGarantias()==null?"N":obj.getExtensionGarantias().value().substring(0, 1));
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        // Raised only after the initial value is in place. Any later setValue on
                        // this combo reaches the listener and writes to the sheet.
                        ejecutarListenerComboExtGarantias=true;

                        // Producción is principal plus complementaria with null taken as 0. For
                        // example, 1200 and null show as 1200, and 1200 and 300 show as 1500, both
                        // formatted.
                        Double cp=0.0;
                        Double cc=0.0;
                        if (obj.getCantidadPrincipal()!=null) {
                            cp=obj.getCantidadPrincipal().doubleValue();
                        }
                        if (obj.getCantidadComplementaria()!=null) {
                            cc=obj.getCantidadComplementaria().doubleValue();
                        }


                        lbHoja5.setText(""+Formatos.formatearSalidaNumero(Double.valueOf(cp+cc)));
                        lbHoja5.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getValorAsegurado()!=null )
                            lbHoja6.setText(Formatos.formatearSalidaNumero(obj.getValorAsegurado()));
                        else
                            lbHoja6.setText("");
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        // Superficie afectada and Limit Max are read through the model-specific
                        // path. The getter at that path must return a BigDecimal, or the cast
                        // fails.
                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));
                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja15.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getLimiteMaxPerdidas()"))));
                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        if (modelo!=MODELO_INMEDIATA_FRUTALES && modelo!=MODELO_INMEDIATA_VINA && modelo!=MODELO_INMEDIATA_CITRICOS){
                            // In this layout C.D.Val and Comp.Ded. come straight from the generic
                            // immediate block, not through the model-specific path.
                            lbHoja10.setText(""+Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getImporteCD()));
                            lbHoja10.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                            lbHoja11.setText(""+riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getCodCompensacionDecuccion());
                            lbHoja11.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        }
                        // String.valueOf turns a null estado into "null", which is then blanked
                        // out, so a missing code shows an empty cell.
                        lbHoja16.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        // Editable fields start at "0" rather than empty when the sheet value is
                        // null.
                        if ( obj.getSuperficieReal()!=null )
                            lbHoja7.setText(Formatos.formatearSalidaNumero(obj.getSuperficieReal()));
                        else
                            lbHoja7.setText("0");
                        lbHoja7.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getNumeroUnidades()!=null )
                            lbHoja8.setText(""+obj.getNumeroUnidades());
                        else
                            lbHoja8.setText("0");
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getNumeroUnidadesM2()!=null )
                            lbHoja9.setText(""+obj.getNumeroUnidadesM2());
                        else
                            lbHoja9.setText("0");
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                    } else {

                        lbHoja.setText("");
                        lbHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText("");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText("");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja4.setText("");
                        lbHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        // Later rows keep the sheet-level editable cells as placeholders: blank,
                        // read-only and without the numeric style class. Each sheet can therefore
                        // be edited only on its first row.
                        lbHoja3.setText("");
                        lbHoja3.setEditable(false);
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja3.getStyleClass().remove("text-field-numeric");
                        
                        // The combo is disabled and hidden but still added for modelo 106. A
                        // hidden node that is still managed keeps its space in the HBox, so the
                        // columns after it stay aligned.
                        lbHoja17.setEditable(false);
                        lbHoja17.setDisable(true);
                        lbHoja17.setVisible(false);
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja17.getStyleClass().remove("combo-box-editable");

                        // Val. Aseg. is blank on later rows, while the risk columns are still
                        // filled for this risk.
                        lbHoja6.setText("");                
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));
                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja15.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getLimiteMaxPerdidas()"))));
                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if (modelo!=MODELO_INMEDIATA_FRUTALES && modelo!=MODELO_INMEDIATA_VINA && modelo!=MODELO_INMEDIATA_CITRICOS){
                            lbHoja10.setText(""+Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getImporteCD()));
                            lbHoja10.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                            lbHoja11.setText(""+riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getCodCompensacionDecuccion());
                            lbHoja11.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        }
                        lbHoja16.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");


                        lbHoja7.setText("");
                        lbHoja7.setEditable(false);                
                        lbHoja7.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja7.getStyleClass().remove("text-field-numeric");

                        lbHoja8.setText("");           
                        lbHoja8.setEditable(false);     
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja8.getStyleClass().remove("text-field-numeric");

                        lbHoja9.setText("");           
                        lbHoja9.setEditable(false);         
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja9.getStyleClass().remove("text-field-numeric");
                    }

                    // Cell order mirrors the header order; change both together.
                    row.getChildren().add(lbHoja);                       //Hoja campo
                    row.getChildren().add(lbHoja1);                      //Hoja
                    row.getChildren().add(lbHoja2);                      //Parcela                
                    row.getChildren().add(lbHoja4);                   	 //Cap. prod.	
                    if(modelo!=MODELO_DEFINITIVA_CEREALES){
                        row.getChildren().add(lbHoja5);                  //Producción                      
                    }
                        
                    row.getChildren().add(lbHoja6);                      //Valor asegurado
                    if (modelo==MODELO_INMEDIATA_CITRICOS) {
                    	row.getChildren().add(lbHoja3);                   	 //Cap. prod. anterior
                    }
                    	
                    row.getChildren().add(lbHoja7);                      //Superficie
                    if(modelo!=MODELO_DEFINITIVA_CEREALES){
                        row.getChildren().add(lbHoja8);                  //Num Unidades
                        if (modelo==MODELO_INMEDIATA_CITRICOS){
                           row.getChildren().add(lbHoja17);  
                         }
                        
                        if(modelo!=MODELO_INMEDIATA_FRUTALES && modelo!=MODELO_DEFINITIVA_CEREALES && modelo!=MODELO_INMEDIATA_VINA && modelo!=MODELO_INMEDIATA_CITRICOS){
                            row.getChildren().add(lbHoja9);              //Num UnidadesM2
                        }   
                    }
                    row.getChildren().add(lbHoja12);                     //Riesgo
                    row.getChildren().add(lbHoja13);                     //Fecha ocurrencia
                    row.getChildren().add(lbHoja14);                     //Superficie afectada
                    row.getChildren().add(lbHoja15);                     //Limite Max
                    if(modelo!=MODELO_INMEDIATA_FRUTALES && modelo!=MODELO_INMEDIATA_VINA && modelo!=MODELO_INMEDIATA_CITRICOS){

                        row.getChildren().add(lbHoja10);                 //CDVal
                        row.getChildren().add(lbHoja11);                 //Comp Ded
                    }

                    row.getChildren().add(lbHoja16);                     //Cod estado

            
                    vBoxTablaHCIncluidas.getChildren().add(row);
                    // From here on, the remaining risks of this sheet get only the risk columns.
                    primero = false;

                }
                // i advances once per sheet, after all its risk rows have been added.
                i++;
            }    

        } else {
    	
            // The second layout is wider. Its risk rows are set to 2700.
            vBoxTablaHCIncluidas.setPrefWidth(2500);
            HBox row = new HBox();
            row.setSpacing(5);
            row.setPrefWidth(2500);
            row.setPrefHeight(30);

            Label lbCabeceraHoja = new Label();
            lbCabeceraHoja.setPrefSize(100, 30);
            lbCabeceraHoja.setText("Hoja Campo");
            lbCabeceraHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja1 = new Label();
            lbCabeceraHoja1.setPrefSize(60, 30);
            lbCabeceraHoja1.setText("Hoja");
            lbCabeceraHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja2 = new Label();
            lbCabeceraHoja2.setPrefSize(60, 30);
            lbCabeceraHoja2.setText("Parc.");
            lbCabeceraHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja4 = new Label();
            lbCabeceraHoja4.setPrefSize(120, 30);
            lbCabeceraHoja4.setText("Cap. Prod.");
            lbCabeceraHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja16 = new Label();
            lbCabeceraHoja16.setPrefSize(90, 30);
            lbCabeceraHoja16.setText("PRE");
            lbCabeceraHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja17 = new Label();
            lbCabeceraHoja17.setPrefSize(90, 30);
            lbCabeceraHoja17.setText("PRF");
            lbCabeceraHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja18 = new Label();
            lbCabeceraHoja18.setPrefSize(90, 30);
            lbCabeceraHoja18.setText("Kg. Perd.");
            lbCabeceraHoja18.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja6 = new Label();
            lbCabeceraHoja6.setPrefSize(90, 30);
            lbCabeceraHoja6.setText("Val. Aseg.");
            lbCabeceraHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja12 = new Label();
            lbCabeceraHoja12.setPrefSize(120, 30);
            lbCabeceraHoja12.setText("Riesgos");
            lbCabeceraHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja13 = new Label();
            lbCabeceraHoja13.setPrefSize(150, 30);
            lbCabeceraHoja13.setText("Fec. Ocur.");
            lbCabeceraHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");    

            Label lbCabeceraHoja15 = new Label();
            lbCabeceraHoja15.setPrefSize(100, 30);
            lbCabeceraHoja15.setText("Prod. Afec.");
            lbCabeceraHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");   

            Label lbCabeceraHoja14 = new Label();
            lbCabeceraHoja14.setPrefSize(100, 30);
            lbCabeceraHoja14.setText("Sup. Afec.");
            lbCabeceraHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");   

            // Every optional header is created up front, even those a crop branch leaves
            // unconfigured, because row cells read their widths unconditionally. An unconfigured
            // label keeps the default computed width, so cells copying it size to their content.
            Label lbCabeceraHoja34 = new Label();
            Label lbCabeceraHoja38 = new Label();
            Label lbCabeceraHoja40 = new Label();
            Label lbCabeceraHoja35 = new Label();
            Label lbCabeceraHoja39 = new Label();
            Label lbCabeceraHoja43 = new Label();
            Label lbCabeceraHoja42 = new Label();
            Label lbCabeceraHoja19 = new Label();
            Label lbCabeceraHoja20 = new Label();
            Label lbCabeceraHoja21 = new Label();
            Label lbCabeceraHoja22 = new Label();
            
            // Herbaceo crops show % Daño and Datos Control. Other crops show the cantidad/calidad
            // damage headers and the extra columns used by 104, 107 and 114.
            if (RootController.mainApp.isHerbaceo()) {
                lbCabeceraHoja40.setPrefSize(90, 30);
                lbCabeceraHoja40.setText("% Daño.");
                lbCabeceraHoja40.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja43.setPrefSize(90, 30);
                lbCabeceraHoja43.setText("Datos Control");
                lbCabeceraHoja43.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            }else {
            	
                lbCabeceraHoja34.setPrefSize(70, 30);
                lbCabeceraHoja34.setText("% Can.");
                lbCabeceraHoja34.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja38.setPrefSize(70, 30);
                lbCabeceraHoja38.setText("% Cal.");
                lbCabeceraHoja38.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja35.setPrefSize(90, 30);
                lbCabeceraHoja35.setText("Kg.Can.");
                lbCabeceraHoja35.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja39.setPrefSize(90, 30);
                lbCabeceraHoja39.setText("Kg. Cal.");
                lbCabeceraHoja39.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja42.setPrefSize(120, 30);
                lbCabeceraHoja42.setText("P.Aseg.Ant");
                lbCabeceraHoja42.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja19.setPrefSize(80, 30);
                lbCabeceraHoja19.setText("% Af.Cant.");
                lbCabeceraHoja19.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja20.setPrefSize(80, 30);
                lbCabeceraHoja20.setText("% Af.Cal.");
                lbCabeceraHoja20.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja21.setPrefSize(70, 30);
                lbCabeceraHoja21.setText("% Inc.");
                lbCabeceraHoja21.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja22.setPrefSize(60, 30);
                lbCabeceraHoja22.setText("Coef.");
                lbCabeceraHoja22.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            }
            
            Label lbCabeceraHoja36 = new Label();
            lbCabeceraHoja36.setPrefSize(100, 30);
            lbCabeceraHoja36.setText("C.D.Val");
            lbCabeceraHoja36.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja37 = new Label();
            lbCabeceraHoja37.setPrefSize(120, 30);
            lbCabeceraHoja37.setText("Comp.Ded.");
            lbCabeceraHoja37.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja23 = new Label();
            lbCabeceraHoja23.setPrefSize(150, 30);
            lbCabeceraHoja23.setText("Cod.Est.");
            lbCabeceraHoja23.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja25 = new Label();
            lbCabeceraHoja25.setPrefSize(100, 30);
            lbCabeceraHoja25.setText("Superficie"); 
            lbCabeceraHoja25.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja24 = new Label();
            lbCabeceraHoja24.setPrefSize(100, 30);
            lbCabeceraHoja24.setText("Producción"); 
            lbCabeceraHoja24.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja27 = new Label();
            lbCabeceraHoja27.setPrefSize(100, 30);
            lbCabeceraHoja27.setText("Unidades"); 
            lbCabeceraHoja27.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja28 = new Label();
            lbCabeceraHoja28.setPrefSize(100, 30);
            lbCabeceraHoja28.setText("M2"); 
            lbCabeceraHoja28.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            row.getChildren().add(lbCabeceraHoja);
            row.getChildren().add(lbCabeceraHoja1);
            row.getChildren().add(lbCabeceraHoja2);
            row.getChildren().add(lbCabeceraHoja16);
            row.getChildren().add(lbCabeceraHoja17);
            // Producción and Kg. Perd. headers exist only for non-herbaceo crops, and Kg. Perd.
            // only for 104, 107, 109 and 114.
            if(!RootController.mainApp.isHerbaceo()) {
            	if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_VINA || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR) {
            		row.getChildren().add(lbCabeceraHoja18);
            	}
            	row.getChildren().add(lbCabeceraHoja24);
            }
            
            row.getChildren().add(lbCabeceraHoja6);
            row.getChildren().add(lbCabeceraHoja25);

            if(!RootController.mainApp.isHerbaceo()) {
	            row.getChildren().add(lbCabeceraHoja27);
	            // Models other than 104, 107, 109 and 114 show M2. 104, 107 and 114 show Cap.
	            // Prod. instead, plus P.Aseg.Ant except for 114. 109 shows neither.
	            if(modelo!=MODELO_DEFINITIVA_FRUTALES && modelo!=MODELO_DEFINITIVA_VINA && modelo!=MODELO_DEFINITIVA_CITRICOS && modelo!=MODELO_DEFINITIVA_OLIVAR){
	                row.getChildren().add(lbCabeceraHoja28);
	            } else if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR) {
	                row.getChildren().add(lbCabeceraHoja4);
	                if(modelo!=MODELO_DEFINITIVA_OLIVAR) {
	                	row.getChildren().add(lbCabeceraHoja42);
	                }
	            }
            }
            row.getChildren().add(lbCabeceraHoja12);
            row.getChildren().add(lbCabeceraHoja13);
            // Modelo 109 has no Prod. Afec. column.
            if(modelo!=MODELO_DEFINITIVA_VINA){
                row.getChildren().add(lbCabeceraHoja15);
            }
            row.getChildren().add(lbCabeceraHoja14);

            if(!RootController.mainApp.isHerbaceo()) {
	            // Afección cantidad, afección calidad and incremento columns are shown only for
	            // 104, 107 and 114.
	            if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR){
	                row.getChildren().add(lbCabeceraHoja19);
	                row.getChildren().add(lbCabeceraHoja20);
	                row.getChildren().add(lbCabeceraHoja21);
	            }
	            
	            row.getChildren().add(lbCabeceraHoja34);
	            row.getChildren().add(lbCabeceraHoja38);

	            // Kg.Can. and Kg.Cal. are shown for every non-herbaceo model except 104, 107, 109
	            // and 114.
	            if(modelo!=MODELO_DEFINITIVA_FRUTALES && modelo!=MODELO_DEFINITIVA_VINA && modelo!=MODELO_DEFINITIVA_CITRICOS && modelo!=MODELO_DEFINITIVA_OLIVAR){
	                row.getChildren().add(lbCabeceraHoja35);
	                row.getChildren().add(lbCabeceraHoja39);
	            } 
            }else {
            	row.getChildren().add(lbCabeceraHoja40);
            	row.getChildren().add(lbCabeceraHoja43);
            }

            row.getChildren().add(lbCabeceraHoja36);
            row.getChildren().add(lbCabeceraHoja37);
            row.getChildren().add(lbCabeceraHoja23);
            // Coef. is the last column, shown only for 104, 107 and 114.
            if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR){
                row.getChildren().add(lbCabeceraHoja22);
            }
            vBoxTablaHCIncluidas.getChildren().add(row);  

            for (TasacionIncluidasHC obj : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {      

                boolean primero = true;
                for (RiesgoTasar riesgo : obj.getRiesgosPeritacion().getRiesgoTasar() ) {      

                    String fecha = "";

                    if (riesgo.getFechasOcurrencia().getFechaOcurrencia() != null && riesgo.getFechasOcurrencia().getFechaOcurrencia().size() > 0) {
                        int j = 0;
                        for (FechaOcurrencia obje : riesgo.getFechasOcurrencia().getFechaOcurrencia()) {
                            if (j == 0) {
                                fecha = FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            } else {
                                fecha = fecha + " | " + FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            }  
                            j++;
                        }
                    }

                    row = new HBox();
                    row.setSpacing(5);
                    row.setPrefWidth(2700);
                    row.setPrefHeight(30);

                    if ((i % 2) == 0){
                        row.setStyle("-fx-background-color:#D6EEDD;");
                    }

                    Label lbHoja = new Label();
                    lbHoja.setPrefSize(lbCabeceraHoja.getPrefWidth(), 30);        

                    Label lbHoja1 = new Label();
                    lbHoja1.setPrefSize(lbCabeceraHoja1.getPrefWidth(), 30);        

                    Label lbHoja2 = new Label();
                    lbHoja2.setPrefSize(lbCabeceraHoja2.getPrefWidth(), 30);        

                    Label lbHoja16 = new Label();
                    lbHoja16.setPrefSize(lbCabeceraHoja16.getPrefWidth(), 30);   

                    Label lbHoja17 = new Label();
                    lbHoja17.setPrefSize(lbCabeceraHoja17.getPrefWidth(), 30);     

                    Label lbHoja18 = new Label();
                    lbHoja18.setPrefSize(lbCabeceraHoja18.getPrefWidth(), 30);    

                    Label lbHoja6 = new Label();
                    lbHoja6.setPrefSize(lbCabeceraHoja6.getPrefWidth(), 30);  

                    Label lbHoja12 = new Label();
                    lbHoja12.setPrefSize(lbCabeceraHoja12.getPrefWidth(), 30);         

                    Label lbHoja13 = new Label();
                    lbHoja13.setPrefSize(lbCabeceraHoja13.getPrefWidth(), 30);                

                    Label lbHoja15 = new Label();
                    lbHoja15.setPrefSize(lbCabeceraHoja15.getPrefWidth(), 30);   

                    Label lbHoja14 = new Label();
                    lbHoja14.setPrefSize(lbCabeceraHoja14.getPrefWidth(), 30);                          

                    // These are created only in the herbaceo branch and stay null otherwise.
                    Label lbHoja40 = null;
                    Label lbHoja43 = null;

                    Label lbHoja19 = new Label();
                    lbHoja19.setPrefSize(lbCabeceraHoja19.getPrefWidth(), 30);                            

                    Label lbHoja20 = new Label();
                    lbHoja20.setPrefSize(lbCabeceraHoja20.getPrefWidth(), 30);                          

                    Label lbHoja21 = new Label();
                    lbHoja21.setPrefSize(lbCabeceraHoja21.getPrefWidth(), 30);                                   

                    Label lbHoja22 = new Label();
                    lbHoja22.setPrefSize(lbCabeceraHoja22.getPrefWidth(), 30); 

                    Label lbHoja24 = new Label();
                    lbHoja24.setPrefSize(lbCabeceraHoja24.getPrefWidth(), 30); 

                    // These are created only for non-herbaceo crops. isHerbaceo must give the same
                    // answer for the whole build, because later checks use these labels without a
                    // null test.
                    Label lbHoja34 = null;
                    Label lbHoja38 = null;
                    Label lbHoja35 = null;
                    Label lbHoja39 = null;

                    if (RootController.mainApp.isHerbaceo()) {
                        lbHoja40 = new Label();
                        lbHoja40.setPrefSize(lbCabeceraHoja40.getPrefWidth(), 30); 

                        lbHoja43 = new Label();
                        lbHoja43.setPrefSize(lbCabeceraHoja43.getPrefWidth(), 30);
                    }else {

                        lbHoja34 = new Label();
                        lbHoja34.setPrefSize(lbCabeceraHoja34.getPrefWidth(), 30); 

                        lbHoja38 = new Label();
                        lbHoja38.setPrefSize(lbCabeceraHoja38.getPrefWidth(), 30);   

                        lbHoja35 = new Label();
                        lbHoja35.setPrefSize(lbCabeceraHoja35.getPrefWidth(), 30); 

                        lbHoja39 = new Label();
                        lbHoja39.setPrefSize(lbCabeceraHoja39.getPrefWidth(), 30);                       
                    }
                    
                    Label lbHoja36 = new Label();
                    lbHoja36.setPrefSize(lbCabeceraHoja36.getPrefWidth(), 30);  

                    Label lbHoja37 = new Label();
                    lbHoja37.setPrefSize(lbCabeceraHoja37.getPrefWidth(), 30); 

                    Label lbHoja23 = new Label();
                    lbHoja23.setPrefSize(lbCabeceraHoja23.getPrefWidth(), 30); 
                    
                    // The Cap. Prod. field takes the Cap. Prod. header width. Its focus loss only
                    // redistributes muestreo and factores.
                    TextField lbHoja3 = new TextField();
                    lbHoja3.setPrefSize(lbCabeceraHoja4.getPrefWidth(), 30);
                    lbHoja3.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja3.getStyleClass().add("text-field-numeric");
                    lbHoja3.setUserData(9);
                    lbHoja3.setOnKeyTyped(e -> handleKeyCapProd(lbHoja3, e));

                    lbHoja3.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                if (modificadoCapProd) {
                                    distribuirMuestreoModificacionFactores(true);
                                }

                                modificadoCapProd=false;
                            }
                        }
                    });      

                    // The P.Aseg.Ant. field takes its width from the P.Aseg.Ant header, which is
                    // configured only for non-herbaceo crops. Its focus loss only redistributes.
                    TextField lbHoja1A = new TextField();
                    lbHoja1A.setPrefSize(lbCabeceraHoja42.getPrefWidth(), 30);
                    lbHoja1A.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja1A.getStyleClass().add("text-field-numeric");
                    lbHoja1A.setUserData(9);
                    lbHoja1A.setOnKeyTyped(e -> handleKeyProdAsegAnterior(lbHoja1A, e));

                    lbHoja1A.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                if (modificadoProdAsegAnterior) {
                                    distribuirMuestreoModificacionFactores(true);
                                }

                                modificadoProdAsegAnterior=false;
                            }
                        }
                    });                     
                    
                    // The Superficie field behaves like the one in the first layout: totals are
                    // rebuilt on every focus loss, and redistribution runs only after an edit.
                    TextField lbHoja7A = new TextField();
                    lbHoja7A.setPrefSize(lbCabeceraHoja25.getPrefWidth(), 30);
                    lbHoja7A.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja7A.getStyleClass().add("text-field-numeric");
                    lbHoja7A.setUserData(9);
                    lbHoja7A.setOnKeyTyped(e -> handleKeySuperficie(lbHoja7A, e));

                    lbHoja7A.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                
                                // A null surface counts as 0. The double sum is rounded to 2
                                // decimals for the joint total, while the risks receive the
                                // unrounded sum.
                                Double sumaSup=0.0;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    sumaSup=sumaSup+(obj1.getSuperficieReal()==null?0.0:obj1.getSuperficieReal().doubleValue());
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().setValor(Calculos.redondearBigdecimal(new BigDecimal(sumaSup), 2));
                                if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar() != null) {
                                    HojaCampoUtils.llevarSumaSuperficieARiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC), new BigDecimal(sumaSup), MainApp.tasacionHC);
                                    loadDatosTabla();
                                    firmaTabla.refresh();
                                }
                                
                                //Al modificar superficie recalculamos muestreo y factores
                                if (modificadoSuperficie) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoSuperficie=false;
                            }
                        }
                    });       

                    TextField lbHoja8 = new TextField();
                    lbHoja8.setPrefSize(lbCabeceraHoja27.getPrefWidth(), 30);       
                    lbHoja8.getStyleClass().add("text-field-numeric");
                    lbHoja8.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja8.setUserData(9);
                    lbHoja8.setOnKeyTyped(e -> handleKeyUnidades(lbHoja8, e));

                    lbHoja8.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {

                            if(!newPropertyValue)
                            {
                                Long sumaUnidades = 0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Every included sheet must have a non-null unit count, since
                                    // each value is unboxed into the sum.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidades();
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().setValor(sumaUnidades);

                                
                                //Al modificar unidades recalculamos muestreo y factores
                                if (modificadoUnidades) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoUnidades=false;
                            }
                        }
                    });     

                    TextField lbHoja9 = new TextField();
                    lbHoja9.setPrefSize(lbCabeceraHoja28.getPrefWidth(), 30);        
                    lbHoja9.getStyleClass().add("text-field-numeric");
                    lbHoja9.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja9.setUserData(9);                   
                    lbHoja9.setOnKeyTyped(e -> handleKeyUnidadesM2(lbHoja9, e));

                    lbHoja9.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                Long sumaUnidades=0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Every included sheet must have a non-null M2 count, since
                                    // each value is unboxed into the sum.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidadesM2();
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().setValor(sumaUnidades);

                                
                                //Al modificar unidades m2 recalculamos muestreo y factores
                                if (modificadoUnidadesm2) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoUnidadesm2=false;

                            }
                        }
                    });     



                    if (primero) {
                        lbHoja.setText(obj.getHojaCampo()+"");
                        lbHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText(obj.getHoja()+"");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText(obj.getParcela()+"");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if(obj.getPre()!=null)
                            lbHoja16.setText(""+obj.getPre());
                        else
                            lbHoja16.setText("0");
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if(obj.getPrf()!=null )
                            lbHoja17.setText(""+obj.getPrf());
                        else
                            lbHoja17.setText("0");
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getKilosPerdidos()!=null )
                            lbHoja18.setText(""+obj.getKilosPerdidos());
                        else
                            lbHoja18.setText("0");
                        lbHoja18.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        Double cp=0.0;
                        Double cc=0.0;
                        if ( obj.getCantidadPrincipal()!=null ) {
                            cp=obj.getCantidadPrincipal().doubleValue();
                        }
                        if ( obj.getCantidadComplementaria()!=null ) {
                            cc=obj.getCantidadComplementaria().doubleValue();
                        }
                        lbHoja24.setText(""+Formatos.formatearSalidaNumero(Double.valueOf(cp+cc)));
                        lbHoja24.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        
                        lbHoja6.setText(Formatos.formatearSalidaNumero(obj.getValorAsegurado()));
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        // Herbaceo crops read producción afectada from the cereales block. Other
                        // models except 109 read it through the path as an Integer. Any exception
                        // leaves the cell blank.
                        if (RootController.mainApp.isHerbaceo()) {
                            try {
                                lbHoja15.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada()));
                            } catch (Exception e) {}
                        }else if(modelo!=MODELO_DEFINITIVA_VINA){
                                try {
                                    lbHoja15.setText(Formatos.formatearSalidaNumero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getProduccionAfectada()"))));
                                } catch (Exception e) {}
                            }
                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));

                        // In this layout C.D.Val, Comp.Ded. and Cod.Est. all go through the
                        // model-specific path. A null code or estado shows blank.
                        lbHoja36.setText(""+Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getImporteCD()"))));

                        lbHoja37.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCodCompensacionDecuccion()"))).replace("null", ""));

                        lbHoja23.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));

                        if (RootController.mainApp.isHerbaceo()) {
                            lbHoja40.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio()));
                            lbHoja43.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
                            lbHoja40.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja43.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        } else {
                            // Any exception inside this block is swallowed. Labels not yet reached
                            // keep empty text, while the styles after the block still apply.
                            try {
                                lbHoja34.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCantidad()"))));
                                lbHoja38.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCalidad()"))));

                                if (modelo==MODELO_DEFINITIVA_FRUTALES) {
                                     lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                     lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                     // A null coefficient shows 0.00. The value is rounded to 2
                                     // decimals before it is formatted.
                                     lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue())	, 2),false));
                                     lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                 } else if (modelo==MODELO_DEFINITIVA_CITRICOS) {
                                                 lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                                 lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                                 // Read once into coefExt so the fallback test uses
                                                 // the same value. The test compares the unrounded
                                                 // value with 0.00: a null or stored zero switches to
                                                 // the recolección coefficient, while 0.004 still
                                                 // shows as 0.00 without falling back.
                                                 double coefExt=ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue();
                                                 lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(coefExt	, 2),false));                                                
                                                 //Sin coeficiente de extensión de garantías se muestra el de recolección
                                                 if (coefExt==0.00){
                                                        lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))).doubleValue())	, 2),false));                                               		                                                
                                        }
                                                 lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                 } else if (modelo==MODELO_DEFINITIVA_OLIVAR) {
                                        lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                        lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                        // For 114, Coef. shows the average production coefficient
                                        // instead.
                                        lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))).doubleValue())	, 2),false));                                               		                                                
                                        lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                        } else{
                                            // Other models fill Kg.Can. and Kg.Cal. from the
                                            // generic definitive block. 109 leaves them blank, and
                                            // their columns are not added for it.
                                            if (modelo!=MODELO_DEFINITIVA_VINA) {
                                                lbHoja35.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad()));
                                                lbHoja39.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad()));
                                            }
                                        }
                            } catch (Exception e) {}
                            // Styles are applied after the try, so they are set even when a read
                            // failed.
                            lbHoja34.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja38.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja35.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja39.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        
                            lbHoja19.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja20.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");     
                            lbHoja22.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja21.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        }    

                        lbHoja36.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja37.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja23.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        

                        // Editable cells are filled only on the first risk row, and null values
                        // start as "0".
                        lbHoja3.setText(obj.getCapacidadProductiva()==null?"0":Formatos.formatearSalidaNumero(obj.getCapacidadProductiva()));
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        // P.Aseg.Ant. shows getProduccionAseguradaAnteriorAnterior.
                        lbHoja1A.setText(obj.getProduccionAseguradaAnteriorAnterior()==null?"0":Formatos.formatearSalidaNumero(obj.getProduccionAseguradaAnteriorAnterior()));                        
                        lbHoja1A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja7A.setText(obj.getSuperficieReal()==null?"0":Formatos.formatearSalidaNumero(obj.getSuperficieReal()));
                        lbHoja7A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja8.setText(obj.getNumeroUnidades()==null?"0":""+obj.getNumeroUnidades());
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja9.setText(obj.getNumeroUnidadesM2()==null?"0":""+obj.getNumeroUnidadesM2());
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                    } else {

                        // Later rows blank the sheet-level columns but still show the values of
                        // this risk.
                        lbHoja.setText("");
                        lbHoja.setStyle("-fx-font-family:System;   -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText("");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText("");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja16.setText("");
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja17.setText("");
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja18.setText("");
                        lbHoja18.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        lbHoja24.setText("");
                        lbHoja24.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        

                        lbHoja6.setText("");                
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        // Prod. Afec. on later rows is read through the path as an Integer for
                        // every model except 109, outside any try.
                        if (modelo!=MODELO_DEFINITIVA_VINA) {
                            lbHoja15.setText(Formatos.formatearSalidaNumero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getProduccionAfectada()"))));
                        }
                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));

                        lbHoja36.setText(""+Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getImporteCD()"))));

                        lbHoja37.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCodCompensacionDecuccion()"))).replace("null", ""));

                        lbHoja23.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));

                        if (RootController.mainApp.isHerbaceo()) {
                            lbHoja40.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio()));
                            lbHoja43.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
                            lbHoja40.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja43.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                            
                        } else {
                            try {
                                lbHoja34.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCantidad()"))));
                                lbHoja38.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCalidad()"))));

                                if (modelo==MODELO_DEFINITIVA_FRUTALES) {
                                lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue())	, 2),false));
                                lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                }else if (modelo==MODELO_DEFINITIVA_CITRICOS) {
                                    lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                    lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                    double coefExt=ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue();
                                    lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(coefExt	, 2),false));                                                
                                    //Sin coeficiente de extensión de garantías se muestra el de recolección
                                    if (coefExt==0.00){
                                           lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))).doubleValue())	, 2),false));                                               		                                                
                                    }
                                            lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                            		} else if (modelo==MODELO_DEFINITIVA_OLIVAR) {
                                	lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                    lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                    lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))).doubleValue())	, 2),false));                                               		                                                
                                    lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                    } else{
                                        if (modelo!=MODELO_DEFINITIVA_VINA) {
                                            lbHoja35.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad()));
                                            lbHoja39.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad()));
                                        }
                                    }
                            } catch (Exception e) {}
                            lbHoja34.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja38.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja35.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja39.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                            lbHoja19.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja20.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja22.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja21.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        
                        }                        

                        lbHoja37.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja23.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        

                        // Placeholders on later rows are blank and read-only and lose the numeric
                        // style class, so each sheet is edited only on its first row.
                        lbHoja3.setText("");
                        lbHoja3.setEditable(false);
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja3.getStyleClass().remove("text-field-numeric");
                        
                        lbHoja1A.setText("");
                        lbHoja1A.setEditable(false);
                        lbHoja1A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja1A.getStyleClass().remove("text-field-numeric");

                        lbHoja7A.setText("");
                        lbHoja7A.setEditable(false);                
                        lbHoja7A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja7A.getStyleClass().remove("text-field-numeric");

                        lbHoja8.setText("");           
                        lbHoja8.setEditable(false);     
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja8.getStyleClass().remove("text-field-numeric");


                        lbHoja9.setText("");           
                        lbHoja9.setEditable(false);         
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja9.getStyleClass().remove("text-field-numeric");

                    }

                    // Cell order mirrors the header order; change both together.
                    row.getChildren().add(lbHoja);                       //Hoja campo
                    row.getChildren().add(lbHoja1);                      //Hoja
                    row.getChildren().add(lbHoja2);                      //Parcela 
                    row.getChildren().add(lbHoja16);                     //PRE
                    row.getChildren().add(lbHoja17);                     //PRF
                    // The Kg. Perd. cell is added for 104, 107, 109 and 114.
                    if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_VINA || modelo==MODELO_DEFINITIVA_OLIVAR) {
                    	row.getChildren().add(lbHoja18);             //Kg. Perd.
                    }
                    if(!RootController.mainApp.isHerbaceo()) {
                    	row.getChildren().add(lbHoja24);          //Producción
                    }
                    
                    row.getChildren().add(lbHoja6);                      //Valor asegurado
                    row.getChildren().add(lbHoja7A);                     //Superficie
                    
                    if(!RootController.mainApp.isHerbaceo()) {
	                    row.getChildren().add(lbHoja8);                      //Num Unidades
	                    // 104, 107 and 114 show Cap. Prod. after Unidades, and 104 and 107 also
	                    // show P.Aseg.Ant. Other models show M2, except 109.
	                    if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR) {
	                    	row.getChildren().add(lbHoja3); 			 //Cap.Prod.	                    	
	                    	if (modelo!=MODELO_DEFINITIVA_OLIVAR) {
	                    		row.getChildren().add(lbHoja1A); 		 //P.Aseg.Ant.                    	
	                    	}
	                    }
	                    else{
	                        if (modelo!=MODELO_DEFINITIVA_VINA) {
	                            row.getChildren().add(lbHoja9);                  //Num UnidadesM2
	                        }
	                    }
                    }
                    row.getChildren().add(lbHoja12);                     //Riesgo
                    row.getChildren().add(lbHoja13);                     //Fecha ocurrencia
                    if(modelo!=MODELO_DEFINITIVA_VINA) {
                    	row.getChildren().add(lbHoja15);             //Producción afectada
                    }
                    row.getChildren().add(lbHoja14);                     //Superficie afectada

                    // Herbaceo rows add the two cereales cells created above. Non-herbaceo rows
                    // add the damage cells instead.
                    if (RootController.mainApp.isHerbaceo()) {
                        row.getChildren().add(lbHoja40); 
                        row.getChildren().add(lbHoja43);

                    } else {

                        if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR){
                            row.getChildren().add(lbHoja19);                 //% Afec Cant
                            row.getChildren().add(lbHoja20);                 //% Afec Cal
                            row.getChildren().add(lbHoja21);                 //% Inc
                        }
                        
                        row.getChildren().add(lbHoja34);
                        row.getChildren().add(lbHoja38);

                         if (modelo!=MODELO_DEFINITIVA_FRUTALES && modelo!=MODELO_DEFINITIVA_CITRICOS && modelo!=MODELO_DEFINITIVA_VINA && modelo!=MODELO_DEFINITIVA_OLIVAR) {
                             row.getChildren().add(lbHoja35);             //Kg Cant
                             row.getChildren().add(lbHoja39);             //Kg Cal                 	
                         }

                    }

                    row.getChildren().add(lbHoja36);
                    row.getChildren().add(lbHoja37);

                    row.getChildren().add(lbHoja23);

                    // Coef. is the last cell, for 104, 107 and 114 only.
                    if(modelo==MODELO_DEFINITIVA_FRUTALES || modelo==MODELO_DEFINITIVA_CITRICOS || modelo==MODELO_DEFINITIVA_OLIVAR){
                        row.getChildren().add(lbHoja22);             //Coef.
                    }

                    vBoxTablaHCIncluidas.getChildren().add(row);
                    primero = false;

                }
                // i advances once per sheet, after all its risk rows have been added.
                i++;
            }  
        }
    }

    @FXML
    private void showPopUpConforme() {
        verFirmaHC = PopupUtils.showPopUpGeneric("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml", new Stage(), RootController.mainApp,
                488, 401, this, new HojaCampoDialogFirmaConformeController(),
                MainApp.tasacionHC.getFirma().getObservacionesNoconforme(), false, "Conforme popup",
                null, "init");

    }

    @FXML
    private void distribuirMuestreo() {
        // The mode is set before the popup opens. cancelarTCDistribuir resets it to empty.
        MainApp.TC_distribuir_cerrar = "distribuir";
        MainApp.popupStage = PopupUtils.showPopUpGenericNoCorrectSize("/agro/tasclient/hojaCampo/conjunta/view/Distribuir_Aceptar_Cancelar.fxml", new Stage(), mainApp,
                -1, -1, this, new HojaCampoConjuntaController(),
                "¿Desea distribuir el muestreo?", false, "Mensaje TC Distribución", mainApp,
                "init");
    }

    /**
     * @param mostrarAviso indica si se muestra el aviso de distribución correcta
     */
    public void distribuirMuestreoModificacionFactores(boolean mostrarAviso) {
        // Runs the distribution directly, without the confirmation popup. init must come before
        // aceptar so the conjunta controller has this controller and mainApp.
        MainApp.TC_distribuir_cerrar = "distribuir";
        HojaCampoConjuntaController conjunta = new HojaCampoConjuntaController();
        conjunta.init(this, mainApp);
        conjunta.setMostrarAvisoDistribucionCorrecta(mostrarAviso);
        conjunta.aceptar();
    }

    public void distribuirMuestreoFirma() {
        distribuirMuestreo();
    }

    public void aceptarTCDistribuir() {
        HojaCampoConjuntaController conjunta = new HojaCampoConjuntaController();
        conjunta.distribuirCalculos();
    }

    public void cancelarTCDistribuir() {
        // Hides the stage stored by distribuirMuestreo.
        PopupUtils.hidePopUpGeneric(MainApp.popupStage);
        MainApp.TC_distribuir_cerrar = "";
    }

    private void loadComboIncluidasHC() {

        List<String> listaComboIncluidasHC = new ArrayList<>();

        if (RootController.mainApp.isHerbaceo()) {
            listaComboIncluidasHC.add("Valor asegurado");
            listaComboIncluidasHC.add("Superficie");
        } else {

            // The same condition picks the items in hidePopUpCambioFactorDistribucionSI_NO and the
            // index for 5098 in valorComboIncluidasHC.
            if (esMuestreoFrutales() || esMuestreoVina() || esMuestreoCitricos() || esMuestreoOlivar()) {
                listaComboIncluidasHC.add("Valor asegurado");
                listaComboIncluidasHC.add("Unidades");
            } else {
                listaComboIncluidasHC.add("Valor asegurado");
                listaComboIncluidasHC.add("Superficie");
                listaComboIncluidasHC.add("Unidades");
                listaComboIncluidasHC.add("M2");
            }
        }

        comboBoxIncluidasHC.getItems().addAll(listaComboIncluidasHC);

        // An existing concept selects its matching index. Otherwise the first item ("Valor
        // asegurado") is selected and 582 is stored, which matches that first item in every list.
        if (MainApp.tasacionHCConjunta.getTasadasConjuntamente() != null &&
                MainApp.tasacionHCConjunta.getTasadasConjuntamente().getConceptoReparto() != null)
            comboBoxIncluidasHC.getSelectionModel().select(valorComboIncluidasHC());
        else {
            comboBoxIncluidasHC.getSelectionModel().selectFirst();
            //582 - es el concepto por defecto inicial
            MainApp.tasacionHCConjunta.setTasadasConjuntamente(new TasadasConjuntamente());
            MainApp.tasacionHCConjunta.getTasadasConjuntamente().setConceptoReparto(582);
        }

        // The listener is added only after the initial selection, so loading the screen never asks
        // for confirmation.
        comboBoxIncluidasHC.valueProperty().addListener(
                new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> ov,
                                        String value, String lastValue) {
                        // A null new value comes from the clear() done while the combo is rebuilt.
                        // entrarListener is false during that rebuild, so neither case prompts.
                        if (lastValue != null && entrarListener) {
                            final String mensaje = "Va a distribuir por el factor de " + lastValue + ".\n¿Desea Continuar?";
                            final String[] mensajes = new String[]{mensaje};
                            final String[] estilos = new String[]{"textoTam16, textoNegrita"};
                            GridPane gridPane = ComponentUtils.generarGrid(mensajes, getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), estilos, new Insets(20,50,10,10));

                            // Closing the dialog without a button leaves the Optional empty, which
                            // counts as cancel.
                            Optional opcion = AlertUtils.generarVentanaEmergenteContenido(Alert.AlertType.CONFIRMATION, "CONFIRMATION", "CAMBIO FACTOR DISTRIBUCION", gridPane, true, null, getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
                            if(opcion.isPresent() && opcion.get() == ButtonType.OK) {
                                // Acepto
                                cambioFactorDistribucionSI_NO = true;
                            } else {
                                // Cancelo
                                cambioFactorDistribucionSI_NO = false;
                            }

                            // ChangeListener passes (observable, oldValue, newValue), so here
                            // "value" is the old item and "lastValue" the new one. The helper's
                            // parameters are named the other way round, so inside it lastValue is
                            // the old item and value the new one.
                            hidePopUpCambioFactorDistribucionSI_NO(value, lastValue);
                        }
                    }
                });
    }

    private void hidePopUpCambioFactorDistribucionSI_NO(String lastValue, String value) {
        // The rebuild is deferred until after the current change notification returns. Clearing
        // and resetting the combo from inside its own listener would fire nested changes while one
        // is still being delivered.
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                // This stops the listener from asking again while the items are cleared and the
                // value is restored or set below. It is turned back on at the end of run().
                entrarListener = false;

                // Clearing the items and selection fires the listener with a null new value, which
                // the lastValue != null check also ignores.
                comboBoxIncluidasHC.getItems().clear();
                comboBoxIncluidasHC.getSelectionModel().clearSelection();

                // These lists must keep the same order as in loadComboIncluidasHC, because
                // valorComboIncluidasHC maps a stored concept to an index in them.
                if (RootController.mainApp.isHerbaceo()) {
                    comboBoxIncluidasHC.getItems().addAll(Arrays.asList("Valor asegurado", "Superficie"));
                } else {
                    if (esMuestreoFrutales() || esMuestreoVina() || esMuestreoCitricos() || esMuestreoOlivar())
                        comboBoxIncluidasHC.getItems().addAll(Arrays.asList("Valor asegurado", "Unidades"));
                    else
                        comboBoxIncluidasHC.getItems().addAll(Arrays.asList("Valor asegurado", "Superficie", "Unidades", "M2"));
                }

                if (!cambioFactorDistribucionSI_NO) {
                    // Mantengo el valor anterior
                    comboBoxIncluidasHC.setValue(lastValue);
                } else {
                    comboBoxIncluidasHC.setValue(value);

                    if (MainApp.tasacionHCConjunta != null) {
                        if (MainApp.tasacionHCConjunta.getTasadasConjuntamente() == null)
                            MainApp.tasacionHCConjunta.setTasadasConjuntamente(new TasadasConjuntamente());

                        int concepto = 0;
                        // value is the newly chosen item. Text that matches no case leaves
                        // concepto at 0, and that 0 is still stored as the concept.
                        switch (value) {
                            case "Valor asegurado":
                                concepto = 582;
                                break;
                            case "Superficie":
                                concepto = 337;
                                break;
                            case "Producción":
                                concepto = 5072;
                                break;
                            case "Unidades":
                                concepto = 5098;
                                break;
                            case "M2":
                                concepto = 5096;
                                break;
                            default:
                                break;
                        }

                        //Primero cargo la tabla
                        loadTablaTC();

                        //Despues distribuyo
                        MainApp.tasacionHCConjunta.getTasadasConjuntamente().setConceptoReparto(concepto);
                    }
                }

                entrarListener = true;
                // Reset so the next change starts from "not accepted" until the dialog returns OK.
                cambioFactorDistribucionSI_NO = false;
            }
        });
    }

    /**
     * Returns an index into the list built in loadComboIncluidasHC. 5098 is index 1 in the
     * two-item list (Valor asegurado, Unidades) and index 2 in the four-item list. 5072 and
     * unknown codes fall back to 0.
     */
    private int valorComboIncluidasHC() {
        switch (MainApp.tasacionHCConjunta.getTasadasConjuntamente().getConceptoReparto()) {
            case 582:
                return 0;
            case 337:
                return 1;
            case 5072:
                return 0;
            case 5098:
                return (esMuestreoFrutales() || esMuestreoVina() || esMuestreoCitricos() || esMuestreoOlivar() ? 1 : 2);
            case 5096:
                return 3;
            default:
                return 0;
        }
    }


    private void establecerCondicionesFirma() {
        // Se deshabilita el boton firmar si ha seleccionado la firma del asegurado en "N"
        if (comboFirma.getValue().contains("N")) {
            chequeoFirmaCheckBox.setSelected(false);
            chequeoFirmaCheckBox.setDisable(true);
            MainApp.tasacionHC.getFirma().setChkFirma("N");
            MainApp.tasacionHC.getFirma().setFirmaAsegurado(null);
            sinFirmar.setVisible(false);
            firmado.setVisible(false);
            // The canvas is cleared only once its GraphicsContext exists.
            if (gcAsegurado != null)
                gcAsegurado.clearRect(0, 0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());

            imagenFirmaAsegurado = null;
            asegurado = null;
        } else {
            // Si es desde consulta tiene que estar disabled
            if (ConstantesEntorno.aperturaConsulta)
                chequeoFirmaCheckBox.setDisable(true);
            else
                chequeoFirmaCheckBox.setDisable(false);
            // Exactly one of the two panes is shown, depending on whether a signature is already
            // stored.
            if (MainApp.tasacionHC.getFirma().getFirmaAsegurado() != null) {
                sinFirmar.setVisible(false);
                firmado.setVisible(true);
            } else {
                sinFirmar.setVisible(true);
                firmado.setVisible(false);
            }
        }
    }


    /**
     * Este método devuelve true si es un riesgo de tipo "Capital para Producción"
     * y es a partir de plan 2021 inclusive
     */
    private boolean esRiesgoPlantacionTipoCapitalProduccionPlanMayorIgual2021(TablaFirma riesgoSeleccionado) {
        // True only when the type is "L", the plan is 2021 or later, and the first insured capital
        // has type 0.
        boolean esTipoIdealEnfoqueNuevoPlan = false;
        // Keeps the numeric part before the first "-" with leading zeros removed. For example "012
        // - Helada" gives "12". A non-numeric prefix throws NumberFormatException.
        String codRiesgo = String.valueOf(Integer.parseInt(riesgoSeleccionado.getRiesgo().split("-")[0].trim()));

        ValidacionesService vp = new ValidacionesService();

        String tipoRiesgo = vp.obtenerRiesgoPlantacion(codRiesgo, MainApp.tasacionHC.getIdentificador().getPlan().toString(),
                MainApp.tasacionHC.getCabecera().getLinea().toString(), MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo());

        // L: tipo Coberturas, con el primer capital asegurado de tipo 0
        if (!StringUtils.isBlank(tipoRiesgo) && tipoRiesgo.equals("L") && MainApp.tasacionHC.getIdentificador().getPlan() >= 2021
                && MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo() == 0) {
            esTipoIdealEnfoqueNuevoPlan = true;
        }
        return esTipoIdealEnfoqueNuevoPlan;
    }

    /**
     * Este método comprueba SOLO SI ES UN RIESGO EDITABLE (no confundir con con riegos de tipo recolección)!!!!
     */
    private boolean esRiesgoEditable(TablaFirma riesgoSeleccionado) {
        boolean esEditable = false;
        String codRiesgo = String.valueOf(Integer.parseInt(riesgoSeleccionado.getRiesgo().split("-")[0].trim()));

        // listaRiesgosPenalizacion starts as null and must be assigned before this is called. Its
        // entries are compared with the code without leading zeros.
        if (listaRiesgosPenalizacion.contains(codRiesgo))
            esEditable = true;

        return esEditable;
    }

    private boolean esRiesgoNaturaleza_P(TablaFirma riesgoSeleccionado) {
        boolean esGestionable = false;
        String codRiesgo = String.valueOf(Integer.parseInt(riesgoSeleccionado.getRiesgo().split("-")[0].trim()));

        ValidacionesService vp = new ValidacionesService();

        String tipoRiesgo = vp.obtenerRiesgoPlantacion(codRiesgo, MainApp.tasacionHC.getIdentificador().getPlan().toString(),
                MainApp.tasacionHC.getCabecera().getLinea().toString(), MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo());

        // P: De producción
        if (!StringUtils.isBlank(tipoRiesgo) && tipoRiesgo.equals("P"))
            esGestionable = true;

        return esGestionable;
    }

    private boolean esRiesgoNaturaleza_L(TablaFirma riesgoSeleccionado) {
        boolean esGestionable = false;
        String codRiesgo = String.valueOf(Integer.parseInt(riesgoSeleccionado.getRiesgo().split("-")[0].trim()));

        ValidacionesService vp = new ValidacionesService();

        String tipoRiesgo = vp.obtenerRiesgoPlantacion(codRiesgo, MainApp.tasacionHC.getIdentificador().getPlan().toString(),
                MainApp.tasacionHC.getCabecera().getLinea().toString(), MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo());

        // L: De coberturas
        if (!StringUtils.isBlank(tipoRiesgo) && tipoRiesgo.equals("L"))
            esGestionable = true;

        return esGestionable;
    }

    private boolean esMuestreoFrutosSecos() {
        // modelo is an Integer that is unboxed by ==, so a null modelo throws here and in the
        // methods below. 104 also counts as frutales.
        return (modelo == MODELO_DEFINITIVA_FRUTALES) && (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos() != null);
    }

    private boolean esMuestreoFrutales() {
        return modelo == MODELO_DEFINITIVA_FRUTALES || modelo == MODELO_INMEDIATA_FRUTALES;
    }

    private boolean esMuestreoVina() {
        return modelo == MODELO_DEFINITIVA_VINA || modelo == MODELO_INMEDIATA_VINA;
    }

    private boolean esMuestreoCitricos() {
        return modelo == MODELO_DEFINITIVA_CITRICOS || modelo == MODELO_INMEDIATA_CITRICOS;
    }

    private boolean esMuestreoOlivar() {
        return modelo == MODELO_DEFINITIVA_OLIVAR;
    }

    private boolean esMuestreoGenerica() {
        return modelo == MODELO_DEFINITIVA_GENERICA || modelo == MODELO_INMEDIATA_GENERICA;
    }

    public Button getBotonFirmarHC() {
        return botonFirmarHC;
    }

    public void setBotonFirmarHC(Button botonFirmarHC) {
        this.botonFirmarHC = botonFirmarHC;
    }

    public ObservableList<String> getOptionsCantidad() {
        return optionsCantidad;
    }

    public void setOptionsCantidad(ObservableList<String> optionsCantidad) {
        this.optionsCantidad = optionsCantidad;
    }

    public List<String> getListaRiesgosPenalizacion() {
        return listaRiesgosPenalizacion;
    }

    public List<String> getListaRiesgosPenalizacionRecoleccion() {
        return listaRiesgosPenalizacionRecoleccion;
    }

    public ObservableList<String> getOptionsCoeficiente() {
        return optionsCoeficiente;
    }

    public void setOptionsCoeficiente(ObservableList<String> optionsCoeficiente) {
        this.optionsCoeficiente = optionsCoeficiente;
    }

    public TableView<TablaFirma> getFirmaTabla() {
        return firmaTabla;
    }

    public void setFirmaTabla(TableView<TablaFirma> firmaTabla) {
        this.firmaTabla = firmaTabla;
    }

    /**
     * Shares modificadoUnidadesm2 with handleKeyUnidadesM2Tabla and writes the same field. The
     * flag is reset on every key. Enter marks a change without writing, and Tab leaves it false.
     */
    private void handleKeyUnidadesM2(TextField campo, KeyEvent key) {
        modificadoUnidadesm2 = false;
        if ("\r".equals(key.getCharacter()))
            modificadoUnidadesm2 = true;
        else if ("\t".equals(key.getCharacter())) {
            // El tabulador no modifica el valor
        } else {
            // Keys are ignored unless there is at least one included tasación.
            if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().size() > 0) {
                // The selected text is removed before the new value is built from the key event.
                campo.replaceSelection("");
                String nuevoTexto = ValidacionPeritoUtils.numericValidationAndLength(key, 5);
                // accessibleHelp holds the row index into the included tasaciones. It must be
                // numeric and within the list.
                MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(campo.getAccessibleHelp())).setNumeroUnidadesM2(Utils.stringToLong(Utils.stringNullCheck(nuevoTexto)));
                modificadoUnidadesm2 = true;
            }
        }
    }

    // UNIDADES
    private void handleKeyUnidades(TextField campo, KeyEvent key) {
        // Reset on every key. Enter marks a change without writing anything, and Tab leaves it
        // false.
        modificadoUnidades = false;
        if ("\r".equals(key.getCharacter()))
            modificadoUnidades = true;
        else if ("\t".equals(key.getCharacter())) {
            // El tabulador no modifica el valor
        } else {
            if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().size() > 0) {
                campo.replaceSelection("");
                String nuevoTexto = ValidacionPeritoUtils.numericValidationAndLength(key, 5);
                // The row index is taken from accessibleHelp. It must be numeric and within the
                // list.
                MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(campo.getAccessibleHelp())).setNumeroUnidades(Utils.stringToLong(Utils.stringNullCheck(nuevoTexto)));
                modificadoUnidades = true;
            }
        }
    }

    private void handleKeySuperficie(TextField campo, KeyEvent key) {
        // Reset on every key. Enter marks a change, and Tab leaves it false.
        modificadoSuperficie = false;
        if ("\r".equals(key.getCharacter()))
            modificadoSuperficie = true;
        else if ("\t".equals(key.getCharacter())) {
            // El tabulador no modifica el valor
        } else {
            if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().size() > 0) {
                campo.replaceSelection("");
                String nuevoTexto = ValidacionPeritoUtils.decimalValidationAndLengthAndDec(key, 9, 2);
                // BigDecimal accepts only '.' as the decimal separator, so "12,5" becomes 12.5.
                // Empty validated text makes the constructor throw.
                MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(campo.getAccessibleHelp())).setSuperficieReal(new BigDecimal(nuevoTexto.replace(',', '.')));
                modificadoSuperficie = true;
            }
        }
    }

    private void handleKeyProdAsegAnterior(TextField campo, KeyEvent key) {
        modificadoProdAsegAnterior = false;
        if ("\r".equals(key.getCharacter()))
            modificadoProdAsegAnterior = true;
        else if ("\t".equals(key.getCharacter())) {
            // El tabulador no modifica el valor
        } else {
            if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().size() > 0) {
                campo.replaceSelection("");
                String nuevoTexto = ValidacionPeritoUtils.decimalValidationAndLengthAndDec(key, 9, 2);
                // Same comma-to-dot conversion as for the surface: "3,75" becomes 3.75.
                MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(campo.getAccessibleHelp())).setProduccionAseguradaAnteriorAnterior(new BigDecimal(nuevoTexto.replace(',', '.')));
                modificadoProdAsegAnterior = true;
            }
        }
    }

    private void handleKeyCapProd(TextField campo, KeyEvent key) {
        modificadoCapProd = false;
        if ("\r".equals(key.getCharacter()))
            modificadoCapProd = true;
        else if ("\t".equals(key.getCharacter())) {
            // El tabulador no modifica el valor
        } else {
            if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().size() > 0) {
                campo.replaceSelection("");
                String nuevoTexto = ValidacionPeritoUtils.decimalValidationAndLengthAndDec(key, 9, 2);
                // Same conversion. The row index comes from accessibleHelp.
                MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(campo.getAccessibleHelp())).setCapacidadProductiva(new BigDecimal(nuevoTexto.replace(',', '.')));
                modificadoCapProd = true;
            }
        }
    }

    private void handleKeyUnidadesM2Tabla(TextField campo, KeyEvent key) {
        // Same rules as handleKeyUnidadesM2, and it uses the same modification flag.
        modificadoUnidadesm2 = false;
        if ("\r".equals(key.getCharacter()))
            modificadoUnidadesm2 = true;
        else if ("\t".equals(key.getCharacter())) {
            // El tabulador no modifica el valor
        } else {
            if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null &&
                    MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().size() > 0) {
                campo.replaceSelection("");
                String nuevoTexto = ValidacionPeritoUtils.numericValidationAndLength(key, 5);
                MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(campo.getAccessibleHelp())).setNumeroUnidadesM2(Utils.stringToLong(Utils.stringNullCheck(nuevoTexto)));
                modificadoUnidadesm2 = true;
            }
        }
    }

	private void onCapacidadProductivaKeyTyped(TextField t, KeyEvent e) {
		// Every key first clears the flag, so it reflects only the last key. Enter sets it, Tab
		// leaves it false, and any other key sets it only once a value has been written.
		modificadoCapProd = false;
		if ("\r".equals(e.getCharacter()))
			modificadoCapProd = true;
		else if (!"\t".equals(e.getCharacter())) {
			if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null
					&& MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null
					&& MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()
							.size() > 0) {

				// The selection is removed before the value is read, so a typed key replaces
				// selected text rather than adding to it.
				t.replaceSelection("");
				// The row comes from the field's accessible help text, which must hold a valid
				// index into the included valuations. A non-numeric text or an index past the end
				// throws.
				MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()
						.get(Integer.valueOf(t.getAccessibleHelp()))
						.setCapacidadProductivaAnterior(new BigDecimal(
								ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 9, 2).replace(',', '.')));

				modificadoCapProd = true;
			}
		}

	}

	private void onNumeroUnidadesKeyTyped(TextField t, KeyEvent e) {
		modificadoUnidades = false;
		if ("\r".equals(e.getCharacter()))
			modificadoUnidades = true;
		else if (!"\t".equals(e.getCharacter())) {

			// The value is written only when there is at least one included valuation.
			if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null
					&& MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null
					&& MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()
							.size() > 0) {

				t.replaceSelection("");
				MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()
						.get(Integer.valueOf(t.getAccessibleHelp()))
						.setNumeroUnidades(Utils.stringToLong(
								Utils.stringNullCheck(ValidacionPeritoUtils.numericValidationAndLength(e, 5))));
				modificadoUnidades = true;
			}
		}
	}

	private void onSuperficieKeyTyped(TextField t, KeyEvent e) {

		modificadoSuperficie = false;
		if ("\r".equals(e.getCharacter()))
			modificadoSuperficie = true;
		else if (!"\t".equals(e.getCharacter())) {

			if (MainApp.tasacionHCConjunta != null && MainApp.tasacionHCConjunta.getTasacionesIncluidasHC() != null
					&& MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC() != null
					&& MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()
							.size() > 0) {

				// This handler does not clear the selection before reading the value.
				MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()
						.get(Integer.valueOf(t.getAccessibleHelp()))
						.setSuperficieReal(Utils.stringToBigDecimal(
								ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 9, 2)));
				modificadoSuperficie = true;
			}
		}
	}

	private TableCell createDanioPlantasHijasCell(TableColumn column) {

		TableCell cell = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsDanioPlantasHijas);
		comboBox.setEditable(true);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		// Cells are reused for different rows, so the one combo box moves its bidirectional
		// binding from the previous row's property to the new one. Without the unbind, edits would
		// still reach the earlier row.
		cell.itemProperty()
				.addListener((observable, oldValue,
						newValue) -> rebindDanioValue(comboBox, observable, (StringProperty) oldValue,
								(StringProperty) newValue));
		// Empty rows show no combo box.
		cell.graphicProperty().bind(Bindings.when(cell.emptyProperty()).then((Node) null).otherwise(comboBox));

		comboBox.getEditor().setOnKeyTyped(e -> {
			onDanioEditorKeyTyped(comboBox, e);
		});

		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			@Override
			public void changed(ObservableValue<? extends String> observableValue, String oldValue, String newValue) {
				// Disabled in consultation mode or when the row's risk check says so. This is
				// re-evaluated on every value change.
				comboBox.setDisable(
						ConstantesEntorno.aperturaConsulta || esRiesgoNaturaleza_P((TablaFirma) cell.getTableRow().getItem()));

				// The header model picks which getter follows "getDatosTasacionRiesgos().". The
				// percentage is written into that model-specific object of the risk at this row's
				// index, so table rows must keep the order of getRiesgoTasar.
				String modelo = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION
						.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
								"getCabecera().getModelo()"));

				// Empty, null and the literal text "null" all store 0 rather than failing to
				// parse.
				if (("".equals(newValue)) || (newValue == null) || newValue.equals("null")) {
					ClaseObjetoUtils
							.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
													.get(cell.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(modelo)),
									"porcentajeHijas", new BigDecimal(0));

				} else {
					try {
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
												.get(cell.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(modelo)),
								"porcentajeHijas", new BigDecimal(newValue.replace(',', '.')));

					} catch (Exception e) {
						// The old value is parsed without turning ',' into '.'. With old "12,50"
						// and new "abc", this throws too, so 0 is stored and "0,00" is shown. With
						// old "12.50", that value is restored.
						try {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"porcentajeHijas", new BigDecimal(oldValue));
							// Setting the value fires this listener again with the restored text,
							// so the model is written a second time.
							comboBox.setValue(oldValue);
						} catch (Exception e1) {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"porcentajeHijas", new BigDecimal(0));
							// When neither value parses, the model and the display both fall back
							// to zero. Setting "0,00" fires the listener again, which stores 0.00.
							comboBox.setValue("0,00");
						}
					}
				}

			}
		});

		return cell;
	}

	private static void onDanioEditorKeyTyped(JFXComboBox comboBox, KeyEvent e) {
		// Percentages go through the decimal validator with 3 and 2 as its limits.
		ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 3, 2);
		// Clearing the list selection keeps the typed text from being tied to a previously chosen
		// option.
		comboBox.getSelectionModel().select(-1);
	}

	private static void rebindDanioValue(JFXComboBox comboBox, ObservableValue observableValue,
			StringProperty oldVal, StringProperty newVal) {

		if (oldVal != null) {
			// remove bidirectional binding from property
			comboBox.valueProperty().unbindBidirectional(oldVal);
		}

		if (newVal != null) {
			// establish bidirectional binding between property and the combo value
			comboBox.valueProperty().bindBidirectional(newVal);
		}
	}

	private static ObservableValue danioPlantasHijasValue(TableColumn.CellDataFeatures cdf) {
		// The cell item is the StringProperty itself, not its text. The binding has no
		// dependencies, so it never invalidates, and the cell's item listener receives this
		// property to bind the combo box to.
		StringProperty property = ((TablaFirma) cdf.getValue()).danioPlantasHijasProperty();
		return Bindings.createObjectBinding(() -> {
			return property;
		});
	}

	private TableCell createPlantaMadreCaidaCell(TableColumn column) {

		TableCell cell = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsPlantaMadreCaida);
		comboBox.setEditable(true);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		cell.itemProperty()
				.addListener((observable, oldValue,
						newValue) -> rebindPlantaMadreCaidaValue(comboBox, observable,
								(StringProperty) oldValue, (StringProperty) newValue));
		cell.graphicProperty().bind(Bindings.when(cell.emptyProperty()).then((Node) null).otherwise(comboBox));

		comboBox.getEditor().setOnKeyTyped(e -> {
			onPlantaMadreCaidaEditorKeyTyped(comboBox, e);
		});

		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			@Override
			public void changed(ObservableValue<? extends String> observableValue, String oldValue, String newValue) {
				comboBox.setDisable(
						ConstantesEntorno.aperturaConsulta || esRiesgoNaturaleza_L((TablaFirma) cell.getTableRow().getItem()));

				String modelo = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION
						.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
								"getCabecera().getModelo()"));

				// Empty, null and "null" store 0.
				if (("".equals(newValue)) || (newValue == null) || newValue.equals("null")) {
					ClaseObjetoUtils
							.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
													.get(cell.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(modelo)),
									"porcentajePMCaidaCantidad", new BigDecimal(0));

				} else {
					try {
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
												.get(cell.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(modelo)),
								"porcentajePMCaidaCantidad", new BigDecimal(newValue.replace(',', '.')));

					} catch (Exception e) {
						// Falls back to the old value, then to zero, as in the other cells.
						try {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"porcentajePMCaidaCantidad", new BigDecimal(oldValue));
							comboBox.setValue(oldValue);
						} catch (Exception e1) {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"porcentajePMCaidaCantidad", new BigDecimal(0));
							comboBox.setValue("0,00");
						}
					}
				}

			}
		});

		return cell;
	}

	private static void onPlantaMadreCaidaEditorKeyTyped(JFXComboBox comboBox, KeyEvent e) {
		ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 3, 2);
		comboBox.getSelectionModel().select(-1);
	}

	private static void rebindPlantaMadreCaidaValue(JFXComboBox comboBox, ObservableValue observableValue,
			StringProperty oldVal, StringProperty newVal) {

		if (oldVal != null) {
			// remove bidirectional binding from property
			comboBox.valueProperty().unbindBidirectional(oldVal);
		}

		if (newVal != null) {
			// establish bidirectional binding between property and the combo value
			comboBox.valueProperty().bindBidirectional(newVal);
		}
	}

	private static ObservableValue plantaMadreCaidaValue(TableColumn.CellDataFeatures cdf) {
		StringProperty property = ((TablaFirma) cdf.getValue()).plantaMadreCaidaProperty();
		return Bindings.createObjectBinding(() -> {
			return property;
		});
	}

	private TableCell createDefoliacionCell(TableColumn column) {

		TableCell cell = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsDefoliacionCantidadCalidad);
		comboBox.setEditable(true);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		cell.itemProperty()
				.addListener((observable, oldValue,
						newValue) -> rebindDefoliacionValue(comboBox, observable,
								(StringProperty) oldValue, (StringProperty) newValue));
		cell.graphicProperty().bind(Bindings.when(cell.emptyProperty()).then((Node) null).otherwise(comboBox));

		comboBox.getEditor().setOnKeyTyped(e -> {
			onDefoliacionEditorKeyTyped(comboBox, e);
		});

		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			@Override
			public void changed(ObservableValue<? extends String> observableValue, String oldValue, String newValue) {

				comboBox.setDisable(
						ConstantesEntorno.aperturaConsulta || esRiesgoNaturaleza_L((TablaFirma) cell.getTableRow().getItem()));

				String modelo = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION
						.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
								"getCabecera().getModelo()"));

				if (("".equals(newValue)) || (newValue == null) || newValue.equals("null")) {
					ClaseObjetoUtils
							.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
													.get(cell.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(modelo)),
									"porcentajeDefoliacion", new BigDecimal(0));

				} else {
					try {
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
												.get(cell.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(modelo)),
								"porcentajeDefoliacion", new BigDecimal(newValue.replace(',', '.')));

					} catch (Exception e) {
						try {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"porcentajeDefoliacion", new BigDecimal(oldValue));
							comboBox.setValue(oldValue);
						} catch (Exception e1) {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"porcentajeDefoliacion", new BigDecimal(0));
							comboBox.setValue("0,00");
						}
					}
				}

			}
		});
		return cell;
	}

	private static void onDefoliacionEditorKeyTyped(JFXComboBox comboBox, KeyEvent e) {
		ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 3, 2);
		comboBox.getSelectionModel().select(-1);
	}

	private static void rebindDefoliacionValue(JFXComboBox comboBox, ObservableValue observableValue,
			StringProperty oldVal, StringProperty newVal) {

		if (oldVal != null) {
			// remove bidirectional binding from property
			comboBox.valueProperty().unbindBidirectional(oldVal);
		}

		if (newVal != null) {
			// establish bidirectional binding between property and the combo value
			comboBox.valueProperty().bindBidirectional(newVal);
		}
	}

	private static ObservableValue defoliacionValue(TableColumn.CellDataFeatures cdf) {
		StringProperty property = ((TablaFirma) cdf.getValue()).defoliacionCantidadCalidadProperty();
		return Bindings.createObjectBinding(() -> {
			return property;
		});
	}

	/**
	 * The coefficient cell binds to the row's coefficient property in the same way as the
	 * percentage cells.
	 */
	private TableCell createCoeficienteOlivarCell(TableColumn column) {

		TableCell cell = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsCoeficiente);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		comboBox.setEditable(true);

		cell.itemProperty()
				.addListener((observable, oldValue,
						newValue) -> rebindCoeficienteValue(comboBox, observable,
								(StringProperty) oldValue, (StringProperty) newValue));
		cell.graphicProperty().bind(Bindings.when(cell.emptyProperty()).then((Node) null).otherwise(comboBox));

		comboBox.getEditor().setOnKeyTyped(e -> {
			onCoeficienteEditorKeyTyped(e);
		});

		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			@Override
			public void changed(ObservableValue<? extends String> observableValue, String oldValue, String newValue) {

				// This column is disabled only in consultation mode. Editability per row is set on
				// the editor below.
				comboBox.setDisable(ConstantesEntorno.aperturaConsulta);

				boolean generaHoja = esRiesgoPlantacionTipoCapitalProduccionPlanMayorIgual2021(
						(TablaFirma) cell.getTableRow().getItem());

				// When the row can't generate the sheet, typing is blocked and the list closes as
				// soon as it opens.
				if (!generaHoja) {
					// the list is kept closed when the value can't be edited
					comboBox.getEditor().setEditable(false);
					comboBox.setOnShown(event -> comboBox.hide());
				} else
					comboBox.getEditor().setEditable(true);

				String modelo = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION
						.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
								"getCabecera().getModelo()"));

				if (("".equals(newValue)) || (newValue == null) || newValue.equals("null")) {
					ClaseObjetoUtils
							.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
													.get(cell.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(modelo)),
									"coeficienteMedioProduccion", new BigDecimal(0));

				} else {
					try {
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
												.get(cell.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(modelo)),
								"coeficienteMedioProduccion", new BigDecimal(newValue.replace(',', '.')));

					} catch (Exception e) {
						try {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"coeficienteMedioProduccion", new BigDecimal(oldValue));
							comboBox.setValue(oldValue);
						} catch (Exception e1) {
							ClaseObjetoUtils
									.setterMethodInvocation(
											ClaseObjetoUtils.getValueFromNestedGetterMethod(
													HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC)
															.get(cell.getTableRow().getIndex()),
													"getDatosTasacionRiesgos().".concat(modelo)),
											"coeficienteMedioProduccion", new BigDecimal(0));
							comboBox.setValue("0,00");
						}
					}
				}
			}

		});
		return cell;
	}

	private static void onCoeficienteEditorKeyTyped(KeyEvent e) {
		// Unlike the other cells, the coefficient's limits include a range from 1.0 to 2.6.
		ValidacionPeritoUtils.decimalValidationAndLengthAndDecWithRange(e, 1, 2, 1.0, 2.6);
	}

	private static void rebindCoeficienteValue(JFXComboBox comboBox, ObservableValue observableValue,
			StringProperty oldVal, StringProperty newVal) {

		if (oldVal != null) {
			// remove bidirectional binding from property
			comboBox.valueProperty().unbindBidirectional(oldVal);
		}

		if (newVal != null) {
			// establish bidirectional binding between property and the combo value
			comboBox.valueProperty().bindBidirectional(newVal);
		}
	}

	private static ObservableValue coeficienteOlivarValue(TableColumn.CellDataFeatures cdf) {
		StringProperty property = ((TablaFirma) cdf.getValue()).coeficienteProperty();
		return Bindings.createObjectBinding(() -> {
			return property;
		});
	}



    /**
     * Coefficient cell: takes decimal text, checked on each key with limits 1 and 2, and stores it
     * as coeficienteExtGarantias.
     */
    private TableCell createCoeficienteCell(TableColumn column) {
        TableCell<TablaFirma, StringProperty> c = new TableCell<>();
        JFXComboBox<String> comboBox = new JFXComboBox<>(optionsCoeficiente);
        comboBox.getStyleClass().clear();
        comboBox.getStyleClass().add("combo-box-editable");
        comboBox.setEditable(true);

        // Cells are reused for different rows, so the combo must be unbound from the old row's
        // property before it is bound to the new one. Otherwise, editing in one row would also
        // write into a row shown earlier.
        c.itemProperty().addListener((ObservableValue<? extends StringProperty> value, StringProperty oldValue, StringProperty newValue) -> {
            if (oldValue != null) {
                comboBox.valueProperty().unbindBidirectional(oldValue);
            }
            if (newValue != null) {
                comboBox.valueProperty().bindBidirectional(newValue);
            }
        });

        // Empty rows show no combo at all, so no listener acts on a row without data.
        c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
        // Key validation runs on the editor before the value is committed. Pasted or programmatic
        // values skip this check and rely on the parse below.
        comboBox.getEditor().setOnKeyTyped(event -> {
            ValidacionPeritoUtils.decimalValidationAndLengthAndDec(event,1,2);
        });
        comboBox.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> value, String valorAnterior, String valorNuevo) {
                // The enabled state is worked out again only when the value changes. Query mode
                // always disables; otherwise the row's own riesgo decides.
                comboBox.setDisable(ConstantesEntorno.aperturaConsulta || !esRiesgoEditable(c.getTableRow().getItem()));
                // The model code in the header picks which getter name is appended after
                // getDatosTasacionRiesgos(). All setters in this listener target the object that
                // getter returns.
                String metodoAcceso = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
                // The row index maps the table row to the position in getRiesgoTasar, so both
                // lists must keep the same order.
                if (!"".equals(valorNuevo) && valorNuevo != null&& !valorNuevo.equals("null")){
                    try {
                        // Accepts a decimal comma by swapping it for a dot, e.g. "1,25" is stored
                        // as 1.25. Any parse or setter failure lands in the catch below.
                        setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "coeficienteExtGarantias", new BigDecimal(valorNuevo.replace(',', '.')));
                    } catch (Exception e) {
                        // Invalid input: restore the previous value, or zero if that fails too
                        try {
                            // Calling setValue from inside this listener fires the listener again
                            // with the restored text, which is parsed again.
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "coeficienteExtGarantias", new BigDecimal(valorAnterior));
                            comboBox.setValue(valorAnterior);
                        }catch (Exception e1){
                            // Last resort: the model gets zero and the editor shows "0,00". That
                            // text fails direct BigDecimal parsing, but the re-fired listener
                            // swaps the comma first.
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "coeficienteExtGarantias", new BigDecimal(0));
                            comboBox.setValue("0,00");
                        }
                    }
                }else{
                    // Empty, null or the literal text "null" all store zero in the model without
                    // changing the shown text.
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "coeficienteExtGarantias", new BigDecimal(0));
                }
            }
        });
        return c;
    }

    /**
     * Wraps the property itself, not its text, so the cell's item is the row's StringProperty and
     * the combo can bind to it both ways. The binding has no dependencies, so it never recomputes.
     */
    private static ObservableValue coeficienteValue(TableColumn.CellDataFeatures features) {
        StringProperty property = ((TablaFirma) features.getValue()).coeficienteProperty();
        return Bindings.createObjectBinding(() -> property);
    }


    /**
     * Same flow as the coefficient cell, storing into "incremento" with limits 3 and 2. Disabling
     * here depends on esMuestreoFrutosSecos, not on the row.
     */
    private TableCell createIncrementoCell(TableColumn column) {
        TableCell<TablaFirma, StringProperty> c = new TableCell<>();
        JFXComboBox<String> comboBox = new JFXComboBox<>(optionsIncremento);
        comboBox.setEditable(true);
        comboBox.getStyleClass().clear();
        comboBox.getStyleClass().add("combo-box-editable");

        c.itemProperty().addListener((ObservableValue<? extends StringProperty> value, StringProperty oldValue, StringProperty newValue) -> {
            if (oldValue != null) {
                comboBox.valueProperty().unbindBidirectional(oldValue);
            }
            if (newValue != null) {
                comboBox.valueProperty().bindBidirectional(newValue);
            }
        });

        c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
        comboBox.getEditor().setOnKeyTyped(event -> {
            ValidacionPeritoUtils.decimalValidationAndLengthAndDec(event,3,2);
            // Typing clears the list selection so that free text is not recorded as the position
            // of a previously picked option.
            comboBox.getSelectionModel().select(-1);
        });
        comboBox.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> value, String valorAnterior, String valorNuevo) {
                // In query mode the combo is always disabled; otherwise esMuestreoFrutosSecos
                // decides.
                comboBox.setDisable(ConstantesEntorno.aperturaConsulta || esMuestreoFrutosSecos());
                String metodoAcceso = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
                if (!"".equals(valorNuevo) && valorNuevo != null&& !valorNuevo.equals("null")){
                    try {
                        setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "incremento", new BigDecimal(valorNuevo.replace(',', '.')));
                    } catch (Exception e) {
                        try{
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "incremento", new BigDecimal(valorAnterior));
                            comboBox.setValue(valorAnterior);
                        } catch (Exception e1){
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "incremento", new BigDecimal(0));
                            comboBox.setValue("0,00");
                        }
                    }
                }else{
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "incremento", new BigDecimal(0));
                }

                if (metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaFrutales()") || metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaCitricos()") || metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaOlivar()")){
                    // Only the three definitive access methods listed record the list position. A
                    // typed value leaves the selection cleared, so the stored order can be -1.
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "ordenIncremento", comboBox.getSelectionModel().getSelectedIndex());
                }

            }
        });
        return c;
    }

    private static ObservableValue incrementoValue(TableColumn.CellDataFeatures features) {
        StringProperty property = ((TablaFirma) features.getValue()).incrementoProperty();
        return Bindings.createObjectBinding(() -> property);
    }

    /**
     * Same flow as the incremento cell, storing into "afeccionCalidad". The selected position goes
     * to "ordenAfeccionCanlidad".
     */
    private TableCell createAfeccionCalidadCell(TableColumn column) { 
        TableCell<TablaFirma, StringProperty> c = new TableCell<>();
        JFXComboBox<String> comboBox = new JFXComboBox<>(optionsAfeccionCalidad);
        comboBox.setEditable(true);
        comboBox.getStyleClass().clear();
        comboBox.getStyleClass().add("combo-box-editable");

        c.itemProperty().addListener((ObservableValue<? extends StringProperty> value, StringProperty oldValue, StringProperty newValue) -> {
            if (oldValue != null) {
                comboBox.valueProperty().unbindBidirectional(oldValue);
            }
            if (newValue != null) {
                comboBox.valueProperty().bindBidirectional(newValue);
            }
        });

        c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
        comboBox.getEditor().setOnKeyTyped(event -> {
            ValidacionPeritoUtils.decimalValidationAndLengthAndDec(event,3,2);
            comboBox.getSelectionModel().select(-1);
        });
        comboBox.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> value, String valorAnterior, String valorNuevo) {
                comboBox.setDisable(ConstantesEntorno.aperturaConsulta || esMuestreoFrutosSecos());
                String metodoAcceso = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
                if (!"".equals(valorNuevo) && valorNuevo != null&& !valorNuevo.equals("null")){
                    try {
                        setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCalidad", new BigDecimal(valorNuevo.replace(',', '.')));
                    } catch (Exception e) {
                        try {
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCalidad", new BigDecimal(valorAnterior));
                            comboBox.setValue(valorAnterior);
                        }catch (Exception e1){
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCalidad", new BigDecimal(0));
                            comboBox.setValue("0,00");
                        }
                    }
                }else{
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCalidad", new BigDecimal(0));
                }
                if (metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaFrutales()") || metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaCitricos()") || metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaOlivar()")){
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "ordenAfeccionCanlidad", comboBox.getSelectionModel().getSelectedIndex());
                }
            }
        });
        return c;
    }

    private static ObservableValue afeccionCalidadValue(TableColumn.CellDataFeatures features) {
        StringProperty property = ((TablaFirma) features.getValue()).afeccionCalidadProperty();
        return Bindings.createObjectBinding(() -> property);
    }


    /**
     * Same flow as the incremento cell, storing into "afeccionCantidad" and its order into
     * "ordenAfeccionCantidad".
     */
    private TableCell createAfeccionCantidadCell(TableColumn column) {
        TableCell<TablaFirma, StringProperty> c = new TableCell<>();
        JFXComboBox<String> comboBox = new JFXComboBox<>(optionsAfeccionCantidad);
        comboBox.setEditable(true);
        // Disabled from creation in query mode, before any value change could set it.
        comboBox.setDisable(ConstantesEntorno.aperturaConsulta);
        comboBox.getStyleClass().clear();
        comboBox.getStyleClass().add("combo-box-editable");

        c.itemProperty().addListener((ObservableValue<? extends StringProperty> value, StringProperty oldValue, StringProperty newValue) -> {
            if (oldValue != null) {
                comboBox.valueProperty().unbindBidirectional(oldValue);
            }
            if (newValue != null) {
                comboBox.valueProperty().bindBidirectional(newValue);
            }
        });

        c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
        comboBox.getEditor().setOnKeyTyped(event -> {
            ValidacionPeritoUtils.decimalValidationAndLengthAndDec(event,3,2);
            comboBox.getSelectionModel().select(-1);
        });
        comboBox.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> value, String valorAnterior, String valorNuevo) {
                comboBox.setDisable(ConstantesEntorno.aperturaConsulta || esMuestreoFrutosSecos());
                String metodoAcceso = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
                if (!"".equals(valorNuevo) && valorNuevo != null&& !valorNuevo.equals("null")){
                    try {
                        setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCantidad", new BigDecimal(valorNuevo.replace(',', '.')));
                    } catch (Exception e) {
                        try {
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCantidad", new BigDecimal(valorAnterior));
                            comboBox.setValue(valorAnterior);
                        }catch (Exception e1){
                            setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCantidad", new BigDecimal(0));
                            comboBox.setValue("0,00");
                        }
                    }
                }else{
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "afeccionCantidad", new BigDecimal(0));
                }

                if (metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaFrutales()") || metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaCitricos()") || metodoAcceso.equals("getDatosTasacionRiesgosDefinitivaOlivar()")){
                    setterMethodInvocation(getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),"getDatosTasacionRiesgos().".concat(metodoAcceso)), "ordenAfeccionCantidad", comboBox.getSelectionModel().getSelectedIndex());
                }
            }
        });
        return c;
    }

    private static ObservableValue afeccionCantidadValue(TableColumn.CellDataFeatures features) {
        StringProperty property = ((TablaFirma) features.getValue()).afeccionCantidadProperty();
        return Bindings.createObjectBinding(() -> property);
    }


    /**
     * Total damage value cell: a plain, non-editable combo. It has no value listener, so choices
     * reach only the bound TablaFirma property and not the riesgo model.
     */
    private TableCell createValorTotalDanCell(TableColumn column) {
        TableCell<TablaFirma, StringProperty> c = new TableCell<>();

        JFXComboBox comboBox = new JFXComboBox(optionsValorTotalDan);
        // Preselects the first option so the combo is never blank before a row is bound.
        comboBox.getSelectionModel().clearSelection();
        comboBox.getSelectionModel().selectFirst();
        comboBox.setDisable(ConstantesEntorno.aperturaConsulta);
        // Fallback when selection did not set a value. get(0) throws if optionsValorTotalDan is
        // empty when the cell is created.
        if (comboBox.getValue() == null) {
            comboBox.setValue(optionsValorTotalDan.get(0));
        }

        comboBox.getStyleClass().clear();
        comboBox.getStyleClass().add("combo-box");

        // Binding to a row makes its property take the combo's current value, overwriting the
        // preselected first option if they differ.
        c.itemProperty().addListener((ObservableValue<? extends StringProperty> value, StringProperty oldValue, StringProperty newValue) -> {
            if (oldValue != null) {
                comboBox.valueProperty().unbindBidirectional(oldValue);
            }
            if (newValue != null) {
                comboBox.valueProperty().bindBidirectional(newValue);
            }
        });

        c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
        return c;
    }
	
	private TableCell createLmpCell(final TableColumn column) {
		
		TableCell<TablaFirma, StringProperty> c = new TableCell<TablaFirma, StringProperty>();
		
		final JFXComboBox combo = new JFXComboBox(optionsLMP);
		combo.setEditable(true);
		// The default style classes are removed so that only the one added below applies.
		combo.getStyleClass().clear();
		combo.getStyleClass()
				.add("combo-box-editable");
		

		// Every combo in this table is disabled while ConstantesEntorno.aperturaConsulta is true.
		// The flag is read once, when the cell is created.
		combo.setDisable(ConstantesEntorno.aperturaConsulta);
		
		
		// Table cells are reused for different rows, so the combo must drop its link to the
		// previous row's property before binding to the new one. Otherwise one edit would be
		// written into several rows.
		c.itemProperty().addListener(
				(ObservableValue<? extends StringProperty> ov, StringProperty oldProperty, StringProperty newProperty) -> {
					if (oldProperty != null) {
						combo.valueProperty().unbindBidirectional(oldProperty);
					}
					if (newProperty != null) {
						combo.valueProperty().bindBidirectional(newProperty);
					}
				});
		
		
		// Empty rows show no combo. A combo is shown only while the cell holds a row.
		c.graphicProperty().bind(
				Bindings.when(c.emptyProperty()).then((Node)null).otherwise(combo));

		// Every keystroke in the editor goes through the decimal validator with 3 and 2 as its
		// limits.
		combo.getEditor().setOnKeyTyped(e->{
			ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 3, 2);
		});
		
		combo.valueProperty().addListener(new ChangeListener<String>() {

			public void changed(ObservableValue<? extends String> ov,
					String oldVal, String  newVal) {
				
				// The accessor is looked up on every change, so a change to the header model takes
				// effect on the next edit.
				String metodoAcceso =ConstantesValidaciones.
						LISTADO_METODOS_ACCESO_TASACION.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
				
				// An empty, null or literal "null" value stores 0 in the model but leaves the
				// combo text unchanged.
				if(!("").equals(newVal) && newVal!=null && !newVal.equals("null")){
					try{
						// The target object is reached by reflection. The getter path is
						// "getDatosTasacionRiesgos()." followed by the accessor that
						// LISTADO_METODOS_ACCESO_TASACION maps to the header model, and the row
						// index selects the risk. A comma is accepted as the decimal separator, so
						// "12,5" is stored as 12.5.
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod
								(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()), "getDatosTasacionRiesgos().".concat(metodoAcceso)),
								"limiteMaxPerdidas", new BigDecimal(newVal.replace(',', '.')));
					}catch(Exception e){
						// If the new text is not a valid number, the previous value is restored in
						// both the model and the combo. If the previous value cannot be parsed as
						// it stands, both fall back to 0.
						try{
							ClaseObjetoUtils.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod
									(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()), "getDatosTasacionRiesgos().".concat(metodoAcceso)),
									"limiteMaxPerdidas", new BigDecimal(oldVal));
							combo.setValue(oldVal);
						}catch(Exception ex){
							ClaseObjetoUtils.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod
									(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()), "getDatosTasacionRiesgos().".concat(metodoAcceso)),
									"limiteMaxPerdidas", new BigDecimal(0));
							combo.setValue("0");
						}
					}
				}else{
					ClaseObjetoUtils.setterMethodInvocation(
							ClaseObjetoUtils.getValueFromNestedGetterMethod
							(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()), "getDatosTasacionRiesgos().".concat(metodoAcceso)),
							"limiteMaxPerdidas", new BigDecimal(0));
				}
			}			
		});

		return c;
		
	}
	
	/**
	 * This wraps the row's StringProperty itself, not its text, so the cell's item is the
	 * property. That is what allows the combo to bind bidirectionally to it.
	 */
	private static ObservableValue lmpValueFactory(TableColumn.CellDataFeatures c) {
		final StringProperty property = ((TablaFirma)c.getValue()).LMPProperty();

	      return Bindings.createObjectBinding(() -> property
	           );
	}
	
	private TableCell createCodEstTasCell(final TableColumn column) {
		
		TableCell<TablaFirma, StringProperty> c = new TableCell<TablaFirma, StringProperty>();
		
		final JFXComboBox combo = new JFXComboBox(optionsCodEstTas);

		new AutoCompleteComboBoxListener<>(combo);
		combo.getStyleClass().clear();
		combo.getStyleClass()
				.add("combo-box");

		combo.setDisable(ConstantesEntorno.aperturaConsulta);
		
		
		c.itemProperty().addListener(
				(ObservableValue<? extends StringProperty> ov, StringProperty oldProperty, StringProperty newProperty) -> {
					if (oldProperty != null) {
						combo.valueProperty().unbindBidirectional(oldProperty);
					}
					if (newProperty != null) {
						combo.valueProperty().bindBidirectional(newProperty);
					}
				});
		
		
		c.graphicProperty().bind(
				Bindings.when(c.emptyProperty()).then((Node)null).otherwise(combo));

		combo.valueProperty().addListener(new ChangeListener<String>() {
			
            @Override
            public void changed(
                    ObservableValue<? extends String> arg0, 
                    String arg1, String arg2) {
            	
            	// A change from null to "0" is ignored entirely. Neither the row nor the model nor
            	// the observations are touched.
            	if(arg1==null && arg2.equals("0")){
            		return;
            	}
            	
            	// "0" is never copied into the row. A blank value clears the row only when there
            	// was a previous value.
            	if(!("").equals(arg2.trim()) && arg2!=null && !arg2.equals("null") && !arg2.equals("0")){
            		try{
            			MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex()).setCodEstTas(arg2);
            		}catch(Exception e){
            			e.printStackTrace();
            		}
            	}else if(arg1!=null && arg2.trim().equals("")){
            		MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex()).setCodEstTas("");
            	}
            	// The type of the first insured capital decides the target. Below 100 the value is
            	// written by reflection, and only when the server work type is set. Otherwise it
            	// goes to the installations data of the same risk.
            	if(MainApp.tasacionHC.getParcelaReal().getCosecha().
            			getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()<100){
            		if(MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()!=null){
	            		String d = arg2;
	            		String metodoAcceso =ConstantesValidaciones.
	        						LISTADO_METODOS_ACCESO_TASACION.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
	        				
	            		ClaseObjetoUtils.setterMethodInvocation(
	    						ClaseObjetoUtils.getValueFromNestedGetterMethod
	    						((HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex())), "getDatosTasacionRiesgos().".concat(metodoAcceso))	, 
	    						"estadoTasacion", Utils.stringNullCheck(d));
	            	}
            	}else{
	            	MainApp.tasacionHC.getPeritacion().
	            			getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).
	            			getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().setEstadoTasacion(arg2);
	            }
            	// The observations receive the text after the first '-' of the previous value, so
            	// "03-Text" passes "Text". A blank or null previous value passes null. The text
            	// area is then refreshed from the signature observations, which this call may have
            	// changed.
            	observacionesController.observacionesEstadoTasacion(arg1!=null && !"".equals(arg1.trim())?arg1.split("-")[1]:null);
            	observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
            }
		});
		
		// Only this column's combo is made focus traversable.
		combo.setFocusTraversable(true);
		return c;
		
	}
	
	private static ObservableValue codEstTasValueFactory(TableColumn.CellDataFeatures c) {
		final StringProperty property = ((TablaFirma)c.getValue()).codEstTasProperty();
		return Bindings.createObjectBinding(() -> property
	           );
	}
	
	private TableCell createCompenDeduc2Cell(final TableColumn column) {
		
		TableCell<TablaFirma, StringProperty> c = new TableCell<TablaFirma, StringProperty>();
		
		final JFXComboBox combo = new JFXComboBox(optionsCompenDeduc);

		new AutoCompleteComboBoxListener<>(combo);
		combo.getStyleClass().clear();
		combo.getStyleClass()
				.add("combo-box");
		

		combo.setDisable(ConstantesEntorno.aperturaConsulta);
		
		
		c.itemProperty().addListener(
				(ObservableValue<? extends StringProperty> ov, StringProperty oldProperty, StringProperty newProperty) -> {
					if (oldProperty != null) {
						combo.valueProperty().unbindBidirectional(oldProperty);
					}
					if (newProperty != null) {
						combo.valueProperty().bindBidirectional(newProperty);
					}
				});
		
		
		c.graphicProperty().bind(
				Bindings.when(c.emptyProperty()).then((Node)null).otherwise(combo));

		combo.valueProperty().addListener(new ChangeListener<String>() {
			
            @Override
            public void changed(
                    ObservableValue<? extends String> arg0, 
                    String arg1, String arg2) {
            	
            	// The row is updated only when the previous value was set and not "0". This keeps
            	// the first value arriving through the binding from being written back. The model
            	// below is written in every case, including "0".
            	if(!("").equals(arg2.trim()) && arg2!=null && !arg2.equals("null") && !arg2.equals("0")){
            		try{
            			if(arg1!=null && !arg1.equals("0")){
	            			MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex()).setCompen_deduc2(arg2);
            			}
            		}catch(Exception e){
            			e.printStackTrace();
            		}
            	}else if(arg1!=null && arg2.equals("")){
            		MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex()).setCompen_deduc2("");
            	}
            	
            	if(MainApp.tasacionHC.getParcelaReal().getCosecha().
            			getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()<100){
            		if(MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()!=null){
	            		String d = arg2;
	            		String metodoAcceso =ConstantesValidaciones.
	        						LISTADO_METODOS_ACCESO_TASACION.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
	        				
	            		ClaseObjetoUtils.setterMethodInvocation(
	    						ClaseObjetoUtils.getValueFromNestedGetterMethod
	    						((HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex())), "getDatosTasacionRiesgos().".concat(metodoAcceso))	, 
	    						"codCompensacionDecuccion", Utils.stringNullCheck(d));
	            	}
            	}else{
            		MainApp.tasacionHC.getPeritacion().
	            			getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).
	            				getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().setCodCompensacionDecuccion(arg2);
            	}
            	
            	// Unlike the estado column, this passes the whole previous value, which may be
            	// null.
            	observacionesController.observacionesCompensacionDeduccion(arg1);
            	observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
            }
		});
		
		return c;
		
	}
	
	private static ObservableValue compenDeduc2ValueFactory(TableColumn.CellDataFeatures c) {
		final StringProperty property = ((TablaFirma)c.getValue()).compen_deduc2Property();
		return Bindings.createObjectBinding(() -> property
	           );
	}
	
	
	
	private TableCell createKgCalidadCell(final TableColumn column) {
		TableCell<TablaFirma, StringProperty> c = new TableCell<TablaFirma, StringProperty>();
		final JFXComboBox combo = new JFXComboBox(optionsKgCalidad);
		combo.setEditable(true);
		combo.setDisable(ConstantesEntorno.aperturaConsulta);
		combo.getStyleClass().clear();
		combo.getStyleClass()
				.add("combo-box-editable");
		
		c.itemProperty().addListener(
				(ObservableValue<? extends StringProperty> ov, StringProperty oldProperty, StringProperty newProperty) -> {
					if (oldProperty != null) {
						combo.valueProperty().unbindBidirectional(oldProperty);
					}
					if (newProperty != null) {
						combo.valueProperty().bindBidirectional(newProperty);
					}
				});
		
		
		c.graphicProperty().bind(
				Bindings.when(c.emptyProperty()).then((Node)null).otherwise(combo));

		
		combo.valueProperty().addListener(new ChangeListener<String>() {

			public void changed(ObservableValue<? extends String> ov,
					String oldVal, String  newVal) {
				// The text is parsed as an Integer and stored directly in the generic definitive
				// data of this row's risk, without the reflective accessor. Blank, null or "null"
				// stores 0.
				if(!("").equals(newVal) && newVal!=null && !newVal.equals("null")){
					try{
						MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
						getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCalidad(new Integer(newVal));
					}catch(Exception e){
						// If the text is not an integer, the previous value is restored. If that
						// fails too, the field and the combo are set to 0.
						try{
							MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
							getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCalidad(new Integer(oldVal));
							combo.setValue(oldVal);
						}catch(Exception ex){
							MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
							getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCalidad(new Integer(0));
							combo.setValue("0");
						}
					}
				}else{
					MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
					getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCalidad(new Integer(0));
				}
			}			
		});

		return c;
	}
	
	private static ObservableValue kgCalidadValueFactory(TableColumn.CellDataFeatures c) {
		
		final StringProperty property = ((TablaFirma)c.getValue()).kgCalidadProperty();
	      return Bindings.createObjectBinding(() -> property
	           );
	}
	
	private TableCell createKgCantidadCell(final TableColumn column) {
		
		TableCell<TablaFirma, StringProperty> c = new TableCell<TablaFirma, StringProperty>();
		
		final JFXComboBox combo = new JFXComboBox(optionsKgCantidad);
		combo.setEditable(true);
		combo.setDisable(ConstantesEntorno.aperturaConsulta);
		combo.getStyleClass().clear();
		combo.getStyleClass()
				.add("combo-box-editable");
		
		c.itemProperty().addListener(
				(ObservableValue<? extends StringProperty> ov, StringProperty oldProperty, StringProperty newProperty) -> {
					if (oldProperty != null) {
						combo.valueProperty().unbindBidirectional(oldProperty);
					}
					if (newProperty != null) {
						combo.valueProperty().bindBidirectional(newProperty);
					}
				});
		
		
		c.graphicProperty().bind(
				Bindings.when(c.emptyProperty()).then((Node)null).otherwise(combo));

		combo.valueProperty().addListener(new ChangeListener<String>() {

			public void changed(ObservableValue<? extends String> ov,
					String oldVal, String  newVal) {
				// The same parse-and-fallback rules as the quality kilos column apply, but to the
				// quantity field.
				if(!("").equals(newVal) && newVal!=null && !newVal.equals("null")){
					try{
						MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
						getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCantidad(new Integer(newVal));
					}catch(Exception e){
						try{
							MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
							getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCantidad(new Integer(oldVal));
							combo.setValue(oldVal);
						}catch(Exception ex){
							MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
							getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCantidad(new Integer(0));
							combo.setValue("0");
						}
					}
				}else{
					MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().
					getDatosTasacionRiesgosDefinitivaGenerica().setKilosPerdidosCantidad(new Integer(0));
				}
			}			
		});

		return c;
		
	}
	
	private static ObservableValue kgCantidadValueFactory(TableColumn.CellDataFeatures c) {
		final StringProperty property = ((TablaFirma)c.getValue()).kgCantidadProperty();
	      return Bindings.createObjectBinding(() -> property
	           );
	}

	private TableCell createCalidadCell(TableColumn column){
		final TableCell c = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsCalidad);
		comboBox.setEditable(true);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		// TableView reuses cells for different rows. Unbinding from the previous row's property
		// before binding to the new one keeps one combo from writing into two TablaFirma rows at
		// once.
		c.itemProperty().addListener((ChangeListener) (observable, oldValue, newValue) -> {
			StringProperty property = (StringProperty) oldValue;
			StringProperty newProperty = (StringProperty) newValue;
			if (property != null) {
				comboBox.valueProperty().unbindBidirectional(property);
			}
			if (newProperty != null) {
				comboBox.valueProperty().bindBidirectional(newProperty);
			}
		});
		// Empty rows show no combo. This keeps reused cells past the last item blank.
		c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));

		comboBox.getEditor().setOnKeyTyped((KeyEvent event) -> {
			ValidacionPeritoUtils.decimalValidationAndLengthAndDec(event, 3, 2);
			// Clearing the selection on every keystroke stops getSelectedIndex, which is stored as
			// ordenCalidad below, from pointing at a list entry that the typed text no longer
			// matches.
			comboBox.getSelectionModel().select(-1);
			 }); 

		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			public void changed(ObservableValue<? extends String> arg0, String oldPropertyValue, String newPropertyValue) {
				// The enabled state is recomputed on every value change. In consultation mode the
				// combo is always disabled.
				if(MainApp.tasacionHC.getCabecera().getModelo().intValue()==MODELO_INMEDIATA_PLATANO){
		        	comboBox.setDisable(ConstantesEntorno.aperturaConsulta || esRiesgoNaturaleza_L((TablaFirma)c.getTableRow().getItem()));
				}
				else {
					comboBox.setDisable(ConstantesEntorno.aperturaConsulta || esMuestreoFrutosSecos());
				}
					// This picks the getter name for the data block of the current cabecera modelo
					// and appends it to the reflective path, for example
					// "getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales()".
					String origenProduccion = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
					// Null, empty and the literal text "null" are all stored as zero.
					if(!"".equals(newPropertyValue) && newPropertyValue!=null && !newPropertyValue.equals("null")) {
						// A comma is accepted as the decimal mark, so "12,5" is stored as 12.5. If
						// parsing fails, the old value is written back, and if that also fails the
						// field becomes 0. Setting the combo value here fires this listener again
						// with the restored text.
						try {
							// The row index must match the position of the same risk in
							// HojaCampoUtils.getRiesgoTasar, because each edit is written back by
							// index. The table rows must stay in that list's order.
							ClaseObjetoUtils.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(origenProduccion))
									,"danioCalidad",new BigDecimal(newPropertyValue.replace(',','.')));
						}catch(Exception e) {
							try {
								ClaseObjetoUtils.setterMethodInvocation(
										ClaseObjetoUtils.getValueFromNestedGetterMethod(
												HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
												"getDatosTasacionRiesgos().".concat(origenProduccion))
										,"danioCalidad",new BigDecimal(oldPropertyValue));
								comboBox.setValue(oldPropertyValue);
							}catch(Exception e2) {
								ClaseObjetoUtils.setterMethodInvocation(
										ClaseObjetoUtils.getValueFromNestedGetterMethod(
												HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
												"getDatosTasacionRiesgos().".concat(origenProduccion))
										,"danioCalidad",new BigDecimal(0));
								comboBox.setValue("0");
							}
						}
						//Calcula el coeficiente de recolección en citrícos 
						if(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion()!=null) {
							new CalculoCitricoUnaAfeccion().calculoCoefExtensionGarantias(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion().getResumenMuestreo().getProduccionAseguradaAnioAnterior()==null?0:MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion().getResumenMuestreo().getProduccionAseguradaAnioAnterior().doubleValue(), 
									MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()==null?0:MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal().doubleValue(), 
									MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion().getResumenMuestreo().getPre()==null?0:MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion().getResumenMuestreo().getPre().doubleValue(), "1");
							new CalculoCitricoUnaAfeccion().calculoCoeficienteRecoleccion();	
						}else if(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion()!=null) {
							new CalculoCitricoDobleAfeccion().calculoCoefExtensionGarantias(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion().getResumenMuestreo().getProduccionSeguradaAnioAnterior()==null?0:MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion().getResumenMuestreo().getProduccionSeguradaAnioAnterior().doubleValue(), 
									MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()==null?0:MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal().doubleValue(), 
									MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion().getResumenMuestreo().getPre()==null?0:MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion().getResumenMuestreo().getPre().doubleValue(), "2");
							new CalculoCitricoDobleAfeccion().calculoCoeficienteRecoleccion();	
						}
					}else{
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(origenProduccion))
								,"danioCalidad",new BigDecimal(0));
					}

					// ordenCalidad is written only for these three data blocks. Other models keep
					// only danioCalidad.
					if (origenProduccion.equals("getDatosTasacionRiesgosDefinitivaFrutales()") ||
							origenProduccion.equals("getDatosTasacionRiesgosDefinitivaVinia()") ||
							origenProduccion.equals("getDatosTasacionRiesgosDefinitivaCitricos()")){
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(origenProduccion))
								, "ordenCalidad", comboBox.getSelectionModel().getSelectedIndex());

					}
				}
		});
		
		// Losing focus reloads the whole table, so the values recalculated for citrus appear in
		// every row, not only in the edited one.
		comboBox.focusedProperty().addListener(new ChangeListener<Boolean>() {
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue,	Boolean newPropertyValue) {
				if(!newPropertyValue){
					if (MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion() != null
							|| MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion() != null) {
						loadDatosTabla();
						firmaTabla.refresh();
					}
				}
			}
		});
		
		return c;

	}
	
	private static ObservableValue calidadCellValue(TableColumn.CellDataFeatures cellData) {
		StringProperty property = ((TablaFirma) cellData.getValue()).calidadProperty();
		// The cell value is the StringProperty itself, wrapped in a binding, not its text. The
		// item listeners in the create*Cell methods cast the item back to StringProperty to bind
		// the combo, so returning property.get() here would break that cast.
		return Bindings.createObjectBinding(() -> property);
	}
	
private TableCell createDatosControlCell(TableColumn column){
		
		final TableCell c = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsDatosControl);
		comboBox.setEditable(true);
		comboBox.setDisable(ConstantesEntorno.aperturaConsulta);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		
		c.itemProperty().addListener((ChangeListener) (observable, oldValue, newValue) -> {
			StringProperty property = (StringProperty) oldValue;
			StringProperty newProperty = (StringProperty) newValue;
			if (property != null) {
				comboBox.valueProperty().unbindBidirectional(property);
			}
			if (newProperty != null) {
				comboBox.valueProperty().bindBidirectional(newProperty);
			}
		});
		c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
		
		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			
			public void changed(ObservableValue<? extends String> arg0, String oldPropertyValue, String newPropertyValue) {
					String origenProduccion = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
					if(!"".equals(newPropertyValue) && newPropertyValue!=null && !newPropertyValue.equals("null")) {
						try {
							ClaseObjetoUtils.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(origenProduccion))
									,"datosControl",Integer.parseInt(newPropertyValue.replace(".", "")));

						}catch(Exception e) {
							try {
								ClaseObjetoUtils.setterMethodInvocation(
										ClaseObjetoUtils.getValueFromNestedGetterMethod(
												HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
												"getDatosTasacionRiesgos().".concat(origenProduccion))
										,"datosControl",Integer.parseInt(oldPropertyValue));
								comboBox.setValue(oldPropertyValue);
							}catch(Exception e2) {
								ClaseObjetoUtils.setterMethodInvocation(
										ClaseObjetoUtils.getValueFromNestedGetterMethod(
												HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
												"getDatosTasacionRiesgos().".concat(origenProduccion))
										,"datosControl",0);
								comboBox.setValue("0");
							}
						}	
						
					}else{
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(origenProduccion))
								,"datosControl",0);
					}
				}
		});
		comboBox.focusedProperty().addListener(new ChangeListener<Boolean>() {
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue,	Boolean newPropertyValue) {
				// On focus loss the text is regrouped by Formatos.aMilesCadenaEntero. Because the
				// value listener strips the dots again, the stored integer stays the same.
				if(!newPropertyValue && comboBox.getValue()!=null && !"".equals(((String) comboBox.getValue()).trim())){
					String comboText = Formatos.aMilesCadenaEntero(((String) comboBox.getValue()).replace(".", ""));
					comboBox.setValue(comboText);
				}
			}
		});
		return c;

	}
	
	private static ObservableValue datosControlCellValue(TableColumn.CellDataFeatures cellData) {
		StringProperty property = ((TablaFirma) cellData.getValue()).datosControlProperty();
		return Bindings.createObjectBinding(() -> property);
	}
		
	private TableCell createDanioCell(TableColumn column){
		
		final TableCell c = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsDanio);
		comboBox.setEditable(true);
		comboBox.setDisable(ConstantesEntorno.aperturaConsulta);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		
		c.itemProperty().addListener((ChangeListener) (observable, oldValue, newValue) -> {
			StringProperty property = (StringProperty) oldValue;
			StringProperty newProperty = (StringProperty) newValue;
			if (property != null) {
				comboBox.valueProperty().unbindBidirectional(property);
			}
			if (newProperty != null) {
				comboBox.valueProperty().bindBidirectional(newProperty);
			}
		});
		c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
		
		comboBox.getEditor().setOnKeyTyped((KeyEvent event) -> {
			ValidacionPeritoUtils.decimalValidationAndLengthAndDec(event, 3, 2);
			 }); 

		
		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			
			public void changed(ObservableValue<? extends String> arg0, String oldPropertyValue, String newPropertyValue) {
					if(!"".equals(newPropertyValue) && newPropertyValue!=null && !newPropertyValue.equals("null")) {
						try {
							// Damage is always written to the cereales block, whatever the
							// cabecera modelo is.
							MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().setDanio(new BigDecimal(newPropertyValue.replace(',','.')));
						}catch(Exception e) {
							try {
								MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().setDanio(new BigDecimal(oldPropertyValue));
								comboBox.setValue(oldPropertyValue);
							}catch(Exception e2) {
								MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().setDanio(new BigDecimal(0));
								comboBox.setValue("0");
							}
						}	
						
					}else{
						MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex()).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().setDanio(new BigDecimal(0));
					}
				}
		});
		return c;

	}
	
	private static ObservableValue danioCellValue(TableColumn.CellDataFeatures cellData) {
		StringProperty property = ((TablaFirma) cellData.getValue()).danioProperty();
		return Bindings.createObjectBinding(() -> property);
	}
	
	private TableCell createProdAfecCell(TableColumn column){
		
		final TableCell c = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsProdAfec);
		comboBox.setEditable(true);
		comboBox.setDisable(ConstantesEntorno.aperturaConsulta);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		
		c.itemProperty().addListener((ChangeListener) (observable, oldValue, newValue) -> {
			StringProperty property = (StringProperty) oldValue;
			StringProperty newProperty = (StringProperty) newValue;
			if (property != null) {
				comboBox.valueProperty().unbindBidirectional(property);
			}
			if (newProperty != null) {
				comboBox.valueProperty().bindBidirectional(newProperty);
			}
		});
		c.graphicProperty().bind(Bindings.when(c.emptyProperty()).then((Node) null).otherwise(comboBox));
		
		comboBox.getEditor().setOnKeyTyped((KeyEvent event) -> {
			// If 9 limits the number of digits, the largest value, 999999999, stays below
			// Integer.MAX_VALUE (2147483647), so parseInt below cannot overflow.
			ValidacionPeritoUtils.numericValidationAndLength(event, 9);
			 }); 

		
		comboBox.valueProperty().addListener(new ChangeListener<String>() {

			
			public void changed(ObservableValue<? extends String> arg0, String oldPropertyValue, String newPropertyValue) {
					String origenProduccion = ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
					if(!"".equals(newPropertyValue) && newPropertyValue!=null && !newPropertyValue.equals("null")) {
						try {
							ClaseObjetoUtils.setterMethodInvocation(
									ClaseObjetoUtils.getValueFromNestedGetterMethod(
											HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
											"getDatosTasacionRiesgos().".concat(origenProduccion))
									,"produccionAfectada",Integer.parseInt(newPropertyValue.replace(".", "")));

						}catch(Exception e) {
							try {
								ClaseObjetoUtils.setterMethodInvocation(
										ClaseObjetoUtils.getValueFromNestedGetterMethod(
												HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
												"getDatosTasacionRiesgos().".concat(origenProduccion))
										,"produccionAfectada",Integer.parseInt(oldPropertyValue));
								comboBox.setValue(oldPropertyValue);
							}catch(Exception e2) {
								ClaseObjetoUtils.setterMethodInvocation(
										ClaseObjetoUtils.getValueFromNestedGetterMethod(
												HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
												"getDatosTasacionRiesgos().".concat(origenProduccion))
										,"produccionAfectada",0);
								comboBox.setValue("0");
							}
						}
					}else{
						ClaseObjetoUtils.setterMethodInvocation(
								ClaseObjetoUtils.getValueFromNestedGetterMethod(
										HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC).get(c.getTableRow().getIndex()),
										"getDatosTasacionRiesgos().".concat(origenProduccion))
								,"produccionAfectada",0);	
					}
				}
		});
		return c;

	}
	
	private static ObservableValue prodAfecCellValue(TableColumn.CellDataFeatures cellData) {
		StringProperty property = ((TablaFirma) cellData.getValue()).ProdAfecProperty();
		return Bindings.createObjectBinding(() -> property);
	}
	
	private static void lugarKeyTyped(KeyEvent event){
		// The model field is replaced with whatever the validator returns for this key event.
		MainApp.tasacionHC.getFirma().setLugar(ValidacionPeritoUtils.letterValidation(event));
	}
	
	private static void movilConfirmacionKeyTyped(KeyEvent event){
		MainApp.tasacionHC.getFirma().setMovilAseguradoConfirmacion(new Integer(ValidacionPeritoUtils.numericValidation(event)));
	}
	
	private static void movilKeyTyped(KeyEvent event){
		MainApp.tasacionHC.getFirma().setMovilAsegurado(new Integer(ValidacionPeritoUtils.numericValidation(event)));
	}
	
	private static void mailConfirmacionKeyTyped(KeyEvent event){
		MainApp.tasacionHC.getFirma().setMailAseguradoConfirmacion(ValidacionPeritoUtils.mailValidation(event));
	}
	
	private static void mailKeyTyped(KeyEvent event){
		MainApp.tasacionHC.getFirma().setMailAsegurado(ValidacionPeritoUtils.mailValidation(event));
	}
	
	private void nifKeyTyped(KeyEvent event){
		if(nif.isEditable()){
			MainApp.tasacionHC.getFirma().setNifFirma(ValidacionPeritoUtils.numericAndLetterUpperValidation(event));
			// The key is consumed so the typed character is not inserted a second time. The field
			// is then refilled from the validated model value and the caret is moved to the end so
			// typing continues there.
			event.consume();
			nif.setText(MainApp.tasacionHC.getFirma().getNifFirma());
			nif.positionCaret(nif.getText().length());
		}
	}
    
    
    private void handleNombreApellidosKey(KeyEvent event) {
    	// Keys are taken only while the field is editable. The text is mirrored into the model and
    	// the insured-name field.
    	if(nombreApellidos.isEditable()) {
    	String s = ValidacionPeritoUtils.letterValidation(event);
        MainApp.tasacionHC.getFirma().setNombreFirmante(s);
        nombreApellidosAsegurado.setText(s);
    	}
    }

    private static void handleFechaFirmaChanged(ObservableValue observable, LocalDate oldValue, LocalDate newValue) { 
        try {
			if (newValue!=null) {
			    // LocalDate.toString() gives the ISO form yyyy-MM-dd, which this pattern parses
			    // back into a Date at local midnight. A parse failure is only printed, leaving the
			    // previous signing date in place.
			    MainApp.tasacionHC.getFirma().setFechaFirma(new SimpleDateFormat("yyyy-MM-dd").parse(newValue.toString()));
			} else {
				MainApp.tasacionHC.getFirma().setFechaFirma(null);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
    }
    
    private static void handleFirmanteChanged(ObservableValue observable, String oldValue, String newValue) { 
        MainApp.tasacionHC.getFirma().setFirmante(newValue);
    }
    
    private void handleFirmadoChanged(ObservableValue observable, String oldValue, String newValue) { 
    	establecerCondicionesFirma();
        // Conditions are recomputed for every value. The signed flag changes only for "No" and
        // "Si".
        if (newValue.equals("No")) {
            MainApp.tasacionHC.getFirma().setFirmado("N");       
            cargaComboConforme();
        } else if (newValue.equals("Si")) {
            MainApp.tasacionHC.getFirma().setFirmado("S");
            cargaComboConforme();
        }
    }
    
    private static void handleCoeficienteChanged(ObservableValue observable, String oldValue, String newValue) { 
    	// Only the text before the first " - " is stored, so "1.5 - Normal" becomes "1.5". A value
    	// without the separator is stored whole.
    	MainApp.tasacionHC.getFirma().setCoeficienteHonorarios(newValue.split(" - ")[0]);
    }
    
    private void handleConformeChanged(ObservableValue observable, String oldValue, String newValue) { 
        // A null selection changes nothing.
        if (newValue!=null) {
            if (newValue.equals("No")) {
            	MainApp.tasacionHC.getFirma().setConforme("N");
            	// The popup is opened with the current non-conformity remarks and this controller
            	// as its caller. The stage is kept in the static field.
            	verFirmaHC = PopupUtils.showPopUpGeneric("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml",
 	   				new Stage(),                  
 	   	  			RootController.mainApp,
 	   	  			488, 401,
 	   	  			this, //callerControllerInst,
 	   	  			new HojaCampoDialogFirmaConformeController(),
 	   	  			MainApp.tasacionHC.getFirma().getObservacionesNoconforme(), false, "Conforme popup", null, "init"
 	   	    		 ); 
            	imgLupa.setVisible(true);
  	   	  	} else if (newValue.equals("Si")) { 
  	   	  	// the non-conformity remarks are removed as literal text from the signature remarks
  	   	  	observacionesFirma.setText(observacionesFirma.getText().replace(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getObservacionesNoconforme()), ""));       	
  	   	  	MainApp.tasacionHC.getFirma().setObservaciones(observacionesFirma.getText());
  	   	  	// Cleared only after the replace above, which needs the old remarks to strip them from
  	   	  	// the signature remarks.
  	   	  	MainApp.tasacionHC.getFirma().setObservacionesNoconforme("");
            	MainApp.tasacionHC.getFirma().setConforme("S");
            	imgLupa.setVisible(false);
  	   	  	} else {
  	   	  	MainApp.tasacionHC.getFirma().setConforme("");
             	verFirmaHC = PopupUtils.showPopUpGeneric("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml",
	   				new Stage(),                  
	   	  			RootController.mainApp,
	   	  			488, 401,
	   	  			this, //callerControllerInst,
	   	  			new HojaCampoDialogFirmaConformeController(),
	   	  			MainApp.tasacionHC.getFirma().getObservacionesNoconforme(), false, "Conforme popup", null, "init"
	   	    		 ); 
             	imgLupa.setVisible(true);
  	   	  	}   	   	  	
        }   
    }
    
    private void handleFirmanteTypeChanged(ObservableValue observable, String oldValue, String newValue) {    	
    	// Every field is emptied before the selected type fills its own, so nothing from the
    	// previous signer stays.
    	nombreApellidos.setText("");
    	nif.setText("");
        telefono.setText("");
        confirmacionTelefono.setText("");
        email.setText("");
    	confirmacionEmail.setText("");
        if (newValue.toString().equals("Asegurado")) {
        	nombreApellidosAsegurado.setText(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado());
        	lblAsegurado.setText("Asegurado");
        	nif.setText(nullCheck(MainApp.tasacionHC.getCabecera().getAsegurado().getNif()));
	    	nombreApellidos.setText(nullCheck(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado()));
        	enableFields("disabled", false);        	
        	mapperAseguradoObjFirma();       	
        	telefono.setVisible(true);
        	confirmacionTelefono.setVisible(true);
        	email.setVisible(true);
        	confirmacionEmail.setVisible(true);
        	lblTelefono.setVisible(true);
        	lblConfirmarTelefono.setVisible(true);
        	lblEmail.setVisible(true);
        } else if (newValue.toString().equals("Representante") || newValue.toString().equals("Tomador")) {
        	nombreApellidosAsegurado.setText("");
        	lblAsegurado.setText(newValue);
	    	nombreApellidos.setText("");
	    	nif.setText("");
	    	MainApp.tasacionHC.getFirma().setNombreFirmante("");
        	MainApp.tasacionHC.getFirma().setNifFirma("");
	    	enableFields("enabled", true);
            telefono.setVisible(false);
        	confirmacionTelefono.setVisible(false);
        	email.setVisible(false);
        	confirmacionEmail.setVisible(false);
        	lblTelefono.setVisible(false);
        	lblConfirmarTelefono.setVisible(false);
        	lblEmail.setVisible(false);
        }      
        // Contact fields and the stored mobile and email values are reset for every type,
        // including types not matched above.
        telefono.setText("");
        confirmacionTelefono.setText("");
        email.setText("");
    	confirmacionEmail.setText("");
    	MainApp.tasacionHC.getFirma().setMovilAsegurado(0);
    	MainApp.tasacionHC.getFirma().setMailAsegurado("");
        MainApp.tasacionHC.getFirma().setMailAseguradoConfirmacion("");
    	MainApp.tasacionHC.getFirma().setMovilAseguradoConfirmacion(0);
    }
}
