/*
 * Drives the signature step of an inspection screen in JavaFX. It reads and writes the signature
 * object, the expert list and the parcel list of the shared MainApp.inspeccionSTC model. init
 * stores the parent controller and calls cargaPagina, which disables inputs in consultation mode
 * and fills the combos. It then paints the three signature canvases, copies model values into the
 * form and fills a summary table with one row per parcel. Only after that does it attach listeners
 * that write every later user change back into the model. Two popups are also opened from here:
 * one where a signature is drawn and returned through setOutFirma, and one for the "no conforme"
 * observations.
 */
package agro.tasclient.inspeccionSTC.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.hojaCampo.controller.HojaCampoController;
import agro.tasclient.hojaCampo.controller.HojaCampoDialogFirmaConformeController;
import agro.tasclient.hojaCampo.controller.HojaCampoDialogFirmaController;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.inspeccionSTC.model.InspeccionSTC_Resumen;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.AutoCompleteComboBoxListener;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.ImagenUtils;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXDatePicker;
import com.jfoenix.controls.JFXTextField;

import es.agroseguro.tablet2020.model.inspeccionstc.Perito;

import java.awt.MouseInfo;
import java.awt.Point;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Optional;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumn.CellDataFeatures;
import javafx.scene.control.TableColumn.CellEditEvent;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Keeps no signature data of its own beyond cached images and graphics contexts. Every handler
 * reads and writes MainApp.inspeccionSTC directly, so the form and the model stay in step only
 * through the listeners registered in loadListeners.
 */
public class InspeccionSTCFirmaController {
	private Logger LOGGER = Logger.getLogger(InspeccionSTCFirmaController.class);
	/**
	 * Classpath locations of the two popup layouts. The conforme one is opened by
	 * showPopUpConforme and by the conforme combo listener; the signature one is opened by
	 * firmarHC.
	 */
	private final String POPUP_FIRMAR_CONFORME_HC = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml";
	private final String POPUP_FIRMAR_HC = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_Firma.fxml";

	//Tabla gestiones
	@FXML
	private TableView<InspeccionSTC_Resumen> tablaInspeccionSTCResumen;
	/**
	 * Backing rows for the summary table. initTablaInspeccionSTC_Resumen binds this same list with
	 * setItems, so clearing and refilling it in loadInspeccionSTC_Resumen updates the visible
	 * table without rebinding.
	 */
	ObservableList<InspeccionSTC_Resumen> oListInspeccionSTC_Resumen = FXCollections.observableArrayList();
	/**
	 * Column fields are created anew each time initTablaInspeccionSTC_Resumen runs and only hold
	 * the most recent column objects.
	 */
	TableColumn<InspeccionSTC_Resumen, String> hoja;
	TableColumn<InspeccionSTC_Resumen, String> parcela;
	TableColumn<InspeccionSTC_Resumen, String> tc;
	TableColumn<InspeccionSTC_Resumen, String> cultivo;
	TableColumn<InspeccionSTC_Resumen, String> varied;
	TableColumn<InspeccionSTC_Resumen, String> descripVaried;
	TableColumn<InspeccionSTC_Resumen, String> fRecolec;
	TableColumn<InspeccionSTC_Resumen, String> prov;
	TableColumn<InspeccionSTC_Resumen, String> comarca;
	TableColumn<InspeccionSTC_Resumen, String> term;
	TableColumn<InspeccionSTC_Resumen, String> subterm;
	TableColumn<InspeccionSTC_Resumen, String> estadoTasacion;

	@FXML
	private Label lblAsegurado;
	@FXML
	private JFXComboBox<String> comboDatosFirmantes;
	@FXML
	private JFXTextField nombreApellidos;
	@FXML
	private JFXTextField nif;
	@FXML
	private JFXTextField email;
	@FXML
	private JFXTextField confirmacionEmail;
	@FXML
	private JFXTextField telefono;
	@FXML
	private JFXTextField confirmacionTelefono;
	@FXML
	private JFXComboBox<String> comboConforme;
	@FXML
	private JFXComboBox<String> comboFirma;
	@FXML
	private ImageView imgLupa;
	@FXML
	private JFXTextField localidad;
	@FXML
	private JFXDatePicker fechaTasacion;
	@FXML
	private TextField nombrePeritoPpal;
	@FXML
	private TextField nombrePeritoSecun;
	@FXML
	private TextField codigoPeritoPpal;
	@FXML
	private TextField nifPeritoPpal;
	@FXML 
	private TextField codigoPeritoSecun;
	@FXML
	private TextField nifPeritoSecun;
	@FXML
	private JFXTextField nombreApellidosAsegurado;
	@FXML
	public Pane sinFirmar = new Pane();
	@FXML
	private Button botonFirmarHC;
	@FXML
	public Pane firmado = new Pane();
	@FXML
	private Canvas canvasFirmaAsegurado;
	@FXML
	private Canvas canvasFirmaSecun;
	@FXML
	private CheckBox chequeoFirmaCheckBox;
	@FXML
	private ImageView firmaPeritoSecun;
	@FXML
	private Canvas canvasFirmaPpal;
	@FXML
	private ImageView firmaPeritoPpal;
	@FXML
	private JFXComboBox<String> comboBoxCodigosConsorcio;
	@FXML
	private JFXComboBox<String> comboHonorario;
	@FXML
	private TextArea observacionesFirma;
	@FXML
	private Label lblTelefono;
	@FXML
	private Label lblConfirmarTelefono;
	@FXML
	private Label lblEmail;
	/**
	 * Static, so a single slot is shared by every instance of this controller. It holds whichever
	 * popup stage was opened last, by firmarHC, showPopUpConforme or the conforme listener, and
	 * hidePopUpFirma closes that stage.
	 */
	private static Stage verFirmaHC;
	/**
	 * Set by initDraw. loadValuesPeritos and the principal branch of setOutFirma draw on these
	 * contexts without creating them first, so initDraw must have run before either of them.
	 */
	private GraphicsContext gcFirmaPpal;
	private GraphicsContext gcFirmaSecun;
	private GraphicsContext gcAsegurado;
	/**
	 * imagenAsegurado is set only when the insured signature comes back from the popup and is
	 * handed to the popup again by firmarHC. imagenFirmaAsegurado also caches the stored signature
	 * loaded at startup. Both are cleared when the signature combo is set to No.
	 */
	private Image imagenAsegurado;
	private Image imagenFirmaSecun;
	private Image imagenFirmaPpal;
	private Image imagenFirmaAsegurado;
	/**
	 * Parent screen controller, stored by init or by the setter below; this class only stores it
	 * and returns it.
	 */
	private InspeccionSTCController inspeccionSTCControllerInstance;
	
	private CondicionadoService condicionadoService = new CondicionadoService();
	private HojaCampoService hojaCampoService = new HojaCampoService();
	
	/**
	 * Observaciones del controller
	 */
	private ObservacionesController observacionesController = new ObservacionesController();

	private MainApp mainApp;
	
	/**
	 * Root node of the most recently loaded signature popup; firmarHC reassigns it on every call.
	 */
	AnchorPane page;

	/**
	 * Initializes the controller class. This method is automatically called
	 * after the fxml file has been loaded.
	 */
	@FXML
	private void initialize() {
		
	}

