/*
 * Shows a read-only summary of the assessed risks held in the shared MainApp.tasacionHC record,
 * one TablaFirma row per RiesgoTasar, plus header fields with the sheet, plot, capital type and
 * location path. initialize first fills MainApp.oListRiesgosFirma and the modelo field through
 * loadDatosTabla. It then creates every column object in initTablaFirma, and loadTabla attaches
 * only the columns that fit the first insured capital's type code, the server work type and
 * modelo. Rows are built either from direct getters (type code 100 or more) or from reflective
 * getter paths chosen by modelo. init must supply the parent controller before cerrarDialog can
 * run.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;

import java.math.BigDecimal;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringJoiner;
import java.util.TreeMap;

import javafx.beans.property.StringProperty;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;

import org.apache.commons.lang3.StringUtils;

public class HojaCampoFirmaConjuntaResumenController implements Initializable {
    @FXML
    private AnchorPane anchorPane1, anchorPane2;
    @FXML
    private JFXTextField nombreApellidos;
    @FXML
    private TextField nombreApellidosAsegurado;
    @FXML
    private JFXTextField nif, telefono, confirmacionTelefono, email, confirmacionEmail;
    @FXML
    private DatePicker fechaTasacion;
    @FXML
    private JFXTextField localidad;
    @FXML
    private TextField nombrePeritoPpal, nombrePeritoSecun, nifPeritoPpal, nifPeritoSecun, codigoPeritoPpal, codigoPeritoSecun, consorcio, firmaHC, firmaHoja, firmaParcela,
            firmaTipoCapital, firmaAmbito, firmaPRE, firmaPRF, firmaKgPerdidos, firmaProdAseguradaInGe, firmaUnidadMedidaInGe, firmaCapProductivaInGe,
            firmaProdAseguradaInst, firmaUnidadMedidaInst, firmaValorAsegurableInst;
    @FXML
    private JFXComboBox<String> firmaReduccionPRE, comboHonorario;
    @FXML
    private CheckBox noIndicaCheckBox, chequeoFirmaCheckBox, revisionDocumentosCheckBox, fotoCheckBox;
    @FXML
    private Canvas canvasFirmaPpal, canvasFirmaAsegurado, canvasFirmaSecun;
    @FXML
    private Pane pane1, pane2, pane3;
    @FXML
    private JFXComboBox<String> comboDatosFirmantes, comboFirma, comboConforme;
    @FXML
    private TableView<TablaFirma> firmaTabla;
    @FXML
    private ImageView firmaPeritoSecun;
    @FXML
    private Label lblAsegurado;
    /**
     * The initializer gives a non-null pane even when the FXML has no matching fx:id; FXMLLoader
     * replaces it when one exists.
     */
    @FXML
    private Pane sinFirmar = new Pane();
    /**
     * Same as sinFirmar: a fallback pane that FXML injection overwrites when the id is declared.
     */
    @FXML
    private Pane firmado = new Pane();
    @FXML
    private HBox panelDatosFirma;
    @FXML
    private Pane especieCausante;
    @FXML
    private Label labelEspecieCausante;
    @FXML
    private TextArea observacionesFirma;

    // columnas de la tabla
    private boolean mostrarEspecieCausante = false;
    /**
     * Grouping header whose two children, compen_deduc1 and compen_deduc2, are attached in
     * loadTabla; the children have empty titles and a zero header height, so only this title
     * shows.
     */
    private TableColumn parentCol1 = new TableColumn("COMPENSACI\u00d3N/DEDUCCI\u00d3N");
    /**
     * Grouping header for valorTotalDan1 and valorTotalDan2; it is only added to the table for
     * capitals with a type code of 100 or more.
     */
    private TableColumn parentCol2 = new TableColumn("Valor Total Da\u00f1os");
    /**
     * These column fields stay null until initTablaFirma runs the addColumn methods; loadTabla
     * assumes they exist.
     */
    private TableColumn<TablaFirma, String> riesgo, fechaOcurrencia;
    private TableColumn<TablaFirma, StringProperty> prodAfec, cantidad, calidad, kgCantidad, kgCalidad, compen_deduc2, codEstTas, LMP, valorTotalDan2, defoliacionCantidadCalidad, plantaMadreCaida, danioPlantasHijas, danio, datosControl;
    private TableColumn<TablaFirma, Number> supAfec, compen_deduc1, valorTotalDan1;
    TableColumn<TablaFirma, StringProperty> incremento, coeficiente, afeccionCantidad, afeccionCalidad;


    /**
     * Supplies the lookup maps (comarcas, terms, subterms, capital types) that
     * establecerTextoAmbito and loadValues turn from codes into text.
     */
    private CondicionadoService condicionadoService = new CondicionadoService();
    /**
     * Set only through init; cerrarDialog dereferences it, so init must be called before the close
     * action fires.
     */
    private HojaCampoFirmaConjuntaController hojaCampoFirmaConjuntaController;
    /**
     * Written in loadDatosTabla and read by loadTabla and the two row builders to pick getter
     * paths and columns.
     */
    private Integer modelo;

    public void initialize(URL url, ResourceBundle rb) {
        // Registers this controller with MainApp before any data is loaded.
        MainApp.setObjectController(this);
        // Must come first: it sets modelo and mostrarEspecieCausante, which loadTabla reads to
        // choose columns and show the species pane.
        loadDatosTabla();
        // Columns must exist before loadTabla adds them to the table and to the grouping headers.
        initTablaFirma();
        loadTabla();
        firmaTabla.setEditable(false);
        // Selection works per cell rather than per row.
        firmaTabla.getSelectionModel().cellSelectionEnabledProperty().set(true);
        // Adds the style class on top of whatever the FXML declares, without replacing it.
        firmaTabla.getStyleClass().add("tablaSinContenido");
        firmaTabla.setPlaceholder(new Label("Actualmente no dispone de trabajos pendientes."));
        // Runs last; a failure inside it is caught there and only blanks the capital type and
        // location fields.
        loadValues();
    }

    public void init(HojaCampoFirmaConjuntaController hojaCampoFirmaConjuntaController) {
        this.hojaCampoFirmaConjuntaController = hojaCampoFirmaConjuntaController;
    }

    @FXML
    public void cerrarDialog() {
        // Delegates closing to the parent; throws if init was never called.
        hojaCampoFirmaConjuntaController.cerrarDialog();
    }

    /**
     * Builds the location path shown in firmaAmbito, for example province 28, comarca 3, term 45
     * and subterm "A" give "28/3/45/" followed by the subterm name from listadoSubterminos, while
     * an empty subterm gives "28/3/" followed by the term name from listadoTerminos. Any exception
     * here (such as a null province) propagates to loadValues, whose catch clears the field.
     */
    private void establecerTextoAmbito() {
        // Comarca names keyed by comarca code for the plot's province; only used when the term is
        // null.
        TreeMap listadoComarcas = condicionadoService.getListadoComarcas(MainApp.tasacionHC
                .getParcelaReal().getUbicacion().getProvincia());
        // The returned code is passed to getListadoTerminos as a third filter argument.
        String codigoTermino = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(),
                MainApp.tasacionHC.getCabecera().getLinea(),
                "T");
        TreeMap listadoTerminos = condicionadoService.getListadoTerminos(
                MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia(),
                MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca(), codigoTermino);

        // Same call with "S"; its result filters the subterm lookup below.
        String codigoSubtermino = condicionadoService.validarPlanLineaPCFM06S(MainApp.tasacionHC.getIdentificador().getPlan(),
                MainApp.tasacionHC.getCabecera().getLinea(),
                "S");
        TreeMap listadoSubterminos = condicionadoService.getListadoSubterminos(
                MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia(),
                MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca(),
                MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino(), codigoSubtermino);

        // Province code plus a slash starts every path; toString throws when the province is null.
        String ruta = MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia().toString() + "/";
        String rutaComarca, rutaTermino, ambito;

        // Without a term the comarca segment is its looked-up name; with a term it is the raw
        // comarca code.
        if (MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino() == null) {
            rutaComarca = ruta +
                    (String) listadoComarcas.get(MainApp.tasacionHC.getParcelaReal().getUbicacion()
                            .getComarca()) + "/";
        } else {
            rutaComarca = ruta +
                    MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca()
                            + "/";
        }

        // Null and empty subterms both take the else branch, so the path ends at the term name.
        if (MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino() != null &&
                !"".equals(MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino())) {
            rutaTermino = rutaComarca +
                    MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino()
                            + "/";
            // The raw term code is kept in the path and only the final segment is a name from the
            // lookup map.
            ambito = rutaTermino +
                    (String) listadoSubterminos.get(MainApp.tasacionHC.getParcelaReal()
                            .getUbicacion().getSubtermino());
        } else {
            ambito = rutaComarca +
                    (String) listadoTerminos.get(MainApp.tasacionHC.getParcelaReal()
                            .getUbicacion().getTermino());
        }

        firmaAmbito.setText(ambito);
    }

    /**
     * Clears any columns already on the table and then builds fresh column objects, so every
     * column field points to a new instance after each call. It is public and is also called from
     * initialize.
     */
    public void initTablaFirma() {
        if (firmaTabla != null) {
            firmaTabla.getColumns().clear();
        }
        //Columnas de todos los modelos; loadTabla elige cuales se muestran
        addColumnRiesgo();
        addColumnFechaOcurrencia();
        addColumnprodAfec();
        addColumnsupAfec();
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
        addColumnaDefoliacionCantidadCalidad();
        addColumnaPlantaMadreCaida();
        addColumnaDanioPlantasHijas();

        addColumnDanio();
        addColumnDatosControl();
        addColumnAfeccionCantidad();
        addColumnAfeccionCalidad();
        addColumnIncremento();
        addColumnCoeficiente();
    }

    /**
     * Rebuilds the shared MainApp.oListRiesgosFirma from the risks in MainApp.tasacionHC. Each row
     * starts with the risk text and the joined occurrence dates. For a first insured capital type
     * code below 100 with a non-null server work type, the row is replaced by
     * cargarDatosTablaInmediata (work type 1) or cargarDatosTablaDefinitiva (any other value). For
     * type codes of 100 or more, five installation values are read directly. With no cosecha or no
     * work type, the row keeps only risk and dates.
     */
    private void loadDatosTabla() {

        // Clearing first keeps rows from a previous load from staying in the list the table
        // displays.
        MainApp.oListRiesgosFirma.clear();
        // Stays empty when there are no riesgosPeritacion, so the loop is skipped, no rows are
        // added and the table placeholder shows.
        List<RiesgoTasar> riesgos = new ArrayList<>();
        if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion() != null) {
            riesgos = MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
        }
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd/MM/yyyy");
        // The model number is read through the reflective getter path and turns into 0 when
        // absent, also for a sheet without risks. loadTabla later uses it to choose columns, so
        // loadDatosTabla must run before loadTabla, or modelo is still null there.
        modelo = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));
        // Position of the current RiesgoTasar in riesgos; the row builders and the
        // getRiesgoTasar().get(i) calls below use it to address the same risk.
        int i = 0;

        for (RiesgoTasar riesgoTasar : riesgos) {
            TablaFirma tablaFirma = new TablaFirma();
            // Code and description joined by a hyphen, so code 05 with description X shows as
            // "05-X".
            tablaFirma.setRiesgo(riesgoTasar.getCodigo() + "-" + riesgoTasar.getDescriptivo());

            // Either of the two codes sets the flag; once true it stays true for every later risk,
            // and loadTabla then shows the especieCausante pane.
            if (StringUtils.isNotBlank(riesgoTasar.getCodigo()) && ("17".equals(riesgoTasar.getCodigo()) ||
                    "92".equals(riesgoTasar.getCodigo()))) {
                this.mostrarEspecieCausante = true;
            }

            String fechas = "";
            // Dates are formatted as dd/MM/yyyy and joined with ";" with no trailing separator, so
            // two dates give "d1;d2" and a single date has no separator at all.
            for (int indiceFecha = 0; indiceFecha < riesgoTasar.getFechasOcurrencia().getFechaOcurrencia().size(); indiceFecha++) {
                String fecha = simpleDateformat.format(riesgoTasar.getFechasOcurrencia().getFechaOcurrencia().get(indiceFecha).getFecha());
                fechas += fecha;
                //Mientras haya mas fechas pondremos un ;
                if (indiceFecha < riesgoTasar.getFechasOcurrencia().getFechaOcurrencia().size() - 1) {
                    fechas += ";";
                }
            }

            tablaFirma.setFechaOcurrencia(fechas);
            if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
                // Only the first insured capital's type code picks the branch, and the list is
                // read with get(0).
                if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo() < 100) {
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
                        if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() == 1) {
                            try {
                                NumberFormat MF = NumberFormat.getNumberInstance(Locale.FRANCE);
                                MF.parse("265,858");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The builder returns a new TablaFirma, so the risk text and dates set
                            // above are dropped and recomputed inside it.
                            tablaFirma = cargarDatosTablaInmediata(i, riesgos, modelo);

                        } else {
                            // Any non-null work type other than 1 takes the definitive path.
                            tablaFirma = cargarDatosTablaDefinitiva(i, riesgos, modelo);
                        }
                    }
                } else {

                    // Type codes of 100 or more: each of the five installation values becomes its
                    // toString text, or "0" when null, read from the same risk list at index i.
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT() != null) {
                        tablaFirma.setValorTotalDan1(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT().toString());
                    } else {
                        tablaFirma.setValorTotalDan1("0");
                    }
                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal() != null) {
                        tablaFirma.setValorTotalDan2(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal().toString());
                    } else {
                        tablaFirma.setValorTotalDan2("0");
                    }

                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD() != null) {
                        tablaFirma.setCompen_deduc1(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD().toString());
                    } else {
                        tablaFirma.setCompen_deduc1("0");
                    }

                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion() != null) {
                        tablaFirma.setCompen_deduc2(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion().toString());
                    } else {
                        tablaFirma.setCompen_deduc2("0");
                    }

                    if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion() != null) {
                        tablaFirma.setCodEstTas(MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion().toString());
                    } else {
                        tablaFirma.setCodEstTas("0");
                    }

                }
            }
            // A row is added for every risk, even when no branch filled its values, so the row
            // count always matches the risk count.
            MainApp.oListRiesgosFirma.add(tablaFirma);
            i++;
        }
    }

    /**
     * Builds a row for immediate work from reflective getter paths. The path starts with
     * getDatosTasacionRiesgos() followed by the access method that LISTADO_METODOS_ACCESO_TASACION
     * gives for modelo, and each value appends its own getter. If riesgoID or modelo is null, or
     * the list fails Utils.collectionNullCheck, an empty TablaFirma is returned.
     */
    private TablaFirma cargarDatosTablaInmediata(Integer riesgoID, List<RiesgoTasar> listicaRiesgos, Integer modelo) {

        TablaFirma tablaFirma = new TablaFirma();

        if (riesgoID != null && Utils.collectionNullCheck(listicaRiesgos) && modelo != null) {

            // If the map gives "getX()", the base path is "getDatosTasacionRiesgos().getX()", and
            // the affected surface then reads
            // "getDatosTasacionRiesgos().getX().getSuperficieAfectada()".
            StringJoiner joiner = new StringJoiner(".");
            joiner.add("getDatosTasacionRiesgos()");
            joiner.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(modelo)));

            tablaFirma.setRiesgo(listicaRiesgos.get(riesgoID).getCodigo() + "-" + listicaRiesgos.get(riesgoID).getDescriptivo());

            StringJoiner joiner3 = new StringJoiner(";");

            // Same dd/MM/yyyy format and ";" separator as the loop in loadDatosTabla, here built
            // with a StringJoiner.
            listicaRiesgos.get(riesgoID).getFechasOcurrencia().getFechaOcurrencia().
                    forEach(fechaOcurrencia -> joiner3.add(FechaUtils.DateToString(fechaOcurrencia.getFecha(), "dd/MM/yyyy")));

            tablaFirma.setFechaOcurrencia(joiner3.toString());

            // The value is cast to BigDecimal, passed to Calculos.redondearBigdecimal with 2 and
            // formatted with "," as the separator argument.
            tablaFirma.setSupAfec(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                    ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID),
                            joiner.toString().concat(".getSuperficieAfectada()")), 2), ","));

            // The plantain model fills defoliation, fallen mother plant, quality and daughter
            // plant values; every other model fills LMP, matching the columns loadTabla shows for
            // each.
            if (modelo.equals(ConstantesMuestreos.MODELO_INMEDIATA_PLATANO)) {

                tablaFirma.setDefoliacionCantidadCalidad(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getPorcentajeDefoliacion()")), 2), ","));

                tablaFirma.setPlantaMadreCaida(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getPorcentajePMCaidaCantidad()")), 2), ","));

                tablaFirma.setCalidad(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getDanioCalidad()")), 2), ","));

                tablaFirma.setDanioPlantasHijas(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getPorcentajeHijas()")), 2), ","));

            } else {

                tablaFirma.setLMP(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getLimiteMaxPerdidas()")), 2), ","));

            }

            // Compensation values are skipped for the immediate fruit and vine models, whose
            // loadTabla branch adds no parentCol1.
            if (!modelo.equals(ConstantesMuestreos.MODELO_INMEDIATA_FRUTALES) && !modelo.equals(ConstantesMuestreos.MODELO_INMEDIATA_VINA)) {

                tablaFirma.setCompen_deduc1(FormatUtils.bigDecimalToString((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getImporteCD()")), ","));

                // The raw object goes through Utils.nullCheck instead of a BigDecimal format.
                tablaFirma.setCompen_deduc2(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getCodCompensacionDecuccion()"))));
            }

            // Assessment state is filled for every model, matching the codEstTas column present in
            // every loadTabla branch.
            tablaFirma.setCodEstTas(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getEstadoTasacion()"))));

        }

        return tablaFirma;
    }

    /**
     * Builds a row for definitive work using the same reflective path scheme as
     * cargarDatosTablaInmediata and the same guard that returns an empty row. Cereals get damage
     * and control data; every other model gets quantity and quality. Fruit also gets the
     * affection, increment and coefficient values, and models other than vine get lost kilos.
     * Compensation and state are filled for all models.
     */
    private TablaFirma cargarDatosTablaDefinitiva(Integer riesgoID, List<RiesgoTasar> listicaRiesgos, Integer modelo) {

        TablaFirma tablaFirma = new TablaFirma();

        if (riesgoID != null && Utils.collectionNullCheck(listicaRiesgos) && modelo != null) {

            StringJoiner joiner = new StringJoiner(".");
            joiner.add("getDatosTasacionRiesgos()");
            joiner.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(modelo)));

            tablaFirma.setRiesgo(listicaRiesgos.get(riesgoID).getCodigo() + "-" + listicaRiesgos.get(riesgoID).getDescriptivo());
            StringJoiner joiner3 = new StringJoiner(";");

            listicaRiesgos.get(riesgoID).getFechasOcurrencia().getFechaOcurrencia().
                    forEach(fechaOcurrencia -> joiner3.add(FechaUtils.DateToString(fechaOcurrencia.getFecha(), "dd/MM/yyyy")));

            tablaFirma.setFechaOcurrencia(joiner3.toString());

            // Only the affected surface goes through redondearBigdecimal here; the other decimal
            // values are formatted unrounded.
            tablaFirma.setSupAfec(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal((BigDecimal)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID),
                                            joiner.toString().concat(".getSuperficieAfectada()")),
                    2), ","));

            // Vine has no production column in loadTabla, so the value is not read.
            if (!modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_VINA))
                tablaFirma.setProdAfec(Utils.integerToString((Integer)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getProduccionAfectada()")
                        )));

            if (modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES)) {
                tablaFirma.setDanio(FormatUtils.bigDecimalToString((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getDanio()")), ","));

                tablaFirma.setDatosControl(Utils.integerToString((Integer)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getDatosControl()"))));

            } else {

                if (modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_FRUTALES)) {

                    tablaFirma.setAfeccionCantidad(FormatUtils.bigDecimalToString((BigDecimal)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getAfeccionCantidad()")), ","));

                    tablaFirma.setAfeccionCalidad(FormatUtils.bigDecimalToString((BigDecimal)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getAfeccionCalidad()")), ","));

                    tablaFirma.setIncremento(FormatUtils.bigDecimalToString((BigDecimal)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getIncremento()")), ","));

                    tablaFirma.setCoeficiente(FormatUtils.bigDecimalToString((BigDecimal)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getCoeficienteExtGarantias()")), ","));
                } else if (!modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_VINA)) {
                    tablaFirma.setKgCantidad(Utils.integerToString((Integer)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getKilosPerdidosCantidad()"))));

                    tablaFirma.setKgCalidad(Utils.integerToString((Integer)
                            ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getKilosPerdidosCalidad()"))));
                }

                tablaFirma.setCantidad(FormatUtils.bigDecimalToString((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getDanioCantidad()")), ","));

                tablaFirma.setCalidad(FormatUtils.bigDecimalToString((BigDecimal)
                        ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getDanioCalidad()")), ","));
            }

            // These three are set for every definitive model, matching parentCol1 and codEstTas in
            // every definitive branch of loadTabla.
            tablaFirma.setCodEstTas(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getEstadoTasacion()"))));
            tablaFirma.setCompen_deduc2(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getCodCompensacionDecuccion()"))));
            tablaFirma.setCompen_deduc1(FormatUtils.bigDecimalToString((BigDecimal)
                    ClaseObjetoUtils.getValueFromNestedGetterMethod(listicaRiesgos.get(riesgoID), joiner.toString().concat(".getImporteCD()")), ","));

        }

        return tablaFirma;

    }

    /**
     * Attaches the rows and the columns for the current record, repeating the branch conditions of
     * loadDatosTabla so each column shown has values in its rows. Risk and occurrence date always
     * come first. With no cosecha, or a type code below 100 with no server work type, only those
     * two columns are shown.
     */
    private void loadTabla() {

        // The pane is shown only when a flagged risk code was found and the FXML injected the
        // pane.
        if (mostrarEspecieCausante && especieCausante != null) {
            especieCausante.setVisible(true);
            Insets valor = new Insets(25, 0, 0, 0);
            // Uses the properties key that VBox.setMargin uses, giving the panel a 25 pixel top
            // margin inside its VBox parent.
            panelDatosFirma.getProperties().put("vbox-margin", valor);
        }
        // Binds the table to the shared list itself, so later changes to MainApp.oListRiesgosFirma
        // appear in the table.
        firmaTabla.setItems(MainApp.oListRiesgosFirma);
        firmaTabla.getColumns().add(riesgo);
        firmaTabla.getColumns().add(fechaOcurrencia);
        // Children are added to the groups before any branch, even when the branch then leaves the
        // group out of the table.
        parentCol1.getColumns().addAll(compen_deduc1, compen_deduc2);
        parentCol2.getColumns().addAll(valorTotalDan1, valorTotalDan2);
        if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
            if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo() < 100) {
                if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() == 1) {
                        // Immediate fruit and vine show no compensation group, matching the values
                        // cargarDatosTablaInmediata skips for them.
                        if (modelo.equals(ConstantesMuestreos.MODELO_INMEDIATA_FRUTALES) || modelo.equals(ConstantesMuestreos.MODELO_INMEDIATA_VINA)) {
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(LMP);
                            firmaTabla.getColumns().add(codEstTas);
                        } else if (modelo.equals(ConstantesMuestreos.MODELO_INMEDIATA_PLATANO)) {
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(defoliacionCantidadCalidad);
                            firmaTabla.getColumns().add(plantaMadreCaida);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(danioPlantasHijas);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        } else {
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(LMP);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                    } else {

                        // The definitive branches use the same model tests as
                        // cargarDatosTablaDefinitiva.
                        if (modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES)) {
                            firmaTabla.getColumns().add(prodAfec);
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(danio);
                            firmaTabla.getColumns().add(datosControl);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        } else {
                            if (modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_FRUTALES)) {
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
                            } else {
                                if (modelo.equals(ConstantesMuestreos.MODELO_DEFINITIVA_VINA)) {
                                    firmaTabla.getColumns().add(supAfec);
                                    firmaTabla.getColumns().add(cantidad);
                                    firmaTabla.getColumns().add(calidad);
                                    firmaTabla.getColumns().add(parentCol1);
                                    firmaTabla.getColumns().add(codEstTas);
                                } else {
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
                    }
                }

            } else {
                // Installations show the total damage group first, then compensation and state,
                // matching the five values loadDatosTabla reads for them.
                firmaTabla.getColumns().add(parentCol2);
                firmaTabla.getColumns().add(parentCol1);
                firmaTabla.getColumns().add(codEstTas);
            }
        }

        // Forces the cells to redraw after the column set has changed.
        firmaTabla.refresh();
    }

    /**
     * Fills the header fields in order. Any exception in the try, such as a null sheet number or a
     * null cosecha, stops at that point: fields already set keep their text, and only the capital
     * type and location fields are cleared.
     */
    private void loadValues() {
        // Capital type names for the record's plan, line and module, looked up by the first
        // insured capital's type code.
        TreeMap listadoTipoCapital = condicionadoService.getListadoTipoCapital(
                MainApp.tasacionHC.getIdentificador().getPlan(),
                MainApp.tasacionHC.getCabecera().getLinea(),
                MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo());
        try {
            firmaHC.setText(MainApp.tasacionHC.getIdentificador().getHojaCampo().toString());
            firmaHoja.setText(MainApp.tasacionHC.getParcelaReal().getHoja().toString());
            firmaParcela.setText(MainApp.tasacionHC.getParcelaReal().getParcela().toString());
            // Throws when cosecha is null, which sends control to the catch.
            firmaTipoCapital.setText((String) listadoTipoCapital.get(MainApp.tasacionHC.getParcelaReal()
                    .getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
            establecerTextoAmbito();
        } catch (Exception ex) {
            // Only these two fields are cleared; firmaHC, firmaHoja and firmaParcela keep whatever
            // was set before the failure.
            firmaTipoCapital.setText(null);
            firmaAmbito.setText(null);
        }
    }

    /**
     * PropertyValueFactory finds the cell value on TablaFirma by property name, using a
     * riesgoProperty method or, failing that, a getRiesgo getter.
     */
    private void addColumnRiesgo() {
        riesgo = new TableColumn("RIESGO");
        riesgo.setPrefWidth(150);
        riesgo.setId("Riesgo");
        riesgo.setSortable(true);
        riesgo.setEditable(false);
        // Only the risk and date columns get the larger font.
        riesgo.setStyle("-fx-font-size: 18.0;");
        riesgo.setCellValueFactory(new PropertyValueFactory<>("riesgo"));
    }

    private void addColumnFechaOcurrencia() {
        fechaOcurrencia = new TableColumn("FECHA.OCUR.");
        fechaOcurrencia.setPrefWidth(150);
        fechaOcurrencia.setId("FechaOcurrencia");
        fechaOcurrencia.setSortable(true);
        fechaOcurrencia.setEditable(false);
        fechaOcurrencia.setStyle("-fx-font-size: 18.0;");
        fechaOcurrencia.setCellValueFactory(new PropertyValueFactory<>("fechaOcurrencia"));
    }

    private void addColumnprodAfec() {
        prodAfec = new TableColumn("PROD.AFEC.");
        prodAfec.setPrefWidth(150);
        prodAfec.setId("ProdAfec");
        prodAfec.setSortable(true);
        prodAfec.setEditable(false);
        prodAfec.setCellValueFactory(new PropertyValueFactory<>("ProdAfec"));
    }


    private void addColumnsupAfec() {
        supAfec = new TableColumn("SUP.AFEC.");
        supAfec.setPrefWidth(110);
        supAfec.setId("supAfec");
        supAfec.setSortable(true);
        supAfec.setEditable(false);
        supAfec.setCellValueFactory(new PropertyValueFactory<>("SupAfec"));
    }

    private void addColumncantidad() {
        cantidad = new TableColumn("% CANT");
        cantidad.setPrefWidth(100);
        cantidad.setId("cantidad");
        cantidad.setSortable(true);
        cantidad.setEditable(false);
        cantidad.setCellValueFactory(new PropertyValueFactory<>("cantidad"));
    }

    private void addColumncalidad() {
        calidad = new TableColumn("% CAL");
        calidad.setPrefWidth(100);
        calidad.setId("calidad");
        calidad.setSortable(true);
        calidad.setEditable(false);
        calidad.setCellValueFactory(new PropertyValueFactory<>("calidad"));
    }

    private void addColumnkgCantidad() {
        kgCantidad = new TableColumn("KG.CANT");
        kgCantidad.setPrefWidth(90);
        kgCantidad.setId("kgCantidad");
        kgCantidad.setSortable(true);
        kgCantidad.setEditable(false);
        kgCantidad.setCellValueFactory(new PropertyValueFactory<>("kgCantidad"));
    }

    private void addColumnkgCalidad() {
        kgCalidad = new TableColumn("KG.CAL");
        kgCalidad.setPrefWidth(90);
        kgCalidad.setId("kgCalidad");
        kgCalidad.setSortable(true);
        kgCalidad.setEditable(false);
        kgCalidad.setCellValueFactory(new PropertyValueFactory<>("kgCalidad"));
    }

    private void addColumnDanio() {
        danio = new TableColumn("% DA\u00d1O");
        danio.setPrefWidth(90);
        danio.setId("danio");
        danio.setSortable(true);
        danio.setEditable(false);
        danio.setCellValueFactory(new PropertyValueFactory<>("danio"));
    }

    private void addColumnDatosControl() {
        datosControl = new TableColumn("DATOS CONTROL");
        datosControl.setPrefWidth(160);
        datosControl.setId("datosControl");
        datosControl.setSortable(true);
        datosControl.setEditable(false);
        datosControl.setCellValueFactory(new PropertyValueFactory<>("datosControl"));
    }

    private void addColumncompen_deduc1() {
        // The empty title and zero header height hide this child header under the parentCol1
        // title.
        compen_deduc1 = new TableColumn("");
        compen_deduc1.setPrefWidth(150);
        compen_deduc1.setId("compen_deduc1");
        compen_deduc1.setSortable(true);
        compen_deduc1.setEditable(false);
        compen_deduc1.setStyle("-fx-pref-height: 0;");
        compen_deduc1.setCellValueFactory(new PropertyValueFactory<>("compen_deduc1"));
    }

    private void addColumncompen_deduc2() {
        // Sortable and editable are left at the TableColumn defaults; initialize makes the whole
        // table non-editable anyway.
        compen_deduc2 = new TableColumn("");
        compen_deduc2.setPrefWidth(250);
        compen_deduc2.setId("compen_deduc2");
        compen_deduc2.setStyle("-fx-pref-height: 0;");
        compen_deduc2.setCellValueFactory(new PropertyValueFactory<>("compen_deduc2"));
    }

    private void addColumncodEstTas() {
        codEstTas = new TableColumn("COD.EST.TAS.");
        codEstTas.setPrefWidth(250);
        codEstTas.setId("cantidad");
        codEstTas.setSortable(true);
        codEstTas.setEditable(false);
        codEstTas.setCellValueFactory(new PropertyValueFactory<>("codEstTas"));
    }

    private void addColumnLMP() {
        // Filled only by cargarDatosTablaInmediata for models other than plantain.
        LMP = new TableColumn("L\u00cdM.MAX.PER.");
        LMP.setPrefWidth(100);
        LMP.setId("LMP");
        LMP.setSortable(true);
        LMP.setEditable(false);
        LMP.setCellValueFactory(new PropertyValueFactory<>("LMP"));
    }

    //Modelo 104
    private void addColumnAfeccionCantidad() {
        // Filled only in the definitive fruit branch of cargarDatosTablaDefinitiva.
        afeccionCantidad = new TableColumn("% AFEC.CANT");
        afeccionCantidad.setPrefWidth(90);
        afeccionCantidad.setId("afeccionCantidad");
        afeccionCantidad.setSortable(true);
        afeccionCantidad.setEditable(false);
        afeccionCantidad.setCellValueFactory(new PropertyValueFactory<>("afeccionCantidad"));
    }

    private void addColumnAfeccionCalidad() {
        afeccionCalidad = new TableColumn("% AFEC.CAL");
        afeccionCalidad.setPrefWidth(90);
        afeccionCalidad.setId("afeccionCalidad");
        afeccionCalidad.setSortable(true);
        afeccionCalidad.setEditable(false);
        afeccionCalidad.setCellValueFactory(new PropertyValueFactory<>("afeccionCalidad"));
    }

    private void addColumnIncremento() {
        incremento = new TableColumn("% INC");
        incremento.setPrefWidth(90);
        incremento.setId("incremento");
        incremento.setSortable(true);
        incremento.setEditable(false);
        incremento.setCellValueFactory(new PropertyValueFactory<>("incremento"));
    }

    private void addColumnCoeficiente() {
        // Shown as the last column in the definitive fruit layout, after codEstTas.
        coeficiente = new TableColumn("COEF.");
        coeficiente.setPrefWidth(90);
        coeficiente.setId("coeficiente");
        coeficiente.setSortable(true);
        coeficiente.setEditable(false);
        coeficiente.setCellValueFactory(new PropertyValueFactory<>("coeficiente"));
    }

    private void addColumnaDefoliacionCantidadCalidad() {
        // This and the next two columns are shown only in the plantain immediate branch of
        // loadTabla.
        defoliacionCantidadCalidad = new TableColumn("% DEFOL. CN/CL.");
        defoliacionCantidadCalidad.setPrefWidth(90);
        defoliacionCantidadCalidad.setId("defoliacionCantidadCalidad");
        defoliacionCantidadCalidad.setSortable(true);
        defoliacionCantidadCalidad.setEditable(false);
        defoliacionCantidadCalidad.setCellValueFactory(new PropertyValueFactory<>("defoliacionCantidadCalidad"));
    }

    private void addColumnaPlantaMadreCaida() {
        plantaMadreCaida = new TableColumn("% PM.CAIDA CANT");
        plantaMadreCaida.setPrefWidth(90);
        plantaMadreCaida.setId("plantaMadreCaida");
        plantaMadreCaida.setSortable(true);
        plantaMadreCaida.setEditable(false);
        plantaMadreCaida.setCellValueFactory(new PropertyValueFactory<>("plantaMadreCaida"));
    }

    private void addColumnaDanioPlantasHijas() {
        danioPlantasHijas = new TableColumn("% HIJAS.");
        danioPlantasHijas.setPrefWidth(90);
        danioPlantasHijas.setId("danioPlantasHijas");
        danioPlantasHijas.setSortable(true);
        danioPlantasHijas.setEditable(false);
        danioPlantasHijas.setCellValueFactory(new PropertyValueFactory<>("danioPlantasHijas"));
    }

    private void addColumnvalorTotalDan1() {
        // Like compen_deduc1, a child with an empty title and zero header height under parentCol2.
        valorTotalDan1 = new TableColumn("");
        valorTotalDan1.setPrefWidth(150);
        valorTotalDan1.setId("valorTotalDan1");
        valorTotalDan1.setSortable(true);
        valorTotalDan1.setEditable(false);
        valorTotalDan1.setStyle("-fx-pref-height: 0;");
        valorTotalDan1.setCellValueFactory(new PropertyValueFactory<>("valorTotalDan1"));
    }

    private void addColumnvalorTotalDan2() {
        valorTotalDan2 = new TableColumn("");
        // Sortable is left at its default here, unlike valorTotalDan1.
        valorTotalDan2.setPrefWidth(315);
        valorTotalDan2.setId("valorTotalDan2");
        valorTotalDan2.setStyle("-fx-pref-height: 0;");
        valorTotalDan2.setEditable(false);
        valorTotalDan2.setCellValueFactory(new PropertyValueFactory<>("valorTotalDan2"));
    }

    public TextArea getFirmaObservaciones() {
        // Returns the injected TextArea itself, so callers read or change its text directly.
        return observacionesFirma;
    }
}
