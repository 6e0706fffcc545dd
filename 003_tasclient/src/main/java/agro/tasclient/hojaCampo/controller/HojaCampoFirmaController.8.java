package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.LiveComboBoxTableCell_HojaCampoFirma;
import agro.tasclient.utils.LiveTextFieldTableCell_HojaCampoFirma;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.Callback;

import org.apache.commons.lang3.StringUtils;

/**
 * Controller for the signature section of the field sheet. It keeps its controls and the firma
 * part of MainApp.tasacionHC in step, and builds the risk summary columns of TablaFirma.
 */
public class HojaCampoFirmaController implements Initializable {
    HojaCampoFirmaController objHojaCampoFirmaController;
    private Integer modelo;
    @FXML
    private JFXTextField nombreApellidos;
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
    @FXML
    private JFXComboBox<String> comboBoxCodigosConsorcio;
    @FXML
    private JFXComboBox<String> firmaReduccionPRE;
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
    private JFXComboBox<String> comboDatosFirmantes;
    @FXML
    private JFXComboBox<String> comboFirma;
    @FXML
    private JFXComboBox<String> comboConforme;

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
    @FXML
    private TextArea observacionesFirma;
    /**
     * Shared by the PRE and consorcio listeners. The photo and alternative-method listeners create
     * their own instances.
     */
    private ObservacionesController observacionesController = new ObservacionesController();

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

        comboDatosFirmantes.valueProperty().addListener((observable, oldValue, newValue) -> _lambda$loadListeners$5(observable, oldValue, newValue));

        comboConforme.valueProperty().addListener((observable, oldValue, newValue) -> _lambda$loadListeners$6(observable, oldValue, newValue));

        comboHonorario.valueProperty().addListener((observable, oldValue, newValue) -> _lambda$loadListeners$7(observable, oldValue, newValue));

        comboFirma.valueProperty().addListener((observable, oldValue, newValue) -> _lambda$loadListeners$8(observable, oldValue, newValue));

        // This is the second listener on comboDatosFirmantes. JavaFX runs both on every change, in
        // the order they were added.
        comboDatosFirmantes.valueProperty().addListener((observable, oldValue, newValue) -> _lambda$loadListeners$9(observable, oldValue, newValue));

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

        fechaTasacion.valueProperty().addListener((observable, oldValue, newValue) -> _lambda$loadListeners$10(observable, oldValue, newValue));

        nombreApellidos.setOnKeyTyped(event -> _lambda$loadListeners$11(event));

        nif.setOnKeyTyped(event -> _lambda$loadListeners$12(event));

        nif.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                // Fires on both gaining and losing focus, so the NIF is copied to the model either
                // way.
                MainApp.tasacionHC.getFirma().setNifFirma(nif.getText());

            }
        });

        email.setOnKeyTyped(event -> _lambda$loadListeners$13(event));

        email.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    MainApp.tasacionHC.getFirma().setMailAsegurado(email.getText().toLowerCase().trim());
                    email.setText(email.getText().toLowerCase().trim());
                }
            }
        });

        confirmacionEmail.setOnKeyTyped(event -> _lambda$loadListeners$14(event));

        telefono.setOnKeyTyped(event -> _lambda$loadListeners$15(event));

        confirmacionTelefono.setOnKeyTyped(event -> _lambda$loadListeners$16(event));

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

        localidad.setOnKeyTyped(event -> _lambda$loadListeners$17(event));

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

        prodAfec.setCellValueFactory(features -> _lambda$addColumnprodAfec$19(features));

        prodAfec.setCellFactory(column -> _lambda$addColumnprodAfec$22(column));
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
        danio.setCellValueFactory(features -> _lambda$addColumnDanio$24(features));

        danio.setCellFactory(column -> _lambda$addColumnDanio$27(column));
    }

    private void addColumnDatosControl() {

        datosControl = new TableColumn<TablaFirma, StringProperty>("DATOS CONTROL");
        datosControl.setPrefWidth(120);
        datosControl.setId("datosControl");
        datosControl.setSortable(false);
        datosControl.setEditable(false);
        datosControl.setCellValueFactory(features -> _lambda$addColumnDatosControl$29(features));

        datosControl.setCellFactory(column -> _lambda$addColumnDatosControl$31(column));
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
        calidad.setCellValueFactory(features -> _lambda$addColumncalidad$33(features));

        calidad.setCellFactory(column -> _lambda$addColumncalidad$36(column));
    }

    private void addColumnkgCantidad() {
        kgCantidad = new TableColumn<TablaFirma, StringProperty>("KG.CANT");
        kgCantidad.setPrefWidth(90);
        kgCantidad.setId("kgCantidad");
        kgCantidad.setSortable(false);
        kgCantidad.setEditable(false);

        kgCantidad.setCellValueFactory(features -> _lambda$addColumnkgCantidad$38(features));

        kgCantidad.setCellFactory(column -> _lambda$addColumnkgCantidad$40(column));
    }

    private void addColumnkgCalidad() {

        kgCalidad = new TableColumn<TablaFirma, StringProperty>("KG.CAL");
        kgCalidad.setPrefWidth(90);
        kgCalidad.setId("kgCalidad");
        kgCalidad.setSortable(false);
        kgCalidad.setEditable(false);
        kgCalidad.setCellValueFactory(features -> _lambda$addColumnkgCalidad$42(features));

        kgCalidad.setCellFactory(column -> _lambda$addColumnkgCalidad$44(column));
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
        compen_deduc2.setCellValueFactory(features -> _lambda$addColumncompen_deduc2$46(features));

        compen_deduc2.setCellFactory(column -> _lambda$addColumncompen_deduc2$48(column));
    }

    private void addColumncodEstTas() {

        codEstTas = new TableColumn<TablaFirma, StringProperty>("COD.EST.TAS.");
        codEstTas.setPrefWidth(220);
        codEstTas.setId("cantidad");
        codEstTas.setSortable(false);
        codEstTas.setEditable(false);
        codEstTas.setCellValueFactory(features -> _lambda$addColumncodEstTas$50(features));

        codEstTas.setCellFactory(column -> _lambda$addColumncodEstTas$52(column));
    }

    private void addColumnLMP() {
        LMP = new TableColumn<TablaFirma, StringProperty>("LÍM.MAX.PER.");
        LMP.setPrefWidth(100);
        LMP.setId("LMP");
        LMP.setSortable(false);
        LMP.setEditable(false);
        LMP.setCellValueFactory(features -> _lambda$addColumnLMP$54(features));
        LMP.setCellFactory(column -> _lambda$addColumnLMP$57(column));

    }

}
