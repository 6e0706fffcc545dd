package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;
import es.agroseguro.tablet2020.model.predocumento.FechaOcurrencia;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;
import es.agroseguro.tipostablet2020.SiNo;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.StringJoiner;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Controller for the signature view of a field sheet. Besides the signature table, it builds by
 * hand the table of field sheets included in a joint assessment. The editable cells of that table
 * write totals back into the joint assessment and trigger the redistribution of muestreo and
 * factores.
 */
public class HojaCampoFirmaController implements Initializable {

    /**
     * Modelo de acceso a la tasacion
     */
    private Integer modelo;

    /**
     * La aplicación principal
     */
    private MainApp mainApp;

    /**
     * Signature table, reloaded and refreshed whenever a surface field loses focus and the risk
     * list exists.
     */
    @FXML
    private TableView<TablaFirma> firmaTabla;

    /**
     * One flag is shared by every Ext.Garant.Ant combo in the table. It is lowered around each
     * programmatic setValue and raised again straight after. Once the first sheet has been built
     * it stays true, so user choices reach the listener.
     */
    private boolean ejecutarListenerComboExtGarantias = false;

    /**
     * Rebuilt by loadTablaTC as one HBox header row followed by one HBox per risk of each included
     * sheet.
     */
    @FXML
    private VBox vBoxTablaHCIncluidas;

    /**
     Los valores de superficies, producciones, unidades, etc. de la tabla son editables. 
     Se utilizan estas variables para poder detectar cuando se modifican y llamar a distribuir muestreo/mod factores
     */    
    private boolean modificadoUnidades=false;        
    /**
     * Each flag is checked and then reset to false when its field loses focus. An edit therefore
     * triggers at most one redistribution, and leaving an untouched field triggers none.
     */
    private boolean modificadoSuperficie=false;
    private boolean modificadoUnidadesm2=false;           
    private boolean modificadoCapProd=false;              
    private boolean modificadoProdAsegAnterior=false;          

