package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;
import java.math.BigDecimal;
import javafx.beans.binding.Bindings;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;

import static agro.tasclient.utils.ClaseObjetoUtils.getValueFromNestedGetterMethod;
import static agro.tasclient.utils.ClaseObjetoUtils.setterMethodInvocation;

/**
 * Builds the editable cells of the signature table. Each cell is a combo box bound to one
 * StringProperty of a TablaFirma row and also writes the parsed number into the matching riesgo of
 * MainApp.tasacionHC.
 */
public class HojaCampoFirmaController implements Initializable {


    ObservableList<String> optionsValorTotalDan = FXCollections.observableArrayList();
    ObservableList<String> optionsIncremento = FXCollections.observableArrayList();
    ObservableList<String> optionsCoeficiente = FXCollections.observableArrayList();
    ObservableList<String> optionsAfeccionCantidad = FXCollections.observableArrayList();
    ObservableList<String> optionsAfeccionCalidad = FXCollections.observableArrayList();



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
                comboBox.setDisable(ConstantesEntorno.aperturaConsulta || !esRiesgoEditable((TablaFirma) c.getTableRow().getItem()));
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


}