	/**
	 * Loads the signature popup into a new undecorated, window-modal stage owned by the primary
	 * stage. setMainApp must have run first, because initOwner reads mainApp's stage. The clicked
	 * source decides which slot the dialog fills. An IOException while loading is only printed,
	 * and no window appears.
	 */
	@FXML
	public void firmarHC(MouseEvent event) {
		try {
			FXMLLoader loader = new FXMLLoader();
			loader.setLocation(MainApp.class.getResource(POPUP_FIRMAR_HC));
			page = loader.load();
			verFirmaHC = new Stage();
			verFirmaHC.centerOnScreen();
			verFirmaHC.initModality(Modality.WINDOW_MODAL);
			verFirmaHC.initOwner(mainApp.getPrimaryStage());
			verFirmaHC.setResizable(false);
			verFirmaHC.initStyle(StageStyle.UNDECORATED);
			Scene scene = new Scene(page);
			
			// The initial pointer position is never used as such. This Point is only a mutable
			// holder that the press handler overwrites with the drag offset before any drag reads
			// it.
			final Point punto = MouseInfo.getPointerInfo().getLocation();
			verFirmaHC.centerOnScreen();
			
			page.setOnMousePressed(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					// Stores the window position minus the pointer's screen position. For example,
					// a window at x=100 pressed at screen x=130 gives an offset of -30. Dragging
					// the pointer to x=200 then places the window at 170, so the grab point stays
					// under the cursor.
					punto.x = (int) verFirmaHC.getX() - (int) event.getScreenX();
					punto.y = (int) verFirmaHC.getY() - (int) event.getScreenY();
				}
			});

