/*
 * Manages the parcel screen of an STC inspection. It lists every parcel of the shared
 * MainApp.inspeccionSTC in a checkbox table, loads a single checked parcel into an edit form, and
 * writes the form values back to one or several parcels. init and cargaPagina rebuild the table
 * from the model, register the combo listeners once and reset the form; each row checkbox click
 * goes to actionEventImpl, which keeps parcelasSeleccionadas in step with the checked rows through
 * parcelaPorResumen. The location combos (provincia, comarca, término, subtérmino) and crop combos
 * (cultivo, variedad, descripción) cascade through their value listeners, or, while
 * esCargaDesdeParcela is true, through the load methods calling each other with the parcel's own
 * codes. Saving, deleting and the header select-all checkbox all end by reloading or resetting
 * this page state.
 */
package agro.tasclient.inspeccionSTC.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.inspeccionSTC.model.InspeccionSTC_Resumen;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCService;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.AutoCompleteComboBoxListener;
import agro.tasclient.utils.ComponentUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXDatePicker;

import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.CheckBoxTableCell;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Combo entries use a "code - description" text form and the code is recovered everywhere with
 * split("-")[0].trim(), so an entry "12 - X" yields 12, while an entry without a leading number
 * makes Integer.parseInt throw.
 */
public class InspeccionSTCGestionController {

    private Logger LOGGER = Logger.getLogger(InspeccionSTCGestionController.class);

    /**
     * Classpath location of the new-parcel dialog view, passed to PopupUtils.showPopUpGeneric by
     * nuevaParcela.
     */
    private final String POPUP_NUEVA_PARCELA = "/agro/tasclient/inspeccionSTC/view/dialog/ISTCDialog_NuevaParcela.fxml";

    // Referencia a la clase principal.
    private InspeccionSTCController inspeccionSTCControllerInstance;
    private MainApp mainApp;

    /** VARIABLES DE LA VISTA **/

    // Variables de la tabla de parcelas.
    @FXML
    private TableView<InspeccionSTC_Resumen> tablaInspeccionSTCResumen; // Tabla de la Vista.

    // Variables del datos de gestión.
    @FXML
    private Label lblHojaParc;
    /**
     * Harvest date editor; cargarDatosDeFilaSeleccionada converts the parcel's java.util.Date to a
     * LocalDate in the system time zone, and aceptarCambios converts it back at the start of that
     * day in the same zone.
     */
    @FXML
    private JFXDatePicker fechaRecoleccion;
    /**
     * Filled from the fixed list in loadComboEstadoTasacion rather than from the condicionado
     * service.
     */
    @FXML
    private JFXComboBox<String> comboEstadoTasacion;
    @FXML
    private JFXComboBox<String> comboProvincia;
    @FXML
    private JFXComboBox<String> comboComarca;
    @FXML
    private JFXComboBox<String> comboTermino;
    @FXML
    private JFXComboBox<String> comboSubtermino;
    @FXML
    private JFXComboBox<String> comboCultivo;
    @FXML
    private JFXComboBox<String> comboVariedad;
    @FXML
    private JFXComboBox<String> comboDescVariedad;
    /**
     * Siniestros and hojas de encargo are display-only summaries built in
     * cargarDatosDeFilaSeleccionada; aceptarCambios never reads either combo back.
     */
    @FXML
    private JFXComboBox<String> comboSiniestros;
    @FXML
    private JFXComboBox<String> comboHojasEncargo;
    @FXML
    private TextArea txtObservaciones;

    // Variables de los botones de la cabecera de las tablas.
    @FXML
    private Button botonEliminarParcela;
    @FXML
    private Button botonAceptar;
    @FXML
    private Button botonNuevaParcela;

    // Variable que indica que fila se ha seleccionado.
    private static int filaSeleccionada;

    /** LISTAS DE LA VISTA **/

    // Lista de la tabla.
    public ObservableList<InspeccionSTC_Resumen> oListInspeccionSTC_Resumen = FXCollections.observableArrayList();

    /** VARIABLES DE LAS COLUMNAS DE LA TABLA **/
    TableColumn<InspeccionSTC_Resumen, Boolean> seleccionar;
    /**
     * Every column field is reassigned each time initTablaInspeccionSTC_Resumen runs, because each
     * addColumn method creates a new TableColumn instead of reusing the previous one.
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

    /** LISTADOS, VARIABLES Y OBJETOS **/
    // Checkbox de la cabecera de la columna "Seleccionar" para seleccionar todas las parcelas de la tabla.
    private final CheckBox headerCheckBoxEntorno = new CheckBox();
    // Lista de registros seleccionados de la tabla.
    List<InspeccionSTC_Resumen> selectedRecordMultiple = new ArrayList<>();
    // Lista de parcelas seleccionadas.
    List<Parcela> parcelasSeleccionadas = new ArrayList<Parcela>();
    // Parcela del modelo asociada a cada registro resumen de la tabla.
    private final Map<InspeccionSTC_Resumen, Parcela> parcelaPorResumen = new IdentityHashMap<>();

    /** SERVICIOS Y CONTROLADORES INTERNOS **/
    private CondicionadoService condicionadoService = new CondicionadoService();
    /**
     * Used by procesoEliminacionParcelas to remove the currently selected parcels from the
     * inspection.
     */
    private InspeccionSTCService inspeccionSTCService = new InspeccionSTCService();
    private ObservacionesController observacionesController = new ObservacionesController();

    /** CONTROL DE FLUJO Y OTROS **/
    // Booleano para saber si los combos se están cargando desde el proceso de carga de una parcela o no.
    private boolean esCargaDesdeParcela = false;
    // Booleano para saber si ha cambiado la variedad seleccionada.
    private boolean haCambiadoVariedad = false;
    // Booleano para saber si los listeners ya se han registrado.
    private boolean listenersCargados = false;
    // Variable que gestiona el popup de nueva parcela.
    private Stage popUpStage;

    @FXML
    private void initialize() {
    }

    /**
     * Rebuilds the fixed list of valuation states; the leading empty entry lets the user leave the
     * state blank, which aceptarCambios treats as "keep each parcel's own state" when several
     * parcels are selected.
     */
    private void loadComboEstadoTasacion() {
        // Items and selection are cleared first so that repeated cargaPagina calls do not append
        // the same entries again.
        comboEstadoTasacion.getItems().clear();
        comboEstadoTasacion.getSelectionModel().clearSelection();
        List<String> estadosTasacion = new ArrayList<String>();
        estadosTasacion.addAll(Arrays.asList(
                "",
                "6 - % Da\u00f1o no supera min. Indem.",
                "74 - No ha ocurrido stro.para el ri"
        ));
        comboEstadoTasacion.getItems().addAll(estadosTasacion);
    }

    /**
     * ConstantesEntorno.aperturaConsulta acts as a global read-only switch: when true every
     * editing control and the three action buttons are disabled and the buttons take the grey
     * style class; when false they are enabled and take the green one.
     */
    private void visibilidadCampos() {
        fechaRecoleccion.setDisable(ConstantesEntorno.aperturaConsulta);
        comboEstadoTasacion.setDisable(ConstantesEntorno.aperturaConsulta);
        comboProvincia.setDisable(ConstantesEntorno.aperturaConsulta);
        comboComarca.setDisable(ConstantesEntorno.aperturaConsulta);
        comboTermino.setDisable(ConstantesEntorno.aperturaConsulta);
        comboSubtermino.setDisable(ConstantesEntorno.aperturaConsulta);
        comboCultivo.setDisable(ConstantesEntorno.aperturaConsulta);
        comboVariedad.setDisable(ConstantesEntorno.aperturaConsulta);
        comboDescVariedad.setDisable(ConstantesEntorno.aperturaConsulta);
        comboSiniestros.setDisable(ConstantesEntorno.aperturaConsulta);
        comboHojasEncargo.setDisable(ConstantesEntorno.aperturaConsulta);

        botonEliminarParcela.setDisable(ConstantesEntorno.aperturaConsulta);
        botonAceptar.setDisable(ConstantesEntorno.aperturaConsulta);
        botonNuevaParcela.setDisable(ConstantesEntorno.aperturaConsulta);

        if (ConstantesEntorno.aperturaConsulta) {
            // Each class is removed before the other is added, so calling this on every
            // cargaPagina swaps the colour rather than stacking more classes in the style-class
            // list.
            botonEliminarParcela.getStyleClass().remove("fondoColorVerde");
            botonEliminarParcela.getStyleClass().add("fondoColorGris3");
            botonAceptar.getStyleClass().remove("fondoColorVerde");
            botonAceptar.getStyleClass().add("fondoColorGris3");
            botonNuevaParcela.getStyleClass().remove("fondoColorVerde");
            botonNuevaParcela.getStyleClass().add("fondoColorGris3");
        }
        else {
            botonEliminarParcela.getStyleClass().remove("fondoColorGris3");
            botonEliminarParcela.getStyleClass().add("fondoColorVerde");
            botonAceptar.getStyleClass().remove("fondoColorGris3");
            botonAceptar.getStyleClass().add("fondoColorVerde");
            botonNuevaParcela.getStyleClass().remove("fondoColorGris3");
            botonNuevaParcela.getStyleClass().add("fondoColorVerde");
        }
    }