    /**
     * Construye la tabla de hojas de campo incluidas en la tasación conjunta, una fila por riesgo
     */
    public void loadTablaTC() {


        vBoxTablaHCIncluidas.setSpacing(0);


        // Cleared first, so calling this again rebuilds the table instead of appending a second
        // copy below the first.
        vBoxTablaHCIncluidas.getChildren().clear();
        vBoxTablaHCIncluidas.setPrefWidth(1700);

        // Builds the dotted getter path from a risk to its model-specific assessment block:
        // "getDatosTasacionRiesgos()" followed by the accessor listed for this modelo. Every
        // reflective read below appends one more getter to it, e.g. the path plus
        // ".getSuperficieAfectada()". All those reads therefore depend on the accessor found for
        // modelo.
        StringJoiner sj = new StringJoiner(".");
        sj.add("getDatosTasacionRiesgos()");
        sj.add(Utils.stringNullCheck(ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(modelo)));

        DecimalFormat df = new DecimalFormat("0.0");

        // Counts included sheets from 1, not risk rows. It advances once per sheet, so all risk
        // rows of one sheet share the same shading. i-1 is the zero-based position of the sheet in
        // the included list and is stored in each editable cell's accessible help.
        int i = 1;
        // modelo is an Integer compared with int literals, so it is unboxed and must be set before
        // this method runs. Server work type 1 uses the narrower layout with the Cap.Prod.Ant and
        // Ext.Garant.Ant cells. Every other value falls to the wider layout with PRE, PRF and loss
        // columns.
        if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==1){

            HBox row = new HBox();
            row.setSpacing(5);
            row.setPrefWidth(1800);
            row.setPrefHeight(30);

            Label lbCabeceraHoja = new Label();
            lbCabeceraHoja.setPrefSize(120, 30);
            lbCabeceraHoja.setText("Hoja Campo");
            lbCabeceraHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja1 = new Label();
            lbCabeceraHoja1.setPrefSize(70, 30);
            lbCabeceraHoja1.setText("Hoja");
            lbCabeceraHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja2 = new Label();
            lbCabeceraHoja2.setPrefSize(70, 30);
            lbCabeceraHoja2.setText("Parc.");
            lbCabeceraHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja3 = new Label();
            lbCabeceraHoja3.setPrefSize(150, 30);
            lbCabeceraHoja3.setText("Cap.Prod.Ant.");
            lbCabeceraHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja4 = new Label();
            lbCabeceraHoja4.setPrefSize(120, 30);
            lbCabeceraHoja4.setText("Cap. Prod.");
            lbCabeceraHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja5 = new Label();
            lbCabeceraHoja5.setPrefSize(120, 30);
            lbCabeceraHoja5.setText("Producción");
            lbCabeceraHoja5.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja6 = new Label();
            lbCabeceraHoja6.setPrefSize(120, 30);
            lbCabeceraHoja6.setText("Val. Aseg.");
            lbCabeceraHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja7 = new Label();
            lbCabeceraHoja7.setPrefSize(120, 30);
            lbCabeceraHoja7.setText("Superficie");
            lbCabeceraHoja7.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja8 = new Label();
            lbCabeceraHoja8.setPrefSize(120, 30);
            lbCabeceraHoja8.setText("Unidades");
            lbCabeceraHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");     

            Label lbCabeceraHoja9 = new Label();
            lbCabeceraHoja9.setPrefSize(120, 30);
            lbCabeceraHoja9.setText("M2");
            lbCabeceraHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");         

            Label lbCabeceraHoja10 = new Label();
            lbCabeceraHoja10.setPrefSize(100, 30);
            lbCabeceraHoja10.setText("C.D.Val");
            lbCabeceraHoja10.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja11 = new Label();
            lbCabeceraHoja11.setPrefSize(120, 30);
            lbCabeceraHoja11.setText("Comp.Ded.");
            lbCabeceraHoja11.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");    

            Label lbCabeceraHoja12 = new Label();
            lbCabeceraHoja12.setPrefSize(130, 30);
            lbCabeceraHoja12.setText("Riesgos");
            lbCabeceraHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");                  

            Label lbCabeceraHoja13 = new Label();
            lbCabeceraHoja13.setPrefSize(160, 30);
            lbCabeceraHoja13.setText("Fec.Ocur.");
            lbCabeceraHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");     

            Label lbCabeceraHoja14 = new Label();
            lbCabeceraHoja14.setPrefSize(120, 30);
            lbCabeceraHoja14.setText("Sup.Afec.");
            lbCabeceraHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");             

            Label lbCabeceraHoja15 = new Label();
            lbCabeceraHoja15.setPrefSize(120, 30);
            lbCabeceraHoja15.setText("Limit Max");
            lbCabeceraHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");   

            Label lbCabeceraHoja16 = new Label();
            lbCabeceraHoja16.setPrefSize(150, 30);
            lbCabeceraHoja16.setText("Cod.Est.");
            lbCabeceraHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja17 = new Label();
            lbCabeceraHoja17.setPrefSize(150, 30);
            lbCabeceraHoja17.setText("Ext.Garant.Ant");
            lbCabeceraHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            // Header order here must match the order in which row cells are added further down,
            // because each cell only copies its header's width. Adding or moving a header without
            // the matching cell shifts every column after it.
            row.getChildren().add(lbCabeceraHoja);
            row.getChildren().add(lbCabeceraHoja1);
            row.getChildren().add(lbCabeceraHoja2);
            row.getChildren().add(lbCabeceraHoja4);
            // Modelo 105 has no Producción, Unidades or M2 columns.
            if(modelo!=105){
                row.getChildren().add(lbCabeceraHoja5);
            }
            row.getChildren().add(lbCabeceraHoja6);
            // Cap.Prod.Ant. appears only for modelo 106, right after Val. Aseg.
            if(modelo==106){
                row.getChildren().add(lbCabeceraHoja3);
            }
            row.getChildren().add(lbCabeceraHoja7);
            if(modelo!=105){
                row.getChildren().add(lbCabeceraHoja8);
                // Modelo 106 also gets the Ext.Garant.Ant combo after Unidades.
                if(modelo==106){
                   row.getChildren().add(lbCabeceraHoja17); 
                }
                                
                // M2 is shown for every modelo except 101, 103, 105 and 106.
                if(modelo!=103 && modelo!=101 && modelo!=106){
                    row.getChildren().add(lbCabeceraHoja9);
                }
            }
            row.getChildren().add(lbCabeceraHoja12);
            row.getChildren().add(lbCabeceraHoja13);
            row.getChildren().add(lbCabeceraHoja14);
            row.getChildren().add(lbCabeceraHoja15);

            // C.D.Val and Comp.Ded. are hidden for 101, 103 and 106. Their row cells are filled
            // only for the same set of models.
            if(modelo!=103 && modelo!=101 && modelo!=106){
                row.getChildren().add(lbCabeceraHoja10);
                row.getChildren().add(lbCabeceraHoja11);
            }
            
            row.getChildren().add(lbCabeceraHoja16);

            vBoxTablaHCIncluidas.getChildren().add(row);    

            // Builds one row per risk of each included sheet. A sheet with an empty risk list adds
            // no row but still advances i, so the shading of the following sheets stays tied to
            // sheet position.
            for (TasacionIncluidasHC obj : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {      

                // Sheet-level values and editable cells are filled only on the first risk row of
                // each sheet. Later rows repeat just the risk columns.
                boolean primero = true;
                for (RiesgoTasar riesgo : obj.getRiesgosPeritacion().getRiesgoTasar() ) {      

                    String fecha = ""; 

                    // Dates are joined with " | " in list order, e.g. two occurrences give
                    // "dd/MM/yyyy | dd/MM/yyyy". An empty list leaves the column blank.
                    // getFechasOcurrencia() itself must not be null, since it is dereferenced
                    // before the test.
                    if (riesgo.getFechasOcurrencia().getFechaOcurrencia() != null && riesgo.getFechasOcurrencia().getFechaOcurrencia().size() > 0) {
                        int j = 0;
                        for (FechaOcurrencia obje : riesgo.getFechasOcurrencia().getFechaOcurrencia()) {
                            if (j == 0) {
                                 fecha = FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            } else {    
                                 fecha = fecha + " | " + FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            }                 
                            j++;
                        }
                    }

                    row = new HBox();
                    row.setSpacing(5);
                    row.setPrefWidth(1500);
                    row.setPrefHeight(30);

                    // Even sheet numbers get the green background. With i starting at 1, the first
                    // sheet is unshaded, the second shaded, and so on.
                    if ((i % 2) == 0){
                        row.setStyle("-fx-background-color:#D6EEDD;");
                    }

                    Label lbHoja = new Label();
                    // Each cell takes its width from the matching header label so the separate
                    // HBox rows line up as columns.
                    lbHoja.setPrefSize(lbCabeceraHoja.getPrefWidth(), 30);        

                    Label lbHoja1 = new Label();
                    lbHoja1.setPrefSize(lbCabeceraHoja1.getPrefWidth(), 30);        

                    Label lbHoja2 = new Label();
                    lbHoja2.setPrefSize(lbCabeceraHoja2.getPrefWidth(), 30);        

                    Label lbHoja4 = new Label();
                    lbHoja4.setPrefSize(lbCabeceraHoja4.getPrefWidth(), 30);  

                    Label lbHoja5 = new Label();
                    lbHoja5.setPrefSize(lbCabeceraHoja5.getPrefWidth(), 30);  

                    Label lbHoja6 = new Label();
                    lbHoja6.setPrefSize(lbCabeceraHoja6.getPrefWidth(), 30);  

                    // Superficie is editable only on the first row of a sheet. Its accessible help
                    // carries the sheet index i-1.
                    TextField lbHoja7 = new TextField();
                    lbHoja7.getStyleClass().add("text-field-numeric");
                    lbHoja7.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja7.setUserData(9);              
                    lbHoja7.setPrefSize(lbCabeceraHoja7.getPrefWidth(), 30);      
                    lbHoja7.setOnKeyTyped(e -> _lambda$loadTablaTC$100(lbHoja7, e));

                    // On focus loss the totals are rebuilt from all included sheets whether or not
                    // this field was edited. Only the redistribution depends on
                    // modificadoSuperficie.
                    lbHoja7.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {                            

                                Double sumaSup=0.0;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // A null surface counts as 0. The sum is kept in double, so
                                    // binary fractions can appear: 0.1 plus 0.2 gives
                                    // 0.30000000000000004, which the 2-decimal rounding below
                                    // stores as 0.30.
                                    sumaSup=sumaSup+(obj1.getSuperficieReal()==null?0.0:obj1.getSuperficieReal().doubleValue());
                                }
                                
                                //Ponemos el valor en el campo Superficie Real->valor (Superficie real - Directos hoja campo)
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().setValor(Calculos.redondearBigdecimal(new BigDecimal(sumaSup), 2));

                                // The sum reaches the risks of tasacionHC and the signature table
                                // only when that risk list exists. The value passed on is the
                                // unrounded sum, not the 2-decimal value stored just above.
                                if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar() != null) {
                                    //Llevamos la suma de superficies a los riesgos
                                    HojaCampoUtils.llevarSumaSuperficieARiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC), new BigDecimal(sumaSup), MainApp.tasacionHC);
                                    
                                    //Actualizo
                                    loadDatosTabla();
                                    // Refreshed after loadDatosTabla so cells already on screen
                                    // are redrawn with the new values.
                                    firmaTabla.refresh();
                                   
                                }
                                
                                //Al modificar la superficie recalculamos muestreo y factores
                                if (modificadoSuperficie) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                 // Reset after the check, so a later focus loss without a new edit
                                 // does not redistribute again.
                                 modificadoSuperficie=false; 
                            }
                        }
                    });                      

                    TextField lbHoja8 = new TextField();
                    lbHoja8.getStyleClass().add("text-field-numeric");
                    lbHoja8.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja8.setPrefSize(lbCabeceraHoja8.getPrefWidth(), 30);       
                    
                    lbHoja8.setUserData(8);
                    lbHoja8.setOnKeyTyped(e -> _lambda$loadTablaTC$101(lbHoja8, e));

                    lbHoja8.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                Long sumaUnidades = 0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Every included sheet must have a non-null unit count,
                                    // because each value is unboxed into the Long sum. Unlike the
                                    // surface total, there is no default of 0 here.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidades();
                                }
                                
                                //Ponemos el valor directamente en el NumUnidReales (Reales -> Directas)
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().setValor(sumaUnidades);

                                //Al modificar unidades recalculamos muestreo y factores
                                if (modificadoUnidades) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoUnidades=false;  
                            }
                        }
                    });     

                    // The Cap.Prod.Ant. field is built for every row but added to the row only for
                    // modelo 106. Its focus loss only redistributes; it does not total anything.
                    TextField lbHoja3 = new TextField();
                    lbHoja3.setPrefSize(lbCabeceraHoja3.getPrefWidth(), 30);                         
                    lbHoja3.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja3.getStyleClass().add("text-field-numeric");
                    lbHoja3.setUserData(9);
                    lbHoja3.setOnKeyTyped(e -> _lambda$loadTablaTC$102(lbHoja3, e));

                    lbHoja3.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                if (modificadoCapProd) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                modificadoCapProd=false;
                            }
                        }
                    });     

                    // The combo does not accept typed text and offers only "S" and "N". It is
                    // added to the row only for modelo 106.
                    JFXComboBox<String> lbHoja17= new JFXComboBox<>();
                    lbHoja17.setPrefSize(lbCabeceraHoja17.getPrefWidth(), 30);
                    lbHoja17.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja17.getStyleClass().add("combo-box-editable");
                    lbHoja17.getItems().addAll("S","N");
                    lbHoja17.setEditable(false);
            
                    lbHoja17.valueProperty().addListener(new ChangeListener<String>() {
        				
                        @Override
                        public void changed(ObservableValue<? extends String> observable,
                        String oldValue, String newValue) {
                        	
                            // The choice is applied only for a non-null value while the shared
                            // flag is true. The flag is false during the initial setValue when a
                            // row is built, so loading the table does not write back to the sheet
                            // or redistribute.
                            if(newValue!=null & ejecutarListenerComboExtGarantias){                 
                        		// The row index kept in the combo's accessible help selects the
                        		// included sheet, so the list of included sheets must keep the
                        		// order it had when the table was built. "S" stores SiNo.SI and
                        		// any other choice stores SiNo.NO. Muestreo and factores are then
                        		// redistributed at once, without waiting for focus to leave the
                        		// combo.
                        		MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().get(Integer.valueOf(lbHoja17.getAccessibleHelp())).setExtensionGarantias(newValue.contains("S")?SiNo.SI:SiNo.NO);
                        		distribuirMuestreoModificacionFactores(true);                	             		
                             }
                         
                        }
                     });
                    
                    
                    TextField lbHoja9 = new TextField();
                    lbHoja9.getStyleClass().add("text-field-numeric");
                    lbHoja9.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja9.setPrefSize(lbCabeceraHoja9.getPrefWidth(), 30);        
                    lbHoja9.setUserData(8);
                    lbHoja9.setOnKeyTyped(e -> _lambda$loadTablaTC$103(lbHoja9, e));

                    lbHoja9.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                Long sumaUnidades=0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Same rule as the unit total: each sheet's M2 count is
                                    // unboxed, so none may be null. The total goes straight into
                                    // NumUnidM2.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidadesM2();
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().setValor(sumaUnidades);

                                //Al modificar unidades m2 recalculamos muestreo y factores
                                if (modificadoUnidadesm2) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                modificadoUnidadesm2=false; 
                            }
                        }
                    });     

                    Label lbHoja12 = new Label();
                    lbHoja12.setPrefSize(lbCabeceraHoja12.getPrefWidth(), 30);         

                    Label lbHoja13 = new Label();
                    lbHoja13.setPrefSize(lbCabeceraHoja13.getPrefWidth(), 30);                

                    Label lbHoja14 = new Label();
                    lbHoja14.setPrefSize(lbCabeceraHoja14.getPrefWidth(), 30);                

                    Label lbHoja15 = new Label();
                    lbHoja15.setPrefSize(lbCabeceraHoja15.getPrefWidth(), 30);          

                    Label lbHoja10 = new Label();
                    lbHoja10.setPrefSize(lbCabeceraHoja10.getPrefWidth(), 30);         

                    Label lbHoja11 = new Label();
                    lbHoja11.setPrefSize(lbCabeceraHoja11.getPrefWidth(), 30);  

                    Label lbHoja16 = new Label();
                    lbHoja16.setPrefSize(lbCabeceraHoja16.getPrefWidth(), 30);   

                    if (primero) {
                        lbHoja.setText(obj.getHojaCampo()+"");
                        lbHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText(obj.getHoja()+"");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText(obj.getParcela()+"");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getCapacidadProductiva()!=null )
                            lbHoja4.setText(Formatos.formatearSalidaNumero(obj.getCapacidadProductiva()));
                        else
                            lbHoja4.setText("");
                        lbHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        //Cap. Prod. anterior   
                        lbHoja3.setText(obj.getCapacidadProductivaAnterior()==null?"0":String.valueOf((int)Calculos.redondear(obj.getCapacidadProductivaAnterior().doubleValue(), 0)));
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        
                        //combo Extension garantias; sin disparar su listener al poner el valor inicial
                        ejecutarListenerComboExtGarantias=false;
                        // A null stored value shows as "N". Otherwise only the first character of
                        // the stored value's string is used, because the combo offers only the
                        // one-letter items "S" and "N".
                        lbHoja17.setValue(obj.getExtensionGarantias()==null?"N":obj.getExtensionGarantias().value().substring(0, 1));
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        // Raised only after the initial value is in place. Any later setValue on
                        // this combo reaches the listener and writes to the sheet.
                        ejecutarListenerComboExtGarantias=true;

                        // Producción is principal plus complementaria with null taken as 0. For
                        // example, 1200 and null show as 1200, and 1200 and 300 show as 1500, both
                        // formatted.
                        Double cp=0.0;
                        Double cc=0.0;
                        if (obj.getCantidadPrincipal()!=null) {
                            cp=obj.getCantidadPrincipal().doubleValue();
                        }
                        if (obj.getCantidadComplementaria()!=null) {
                            cc=obj.getCantidadComplementaria().doubleValue();
                        }


                        lbHoja5.setText(""+Formatos.formatearSalidaNumero(Double.valueOf(cp+cc)));
                        lbHoja5.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getValorAsegurado()!=null )
                            lbHoja6.setText(Formatos.formatearSalidaNumero(obj.getValorAsegurado()));
                        else
                            lbHoja6.setText("");
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        // Superficie afectada and Limit Max are read through the model-specific
                        // path. The getter at that path must return a BigDecimal, or the cast
                        // fails.
                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));
                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja15.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getLimiteMaxPerdidas()"))));
                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        if (modelo!=103 && modelo!=101 && modelo!=106){
                            // In this layout C.D.Val and Comp.Ded. come straight from the generic
                            // immediate block, not through the model-specific path.
                            lbHoja10.setText(""+Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getImporteCD()));
                            lbHoja10.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                            lbHoja11.setText(""+riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getCodCompensacionDecuccion());
                            lbHoja11.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        }
                        // String.valueOf turns a null estado into "null", which is then blanked
                        // out, so a missing code shows an empty cell.
                        lbHoja16.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        // Editable fields start at "0" rather than empty when the sheet value is
                        // null.
                        if ( obj.getSuperficieReal()!=null )
                            lbHoja7.setText(Formatos.formatearSalidaNumero(obj.getSuperficieReal()));
                        else
                            lbHoja7.setText("0");
                        lbHoja7.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getNumeroUnidades()!=null )
                            lbHoja8.setText(""+obj.getNumeroUnidades());
                        else
                            lbHoja8.setText("0");
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getNumeroUnidadesM2()!=null )
                            lbHoja9.setText(""+obj.getNumeroUnidadesM2());
                        else
                            lbHoja9.setText("0");
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                    } else {

                        lbHoja.setText("");
                        lbHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText("");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText("");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja4.setText("");
                        lbHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        // Later rows keep the sheet-level editable cells as placeholders: blank,
                        // read-only and without the numeric style class. Each sheet can therefore
                        // be edited only on its first row.
                        lbHoja3.setText("");
                        lbHoja3.setEditable(false);
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja3.getStyleClass().remove("text-field-numeric");
                        
                        // The combo is disabled and hidden but still added for modelo 106. A
                        // hidden node that is still managed keeps its space in the HBox, so the
                        // columns after it stay aligned.
                        lbHoja17.setEditable(false);
                        lbHoja17.setDisable(true);
                        lbHoja17.setVisible(false);
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja17.getStyleClass().remove("combo-box-editable");

                        // Val. Aseg. is blank on later rows, while the risk columns are still
                        // filled for this risk.
                        lbHoja6.setText("");                
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));
                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja15.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getLimiteMaxPerdidas()"))));
                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if (modelo!=103 && modelo!=101 && modelo!=106){
                            lbHoja10.setText(""+Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getImporteCD()));
                            lbHoja10.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                            lbHoja11.setText(""+riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataGenerica().getCodCompensacionDecuccion());
                            lbHoja11.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        }
                        lbHoja16.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");


                        lbHoja7.setText("");
                        lbHoja7.setEditable(false);                
                        lbHoja7.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja7.getStyleClass().remove("text-field-numeric");

                        lbHoja8.setText("");           
                        lbHoja8.setEditable(false);     
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja8.getStyleClass().remove("text-field-numeric");

                        lbHoja9.setText("");           
                        lbHoja9.setEditable(false);         
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja9.getStyleClass().remove("text-field-numeric");
                    }

                    // Cell order mirrors the header order; change both together.
                    row.getChildren().add(lbHoja);                       //Hoja campo
                    row.getChildren().add(lbHoja1);                      //Hoja
                    row.getChildren().add(lbHoja2);                      //Parcela                
                    row.getChildren().add(lbHoja4);                   	 //Cap. prod.	
                    if(modelo!=105){
                        row.getChildren().add(lbHoja5);                  //Producción                      
                    }
                        
                    row.getChildren().add(lbHoja6);                      //Valor asegurado
                    if (modelo==106) {
                    	row.getChildren().add(lbHoja3);                   	 //Cap. prod. anterior
                    }
                    	
                    row.getChildren().add(lbHoja7);                      //Superficie
                    if(modelo!=105){
                        row.getChildren().add(lbHoja8);                  //Num Unidades
                        if (modelo==106){
                           row.getChildren().add(lbHoja17);  
                         }
                        
                        if(modelo!=103 && modelo!=105 && modelo!=101 && modelo!=106){
                            row.getChildren().add(lbHoja9);              //Num UnidadesM2
                        }   
                    }
                    row.getChildren().add(lbHoja12);                     //Riesgo
                    row.getChildren().add(lbHoja13);                     //Fecha ocurrencia
                    row.getChildren().add(lbHoja14);                     //Superficie afectada
                    row.getChildren().add(lbHoja15);                     //Limite Max
                    if(modelo!=103 && modelo!=101 && modelo!=106){

                        row.getChildren().add(lbHoja10);                 //CDVal
                        row.getChildren().add(lbHoja11);                 //Comp Ded
                    }

                    row.getChildren().add(lbHoja16);                     //Cod estado

            
                    vBoxTablaHCIncluidas.getChildren().add(row);
                    // From here on, the remaining risks of this sheet get only the risk columns.
                    primero = false;

                }
                // i advances once per sheet, after all its risk rows have been added.
                i++;
            }    

        } else {
    	
            // The second layout is wider. Its risk rows are set to 2700.
            vBoxTablaHCIncluidas.setPrefWidth(2500);
            HBox row = new HBox();
            row.setSpacing(5);
            row.setPrefWidth(2500);
            row.setPrefHeight(30);

            Label lbCabeceraHoja = new Label();
            lbCabeceraHoja.setPrefSize(100, 30);
            lbCabeceraHoja.setText("Hoja Campo");
            lbCabeceraHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja1 = new Label();
            lbCabeceraHoja1.setPrefSize(60, 30);
            lbCabeceraHoja1.setText("Hoja");
            lbCabeceraHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja2 = new Label();
            lbCabeceraHoja2.setPrefSize(60, 30);
            lbCabeceraHoja2.setText("Parc.");
            lbCabeceraHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja4 = new Label();
            lbCabeceraHoja4.setPrefSize(120, 30);
            lbCabeceraHoja4.setText("Cap. Prod.");
            lbCabeceraHoja4.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja16 = new Label();
            lbCabeceraHoja16.setPrefSize(90, 30);
            lbCabeceraHoja16.setText("PRE");
            lbCabeceraHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja17 = new Label();
            lbCabeceraHoja17.setPrefSize(90, 30);
            lbCabeceraHoja17.setText("PRF");
            lbCabeceraHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja18 = new Label();
            lbCabeceraHoja18.setPrefSize(90, 30);
            lbCabeceraHoja18.setText("Kg. Perd.");
            lbCabeceraHoja18.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja6 = new Label();
            lbCabeceraHoja6.setPrefSize(90, 30);
            lbCabeceraHoja6.setText("Val. Aseg.");
            lbCabeceraHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja12 = new Label();
            lbCabeceraHoja12.setPrefSize(120, 30);
            lbCabeceraHoja12.setText("Riesgos");
            lbCabeceraHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja13 = new Label();
            lbCabeceraHoja13.setPrefSize(150, 30);
            lbCabeceraHoja13.setText("Fec. Ocur.");
            lbCabeceraHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");    

            Label lbCabeceraHoja15 = new Label();
            lbCabeceraHoja15.setPrefSize(100, 30);
            lbCabeceraHoja15.setText("Prod. Afec.");
            lbCabeceraHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");   

            Label lbCabeceraHoja14 = new Label();
            lbCabeceraHoja14.setPrefSize(100, 30);
            lbCabeceraHoja14.setText("Sup. Afec.");
            lbCabeceraHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");   

            // Every optional header is created up front, even those a crop branch leaves
            // unconfigured, because row cells read their widths unconditionally. An unconfigured
            // label keeps the default computed width, so cells copying it size to their content.
            Label lbCabeceraHoja34 = new Label();
            Label lbCabeceraHoja38 = new Label();
            Label lbCabeceraHoja40 = new Label();
            Label lbCabeceraHoja35 = new Label();
            Label lbCabeceraHoja39 = new Label();
            Label lbCabeceraHoja43 = new Label();
            Label lbCabeceraHoja42 = new Label();
            Label lbCabeceraHoja19 = new Label();
            Label lbCabeceraHoja20 = new Label();
            Label lbCabeceraHoja21 = new Label();
            Label lbCabeceraHoja22 = new Label();
            
            // Herbaceo crops show % Daño and Datos Control. Other crops show the cantidad/calidad
            // damage headers and the extra columns used by 104, 107 and 114.
            if (RootController.mainApp.isHerbaceo()) {
                lbCabeceraHoja40.setPrefSize(90, 30);
                lbCabeceraHoja40.setText("% Daño.");
                lbCabeceraHoja40.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja43.setPrefSize(90, 30);
                lbCabeceraHoja43.setText("Datos Control");
                lbCabeceraHoja43.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            }else {
            	
                lbCabeceraHoja34.setPrefSize(70, 30);
                lbCabeceraHoja34.setText("% Can.");
                lbCabeceraHoja34.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja38.setPrefSize(70, 30);
                lbCabeceraHoja38.setText("% Cal.");
                lbCabeceraHoja38.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja35.setPrefSize(90, 30);
                lbCabeceraHoja35.setText("Kg.Can.");
                lbCabeceraHoja35.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja39.setPrefSize(90, 30);
                lbCabeceraHoja39.setText("Kg. Cal.");
                lbCabeceraHoja39.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja42.setPrefSize(120, 30);
                lbCabeceraHoja42.setText("P.Aseg.Ant");
                lbCabeceraHoja42.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja19.setPrefSize(80, 30);
                lbCabeceraHoja19.setText("% Af.Cant.");
                lbCabeceraHoja19.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

                lbCabeceraHoja20.setPrefSize(80, 30);
                lbCabeceraHoja20.setText("% Af.Cal.");
                lbCabeceraHoja20.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja21.setPrefSize(70, 30);
                lbCabeceraHoja21.setText("% Inc.");
                lbCabeceraHoja21.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
                
                lbCabeceraHoja22.setPrefSize(60, 30);
                lbCabeceraHoja22.setText("Coef.");
                lbCabeceraHoja22.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            }
            
            Label lbCabeceraHoja36 = new Label();
            lbCabeceraHoja36.setPrefSize(100, 30);
            lbCabeceraHoja36.setText("C.D.Val");
            lbCabeceraHoja36.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja37 = new Label();
            lbCabeceraHoja37.setPrefSize(120, 30);
            lbCabeceraHoja37.setText("Comp.Ded.");
            lbCabeceraHoja37.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja23 = new Label();
            lbCabeceraHoja23.setPrefSize(150, 30);
            lbCabeceraHoja23.setText("Cod.Est.");
            lbCabeceraHoja23.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja25 = new Label();
            lbCabeceraHoja25.setPrefSize(100, 30);
            lbCabeceraHoja25.setText("Superficie"); 
            lbCabeceraHoja25.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja24 = new Label();
            lbCabeceraHoja24.setPrefSize(100, 30);
            lbCabeceraHoja24.setText("Producción"); 
            lbCabeceraHoja24.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");
            
            Label lbCabeceraHoja27 = new Label();
            lbCabeceraHoja27.setPrefSize(100, 30);
            lbCabeceraHoja27.setText("Unidades"); 
            lbCabeceraHoja27.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            Label lbCabeceraHoja28 = new Label();
            lbCabeceraHoja28.setPrefSize(100, 30);
            lbCabeceraHoja28.setText("M2"); 
            lbCabeceraHoja28.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C; -fx-font-weight: bold;");

            row.getChildren().add(lbCabeceraHoja);
            row.getChildren().add(lbCabeceraHoja1);
            row.getChildren().add(lbCabeceraHoja2);
            row.getChildren().add(lbCabeceraHoja16);
            row.getChildren().add(lbCabeceraHoja17);
            // Producción and Kg. Perd. headers exist only for non-herbaceo crops, and Kg. Perd.
            // only for 104, 107, 109 and 114.
            if(!RootController.mainApp.isHerbaceo()) {
            	if(modelo==104 || modelo==109 || modelo==107 || modelo==114) {
            		row.getChildren().add(lbCabeceraHoja18);
            	}
            	row.getChildren().add(lbCabeceraHoja24);
            }
            
            row.getChildren().add(lbCabeceraHoja6);
            row.getChildren().add(lbCabeceraHoja25);

            if(!RootController.mainApp.isHerbaceo()) {
	            row.getChildren().add(lbCabeceraHoja27);
	            // Models other than 104, 107, 109 and 114 show M2. 104, 107 and 114 show Cap.
	            // Prod. instead, plus P.Aseg.Ant except for 114. 109 shows neither.
	            if(modelo!=104 && modelo!=109 && modelo!=107 && modelo!=114){
	                row.getChildren().add(lbCabeceraHoja28);
	            } else if(modelo==104 || modelo==107 || modelo==114) {
	                row.getChildren().add(lbCabeceraHoja4);
	                if(modelo!=114) {
	                	row.getChildren().add(lbCabeceraHoja42);
	                }
	            }
            }
            row.getChildren().add(lbCabeceraHoja12);
            row.getChildren().add(lbCabeceraHoja13);
            // Modelo 109 has no Prod. Afec. column.
            if(modelo!=109){
                row.getChildren().add(lbCabeceraHoja15);
            }
            row.getChildren().add(lbCabeceraHoja14);

            if(!RootController.mainApp.isHerbaceo()) {
	            // Afección cantidad, afección calidad and incremento columns are shown only for
	            // 104, 107 and 114.
	            if(modelo==104 || modelo==107 || modelo==114){
	                row.getChildren().add(lbCabeceraHoja19);
	                row.getChildren().add(lbCabeceraHoja20);
	                row.getChildren().add(lbCabeceraHoja21);
	            }
	            
	            row.getChildren().add(lbCabeceraHoja34);
	            row.getChildren().add(lbCabeceraHoja38);

	            // Kg.Can. and Kg.Cal. are shown for every non-herbaceo model except 104, 107, 109
	            // and 114.
	            if(modelo!=104 && modelo!=109 && modelo!=107 && modelo!=114){
	                row.getChildren().add(lbCabeceraHoja35);
	                row.getChildren().add(lbCabeceraHoja39);
	            } 
            }else {
            	row.getChildren().add(lbCabeceraHoja40);
            	row.getChildren().add(lbCabeceraHoja43);
            }

            row.getChildren().add(lbCabeceraHoja36);
            row.getChildren().add(lbCabeceraHoja37);
            row.getChildren().add(lbCabeceraHoja23);
            // Coef. is the last column, shown only for 104, 107 and 114.
            if(modelo==104 || modelo==107 || modelo==114){
                row.getChildren().add(lbCabeceraHoja22);
            }
            vBoxTablaHCIncluidas.getChildren().add(row);  

            for (TasacionIncluidasHC obj : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {      

                boolean primero = true;
                for (RiesgoTasar riesgo : obj.getRiesgosPeritacion().getRiesgoTasar() ) {      

                    String fecha = "";

                    if (riesgo.getFechasOcurrencia().getFechaOcurrencia() != null && riesgo.getFechasOcurrencia().getFechaOcurrencia().size() > 0) {
                        int j = 0;
                        for (FechaOcurrencia obje : riesgo.getFechasOcurrencia().getFechaOcurrencia()) {
                            if (j == 0) {
                                fecha = FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            } else {
                                fecha = fecha + " | " + FechaUtils.DateToString(obje.getFecha(), "dd/MM/yyyy") ;
                            }  
                            j++;
                        }
                    }

                    row = new HBox();
                    row.setSpacing(5);
                    row.setPrefWidth(2700);
                    row.setPrefHeight(30);

                    if ((i % 2) == 0){
                        row.setStyle("-fx-background-color:#D6EEDD;");
                    }

                    Label lbHoja = new Label();
                    lbHoja.setPrefSize(lbCabeceraHoja.getPrefWidth(), 30);        

                    Label lbHoja1 = new Label();
                    lbHoja1.setPrefSize(lbCabeceraHoja1.getPrefWidth(), 30);        

                    Label lbHoja2 = new Label();
                    lbHoja2.setPrefSize(lbCabeceraHoja2.getPrefWidth(), 30);        

                    Label lbHoja16 = new Label();
                    lbHoja16.setPrefSize(lbCabeceraHoja16.getPrefWidth(), 30);   

                    Label lbHoja17 = new Label();
                    lbHoja17.setPrefSize(lbCabeceraHoja17.getPrefWidth(), 30);     

                    Label lbHoja18 = new Label();
                    lbHoja18.setPrefSize(lbCabeceraHoja18.getPrefWidth(), 30);    

                    Label lbHoja6 = new Label();
                    lbHoja6.setPrefSize(lbCabeceraHoja6.getPrefWidth(), 30);  

                    Label lbHoja12 = new Label();
                    lbHoja12.setPrefSize(lbCabeceraHoja12.getPrefWidth(), 30);         

                    Label lbHoja13 = new Label();
                    lbHoja13.setPrefSize(lbCabeceraHoja13.getPrefWidth(), 30);                

                    Label lbHoja15 = new Label();
                    lbHoja15.setPrefSize(lbCabeceraHoja15.getPrefWidth(), 30);   

                    Label lbHoja14 = new Label();
                    lbHoja14.setPrefSize(lbCabeceraHoja14.getPrefWidth(), 30);                          

                    // These are created only in the herbaceo branch and stay null otherwise.
                    Label lbHoja40 = null;
                    Label lbHoja43 = null;

                    Label lbHoja19 = new Label();
                    lbHoja19.setPrefSize(lbCabeceraHoja19.getPrefWidth(), 30);                            

                    Label lbHoja20 = new Label();
                    lbHoja20.setPrefSize(lbCabeceraHoja20.getPrefWidth(), 30);                          

                    Label lbHoja21 = new Label();
                    lbHoja21.setPrefSize(lbCabeceraHoja21.getPrefWidth(), 30);                                   

                    Label lbHoja22 = new Label();
                    lbHoja22.setPrefSize(lbCabeceraHoja22.getPrefWidth(), 30); 

                    Label lbHoja24 = new Label();
                    lbHoja24.setPrefSize(lbCabeceraHoja24.getPrefWidth(), 30); 

                    // These are created only for non-herbaceo crops. isHerbaceo must give the same
                    // answer for the whole build, because later checks use these labels without a
                    // null test.
                    Label lbHoja34 = null;
                    Label lbHoja38 = null;
                    Label lbHoja35 = null;
                    Label lbHoja39 = null;

                    if (RootController.mainApp.isHerbaceo()) {
                        lbHoja40 = new Label();
                        lbHoja40.setPrefSize(lbCabeceraHoja40.getPrefWidth(), 30); 

                        lbHoja43 = new Label();
                        lbHoja43.setPrefSize(lbCabeceraHoja43.getPrefWidth(), 30);
                    }else {

                        lbHoja34 = new Label();
                        lbHoja34.setPrefSize(lbCabeceraHoja34.getPrefWidth(), 30); 

                        lbHoja38 = new Label();
                        lbHoja38.setPrefSize(lbCabeceraHoja38.getPrefWidth(), 30);   

                        lbHoja35 = new Label();
                        lbHoja35.setPrefSize(lbCabeceraHoja35.getPrefWidth(), 30); 

                        lbHoja39 = new Label();
                        lbHoja39.setPrefSize(lbCabeceraHoja39.getPrefWidth(), 30);                       
                    }
                    
                    Label lbHoja36 = new Label();
                    lbHoja36.setPrefSize(lbCabeceraHoja36.getPrefWidth(), 30);  

                    Label lbHoja37 = new Label();
                    lbHoja37.setPrefSize(lbCabeceraHoja37.getPrefWidth(), 30); 

                    Label lbHoja23 = new Label();
                    lbHoja23.setPrefSize(lbCabeceraHoja23.getPrefWidth(), 30); 
                    
                    // The Cap. Prod. field takes the Cap. Prod. header width. Its focus loss only
                    // redistributes muestreo and factores.
                    TextField lbHoja3 = new TextField();
                    lbHoja3.setPrefSize(lbCabeceraHoja4.getPrefWidth(), 30);
                    lbHoja3.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja3.getStyleClass().add("text-field-numeric");
                    lbHoja3.setUserData(9);
                    lbHoja3.setOnKeyTyped(e -> _lambda$loadTablaTC$104(lbHoja3, e));

                    lbHoja3.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                if (modificadoCapProd) {
                                    distribuirMuestreoModificacionFactores(true);
                                }

                                modificadoCapProd=false;
                            }
                        }
                    });      

                    // The P.Aseg.Ant. field takes its width from the P.Aseg.Ant header, which is
                    // configured only for non-herbaceo crops. Its focus loss only redistributes.
                    TextField lbHoja1A = new TextField();
                    lbHoja1A.setPrefSize(lbCabeceraHoja42.getPrefWidth(), 30);
                    lbHoja1A.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja1A.getStyleClass().add("text-field-numeric");
                    lbHoja1A.setUserData(9);
                    lbHoja1A.setOnKeyTyped(e -> _lambda$loadTablaTC$105(lbHoja1A, e));

                    lbHoja1A.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                if (modificadoProdAsegAnterior) {
                                    distribuirMuestreoModificacionFactores(true);
                                }

                                modificadoProdAsegAnterior=false;
                            }
                        }
                    });                     
                    
                    // The Superficie field behaves like the one in the first layout: totals are
                    // rebuilt on every focus loss, and redistribution runs only after an edit.
                    TextField lbHoja7A = new TextField();
                    lbHoja7A.setPrefSize(lbCabeceraHoja25.getPrefWidth(), 30);
                    lbHoja7A.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja7A.getStyleClass().add("text-field-numeric");
                    lbHoja7A.setUserData(9);
                    lbHoja7A.setOnKeyTyped(e -> _lambda$loadTablaTC$106(lbHoja7A, e));

                    lbHoja7A.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                
                                // A null surface counts as 0. The double sum is rounded to 2
                                // decimals for the joint total, while the risks receive the
                                // unrounded sum.
                                Double sumaSup=0.0;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    sumaSup=sumaSup+(obj1.getSuperficieReal()==null?0.0:obj1.getSuperficieReal().doubleValue());
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().setValor(Calculos.redondearBigdecimal(new BigDecimal(sumaSup), 2));
                                if (MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar() != null) {
                                    HojaCampoUtils.llevarSumaSuperficieARiesgos(HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC), new BigDecimal(sumaSup), MainApp.tasacionHC);
                                    loadDatosTabla();
                                    firmaTabla.refresh();
                                }
                                
                                //Al modificar superficie recalculamos muestreo y factores
                                if (modificadoSuperficie) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoSuperficie=false;
                            }
                        }
                    });       

                    TextField lbHoja8 = new TextField();
                    lbHoja8.setPrefSize(lbCabeceraHoja27.getPrefWidth(), 30);       
                    lbHoja8.getStyleClass().add("text-field-numeric");
                    lbHoja8.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja8.setUserData(9);
                    lbHoja8.setOnKeyTyped(e -> _lambda$loadTablaTC$107(lbHoja8, e));

                    lbHoja8.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {

                            if(!newPropertyValue)
                            {
                                Long sumaUnidades = 0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Every included sheet must have a non-null unit count, since
                                    // each value is unboxed into the sum.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidades();
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().setValor(sumaUnidades);

                                
                                //Al modificar unidades recalculamos muestreo y factores
                                if (modificadoUnidades) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoUnidades=false;
                            }
                        }
                    });     

                    TextField lbHoja9 = new TextField();
                    lbHoja9.setPrefSize(lbCabeceraHoja28.getPrefWidth(), 30);        
                    lbHoja9.getStyleClass().add("text-field-numeric");
                    lbHoja9.setAccessibleHelp(String.valueOf((i-1)));
                    lbHoja9.setUserData(9);                   
                    lbHoja9.setOnKeyTyped(e -> _lambda$loadTablaTC$108(lbHoja9, e));

                    lbHoja9.focusedProperty().addListener(new ChangeListener<Boolean>(){
                        @Override
                        public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldPropertyValue, Boolean newPropertyValue)
                        {
                            if(!newPropertyValue)
                            {
                                Long sumaUnidades=0L;
                                for (TasacionIncluidasHC obj1 : MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {  
                                    // Every included sheet must have a non-null M2 count, since
                                    // each value is unboxed into the sum.
                                    sumaUnidades=sumaUnidades+obj1.getNumeroUnidadesM2();
                                }
                                MainApp.tasacionHCConjunta.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2().setValor(sumaUnidades);

                                
                                //Al modificar unidades m2 recalculamos muestreo y factores
                                if (modificadoUnidadesm2) {
                                    distribuirMuestreoModificacionFactores(true);
                                }
                                
                                modificadoUnidadesm2=false;

                            }
                        }
                    });     



                    if (primero) {
                        lbHoja.setText(obj.getHojaCampo()+"");
                        lbHoja.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText(obj.getHoja()+"");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText(obj.getParcela()+"");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if(obj.getPre()!=null)
                            lbHoja16.setText(""+obj.getPre());
                        else
                            lbHoja16.setText("0");
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if(obj.getPrf()!=null )
                            lbHoja17.setText(""+obj.getPrf());
                        else
                            lbHoja17.setText("0");
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        if ( obj.getKilosPerdidos()!=null )
                            lbHoja18.setText(""+obj.getKilosPerdidos());
                        else
                            lbHoja18.setText("0");
                        lbHoja18.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        Double cp=0.0;
                        Double cc=0.0;
                        if ( obj.getCantidadPrincipal()!=null ) {
                            cp=obj.getCantidadPrincipal().doubleValue();
                        }
                        if ( obj.getCantidadComplementaria()!=null ) {
                            cc=obj.getCantidadComplementaria().doubleValue();
                        }
                        lbHoja24.setText(""+Formatos.formatearSalidaNumero(Double.valueOf(cp+cc)));
                        lbHoja24.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        
                        lbHoja6.setText(Formatos.formatearSalidaNumero(obj.getValorAsegurado()));
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        // Herbaceo crops read producción afectada from the cereales block. Other
                        // models except 109 read it through the path as an Integer. Any exception
                        // leaves the cell blank.
                        if (RootController.mainApp.isHerbaceo()) {
                            try {
                                lbHoja15.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada()));
                            } catch (Exception e) {}
                        }else if(modelo!=109){
                                try {
                                    lbHoja15.setText(Formatos.formatearSalidaNumero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getProduccionAfectada()"))));
                                } catch (Exception e) {}
                            }
                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));

                        // In this layout C.D.Val, Comp.Ded. and Cod.Est. all go through the
                        // model-specific path. A null code or estado shows blank.
                        lbHoja36.setText(""+Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getImporteCD()"))));

                        lbHoja37.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCodCompensacionDecuccion()"))).replace("null", ""));

                        lbHoja23.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));

                        if (RootController.mainApp.isHerbaceo()) {
                            lbHoja40.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio()));
                            lbHoja43.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
                            lbHoja40.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja43.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        } else {
                            // Any exception inside this block is swallowed. Labels not yet reached
                            // keep empty text, while the styles after the block still apply.
                            try {
                                lbHoja34.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCantidad()"))));
                                lbHoja38.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCalidad()"))));

                                if (modelo==104) {
                                     lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                     lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                     // A null coefficient shows 0.00. The value is rounded to 2
                                     // decimals before it is formatted.
                                     lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue())	, 2),false));
                                     lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                 } else if (modelo==107) {
                                                 lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                                 lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                                 // Read once into coefExt so the fallback test uses
                                                 // the same value. The test compares the unrounded
                                                 // value with 0.00: a null or stored zero switches to
                                                 // the recolección coefficient, while 0.004 still
                                                 // shows as 0.00 without falling back.
                                                 double coefExt=ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue();
                                                 lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(coefExt	, 2),false));                                                
                                                 //Sin coeficiente de extensión de garantías se muestra el de recolección
                                                 if (coefExt==0.00){
                                                        lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))).doubleValue())	, 2),false));                                               		                                                
                                        }
                                                 lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                 } else if (modelo==114) {
                                        lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                        lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                        // For 114, Coef. shows the average production coefficient
                                        // instead.
                                        lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))).doubleValue())	, 2),false));                                               		                                                
                                        lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                        } else{
                                            // Other models fill Kg.Can. and Kg.Cal. from the
                                            // generic definitive block. 109 leaves them blank, and
                                            // their columns are not added for it.
                                            if (modelo!=109) {
                                                lbHoja35.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad()));
                                                lbHoja39.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad()));
                                            }
                                        }
                            } catch (Exception e) {}
                            // Styles are applied after the try, so they are set even when a read
                            // failed.
                            lbHoja34.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja38.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja35.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja39.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        
                            lbHoja19.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja20.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");     
                            lbHoja22.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja21.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        }    

                        lbHoja36.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja37.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja23.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        

                        // Editable cells are filled only on the first risk row, and null values
                        // start as "0".
                        lbHoja3.setText(obj.getCapacidadProductiva()==null?"0":Formatos.formatearSalidaNumero(obj.getCapacidadProductiva()));
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        // P.Aseg.Ant. shows getProduccionAseguradaAnteriorAnterior.
                        lbHoja1A.setText(obj.getProduccionAseguradaAnteriorAnterior()==null?"0":Formatos.formatearSalidaNumero(obj.getProduccionAseguradaAnteriorAnterior()));                        
                        lbHoja1A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja7A.setText(obj.getSuperficieReal()==null?"0":Formatos.formatearSalidaNumero(obj.getSuperficieReal()));
                        lbHoja7A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja8.setText(obj.getNumeroUnidades()==null?"0":""+obj.getNumeroUnidades());
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja9.setText(obj.getNumeroUnidadesM2()==null?"0":""+obj.getNumeroUnidadesM2());
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                    } else {

                        // Later rows blank the sheet-level columns but still show the values of
                        // this risk.
                        lbHoja.setText("");
                        lbHoja.setStyle("-fx-font-family:System;   -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja1.setText("");
                        lbHoja1.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja2.setText("");
                        lbHoja2.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja16.setText("");
                        lbHoja16.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja17.setText("");
                        lbHoja17.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja18.setText("");
                        lbHoja18.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        
                        lbHoja24.setText("");
                        lbHoja24.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        

                        lbHoja6.setText("");                
                        lbHoja6.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja12.setText(riesgo.getCodigo()+"-"+riesgo.getDescriptivo());
                        lbHoja12.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja13.setText(fecha);
                        lbHoja13.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                        lbHoja15.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja14.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        // Prod. Afec. on later rows is read through the path as an Integer for
                        // every model except 109, outside any try.
                        if (modelo!=109) {
                            lbHoja15.setText(Formatos.formatearSalidaNumero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getProduccionAfectada()"))));
                        }
                        lbHoja14.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getSuperficieAfectada()"))));

                        lbHoja36.setText(""+Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getImporteCD()"))));

                        lbHoja37.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCodCompensacionDecuccion()"))).replace("null", ""));

                        lbHoja23.setText(""+String.valueOf(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getEstadoTasacion()"))).replace("null", ""));

                        if (RootController.mainApp.isHerbaceo()) {
                            lbHoja40.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio()));
                            lbHoja43.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
                            lbHoja40.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja43.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                            
                        } else {
                            try {
                                lbHoja34.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCantidad()"))));
                                lbHoja38.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getDanioCalidad()"))));

                                if (modelo==104) {
                                lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue())	, 2),false));
                                lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                }else if (modelo==107) {
                                    lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                    lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                    double coefExt=ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteExtGarantias()"))).doubleValue();
                                    lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(coefExt	, 2),false));                                                
                                    //Sin coeficiente de extensión de garantías se muestra el de recolección
                                    if (coefExt==0.00){
                                           lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteRecoleccion()"))).doubleValue())	, 2),false));                                               		                                                
                                    }
                                            lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                            		} else if (modelo==114) {
                                	lbHoja19.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCantidad()"))));
                                    lbHoja20.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getAfeccionCalidad()"))));
                                    lbHoja22.setText(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear((ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))==null?0.00:((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getCoeficienteMedioProduccion()"))).doubleValue())	, 2),false));                                               		                                                
                                    lbHoja21.setText(Formatos.formatearSalidaNumero((BigDecimal) ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgo, sj.toString().concat(".getIncremento()"))));
                                    } else{
                                        if (modelo!=109) {
                                            lbHoja35.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad()));
                                            lbHoja39.setText(Formatos.formatearSalidaNumero(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad()));
                                        }
                                    }
                            } catch (Exception e) {}
                            lbHoja34.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja38.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja35.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja39.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");

                            lbHoja19.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja20.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja22.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                            lbHoja21.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        
                        }                        

                        lbHoja37.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja23.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");                        

                        // Placeholders on later rows are blank and read-only and lose the numeric
                        // style class, so each sheet is edited only on its first row.
                        lbHoja3.setText("");
                        lbHoja3.setEditable(false);
                        lbHoja3.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja3.getStyleClass().remove("text-field-numeric");
                        
                        lbHoja1A.setText("");
                        lbHoja1A.setEditable(false);
                        lbHoja1A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja1A.getStyleClass().remove("text-field-numeric");

                        lbHoja7A.setText("");
                        lbHoja7A.setEditable(false);                
                        lbHoja7A.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja7A.getStyleClass().remove("text-field-numeric");

                        lbHoja8.setText("");           
                        lbHoja8.setEditable(false);     
                        lbHoja8.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja8.getStyleClass().remove("text-field-numeric");


                        lbHoja9.setText("");           
                        lbHoja9.setEditable(false);         
                        lbHoja9.setStyle("-fx-font-family:System; -fx-font-size: 16.0; -fx-text-fill: #5C5C5C;");
                        lbHoja9.getStyleClass().remove("text-field-numeric");

                    }

                    // Cell order mirrors the header order; change both together.
                    row.getChildren().add(lbHoja);                       //Hoja campo
                    row.getChildren().add(lbHoja1);                      //Hoja
                    row.getChildren().add(lbHoja2);                      //Parcela 
                    row.getChildren().add(lbHoja16);                     //PRE
                    row.getChildren().add(lbHoja17);                     //PRF
                    // The Kg. Perd. cell is added for 104, 107, 109 and 114.
                    if(modelo==104 || modelo==107 || modelo==109 || modelo==114) {
                    	row.getChildren().add(lbHoja18);             //Kg. Perd.
                    }
                    if(!RootController.mainApp.isHerbaceo()) {
                    	row.getChildren().add(lbHoja24);          //Producción
                    }
                    
                    row.getChildren().add(lbHoja6);                      //Valor asegurado
                    row.getChildren().add(lbHoja7A);                     //Superficie
                    
                    if(!RootController.mainApp.isHerbaceo()) {
	                    row.getChildren().add(lbHoja8);                      //Num Unidades
	                    // 104, 107 and 114 show Cap. Prod. after Unidades, and 104 and 107 also
	                    // show P.Aseg.Ant. Other models show M2, except 109.
	                    if(modelo==104 || modelo==107 || modelo==114) {
	                    	row.getChildren().add(lbHoja3); 			 //Cap.Prod.	                    	
	                    	if (modelo!=114) {
	                    		row.getChildren().add(lbHoja1A); 		 //P.Aseg.Ant.                    	
	                    	}
	                    }
	                    else{
	                        if (modelo!=109) {
	                            row.getChildren().add(lbHoja9);                  //Num UnidadesM2
	                        }
	                    }
                    }
                    row.getChildren().add(lbHoja12);                     //Riesgo
                    row.getChildren().add(lbHoja13);                     //Fecha ocurrencia
                    if(modelo!=109) {
                    	row.getChildren().add(lbHoja15);             //Producción afectada
                    }
                    row.getChildren().add(lbHoja14);                     //Superficie afectada

                    // Herbaceo rows add the two cereales cells created above. Non-herbaceo rows
                    // add the damage cells instead.
                    if (RootController.mainApp.isHerbaceo()) {
                        row.getChildren().add(lbHoja40); 
                        row.getChildren().add(lbHoja43);

                    } else {

                        if(modelo==104 || modelo==107 || modelo==114){
                            row.getChildren().add(lbHoja19);                 //% Afec Cant
                            row.getChildren().add(lbHoja20);                 //% Afec Cal
                            row.getChildren().add(lbHoja21);                 //% Inc
                        }
                        
                        row.getChildren().add(lbHoja34);
                        row.getChildren().add(lbHoja38);

                         if (modelo!=104 && modelo!=107 && modelo!=109 && modelo!=114) {
                             row.getChildren().add(lbHoja35);             //Kg Cant
                             row.getChildren().add(lbHoja39);             //Kg Cal                 	
                         }

                    }

                    row.getChildren().add(lbHoja36);
                    row.getChildren().add(lbHoja37);

                    row.getChildren().add(lbHoja23);

                    // Coef. is the last cell, for 104, 107 and 114 only.
                    if(modelo==104 || modelo==107 || modelo==114){
                        row.getChildren().add(lbHoja22);             //Coef.
                    }

                    vBoxTablaHCIncluidas.getChildren().add(row);
                    primero = false;

                }
                // i advances once per sheet, after all its risk rows have been added.
                i++;
            }  
        }
    }
}
