/*
 * Backs the insurance-data tab of a field sheet ("hoja de campo"): it copies values from the
 * shared MainApp.tasacionHC model into JavaFX controls and writes user edits straight back into
 * that same model. initialize first sets field editability and styles from how the sheet was
 * opened, then fills the controls, and only then attaches key and value listeners, so loading
 * never writes back into the model. Location combos cascade province → comarca → término →
 * subtérmino, and crop combos cascade cultivo → variedad → descriptive variety, each reloading the
 * next level from CondicionadoService. Choosing a capital type recomputes the sheet's modelo and
 * resets the sampling and calculation tabs through static MainApp state.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.DescripcionTipoCapitalCondicionado;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.entorno.controller.EntornoController;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.hojaCampo.service.TasacionHCService;
import agro.tasclient.muestreo.calculo.FactoriaCalculos;
import agro.tasclient.muestreo.cereal.calculo.CalculoCerealUnico;
import agro.tasclient.muestreo.service.MuestreoService;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.AutoCompleteComboBoxListener;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXDatePicker;
import com.jfoenix.controls.JFXTextField;

import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tipostablet2020.DatosContacto;
import es.agroseguro.tipostablet2020.Direccion;

import java.math.BigDecimal;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.apache.log4j.Logger;

/**
 * Keeps no copy of the valuation data: every read and write goes to the static MainApp.tasacionHC,
 * so changes made here are seen at once by the other tabs and services that read the same object.
 */
public class HojaCampoInformacionSeguroController implements Initializable {

    private static final Logger LOGGER = Logger.getLogger(HojaCampoInformacionSeguroController.class);
    //INSTANCIA DE CONTROLLER PPAL
    private HojaCampoController hojaCampoControllerInstance;
    //CONSTANTES RUTAS
    private final String POPUP_MEDIDAS_ASEGURADO = "/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_MedidasAsegurado.fxml";

    /**
     * Stored by init; no other shown method reads it.
     */
    private EntornoController entornoController;
    private MainApp mainApp;
    /**
     * Stage of the open insured-measures popup, set by abrirMedidasAsegurado and reset to null by
     * cerrarMedidasAsegurado.
     */
    private Stage popUpStageMedidasAsegurado;

    @FXML
    private Label numeroParcelaLabel;
    @FXML
    private Label hojaLabel;
    @FXML
    private Label superficieLabel;
    @FXML
    private Label expedienteLabel;
    @FXML
    private Label separador1Label;
    @FXML
    private Label separador2Label;
    @FXML
    private Label tipoCapitalLabel;

    @FXML
    private Label sigpacLabel;

    // Campos de extension (linea 305)
    @FXML
    private Label labelOPFH;
    @FXML
    private Label labelFechaVigorExt;
    @FXML
    private Label labelValorAsegurado;
    @FXML
    private JFXTextField txtOPFH;
    @FXML
    private JFXDatePicker txtFechaEntradaVigorExt;
    @FXML
    private Label labelReferenciaExt;
    @FXML
    private Label labelColectivoExt;
    @FXML
    private Label labelModuloExt;
    @FXML
    private JFXTextField txtReferenciaExt;
    @FXML
    private JFXTextField txtReferenciaColectivoExt;
    @FXML
    private JFXTextField txtModuloExt;
    @FXML
    private JFXComboBox<String> comboModuloExt;

    @FXML
    private JFXTextField nombreApellidos;
    @FXML
    private JFXTextField nif;
    @FXML
    private JFXTextField plan;
    @FXML
    private JFXTextField referencia;
    @FXML
    private JFXTextField linea;
    @FXML
    private JFXTextField modulo;
    @FXML
    private JFXTextField superficie;
    @FXML
    private JFXTextField referenciaColectivo;
    @FXML
    private JFXTextField numeroParcela;
    @FXML
    private JFXTextField hoja;
    @FXML
    private JFXTextField expedienteArchivoZona;
    @FXML
    private JFXTextField expedienteArchivoAnio;
    @FXML
    private JFXTextField expedienteArchivoNExpediente;
    @FXML
    private ChoiceBox<String> choiceTipoCapital;
    @FXML
    private JFXComboBox<String> comboProvincia;
    @FXML
    private JFXComboBox<String> comboComarca;
    @FXML
    private JFXComboBox<String> comboTermino;
    @FXML
    private JFXComboBox<String> comboSubtermino;
    @FXML
    private JFXTextField produccionPrincipal;
    @FXML
    private JFXTextField produccionComplementaria;
    @FXML
    private JFXTextField unidadMedida1;
    @FXML
    private JFXTextField unidadMedida2;
    @FXML
    private JFXDatePicker fechaEntradaVigor;
    @FXML
    private JFXDatePicker fechaComplementaria;
    @FXML
    private JFXTextField valorAsegurado;
    @FXML
    private JFXComboBox<String> comboCultivo;
    @FXML
    private JFXComboBox<String> comboVariedad;
    @FXML
    private JFXComboBox<String> comboDescVariedad;
    @FXML
    private JFXComboBox<String> comboTipoCapital;
    @FXML
    private JFXComboBox<String> comboModulo;

    @FXML
    private JFXTextField sigpacProvincia;
    @FXML
    private JFXTextField sigpacTermino;
    @FXML
    private JFXTextField sigpacAgregado;
    @FXML
    private JFXTextField sigpacZona;
    
    @FXML
    private JFXTextField sigpacPoligono;
    @FXML
    private JFXTextField sigpacParcela;
    
    @FXML
    private JFXTextField sigpacRecinto;
    
    @FXML
    private CheckBox penalizar;

    /**
     * Supplies every lookup list (provinces, comarcas, términos, subtérminos, crops, varieties,
     * modules, capital types) and every description text used on this tab; it can be replaced
     * through setCondicionadoService.
     */
    private CondicionadoService condicionadoService = new CondicionadoService();

    /**
     * True when the sheet is opened, copied or generated (AbrirHC, CopiarHC, GenerarTC) and false
     * when created. On load it decides whether a missing stored value stays blank or gets the
     * first entry of its list.
     */
    private boolean cargaPagina;

    /**
     * Set once the user changes the province; after that loadComarca stops keeping the stored
     * comarca and defaults a null one to the first key, as on a new sheet.
     */
    private boolean cambioProvincia = false;

    /**
     * Set by a comarca change, or whenever loadComarca takes its defaulting path, so loadTermino
     * also defaults instead of keeping the stored término.
     */
    private boolean cambioComarca = false;

    /**
     * Set by a término change so loadSubtermino defaults a blank subtérmino to the first key from
     * then on.
     */
    private boolean cambioTermino = false;

    /**
     * Set by a crop change so loadVariedad stops keeping the stored variety and falls into its
     * defaulting path.
     */
    private boolean cambioCultivo = false;

    /**
     * Set by the variety listener; none of the shown load methods read it.
     */
    private boolean cambioVariedad = false;

    /**
     * Guards against adding the comarca listener more than once, because loadComarca runs again on
     * every province change.
     */
    private boolean listenerComarcaCargado = false;

    /**
     * Same guard for the término listener, since loadTermino runs on every comarca or province
     * change.
     */
    private boolean listenerTerminoCargado = false;

    /**
     * Same guard for the subtérmino listener, since loadSubtermino runs on every término change.
     */
    private boolean listenerSubterminoCargado = false;

    @FXML
    private AnchorPane panelGeneralInformacionSeguro;
    
       @FXML
    private Label labelMedidasAsegurado;
    
        /**
         * Service used for the modelo calculation when the capital type changes and for the policy
         * lookup before the insured-measures popup opens.
         */
        HojaCampoService ob = new HojaCampoService();

	/**
	 * Called by the FXML loader once the controls are injected. The step order below matters,
	 * because each step relies on state left by the one before it.
	 */
	@Override
	public void initialize(URL url, ResourceBundle resourceBundle) {
        Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "initialize");
        this.cambioProvincia = false;
        this.cambioComarca = false;
        this.cambioTermino = false;
        this.cambioCultivo = false;
        this.cambioVariedad = false;

        fechaEntradaVigor.setShowWeekNumbers(false);
        txtFechaEntradaVigorExt.setShowWeekNumbers(false);
        fechaComplementaria.setShowWeekNumbers(false);

        // Only these four values of MainApp.controlHojaCampo are handled; any other value leaves
        // cargaPagina at its default false, so loading behaves as for a new sheet.
        if (MainApp.controlHojaCampo.equals("AbrirHC") || MainApp.controlHojaCampo.equals("CopiarHC") || MainApp.controlHojaCampo.equals("GenerarTC")) {
            this.cargaPagina = true;
        } else if (MainApp.controlHojaCampo.equals("CrearHC")) {
            this.cargaPagina = false;

            // Carga combos con busqueda
            AutoCompleteComboBoxListener<String> modulo = new AutoCompleteComboBoxListener<>(comboModulo);
            // Module combos get autocomplete wrappers only when a sheet is being created. The
            // wrapper objects are not kept, so any effect comes from their constructors.
            AutoCompleteComboBoxListener<String> moduloExt = new AutoCompleteComboBoxListener<>(comboModuloExt);

        }

          // Must run before the values are loaded.
          ClaseObjetoUtils.camposCopiarPegar(this);
          // Runs before loadValues because loadValues keeps the module-extension combo or text
          // field visible only if it is still visible after this step.
          origenHojaCampo();
          // Runs after origenHojaCampo so that, for tipologia 2, the read-only state it sets wins
          // over the editable state origenHojaCampo may have given that field.
          controlProduccionComplementariaTC();
        // Values are loaded before loadListeners attaches the write-back handlers. Filling the
        // text fields, date pickers and module fields here therefore does not push the same values
        // back into the model.
        loadValues();
        loadListeners();
        // Attaches the length metadata to the controls before any key can be typed in them.
        validacionCampos();
        // Location and crop combos attach their own listeners as they load. Their first selections
        // run before those listeners exist, so the loads set the model values directly.
        loadCombosAmbito();
        loadCombosEspecie();
        loadComboTipoCapital();

        //LOGICA CHECK PENALIZAR
        if (MainApp.tasacionHC.getParcelaReal() != null && MainApp.tasacionHC.getParcelaReal().getPenalizar() != null && MainApp.tasacionHC.getParcelaReal().getPenalizar().equals("true")) {
            // The checkbox mirrors the stored string "true". The matching observation text is
            // added or removed at the same time, so the observations tab agrees with the checkbox
            // from the start.
            this.penalizar.setSelected(true);
           new ObservacionesController().observacionesPenalizar("añadir");
        } else {
            this.penalizar.setSelected(false);
            new ObservacionesController().observacionesPenalizar("quitar");
        }