    /**
     * Clears the form without touching the table or the selection lists. Item lists are emptied
     * only for the dependent combos; provincia, cultivo, estado, siniestros and hojas keep their
     * items and just get an empty value. Setting a combo to "" fires its value listener, which,
     * unless esCargaDesdeParcela is true, clears the lower combos again.
     */
    private void inicializarCampos() {
        comboComarca.getItems().clear();
        comboTermino.getItems().clear();
        comboSubtermino.getItems().clear();
        comboVariedad.getItems().clear();
        comboDescVariedad.getItems().clear();
        lblHojaParc.setText("");
        // A null date leaves the picker empty; aceptarCambios skips the date when the picker is
        // null, so a cleared picker never erases a parcel's stored date.
        fechaRecoleccion.setValue(null);
        comboEstadoTasacion.setValue("");
        comboProvincia.setValue("");
        comboComarca.setValue("");
        comboTermino.setValue("");
        comboSubtermino.setValue("");
        comboCultivo.setValue("");
        comboVariedad.setValue("");
        comboDescVariedad.setValue("");
        comboSiniestros.setValue("");
        comboHojasEncargo.setValue("");
        txtObservaciones.setText("");
    }

    /**
     * Inicialización de la página y todas sus carátulas.
     */
    public void cargaPagina() {
        // Resets the row index; the field is static, so every instance of this controller sees and
        // changes the same value.
        filaSeleccionada = -1;
        // Puts the listeners back into cascading mode in case an earlier action left the flag set.
        esCargaDesdeParcela = false;
        // Ocultación de los botones de eliminar y aceptar.
        botonEliminarParcela.setVisible(false);
        // Both buttons stay hidden until actionEventImpl or the header checkbox produce a
        // selection.
        botonAceptar.setVisible(false);
        // Inicialización de la lista de parcelas seleccionadas.
        parcelasSeleccionadas.clear();
        // Inicialización del checkbox de la cabecera de la tabla.
        headerCheckBoxEntorno.setSelected(false);
        // Carga del combo de EstadoTasación.
        loadComboEstadoTasacion();
        // Inicialización de la visibilidad de los campos.
        visibilidadCampos();
        // Carga de los listeners.
        if (!listenersCargados) {
            // Listeners are added at most once per controller; cargaPagina runs again after every
            // save and delete, and each extra registration would make one combo change run its
            // cascade several times.
            loadListeners();
            listenersCargados = true;
        }
        // Inicialización de los campos.
        inicializarCampos();
        // Carga de la lista resumen de la inspección.
        loadInspeccionSTC_Resumen();
        // Inicialización de la tabla.
        initTablaInspeccionSTC_Resumen();
        // Cambio de estilos de la tabla.
        tablaInspeccionSTCResumen.getStyleClass().add("tablaSinContenido");
        // Permite colocar un placeholder explicativo a la tabla.
        tablaInspeccionSTCResumen.setPlaceholder(new Label("Actualmente no dispone de parcelas."));
    }

    /**
     * Llamado por la clase principal para instanciar la clase.
     *
     * @param inspeccionSTCControllerInstance
     */
    public void init(InspeccionSTCController inspeccionSTCControllerInstance) {
        // Entry point used by the owning InspeccionSTCController; it stores the parent reference
        // and builds the whole page, so it needs the @FXML fields to be injected already.
        this.inspeccionSTCControllerInstance = inspeccionSTCControllerInstance;
        cargaPagina();
    }

    /**
     * Inicializa la tabla agregando las columnas y colocando el array.
     */
    public void initTablaInspeccionSTC_Resumen() {
        // Existing columns are removed first because each cargaPagina adds all thirteen columns
        // again; without this the table would gain a duplicate set on every reload.
        if (tablaInspeccionSTCResumen != null) {
            tablaInspeccionSTCResumen.getColumns().clear();
        }
        // The table has to be editable for the CheckBoxTableCell in the first column to accept
        // clicks, since that cell disables its checkbox unless the table, column and cell are all
        // editable; the text columns opt out individually with setEditable(false).
        tablaInspeccionSTCResumen.setEditable(true);
        tablaInspeccionSTCResumen.setItems(this.oListInspeccionSTC_Resumen);
        // Multiple selection lets several rows stay selected at once, matching the several
        // checkboxes that can be ticked; the checkbox cells and actionEventImpl call select(index)
        // for each checked row.
        tablaInspeccionSTCResumen.getSelectionModel().setCellSelectionEnabled(true);
        tablaInspeccionSTCResumen.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

        addColumnSeleccionar(tablaInspeccionSTCResumen);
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
     * Metodo que carga la lista del resumen de la inspección.
     */
    private void loadInspeccionSTC_Resumen() {
        // The row list and the row-to-parcel map are emptied together so that the map never keeps
        // rows that are no longer in the table.
        oListInspeccionSTC_Resumen.clear();
        parcelaPorResumen.clear();
        // The código returned for the "T" argument is needed by obtenerDescripcionTermino for
        // every row, so it is fetched once here instead of inside the loop.
        String codigo = condicionadoService.validarPlanLineaPCFM06S(
                MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
                MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
                "T");
        Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "Cargando la tabla de gesti\u00f3n ...");

        // Builds one summary row per model parcel, in the model list's order. Codes and
        // descriptions are joined with "-", so a parcel of tipo 3 whose capital-type description
        // is D shows "3-D" in TIPO CAPITAL, and cultivo and variedad follow the same pattern. The
        // harvest date becomes dd/MM/yyyy text and every row starts unchecked through the first
        // false argument.
        for (int i = 0; i < MainApp.inspeccionSTC.getListParcelas().size(); i++) {
            InspeccionSTC_Resumen inspeccionSTC_Resumen = new InspeccionSTC_Resumen(
                    false,
                    MainApp.inspeccionSTC.getListParcelas().get(i).getHoja().toString(),
                    MainApp.inspeccionSTC.getListParcelas().get(i).getParcela().toString(),
                    String.valueOf(MainApp.inspeccionSTC.getListParcelas().get(i).getTipo())
                            + "-"
                            + condicionadoService.obtenerDescripcionTipoCapital(
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getModulo(),
                            Integer.valueOf(MainApp.inspeccionSTC.getListParcelas().get(i).getTipo())),
                    MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getCultivo().toString()
                            + "-"
                            + condicionadoService.obtenerDescripcionCultivo(
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
                            MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getCultivo()),
                    MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getVariedad().toString()
                            + "-"
                            + condicionadoService.obtenerVariedadDescripcion(
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
                            MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
                            MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getCultivo(),
                            MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getVariedad()),
                    MainApp.inspeccionSTC.getListParcelas().get(i).getCosecha().getVariedadDescriptivo(),
                    FechaUtils.DateToString(MainApp.inspeccionSTC.getListParcelas().get(i).getFechaRecoleccion(), "dd/MM/yyyy"),
                    condicionadoService.obtenerDescripcionProvincia(
                            MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getProvincia()),
                    condicionadoService.obtenerDescripcionComarca(
                            MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getProvincia(),
                            MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getComarca()
                    ),
                    condicionadoService.obtenerDescripcionTermino(
                            MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getProvincia(),
                            MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getComarca(),
                            MainApp.inspeccionSTC.getListParcelas().get(i).getUbicacion().getTermino(),
                            codigo
                    ),
                    MainApp.inspeccionSTC.getListParcelas().get(i).getEstadoTasacion()
            );
            // Añado la información del registro en la tabla.
            oListInspeccionSTC_Resumen.add(inspeccionSTC_Resumen);
            // The IdentityHashMap keys on the row object itself, so actionEventImpl finds the
            // exact parcel behind a clicked row even after the user sorts the table, and two rows
            // with identical text still map to their own parcels.
            parcelaPorResumen.put(inspeccionSTC_Resumen, MainApp.inspeccionSTC.getListParcelas().get(i));
        }
    }

