package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.utils.AutoCompleteComboBoxListener;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionPeritoUtils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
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
import javafx.scene.control.TextArea;

public class HojaCampoFirmaController implements Initializable {

	/**
	 * Each options list is shared by all combos of its column, so a change to a list shows up in
	 * every row.
	 */
	ObservableList<String> optionsLMP = FXCollections.observableArrayList();
	
	
	ObservableList<String> optionsKgCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsKgCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsCompenDeduc = FXCollections.observableArrayList();
	ObservableList<String> optionsCodEstTas = FXCollections.observableArrayList();
	
	@FXML
	private TextArea observacionesFirma;
	private ObservacionesController observacionesController = new ObservacionesController();
	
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
            			((TablaFirma)MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex())).setCodEstTas(arg2);
            		}catch(Exception e){
            			e.printStackTrace();
            		}
            	}else if(arg1!=null && arg2.trim().equals("")){
            		((TablaFirma)MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex())).setCodEstTas("");
            	}
            	// The type of the first insured capital decides the target. Below 100 the value is
            	// written by reflection, and only when the server work type is set. Otherwise it
            	// goes to the installations data of the same risk.
            	if(((CapitalAsegurado)MainApp.tasacionHC.getParcelaReal().getCosecha().
            			getCapitalesAsegurados().getCapitalAsegurado().get(0)).getTipo()<100){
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
	            	((RiesgoTasar)MainApp.tasacionHC.getPeritacion().
	            			getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex())).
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
	            			((TablaFirma)MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex())).setCompen_deduc2(arg2);
            			}
            		}catch(Exception e){
            			e.printStackTrace();
            		}
            	}else if(arg1!=null && arg2.equals("")){
            		((TablaFirma)MainApp.oListRiesgosFirma.get(c.getTableRow().getIndex())).setCompen_deduc2("");
            	}
            	
            	if(((CapitalAsegurado)MainApp.tasacionHC.getParcelaReal().getCosecha().
            			getCapitalesAsegurados().getCapitalAsegurado().get(0)).getTipo()<100){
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
            		((RiesgoTasar)MainApp.tasacionHC.getPeritacion().
	            			getRiesgosPeritacion().getRiesgoTasar().get(c.getTableRow().getIndex())).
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
}
