package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.hojaCampo.conjunta.controller.HojaCampoConjuntaController;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.validaciones.service.ValidacionesService;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.ComponentUtils;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.tasacionhc.TasadasConjuntamente;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.apache.commons.lang3.StringUtils;

/**
 * FXML controller that reads and writes the shared MainApp.tasacionHC and
 * MainApp.tasacionHCConjunta objects rather than copies of them.
 */
public class HojaCampoFirmaController implements Initializable {
    private Integer modelo;
    private MainApp mainApp;
    private static Stage verFirmaHC;

    @FXML
    private CheckBox chequeoFirmaCheckBox;

    private GraphicsContext gcAsegurado;
    @FXML
    private Canvas canvasFirmaAsegurado;
    @FXML
    private JFXComboBox<String> comboFirma;

    @FXML
    private TableView<TablaFirma> firmaTabla;
    @FXML
    Pane sinFirmar = new Pane();
    @FXML
    Pane firmado = new Pane();

    private List<String> listaRiesgosPenalizacion = null;
    private List<String> listaRiesgosPenalizacionRecoleccion = null;

    ObservableList<String> optionsCantidad = FXCollections.observableArrayList();
    ObservableList<String> optionsCoeficiente = FXCollections.observableArrayList();

    private Image imagenFirmaAsegurado;

    private Image asegurado;

    @FXML
    private Button botonFirmarHC;

    @FXML
    private ComboBox<String> comboBoxIncluidasHC;

    /**
     * These flags are set by the key handlers below. Each handler resets its own flag on every
     * key.
     */
    private boolean modificadoUnidades = false;
    private boolean modificadoSuperficie = false;
    private boolean modificadoUnidadesm2 = false;
    private boolean modificadoCapProd = false;
    private boolean modificadoProdAsegAnterior = false;
    private boolean cambioFactorDistribucionSI_NO = false;
    /**
     * Gates the distribution-factor listener while the combo is rebuilt.
     */
    private boolean entrarListener=true;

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
        return (modelo == 104) && (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos() != null);
    }

    private boolean esMuestreoFrutales() {
        return modelo == 104 || modelo == 103;
    }

    private boolean esMuestreoVina() {
        return modelo == 109 || modelo == 101;
    }

    private boolean esMuestreoCitricos() {
        return modelo == 107 || modelo == 106;
    }

    private boolean esMuestreoOlivar() {
        return modelo == 114;
    }

    private boolean esMuestreoGenerica() {
        return modelo == 111 || modelo == 110;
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

}
