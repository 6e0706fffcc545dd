package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.muestreo.citricos.definitiva.calculo.CalculoCitricoDobleAfeccion;
import agro.tasclient.muestreo.citricos.definitiva.calculo.CalculoCitricoUnaAfeccion;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import java.math.BigDecimal;
import javafx.beans.binding.Bindings;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyEvent;

/**
 * This controller backs the field sheet signature screen. Each editable combo cell in firmaTabla
 * writes every edit straight back into MainApp.tasacionHC for the risk on that row.
 */
public class HojaCampoFirmaController implements Initializable   {
	
	@FXML
	private JFXTextField nif;

	@FXML
	private TableView<TablaFirma> firmaTabla;
	
	/**
	 * Each list is shared by every combo in its column, so a change to it shows in all rows.
	 */
	ObservableList<String> optionsProdAfec = FXCollections.observableArrayList();
	ObservableList<String> optionsDatosControl = FXCollections.observableArrayList();
	ObservableList<String> optionsDanio = FXCollections.observableArrayList();
	ObservableList<String> optionsCalidad = FXCollections.observableArrayList();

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
				if(MainApp.tasacionHC.getCabecera().getModelo().intValue()==108){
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

}