			page.setOnMouseDragged(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					// Moves the stage by adding the stored offset to the current pointer position
					// on each drag event.
					verFirmaHC.setX(event.getScreenX() + punto.x);
					verFirmaHC.setY(event.getScreenY() + punto.y);
				}
			});
			
			HojaCampoDialogFirmaController controller = loader.getController();
			controller.init();
			
			// The test holds for a source whose runtime class is exactly ImageView; a subclass of
			// ImageView fails it. Any non-ImageView source, such as the sign button, falls to the
			// else branch and targets the insured signature.
			if (event.getSource().getClass().isAssignableFrom(ImageView.class)) {
				ImageView source = (ImageView) event.getSource();
				// Maps the image's id to the slot name that setOutFirma later receives back. An
				// ImageView with any other id gives the dialog no initial signature and no slot.
				if (source.getId().equals("firmaPeritoPpal")) {
					controller.setOutFirma(imagenFirmaPpal, "principal");
				} else if (source.getId().equals("firmaPeritoSecun")) {
					controller.setOutFirma(imagenFirmaSecun, "secundario");
				} else if (source.getId().equals("firmaAsegurado")) {
					controller.setOutFirma(imagenAsegurado, "asegurado");
				}
			} else {
				controller.setOutFirma(imagenAsegurado, "asegurado");
			}

			// Hands this controller to the dialog and passes null for the field-sheet controller,
			// so the dialog is linked to the inspection screen rather than the field-sheet screen.
			controller.setInspeccionSTCFirmaController(this);
			controller.setHojaCampoFirmaController(null);
			controller.setMainApp(mainApp);			

			// Añadimos la hoja de estilos a la ventana
			scene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
			verFirmaHC.setScene(scene);
			verFirmaHC.show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@FXML
	private void showPopUpConforme() {
		// Opens the 488 by 401 conforme popup with the current no-conforme observations and keeps
		// the returned stage so hidePopUpFirma can close it later.
		verFirmaHC = PopupUtils.showPopUpGeneric(POPUP_FIRMAR_CONFORME_HC, new Stage(), RootController.mainApp, 488 , 401,
				this, new HojaCampoDialogFirmaConformeController(),
				MainApp.inspeccionSTC.getFirma().getObservacionesNoconforme(), false, "Conforme popup", null, "init");
	}
	
	/**
	 * Inicializa el controller y carga la página
	 */
	public void init(InspeccionSTCController inspeccionSTCController) {
		// The parent reference is stored before the page is built, so it is already available
		// while cargaPagina runs.
		this.inspeccionSTCControllerInstance = inspeccionSTCController;
		cargaPagina();
	}
	
	/**
	 * The order of steps matters. loadCombos fills the consorcio items that loadValues searches.
	 * loadFirmaAsegurado runs initDraw, which creates the graphics contexts that loadValuesPeritos
	 * draws on. loadListeners comes after loadValues, so the values set during loading do not
	 * trigger the listeners (which could clear fields or open the conforme popup).
	 */
	public void cargaPagina() {
		visibilidadCampos();
		loadCombos();
		// reseteamos el campo observaciones
		observacionesFirma.setText("");
		loadFirmaAsegurado();
		loadValues();
		validacionCampos();
		loadListeners();
		loadInspeccionSTC_Resumen();
		initTablaInspeccionSTC_Resumen();
		ClaseObjetoUtils.camposCopiarPegar(this);
		
		// Se indica el estilo del placeholder
		tablaInspeccionSTCResumen.getStyleClass().add("tablaSinContenido");
		tablaInspeccionSTCResumen.setPlaceholder(new Label("Actualmente no dispone de parcelas."));

		// Runs after the listeners are attached and overwrites the observation text once more with
		// the model value, so the field ends up showing whatever the model holds at the end of
		// loading.
		observacionesFirma.setText(MainApp.inspeccionSTC.getFirma().getObservaciones());
	}

	/**
	 * Da visibilidad al modo de consulta
	 */
	private void visibilidadCampos() {
		// Each input and both signature images follow the consultation flag: true disables them
		// all so the page is read-only, false enables them again.
		comboDatosFirmantes.setDisable(ConstantesEntorno.aperturaConsulta);
		nombreApellidos.setDisable(ConstantesEntorno.aperturaConsulta);
		nif.setDisable(ConstantesEntorno.aperturaConsulta);
		email.setDisable(ConstantesEntorno.aperturaConsulta);
		confirmacionEmail.setDisable(ConstantesEntorno.aperturaConsulta);
		telefono.setDisable(ConstantesEntorno.aperturaConsulta);
		confirmacionTelefono.setDisable(ConstantesEntorno.aperturaConsulta);
		comboConforme.setDisable(ConstantesEntorno.aperturaConsulta);
		comboFirma.setDisable(ConstantesEntorno.aperturaConsulta);
		localidad.setDisable(ConstantesEntorno.aperturaConsulta);
		fechaTasacion.setDisable(ConstantesEntorno.aperturaConsulta);
		nombreApellidosAsegurado.setDisable(ConstantesEntorno.aperturaConsulta);
		firmado.setDisable(ConstantesEntorno.aperturaConsulta);
		firmaPeritoSecun.setDisable(ConstantesEntorno.aperturaConsulta);
		firmaPeritoPpal.setDisable(ConstantesEntorno.aperturaConsulta);
		chequeoFirmaCheckBox.setDisable(ConstantesEntorno.aperturaConsulta);
		botonFirmarHC.setDisable(ConstantesEntorno.aperturaConsulta); 
		comboBoxCodigosConsorcio.setDisable(ConstantesEntorno.aperturaConsulta);
		comboHonorario.setDisable(ConstantesEntorno.aperturaConsulta);
		
		// Removing one colour class before adding the other keeps exactly one colour class on the
		// button, even when this method runs more than once.
		if (Utils.booleanNullCheck(ConstantesEntorno.aperturaConsulta)) {
			// Colores
			botonFirmarHC.getStyleClass().remove("fondoColorVerde");
			botonFirmarHC.getStyleClass().add("fondoColorGris3");
		} else {
			// Colores
			botonFirmarHC.getStyleClass().remove("fondoColorGris3");
			botonFirmarHC.getStyleClass().add("fondoColorVerde");
		}
	}

	/**
	 * Copies the model into the signer, signature, conforme, consorcio, expert and check controls.
	 * Where a model value is missing it writes a default back. Both cargaComboConforme and
	 * establecerCondicionesFirma read comboFirma, so the signature combo must be set before they
	 * are called.
	 */
	private void loadValues() {
		// Datos del asegurado.
		if (MainApp.inspeccionSTC.getFirma().getFirmante() == null) {
			// Guarantees a non-null signer, which the String switch in cargarFormularioFirma
			// needs; a switch on a null String would throw.
			MainApp.inspeccionSTC.getFirma().setFirmante("Asegurado");
		}
		comboDatosFirmantes.getItems().addAll("Asegurado", "Representante", "Tomador");
		// A blank signer such as "" selects Asegurado in the combo but leaves "" stored in the
		// model.
		if (StringUtils.isNotBlank(MainApp.inspeccionSTC.getFirma().getFirmante())) {
			comboDatosFirmantes.setValue(MainApp.inspeccionSTC.getFirma().getFirmante());
		} else {
			comboDatosFirmantes.getSelectionModel().select("Asegurado");
		}

		comboFirma.getItems().addAll("Si", "No");
		// Any non-blank value other than "S", for example "N", shows No. A null or blank value is
		// defaulted to "S" in the model and Si in the combo.
		if (MainApp.inspeccionSTC.getFirma().getFirmado() != null
				&& !"".equals(MainApp.inspeccionSTC.getFirma().getFirmado().trim())) {
			if ("S".equals(MainApp.inspeccionSTC.getFirma().getFirmado())) {
				comboFirma.setValue("Si");
			} else {
				comboFirma.setValue("No");
			}
		} else {
			MainApp.inspeccionSTC.getFirma().setFirmado("S");
			comboFirma.getSelectionModel().selectFirst();
			comboFirma.setValue("Si");
		}
		// Creamos Autocomplete Combobox paraa Conforme.
		new AutoCompleteComboBoxListener<>(comboConforme);
		// Runs after comboFirma has a value, because both of these methods read that value and
		// would fail on null.
		cargaComboConforme();
		establecerCondicionesFirma();
		lblAsegurado.setText(MainApp.inspeccionSTC.getFirma().getFirmante());
		cargarFormularioFirma();

		observacionesFirma.setText(nullCheck(MainApp.inspeccionSTC.getFirma().getObservaciones()));

		//Establecemos el codigo del combo de perito de consorcio
		Optional<String> consorcio = comboBoxCodigosConsorcio.getItems().stream()
				.filter(f -> f.split("-")[0].equals(MainApp.inspeccionSTC.getFirma().getCodigoPeritoConsorcio()))
				.findFirst();
		// Items have the form code-text, and only the part before the first hyphen is compared
		// with the stored code. For example, the item "123-Name" matches the code "123". With no
		// match the combo is emptied. The blank first item matches only a stored code of "".
		if (consorcio.isPresent()) {
			comboBoxCodigosConsorcio.setValue(consorcio.get());
		} else {
			comboBoxCodigosConsorcio.setValue(null);
		}

		// Copies the name that cargarFormularioFirma placed in nombreApellidos, with blank text
		// turned into "".
		nombreApellidosAsegurado.setText(nullCheck(nombreApellidos.getText()));

		loadValuesPeritos();

		// Only a stored "S" checks the box; any other value, for example "X", leaves it unchecked.
		chequeoFirmaCheckBox.setSelected(
				Utils.stringNullCheck(MainApp.inspeccionSTC.getFirma().getChkFirma()).equals("S") ? true : false);
		// Writes the normalised S or N back to the model, so after loading the check value is
		// always one of the two.
		MainApp.inspeccionSTC.getFirma().setChkFirma(chequeoFirmaCheckBox.isSelected() ? "S" : "N");
	}

	/**
	 * Carga la firma del asegurado en su canvas
	 */
	private void loadFirmaAsegurado() {
		// initDraw repaints all three canvases white before anything is drawn, so a signature from
		// a previous load never shows through.
		initDraw();
		try {
			// A stored signature is decoded at the canvas size and scaled to fill the canvas.
			// Without one, the unsigned pane is shown instead.
			if (MainApp.inspeccionSTC.getFirma().getFirmaAsegurado() != null) {
				sinFirmar.setVisible(false);
				firmado.setVisible(true);
				imagenFirmaAsegurado = ImagenUtils.cargarImagen(MainApp.inspeccionSTC.getFirma().getFirmaAsegurado(),
						(int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
				gcAsegurado.drawImage(imagenFirmaAsegurado, 0, 0, imagenFirmaAsegurado.getWidth(),
						imagenFirmaAsegurado.getHeight(), 0, 0, (int) canvasFirmaAsegurado.getWidth(),
						(int) canvasFirmaAsegurado.getHeight());
			} else {
				sinFirmar.setVisible(true);
				firmado.setVisible(false);
			}
		} catch (Exception e) {
			// A failure to decode or draw is only printed. The canvas then stays blank, while the
			// pane visibility may already have been switched.
			e.printStackTrace();
		}
	}

	/**
	 * Method called on InspeccionSTC load.
	 */
	private void loadCombos() {
		// Creamos Autocomplete Combobox para Codigo Consorcio
		new AutoCompleteComboBoxListener<>(comboBoxCodigosConsorcio);
		// Cleared first so that reloading the page does not duplicate the consorcio codes.
		comboBoxCodigosConsorcio.getItems().clear();
		List<String> codigosConsorcio = hojaCampoService.obtenerCodigosConsorcio();
		// Inserts a blank first entry so the user can choose no consorcio. The list returned by
		// the service must therefore be modifiable, because add(0, ...) changes it in place.
		codigosConsorcio.add(0, "");
		comboBoxCodigosConsorcio.getItems().addAll(codigosConsorcio);

		// Establecemos el código del combo de perito de consorcio
		if (MainApp.inspeccionSTC != null && MainApp.inspeccionSTC.getFirma() != null
				&& StringUtils.isNotBlank(MainApp.inspeccionSTC.getFirma().getCodigoPeritoConsorcio())) {
			// Preselects by the same hyphen-prefix match used in loadValues, but only when the
			// model already holds a non-blank code.
			Optional<String> consorcio = codigosConsorcio.stream().filter(
					f -> f.split("-")[0].equals(MainApp.inspeccionSTC.getFirma().getCodigoPeritoConsorcio())).findFirst();
			if (consorcio.isPresent()) {
				comboBoxCodigosConsorcio.setValue(consorcio.get());
			} else {
				comboBoxCodigosConsorcio.setValue(null);
			}
		}
	}

	/**
	 * InspeccionSTC Gestiones.
	 */
	private void loadInspeccionSTC_Resumen() {
		// Builds one summary row per parcel, in list order. Each coded field is shown as code,
		// hyphen and description, for example a crop code followed by "-" and the crop name. Rows
		// are only added and never removed here, which is why the list is cleared first.
		oListInspeccionSTC_Resumen.clear();

		// Worked out once, before the loop, from the insurance plan and line, then passed to every
		// term-description lookup inside the loop.
		String resultadoPlanLinea = condicionadoService.validarPlanLineaPCFM06S(
				MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
				MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(), "T");
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "Cargando la tabla de gestión ...");
		for (int i=0; i < MainApp.inspeccionSTC.getListParcelas().size(); i++) {			
			// The harvest date is formatted as two-digit day, two-digit month and four-digit year.
			// The province, comarca and term are stored as descriptions only, without their codes.
			InspeccionSTC_Resumen inspeccionSTC_resumen = new InspeccionSTC_Resumen(
				false,
				MainApp.inspeccionSTC.getListParcelas().get(i).getHoja().toString(),
				MainApp.inspeccionSTC.getListParcelas().get(i).getParcela().toString(),
				MainApp.inspeccionSTC.getListParcelas().get(i).getTipo() + "-" + 
				condicionadoService.obtenerDescripcionTipoCapital(MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(), 
						MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(), 
						MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getModulo(), 
						Integer.valueOf(MainApp.inspeccionSTC.getListParcelas().get(i).getTipo())),
				MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getCultivo().toString() + "-" +
				condicionadoService.obtenerDescripcionCultivo(MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(), 
						MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(), 
						MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getCultivo()),
				MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getVariedad().toString() + "-" +
				condicionadoService.obtenerVariedadDescripcion(MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(), 
						MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
						MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getCultivo(), 
						MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getVariedad()),
				MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getVariedadDescriptivo(),
				FechaUtils.DateToString(MainApp.inspeccionSTC.getListParcelas().get(i).getFechaRecoleccion(), "dd/MM/yyyy"),
				condicionadoService.obtenerDescripcionProvincia(MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getProvincia()),
				condicionadoService.obtenerDescripcionComarca(MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getProvincia(),
						MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getComarca()),
				condicionadoService.obtenerDescripcionTermino(MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getProvincia(),
						MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getComarca(),
						MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getTermino(),
						resultadoPlanLinea
				),
				MainApp.inspeccionSTC.getListParcelas().get(i).getEstadoTasacion()
			);
			oListInspeccionSTC_Resumen.add(inspeccionSTC_resumen);
		}
	}

	/**
	 * Gestiones.
	 */
	public void initTablaInspeccionSTC_Resumen() {
		// Clearing the columns first lets the table be rebuilt without stacking a second set of
		// columns.
		if (tablaInspeccionSTCResumen != null) {
			tablaInspeccionSTCResumen.getColumns().clear();
		}
		// The table is marked editable, but every column below sets editable false. JavaFX cells
		// need both to be editable, so no cell can enter edit mode, and the commit handlers only
		// take effect if a column is later made editable.
		tablaInspeccionSTCResumen.setEditable(true);
		tablaInspeccionSTCResumen.setItems(oListInspeccionSTC_Resumen);

		// Columns appear in the order they are added here.
		addColumnHoja(tablaInspeccionSTCResumen);
		addColumnParcela(tablaInspeccionSTCResumen);
		addColumnTc(tablaInspeccionSTCResumen);
		addColumnCultivo(tablaInspeccionSTCResumen);
		addColumnVaried(tablaInspeccionSTCResumen);
		addColumnDescripVaried(tablaInspeccionSTCResumen);
		addColumnFRecolec(tablaInspeccionSTCResumen);
		addColumnProv(tablaInspeccionSTCResumen);
		addColumnComarca(tablaInspeccionSTCResumen);
		addColumnTerm(tablaInspeccionSTCResumen);
		addColumnSubterm(tablaInspeccionSTCResumen);
		addColumnEstadoTasacion(tablaInspeccionSTCResumen);
	}
	
	/**
	 * Each addColumn method follows the same pattern: a header and width, a value factory that
	 * wraps the row's string getter in a new property, a text-field cell, and a commit handler
	 * that writes the edited text back into the row.
	 */
	private void addColumnHoja(TableView<InspeccionSTC_Resumen> oTable) {
		hoja = new TableColumn<InspeccionSTC_Resumen, String>("H.");
		hoja.setMinWidth(30);
		hoja.setPrefWidth(30);
		// Values are strings, so sorting is textual: sheet "10" sorts before "9".
		hoja.setSortable(true);
		hoja.setEditable(false);
		hoja.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				// A new property is built on every call, so later changes made through the row
				// setters are not pushed to an already displayed cell until the table asks for the
				// value again.
				return new SimpleStringProperty(param.getValue().getHoja());
			}
		});
		hoja.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		// Changes only the summary row object. Nothing here copies the edit back into
		// MainApp.inspeccionSTC.
		hoja.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setHoja(t.getNewValue());
		});		
		oTable.getColumns().add(hoja);
	}
	
	private void addColumnParcela(TableView<InspeccionSTC_Resumen> oTable) {
		parcela = new TableColumn<InspeccionSTC_Resumen, String>("P.");
		parcela.setMinWidth(30);
		parcela.setPrefWidth(30);
		parcela.setSortable(true);
		parcela.setEditable(false);
		parcela.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				// Also compared as text, so parcel "12" sorts before "3".
				return new SimpleStringProperty(param.getValue().getParcela());
			}
		});
		parcela.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		parcela.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setParcela(t.getNewValue());
		});		
		oTable.getColumns().add(parcela);
	}
	
	private void addColumnTc(TableView<InspeccionSTC_Resumen> oTable) {
		tc = new TableColumn<InspeccionSTC_Resumen, String>("TIPO CAPITAL");
		tc.setMinWidth(150);
		tc.setPrefWidth(150);
		tc.setSortable(true);
		tc.setEditable(false);
		tc.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				// Holds the combined code-description string built in loadInspeccionSTC_Resumen,
				// so sorting follows the code digits as text.
				return new SimpleStringProperty(param.getValue().getTc());
			}
		});
		tc.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		tc.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setTc(t.getNewValue());
		});		
		oTable.getColumns().add(tc);
	}
	
	private void addColumnCultivo(TableView<InspeccionSTC_Resumen> oTable) {
		cultivo = new TableColumn<InspeccionSTC_Resumen, String>("CULTIVO");
		cultivo.setMinWidth(150);
		cultivo.setPrefWidth(150);
		cultivo.setSortable(true);
		cultivo.setEditable(false);
		cultivo.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {				
				return new SimpleStringProperty(param.getValue().getCultivo());
			}
		});
		cultivo.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		cultivo.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setCultivo(t.getNewValue());
		});				
		oTable.getColumns().add(cultivo);
	}
	
	private void addColumnVaried(TableView<InspeccionSTC_Resumen> oTable) {
		varied = new TableColumn<InspeccionSTC_Resumen, String>("VARIEDAD");
		varied.setMinWidth(150);
		varied.setPrefWidth(150);
		varied.setSortable(true);
		varied.setEditable(false);
		varied.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				return new SimpleStringProperty(param.getValue().getVaried());
			}
		});
		varied.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		varied.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setVaried(t.getNewValue());
		});		
		oTable.getColumns().add(varied);
	}
	
	private void addColumnDescripVaried(TableView<InspeccionSTC_Resumen> oTable) {
		descripVaried = new TableColumn<InspeccionSTC_Resumen, String>("DESC. VARIEDAD");
		descripVaried.setMinWidth(180);
		descripVaried.setPrefWidth(180);
		descripVaried.setSortable(true);
		descripVaried.setEditable(false);
		descripVaried.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				return new SimpleStringProperty(param.getValue().getDescripVaried());
			}
		});
		descripVaried.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		descripVaried.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setDescripVaried(t.getNewValue());
		});				
		oTable.getColumns().add(descripVaried);
	}
	
	private void addColumnFRecolec(TableView<InspeccionSTC_Resumen> oTable) {
		fRecolec = new TableColumn<InspeccionSTC_Resumen, String>("F. RECOLECCIÓN");
		fRecolec.setMinWidth(120);
		fRecolec.setPrefWidth(120);
		fRecolec.setSortable(true);
		fRecolec.setEditable(false);
		fRecolec.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				// The date is held as already-formatted day/month/year text, so sorting this
				// column compares the day first and does not give chronological order.
				return new SimpleStringProperty(param.getValue().getFRecolec());
			}
		});
		fRecolec.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		fRecolec.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setFRecolec(t.getNewValue());
		});						
		oTable.getColumns().add(fRecolec);
	}
	
	private void addColumnProv(TableView<InspeccionSTC_Resumen> oTable) {
		prov = new TableColumn<InspeccionSTC_Resumen, String>("PROVINCIA");
		prov.setMinWidth(120);
		prov.setPrefWidth(120);
		prov.setSortable(true);
		prov.setEditable(false);
		prov.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				// Shows the province description only, so sorting orders the rows alphabetically
				// by name.
				return new SimpleStringProperty(param.getValue().getProv());
			}
		});
		prov.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		prov.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setProv(t.getNewValue());
		});		
		oTable.getColumns().add(prov);
	}
		
	private void addColumnComarca(TableView<InspeccionSTC_Resumen> oTable) {
		comarca = new TableColumn<InspeccionSTC_Resumen, String>("COMARCA");
		comarca.setMinWidth(120);
		comarca.setPrefWidth(120);
		comarca.setSortable(true);
		comarca.setEditable(false);
		comarca.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				return new SimpleStringProperty(param.getValue().getComarca());
			}
		});
		comarca.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		comarca.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setComarca(t.getNewValue());
		});		
		oTable.getColumns().add(comarca);
	}

	private void addColumnTerm(TableView<InspeccionSTC_Resumen> oTable) {
		term = new TableColumn<InspeccionSTC_Resumen, String>("TÉRMINO");
		term.setMinWidth(120);
		term.setPrefWidth(120);
		term.setSortable(true);
		term.setEditable(false);
		term.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				// Holds the term description looked up with the plan and line result computed once
				// per load.
				return new SimpleStringProperty(param.getValue().getTerm());
			}
		});
		term.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		term.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setTerm(t.getNewValue());
		});		
		oTable.getColumns().add(term);
	}
	
	private void addColumnSubterm(TableView<InspeccionSTC_Resumen> oTable) {
		subterm = new TableColumn<InspeccionSTC_Resumen, String>("SUBTÉRMINO");
		subterm.setMinWidth(120);
		subterm.setPrefWidth(120);
		subterm.setSortable(true);
		subterm.setEditable(false);
		subterm.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				return new SimpleStringProperty(param.getValue().getSubterm());
			}
		});
		subterm.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		subterm.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setSubterm(t.getNewValue());
		});		
		oTable.getColumns().add(subterm);
	}

	/**
	 * Widest column (200). It shows the appraisal state string exactly as the parcel holds it.
	 */
	private void addColumnEstadoTasacion(TableView<InspeccionSTC_Resumen> oTable) {
		estadoTasacion = new TableColumn<InspeccionSTC_Resumen, String>("ESTADO TASACIÓN");
		estadoTasacion.setMinWidth(200);
		estadoTasacion.setPrefWidth(200);
		estadoTasacion.setSortable(true);
		estadoTasacion.setEditable(false);
		estadoTasacion.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {			
			@Override
			public ObservableValue<String> call(CellDataFeatures<InspeccionSTC_Resumen, String> param) {
				return new SimpleStringProperty(param.getValue().getEstadoTasacion());
			}
		});
		estadoTasacion.setCellFactory(TextFieldTableCell.<InspeccionSTC_Resumen>forTableColumn());
		estadoTasacion.setOnEditCommit((CellEditEvent<InspeccionSTC_Resumen, String> t) -> {
			t.getRowValue().setEstadoTasacion(t.getNewValue());
		});		
		oTable.getColumns().add(estadoTasacion);
	}
	
	/**
	 * Method that contains all de listeners of InspeccionSTC.
	 */
	private void loadListeners() {
		// A change of signer first clears the six identity and contact fields, then refills them
		// according to the new value. The model's signer is updated at the end of the listener.
		comboDatosFirmantes.valueProperty().addListener((observable, oldValue, newValue) -> {
			nombreApellidos.setText("");
			nif.setText("");
			telefono.setText("");
			confirmacionTelefono.setText("");
			email.setText("");
			confirmacionEmail.setText("");

			// For the insured, name and NIF come from the policy header and are made read-only,
			// the contact fields are shown, and the header data are copied into the signature
			// object.
			if (newValue.toString().equals("Asegurado")) {
				nombreApellidosAsegurado.setText(MainApp.inspeccionSTC.getCabecera().getAsegurado().getNombreAsegurado());
				lblAsegurado.setText("Asegurado");
				nif.setText(nullCheck(MainApp.inspeccionSTC.getCabecera().getAsegurado().getNif()));
				nombreApellidos.setText(nullCheck(MainApp.inspeccionSTC.getCabecera().getAsegurado().getNombreAsegurado()));
				enableFields("disabled", false);
				email.setText(MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().getEmail());
				telefono.setText(nullCheck(MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().getTelefonoMovil()));
				// The phone confirmation is reset to "0", matching the 0 that
				// mapperAseguradoObjFirma writes into the model.
				confirmacionTelefono.setText("0");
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
				MainApp.inspeccionSTC.getFirma().setNombreFirmante("");
				MainApp.inspeccionSTC.getFirma().setNifFirma("");
				enableFields("enabled", true);
				telefono.setVisible(false);
				confirmacionTelefono.setVisible(false);
				email.setVisible(false);
				confirmacionEmail.setVisible(false);
				lblTelefono.setVisible(false);
				lblConfirmarTelefono.setVisible(false);
				lblEmail.setVisible(false);

				telefono.setText("");
				confirmacionTelefono.setText("");
				email.setText("");
				confirmacionEmail.setText("");

				MainApp.inspeccionSTC.getFirma().setMovilAsegurado(0);
				MainApp.inspeccionSTC.getFirma().setMailAsegurado("");

				MainApp.inspeccionSTC.getFirma().setMailAseguradoConfirmacion("");
				MainApp.inspeccionSTC.getFirma().setMovilAseguradoConfirmacion(0);
			}
			// Written for every value, including one matching neither branch above, in which case
			// only the fields cleared at the top change.
			MainApp.inspeccionSTC.getFirma().setFirmante(newValue);

		});

		// A null value is ignored. No and any value other than Si, such as the blank item, both
		// open the no-conforme popup and show the magnifier icon. cargaComboConforme sets "" when
		// the signature is No, so changing the signature combo to No after loading reaches the
		// last branch whenever the previous value differed.
		comboConforme.valueProperty().addListener((observable, oldValue, newValue) -> {
			if (newValue != null) {
				if (newValue.equals("No")) {
					MainApp.inspeccionSTC.getFirma().setConforme("N");
					verFirmaHC = PopupUtils.showPopUpGeneric(POPUP_FIRMAR_CONFORME_HC, new Stage(),
							RootController.mainApp, 488, 401, this, new HojaCampoDialogFirmaConformeController(),
							MainApp.inspeccionSTC.getFirma().getObservacionesNoconforme(), false, "Conforme popup",
							null, "init");
					imgLupa.setVisible(true);
				} else if (newValue.equals("Si")) {
					// The stored no-conforme text is removed literally, from the field and the
					// signature. A null value becomes "", which leaves the text unchanged.
					observacionesFirma.setText(observacionesFirma.getText().replace(
							Utils.stringNullCheck(MainApp.inspeccionSTC.getFirma().getObservacionesNoconforme()), ""));
					MainApp.inspeccionSTC.getFirma().setObservaciones(observacionesFirma.getText());
					MainApp.inspeccionSTC.getFirma().setObservacionesNoconforme("");
					MainApp.inspeccionSTC.getFirma().setConforme("S");
					imgLupa.setVisible(false);
				} else {
					// The blank choice stores "" as the conforme flag but still opens the
					// observations popup with the current no-conforme text.
					MainApp.inspeccionSTC.getFirma().setConforme("");
					verFirmaHC = PopupUtils.showPopUpGeneric(POPUP_FIRMAR_CONFORME_HC, new Stage(),
							RootController.mainApp, 488, 401, this, new HojaCampoDialogFirmaConformeController(),
							MainApp.inspeccionSTC.getFirma().getObservacionesNoconforme(), false, "Conforme popup", null, "init");
					imgLupa.setVisible(true);
				}
			}
		});

		// establecerCondicionesFirma runs first and reads comboFirma's current value, which is
		// already the new value inside this listener. The conforme combo is rebuilt after the flag
		// is stored, so it sees the new state.
		comboFirma.valueProperty().addListener((observable, oldValue, newValue) -> {
			establecerCondicionesFirma();
			if (newValue.equals("No")) {
				MainApp.inspeccionSTC.getFirma().setFirmado("N");
				cargaComboConforme();
			} else if (newValue.equals("Si")) {
				MainApp.inspeccionSTC.getFirma().setFirmado("S");
				cargaComboConforme();
			}
		});

		// Mirrors the check box into the model as S or N on every toggle.
		chequeoFirmaCheckBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (newValue) {
					MainApp.inspeccionSTC.getFirma().setChkFirma("S");
				} else {
					MainApp.inspeccionSTC.getFirma().setChkFirma("N");
				}
			}
		});

		// LocalDate.toString yields ISO year-month-day text, which is parsed into a java.util.Date
		// at midnight in the default time zone. Clearing the picker stores null. A parse failure
		// is only printed and leaves the previous date in the model.
		fechaTasacion.valueProperty().addListener((observable, oldDate, newDate) -> {
			try {
				if (newDate != null) {
					MainApp.inspeccionSTC.getFirma().setFechaFirma(new SimpleDateFormat("yyyy-MM-dd").parse(newDate.toString()));
				} else {
					MainApp.inspeccionSTC.getFirma().setFechaFirma(null);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		});

		// Acts only while the field is editable, that is, for a representative or policyholder.
		// The result of letterValidation becomes the signer's name and is also mirrored into the
		// insured-name field.
		nombreApellidos.setOnKeyTyped((e) -> {
			if (nombreApellidos.isEditable()) {
				String nombre = ValidacionPeritoUtils.letterValidation(e);
				MainApp.inspeccionSTC.getFirma().setNombreFirmante(nombre);
				nombreApellidosAsegurado.setText(nombre);
			}
		});

		// Consuming the event stops the TextField from inserting the typed character itself. The
		// field is then reset to exactly the value returned by numericAndLetterUpperValidation,
		// and the caret is moved to the end so typing continues after the last character.
		nif.setOnKeyTyped((e) -> {
			if (nif.isEditable()) {
				MainApp.inspeccionSTC.getFirma().setNifFirma(ValidacionPeritoUtils.numericAndLetterUpperValidation(e));
				e.consume();
				nif.setText(MainApp.inspeccionSTC.getFirma().getNifFirma());
				nif.positionCaret(nif.getText().length());
			}
		});

		// Fires on both gaining and losing focus and copies the field into the model each time,
		// even when the field is read-only.
		nif.focusedProperty().addListener(new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				MainApp.inspeccionSTC.getFirma().setNifFirma(nif.getText());
			}

		});

		// Unlike the name and NIF, the mail handlers do not check editability; the contact fields
		// are simply hidden for non-insured signers.
		email.setOnKeyTyped((e) -> {
			MainApp.inspeccionSTC.getFirma().setMailAsegurado(ValidacionPeritoUtils.mailValidation(e));
		});

		confirmacionEmail.setOnKeyTyped((e) -> {
			MainApp.inspeccionSTC.getFirma().setMailAseguradoConfirmacion(ValidacionPeritoUtils.mailValidation(e));
		});

		// Stores the validated keystroke result as the mobile number through the Integer
		// constructor. Values that an Integer cannot hold, or that are not numeric, would fail at
		// this point.
		telefono.setOnKeyTyped((e) -> {
			MainApp.inspeccionSTC.getFirma().setMovilAsegurado((new Integer(ValidacionPeritoUtils.numericValidation(e))));
		});

		confirmacionTelefono.setOnKeyTyped((e) -> {
			MainApp.inspeccionSTC.getFirma()
					.setMovilAseguradoConfirmacion((new Integer(ValidacionPeritoUtils.numericValidation(e))));
		});

		// Saved on focus loss only when the text is not blank. Clearing the area completely
		// therefore keeps the previous observations in the model.
		observacionesFirma.focusedProperty().addListener(new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue) {
					// Al perder el foco se guardan las observaciones
					if (observacionesFirma != null && !StringUtils.isBlank(observacionesFirma.getText())) {
						MainApp.inspeccionSTC.getFirma().setObservaciones(observacionesFirma.getText());
					}
				}
			}
		});

		// Stores only the code before the first hyphen, for example "123" from "123-Name", or ""
		// for the blank item. It then lets the observations controller handle the selection and
		// reloads the area from the model, so any observation text changed by that call is shown.
		comboBoxCodigosConsorcio.valueProperty().addListener(new ChangeListener<String>() {

			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				MainApp.inspeccionSTC.getFirma().setCodigoPeritoConsorcio(newValue.split("-")[0]);
				observacionesController.observacionesPeritoConsorcio(newValue);
				observacionesFirma.setText(MainApp.inspeccionSTC.getFirma().getObservaciones());
			}

		});

		// The place name is stored as whatever letterValidation returns for each keystroke.
		localidad.setOnKeyTyped((e) -> {
			MainApp.inspeccionSTC.getFirma().setLugar(ValidacionPeritoUtils.letterValidation(e));
		});

		// On focus loss the full field text replaces the value stored keystroke by keystroke, so
		// the model ends up with what is actually displayed.
		confirmacionEmail.focusedProperty().addListener(new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue) {
					MainApp.inspeccionSTC.getFirma().setMailAseguradoConfirmacion(confirmacionEmail.getText());
				}
			}
		});

		// Only on focus loss and only for non-empty text. Integer.valueOf requires an optional
		// sign and digits within int range (up to 2147483647), or it throws.
		confirmacionTelefono.focusedProperty().addListener(new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (!newValue && !confirmacionTelefono.getText().isEmpty()) {
					MainApp.inspeccionSTC.getFirma()
							.setMovilAseguradoConfirmacion(Integer.valueOf(confirmacionTelefono.getText()));
				}
			}
		});
	}
	
	/**
	 * Retorno de cadena vacía si el valor es nulo, transformación a String
	 * según el tipo de objeto.
	 * 
	 * @param obj
	 * @return String
	 */
	private String nullCheck(Object obj) {
		// Blank strings become "", so "  " becomes "". Any other object is turned into text with
		// toString, and null becomes "".
		if (obj instanceof String) {
			return StringUtils.isNotBlank((String) obj) ? (String) obj : "";
		} else {
			return obj != null ? obj.toString() : "";
		}
	}
	
	/**
	 * Activa y desactiva los valores del formulario.
	 * 
	 * @param estado
	 *            El estado del campo.
	 * @param editable
	 *            Si los campos son editables.
	 */
	private void enableFields(String estado, boolean editable) {
		// Both state classes are removed before one is added, so exactly one of
		// "jfx-text-field-enabled" and "jfx-text-field-disabled" remains on each field.
		nombreApellidos.getStyleClass().remove("jfx-text-field-" + "enabled");
		nif.getStyleClass().remove("jfx-text-field-" + "enabled");
		nombreApellidos.getStyleClass().remove("jfx-text-field-" + "disabled");
		nif.getStyleClass().remove("jfx-text-field-" + "disabled");
		nombreApellidos.getStyleClass().add("jfx-text-field-" + estado);
		nif.getStyleClass().add("jfx-text-field-" + estado);
		// Editability, not the disabled flag, is what the name and NIF key handlers check before
		// writing to the model.
		nombreApellidos.setEditable(editable);
		nif.setEditable(editable);
	}

	/**
	 * Establece los datos del asegurado en el objeto de firma.
	 */
	private void mapperAseguradoObjFirma() {
		// Copies the header's insured name, NIF, mobile and mail into the signature. The mobile
		// confirmation is reset to 0, while the mail confirmation is left untouched.
		MainApp.inspeccionSTC.getFirma()
				.setNombreFirmante(MainApp.inspeccionSTC.getCabecera().getAsegurado().getNombreAsegurado());
		MainApp.inspeccionSTC.getFirma().setNifFirma(MainApp.inspeccionSTC.getCabecera().getAsegurado().getNif());
		MainApp.inspeccionSTC.getFirma()
				.setMovilAsegurado(MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().getTelefonoMovil());
		MainApp.inspeccionSTC.getFirma().setMovilAseguradoConfirmacion(0);
		MainApp.inspeccionSTC.getFirma()
				.setMailAsegurado(MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().getEmail());
	}

	/**
	 * Establece las condiciones de la firma.
	 */
	private void establecerCondicionesFirma() {
		// The check is contains("N"), so "No" matches and "Si" does not.
		if (comboFirma.getValue().contains("N")) {
			chequeoFirmaCheckBox.setSelected(false);
			chequeoFirmaCheckBox.setDisable(true);
			MainApp.inspeccionSTC.getFirma().setChkFirma("N");
			// Choosing No discards any stored insured signature in the model and in both cached
			// images. It also hides both the signed and unsigned panes and unchecks and disables
			// the check box.
			MainApp.inspeccionSTC.getFirma().setFirmaAsegurado(null);
			sinFirmar.setVisible(false);
			firmado.setVisible(false);
			if (gcAsegurado != null) {
				// clearRect leaves the canvas transparent rather than white. The null check allows
				// this method to run before initDraw has created the context.
				gcAsegurado.clearRect(0.0, 0.0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
			}
			imagenFirmaAsegurado = null;
			imagenAsegurado = null;
		} else {
			// In consultation mode the check box stays disabled even when the signature is Si.
			if(ConstantesEntorno.aperturaConsulta){
				chequeoFirmaCheckBox.setDisable(true);
			} else {
				chequeoFirmaCheckBox.setDisable(false);				
			}
			// Signing always starts from the unsigned pane here, whatever signature is already
			// stored.
			sinFirmar.setVisible(true);
			firmado.setVisible(false);
		}
	}
	
	/**
	 * Carga el combo conforme.
	 */
	private void cargaComboConforme() {
		// Rebuilt from scratch each time, so the items always match the current signature choice:
		// Si and No when signed, only the blank item when not.
		comboConforme.getItems().clear();
		comboConforme.getItems().addAll("", "Si", "No");

		if (comboFirma.getValue().equals("Si")) {
			comboConforme.getItems().remove("");
			// A stored "S" or "N" selects the matching item. Any other non-blank code, for example
			// "X", leaves both the combo value and the model as they were. A null or blank code
			// defaults to Si and "S".
			if (MainApp.inspeccionSTC.getFirma().getConforme() != null
					&& !"".equals(MainApp.inspeccionSTC.getFirma().getConforme().trim())) {
				if (MainApp.inspeccionSTC.getFirma().getConforme().equals("S")) {
					comboConforme.setValue("Si");
					MainApp.inspeccionSTC.getFirma().setConforme("S");
					imgLupa.setVisible(false);
				} else if (MainApp.inspeccionSTC.getFirma().getConforme().equals("N")) {
					comboConforme.setValue("No");
					MainApp.inspeccionSTC.getFirma().setConforme("N");
					imgLupa.setVisible(true);
				}
			} else {
				comboConforme.setValue("Si");
				MainApp.inspeccionSTC.getFirma().setConforme("S");
				imgLupa.setVisible(false);
			}
		} else {
			// Without a signature there is no conforme choice: the model gets "" and the magnifier
			// stays visible.
			comboConforme.getItems().removeAll("Si", "No");
			comboConforme.setValue("");
			MainApp.inspeccionSTC.getFirma().setConforme("");
			imgLupa.setVisible(true);
		}
	}
	
	/**
	 * Sets up each of the three canvases in the same way: it keeps its graphics context, sets a
	 * white fill and black one-pixel stroke for later drawing, and ends with the whole canvas
	 * filled white.
	 */
	private void initDraw() {
		double canvasWidth_p = canvasFirmaPpal.getWidth();
		double canvasHeight_p = canvasFirmaPpal.getHeight();

		gcFirmaPpal = canvasFirmaPpal.getGraphicsContext2D();
		gcFirmaPpal.setFill(Color.WHITE);
		gcFirmaPpal.setStroke(Color.BLACK);
		gcFirmaPpal.setLineWidth(1);

		gcFirmaPpal.fill();
		gcFirmaPpal.strokeRect(0, // x of the upper left corner
				0, // y of the upper left corner
				canvasWidth_p, // width of the rectangle
				canvasHeight_p);
		gcFirmaPpal.clearRect(0.0, 0.0, canvasFirmaPpal.getWidth(), canvasFirmaPpal.getHeight());
		// This last fill covers the full canvas area, so the canvas starts out plain white.
		gcFirmaPpal.fillRect(0.0, 0.0, canvasFirmaPpal.getWidth(), canvasFirmaPpal.getHeight());

		double canvasWidth_s = canvasFirmaSecun.getWidth();
		double canvasHeight_s = canvasFirmaSecun.getHeight();

		gcFirmaSecun = canvasFirmaSecun.getGraphicsContext2D();
		gcFirmaSecun.setFill(Color.WHITE);
		gcFirmaSecun.setStroke(Color.BLACK);
		gcFirmaSecun.setLineWidth(1);

		gcFirmaSecun.fill();
		gcFirmaSecun.strokeRect(0, // x of the upper left corner
				0, // y of the upper left corner
				canvasWidth_s, // width of the rectangle
				canvasHeight_s); // height of the rectangle

		gcFirmaSecun.clearRect(0.0, 0.0, canvasFirmaSecun.getWidth(), canvasFirmaSecun.getHeight());
		gcFirmaSecun.fillRect(0.0, 0.0, canvasFirmaSecun.getWidth(), canvasFirmaSecun.getHeight());

		double canvasWidth_a = canvasFirmaAsegurado.getWidth();
		double canvasHeight_a = canvasFirmaAsegurado.getHeight();

		gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
		gcAsegurado.setFill(Color.WHITE);
		gcAsegurado.setStroke(Color.BLACK);
		gcAsegurado.setLineWidth(1);

		gcAsegurado.fill();
		gcAsegurado.strokeRect(0, // x of the upper left corner
				0, // y of the upper left corner
				canvasWidth_a, // width of the rectangle
				canvasHeight_a); // height of the rectangle

		gcAsegurado.clearRect(0.0, 0.0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
		gcAsegurado.fillRect(0.0, 0.0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
	}
	
	/**
	 * Fills the identity and contact fields from the model according to the signer. The insured
	 * takes name and NIF from the policy header. Representative and policyholder take everything
	 * from the signature object. Any other signer leaves name, NIF, phone and mail empty.
	 */
	private void cargarFormularioFirma() {
		String nombre = "";
		String nifFirmante = "";
		Integer telefonoFirmante = 0;
		String mail = "";

		// The switch throws on a null signer, which is why loadValues defaults it to Asegurado
		// before calling this method.
		switch (MainApp.inspeccionSTC.getFirma().getFirmante()) {
		case "Asegurado":
			nombre = MainApp.inspeccionSTC.getCabecera().getAsegurado().getNombreAsegurado();
			nifFirmante = MainApp.inspeccionSTC.getCabecera().getAsegurado().getNif();
			// A null mobile means the contact data were never captured. In that case phone and
			// mail are taken from the header and written into the signature. Otherwise the values
			// already stored in the signature are kept.
			if (MainApp.inspeccionSTC.getFirma().getMovilAsegurado() == null) {
				telefonoFirmante = MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().getTelefonoMovil();
				MainApp.inspeccionSTC.getFirma().setMovilAsegurado(telefonoFirmante);
				mail = MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().getEmail();
				MainApp.inspeccionSTC.getFirma().setMailAsegurado(mail);
			} else {
				telefonoFirmante = MainApp.inspeccionSTC.getFirma().getMovilAsegurado();
				mail = MainApp.inspeccionSTC.getFirma().getMailAsegurado();
			}
			enableFields("disabled", false);
			break;
		// The representative case has no break and falls through into the policyholder case after
		// hiding the contact fields. Only the representative hides them here.
		case "Representante":
			telefono.setVisible(false);
			confirmacionTelefono.setVisible(false);
			email.setVisible(false);
			confirmacionEmail.setVisible(false);
			lblTelefono.setVisible(false);
			lblConfirmarTelefono.setVisible(false);
			lblEmail.setVisible(false);
			// sin break: continúa cargando los datos del firmante
		case "Tomador":
			// For the policyholder, the contact fields keep whatever visibility they had before.
			nombre = MainApp.inspeccionSTC.getFirma().getNombreFirmante();
			nifFirmante = MainApp.inspeccionSTC.getFirma().getNifFirma();
			telefonoFirmante = MainApp.inspeccionSTC.getFirma().getMovilAsegurado();
			mail = MainApp.inspeccionSTC.getFirma().getMailAsegurado();
			enableFields("enabled", true);
			break;
		default:
			break;
		}
		nombreApellidos.setText(nombre);
		nif.setText(nifFirmante);
		// A mobile of null or 0 shows an empty field rather than "0".
		telefono.setText(telefonoFirmante == null || telefonoFirmante.intValue() == 0 ? "" : telefonoFirmante.toString());
		email.setText(mail);
		localidad.setText(MainApp.inspeccionSTC.getFirma().getLugar());
		fechaTasacion
				.setValue(Utils.dateNullCheckWithoutTimeToLocalDate(MainApp.inspeccionSTC.getFirma().getFechaFirma()));
		confirmacionEmail.setText(MainApp.inspeccionSTC.getFirma().getMailAseguradoConfirmacion());
		// A null confirmation is shown as "0". Otherwise the stored integer is converted to text.
		confirmacionTelefono.setText(MainApp.inspeccionSTC.getFirma().getMovilAseguradoConfirmacion() == null ? "0"
				: Utils.integerToString(MainApp.inspeccionSTC.getFirma().getMovilAseguradoConfirmacion()));
		// Parsing the field back means the model's mobile confirmation is never null after
		// loading. For example, null becomes "0" and then 0.
		MainApp.inspeccionSTC.getFirma()
				.setMovilAseguradoConfirmacion(Integer.parseInt(confirmacionTelefono.getText()));
	}

	private void loadValuesPeritos() {
		// Requires at least one expert in the list, because index 0 is read without a size check.
		nombrePeritoPpal.setText(nullCheck(MainApp.inspeccionSTC.getListPeritos().get(0).getNombrePerito()));
		nifPeritoPpal.setText(nullCheck(MainApp.inspeccionSTC.getListPeritos().get(0).getNif()));
		// The code and check digit are joined with a space, for example code 1234 and digit 5
		// become "1234 5". A missing part becomes "".
		codigoPeritoPpal.setText(nullCheck(MainApp.inspeccionSTC.getListPeritos().get(0).getCodigo()) + " " + nullCheck(MainApp.inspeccionSTC.getListPeritos().get(0).getDigito()));

		// The stored signature is decoded at the canvas size and drawn scaled over the whole
		// canvas, on the context created by initDraw.
		imagenFirmaPpal = ImagenUtils.cargarImagen(MainApp.inspeccionSTC.getListPeritos().get(0).getFirma(), (int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight() );
		gcFirmaPpal.drawImage(
			imagenFirmaPpal,
			0,
			0,
			imagenFirmaPpal.getWidth(),
			imagenFirmaPpal.getHeight(),
			0,
			0,
			(int) canvasFirmaPpal.getWidth(),
			(int) canvasFirmaPpal.getHeight()
		);

		// The secondary expert is shown only when a second entry exists. Otherwise its fields and
		// image keep whatever they already showed, and firmaPeritoSecun is not made visible here.
		if (MainApp.inspeccionSTC.getListPeritos().size() > 1) {
			Perito perito = MainApp.inspeccionSTC.getListPeritos().get(1);

			nombrePeritoSecun.setText(nullCheck(perito.getNombrePerito()));
			nifPeritoSecun.setText(nullCheck(perito.getNif()));
			codigoPeritoSecun.setText(nullCheck(perito.getCodigo()) + " " + nullCheck(perito.getDigito()));
			firmaPeritoSecun.setVisible(true);
			imagenFirmaSecun = ImagenUtils.cargarImagen(MainApp.inspeccionSTC.getListPeritos().get(1).getFirma(), (int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight() );
			gcFirmaSecun.drawImage(
				imagenFirmaSecun, 0, 0, imagenFirmaSecun.getWidth(), imagenFirmaSecun.getHeight(), 0, 0, 
				(int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight()
			);
		}
	}


	/**
	 * Receives a signature drawn in the popup, paints it on the canvas for the given slot, caches
	 * the image and stores the raw bytes in the model. A slot name other than principal,
	 * secundario or asegurado decodes the image and then does nothing more.
	 */
	public void setOutFirma(byte[] firma, String perito) {
		// Decoded at 451 by 311 and then scaled by drawImage to fill the target canvas, whatever
		// its size.
		Image image = ImagenUtils.cargarImagen(firma, 451, 311);

		// Se coloca la firma en el bloque del perito principal, del
		// secundario o del asegurado.
		if (perito.equals("principal")) {
			// The context is replaced only when it already exists, so the principal slot relies on
			// initDraw having created it; the other two slots fetch their context unconditionally.
			if (gcFirmaPpal != null) {
				gcFirmaPpal = canvasFirmaPpal.getGraphicsContext2D();
			}
			gcFirmaPpal.drawImage(
				image, 
				0,
				0,
				image.getWidth(),
				image.getHeight(), 
				0,
				0, 
				(int) canvasFirmaPpal.getWidth(),
				(int) canvasFirmaPpal.getHeight()
			);
			imagenFirmaPpal = image;
			// Principal bytes go to the first expert and secondary bytes to the second, so the
			// secondary slot needs at least two experts in the list.
			MainApp.inspeccionSTC.getListPeritos().get(0).setFirma(firma);
		} else if (perito.equals("secundario")) {
			if (gcFirmaSecun != null) {
				gcFirmaSecun = canvasFirmaSecun.getGraphicsContext2D();
			}
			gcFirmaSecun = canvasFirmaSecun.getGraphicsContext2D();
			gcFirmaSecun.drawImage(image, 
				0, 
				0, 
				image.getWidth(), 
				image.getHeight(), 
				0, 
				0,
				(int) canvasFirmaSecun.getWidth(), 
				(int) canvasFirmaSecun.getHeight()
			);
			imagenFirmaSecun = image;
			MainApp.inspeccionSTC.getListPeritos().get(1).setFirma(firma);
		} else if (perito.equals("asegurado")) {
			imagenAsegurado = image;
			if (gcAsegurado != null) {
				gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
			}
			gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
			gcAsegurado.drawImage(
				image, 
				0,
				0, 
				image.getWidth(), 
				image.getHeight(), 
				0, 
				0,
				(int) canvasFirmaAsegurado.getWidth(), 
				(int) canvasFirmaAsegurado.getHeight()
			);
			imagenFirmaAsegurado = image;
			// The insured signature is stored in the signature object, not in the expert list, and
			// the pane visibility is left unchanged here.
			MainApp.inspeccionSTC.getFirma().setFirmaAsegurado(firma);
		}
	}

	public void hidePopUpFirma() {
		// Closes whichever popup stage was stored last in the shared static field.
		PopupUtils.hidePopUpGeneric(verFirmaHC);
	}
	
	private void validacionCampos() {
		// Loads the field properties into HojaCampoController's static map. The keys
		// "nombreAsegurado", "nif", "email", "telefonoMovil" and "localidad" must then be present,
		// because each lookup is dereferenced directly.
		HojaCampoController.loadTasacionHCPropiedades();
		TasacionHCPropiedades propiedades = HojaCampoController.mapTasacionHCPropiedades.get("nombreAsegurado");
		// Each field's length from the property table is stored as its user data. The email and
		// phone lengths are reused for their confirmation fields.
		nombreApellidos.setUserData(propiedades.getLongitud());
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
		TasacionHCPropiedades propiedadesNombreAsegurado = HojaCampoController.mapTasacionHCPropiedades.get("nombreAsegurado");
		nombreApellidosAsegurado.setUserData(propiedadesNombreAsegurado.getLongitud());
		// The observations area gets a fixed value of "1000" as a string, not a length taken from
		// the property table.
		observacionesFirma.setUserData("1000");

	}
	
	
	/**
	 * Sets mainApp.
	 * 
	 * @param mainApp
	 *            params to set.
	 */
	public void setMainApp(MainApp mainApp) {
		// Must be called before firmarHC, which makes the popup owned by this MainApp's primary
		// stage.
		this.mainApp = mainApp;
	}
	
	public TextArea getFirmaObservaciones() {
		// Returns the live TextArea, so callers can read or change the text that is shown.
		return this.observacionesFirma;
	}

	public InspeccionSTCController getInspeccionSTCControllerInstance() {
		return inspeccionSTCControllerInstance;
	}

	/**
	 * Replaces the parent reference without rebuilding the page, unlike init.
	 */
	public void setInspeccionSTCControllerInstance(InspeccionSTCController inspeccionSTCControllerInstance) {
		this.inspeccionSTCControllerInstance = inspeccionSTCControllerInstance;
	}
}