        // Added after the initial setSelected, so the starting state is not written back. Each
        // later toggle stores "true" or "false" as text in parcelaReal.penalizar.
        this.penalizar.selectedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(final ObservableValue<? extends Boolean> observable, final Boolean oldValue, final Boolean newValue) {
                MainApp.tasacionHC.getParcelaReal().setPenalizar(newValue.toString());
            }
        });


	}

    // Produccion complementaria de solo lectura para la tipologia 2
    private void controlProduccionComplementariaTC() {
        // Both state classes are removed before the disabled one is added, so the field ends up
        // with exactly one of them, whatever state origenHojaCampo left.
        if (MainApp.tipologia == 2) {
            produccionComplementaria.getStyleClass().remove("jfx-text-field-enabled");
            produccionComplementaria.getStyleClass().remove("jfx-text-field-disabled");
            produccionComplementaria.setEditable(false);
            produccionComplementaria.getStyleClass().add("jfx-text-field-disabled");
        }
    }

	/**
	 * HOJA_CAMPO DE SOLO LECTURA SI ES TASACION CONJUNTA - SOLO EN CASO DE TC SE DESHABILTAN LOS CAMPOS
	 */
	public void initTasacionConjunta() {
		// Utils.disableAll receives the whole controller and acts on its controls for joint
		// valuations.
		Utils.disableAll(this);
	}

    /**
     * Only stores the reference. It must be called separately, since initialize does not set it.
     */
    public void init(EntornoController entornoController){
        this.entornoController = entornoController;
    }

    /**
     * Handler bound from the FXML; it only writes a console line.
     */
    @FXML
    private void bajar() {
        System.out.println("BAjando..");
    }

    public MainApp getMainApp() {
        return mainApp;
    }

    public void setMainApp(MainApp mainApp){
        this.mainApp = mainApp;
    }

    public HojaCampoController getHojaCampoController(){
        return this.hojaCampoControllerInstance;
    }

    public void setHojaCampoController(HojaCampoController hojaCampoControllerInstance){
        this.hojaCampoControllerInstance = hojaCampoControllerInstance;
    }

    /**
     * Scales the box uniformly by the smaller of two ratios: available height less 25 over
     * preferred height, and available width over preferred width divided by 1.2. Example:
     * tamHeight 625, prefHeight 800 gives 0.75; tamWidth 1440, prefWidth 1000 gives 1.2. The box
     * is scaled by 0.75 and shifted down 17.
     */
    private void initCorrectSize(final VBox box) {
        double escalaAltura = (MainApp.tamHeight -25) / box.getPrefHeight() / 1;
        double escalaAncho = MainApp.tamWidth / box.getPrefWidth() / 1.2;
        // Picking the smaller ratio keeps the whole box inside both screen dimensions, and X and Y
        // use the same scale to keep the proportions. The 17-unit vertical shift is the same in
        // both branches.
        if (escalaAncho < escalaAltura) {
            box.setScaleX(escalaAncho);
            box.setScaleY(escalaAncho);
            box.setTranslateY(17);
        } else {
            box.setScaleX(escalaAltura);
            box.setScaleY(escalaAltura);
            box.setTranslateY(17);
        }
    }

    /**
     * Wires every editable control to the field of MainApp.tasacionHC it edits. Most text fields
     * store whatever value the ValidacionPeritoUtils helper returns for the key event, and combos
     * and pickers store their new value.
     */
    private void loadListeners() {

        // Makes sure the insured person has a contact object, with blank email and zero phone
        // numbers, so later code reading these fields gets an object instead of null.
        if (MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto() == null) {
            MainApp.tasacionHC.getCabecera().getAsegurado().setDatosContacto(new DatosContacto());
            MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().setEmail("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().setTelefonoFijo(0);
            MainApp.tasacionHC.getCabecera().getAsegurado().getDatosContacto().setTelefonoMovil(0);
        }

        // Same for the address: a missing one is replaced by a Direccion with blank text parts and
        // province 0.
        if (MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion() == null) {
            MainApp.tasacionHC.getCabecera().getAsegurado().setDireccion(new Direccion());
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setBloque("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setCp("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setEscalera("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setLocalidad("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setNumero("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setPiso("");
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setProvincia(0);
            MainApp.tasacionHC.getCabecera().getAsegurado().getDireccion().setVia("");
        }

        // The name stored in the model is the helper's return value for the key event, not the
        // field's text property.
        nombreApellidos.setOnKeyTyped(e -> MainApp.tasacionHC.getCabecera().getAsegurado().setNombreAsegurado(ValidacionPeritoUtils.letterValidation(e)));

        // While the signer is the insured ("Asegurado"), the signature NIF follows every change to
        // the insured's NIF, so the two stay equal.
        nif.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getCabecera().getAsegurado().setNif(ValidacionPeritoUtils.numericAndLetterValidation(e));
            if (MainApp.tasacionHC.getFirma().getFirmante().equals("Asegurado")) {
                MainApp.tasacionHC.getFirma().setNifFirma(MainApp.tasacionHC.getCabecera().getAsegurado().getNif());
            }
        });


        // After storing the helper's result, a blank field forces an empty string into the model.
        // The same pattern is used for the collective and extension references below.
        txtOPFH.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getCabecera().getReferContratacion().setCooperativa(ValidacionPeritoUtils.numericAndLetterValidation(e));
            if(StringUtils.isBlank(txtOPFH.getText())){
                MainApp.tasacionHC.getCabecera().getReferContratacion().setCooperativa("");
            }
        });

        // The collective reference uses the numeric-only helper, unlike the alphanumeric policy
        // reference.
        referenciaColectivo.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getCabecera().getReferContratacion().setReferenciaColectivo(ValidacionPeritoUtils.numericValidation(e));
            if(StringUtils.isBlank(referenciaColectivo.getText())){
                MainApp.tasacionHC.getCabecera().getReferContratacion().setReferenciaColectivo("");
            }
        });

        // Policy reference on the identifier; abrirMedidasAsegurado needs it non-null before it
        // searches for the policy.
        referencia.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getIdentificador().setReferencia(ValidacionPeritoUtils.numericAndLetterValidation(e));
            if(StringUtils.isBlank(referencia.getText())){
                MainApp.tasacionHC.getIdentificador().setReferencia("");
            }
        });


        // Extension fields hold the second contract data used when the sheet's linea is 305; they
        // are only shown in that case.
        txtReferenciaExt.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getCabecera().getReferContratacion().setReferenciaExtension(ValidacionPeritoUtils.numericAndLetterValidation(e));
            if(StringUtils.isBlank(txtReferenciaExt.getText())){
                MainApp.tasacionHC.getCabecera().getReferContratacion().setReferenciaExtension("");
            }
        });

        // Numeric-only, like the main collective reference.
        txtReferenciaColectivoExt.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getCabecera().getReferContratacion().setReferenciaColectivoExtension(ValidacionPeritoUtils.numericValidation(e));
            if(StringUtils.isBlank(txtReferenciaColectivoExt.getText())){
                MainApp.tasacionHC.getCabecera().getReferContratacion().setReferenciaColectivoExtension("");
            }
        });

        // Parcel and sheet numbers are parsed with Integer.valueOf from the numeric helper's
        // result, so the helper must return digits for the model to be updated.
        numeroParcela.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().setParcela(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        hoja.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().setHoja(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));

        // Listens to the whole text, so after a manual edit the model holds the full field
        // content, including any " - description" suffix. In create mode comboModulo, which strips
        // the suffix, writes the same model field.
        modulo.textProperty().addListener((value, oldValue, newValue) -> MainApp.tasacionHC.getCabecera().getReferContratacion().setModulo(newValue.toString()));

        txtModuloExt.textProperty().addListener((value, oldValue, newValue) -> MainApp.tasacionHC.getCabecera().getReferContratacion().setModuloExtension(newValue.toString()));


        // Surface goes into the first insured capital. Only index 0 of the capital list is ever
        // edited on this tab.
        superficie.setOnKeyTyped(e -> {
            // The helper is called with arguments 7 and 2, and its result may use a decimal comma,
            // which is swapped for a dot before building the BigDecimal: "1234,56" becomes
            // 1234.56.
            MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setSuperficie(new BigDecimal(ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 7, 2).replace(",", ".")));
        });

        // File-record zone, year and number are parsed to Integer in the same way as the parcel
        // fields.
        expedienteArchivoZona.setOnKeyTyped(e -> MainApp.tasacionHC.getCabecera().getExpedienteArchivo().setZonaExpedienteArchivo(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        expedienteArchivoAnio.setOnKeyTyped(e -> MainApp.tasacionHC.getCabecera().getExpedienteArchivo().setAnioExpedienteArchivo(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        expedienteArchivoNExpediente.setOnKeyTyped(e -> MainApp.tasacionHC.getCabecera().getExpedienteArchivo().setNumeroExpedienteArchivo(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));


        //* LISTENERS TEXT FIELDS SIGPAC //
        sigpacProvincia.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setProvincia(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        // Every SIGPAC component is stored as an Integer parsed from the numeric helper's result,
        // one model field per text field.
        sigpacTermino.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setTermino(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        sigpacAgregado.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setAgregado(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        sigpacZona.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setZona(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        sigpacPoligono.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setPoligono(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        sigpacParcela.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setParcela(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        sigpacRecinto.setOnKeyTyped(e -> MainApp.tasacionHC.getParcelaReal().getSIGPAC().setRecinto(Integer.valueOf(ValidacionPeritoUtils.numericValidation(e))));
        //* FIN LISTENERS TEXT FIELDS SIGPAC //

        produccionPrincipal.setOnKeyTyped(e -> {
            // Main production is stored as a BigDecimal built from the numeric helper's result in
            // the first insured capital.
            MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setCantidadPrincipal(new BigDecimal(ValidacionPeritoUtils.numericValidation(e)));
        });

        // Ambas unidades de medida se mantienen sincronizadas
		unidadMedida1.setOnKeyTyped(e -> {
			// Both unit fields write the same model property, and each copies the stored unit into
			// the other field, so they always show the same text.
			MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setUnidadMedida(ValidacionPeritoUtils.lenghtValidation(e));
            unidadMedida2.setText(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
        });
        // Complementary production is stored like the main one. For the cereal definitive model
        // the reference production is recalculated right away, because it depends on this value.
        produccionComplementaria.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setCantidadComplementaria(new BigDecimal(ValidacionPeritoUtils.numericValidation(e)));
            // Compares with ==, so getModelo() and the constant must resolve to the same value,
            // which holds for primitive ints or cached small Integers.
            if(MainApp.tasacionHC.getCabecera().getModelo() == ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES){
                CalculoCerealUnico calculo =  (CalculoCerealUnico)FactoriaCalculos.getInstance().obtenerCalculo(MainApp.tasacionHC.getCabecera().getModelo(), 20, 37);
                calculo.calculoProduccionReferencia();
            }
        });
        // Mirror of unidadMedida1: a change here is copied to the first unit field.
        unidadMedida2.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setUnidadMedida(ValidacionPeritoUtils.lenghtValidation(e));
            unidadMedida1.setText(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
        });

        // LocalDate.toString yields the ISO yyyy-MM-dd form, which SimpleDateFormat parses into a
        // Date at local midnight. Clearing the picker stores null. loadValues converts back using
        // the same system zone.
        fechaEntradaVigor.valueProperty().addListener((value, oldValue, newValue) -> {
            try {
                if(newValue != null ) {
                    MainApp.tasacionHC.getCabecera().getReferContratacion().setFechaEntradaVigorP(new SimpleDateFormat("yyyy-MM-dd").parse(newValue.toString()));
                }else{
                    MainApp.tasacionHC.getCabecera().getReferContratacion().setFechaEntradaVigorP(null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        // Extension effective date (E); same conversion as the main one.
        txtFechaEntradaVigorExt.valueProperty().addListener((value, oldValue, newValue) -> {
            try {
                if(newValue != null ) {
                    MainApp.tasacionHC.getCabecera().getReferContratacion().setFechaEntradaVigorE(new SimpleDateFormat("yyyy-MM-dd").parse(newValue.toString()));
                }else{
                    MainApp.tasacionHC.getCabecera().getReferContratacion().setFechaEntradaVigorE(null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        // Complementary effective date (C); same conversion again.
        fechaComplementaria.valueProperty().addListener((value, oldValue, newValue) -> {
            try {
                if(newValue != null ) {
                    MainApp.tasacionHC.getCabecera().getReferContratacion().setFechaEntradaVigorC(new SimpleDateFormat("yyyy-MM-dd").parse(newValue.toString()));
                }else{
                    MainApp.tasacionHC.getCabecera().getReferContratacion().setFechaEntradaVigorC(null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        // Insured value in the first capital, as a BigDecimal from the numeric helper.
        valorAsegurado.setOnKeyTyped(e -> {
            MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setValorAsegurado(new BigDecimal(ValidacionPeritoUtils.numericValidation(e)));
        });

        // Combo items read "code - description"; only the trimmed code before the first hyphen is
        // stored, so "12 - Example" stores "12". A null value clears the module.
        comboModulo.valueProperty().addListener((value, oldValue, newValue) -> {
            if(newValue != null){
                MainApp.tasacionHC.getCabecera().getReferContratacion().setModulo(newValue.split("-")[0].trim());
            }else{
                MainApp.tasacionHC.getCabecera().getReferContratacion().setModulo(null);
            }
        });

        // Same code extraction for the extension module.
        comboModuloExt.valueProperty().addListener((value, oldValue, newValue) -> {
            if(newValue != null){
                MainApp.tasacionHC.getCabecera().getReferContratacion().setModuloExtension(newValue.split("-")[0].trim());
            }else{
                MainApp.tasacionHC.getCabecera().getReferContratacion().setModuloExtension(null);
            }
        });



    }

    /**
     * Copies the model into the controls. It runs before loadListeners, so these setText and
     * setValue calls do not trigger write-back.
     */
    private void loadValues(){
        /*
         * Nombre y NIF del asegurado
         */
        nombreApellidos.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado()));
        // Utils.nullCheck is applied before each setText on a model value.
        nif.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getAsegurado().getNif()));


        /*
         * Linea 305-Platanos
         */
        labelOPFH.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        // Every extension control is shown only when the sheet's linea equals 305; for other
        // lineas reubicarEnPantallaPlatano later moves the lower rows up into the freed space.
        txtOPFH.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));

        labelFechaVigorExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        labelReferenciaExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        txtReferenciaExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        labelColectivoExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        txtReferenciaColectivoExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        labelModuloExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));
        // The module-extension combo and text field also keep the visibility origenHojaCampo gave
        // them, so only the one chosen for the sheet's origin appears.
        comboModuloExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305) && comboModuloExt.isVisible());
        txtModuloExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305) && txtModuloExt.isVisible());
        txtFechaEntradaVigorExt.setVisible(MainApp.tasacionHC.getCabecera().getLinea().equals(305));

        // Extension values are only copied into the fields for linea 305, so for other lineas
        // those hidden fields keep their FXML content.
        if(MainApp.tasacionHC.getCabecera().getLinea().equals(305)){
            txtOPFH.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getReferContratacion().getCooperativa()));

            txtReferenciaExt.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getReferContratacion().getReferenciaExtension()));
            txtReferenciaColectivoExt.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getReferContratacion().getReferenciaColectivoExtension()));

            if(MainApp.tasacionHC.getCabecera().getReferContratacion().getFechaEntradaVigorE() != null){
                // Date to LocalDate via the system default zone, the reverse of the picker
                // listeners' conversion.
                txtFechaEntradaVigorExt.setValue(MainApp.tasacionHC.getCabecera().getReferContratacion().getFechaEntradaVigorE().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
            }
        }

        /*
         * PLan y linea
         */
        plan.setText(Utils.nullCheck(MainApp.tasacionHC.getIdentificador().getPlan()));
        // Must come before the module block, which reads the code back out of the linea text.
        loadLinea();

        /*
         * Referencia colectivo
         */
        referenciaColectivo.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getReferContratacion().getReferenciaColectivo()));

        /*
         * Referencia
         */
        referencia.setText(Utils.nullCheck(MainApp.tasacionHC.getIdentificador().getReferencia()));

        // Parcel and sheet numbers are left empty for tipologia 2; SIGPAC follows the same rule
        // below.
        if(MainApp.tipologia != 2){
            numeroParcela.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getParcela()));
            hoja.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getHoja()));            
        }

        /*
         * Modulo
         */
        if(MainApp.controlHojaCampo.equals("CrearHC")){
            // Module options need both plan and linea. The linea code is the text before " -" in
            // the linea field: "12 - Name" gives "12".
            if(StringUtils.isNotBlank(plan.getText()) && StringUtils.isNotBlank(linea.getText())){
                // The same module list fills both the main and the extension combo.
                for(String s : condicionadoService.getComboModulo(Integer.valueOf(plan.getText()), linea.getText().substring(0, linea.getText().indexOf(" -")))){
                    this.comboModulo.getItems().add(s);
                    this.comboModuloExt.getItems().add(s);
                }
                // When a module is already stored, loadModulo builds its "code - description" text
                // and the combo is set to that same string; the combo shows it as selected when an
                // item matches it exactly.
                if(MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo() != null
                        && !"".equals(MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo())){
                    loadModulo();
                    this.comboModulo.setValue(modulo.getText());
                }
                if(MainApp.tasacionHC.getCabecera().getReferContratacion().getModuloExtension() != null
                        && !"".equals(MainApp.tasacionHC.getCabecera().getReferContratacion().getModuloExtension())){
                    loadModuloExtension();
                    this.comboModuloExt.setValue(txtModuloExt.getText());
                }
            }
        } else {
            // Outside create mode the module is shown as plain text only, plus the extension
            // module for linea 305.
            loadModulo();
            if(MainApp.tasacionHC.getCabecera().getLinea().equals(305)){
                loadModuloExtension();
            }
        }

        /*
         * Zonas expediente archivo
         */
        expedienteArchivoZona.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getExpedienteArchivo().getZonaExpedienteArchivo()));
        // File-record year and number, then production, filled the same way as the zone.
        expedienteArchivoAnio.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getExpedienteArchivo().getAnioExpedienteArchivo()));
        expedienteArchivoNExpediente.setText(Utils.nullCheck(MainApp.tasacionHC.getCabecera().getExpedienteArchivo().getNumeroExpedienteArchivo()));

        /*
         * Produccion principal
         */
        if(!MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().isEmpty()) {
            // Production, unit, surface and insured value come from the first capital and are only
            // filled when the capital list is not empty.
            produccionPrincipal.setText(Utils.nullCheck(Formatos.aMilesCadenaDoble("" + MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal())));

            unidadMedida1.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida()));

            superficie.setText(Utils.nullCheck(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getSuperficie())));

            produccionComplementaria.setText(Utils.nullCheck(Formatos.aMilesCadenaDoble("" + MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria())));
            unidadMedida2.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida()));

            valorAsegurado.setText(Utils.nullCheck(Formatos.aMilesCadenaDoble("" + MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado())));
        }

        /*
         * Fecha entrada en vigor
         */
        if(MainApp.tasacionHC.getCabecera().getReferContratacion().getFechaEntradaVigorP() != null){
            // Pickers are left untouched when the stored date is null.
            fechaEntradaVigor.setValue(MainApp.tasacionHC.getCabecera().getReferContratacion().getFechaEntradaVigorP().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        }

        /*
         * Complementaria
         */
        if(MainApp.tasacionHC.getCabecera().getReferContratacion().getFechaEntradaVigorC() != null){
            fechaComplementaria.setValue(MainApp.tasacionHC.getCabecera().getReferContratacion().getFechaEntradaVigorC().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        }
        // SIGPAC fields are filled only when the SIGPAC object exists and tipologia is not 2.
        if(MainApp.tasacionHC.getParcelaReal().getSIGPAC() != null && MainApp.tipologia != 2){
            sigpacProvincia.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getProvincia()));
            sigpacTermino.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getTermino()));
            sigpacAgregado.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getAgregado()));
            sigpacZona.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getZona()));
            sigpacPoligono.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getPoligono()));
            sigpacParcela.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getParcela()));
            sigpacRecinto.setText(Utils.nullCheck(MainApp.tasacionHC.getParcelaReal().getSIGPAC().getRecinto()));
        }

        // Must run after the visibility of the extension rows is settled above.
        reubicarEnPantallaPlatano();
    }

    /**
     * For any linea other than 305 the extension rows are hidden, so the parcel, file-record,
     * capital-type and insured-value rows are moved up to fixed positions. For 305 the FXML
     * positions stay.
     */
    private void reubicarEnPantallaPlatano(){
        if(!MainApp.tasacionHC.getCabecera().getLinea().equals(305)){
            // Both layoutY and the AnchorPane top anchor are set, because an anchored child is
            // placed by the anchor when the pane lays it out.
            hojaLabel.setLayoutY(193);
            AnchorPane.setTopAnchor(hojaLabel, 193d);
            hoja.setLayoutY(211);
            AnchorPane.setTopAnchor(hoja, 211d);

            numeroParcelaLabel.setLayoutY(193);
            AnchorPane.setTopAnchor(numeroParcelaLabel, 193d);
            numeroParcela.setLayoutY(211);
            AnchorPane.setTopAnchor(numeroParcela, 211d);

            superficieLabel.setLayoutY(193);
            AnchorPane.setTopAnchor(superficieLabel, 193d);
            superficie.setLayoutY(211);
            AnchorPane.setTopAnchor(superficie, 211d);

            expedienteLabel.setLayoutY(193);
            AnchorPane.setTopAnchor(expedienteLabel, 193d);
            expedienteArchivoZona.setLayoutY(211);
            AnchorPane.setTopAnchor(expedienteArchivoZona, 211d);
            expedienteArchivoAnio.setLayoutY(211);
            AnchorPane.setTopAnchor(expedienteArchivoAnio, 211d);
            expedienteArchivoNExpediente.setLayoutY(211);
            AnchorPane.setTopAnchor(expedienteArchivoNExpediente, 211d);

            // The separators between the file-record parts sit 5 units below that row: 211 + 5 =
            // 216.
            separador1Label.setLayoutY(expedienteArchivoAnio.getLayoutY() + 5);
            AnchorPane.setTopAnchor(separador1Label, expedienteArchivoAnio.getLayoutY() + 5);
            separador2Label.setLayoutY(expedienteArchivoAnio.getLayoutY() + 5);
            AnchorPane.setTopAnchor(separador2Label, expedienteArchivoAnio.getLayoutY() + 5);

            tipoCapitalLabel.setLayoutY(258);
            AnchorPane.setTopAnchor(tipoCapitalLabel, 258d);
            comboTipoCapital.setLayoutY(278);
            AnchorPane.setTopAnchor(comboTipoCapital, 278d);

            labelValorAsegurado.setLayoutY(205);
            AnchorPane.setTopAnchor(labelValorAsegurado, 205d);
            valorAsegurado.setLayoutY(225);
            AnchorPane.setTopAnchor(valorAsegurado, 225d);
        }
    }

    /**
     * Shows "code - description". The description is lower-cased and then has each word
     * capitalised, so "LINEA DE PRUEBA" becomes "Linea De Prueba". Nothing is set when the sheet
     * has no linea.
     */
    private void loadLinea(){
        if(MainApp.tasacionHC.getCabecera().getLinea() != null){
            String descripcionLinea = WordUtils.capitalizeFully(StringUtils.lowerCase(condicionadoService.getDescripcionLinea(MainApp.tasacionHC.getCabecera().getLinea().intValue())));
            linea.setText(MainApp.tasacionHC.getCabecera().getLinea() + " - " + descripcionLinea);
        }
    }

    /**
     * Builds "code - description" for the stored module. The description lookup needs the module
     * code, plan and linea; nothing happens when the module is null or empty.
     */
    private void loadModulo() {
        if (MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo() != null && !MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo().isEmpty()) {
            String descripcionModulo = condicionadoService.getDescripcionModulo(MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo(), MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea());
            modulo.setText(Utils.stringNullCheck(MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo()) + " - " + descripcionModulo);
        }
    }

    /**
     * Same as loadModulo for the extension module, written to txtModuloExt.
     */
    private void loadModuloExtension() {
        if( MainApp.tasacionHC.getCabecera().getReferContratacion().getModuloExtension() != null && !MainApp.tasacionHC.getCabecera().getReferContratacion().getModuloExtension().isEmpty()){
            String descripcionModulo = condicionadoService.getDescripcionModulo(MainApp.tasacionHC.getCabecera().getReferContratacion().getModuloExtension(), MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea());
            txtModuloExt.setText(Utils.stringNullCheck(MainApp.tasacionHC.getCabecera().getReferContratacion().getModuloExtension()) + " - " + descripcionModulo);
        }
    }

    /**
     * Entry point of the location cascade.
     */
    private void loadCombosAmbito() {

        this.loadProvincia();

    }

    /**
     * Fills the province combo and, through loadComarca, the whole location cascade below it. It
     * then attaches the province listener, which clears and reloads the lower levels.
     */
    private void loadProvincia() {
        // Autocomplete wrappers for the four location combos are created here, once per
        // loadProvincia call; the instances themselves are not kept.
        AutoCompleteComboBoxListener<String> comboBoxListenerProvincia = new AutoCompleteComboBoxListener<>(this.comboProvincia);
        AutoCompleteComboBoxListener<String> comboBoxListenerComarca = new AutoCompleteComboBoxListener<>(this.comboComarca);
        AutoCompleteComboBoxListener<String> comboBoxListenerTermino = new AutoCompleteComboBoxListener<>(this.comboTermino);
        AutoCompleteComboBoxListener<String> comboBoxListenerSubtermino = new AutoCompleteComboBoxListener<>(this.comboSubtermino);

        // All four levels are emptied so no entries from a previous province remain.
        this.comboProvincia.getItems().clear();
        this.comboComarca.getItems().clear();
        this.comboTermino.getItems().clear();
        this.comboSubtermino.getItems().clear();
        
        // Keys are codes and values are display strings that start with the code followed by a
        // hyphen; the listeners recover the code by splitting on "-".
        TreeMap listadoProvincias = condicionadoService.getListadoProvincias();

        // An empty string is always added at index 0 as a "none" entry, so the first real entry is
        // at index 1.
        if (listadoProvincias != null) {
            this.comboProvincia.getItems().add("");
            for (String s : (Collection<String>) listadoProvincias.values()) {
                this.comboProvincia.getItems().add(s);
            }
            // On an opened sheet a missing province stays blank, while a stored one is selected by
            // looking up its display text.
            if (this.cargaPagina) {
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia() == null) {
                    this.comboProvincia.getSelectionModel().selectFirst();
                } else {
                    this.comboProvincia.setValue((String) listadoProvincias.get(this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia()));
                }
            } else {
                // On a new sheet a missing province shows the blank entry in the combo, but the
                // model gets the first key of the list.
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia() == null) {
                    this.comboProvincia.getSelectionModel().selectFirst();
                    this.getTasacionHC().getParcelaReal().getUbicacion().setProvincia((Integer) listadoProvincias.firstKey());
                } else {
                    this.comboProvincia.setValue((String) listadoProvincias.get(this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia()));
                }
            }
            // Loads the comarcas for whatever province the model now holds, which may be null on
            // an opened sheet.
            this.loadComarca(this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia());
        } else {
            // Without a province list the model's whole location is cleared; the subtérmino is a
            // String and is cleared to "" rather than null.
            this.getTasacionHC().getParcelaReal().getUbicacion().setProvincia(null);
            this.getTasacionHC().getParcelaReal().getUbicacion().setComarca(null);
            this.getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
            this.getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
        }
        // Added once per loadProvincia call, after the initial selection, so only later changes
        // reach it.
        this.comboProvincia.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                // Every lower level in the model is cleared first, so a province change never
                // leaves a comarca or término from the previous province.
                getTasacionHC().getParcelaReal().getUbicacion().setComarca(null);
                getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
                getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
                HojaCampoInformacionSeguroController.this.cambioProvincia = true;
                // A non-blank choice stores the province code, reloads comarcas and then tries to
                // preselect the first real comarca and término.
                if (!"".equals(newVal) && !(newVal == null)) {
                    try {
                        // "28 - Name" → split on "-" → "28 " → trim → 28.
                        getTasacionHC().getParcelaReal().getUbicacion().setProvincia(Integer.valueOf(newVal.split("-")[0].trim()));
                        loadComarca(getTasacionHC().getParcelaReal().getUbicacion().getProvincia());
                        try {
                            // Index 1 is the first real entry after the blank one. If the list is
                            // empty or has only the blank entry, the value is null or blank, the
                            // parse throws, and the catch falls back to the blank entry with a
                            // null comarca.
                            comboComarca.getSelectionModel().select(1);
                            getTasacionHC().getParcelaReal().getUbicacion().setComarca(Integer.valueOf(comboComarca.getValue().split("-")[0].trim()));
                        } catch (Exception e) {
                            // Fallback for the case where the comarca at index 1 is missing or its
                            // code cannot be parsed.
                            comboComarca.getSelectionModel().selectFirst();
                            getTasacionHC().getParcelaReal().getUbicacion().setComarca(null);
                        }
                        try {
                            comboTermino.getSelectionModel().select(1);
                            getTasacionHC().getParcelaReal().getUbicacion().setTermino(Integer.valueOf(comboTermino.getValue().split("-")[0].trim()));
                        } catch (Exception e) {
                            comboTermino.getSelectionModel().selectFirst();
                            getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        getTasacionHC().getParcelaReal().getUbicacion().setProvincia(null);
                    }
                } else {
                    // Choosing the blank province empties the lower combos and clears the province
                    // code.
                    comboComarca.getItems().clear();
                    comboTermino.getItems().clear();
                    comboSubtermino.getItems().clear();
                    getTasacionHC().getParcelaReal().getUbicacion().setProvincia(null);
                }
            }
        });
    }

    /**
     * Fills the comarca combo for a province and continues the cascade into loadTermino. It
     * follows the same pattern as loadProvincia: a blank entry first, then the stored value, or
     * the first key as default.
     */
    private void loadComarca(Integer ccp) {
        this.comboComarca.getItems().clear();
        this.comboTermino.getItems().clear();
        this.comboSubtermino.getItems().clear();
        TreeMap listadoComarcas = condicionadoService.getListadoComarcas(ccp);
        if (listadoComarcas != null) {
            this.comboComarca.getItems().add("");
            for (String s : (Collection<String>) listadoComarcas.values()) {
                this.comboComarca.getItems().add(s);
            }
            // The stored comarca is kept only on the first load of an opened sheet, before any
            // province change.
            if (this.cargaPagina && !this.cambioProvincia) {
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getComarca() == null) {
                    this.comboComarca.getSelectionModel().selectFirst();
                } else {
                    this.comboComarca.setValue((String) listadoComarcas.get(this.getTasacionHC().getParcelaReal().getUbicacion().getComarca()));
                }
            } else {
                // New sheet, or after a province change: a null comarca gets the first key while
                // the combo shows the blank entry.
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getComarca() == null) {
                    this.comboComarca.getSelectionModel().selectFirst();
                    this.getTasacionHC().getParcelaReal().getUbicacion().setComarca((Integer) listadoComarcas.firstKey());
                } else {
                    this.comboComarca.setValue((String) listadoComarcas.get(this.getTasacionHC().getParcelaReal().getUbicacion().getComarca()));
                }
                // Marks that the defaulting path ran, so loadTermino defaults the término too.
                this.cambioComarca = true;
            }
            this.loadTermino(this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia(), this.getTasacionHC().getParcelaReal().getUbicacion().getComarca());
        } else {
            this.getTasacionHC().getParcelaReal().getUbicacion().setComarca(null);
            this.getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
            this.getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
        }
        // Attached only on the first call; later calls reuse the same listener.
        if (!this.listenerComarcaCargado) {
        this.listenerComarcaCargado = true;
        this.comboComarca.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                // A comarca change clears término and subtérmino, reloads términos and preselects
                // the first real one (index 1). If that fails, the blank entry is selected and the
                // término set to null.
                getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
                getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
                HojaCampoInformacionSeguroController.this.cambioComarca = true;
                if (!"".equals(newVal) && !(newVal == null)) {
                    try {
                        getTasacionHC().getParcelaReal().getUbicacion().setComarca(Integer.valueOf(newVal.split("-")[0].trim()));
                        loadTermino(getTasacionHC().getParcelaReal().getUbicacion().getProvincia(), getTasacionHC().getParcelaReal().getUbicacion().getComarca());
                         try {
                            comboTermino.getSelectionModel().select(1);
                            getTasacionHC().getParcelaReal().getUbicacion().setTermino(Integer.valueOf(comboTermino.getValue().split("-")[0].trim()));
                        } catch (Exception e) {
                            comboTermino.getSelectionModel().selectFirst();
                            getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        getTasacionHC().getParcelaReal().getUbicacion().setComarca(null);
                    }
                } else {
                    comboTermino.getItems().clear();
                    comboSubtermino.getItems().clear();
                    getTasacionHC().getParcelaReal().getUbicacion().setComarca(null);
                }
            }
        });
        }
    }

    /**
     * Fills the término combo. Its list is filtered by a value from validarPlanLineaPCFM06S, which
     * gets the plan, the linea and "T"; subtérminos use "S".
     */
    private void loadTermino(Integer ccp, Integer ccc) {
        this.comboTermino.getItems().clear();
        this.comboSubtermino.getItems().clear();
        String validaTerminoPlanLinea = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), "T");
        TreeMap listadoTerminos = condicionadoService.getListadoTerminos(ccp, ccc, validaTerminoPlanLinea);

        if (listadoTerminos != null) {
            this.comboTermino.getItems().add("");
            for (String s : (Collection<String>) listadoTerminos.values()) {
                this.comboTermino.getItems().add(s);
            }
            // Same rule as comarcas: the stored término survives only on the first load, before
            // any comarca change.
            if (this.cargaPagina && !this.cambioComarca) {
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getTermino() == null) {
                    this.comboTermino.getSelectionModel().selectFirst();
                } else {
                    this.comboTermino.setValue((String) listadoTerminos.get(this.getTasacionHC().getParcelaReal().getUbicacion().getTermino()));
                }
            } else {
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getTermino() == null) {
                    this.comboTermino.getSelectionModel().selectFirst();
                    this.getTasacionHC().getParcelaReal().getUbicacion().setTermino((Integer) listadoTerminos.firstKey());
                } else {
                    this.comboTermino.setValue((String) listadoTerminos.get(this.getTasacionHC().getParcelaReal().getUbicacion().getTermino()));
                }
            }
            // Continues the cascade with the three codes as they now stand in the model.
            this.loadSubtermino(this.getTasacionHC().getParcelaReal().getUbicacion().getProvincia(), 
                    this.getTasacionHC().getParcelaReal().getUbicacion().getComarca(), 
                    this.getTasacionHC().getParcelaReal().getUbicacion().getTermino());
        } else {
            this.getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
            this.getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
        }
        // One listener for the lifetime of the controller, guarded like the comarca one.
        if (!this.listenerTerminoCargado) {
        this.listenerTerminoCargado = true;
        this.comboTermino.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                // Picking a término also sets the signature place to the text after the first
                // hyphen: "45 - Town" sets "Town". A blank choice clears the término and empties
                // the subtérminos.
                getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
                HojaCampoInformacionSeguroController.this.cambioTermino = true;
                if (!"".equals(newVal) && newVal != null) {
                    try {
                        MainApp.tasacionHC.getFirma().setLugar(comboTermino.getValue().split("-")[1].trim());
                        getTasacionHC().getParcelaReal().getUbicacion().setTermino(Integer.valueOf(newVal.split("-")[0].trim()));                        
                        loadSubtermino(getTasacionHC().getParcelaReal().getUbicacion().getProvincia(), getTasacionHC().getParcelaReal().getUbicacion().getComarca(), getTasacionHC().getParcelaReal().getUbicacion().getTermino());
                    } catch (Exception e) {
                        e.printStackTrace();
                        getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
                    }
                } else {
                    comboSubtermino.getItems().clear();
                    getTasacionHC().getParcelaReal().getUbicacion().setTermino(null);
                }
            }
        });
        }
    }

    /**
     * Last level of the location cascade. Subtérmino codes are Strings, and "" as well as null
     * counts as unset.
     */
    private void loadSubtermino(Integer ccp, Integer ccc, Integer ctm) {
        this.comboSubtermino.getItems().clear();
        // Uses "S" where loadTermino uses "T" for the same plan and linea check.
        String validaSubterminoPlanLinea = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(), "S");
        TreeMap listadoSubterminos = condicionadoService.getListadoSubterminos(ccp, ccc, ctm, validaSubterminoPlanLinea);
        if (listadoSubterminos != null) {
            this.comboSubtermino.getItems().add("");
            for (String s : (Collection<String>) listadoSubterminos.values()) {
                this.comboSubtermino.getItems().add(s);
            }
            // The stored subtérmino survives only on first load before any término change;
            // otherwise a blank one defaults to the first key.
            if (this.cargaPagina && !this.cambioTermino) {
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getSubtermino() == null || "".equals(this.getTasacionHC().getParcelaReal().getUbicacion().getSubtermino())) {
                    this.comboSubtermino.getSelectionModel().selectFirst();
                } else {
                    this.comboSubtermino.setValue((String) listadoSubterminos.get(this.getTasacionHC().getParcelaReal().getUbicacion().getSubtermino()));
                }
            } else {
                if (this.getTasacionHC().getParcelaReal().getUbicacion().getSubtermino() == null || "".equals(this.getTasacionHC().getParcelaReal().getUbicacion().getSubtermino())) {
                    this.comboSubtermino.getSelectionModel().selectFirst();
                    this.getTasacionHC().getParcelaReal().getUbicacion().setSubtermino((String) listadoSubterminos.firstKey());
                } else {
                    this.comboSubtermino.setValue((String) listadoSubterminos.get(this.getTasacionHC().getParcelaReal().getUbicacion().getSubtermino()));
                }
            }
        } else {
            this.getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
        }
        // Stores the code before the first hyphen, or "" for the blank entry; there is no further
        // level to reload.
        if (!this.listenerSubterminoCargado) {
        this.listenerSubterminoCargado = true;
        this.comboSubtermino.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                if (!"".equals(newVal) && newVal != null) {
                    try {
                        getTasacionHC().getParcelaReal().getUbicacion().setSubtermino(newVal.split("-")[0].trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        getTasacionHC().getParcelaReal().getUbicacion().setSubtermino(null);
                    }
                } else {
                    getTasacionHC().getParcelaReal().getUbicacion().setSubtermino("");
                }
            }
        });
        }
    }

    /**
     * Entry point of the crop cascade.
     */
    private void loadCombosEspecie() {
        this.loadCultivo();
    }

    /**
     * Fills the crop combo for the sheet's plan and linea and loads the varieties for the
     * resulting crop. It then attaches the crop listener and reports crop changes to the main
     * sheet controller.
     */
    private void loadCultivo() {
        AutoCompleteComboBoxListener<String> comboBoxListenerCultivo = new AutoCompleteComboBoxListener<>(this.comboCultivo);
        AutoCompleteComboBoxListener<String> comboBoxListenerVariedad = new AutoCompleteComboBoxListener<>(this.comboVariedad);
        // The descriptive-variety combo is made editable so free text can be typed besides the
        // listed descriptions.
        this.comboDescVariedad.getEditor().setVisible(true);
        this.comboDescVariedad.setEditable(true);

        this.comboCultivo.getItems().clear();
        this.comboVariedad.getItems().clear();
        this.comboDescVariedad.getItems().clear();
        // The TreeMap keeps crops in key order, so firstKey is the lowest crop code and its value
        // follows the blank entry at index 1.
        TreeMap<Integer, String> listadoCultivos = this.condicionadoService.getListadoCultivos(this.getTasacionHC().getIdentificador().getPlan(), this.getTasacionHC().getCabecera().getLinea());
        if (listadoCultivos != null) {
            this.comboCultivo.getItems().add("");
            for (String s : listadoCultivos.values()) {
                this.comboCultivo.getItems().add(s);
            }
            // On an opened sheet a null crop stays blank; on a new sheet it gets the first key
            // while the combo shows the blank entry.
            if (this.cargaPagina) {
                if (this.getTasacionHC().getParcelaReal().getCosecha().getCultivo() == null) {
                    this.comboCultivo.getSelectionModel().selectFirst();
                } else {
                    this.comboCultivo.setValue(listadoCultivos.get(this.getTasacionHC().getParcelaReal().getCosecha().getCultivo()));
                }
            } else {
                if (this.getTasacionHC().getParcelaReal().getCosecha().getCultivo() == null) {
                    this.comboCultivo.getSelectionModel().selectFirst();
                    this.getTasacionHC().getParcelaReal().getCosecha().setCultivo(listadoCultivos.firstKey());
                } else {
                    this.comboCultivo.setValue(listadoCultivos.get(this.getTasacionHC().getParcelaReal().getCosecha().getCultivo()));
                }
            }
            this.loadVariedad(this.getTasacionHC().getIdentificador().getPlan(), this.getTasacionHC().getCabecera().getLinea(), this.getTasacionHC().getParcelaReal().getCosecha().getCultivo());
        } else {
            // With no crop list, crop, variety and description are cleared, and each change is
            // reported through hojaCampoControllerInstance.cambio, which must already be set.
            this.getTasacionHC().getParcelaReal().getCosecha().setCultivo(null);
            this.hojaCampoControllerInstance.cambio("cultivo");
            this.getTasacionHC().getParcelaReal().getCosecha().setVariedad(null);
            this.hojaCampoControllerInstance.cambio("variedad");
            this.getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(null);
            this.hojaCampoControllerInstance.cambio("variedadDescriptivo");
        }
        // A crop change clears variety and description, marks cambioCultivo and reloads varieties.
        // Either way the main controller is told that "cultivo" changed.
        this.comboCultivo.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                getTasacionHC().getParcelaReal().getCosecha().setVariedad(null);
                getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(null);
                // Set before loadVariedad runs, so the reload assigns the first variety instead of
                // keeping a stored one.
                HojaCampoInformacionSeguroController.this.cambioCultivo = true;
                if ((!"".equals(newVal)) && (newVal != null)) {
                	getTasacionHC().getParcelaReal().getCosecha().setCultivo(Integer.valueOf(newVal.split("-")[0].trim()));
                    loadVariedad(getTasacionHC().getIdentificador().getPlan(), getTasacionHC().getCabecera().getLinea(), getTasacionHC().getParcelaReal().getCosecha().getCultivo());
                    hojaCampoControllerInstance.cambio("cultivo");
                } else {
                    comboVariedad.getItems().clear();
                    comboDescVariedad.getItems().clear();
                    getTasacionHC().getParcelaReal().getCosecha().setCultivo(null);
                    hojaCampoControllerInstance.cambio("cultivo");
                }
            }
        });
    }
    
    /**
     * Fills the variety combo for plan, linea and crop, chooses a variety, then loads the
     * descriptive varieties, passing the code values as strings.
     */
    private void loadVariedad(Integer plan, Integer linea, Integer cultivo) {
        this.comboVariedad.getItems().clear();
        this.comboDescVariedad.getItems().clear();
        // Unlike the location and crop lists, no blank entry is added here.
        TreeMap<Integer, String> listadoVariedades = this.condicionadoService.getListadoVariedades(plan, linea, cultivo);
        if (listadoVariedades != null) {
            for (String s : listadoVariedades.values()) {
                this.comboVariedad.getItems().add(s);
            }
            // On the first load of an existing sheet, a stored variety is shown as is. Otherwise,
            // a missing variety is set to the first key. This list has no blank
            // placeholder, so selectFirst picks a real variety.
            if (this.cargaPagina && !this.cambioCultivo && this.getTasacionHC().getParcelaReal().getCosecha().getVariedad() != null) {
                this.comboVariedad.setValue(listadoVariedades.get(this.getTasacionHC().getParcelaReal().getCosecha().getVariedad()));
            } else {
                if (this.getTasacionHC().getParcelaReal().getCosecha().getVariedad() == null) {
                    this.comboVariedad.getSelectionModel().selectFirst();
                    this.getTasacionHC().getParcelaReal().getCosecha().setVariedad(listadoVariedades.firstKey());
                } else {
                    this.comboVariedad.setValue(listadoVariedades.get(this.getTasacionHC().getParcelaReal().getCosecha().getVariedad()));
                }
            }
            // The zone passed to the description lookup comes from the first encargo; "-1" is
            // passed when there is none.
            if (!this.getTasacionHC().getEncargos().getEncargo().isEmpty()) {
                this.loadDescVariedad(this.getTasacionHC().getIdentificador().getPlan(), this.getTasacionHC().getCabecera().getLinea(),
                		this.getTasacionHC().getEncargos().getEncargo().get(0).getZonaEncargo().toString(),
                		this.getTasacionHC().getParcelaReal().getCosecha().getCultivo().toString(), this.getTasacionHC().getParcelaReal().getCosecha().getVariedad().toString());
            } else {
                this.loadDescVariedad(this.getTasacionHC().getIdentificador().getPlan(), this.getTasacionHC().getCabecera().getLinea(), "-1", this.getTasacionHC().getParcelaReal().getCosecha().getCultivo().toString(), this.getTasacionHC().getParcelaReal().getCosecha().getVariedad().toString());
            }
        } else {
        	this.getTasacionHC().getParcelaReal().getCosecha().setVariedad(null);
        	this.getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(null);
        }
        // A new variety listener is added each time loadVariedad runs.
        this.comboVariedad.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
            	// The stored free-text description is cleared first, so loadDescVariedad falls
            	// back to the text of the selected variety.
            	getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(null);
                HojaCampoInformacionSeguroController.this.cambioVariedad = true;
                if ((!"".equals(newVal)) && (newVal != null)) {
                	getTasacionHC().getParcelaReal().getCosecha().setVariedad(Integer.valueOf(newVal.split("-")[0].trim()));
                    if (getTasacionHC().getEncargos().getEncargo() != null && getTasacionHC().getEncargos().getEncargo().size() > 0) {
                        loadDescVariedad(getTasacionHC().getIdentificador().getPlan(), getTasacionHC().getCabecera().getLinea(), getTasacionHC().getEncargos().getEncargo().get(0).getZonaEncargo().toString(), getTasacionHC().getParcelaReal().getCosecha().getCultivo().toString(), getTasacionHC().getParcelaReal().getCosecha().getVariedad().toString());
                    } else {
                        loadDescVariedad(getTasacionHC().getIdentificador().getPlan(), getTasacionHC().getCabecera().getLinea(), "-1", getTasacionHC().getParcelaReal().getCosecha().getCultivo().toString(), getTasacionHC().getParcelaReal().getCosecha().getVariedad().toString());
                    }
                } else {
                    comboVariedad.getItems().clear();
                    comboDescVariedad.getItems().clear();
                    getTasacionHC().getParcelaReal().getCosecha().setVariedad(null);
                }

                // For the olive definitive single sample, when the chosen sampling option contains
                // "S", a variety change reruns the calculations for the current modelo, sampling
                // type and calculation type.
                if(getTasacionHC().getMuestreo().getMuestreoOlivarDefinitivaUnico() != null){
                    if(getTasacionHC().getPeritacion().getMuestroElegido().getConMuestreo() != null && getTasacionHC().getPeritacion().getMuestroElegido().getConMuestreo().contains("S")){
                        FactoriaCalculos.getInstance().obtenerCalculo(getTasacionHC().getCabecera().getModelo(), getTasacionHC().getPeritacion().getTipoMuestreo(), getTasacionHC().getPeritacion().getTipoCalculo()).realizarCalculos();
                    }
                }
            }
        });
    }

    /**
     * Fills the descriptive-variety combo and selects a default text, vCosecha: the stored
     * description if there is one, otherwise the name part of the selected variety.
     */
    private void loadDescVariedad(Integer plan, Integer linea, String zona, String especie, String variedad) {
        this.comboDescVariedad.getItems().clear();
        String vCosecha = "";
        // A non-empty stored description wins over the variety's own name.
        if (MainApp.tasacionHC.getParcelaReal().getCosecha().getVariedadDescriptivo() != null && MainApp.tasacionHC.getParcelaReal().getCosecha().getVariedadDescriptivo().length() > 0) {
        	vCosecha = MainApp.tasacionHC.getParcelaReal().getCosecha().getVariedadDescriptivo();
        } else {
            // Takes the text after the first hyphen of the selected variety, so "3 - Name" gives
            // "Name"; this needs a selected value.
            vCosecha = this.comboVariedad.getValue().split("-")[1].trim();
        }
        List listadoDescripcionVariedades = this.condicionadoService.getListadoDescripcionVariedades(plan, linea, zona, especie, variedad);
        if (listadoDescripcionVariedades != null) {
            // The default text is appended to the service's list, so indexOf always finds it. If
            // it was already in the list, the first occurrence is selected, and the combo lists it
            // twice.
            listadoDescripcionVariedades.add(vCosecha);
            for (int i = 0; i < listadoDescripcionVariedades.size(); i++) {
                this.comboDescVariedad.getItems().add((String) listadoDescripcionVariedades.get(i));
            }
            this.comboDescVariedad.setValue((String) listadoDescripcionVariedades.get(listadoDescripcionVariedades.indexOf(vCosecha)));
        } else {
            // Without a service list, the combo holds only the default text, which is also
            // selected.
            List l = new ArrayList();
            l.add(vCosecha);
            this.comboDescVariedad.getItems().add(vCosecha);
            this.comboDescVariedad.setValue((String) l.get(l.indexOf(vCosecha)));
        }
        // Both listeners below write to the same model field: one for picked items and one for
        // typed text.
        this.comboDescVariedad.valueProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                if (!"".equals(newVal) && newVal != null) {
                	getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(newVal);
                } else {
                	getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(null);
                }
            }
        });
        // Typed text is stored as the description; a blank editor clears it to null.
        this.comboDescVariedad.getEditor().textProperty().addListener(new ChangeListener<String>() {

            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                String dVariedad = newVal;
                if (!"".equals(dVariedad) && dVariedad != null) {
                    // Text longer than 50 characters is trimmed and cut to its first 50. For
                    // shorter text substring throws, the empty catch keeps the text as typed,
                    // untrimmed, and that is what gets stored.
                    try {
                        dVariedad = dVariedad.trim().substring(0,50);
                    } catch (Exception e) {
                    }
                    getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(dVariedad);
                    // Writing the cut text back into the editor shows the user the stored
                    // 50-character limit.
                    comboDescVariedad.getEditor().setText(dVariedad);
                } else {
                    getTasacionHC().getParcelaReal().getCosecha().setVariedadDescriptivo(null);
                }
            }
        });
    }

    /**
     * Fills the capital-type combo and attaches the listener that recalculates the sheet's modelo
     * and resets the sampling and calculation tabs when the type changes.
     */
    private void loadComboTipoCapital() {
        // The autocomplete wrapper is built on every call and not kept.
        AutoCompleteComboBoxListener<String> comboBoxListener = new AutoCompleteComboBoxListener<>(comboTipoCapital);
        // On a new sheet the options and the selection come from static data on
        // HojaCampoDefinicionController, formatted as "ccap - dcap"; nothing is added when that
        // list is null.
        if (MainApp.controlHojaCampo.equals("CrearHC")) {
            if(HojaCampoDefinicionController.listDescripcionTipoCapitalCondicionado != null){
                for (DescripcionTipoCapitalCondicionado s : HojaCampoDefinicionController.listDescripcionTipoCapitalCondicionado) {
                    comboTipoCapital.getItems().add(s.getCcapm213() + " - " + s.getDcapm213());
                }
                this.comboTipoCapital.setValue(HojaCampoDefinicionController.tipoCapitalSeleccionado);
            }
        } else {
        	// Outside create mode the options depend on plan, linea and the stored module.
        	this.comboTipoCapital.getItems().clear();
            TreeMap<Integer, String> listadoTipoCapital = this
                    .condicionadoService.getListadoTipoCapital(
                            this.getTasacionHC().getIdentificador().getPlan(),
                            this.getTasacionHC().getCabecera().getLinea(),
                            this.getTasacionHC().getCabecera().getReferContratacion().getModulo()
                    );
            if (listadoTipoCapital != null) {
                for (String s : listadoTipoCapital.values()) {
                    this.comboTipoCapital.getItems().add(s);
                }
                
                // A type of 0 counts as unset and is replaced by the first key; any other value
                // selects its display text.
                if (getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo() == 0) {
                    this.comboTipoCapital.getSelectionModel().selectFirst();
                    getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setTipo(listadoTipoCapital.firstKey());
                } else {
                    this.comboTipoCapital.setValue(listadoTipoCapital.get(getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
                }
            } else {
            	getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setTipo(null);
            }           
        }
        // Fires on every capital-type change after this point; the initial selection above runs
        // before the listener exists.
        comboTipoCapital.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> obs, String oldVal, String newVal) {
                if (!"".equals(newVal) && newVal != null) {
                    // The chosen text is also stored in the static selection of
                    // HojaCampoDefinicionController.
                    HojaCampoDefinicionController.tipoCapitalSeleccionado = newVal;
                    getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setTipo(Integer.valueOf(newVal.split("-")[0].trim()));
                } else {
                	getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setTipo(null);
                }

                /*
                Inicializar la pestaña de Muestreo
                */
                MainApp.setComboMuestreoSeleccionado(null);

                /*
                Inicializar la pestaña de Calculo
                */
                MainApp.comboCalculoSeleccionado = null;

                // The server work type defaults to 1 when the identifier has none.
                Integer tipoTrabajoServidor = (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) ? MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() : 1;
                Integer planServidor = MainApp.tasacionHC.getIdentificador().getPlan().intValue();
                Integer lineaServidor = MainApp.tasacionHC.getCabecera().getLinea().intValue();
                Integer tipoCapitalServidor =  MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo();
                String descripcionTipoCapitalServidor = "";

                // calculoModelo receives plan, linea, work type and capital type and returns text
                // that starts with the modelo number followed by a hyphen.
                String descripcionModelo = ob.calculoModelo(planServidor,lineaServidor,tipoTrabajoServidor,tipoCapitalServidor);

                // "7 - Description" gives modelo 7, stored in the header before the services below
                // rebuild data for it.
                Integer modelo = Integer.parseInt(descripcionModelo.split("-")[0].trim());

                MainApp.tasacionHC.getCabecera().setModelo(modelo);

                // The peritación result and the risk data are rebuilt after the new modelo is set,
                // since both are built by the service for the sheet's current state.
                TasacionHCService.INSTANCE.construirResultadoPeritacionTasacion();
                TasacionHCService.INSTANCE.construirDatosTasacionRiesgos();

                MuestreoService servicios = new MuestreoService();
                // The sampling options depend on the modelo; the first one becomes the default
                // selection for the sampling tab. This reads element 0, so the list must not be
                // empty.
                List<String> resultado= servicios.cargarMuestreo(Integer.valueOf(descripcionModelo.split("-")[0]));

                MainApp.setComboMuestreoSeleccionado(resultado.get(0).toString());

            }
        });
    }

    /**
     * Método que genera el POPUP de las medidas del asegurado para la hoja de
     * campo.
     */
    @FXML
    public void abrirMedidasAsegurado() {
        // The popup opens only when both the policy reference and the insured's NIF are set and
        // obtenerPolizas finds a policy for plan, reference and NIF. Otherwise an error alert is
        // shown.
        if(MainApp.tasacionHC.getIdentificador().getReferencia() != null
                && MainApp.tasacionHC.getCabecera().getAsegurado().getNif() != null){
            if(ob.obtenerPolizas(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getIdentificador().getReferencia(), MainApp.tasacionHC.getCabecera().getAsegurado().getNif()) == null){
                AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "Poliza no encontrada", "Error",
                        "Poliza no encontrada", true, null, this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(),"alert");
            }else{
                popUpStageMedidasAsegurado = PopupUtils.showPopUpGeneric(POPUP_MEDIDAS_ASEGURADO, new Stage(), mainApp, -1.0, -1.0, this,
                        new HojaCampoMedidasAseguradoController(), null, false, "Medidas del asegurado", null, "init");
            }
        }else{
            AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "Datos incorrectos", "Error",
                    "Referencia o NIF del asegurado no cubierto", true, null, this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(),"alert");
        }

    }
    /**
     * Closes the popup and the shared background stage, then clears the static dialog fields in
     * MainApp, so the next dialog starts from nothing.
     */
    public void cerrarMedidasAsegurado() {
        PopupUtils.hidePopUpGeneric(popUpStageMedidasAsegurado);
        this.popUpStageMedidasAsegurado = null;
        PopupUtils.hidePopUpGeneric(MainApp.fondoStage);
        MainApp.fondoStage = null;
        MainApp.loader_dialog = null;
        MainApp.fondo_dialog = null;
    }

    /**
     * Copies each field's configured length from HojaCampoController.mapTasacionHCPropiedades into
     * the control's user data. Each key must exist in the map, or getLongitud is called on null.
     */
    private void validacionCampos() {
        TasacionHCPropiedades map = null;
        // Keys are looked up exactly as written, so their spelling and case must match the entries
        // in the map.
        map = HojaCampoController.mapTasacionHCPropiedades.get("nombreAsegurado");
        nombreApellidos.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("nif");
        nif.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("plan");
        plan.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("referencia");
        referencia.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("referenciaColectivo");
        referenciaColectivo.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("zonaExpedienteArchivo");
        expedienteArchivoZona.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("anioExpedienteArchivo");
        expedienteArchivoAnio.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("numeroExpedienteArchivo");
        expedienteArchivoNExpediente.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("hoja");
        hoja.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("parcela");
        numeroParcela.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("superficie");
        superficie.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("prodParcela");
        produccionPrincipal.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("prodParcelaCompl");
        produccionComplementaria.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("ValorAsegurable");
        valorAsegurado.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("unidadMedida");
        unidadMedida1.setUserData(map.getLongitud());

        // Both unit fields share the "unidadMedida" entry, since they edit the same model value.
        map = HojaCampoController.mapTasacionHCPropiedades.get("unidadMedida");
        unidadMedida2.setUserData(map.getLongitud());

        map = HojaCampoController.mapTasacionHCPropiedades.get("sigpacProvincia");
        sigpacProvincia.setUserData(map.getLongitud());
    
        map = HojaCampoController.mapTasacionHCPropiedades.get("sigpacTermino");
        sigpacTermino.setUserData(map.getLongitud());
    
        map = HojaCampoController.mapTasacionHCPropiedades.get("sigpacZona");
        sigpacZona.setUserData(map.getLongitud());
    
        map = HojaCampoController.mapTasacionHCPropiedades.get("sigpacPoligono");
        sigpacPoligono.setUserData(map.getLongitud());
        
        map = HojaCampoController.mapTasacionHCPropiedades.get("sigpacParcela");
        sigpacParcela.setUserData(map.getLongitud());
        
        map = HojaCampoController.mapTasacionHCPropiedades.get("SigpacRecinto");
        sigpacRecinto.setUserData(map.getLongitud());
        
        map = HojaCampoController.mapTasacionHCPropiedades.get("sigpacAgregado");
        sigpacAgregado.setUserData(map.getLongitud());
    }
    
    /**
       * Habilita o deshabilita los campos segun el origen de la hoja de campo
       * (creada, copiada o abierta) y el modo consulta.
       */
      private void origenHojaCampo(){
          // Nothing changes when the copy/create flag is blank. Otherwise both state classes are
          // stripped from every field first, so each branch below adds exactly one class per
          // field.
          if(StringUtils.isNotBlank(MainApp.tasacionHC.getCabecera().getEsHojaCampoCopiaCrear())){
        nombreApellidos.getStyleClass().remove("jfx-text-field-enabled");
        nif.getStyleClass().remove("jfx-text-field-enabled");
        txtOPFH.getStyleClass().remove("jfx-text-field-enabled");
        plan.getStyleClass().remove("jfx-text-field-enabled");
        linea.getStyleClass().remove("jfx-text-field-enabled");
        modulo.getStyleClass().remove("jfx-text-field-enabled");
        referenciaColectivo.getStyleClass().remove("jfx-text-field-enabled");
        referencia.getStyleClass().remove("jfx-text-field-enabled");
        txtReferenciaExt.getStyleClass().remove("jfx-text-field-enabled");
        txtReferenciaColectivoExt.getStyleClass().remove("jfx-text-field-enabled");
        txtModuloExt.getStyleClass().remove("jfx-text-field-enabled");
        expedienteArchivoZona.getStyleClass().remove("jfx-text-field-enabled");
        expedienteArchivoAnio.getStyleClass().remove("jfx-text-field-enabled");
        expedienteArchivoNExpediente.getStyleClass().remove("jfx-text-field-enabled");
        hoja.getStyleClass().remove("jfx-text-field-enabled");
        numeroParcela.getStyleClass().remove("jfx-text-field-enabled");
        superficie.getStyleClass().remove("jfx-text-field-enabled");
        produccionPrincipal.getStyleClass().remove("jfx-text-field-enabled");
        valorAsegurado.getStyleClass().remove("jfx-text-field-enabled");
        unidadMedida1.getStyleClass().remove("jfx-text-field-enabled");
        produccionComplementaria.getStyleClass().remove("jfx-text-field-enabled");
        unidadMedida2.getStyleClass().remove("jfx-text-field-enabled");
        fechaEntradaVigor.getStyleClass().remove("jfx-date-picker-enabled");
        txtFechaEntradaVigorExt.getStyleClass().remove("jfx-date-picker-enabled");
        fechaComplementaria.getStyleClass().remove("jfx-date-picker-enabled");
        
        nombreApellidos.getStyleClass().remove("jfx-text-field-disabled");
        nif.getStyleClass().remove("jfx-text-field-disabled");
        txtOPFH.getStyleClass().remove("jfx-text-field-disabled");
        plan.getStyleClass().remove("jfx-text-field-disabled");
        linea.getStyleClass().remove("jfx-text-field-disabled");
        modulo.getStyleClass().remove("jfx-text-field-disabled");
        referenciaColectivo.getStyleClass().remove("jfx-text-field-disabled");
        referencia.getStyleClass().remove("jfx-text-field-disabled");
        txtReferenciaExt.getStyleClass().remove("jfx-text-field-disabled");
        txtReferenciaColectivoExt.getStyleClass().remove("jfx-text-field-disabled");
        txtModuloExt.getStyleClass().remove("jfx-text-field-disabled");
        expedienteArchivoZona.getStyleClass().remove("jfx-text-field-disabled");
        expedienteArchivoAnio.getStyleClass().remove("jfx-text-field-disabled");
        expedienteArchivoNExpediente.getStyleClass().remove("jfx-text-field-disabled");
        hoja.getStyleClass().remove("jfx-text-field-disabled");
        numeroParcela.getStyleClass().remove("jfx-text-field-disabled");
        superficie.getStyleClass().remove("jfx-text-field-disabled");
        produccionPrincipal.getStyleClass().remove("jfx-text-field-disabled");
        valorAsegurado.getStyleClass().remove("jfx-text-field-disabled");
        unidadMedida1.getStyleClass().remove("jfx-text-field-disabled");
        produccionComplementaria.getStyleClass().remove("jfx-text-field-disabled");
        unidadMedida2.getStyleClass().remove("jfx-text-field-disabled");
        fechaEntradaVigor.getStyleClass().remove("jfx-date-picker-disabled");
        txtFechaEntradaVigorExt.getStyleClass().remove("jfx-date-picker-disabled");
        fechaComplementaria.getStyleClass().remove("jfx-date-picker-disabled");
        

        // Flag "N", or consultation mode: contract and parcel fields become read-only and module
        // combos are hidden. Complementary production and date, location, SIGPAC, penalty and crop
        // controls stay editable unless in consultation mode.
        if((MainApp.tasacionHC.getCabecera().getEsHojaCampoCopiaCrear().equals("N"))||ConstantesEntorno.aperturaConsulta == true){

           nombreApellidos.setEditable(false);
           nombreApellidos.getStyleClass().add("jfx-text-field-disabled");
           nif.setEditable(false);
           nif.getStyleClass().add("jfx-text-field-disabled");
           txtOPFH.setEditable(false);
           txtOPFH.getStyleClass().add("jfx-text-field-disabled");
           plan.setEditable(false);
           plan.getStyleClass().add("jfx-text-field-disabled");
           linea.setEditable(false);
           linea.getStyleClass().add("jfx-text-field-disabled");
           modulo.setEditable(false);
           modulo.getStyleClass().add("jfx-text-field-disabled");
           referenciaColectivo.setEditable(false);
           referenciaColectivo.getStyleClass().add("jfx-text-field-disabled");
           referencia.setEditable(false);
           referencia.getStyleClass().add("jfx-text-field-disabled");
           txtReferenciaExt.setEditable(false);
           txtReferenciaExt.getStyleClass().add("jfx-text-field-disabled");
           txtReferenciaColectivoExt.setEditable(false);
           txtReferenciaColectivoExt.getStyleClass().add("jfx-text-field-disabled");
           txtModuloExt.setEditable(false);
           txtModuloExt.getStyleClass().add("jfx-text-field-disabled");
           expedienteArchivoZona.setEditable(false);
           expedienteArchivoZona.getStyleClass().add("jfx-text-field-disabled");
           expedienteArchivoAnio.setEditable(false);
           expedienteArchivoAnio.getStyleClass().add("jfx-text-field-disabled");
           expedienteArchivoNExpediente.setEditable(false);
           expedienteArchivoNExpediente.getStyleClass().add("jfx-text-field-disabled");
           hoja.setEditable(false);
           hoja.getStyleClass().add("jfx-text-field-disabled");
           numeroParcela.setEditable(false);
           numeroParcela.getStyleClass().add("jfx-text-field-disabled");
           superficie.setEditable(false);
           superficie.getStyleClass().add("jfx-text-field-disabled");
           produccionPrincipal.setEditable(false);
           produccionPrincipal.getStyleClass().add("jfx-text-field-disabled");
           valorAsegurado.setEditable(false);
           valorAsegurado.getStyleClass().add("jfx-text-field-disabled");
           unidadMedida1.setEditable(false);
           unidadMedida1.getStyleClass().add("jfx-text-field-disabled");
           // The complementary production and its date are the only text or date fields here whose
           // state depends on consultation mode rather than being locked.
           produccionComplementaria.setEditable(!ConstantesEntorno.aperturaConsulta);
           produccionComplementaria.getStyleClass().add(ConstantesEntorno.aperturaConsulta?"jfx-text-field-disabled":"jfx-text-field-enabled");
           unidadMedida2.setEditable(false);
           unidadMedida2.getStyleClass().add("jfx-text-field-disabled");
           fechaEntradaVigor.setDisable(true);
           fechaEntradaVigor.getStyleClass().add("jfx-date-picker-disabled");
           txtFechaEntradaVigorExt.setDisable(true);
           txtFechaEntradaVigorExt.getStyleClass().add("jfx-date-picker-disabled");
           fechaComplementaria.setDisable(ConstantesEntorno.aperturaConsulta);
           fechaComplementaria.getStyleClass().add(ConstantesEntorno.aperturaConsulta?"jfx-date-picker-disabled":"jfx-date-picker-enabled"); 
           comboModulo.setVisible(false);
           comboModuloExt.setVisible(false);
           // Location, SIGPAC, penalty and crop controls use setDisable instead of setEditable,
           // and only lock in consultation mode.
           comboProvincia.setDisable(ConstantesEntorno.aperturaConsulta);
           comboComarca.setDisable(ConstantesEntorno.aperturaConsulta);
           comboTermino.setDisable(ConstantesEntorno.aperturaConsulta);
           comboSubtermino.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacProvincia.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacTermino.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacAgregado.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacZona.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacPoligono.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacParcela.setDisable(ConstantesEntorno.aperturaConsulta);
           sigpacRecinto.setDisable(ConstantesEntorno.aperturaConsulta);
           penalizar.setDisable(ConstantesEntorno.aperturaConsulta);
           comboCultivo.setDisable(ConstantesEntorno.aperturaConsulta);
           comboVariedad.setDisable(ConstantesEntorno.aperturaConsulta);
           comboDescVariedad.setDisable(ConstantesEntorno.aperturaConsulta);        
            }else if(MainApp.tasacionHC.getCabecera().getEsHojaCampoCopiaCrear().equals("S")&&MainApp.controlHojaCampo.equals("CrearHC")){

           // Creating ("S" with CrearHC): plan and linea stay locked, modules are picked from
           // combos that replace the text fields, most other fields are editable, and the capital
           // type is fixed by the definition step.
           plan.setEditable(false);
           plan.getStyleClass().add("jfx-text-field-disabled");
           nombreApellidos.setEditable(true);
           nombreApellidos.getStyleClass().add("jfx-text-field-enabled");
           nif.setEditable(true);
           nif.getStyleClass().add("jfx-text-field-enabled");
           txtOPFH.setEditable(true);
           txtOPFH.getStyleClass().add("jfx-text-field-enabled");
           linea.setEditable(false);
           linea.getStyleClass().add("jfx-text-field-disabled");
           // The text field is hidden and the combo shown, which loadValues then keeps for linea
           // 305 extension modules too.
           modulo.setVisible(false);
           comboModulo.setVisible(true);
           modulo.getStyleClass().add("jfx-text-field-disabled");
           referenciaColectivo.setEditable(true);
           referenciaColectivo.getStyleClass().add("jfx-text-field-enabled");
           referencia.setEditable(true);
           referencia.getStyleClass().add("jfx-text-field-enabled");
           txtReferenciaExt.setEditable(true);
           txtReferenciaExt.getStyleClass().add("jfx-text-field-enabled");
           txtReferenciaColectivoExt.setEditable(true);
           txtReferenciaColectivoExt.getStyleClass().add("jfx-text-field-enabled");
           txtModuloExt.setVisible(false);
            comboModuloExt.setVisible(true);
           txtModuloExt.getStyleClass().add("jfx-text-field-disabled");
           expedienteArchivoZona.setEditable(true);
           expedienteArchivoZona.getStyleClass().add("jfx-text-field-enabled");
           expedienteArchivoAnio.setEditable(true);
           expedienteArchivoAnio.getStyleClass().add("jfx-text-field-enabled");
           expedienteArchivoNExpediente.setEditable(true);
           expedienteArchivoNExpediente.getStyleClass().add("jfx-text-field-enabled");
           hoja.setEditable(true);
           hoja.getStyleClass().add("jfx-text-field-enabled");
           numeroParcela.setEditable(true);
           numeroParcela.getStyleClass().add("jfx-text-field-enabled");
           superficie.setEditable(true);
           superficie.getStyleClass().add("jfx-text-field-enabled");
           produccionPrincipal.setEditable(true);
           produccionPrincipal.getStyleClass().add("jfx-text-field-enabled");
           valorAsegurado.setEditable(true);
           valorAsegurado.getStyleClass().add("jfx-text-field-enabled");
           unidadMedida1.setEditable(true);
           unidadMedida1.getStyleClass().add("jfx-text-field-enabled");
           produccionComplementaria.setEditable(true);
           produccionComplementaria.getStyleClass().add("jfx-text-field-enabled");
           unidadMedida2.setEditable(true);
           unidadMedida2.getStyleClass().add("jfx-text-field-enabled");
           fechaEntradaVigor.setDisable(false);
           fechaEntradaVigor.getStyleClass().add("jfx-date-picker-enabled");
           txtFechaEntradaVigorExt.setDisable(false);
           txtFechaEntradaVigorExt.getStyleClass().add("jfx-date-picker-enabled");
           fechaComplementaria.setDisable(false);
           fechaComplementaria.getStyleClass().add("jfx-date-picker-enabled");
           // Capital type cannot be changed here; its value comes from
           // HojaCampoDefinicionController.tipoCapitalSeleccionado.
           comboTipoCapital.setDisable(true);
            }else if(MainApp.tasacionHC.getCabecera().getEsHojaCampoCopiaCrear().equals("S")&&MainApp.controlHojaCampo.equals("CopiarHC")){
           // Copying ("S" with CopiarHC): insured, policy and module data are locked and shown as
           // text, while file-record, parcel, production and date fields are editable.
           plan.setEditable(false);
           plan.getStyleClass().add("jfx-text-field-disabled");
           nombreApellidos.setEditable(false);
           nombreApellidos.getStyleClass().add("jfx-text-field-disabled");
           nif.setEditable(false);
           nif.getStyleClass().add("jfx-text-field-disabled");
           txtOPFH.setEditable(false);
           txtOPFH.getStyleClass().add("jfx-text-field-disabled");
           linea.setEditable(false);
           linea.getStyleClass().add("jfx-text-field-disabled");
           modulo.setEditable(false);
            // Shows the module as text instead of the combo; the same swap is applied to the
            // extension module below.
            modulo.setVisible(true);
            comboModulo.setVisible(false);
           modulo.getStyleClass().add("jfx-text-field-disabled");
           referenciaColectivo.setEditable(false);
           referenciaColectivo.getStyleClass().add("jfx-text-field-disabled");
           referencia.setEditable(false);
           referencia.getStyleClass().add("jfx-text-field-disabled");
           txtReferenciaExt.setEditable(false);
           txtReferenciaExt.getStyleClass().add("jfx-text-field-disabled");
           txtReferenciaColectivoExt.setEditable(false);
           txtReferenciaColectivoExt.getStyleClass().add("jfx-text-field-disabled");
           txtModuloExt.setEditable(false);
            txtModuloExt.setVisible(true);
            comboModuloExt.setVisible(false);
           txtModuloExt.getStyleClass().add("jfx-text-field-disabled");
           // Any other value of controlHojaCampo with flag "S" matches no branch, so those fields
           // keep only their FXML editability, with both style classes removed.
           expedienteArchivoZona.setEditable(true);
           expedienteArchivoZona.getStyleClass().add("jfx-text-field-enabled");
           expedienteArchivoAnio.setEditable(true);
           expedienteArchivoAnio.getStyleClass().add("jfx-text-field-enabled");
           expedienteArchivoNExpediente.setEditable(true);
           expedienteArchivoNExpediente.getStyleClass().add("jfx-text-field-enabled");
           hoja.setEditable(true);
           hoja.getStyleClass().add("jfx-text-field-enabled");
           numeroParcela.setEditable(true);
           numeroParcela.getStyleClass().add("jfx-text-field-enabled");
           superficie.setEditable(true);
           superficie.getStyleClass().add("jfx-text-field-enabled");
           produccionPrincipal.setEditable(true);
           produccionPrincipal.getStyleClass().add("jfx-text-field-enabled");
           valorAsegurado.setEditable(true);
           valorAsegurado.getStyleClass().add("jfx-text-field-enabled");
           unidadMedida1.setEditable(true);
           unidadMedida1.getStyleClass().add("jfx-text-field-enabled");
           produccionComplementaria.setEditable(true);
           produccionComplementaria.getStyleClass().add("jfx-text-field-enabled");
           unidadMedida2.setEditable(true);
           unidadMedida2.getStyleClass().add("jfx-text-field-enabled");
           fechaEntradaVigor.setDisable(false);
            fechaEntradaVigor.getStyleClass().add("jfx-date-picker-enabled");
           txtFechaEntradaVigorExt.setDisable(false);
            txtFechaEntradaVigorExt.getStyleClass().add("jfx-date-picker-enabled");
           fechaComplementaria.setDisable(false);
            fechaComplementaria.getStyleClass().add("jfx-date-picker-enabled");
            }
          }

    }
        /**
         * FXML handler for the penalty checkbox: adds or removes the penalty observation. The
         * model value itself is stored by the listener set in initialize.
         */
        @FXML
        public void changePenalizar(){
            if(this.penalizar.isSelected()){
                new ObservacionesController().observacionesPenalizar("añadir");
            }else{
                new ObservacionesController().observacionesPenalizar("quitar");
            }
        }

	
	/**
	 * Returns the static shared model, not a copy, so callers edit the same object this tab edits.
	 */
	public TasacionHC getTasacionHC(){
		return MainApp.tasacionHC;
	}
        
        /**
         * The location combo getters and setters let other code read or replace the injected
         * controls. A replaced combo does not get the listeners attached during initialize.
         */
        public JFXComboBox<String> getComboProvincia() {
            return comboProvincia;
        }

        public void setComboProvincia(JFXComboBox<String> comboProvincia) {
            this.comboProvincia = comboProvincia;
        }

        public JFXComboBox<String> getComboComarca() {
            return comboComarca;
        }

        public void setComboComarca(JFXComboBox<String> comboComarca) {
            this.comboComarca = comboComarca;
        }

        public JFXComboBox<String> getComboTermino() {
            return comboTermino;
        }

        /**
         * Replacing the service only affects lookups made after the call; lists that are already
         * loaded stay as they are.
         */
        public CondicionadoService getCondicionadoService() {
            return condicionadoService;
        }

        public void setCondicionadoService(CondicionadoService condicionadoService) {
            this.condicionadoService = condicionadoService;
        }

        public void setComboTermino(JFXComboBox<String> comboTermino) {
            this.comboTermino = comboTermino;
        }

        public JFXComboBox<String> getComboSubtermino() {
            return comboSubtermino;
        }

        public void setComboSubtermino(JFXComboBox<String> comboSubtermino) {
            this.comboSubtermino = comboSubtermino;
        }

    
}
