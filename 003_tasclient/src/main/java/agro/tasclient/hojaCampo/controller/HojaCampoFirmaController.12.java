package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;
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
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

/**
 * Controller for the TablaFirma table. It builds the editable combo-box cells that write
 * percentages and the coefficient into the risk being valued, and handles keys that write units,
 * area and productive capacity into the included valuations.
 */
public class HojaCampoFirmaController implements Initializable {

	/**
	 * Each list is shared by every combo box of its column, so changing it changes the options for
	 * all rows.
	 */
	ObservableList<String> optionsCoeficiente = FXCollections.observableArrayList();
	ObservableList<String> optionsDefoliacionCantidadCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsPlantaMadreCaida = FXCollections.observableArrayList();
	ObservableList<String> optionsDanioPlantasHijas = FXCollections.observableArrayList();

	/**
	 * These flags tell whether the last key typed in the matching field was Enter or wrote a
	 * value.
	 */
	private boolean modificadoUnidades = false;
	private boolean modificadoSuperficie = false;
	private boolean modificadoCapProd = false;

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
						newValue) -> rebindDanioValue(comboBox, (ObservableValue) observable, (StringProperty) oldValue,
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
						newValue) -> rebindPlantaMadreCaidaValue(comboBox, (ObservableValue) observable,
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
						newValue) -> rebindDefoliacionValue(comboBox, (ObservableValue) observable,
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
	private TableCell createCoeficienteCell(TableColumn column) {

		TableCell cell = new TableCell();
		final JFXComboBox comboBox = new JFXComboBox(optionsCoeficiente);
		comboBox.getStyleClass().clear();
		comboBox.getStyleClass().add("combo-box-editable");
		comboBox.setEditable(true);

		cell.itemProperty()
				.addListener((observable, oldValue,
						newValue) -> rebindCoeficienteValue(comboBox, (ObservableValue) observable,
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

	private static ObservableValue coeficienteValue(TableColumn.CellDataFeatures cdf) {
		StringProperty property = ((TablaFirma) cdf.getValue()).coeficienteProperty();
		return Bindings.createObjectBinding(() -> {
			return property;
		});
	}

}