    /** Inicialización de Columnas **/

    /**
     * Se inicia la columna de seleccionar.
     *
     * @param view
     */
    private void addColumnSeleccionar (TableView<InspeccionSTC_Resumen> view) {
        // Creación de la columna.
        HBox box = new HBox();
        // The column header is a small HBox holding a caption and the shared
        // headerCheckBoxEntorno, whose ACTION handler in loadListeners ticks or unticks every row.
        Label label = new Label("SELEC.\nTODAS");
        box.getChildren().addAll(label, headerCheckBoxEntorno);
        box.setSpacing(5);
        label.setStyle("-fx-font-size: 10; -fx-text-alignment: CENTER;");

        seleccionar = new TableColumn<>(" ");
        seleccionar.setGraphic(box);
        seleccionar.setId("Seleccionar");
        seleccionar.setReorderable(false);
        seleccionar.setMinWidth(80);
        seleccionar.setPrefWidth(80);
        // The cell value is the row's own seleccionarProperty, not a new wrapper, so ticking a
        // checkbox writes straight into the InspeccionSTC_Resumen and setSeleccionar calls from
        // the header handler show up in the cells.
        seleccionar.setCellValueFactory((TableColumn.CellDataFeatures < InspeccionSTC_Resumen, Boolean > features) -> features.getValue().seleccionarProperty());
        seleccionar.setSortable(false);
        // Each checkbox cell records its row index in the static filaSeleccionada while rendering
        // and, for a checked row, adds that row to the table selection, so checked rows become
        // selected again whenever the cells are redrawn.
        seleccionar.setCellFactory(column -> {
            final TableCell<InspeccionSTC_Resumen, Boolean> cell = new CheckBoxTableCell<InspeccionSTC_Resumen, Boolean>() {

                @Override
                public void updateItem(final Boolean item, final boolean empty) {
                    super.updateItem(item, empty);
                    if (!empty) {
                        if (getTableRow() != null) {
                            seleccionar.setGraphic(box);
                            filaSeleccionada = getTableRow().getIndex();

                            if (item == true) {
                                tablaInspeccionSTCResumen.getSelectionModel().select(filaSeleccionada);
                            }
                        }
                    }
                }
            };
            cell.getStyleClass().add("checkBoxFila");
            // The checkbox's ACTION event bubbles up to the cell after the checkbox has already
            // flipped and pushed its state into the bound property, so actionEventImpl reads the
            // row's new checked state together with the index of the row that was clicked.
            cell.addEventHandler(ActionEvent.ACTION, new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    actionEventImpl(cell.getTableRow().getIndex(), event);
                }
            });

            return cell;
        });

        // Row colouring follows the checkbox, not the table selection: checked rows get the
        // fondoColorVerde3 class plus a bold inline style whose background colour depends on
        // MainApp.estiloSeleccionado.
        tablaInspeccionSTCResumen.setRowFactory(new Callback < TableView < InspeccionSTC_Resumen >, TableRow < InspeccionSTC_Resumen >> () {
            @Override
            public TableRow < InspeccionSTC_Resumen > call(TableView < InspeccionSTC_Resumen > param) {
                return new TableRow < InspeccionSTC_Resumen > () {
                    @Override
                    protected void updateItem(InspeccionSTC_Resumen item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null && item.isSeleccionar()) {
                            getStyleClass().remove("fondoColorPrincipal");
                            getStyleClass().add("fondoColorVerde3");
                            if (MainApp.estiloSeleccionado == 2) {
                                setStyle(" -fx-font-weight: bold;  -fx-background-color: #BBBBAA;");
                            }
                            else setStyle(" -fx-font-weight: bold;  -fx-background-color: #D6EEDD;");
                        } else {
                            // Rows are reused for other items when scrolling or refreshing, so the
                            // unchecked and empty branch must undo the class and the inline style
                            // or a recycled row would stay highlighted.
                            getStyleClass().removeAll("fondoColorVerde3");
                            setStyle("");
                        }
                    }
                };
            }
        });

        view.getColumns().add(seleccionar);
    }

    /**
     * Método para la columna de hoja.
     *
     * @param view
     */
    private void addColumnHoja (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        hoja = new TableColumn<>("H.");
        // As in every text column below, the value factory wraps the getter's current result in a
        // new SimpleStringProperty on each call, so the cell shows a snapshot and changes to the
        // row object appear only after refresh() or a table rebuild; setEditable(false) keeps the
        // text cell out of edit mode although the table itself is editable.
        hoja.setMinWidth(30);
        hoja.setPrefWidth(30);
        hoja.setSortable(true);
        hoja.setEditable(false);
        hoja.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getHoja());
                    }
                });
        hoja.setCellFactory(TextFieldTableCell.forTableColumn());
        hoja.setOnEditCommit(event -> event.getRowValue().setHoja(event.getNewValue()));

        view.getColumns().add(hoja);
    }

    /**
     * Método para el añadir la columna parcela.
     *
     * @param view
     */
    private void addColumnParcela (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        parcela = new TableColumn<>("P.");
        parcela.setMinWidth(30);
        parcela.setPrefWidth(30);
        parcela.setSortable(true);
        parcela.setEditable(false);
        parcela.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getParcela());
                    }
                });
        parcela.setCellFactory(TextFieldTableCell.forTableColumn());
        parcela.setOnEditCommit(event -> event.getRowValue().setParcela(event.getNewValue()));

        view.getColumns().add(parcela);
    }

    /**
     * Método para el añadir la columna Tipo Capital.
     *
     * @param view
     */
    private void addColumnTc (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        tc = new TableColumn<>("TIPO CAPITAL");
        // Shows the "tipo-description" text built in loadInspeccionSTC_Resumen, which needs a
        // wider column than the short hoja and parcela numbers.
        tc.setMinWidth(150);
        tc.setPrefWidth(150);
        tc.setSortable(true);
        tc.setEditable(false);
        tc.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getTc());
                    }
                });
        tc.setCellFactory(TextFieldTableCell.forTableColumn());
        tc.setOnEditCommit(event -> event.getRowValue().setTc(event.getNewValue()));

        view.getColumns().add(tc);
    }

    /**
     * Método para el añadir la columna cultivo.
     *
     * @param view
     */
    private void addColumnCultivo (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        cultivo = new TableColumn<>("CULTIVO");
        // The value is "code-description" text, so sorting compares characters: a row starting
        // "10-" sorts before one starting "9-" because '1' comes before '9'.
        cultivo.setMinWidth(150);
        cultivo.setPrefWidth(150);
        cultivo.setSortable(true);
        cultivo.setEditable(false);
        cultivo.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getCultivo());
                    }
                });
        cultivo.setCellFactory(TextFieldTableCell.forTableColumn());
        cultivo.setOnEditCommit(event -> event.getRowValue().setCultivo(event.getNewValue()));

        view.getColumns().add(cultivo);
    }

    /**
     * Método para el añadir la columna varied.
     *
     * @param view
     */
    private void addColumnVaried (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        varied = new TableColumn<>("VARIEDAD");
        varied.setMinWidth(150);
        varied.setPrefWidth(150);
        varied.setSortable(true);
        varied.setEditable(false);
        varied.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getVaried());
                    }
                });
        varied.setCellFactory(TextFieldTableCell.forTableColumn());
        varied.setOnEditCommit(event -> event.getRowValue().setVaried(event.getNewValue()));

        view.getColumns().add(varied);
    }

    /**
     * Método para el añadir la columna descripVaried.
     *
     * @param view
     */
    private void addColumnDescripVaried (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        descripVaried = new TableColumn<>("DESC. VARIEDAD");
        // Holds the parcel's free-text variedadDescriptivo, the same value that comboDescVariedad
        // writes back in aceptarCambios.
        descripVaried.setMinWidth(180);
        descripVaried.setPrefWidth(180);
        descripVaried.setSortable(true);
        descripVaried.setEditable(false);
        descripVaried.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getDescripVaried());
                    }
                });
        descripVaried.setCellFactory(TextFieldTableCell.forTableColumn());
        descripVaried.setOnEditCommit(event -> event.getRowValue().setDescripVaried(event.getNewValue()));

        view.getColumns().add(descripVaried);
    }

    /**
     * Método para el añadir la columna fRecolec.
     *
     * @param view
     */
    private void addColumnFRecolec (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        fRecolec = new TableColumn<>("F. RECOLECCI\u00d3N");
        // The value is the dd/MM/yyyy string from FechaUtils, so sorting this column compares that
        // text with the day digits first.
        fRecolec.setMinWidth(120);
        fRecolec.setPrefWidth(120);
        fRecolec.setSortable(true);
        fRecolec.setEditable(false);
        fRecolec.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getFRecolec());
                    }
                });
        fRecolec.setCellFactory(TextFieldTableCell.forTableColumn());
        fRecolec.setOnEditCommit(event -> event.getRowValue().setFRecolec(event.getNewValue()));

        view.getColumns().add(fRecolec);
    }

    /**
     * Método para el añadir la columna prov.
     *
     * @param view
     */
    private void addColumnProv (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        prov = new TableColumn<>("PROVINCIA");
        // Shows whatever obtenerDescripcionProvincia returns for the parcel's provincia code,
        // looked up once when the rows are built.
        prov.setMinWidth(120);
        prov.setPrefWidth(120);
        prov.setSortable(true);
        prov.setEditable(false);
        prov.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getProv());
                    }
                });
        prov.setCellFactory(TextFieldTableCell.forTableColumn());
        prov.setOnEditCommit(event -> event.getRowValue().setProv(event.getNewValue()));

        view.getColumns().add(prov);
    }

    /**
     * Método para el añadir la columna comarca.
     *
     * @param view
     */
    private void addColumnComarca (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        comarca = new TableColumn<>("COMARCA");
        comarca.setMinWidth(120);
        comarca.setPrefWidth(120);
        comarca.setSortable(true);
        comarca.setEditable(false);
        comarca.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getComarca());
                    }
                });
        comarca.setCellFactory(TextFieldTableCell.forTableColumn());
        comarca.setOnEditCommit(event -> event.getRowValue().setComarca(event.getNewValue()));

        view.getColumns().add(comarca);
    }

    /**
     * Método para el añadir la columna term.
     *
     * @param view
     */
    private void addColumnTerm (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        term = new TableColumn<>("T\u00c9RMINO");
        // Filled with the description looked up using the "T" código computed once in
        // loadInspeccionSTC_Resumen.
        term.setMinWidth(120);
        term.setPrefWidth(120);
        term.setSortable(true);
        term.setEditable(false);
        term.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getTerm());
                    }
                });
        term.setCellFactory(TextFieldTableCell.forTableColumn());
        term.setOnEditCommit(event -> event.getRowValue().setTerm(event.getNewValue()));

        view.getColumns().add(term);
    }

    /**
     * Método para el añadir la columna subterm.
     *
     * @param view
     */
    private void addColumnSubterm (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        subterm = new TableColumn<>("SUBT\u00c9RMINO");
        subterm.setMinWidth(120);
        subterm.setPrefWidth(120);
        subterm.setSortable(true);
        subterm.setEditable(false);
        subterm.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getSubterm());
                    }
                });
        subterm.setCellFactory(TextFieldTableCell.forTableColumn());
        subterm.setOnEditCommit(event -> event.getRowValue().setSubterm(event.getNewValue()));

        view.getColumns().add(subterm);
    }

    /**
     * Método para la columna EstadoTasación.
     *
     * @param view
     */
    private void addColumnEstadoTasacion (TableView<InspeccionSTC_Resumen> view) {
        // Definir la columna.
        estadoTasacion = new TableColumn<>("ESTADO TASACI\u00d3N");
        // Shows the parcel's estadoTasacion string exactly as stored, which is the text
        // aceptarCambios copies from comboEstadoTasacion.
        estadoTasacion.setMinWidth(200);
        estadoTasacion.setPrefWidth(200);
        estadoTasacion.setSortable(true);
        estadoTasacion.setEditable(false);
        estadoTasacion.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String>, ObservableValue<String>>() {
                    public ObservableValue<String> call(TableColumn.CellDataFeatures<InspeccionSTC_Resumen, String> param) {
                        return new SimpleStringProperty(param.getValue().getEstadoTasacion());
                    }
                });
        estadoTasacion.setCellFactory(TextFieldTableCell.forTableColumn());
        estadoTasacion.setOnEditCommit(event -> event.getRowValue().setEstadoTasacion(event.getNewValue()));

        view.getColumns().add(estadoTasacion);
    }

    /**
     * Carga de los ComboBoxes correspondientes al ÁMBITO.
     */
    private void loadCombosAmbito() {
        //Carga los comboBoxes Provincia, Comarca y Término.
        loadProvincia();
    }

    /**
     * Carga el comboBox de provincias y lo llena con el TreeMap correspondiente.
     */
    private void loadProvincia() {
        //Carga de autocompletados.
        new AutoCompleteComboBoxListener<>(this.comboProvincia);
        new AutoCompleteComboBoxListener<>(this.comboComarca);
        new AutoCompleteComboBoxListener<>(this.comboTermino);
        new AutoCompleteComboBoxListener<>(this.comboSubtermino);
        // All four location lists are emptied before refilling, so the chain below always starts
        // from empty lists.
        comboProvincia.getItems().clear();
        comboComarca.getItems().clear();
        comboTermino.getItems().clear();
        comboSubtermino.getItems().clear();

        //Carga el listado de provincias.
        TreeMap t = condicionadoService.getListadoProvincias();
        // A null map from the service leaves every location combo empty. Otherwise the list starts
        // with "" so that "no provincia" can be chosen, followed by the map values in TreeMap key
        // order.
        if (t != null) {
            comboProvincia.getItems().add("");
            for (String s : (Collection<String>) t.values())
                comboProvincia.getItems().add(s);
            // During a parcel load the parcel's provincia code is looked up in the map and that
            // entry is shown; its leading code is parsed back out and passed on, so the chain
            // reaches comarca without the listeners, which esCargaDesdeParcela mutes. Example: an
            // entry "12 - X" leads to loadComarca(12).
            if (esCargaDesdeParcela) {
                comboProvincia.setValue((String) t.get(parcelasSeleccionadas.get(0).getUbicacion().getProvincia()));
                loadComarca(Integer.parseInt(comboProvincia.getValue().split("-")[0].trim()));
            } else {
                // Outside a parcel load the empty first entry is selected, which lets the
                // provincia listener clear the lower combos.
                comboProvincia.getSelectionModel().selectFirst();
            }
        }
    }

    /**
     * Método que carga el comboBox de comarcas a partir del código de provincia.
     *
     * @param provincia El código de la provincia.
     */
    private void loadComarca(Integer provincia) {
        // The three lower levels are cleared first so that a provincia change never leaves
        // comarcas, términos or subtérminos from the previous provincia.
        comboComarca.getItems().clear();
        comboTermino.getItems().clear();
        comboSubtermino.getItems().clear();

        //Carga el listado de comarcas.
        TreeMap t = condicionadoService.getListadoComarcas(provincia);
        if (t != null) {
            comboComarca.getItems().add("");
            for (String s : (Collection<String>) t.values()) {
                comboComarca.getItems().add(s);
            }
            if (esCargaDesdeParcela) {
                // Same parcel-load pattern as in loadProvincia: show the parcel's comarca entry
                // and continue to loadTermino with its parsed code.
                comboComarca.setValue((String) t.get(parcelasSeleccionadas.get(0).getUbicacion().getComarca()));
                loadTermino(provincia, Integer.parseInt(comboComarca.getValue().split("-")[0].trim()));
            } else {
                comboComarca.getSelectionModel().selectFirst();
            }
        } else {
            // With no comarca data the lower values are blanked; aceptarCambios then skips those
            // blank fields, and comprobarAmbitoYCultivo rejects a provincia without comarca and
            // término.
            comboComarca.setValue("");
            comboTermino.setValue("");
            comboSubtermino.setValue("");
        }
    }

    /**
     * Método que carga el comboBox de términos a partir de los códigos de provincia y comarca.
     *
     * @param provincia
     * @param comarca
     */
    private void loadTermino(Integer provincia, Integer comarca) {
        comboTermino.getItems().clear();
        comboSubtermino.getItems().clear();
        // The término list is filtered by a código derived from the inspection's plan and línea
        // with the "T" flag; loadSubtermino asks for the same código with "S".
        String codigo = new CondicionadoService().validarPlanLineaPCFM06S(
                MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
                MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
                "T");

        TreeMap t = condicionadoService.getListadoTerminos(provincia, comarca, codigo);
        if (t != null) {
            comboTermino.getItems().add("");
            for (String s : (Collection<String>) t.values())
                comboTermino.getItems().add(s);
            // Unlike the upper levels, this step checks that the parcel's término is not null; if
            // it is null the empty first entry is selected, and if the map has no entry for it the
            // value becomes null and loadSubtermino is skipped instead of failing in parseInt.
            if (esCargaDesdeParcela && parcelasSeleccionadas.get(0).getUbicacion().getTermino() != null) {
                comboTermino.setValue((String) t.get(parcelasSeleccionadas.get(0).getUbicacion().getTermino()));
                if (comboTermino.getValue() != null) {
                    loadSubtermino(provincia, comarca, Integer.parseInt(comboTermino.getValue().split("-")[0].trim()));
                }
            } else {
                comboTermino.getSelectionModel().selectFirst();
            }
        } else {
            comboTermino.setValue("");
            comboSubtermino.setValue("");
        }
    }

    /**
     * Método que carga el comboBox de subterminos a partir de los códigos de provincia, comarca y término.
     *
     * @param provincia
     * @param comarca
     * @param termino
     */
    private void loadSubtermino(Integer provincia, Integer comarca, Integer termino) {
        comboSubtermino.getItems().clear();
        String codigo = new CondicionadoService().validarPlanLineaPCFM06S(
                MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getPlan(),
                MainApp.inspeccionSTC.getCabecera().getDatosSeguro().getLinea(),
                "S");
        TreeMap t = condicionadoService.getListadoSubterminos(provincia, comarca, termino, codigo);
        if (t != null) {
            // No empty entry is added at this level, so outside a parcel load selectFirst picks
            // the first real subtérmino rather than a blank.
            for (String s : (Collection<String>) t.values())
                comboSubtermino.getItems().add(s);
            // During a parcel load the parcel's subtérmino key is looked up; a missing key leaves
            // the value null, which aceptarCambios stores as "".
            if (esCargaDesdeParcela)
                comboSubtermino.setValue((String) t.get(parcelasSeleccionadas.get(0).getUbicacion().getSubtermino()));
            else
                comboSubtermino.getSelectionModel().selectFirst();
        } else {
            comboSubtermino.setValue("");
        }
    }

    /**
     * Carga de los ComboBoxes correspondientes a la Especie.
     */
    private void loadCombosEspecie() {
        //Carga los comboBoxes Cultivo, variedad y desc. variedad.
        loadCultivo();
    }

    /**
     * Método que carga el comboBox de cultivos según el Plan y la línea que se indica en la cabecera.
     */
    private void loadCultivo() {
        //Carga los autocompletados.
        new AutoCompleteComboBoxListener<>(this.comboCultivo);
        new AutoCompleteComboBoxListener<>(this.comboVariedad);
        new AutoCompleteComboBoxListener<>(this.comboDescVariedad);
        // The description combo is made editable so the user can type free text, which the editor
        // listener registered in loadListeners caps at 50 characters.
        this.comboDescVariedad.getEditor().setVisible(true);
        this.comboDescVariedad.setEditable(true);
        comboCultivo.getItems().clear();
        comboVariedad.getItems().clear();
        comboDescVariedad.getItems().clear();

        //Carga el listado de cultivos.
        TreeMap t = condicionadoService.getListadoCultivos(
                getInspeccionISTC().getCabecera().getDatosSeguro().getPlan(),
                getInspeccionISTC().getCabecera().getDatosSeguro().getLinea());
        // Cultivos depend only on the plan and línea in the inspection header, not on the location
        // chosen above.
        if (t != null) {
            comboCultivo.getItems().add("");
            for (String s : (Collection<String>) t.values())
                comboCultivo.getItems().add(s);
            if (esCargaDesdeParcela) {
                // Parcel-load path: show the parcel's cultivo entry and continue to loadVariedad
                // with its parsed code, the same pattern as the location chain.
                comboCultivo.setValue((String) t.get(parcelasSeleccionadas.get(0).getCosecha().getCultivo()));
                loadVariedad(
                        getInspeccionISTC().getCabecera().getDatosSeguro().getPlan(),
                        getInspeccionISTC().getCabecera().getDatosSeguro().getLinea(),
                        Integer.parseInt(comboCultivo.getValue().split("-")[0].trim()));
            } else {
                comboCultivo.getSelectionModel().selectFirst();
            }
        } else {
            comboCultivo.setValue("");
            comboVariedad.setValue("");
            comboDescVariedad.setValue("");
        }
    }

    /**
     * Método que carga el comboBox de variedades según el Plan, Línea y Cultivo.
     *
     * @param plan
     * @param linea
     * @param cultivo
     */
    private void loadVariedad(Integer plan, Integer linea, Integer cultivo) {
        // Variedad and description lists are cleared together because the descriptions depend on
        // the chosen variedad.
        comboVariedad.getItems().clear();
        comboDescVariedad.getItems().clear();

        TreeMap t = condicionadoService.getListadoVariedades(plan, linea, cultivo);
        if (t != null) {
            comboVariedad.getItems().add("");
            for (String s : (Collection<String>) t.values())
                comboVariedad.getItems().add(s);
            if (esCargaDesdeParcela) {
                comboVariedad.setValue((String) t.get(parcelasSeleccionadas.get(0).getCosecha().getVariedad()));
                // The description lookup needs a zona, taken from the parcel's first encargo when
                // Utils.collectionNullCheck accepts the encargo list, and "-1" otherwise; for
                // example, a first encargo with zona 4 sends "4".
                if (Utils.collectionNullCheck(parcelasSeleccionadas.get(0).getListEncargos())) {
                    loadDescVariedad(getInspeccionISTC().getCabecera().getDatosSeguro().getPlan(),
                            getInspeccionISTC().getCabecera().getDatosSeguro().getLinea(),
                            parcelasSeleccionadas.get(0).getListEncargos().get(0).getZonaEncargo().toString(),
                            cultivo.toString(),
                            comboVariedad.getValue().split("-")[0].trim());
                } else {
                    loadDescVariedad(getInspeccionISTC().getCabecera().getDatosSeguro().getPlan(),
                            getInspeccionISTC().getCabecera().getDatosSeguro().getLinea(),
                            "-1",
                            cultivo.toString(),
                            comboVariedad.getValue().split("-")[0].trim());
                }
            } else {
                comboVariedad.getSelectionModel().selectFirst();
            }
        } else {
            comboVariedad.setValue("");
            comboDescVariedad.setValue("");
        }
    }

    /**
     * Método que carga el comboBox de descripción variedad según el Plan, Línea, Zona, Cultivo y Variedad.
     *
     * @param plan
     * @param linea
     * @param zona
     * @param cultivo
     * @param variedad
     */
    private void loadDescVariedad(Integer plan, Integer linea, String zona, String cultivo, String variedad) {
        // descripcion becomes the first selected parcel's variedadDescriptivo when a parcel is
        // being loaded, or when the variedad listener has flagged a change with a selection
        // present and that text is not empty; otherwise it stays "".
        comboDescVariedad.getItems().clear();
        String descripcion = "";

        List<String> t = condicionadoService.getListadoDescripcionVariedades(plan, linea, zona, cultivo, variedad);
        if (t != null) {
            comboDescVariedad.getItems().add("");
            if (esCargaDesdeParcela || haCambiadoVariedad) {
                if (parcelasSeleccionadas.get(0).getCosecha().getVariedadDescriptivo() != null
                        && parcelasSeleccionadas.get(0).getCosecha().getVariedadDescriptivo().length() > 0) {
                    descripcion = parcelasSeleccionadas.get(0).getCosecha().getVariedadDescriptivo();
                }
            }
            // The chosen descripcion is appended to the service's list before filling the combo,
            // so the current text can be selected even if the service does not offer it. Example:
            // service list [A, B] and parcel text C give the items "", A, B, C with C shown; with
            // descripcion "" the items are "", A, B, "" and a blank is shown.
            t.add(descripcion);
            for (int i = 0; i < t.size(); i++)
                comboDescVariedad.getItems().add(t.get(i));
            // indexOf finds the appended entry or an earlier equal one, so the value is always set
            // to descripcion itself.
            comboDescVariedad.setValue(t.get(t.indexOf(descripcion)));
        }
        else {
            // Without a service list the text after the first "-" of the variedad entry is used,
            // so "7 - Name" gives "Name"; during a parcel load a non-empty descriptive text stored
            // on the parcel takes its place.
            String descripcionVariedad = comboVariedad.getValue().split("-")[1].trim();
            if (esCargaDesdeParcela) {
                if (parcelasSeleccionadas.get(0).getCosecha().getVariedadDescriptivo() != null
                        && parcelasSeleccionadas.get(0).getCosecha().getVariedadDescriptivo().length() > 0) {
                    descripcionVariedad = parcelasSeleccionadas.get(0).getCosecha().getVariedadDescriptivo();
                }
            }
            // The one-item list only serves to pick descripcionVariedad, so the combo ends with
            // that single entry, already shown.
            List<String> lst = new ArrayList<>();
            lst.add(descripcionVariedad);
            comboDescVariedad.getItems().add(descripcionVariedad);
            comboDescVariedad.setValue(lst.get(lst.indexOf(descripcionVariedad)));
        }
    }

    /**
     * Iniciar Listeners.
     */
    private void loadListeners() {
        /** Cambios en el áMbito de la parcela seleccionada. **/
        // Listener para Provincia.
        comboProvincia.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                // Each cascade listener below does nothing while esCargaDesdeParcela is true,
                // because during a parcel load the load methods run the chain themselves with the
                // parcel's codes; letting the listeners run too would reload lists midway and
                // replace the values being set.
                if (!esCargaDesdeParcela) {
                    if (newValue != null && !"".equals(newValue)) {
                        try {
                            // A chosen provincia such as "12 - X" reloads the comarcas for code
                            // 12; any exception is printed and the lower combos keep whatever they
                            // held.
                            loadComarca(Integer.parseInt(newValue.split("-")[0].trim()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An empty or null provincia empties the dependent lists, so no comarca
                        // from the previous provincia stays selectable.
                        comboComarca.getItems().clear();
                        comboTermino.getItems().clear();
                        comboSubtermino.getItems().clear();
                    }
                }
            }
        });

        // Listener para Comarca.
        comboComarca.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (!esCargaDesdeParcela) {
                    if (newValue != null && !"".equals(newValue)) {
                        try {
                            // The provincia code is read again from comboProvincia, so provincia
                            // has to hold a "code - name" entry; if parsing fails the exception is
                            // printed and términos are not reloaded.
                            loadTermino(
                                    Integer.parseInt(comboProvincia.getValue().split("-")[0].trim()),
                                    Integer.parseInt(newValue.split("-")[0].trim()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        comboTermino.getItems().clear();
                        comboSubtermino.getItems().clear();
                    }
                }
            }
        });

        // Listener para Término.
        comboTermino.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (!esCargaDesdeParcela) {
                    if (newValue != null && !"".equals(newValue)) {
                        // The inspection's firma lugar is overwritten with the text between the
                        // first and second "-" of the chosen término, for example "8 - Town" sets
                        // "Town"; this happens on every user change of término, before the
                        // subtérminos load.
                        try {
                            // Actualizo el lugar de la firma para que acometa con el término seleccionado.
                            getInspeccionISTC().getFirma().setLugar(comboTermino.getValue().split("-")[1].trim());
                            loadSubtermino(
                                    Integer.parseInt(comboProvincia.getValue().split("-")[0].trim()),
                                    Integer.parseInt(comboComarca.getValue().split("-")[0].trim()),
                                    Integer.parseInt(newValue.split("-")[0].trim()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        comboSubtermino.getItems().clear();
                    }
                }
            }
        });

        // Listener para Subtérmino.
        comboSubtermino.valueProperty().addListener(new ChangeListener<String>() {
            // Registered with an empty body; the subtérmino value is only read when aceptarCambios
            // runs.
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                // No se implementa ninguna funcionalidad.
            }
        });

        /** Cambios en el cultivo de la parcela seleccionada. **/
        // Listener para Cultivo.
        comboCultivo.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (!esCargaDesdeParcela) {
                    if (newValue != null && !"".equals(newValue)) {
                        // A cultivo change reloads the variedades for the header's plan and línea;
                        // unlike the location listeners, a parse error here is not caught.
                        loadVariedad(
                                getInspeccionISTC().getCabecera().getDatosSeguro().getPlan(),
                                getInspeccionISTC().getCabecera().getDatosSeguro().getLinea(),
                                Integer.parseInt(newValue.split("-")[0].trim()));
                    } else {
                        comboVariedad.getItems().clear();
                        comboDescVariedad.getItems().clear();
                    }
                }
            }
        });

        // Listener para Variedad.
        comboVariedad.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (!esCargaDesdeParcela) {
                    if (newValue != null && !"".equals(newValue)) {
                        // haCambiadoVariedad tells loadDescVariedad to prefer the first selected
                        // parcel's descriptive text; it is true only when some parcel is selected,
                        // and the finally block resets it even if loading throws, so it cannot
                        // affect a later load.
                        haCambiadoVariedad = !parcelasSeleccionadas.isEmpty();
                        try {
                            loadDescVariedad(
                                    getInspeccionISTC().getCabecera().getDatosSeguro().getPlan(),
                                    getInspeccionISTC().getCabecera().getDatosSeguro().getLinea(),
                                    !parcelasSeleccionadas.isEmpty() && Utils.collectionNullCheck(parcelasSeleccionadas.get(0).getListEncargos())
                                            ? parcelasSeleccionadas.get(0).getListEncargos().get(0).getZonaEncargo().toString()
                                            : "-1",
                                    comboCultivo.getValue().split("-")[0].trim(),
                                    newValue.split("-")[0].trim()
                            );
                        } finally {
                            haCambiadoVariedad = false;
                        }
                    } else {
                        comboDescVariedad.getItems().clear();
                    }
                }
            }
        });

        // Listener para DescVariedad.
        comboDescVariedad.valueProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                // No se implementa ninguna funcionalidad.
            }
        });

        // Controla el editor del comboDescVariedad y que cuando tenga más de 50 caracteres sea recortado.
        comboDescVariedad.getEditor().textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (!esCargaDesdeParcela) {
                    if (!StringUtils.isBlank(newValue)) {
                        try {
                            // Caps typed text at 50 characters. When the trimmed text is shorter
                            // than 50, substring throws, the exception is ignored and the text is
                            // set back unchanged; longer text is replaced by its first 50
                            // characters after trimming, and that second setText fires this
                            // listener again with at most 50 characters.
                            newValue = newValue.trim().substring(0, 50);
                        } catch (Exception e){
                        }
                        comboDescVariedad.getEditor().setText(newValue);
                    }
                }
            }
        });

        // Listener que escucha si el checkbox de la cabecera de la columna "SELECCIÓN" está marcado o desmarcado.
        headerCheckBoxEntorno.addEventHandler(ActionEvent.ACTION, new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Si el checkbox está seleccionado recorro para añadir todos los registros al array de selección
                // y ponerlos de color verde.
                if (headerCheckBoxEntorno.isSelected()) {
                    // Ticking the header rebuilds both selection lists from scratch and pairs row
                    // i with the model parcel at index i of the inspection's parcel list.
                    selectedRecordMultiple.clear();
                    parcelasSeleccionadas.clear();
                    for (int i = 0; i < oListInspeccionSTC_Resumen.size(); i++) {
                        // Pongo a true el check de todos los elementos de la lista.
                        oListInspeccionSTC_Resumen.get(i).setSeleccionar(true);
                        // Añado el resumen a la lista de seleccionados.
                        selectedRecordMultiple.add(tablaInspeccionSTCResumen.getItems().get(i));
                        // Añado la parcela a un listado de parcelas.
                        parcelasSeleccionadas.add(getInspeccionISTC().getListParcelas().get(i));
                    }
                    // Si el checkbox está marcado muestro el botón "Aceptar" con el texto de selección múltiple.
                    botonAceptar.setVisible(true);
                    botonAceptar.setText("Cambiar Seleccionados");

                } else {
                    // En este caso, significa que están todos los elementos deseleccionados, limpio el array de selección,
                    // desmarco todos los elementos y oculto el botón "Aceptar".
                    selectedRecordMultiple.clear();
                    parcelasSeleccionadas.clear();
                    for (int i = 0; i < oListInspeccionSTC_Resumen.size(); i++) {
                        // Pongo a false el check de todos los elementos de la lista.
                        oListInspeccionSTC_Resumen.get(i).setSeleccionar(false);
                    }
                    botonAceptar.setVisible(false);
                }
                // The combos are then reloaded with the flag off, so each list selects its empty
                // first entry and the listeners clear the dependent lists; inicializarCampos
                // blanks the form because a whole-table selection starts with no values shown.
                esCargaDesdeParcela = false;
                // Inicialización de los combos.
                loadCombosAmbito();
                loadCombosEspecie();

                // Oculto el botón de eliminar parcelas.
                botonEliminarParcela.setVisible(false);

                // Borro todos los datos insertados.
                inicializarCampos();

                // Refresco la tabla.
                tablaInspeccionSTCResumen.refresh();
            }
        });
    }

    /**
     * Handles a click on one row's checkbox; the parameter filaSeleccionada hides the static field
     * until the assignment below. esCargaDesdeParcela stays true for the whole method so that
     * loading a parcel's values into the combos does not start the cascade listeners, and it is
     * cleared again at the end.
     */
    void actionEventImpl(int filaSeleccionada, Event evt) {
        esCargaDesdeParcela = true;
        // Recojo los datos de las parcelas con estado Seleccionado.
        botonEliminarParcela.setVisible(true);
        selectedRecordMultiple.clear();
        // selectedRecordMultiple is recomputed from every checked row on each click; in this
        // method it only serves to decide whether all rows are checked.
        List listSeleccionados = Arrays.asList(tablaInspeccionSTCResumen.getItems().stream().filter(p -> p.isSeleccionar() == true).toArray());
        selectedRecordMultiple.addAll(listSeleccionados);

        // Writes the static field, so the last clicked row index is shared by every instance of
        // this controller.
        this.filaSeleccionada = filaSeleccionada;

        // Condición para comprobar que es el item está seleccionado o no.
        if (tablaInspeccionSTCResumen.getItems().get(filaSeleccionada).isSeleccionar()) {
            // Checked row: its parcel is appended, so the list keeps click order and its first
            // element is the parcel the form shows. Example: ticking A gives [pA] and the form
            // loads pA; ticking B then gives [pA, pB] and the form is cleared for a group edit.
            tablaInspeccionSTCResumen.getSelectionModel().select(filaSeleccionada);
            // Adds the model parcel that loadInspeccionSTC_Resumen associated with the row's
            // summary item, so the table order does not matter.
            parcelasSeleccionadas.add(parcelaPorResumen.get(tablaInspeccionSTCResumen.getItems().get(filaSeleccionada)));
            // Si se ha seleccionado una única parcela, cargamos los datos.
            if (parcelasSeleccionadas.size() == 1) {
                cargarDatosDeFilaSeleccionada();
            }
            // Si se han seleccionado dos o más parcelas, reseteamos la información.
            else {
                inicializarCampos();
            }
        } else {
            // Caso en el que la fila estaba previamente seleccionada.
            if (filaSeleccionada != -1){
                // When a row is unchecked, the model parcel of that row is removed. If exactly one
                // parcel is left, its data is loaded into the form.
                tablaInspeccionSTCResumen.getSelectionModel().clearSelection(filaSeleccionada);

                // Si la parcela se deselecciona, la borramos de la lista de parcelas seleccionadas.
                if (!parcelasSeleccionadas.isEmpty())
                    parcelasSeleccionadas.remove(parcelaPorResumen.get(tablaInspeccionSTCResumen.getItems().get(filaSeleccionada)));

                // Si queda únicamente una parcela, cargamos los datos.
                if (parcelasSeleccionadas.size() == 1) {
                    // Example: with [pA, pB], unticking A removes pA and leaves [pB], whose data
                    // is then loaded into the form.
                    cargarDatosDeFilaSeleccionada();
                }
                // En otro caso reseteamos la información.
                else {
                    // With nothing left selected the delete button is hidden as well; with two or
                    // more the form is cleared for a group edit.
                    if (parcelasSeleccionadas.isEmpty())
                        botonEliminarParcela.setVisible(false);
                    inicializarCampos();
                }
            }
        }

        // Si todas las filas están seleccionadas, seleccionamos la opción de la cabecera para seleccionar todas
        // y ocultamos el botón para eliminar.
        if (tablaInspeccionSTCResumen.getItems().size() == selectedRecordMultiple.size()) {
            // When every row is checked the header box is ticked to match and the delete button is
            // hidden, so deleting is offered only for a partial selection.
            headerCheckBoxEntorno.setSelected(true);
            botonEliminarParcela.setVisible(false);
        } else
            headerCheckBoxEntorno.setSelected(false);

        // Si no se ha seleccionado ningún registro, no muestra el botón para aceptar, en caso contrario lo muestra
        // y cambia el texto.
        if (parcelasSeleccionadas.isEmpty()) {
            botonAceptar.setVisible(false);
        } else {
            botonAceptar.setVisible(true);
            // El texto del botón depende de si la selección es múltiple o unitaria.
            if (parcelasSeleccionadas.size() > 1)
                botonAceptar.setText("Cambiar Seleccionados");
            else
                botonAceptar.setText("Cambiar");
        }
        // refresh() runs the row factory again so that checked rows are repainted with the green
        // style.
        tablaInspeccionSTCResumen.refresh();

        esCargaDesdeParcela = false;
    }

    /**
     * Fills the form from the first parcel in parcelasSeleccionadas; callers reach it only when
     * that list holds exactly one parcel. The location and crop combos go through loadCombosAmbito
     * and loadCombosEspecie, which follow the parcel's codes because actionEventImpl has set
     * esCargaDesdeParcela.
     */
    private void cargarDatosDeFilaSeleccionada(){
        Parcela p = parcelasSeleccionadas.get(0);
        lblHojaParc.setText(p.getHoja() + " - " + p.getParcela());
        // The Date is converted through the system default zone to a LocalDate; since
        // aceptarCambios converts back at the start of that day, any stored time of day is
        // replaced by midnight when the parcel is saved.
        fechaRecoleccion.setValue(p.getFechaRecoleccion() == null ? null :
                p.getFechaRecoleccion().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        comboEstadoTasacion.setValue(p.getEstadoTasacion());
        loadCombosAmbito();
        loadCombosEspecie();
        // A partir de esta se carga la info de la pestaña resumen.
        comboSiniestros.getItems().clear();
        if (Utils.collectionNullCheck(p.getListSiniestros())) {
            for (int i = 0; i < p.getListSiniestros().size(); i++) {
                // Each siniestro is listed as "year/number/risk/date" with the date in dd/MM/yyyy
                // form, and the first one is shown.
                comboSiniestros.getItems().add(
                        p.getListSiniestros().get(i).getAnioSiniestro() + "/" +
                                p.getListSiniestros().get(i).getNumeroSiniestro() + "/" +
                                p.getListSiniestros().get(i).getRiesgoDeclarado() + "/" +
                                FechaUtils.DateToString(p.getListSiniestros().get(i).getFechaDeclarada(), "dd/MM/yyyy")
                );
            }
            comboSiniestros.getSelectionModel().selectFirst();
        }

        comboHojasEncargo.getItems().clear();
        if (Utils.collectionNullCheck(p.getListEncargos())) {
            for (int i = 0; i < p.getListEncargos().size(); i++) {
                // Each encargo is listed as "zona/year/number", and the first one is shown.
                comboHojasEncargo.getItems().add(
                        p.getListEncargos().get(i).getZonaEncargo() + "/" +
                                p.getListEncargos().get(i).getAnioEncargo() + "/" +
                                p.getListEncargos().get(i).getNumeroEncargo()
                );
            }
            comboHojasEncargo.getSelectionModel().selectFirst();
        }

        txtObservaciones.setText(p.getObservaciones());
    }

    @FXML
    public void eliminarParcelas(){
        // Asks for confirmation in a styled dialog and deletes only when the result is OK; closing
        // or cancelling the dialog changes nothing.
        String[] espaniolTexto = { "\u00bfEst\u00e1 seguro de eliminar las parcelas seleccionadas de la ISTC?" };
        String[] styleText = {"textoTam16, textoNegrita"};
        GridPane textos = ComponentUtils.generarGrid(espaniolTexto, getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), styleText, new Insets(20, 50, 10, 10));
        Optional<ButtonType> result = AlertUtils.generarVentanaEmergenteContenido(Alert.AlertType.CONFIRMATION, "CONFIRMATION", "ELIMINAR PARCELAS",
                textos, true, null, getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
        if (result.isPresent() && result.get() == ButtonType.OK) {
            procesoEliminacionParcelas();
        }
    }

    private void procesoEliminacionParcelas() {
        // The service receives parcelasSeleccionadas before cargaPagina runs, because cargaPagina
        // clears that list and rebuilds the table from the updated inspection.
        inspeccionSTCService.eliminarParcelasIncluidas(parcelasSeleccionadas);
        this.cargaPagina();
        AlertUtils.generarVentanaEmergente(Alert.AlertType.INFORMATION, "PROCESO OK", "PARCELAS ELIMINADAS",
                "Parcelas eliminadas correctamente", true, null, getClass().getResource(MainApp.rutaEstiloSeleccionado)
                        .toExternalForm(), "alert");
    }

    @FXML
    public void aceptarCambios(){
        // Applies the form to each selected parcel, found in the inspection's parcel list as the
        // first parcel whose getHojaCampo equals that of the selected one.
        boolean valido = true;
        for (Parcela p: parcelasSeleccionadas){
            Parcela parcela = getInspeccionISTC().getListParcelas().stream().filter(parc -> parc.getHojaCampo().equals(p.getHojaCampo())).findFirst().get();
            if (parcela == null) continue;
            // comprobarAmbitoYCultivo reads only the form, so it gives the same answer for every
            // parcel; an invalid form therefore stops at the first parcel before any field is
            // written.
            valido = comprobarAmbitoYCultivo();
            // Beyond this point estado and observaciones follow one rule: with a single parcel
            // they are copied even when blank, while with several parcels a blank value is skipped
            // so each parcel keeps its own.
            if (!valido) break;
            // Si se ha seleccionado una fecha de recolección se guarda.
            if (fechaRecoleccion.getValue() != null)
                parcela.setFechaRecoleccion(Date.from(fechaRecoleccion.getValue().atStartOfDay(ZoneId.systemDefault()).toInstant()));
            // Si hay una única parcela seleccionada o si hay una selección múltiple se comprueba que se haya seleccionado
            // un estado de tasación.
            if (parcelasSeleccionadas.size() == 1 || (parcelasSeleccionadas.size() > 1  && !StringUtils.isBlank(comboEstadoTasacion.getValue())))
                parcela.setEstadoTasacion(comboEstadoTasacion.getValue());
            // Si el valor de la provincia no está vacío.
            if (!StringUtils.isBlank(comboProvincia.getValue())){
                    // A non-blank provincia also rewrites subtérmino, storing "" when none is
                    // chosen; comarca and término are written separately below and keep the
                    // parcel's old values when blank. Example: "12 - X" stores provincia 12.
                    parcela.getUbicacion().setProvincia(Integer.parseInt(comboProvincia.getValue().split("-")[0].trim()));
                    // El subtérmino irá asociado a la provincia, por ello si no se ha seleccionado un subtérmino se
                    // actualiza únicamente con un valor vacío.
                    parcela.getUbicacion().setSubtermino(StringUtils.isBlank(comboSubtermino.getValue()) ? "" : comboSubtermino.getValue().split("-")[0].trim());
            }
            // Si la comarca no está vacía.
            if (!StringUtils.isBlank(comboComarca.getValue()))
                parcela.getUbicacion().setComarca(Integer.parseInt(comboComarca.getValue().split("-")[0].trim()));
            // Si el término no está vacío.
            if (!StringUtils.isBlank(comboTermino.getValue()))
                parcela.getUbicacion().setTermino(Integer.parseInt(comboTermino.getValue().split("-")[0].trim()));
            // Si el cultivo no está vacío.
            if (!StringUtils.isBlank(comboCultivo.getValue())){
                // Cultivo and descriptive text are stored together, so the description is written
                // only when a cultivo is chosen; variedad is stored on its own below.
                parcela.getCosecha().setCultivo(Integer.parseInt(comboCultivo.getValue().split("-")[0].trim()));
                parcela.getCosecha().setVariedadDescriptivo(comboDescVariedad.getValue());
            }
            // Si la variedad no está vacía.
            if (!StringUtils.isBlank(comboVariedad.getValue()))
                parcela.getCosecha().setVariedad(Integer.parseInt(comboVariedad.getValue().split("-")[0].trim()));
            // Si hay una única parcela seleccionada o si hay una selección múltiple se comprueba que se haya añadido
            // un texto en el campo observaciones.
            if (parcelasSeleccionadas.size() == 1 || (parcelasSeleccionadas.size() > 1 && !StringUtils.isBlank(txtObservaciones.getText())))
                parcela.setObservaciones(txtObservaciones.getText());
        }
        // Success reloads the page, which rebuilds the table from the changed parcels and clears
        // the selection; on failure the form and selection stay as they are. With no parcel
        // selected the loop does nothing and the success path runs.
        if (valido) {
            AlertUtils.generarVentanaEmergente(Alert.AlertType.INFORMATION, "PROCESO OK", "CAMBIOS REALIZADOS",
                    "Cambios realizados correctamente", true, null, getClass().getResource(MainApp.rutaEstiloSeleccionado)
                            .toExternalForm(), "alert");
            this.cargaPagina();

        }
        else{
            AlertUtils.generarVentanaEmergente(Alert.AlertType.WARNING, "PROCESO INCORRECTO", "ERROR",
                    "\u00c1mbito y Cultivo deben ser coherentes", true, null, getClass().getResource(MainApp.rutaEstiloSeleccionado)
                            .toExternalForm(), "alert");
        }
    }

    /**
     * Comprueba que, si se ha indicado provincia, también se hayan indicado comarca y término, y que si se ha
     * indicado cultivo también se haya indicado variedad.
     */
    private boolean comprobarAmbitoYCultivo(){
        // Example: provincia "12 - X" with comarca set but término blank gives false; a blank
        // provincia makes comarca and término irrelevant, and a blank cultivo does the same for
        // variedad.
        boolean valido = true;
        if (!StringUtils.isBlank(comboProvincia.getValue())){
            if (StringUtils.isBlank(comboComarca.getValue()) || StringUtils.isBlank(comboTermino.getValue()))
                valido = false;
        }
        if (!StringUtils.isBlank(comboCultivo.getValue())){
            if (StringUtils.isBlank(comboVariedad.getValue()))
                valido = false;
        }
        return valido;
    }

    @FXML
    public void nuevaParcela(){
        // Opens the view at POPUP_NUEVA_PARCELA in a new Stage, passing this controller and a new
        // InspeccionSTCNuevaParcelaController; the returned stage is kept in popUpStage for
        // hidePopUp.
        popUpStage = PopupUtils.showPopUpGeneric(POPUP_NUEVA_PARCELA, new Stage(), RootController.mainApp, -1, -1, this,
                new InspeccionSTCNuevaParcelaController(), null , false, "Nueva Parcela", null, "init");
    }

    public void hidePopUp() {
        // Passes the stage stored by nuevaParcela to PopupUtils.hidePopUpGeneric.
        PopupUtils.hidePopUpGeneric(popUpStage);
    }

    public void setMainApp (MainApp mainApp) {
        this.mainApp = mainApp;
    }

    public InspeccionSTC getInspeccionISTC() {
        // Returns the static MainApp.inspeccionSTC, so every edit made on this screen changes the
        // application-wide inspection object directly.
        return MainApp.inspeccionSTC;
    }

    public TableView<InspeccionSTC_Resumen> getTablaInspeccionSTCResumen() {
        return tablaInspeccionSTCResumen;
    }

    public void setTablaInspeccionSTCResumen(TableView<InspeccionSTC_Resumen> tablaInspeccionSTCResumen) {
        // Replacing the table does not add columns or items to the new one;
        // initTablaInspeccionSTC_Resumen has to run afterwards.
        this.tablaInspeccionSTCResumen = tablaInspeccionSTCResumen;
    }

    public ObservableList<InspeccionSTC_Resumen> getoListInspeccionSTC_Resumen() {
        return oListInspeccionSTC_Resumen;
    }

    public void setoListInspeccionSTC_Resumen(ObservableList<InspeccionSTC_Resumen> oListInspeccionSTC_Resumen) {
        // The table keeps showing the old list until initTablaInspeccionSTC_Resumen calls setItems
        // again, and loadInspeccionSTC_Resumen fills whichever list this field holds at that
        // moment.
        this.oListInspeccionSTC_Resumen = oListInspeccionSTC_Resumen;
    }
}
