package agro.tasclient.hojaCampo.controller;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.hojaCampo.model.TablaDefoliacionPlatano;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.DetalleDef;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.Estrato2424;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class HojaCampoInfAdicTasacAntController implements Initializable {
	private static final Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);

	@FXML
	private Label tituloMuestreo1;
	
	@FXML
	private Label tituloMuestreo2;
	
	@FXML
	private Label resultadoMuestreo;
	
	private TasacionHC tasacionAnterior = null;
	
	@FXML
	private VBox muestreosVBox1;
	
	@FXML
	private VBox muestreosVBox2;
	
	private int indiceEstrto;
	
	private VBox vBoxMuestreoPlatano;
	
	@FXML
	private ScrollPane scrollPaneMuestreo;
	
	/**
	 * Zero-based index into the plátano stratum list. It is kept in a field so each rebuild by
	 * cargarMuestreos opens on the same stratum.
	 */
	private int estratoSeleccionadoPlatano = 0;
	
	// Posicionamiento etiquetas de los datos de estrato (Muestreo Platano)
	private double margenIzquierda = 10;
	private double margenTop = 50;
	
	/**
	 * Rebuilds the sampling view of tasacionAnterior from scratch. Both columns are cleared first,
	 * so calling it again does not duplicate labels. Nothing is drawn when there is no earlier
	 * appraisal or it has no sampling.
	 */
	private void cargarMuestreos() {
		nullCheckMuestreos();
		this.muestreosVBox1.getChildren().clear();
		this.muestreosVBox2.getChildren().clear();
		this.resultadoMuestreo.setText("Resultado muestreo");
		
		if(this.tasacionAnterior != null && this.tasacionAnterior.getMuestreo() != null) {
			
			if(this.tasacionAnterior != null && this.tasacionAnterior.getMuestreo() != null && this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
				// The old content is detached before the new VBox is built and set in its place.
				scrollPaneMuestreo.setContent(null);
				crearEstructuraMuestreoPlatano();
				scrollPaneMuestreo.setContent(vBoxMuestreoPlatano);
			}
				
			
			// RECORREMOS LOS ATRIBUTOS DEL MUESTREO
			Field[] attrs = this.tasacionAnterior.getMuestreo().getClass().getDeclaredFields();
			
			// Reads every declared field of the sampling object, private ones included, through
			// setAccessible. Only fields with a non-null value produce titles and labels.
			for(Field attr : attrs) {
				Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "muestreo: " + attr.getName());
	            
	            try {                    
	                attr.setAccessible(true);
	                
	                Object objectMuestreoAnt = attr.get(this.tasacionAnterior.getMuestreo());
	                
	                if(objectMuestreoAnt != null){
						// Every non-null attribute needs an entry whose text holds a comma. The
						// text before it is the first title and the text after it the second. Each
						// non-null attribute overwrites the titles, so the last one in field order
						// wins.
						this.tituloMuestreo1.setText(ConstantesMuestreos.LISTADO_TÍTULOS.get(attr.getName()).split(",")[0]);
						this.tituloMuestreo2.setText(ConstantesMuestreos.LISTADO_TÍTULOS.get(attr.getName()).split(",")[1]);
						
						// RECORREMOS EL MAPA DE ETIQUETAS DEL MUESTREO
			        	Utils.listadoEtiquetasMuestreo(attr.getName()).forEach((k, v) -> {
			        		// A plátano sampling puts all its labels in its own VBox instead of
			        		// splitting them between the two columns.
			        		if(tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
			        			this.anadirEtiquetaMuestreo(k, attr, this.vBoxMuestreoPlatano);
						    } else {
						    	// The column is picked from the combined child count of both
						    	// boxes: a count that is a multiple of 4 goes to the first box,
						    	// anything else to the second. Any extra child added to either box
						    	// shifts where all later labels land.
						    	if((this.muestreosVBox1.getChildren().size() + this.muestreosVBox2.getChildren().size())%4 == 0) {
						    		this.anadirEtiquetaMuestreo(k, attr, this.muestreosVBox1);
						    	}else {
						    		this.anadirEtiquetaMuestreo(k, attr, this.muestreosVBox2);
						    	}
			        		}
			        		
			        	});	
	                }
	                
	            } catch (IllegalArgumentException | IllegalAccessException e) {
	            	// A field that cannot be read is printed and skipped; the loop goes on with
	            	// the next one.
	            	e.printStackTrace();
	            }
			}
			
			// RECORREMOS LOS ATRIBUTOS DEL MUESTREO POR ESTRATO
			if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico() == null) {
				attrs = this.tasacionAnterior.getMuestreo().getClass().getDeclaredFields();
				
				for(Field attr : attrs) {
					Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "muestreo: " + attr.getName());
		            
		            try {                    
		                attr.setAccessible(true);
		                
		                Object objectMuestreoAnt = attr.get(this.tasacionAnterior.getMuestreo());
		                
		                if(objectMuestreoAnt != null){
		                	// The loop counter is the field indiceEstrto, not a local, because the
		                	// lambda below cannot capture a local that changes. forEach runs right
		                	// away, so each call sees the current stratum index, 0 to 2; only
		                	// three strata are ever drawn.
		                	for( indiceEstrto = 0; indiceEstrto < 3; indiceEstrto ++) {
		                		// Two blank labels per box add 4 children in all. This leaves the
		                		// count mod 4 unchanged, so the column split continues as before
		                		// while a spacer row goes above each stratum.
		                		this.pintarLabel(" ", this.muestreosVBox1);
			                	this.pintarLabel(" ", this.muestreosVBox1);
			                	this.pintarLabel(" ", this.muestreosVBox2);
			                	this.pintarLabel(" ", this.muestreosVBox2);
							
								// RECORREMOS EL MAPA DE ETIQUETAS DEL MUESTREO
					        	Utils.listadoEtiquetasMuestreo(attr.getName()).forEach((k, v) -> {
					        		
							    	if((this.muestreosVBox1.getChildren().size() + this.muestreosVBox2.getChildren().size())%4 == 0) {
							    		this.anadirEtiquetaEstrato(k, attr, this.muestreosVBox1, indiceEstrto);
							    	}else {
							    		this.anadirEtiquetaEstrato(k, attr, this.muestreosVBox2, indiceEstrto);
							    	}
				        		});
		                	}
							
							
		                }
		                
		            } catch (IllegalArgumentException | IllegalAccessException e) {
		            	e.printStackTrace();
		            }
				}
			}
		}
	}
	
	/**
	 * Builds the plátano layout for the selected stratum. Called only when
	 * getMuestreoPlatanoInmediataUnico() is non-null.
	 */
	private void crearEstructuraMuestreoPlatano() {
		this.vBoxMuestreoPlatano = new VBox();
		this.vBoxMuestreoPlatano.setId("vBoxMuestreoPlatano");
		this.vBoxMuestreoPlatano.setLayoutX(5);
		this.vBoxMuestreoPlatano.setLayoutY(40);
		this.vBoxMuestreoPlatano.setPrefSize(1290, 400);
		this.vBoxMuestreoPlatano.setPadding(new Insets(5,5,5,5));
		
		AnchorPane panelTabla1 = new AnchorPane();
		panelTabla1.setId("panelTabla1");
		panelTabla1.setPrefSize(1290, 150);
		
		Label seleccionEstrato = new Label();
		seleccionEstrato.setText("Selección Estrato: ");
		seleccionEstrato.setFocusTraversable(false);
		seleccionEstrato.getStyleClass().add("textoTam12");
		seleccionEstrato.getStyleClass().add("textoColorGris");
		panelTabla1.getChildren().add(seleccionEstrato);
		
		JFXComboBox<String> comboEstratos = new JFXComboBox<>();
		comboEstratos.setId("comboEstratos");
		
		// The stratum list is read as Estrato2424; only strata with unidades > 0 become combo
		// items.
		for(int indiceEstrato =0; indiceEstrato < this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size(); indiceEstrato ++) {
			if(((Estrato2424)this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(indiceEstrato)).getUnidades().intValue() > 0) {
				comboEstratos.getItems().add(String.valueOf(indiceEstrato+1));
			}
		}
		
		// estratoSeleccionadoPlatano is zero-based and the combo shows one-based numbers, so index
		// 2 shows as "3". Items are positions in the full stratum list with unidades > 0: units
		// [5,0,3] give items "1" and "3".
		comboEstratos.setValue(this.estratoSeleccionadoPlatano == 0 ? "1" : String.valueOf(this.estratoSeleccionadoPlatano +1));
		this.estratoSeleccionadoPlatano = Integer.parseInt(comboEstratos.getValue()) -1;
		
		// A change stores the new zero-based index, resets the label position and rebuilds the
		// whole view. The rebuild creates a new combo, and the stored index lets the choice
		// survive it. The blank check keeps parseInt from an empty or null value.
		comboEstratos.valueProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> valor, String estratoAnterior, String estratoNuevo) {
				if(!StringUtils.isBlank(estratoNuevo)) {
					estratoSeleccionadoPlatano = Integer.parseInt(estratoNuevo) -1;
					// Restores the starting position (left 10, top 50) for the stratum data labels
					// before the new stratum is drawn.
					inicializarPosicionamientoDatosEstrato();
					cargarMuestreos();
				}
			}
		});
		panelTabla1.getChildren().add(comboEstratos);
		
		Label tituloNombreEstrato = new Label();
		tituloNombreEstrato.setText("Nombre Estrato: ");
		tituloNombreEstrato.setFocusTraversable(false);
		tituloNombreEstrato.getStyleClass().add("textoTam12");
		tituloNombreEstrato.getStyleClass().add("textoColorGris");
		panelTabla1.getChildren().add(tituloNombreEstrato);
		
		Label nombreEstratos = new Label();
		nombreEstratos.setId("nombreEstrato");
		if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato() != null && this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size() > 0) {
			// Uses the stored index on the full stratum list, not the position among combo items.
			nombreEstratos.setText(((Estrato2424)this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(this.estratoSeleccionadoPlatano)).getNombreEstrato());
		}
		nombreEstratos.setFocusTraversable(false);
		nombreEstratos.getStyleClass().add("textoTam12");
		nombreEstratos.getStyleClass().add("textoColorGris");
		nombreEstratos.getStyleClass().add("textoNegrita");
		panelTabla1.getChildren().add(nombreEstratos);
		
		AnchorPane.setLeftAnchor(seleccionEstrato, 10D);
		AnchorPane.setTopAnchor(seleccionEstrato, 10D);
		AnchorPane.setLeftAnchor(comboEstratos, 150D);
		AnchorPane.setTopAnchor(comboEstratos, 0D);
		AnchorPane.setLeftAnchor(tituloNombreEstrato, 400D);
		AnchorPane.setTopAnchor(tituloNombreEstrato, 10D);
		AnchorPane.setLeftAnchor(nombreEstratos, 520D);
		AnchorPane.setTopAnchor(nombreEstratos, 10D);
		
		this.vBoxMuestreoPlatano.getChildren().add(panelTabla1);
		

		
		HBox hBoxTablaResumenes = new HBox();
		hBoxTablaResumenes.setId("hBoxMuestreoPlatano");
		hBoxTablaResumenes.setPrefSize(1290, 250);
		hBoxTablaResumenes.setSpacing(10D);
		hBoxTablaResumenes.setPadding(new Insets(0,0,0,10));
		
		AnchorPane panelTabla2 = new AnchorPane();
		panelTabla2.setId("panelTabla2");
		panelTabla2.setPrefSize(500, 220);
		panelTabla2.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		Label nombrePanelTabla2 = new Label();
		nombrePanelTabla2.setText("Muestreo Daño Cantidad y Calidad por Defoliación");
		nombrePanelTabla2.setFocusTraversable(false);
		nombrePanelTabla2.getStyleClass().add("textoTam12");
		nombrePanelTabla2.getStyleClass().add("textoColorGris");
		nombrePanelTabla2.getStyleClass().add("textoNegrita");
		panelTabla2.getChildren().add(nombrePanelTabla2);
		
		AnchorPane.setLeftAnchor(nombrePanelTabla2, 10D);
		AnchorPane.setTopAnchor(nombrePanelTabla2, 10D);
		
		this.construirTablaDefoliacion(panelTabla2);
		
		hBoxTablaResumenes.getChildren().add(panelTabla2);
		
		AnchorPane panelResumen1 = new AnchorPane();
		panelResumen1.setId("panelResumen1");
		panelResumen1.setPrefSize(350, 220);
		panelResumen1.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		Label nombrePanelResumen1 = new Label();
		nombrePanelResumen1.setText("Muestreo Daños Calidad Manos");
		nombrePanelResumen1.setFocusTraversable(false);
		nombrePanelResumen1.getStyleClass().add("textoTam12");
		nombrePanelResumen1.getStyleClass().add("textoColorGris");
		nombrePanelResumen1.getStyleClass().add("textoNegrita");
		panelResumen1.getChildren().add(nombrePanelResumen1);
		
		AnchorPane.setLeftAnchor(nombrePanelResumen1, 10D);
		AnchorPane.setTopAnchor(nombrePanelResumen1, 10D);
		
		this.construirEtiquetasEstaticasResumen1(panelResumen1);
		
		hBoxTablaResumenes.getChildren().add(panelResumen1);
		
		AnchorPane panelResumen2 = new AnchorPane();
		panelResumen2.setId("panelResumen2");
		panelResumen2.setPrefSize(380, 220);
		panelResumen2.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		Label nombrePanelResumen2 = new Label();
		nombrePanelResumen2.setText("Res. Muestreo sobre Prod. Pot");
		nombrePanelResumen2.setFocusTraversable(false);
		nombrePanelResumen2.getStyleClass().add("textoTam12");
		nombrePanelResumen2.getStyleClass().add("textoColorGris");
		nombrePanelResumen2.getStyleClass().add("textoNegrita");
		panelResumen2.getChildren().add(nombrePanelResumen2);
		
		AnchorPane.setLeftAnchor(nombrePanelResumen2, 10D);
		AnchorPane.setTopAnchor(nombrePanelResumen2, 10D);
		
		this.construirEtiquetasEstaticasResumen2(panelResumen2);
		
		hBoxTablaResumenes.getChildren().add(panelResumen2);
		
		AnchorPane panelResumen3 = new AnchorPane();
		panelResumen3.setId("panelResumen3");
		AnchorPane.setLeftAnchor(panelTabla2, 10D);
		AnchorPane.setTopAnchor(panelTabla2, 10D);
		panelResumen3.setPrefSize(500, 220);
		panelResumen3.setMaxSize(500, 220);
		panelResumen3.getStyleClass().addAll("fondoColorGris3", "panel-shadow", "panelRadius1");
		
		this.construirEtiquetasEstaticasResumen3(panelResumen3);
		
		this.vBoxMuestreoPlatano.getChildren().add(hBoxTablaResumenes);
		// panelResumen3 goes directly under the row of tables, not inside the HBox.
		this.vBoxMuestreoPlatano.getChildren().add(panelResumen3);
	}
	
	private void inicializarPosicionamientoDatosEstrato() {
		this.margenIzquierda = 10D;
		this.margenTop = 50D;
	}
	
	@SuppressWarnings("unchecked")
	private void construirTablaDefoliacion(AnchorPane panelPadre) {
		TableView<TablaDefoliacionPlatano> tablaDefoliacion = new TableView<>();
		ObservableList<TablaDefoliacionPlatano> data = FXCollections.observableArrayList();
		
		// Columnas de la tabla
		String[] nombreColumnas = new String[] {"AP3", "AP2", "AP1", "B", "C", "D", "E", "F"};
		// This list sets both the header order and the index used to place each value.
		List<String> listadoColumnas = new ArrayList<>(Arrays.asList(nombreColumnas));
		
		// Columns with no matching detail keep 0.
		Integer[] listadoDatosDefNumPI = new Integer[] {0,0,0,0,0,0,0,0};
		List<Integer> listadoDatosDefNumPIEstrato = new ArrayList<>(Arrays.asList(listadoDatosDefNumPI));
		
		Integer[] listadoDatosDefXiTotal = new Integer[] {0,0,0,0,0,0,0,0};
		List<Integer> listadoDatosDefXiTotalEstrato = new ArrayList<>(Arrays.asList(listadoDatosDefXiTotal));
		
		Integer[] listadoDatosDefTum = new Integer[] {0,0,0,0,0,0,0,0};
		List<Integer> listadoDatosDefTumEstrato = new ArrayList<>(Arrays.asList(listadoDatosDefTum));
		
	    // The first column has an empty header and holds each row's label, such as "Nº Pi".
	    TableColumn<TablaDefoliacionPlatano, String> col = new TableColumn<>("");
	    col.setMinWidth(140);
	    col.setPrefWidth(140);
	    col.setSortable(false);
	    col.setEditable(false);
	    col.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$3((TableColumn.CellDataFeatures) celda));
	    tablaDefoliacion.getColumns().add(col);
	    
	    for(String nombreColumna : listadoColumnas) {
	    	TableColumn<TablaDefoliacionPlatano, String> columnaIteracion = new TableColumn<>(nombreColumna);
		    columnaIteracion.setMinWidth(50);
		    columnaIteracion.setPrefWidth(50);
		    columnaIteracion.setSortable(false);
		    columnaIteracion.setEditable(false);
		    
		    switch(nombreColumna) {
		    case "AP3":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$4((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "AP2":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$5((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "AP1":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$6((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "B":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$7((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "C":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$8((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "D":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$9((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "E":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$10((TableColumn.CellDataFeatures) celda));
		    	break;
		    case "F":
		    	columnaIteracion.setCellValueFactory(celda -> _lambda$construirTablaDefoliacion$11((TableColumn.CellDataFeatures) celda));
		    	break;
		    default:
		    	break;
		    }

		    tablaDefoliacion.getColumns().add(columnaIteracion);
	    }
		
	    // With no strata the table keeps its columns but shows no rows.
	    if(this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato() != null && this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().size() > 0) {
	    	Estrato2424 estrato = ((Estrato2424)this.tasacionAnterior.getMuestreo().getMuestreoPlatanoInmediataUnico().getEstrato().get(this.estratoSeleccionadoPlatano));
	    	
		    // Fila Pi
		    for(DetalleDef detalle : estrato.getDefCantidad().getPlantas()) {
		    	// Ids carry a prefix that is stripped to find the column, e.g. "MT_AP2" becomes
		    	// "AP2", index 1. Unknown ids are skipped, and a repeated id keeps the last value.
		    	int indice = listadoColumnas.indexOf(detalle.getId().replaceAll("MT_", ""));
		    	if(indice >= 0) {
		    		listadoDatosDefNumPIEstrato.set(indice, detalle.getValor());
		    	}
		    }
		    
		    // Values are passed by position 0 to 7, which must match the order of nombreColumnas.
		    data.add(new TablaDefoliacionPlatano("Nº Pi", listadoDatosDefNumPIEstrato.get(0), listadoDatosDefNumPIEstrato.get(1), listadoDatosDefNumPIEstrato.get(2), 
		    		listadoDatosDefNumPIEstrato.get(3), listadoDatosDefNumPIEstrato.get(4), listadoDatosDefNumPIEstrato.get(5), listadoDatosDefNumPIEstrato.get(6), listadoDatosDefNumPIEstrato.get(7)));
		    
		    // Fila Xi=
		    for(DetalleDef detalle : estrato.getCoeficientesXiTotal().getDetalle()) {
		    	int indice = listadoColumnas.indexOf(detalle.getId().replaceAll("XI_", ""));
		    	if(indice >= 0) {
		    		listadoDatosDefXiTotalEstrato.set(indice, detalle.getValor());
		    	}
		    }
		    
		    data.add(new TablaDefoliacionPlatano("Xi=", listadoDatosDefXiTotalEstrato.get(0), listadoDatosDefXiTotalEstrato.get(1), listadoDatosDefXiTotalEstrato.get(2), 
		    		listadoDatosDefXiTotalEstrato.get(3), listadoDatosDefXiTotalEstrato.get(4), listadoDatosDefXiTotalEstrato.get(5), listadoDatosDefXiTotalEstrato.get(6), listadoDatosDefXiTotalEstrato.get(7)));
		    
		    // Fila P.Madre Tumbadas
		    for(DetalleDef detalle : estrato.getDefTumbadas().getPlantas()) {
		    	int indice = listadoColumnas.indexOf(detalle.getId().replaceAll("TUM_", ""));
		    	if(indice >= 0) {
		    		listadoDatosDefTumEstrato.set(indice, detalle.getValor());
		    	}
		    }
		    
		    data.add(new TablaDefoliacionPlatano("P.Madre Tumbadas", listadoDatosDefTumEstrato.get(0), listadoDatosDefTumEstrato.get(1), listadoDatosDefTumEstrato.get(2), 
		    		listadoDatosDefTumEstrato.get(3), listadoDatosDefTumEstrato.get(4), listadoDatosDefTumEstrato.get(5), listadoDatosDefTumEstrato.get(6), listadoDatosDefTumEstrato.get(7)));
		    
		    tablaDefoliacion.setItems(data);
	    }
	    
	    tablaDefoliacion.setPrefSize(490, 200);
	    tablaDefoliacion.setLayoutY(30D);
	    tablaDefoliacion.setLayoutX(5D);
	    panelPadre.getChildren().add(tablaDefoliacion);
	}
	
	private void construirEtiquetasEstaticasResumen1(AnchorPane panelPadre) {
		String[] listadoColumnas = new String[] {"%", "SIN DAÑO", "LEVE", "MEDIO", "GRAVE", "TOTAL", "Racimos"};
		String[] listadoFilas = new String[] {"Man. Dañadas", "ManosCalidad0", "ManosCalidad25", "ManosCalidad65", "ManosCalidad100", "ManosDaniadas", "Racimos"};
		String[] listadoFilasXiTotal = new String[] {"Xi=", "ManosCalidad0", "ManosCalidad25", "ManosCalidad65", "ManosCalidad100", "ManosTotal"};
		
		// Creación headers tabla
		double margenIzquierdo = 25;
		double margenSuperior = 30;
		double offSetMargenSuperior = 30;
		
		// Headers are stacked top to bottom, 30 apart: "%" at 30, "SIN DAÑO" at 60, up to
		// "Racimos" at 210. "%" sits at x 50 and the rest at x 25.
		for(int fila = 0; fila < listadoColumnas.length; fila ++) {
			Label labelColumnas = new Label(listadoColumnas[fila]);
			labelColumnas.setFocusTraversable(false);
			labelColumnas.getStyleClass().add("textoTam12");
			labelColumnas.getStyleClass().add("textoColorGris");
			if(labelColumnas.getText().equals("%")) {
				AnchorPane.setLeftAnchor(labelColumnas, 50D);
				AnchorPane.setTopAnchor(labelColumnas, margenSuperior);
				
			}else {
				AnchorPane.setLeftAnchor(labelColumnas, margenIzquierdo);
				AnchorPane.setTopAnchor(labelColumnas, margenSuperior);
			}
			panelPadre.getChildren().add(labelColumnas);
			
			margenSuperior += offSetMargenSuperior;
		}
		
		double margenIzquierdoValores = 145;
		double margenSuperiorValores = 30;
		double offSetmargenSuperiorValores = 30;
		
		for(int columna = 0; columna < listadoFilas.length; columna ++) {
			Label labelFilas = new Label();
			labelFilas.setFocusTraversable(false);
			labelFilas.getStyleClass().add("textoTam12");
			labelFilas.getStyleClass().add("textoColorGris");
			// "Man. Dañadas" takes the 30 slot as a title, so the values line up with the headers.
			// ManosCalidad0 is at 60 next to "SIN DAÑO", and ManosDaniadas is at 180 next to
			// "TOTAL". Each value starts at "0" and has its row name as id.
			if(listadoFilas[columna].equals("Man. Dañadas")) {
				labelFilas.setText(listadoFilas[columna]);
				AnchorPane.setLeftAnchor(labelFilas, 125D);
				AnchorPane.setTopAnchor(labelFilas, 30D);
			}else {
				labelFilas.setText("0");
				labelFilas.setId(listadoFilas[columna]);
				labelFilas.setAlignment(Pos.CENTER);
				labelFilas.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(labelFilas, margenIzquierdoValores);
				AnchorPane.setTopAnchor(labelFilas, margenSuperiorValores);
			}
			
			panelPadre.getChildren().add(labelFilas);
			margenSuperiorValores += offSetmargenSuperiorValores;
		}
		
		// Fila vertical totales
		double margenIzquierdoFilaTotales = 290;
		double margenSuperiorFilaTotales = 30;
		double offsetmargenSuperiorFilaTotales = 30;
		
		for(int fila = 0; fila < listadoFilasXiTotal.length; fila ++) {
			Label labelFilas = new Label();
			labelFilas.setFocusTraversable(false);
			labelFilas.getStyleClass().add("textoTam12");
			labelFilas.getStyleClass().add("textoColorGris");
			if(listadoFilasXiTotal[fila].equals("Xi=")) {
				labelFilas.setText(listadoFilasXiTotal[fila]);
				AnchorPane.setLeftAnchor(labelFilas, 285D);
				AnchorPane.setTopAnchor(labelFilas, margenSuperiorFilaTotales);
			}else {
				// The "Xi" suffix keeps ids unique in the panel, since the same names are used in
				// the middle column. For example, "ManosCalidad0Xi" sits at top 60 and
				// "ManosTotalXi" at 180.
				labelFilas.setId(listadoFilasXiTotal[fila]+"Xi");
				labelFilas.setText("0");
				labelFilas.setAlignment(Pos.CENTER);
				labelFilas.getStyleClass().add("textoNegrita");
				AnchorPane.setLeftAnchor(labelFilas, margenIzquierdoFilaTotales);
				AnchorPane.setTopAnchor(labelFilas, margenSuperiorFilaTotales);
			}
			
			panelPadre.getChildren().add(labelFilas);
			margenSuperiorFilaTotales += offsetmargenSuperiorFilaTotales;
		}
	}
}
