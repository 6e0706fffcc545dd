package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.Honorario;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.observaciones.ObservacionesController;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.muestreo.service.MuestreoService;
import agro.tasclient.utils.AutoCompleteComboBoxListener;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;
import com.jfoenix.controls.JFXTextField;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;

import java.awt.MouseInfo;
import java.awt.Point;
import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.TreeMap;
import javafx.beans.property.StringProperty;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows and edits the signature data of MainApp.tasacionHC. Most values are read from the model,
 * and some defaults are written back into it while the form loads.
 */
public class HojaCampoFirmaController implements Initializable {


    @FXML
    private JFXTextField nombreApellidos;
    @FXML
    private TextField nombreApellidosAsegurado;

    @FXML
    private JFXComboBox<String> comboBoxCodigosConsorcio;

    @FXML
    private TextField firmaHC;
    @FXML
    private TextField firmaHoja;
    @FXML
    private TextField firmaParcela;
    @FXML
    private TextField firmaTipoCapital;
    @FXML
    private TextField firmaAmbito;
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
    private  JFXComboBox<String> comboDatosFirmantes;
    @FXML
    private  JFXComboBox<String> comboFirma;
    @FXML
    private JFXComboBox<String> comboConforme;

    @FXML
    private TableView<TablaFirma> firmaTabla;

    @FXML
    private Label lblAsegurado;


    TableColumn parentCol1 = new TableColumn("Compensación/Dedución");
    TableColumn parentCol2 = new TableColumn("Valor Total Daños");

    TableColumn<TablaFirma,String > riesgo;
    TableColumn<TablaFirma,String > fechaOcurrencia;
    TableColumn<TablaFirma,StringProperty> prodAfec;
    TableColumn<TablaFirma,Number> supAfec;
    TableColumn<TablaFirma,StringProperty> danio;
    TableColumn<TablaFirma,StringProperty> datosControl;
    TableColumn<TablaFirma, String> cantidad;
    TableColumn<TablaFirma,StringProperty> calidad;
    TableColumn<TablaFirma,StringProperty> kgCantidad;
    TableColumn<TablaFirma,StringProperty> kgCalidad;
    TableColumn<TablaFirma, Number> compen_deduc1;
    TableColumn<TablaFirma,StringProperty> compen_deduc2;
    TableColumn<TablaFirma,StringProperty> codEstTas;
    TableColumn<TablaFirma,StringProperty> LMP;
    TableColumn<TablaFirma, Number> valorTotalDan1;
    TableColumn<TablaFirma,StringProperty> valorTotalDan2;
    TableColumn<TablaFirma,StringProperty> incremento;
    TableColumn<TablaFirma,StringProperty> coeficiente;
    TableColumn<TablaFirma,StringProperty> afeccionCantidad;
    TableColumn<TablaFirma,StringProperty> afeccionCalidad;
    TableColumn<TablaFirma,StringProperty> defoliacionCantidadCalidad;
    TableColumn<TablaFirma,StringProperty> plantaMadreCaida;
    TableColumn<TablaFirma,StringProperty> danioPlantasHijas;

    AnchorPane page;

    private static Stage verFirmaHC;
    private Image imagenFirmaSecun;
    private Image imagenFirmaPpal;
    private Image asegurado;
    //Current tasacion model
    private Integer modelo;

    private MainApp mainApp;

    private HojaCampoController hojaCampoController;

    private CondicionadoService condicionadoService = new CondicionadoService();
    private HojaCampoService hojaCampoService= new HojaCampoService();
    private List<Honorario> lHonorario;

    @FXML
    private TextArea observacionesFirma;

    private ObservacionesController observacionesController = new ObservacionesController();

    /**
     * Columns are only ever appended here, so the layout is built once per table. Risk and
     * occurrence date always come first. With no Cosecha, or with a null server work type and a
     * capital type below 100, those two stay the only columns.
     */
    private void loadTabla(){

        firmaTabla.setItems(MainApp.oListRiesgosFirma);
        firmaTabla.getColumns().add(riesgo);
        firmaTabla.getColumns().add(fechaOcurrencia);
        // The child columns are grouped now, but a group only shows up if a branch below adds its
        // parent column.
        parentCol1.getColumns().addAll(compen_deduc1,compen_deduc2);
        parentCol2.getColumns().addAll(valorTotalDan1,valorTotalDan2);
        if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null){
            // Only the first insured capital decides the layout. Types of 100 or more take the
            // damage-value and compensation groups instead of the model-specific columns.
            if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()<100){
                if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()!=null){
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==1){
                        // modelo has to be set before this runs, because it is compared directly
                        // here.
                        if (modelo.equals(103) || modelo.equals(101) || modelo.equals(106)){
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(LMP);
                            firmaTabla.getColumns().add(codEstTas);
                        }else if (modelo.equals(108)){
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(defoliacionCantidadCalidad);
                            firmaTabla.getColumns().add(plantaMadreCaida);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(danioPlantasHijas);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                        else{
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(LMP);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                    }else{
                        if (modelo.equals(105)){
                            firmaTabla.getColumns().add(prodAfec);
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(danio);
                            firmaTabla.getColumns().add(datosControl);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }else if (modelo.equals(104) || modelo.equals(107) || modelo.equals(114)) {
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
                        }else if (modelo.equals(109)){
                            firmaTabla.getColumns().add(supAfec);
                            firmaTabla.getColumns().add(cantidad);
                            firmaTabla.getColumns().add(calidad);
                            firmaTabla.getColumns().add(parentCol1);
                            firmaTabla.getColumns().add(codEstTas);
                        }
                        else{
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

            }else{
                firmaTabla.getColumns().add(parentCol2);
                firmaTabla.getColumns().add(parentCol1);
                firmaTabla.getColumns().add(codEstTas);
            }
        }
        firmaTabla.refresh();

    }

    @FXML
    public void firmarHC(MouseEvent event) {

        try {

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(MainApp.class.getResource("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_Firma.fxml"));

            page = (AnchorPane) loader.load();

            verFirmaHC = new Stage();
            verFirmaHC.centerOnScreen();
            // The window is modal to its owner and has no decoration, so it has no title bar. The
            // press and drag handlers below are the only way to move it.
            verFirmaHC.initModality(Modality.WINDOW_MODAL);
            verFirmaHC.initOwner(mainApp.getPrimaryStage());
            verFirmaHC.setResizable(false);
            verFirmaHC.initStyle(StageStyle.UNDECORATED);

            Scene scene = new Scene(page);
            // The initial pointer position is overwritten on the first press. After that, punto
            // holds the window position minus the pointer position. For example, a window at x 100
            // pressed at screen x 130 gives -30, and dragging to 230 puts the window at 200, so
            // the grabbed spot stays under the pointer.
            final Point punto = MouseInfo.getPointerInfo().getLocation();
            verFirmaHC.centerOnScreen();
            page.setOnMousePressed(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    punto.x = (int) verFirmaHC.getX() - (int) event.getScreenX();
                    punto.y = (int) verFirmaHC.getY() - (int) event.getScreenY();
                }
            });
            page.setOnMouseDragged(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    verFirmaHC.setX(event.getScreenX() + punto.x);
                    verFirmaHC.setY(event.getScreenY() + punto.y);


                }
            });

            HojaCampoDialogFirmaController controller = loader.getController();
            controller.init();

           // The id of the clicked image picks which stored signature the dialog edits. Any other
           // event source edits the insured's signature. An ImageView with an unknown id gets no
           // signature set.
           if (event.getSource().getClass().isAssignableFrom(ImageView.class)){
               ImageView source = (ImageView) event.getSource();
               if (source.getId().equals("firmaPeritoPpal")){
                   controller.setOutFirma(imagenFirmaPpal, "principal");
               }else if  (source.getId().equals("firmaPeritoSecun")){
                   controller.setOutFirma(imagenFirmaSecun, "secundario");
               }else if  (source.getId().equals("firmaAsegurado")){
                   controller.setOutFirma(asegurado, "asegurado");
               }
           }else{
               controller.setOutFirma(asegurado, "asegurado");
           }

            controller.setHojaCampoFirmaController(this);
            controller.setMainApp(mainApp);

            scene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
            verFirmaHC.setScene(scene);
            verFirmaHC.show();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * verFirmaHC is static, so this hides the most recently opened signature dialog.
     */
    public void hidePopUpFirma(){
        PopupUtils.hidePopUpGeneric(verFirmaHC);

    }


    public MainApp getMainApp() {
        return mainApp;
    }
    public void setMainApp(MainApp mainApp){
        this.mainApp=mainApp;
    }
    public HojaCampoController getHojaCampoController() {
        return hojaCampoController;
    }

    public void setHojaCampoController(HojaCampoController hojaCampoController) {

        this.hojaCampoController = hojaCampoController;

    }

    private void loadValues() {

        // A null signer is stored as "Asegurado", so the blank branch below only handles an empty
        // or whitespace value.
        if(MainApp.tasacionHC.getFirma().getFirmante()==null){
            MainApp.tasacionHC.getFirma().setFirmante("Asegurado");
        }

        comboDatosFirmantes.getItems().addAll("Asegurado","Representante","Tomador");

        if(StringUtils.isNotBlank(MainApp.tasacionHC.getFirma().getFirmante())){
            comboDatosFirmantes.setValue(MainApp.tasacionHC.getFirma().getFirmante());
        }else{
           comboDatosFirmantes.getSelectionModel().select("Asegurado");

        }

        comboFirma.getItems().addAll("Si","No");

        // Any non-blank value other than "S" shows as "No". A null or blank value is written back
        // to the model as "S".
        if((MainApp.tasacionHC.getFirma().getFirmado()!=null) && !("".equals(MainApp.tasacionHC.getFirma().getFirmado().trim()))  ){
            if("S".equals(MainApp.tasacionHC.getFirma().getFirmado())){
                comboFirma.setValue("Si");
            }else{
                comboFirma.setValue("No");

            }
        }else{//Apartado para Estado por defecto "Si" siempre
            MainApp.tasacionHC.getFirma().setFirmado("S");
            comboFirma.getSelectionModel().selectFirst();
            comboFirma.setValue("Si");
        }

        new AutoCompleteComboBoxListener<>(comboConforme);
        cargaComboConforme();

        establecerCondicionesFirma();

        // The +1900 turns a year counted from 1900 into a calendar year, which is what the fee
        // lookup is keyed on.
        int anio=MainApp.tasacionHC.getCabecera().getFechaTasacion().getYear()+1900;

        lHonorario = condicionadoService.obtenerHonorarios(anio);
        // The blank first entry lets no fee be chosen. The entry whose code matches the stored
        // coefficient is selected. If nothing matches, the selection stays as it was.
        comboHonorario.getItems().add("");
        for (Honorario anHonorario : lHonorario) {
            comboHonorario.getItems().add(anHonorario.getCodi123()+" - "+anHonorario.getDesc123());
            if(nullCheck(MainApp.tasacionHC.getFirma().getCoeficienteHonorarios()).equals(anHonorario.getCodi123())){
                comboHonorario.setValue(anHonorario.getCodi123()+" - "+anHonorario.getDesc123());
            }
        }

        lblAsegurado.setText(MainApp.tasacionHC.getFirma().getFirmante());

        cargarFormularioFirma();
        observacionesFirma.setText(nullCheck(MainApp.tasacionHC.getFirma().getObservaciones()));
        // Items are matched on the text before the first "-". With no match the selection is
        // cleared.
        Optional<String> optional = comboBoxCodigosConsorcio.getItems().stream().filter(s -> s.split("-")[0].equals(MainApp.tasacionHC.getFirma().getCodigoPeritoConsorcio())).findFirst();
        if (optional.isPresent() ){
            comboBoxCodigosConsorcio.setValue(optional.get());
        }else{
            comboBoxCodigosConsorcio.setValue(null);
        }
        nombreApellidosAsegurado.setText(nullCheck(nombreApellidos.getText()));

        loadValuesPeritos();

        // Each check is on only when the stored value is exactly "S".
        chequeoFirmaCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkFirma()).equals("S") ? true : false);
        revisionDocumentosCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkRevisionDocumentacion()).equals("S") ? true : false);
        fotoCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkFoto()).equals("S") ? true : false);
        if(metodoAlternativoCheckBox.isVisible()){
            metodoAlternativoCheckBox.setSelected(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getChkMetodoAlternativo()).equals("S") ? true : false);
        }

        // Synchronize page checks with field values
        MainApp.tasacionHC.getFirma().setChkFirma(chequeoFirmaCheckBox.isSelected() ? "S" : "N");
        if (revisionDocumentosCheckBox.isSelected()){
            MainApp.tasacionHC.getFirma().setChkRevisionDocumentacion("S");
        }else{
            MainApp.tasacionHC.getFirma().setChkRevisionDocumentacion("N");
        }
        if (fotoCheckBox.isSelected()){
            MainApp.tasacionHC.getFirma().setChkFoto("S");
        }else{
            MainApp.tasacionHC.getFirma().setChkFoto("N");
        }

        if(metodoAlternativoCheckBox.isVisible()){
            if (metodoAlternativoCheckBox.isSelected()){
                MainApp.tasacionHC.getFirma().setChkMetodoAlternativo("S");
            }else{
                MainApp.tasacionHC.getFirma().setChkMetodoAlternativo("N");
            }
        }


        TreeMap tipoCapital = this.condicionadoService.getListadoTipoCapital(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),MainApp.tasacionHC.getCabecera().getReferContratacion().getModulo());
        // If any header value is missing, tipo capital and ambito are blanked. Fields set before
        // the failure keep their text.
        try{
            firmaHC.setText(MainApp.tasacionHC.getIdentificador().getHojaCampo().toString());
            firmaHoja.setText(MainApp.tasacionHC.getParcelaReal().getHoja().toString());
            firmaParcela.setText(MainApp.tasacionHC.getParcelaReal().getParcela().toString());

            firmaTipoCapital.setText((String)tipoCapital.get(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));

            establecerTextoAmbito();

        }catch(Exception e){
            firmaTipoCapital.setText(null);
            firmaAmbito.setText(null);
        }

        try {

            // The PRE reduction list is only loaded for server work type 2, or for type 1 on linea
            // 305. A null work type fails the unboxing here, and the catch below then skips the
            // sampling handling as well.
            if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==2 || (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor()==1 && MainApp.tasacionHC.getCabecera().getLinea() == 305)){
                MuestreoService muestreoService= new MuestreoService();
                //CargarComboReduccionPreFirma

                firmaReduccionPRE.getItems().clear();
                List<String> listaReduccionPRE = hojaCampoService.cargarReduccionPRE(MainApp.tasacionHC.getIdentificador().getPlan(),MainApp.tasacionHC.getCabecera().getLinea());
                if(listaReduccionPRE!=null && !listaReduccionPRE.isEmpty()){
                    // The blank at index 0 shifts every list item by one in the combo, which is
                    // why index i+1 is selected further down.
                    firmaReduccionPRE.getItems().add(0,"");
                    firmaReduccionPRE.getItems().addAll(listaReduccionPRE);
                    Integer codigoModelo= (Integer)ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()");
                    String metodoString= ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(codigoModelo);
                    // Only result paths containing "DefinitivaCereales" have the reduction code
                    // forced to 3. This happens for every risk that uses the no-emergence
                    // calculation, and the observation text is refreshed each time.
                    if(metodoString.contains("DefinitivaCereales")){
                        List<RiesgoTasar> listaRiesgos= HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
                        if(listaRiesgos!=null){
                            for(int i=0;i<listaRiesgos.size();i++){
                                if(muestreoService.esSistemaCalculoNoNascencia(listaRiesgos.get(i).getCodigo())){
                                    ClaseObjetoUtils.setterMethodInvocation(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()."+metodoString), "codReduccionPRE", 3);
                                    observacionesController.observacionesReduccionPRE("3-Mala nascencia","3-Mala nascencia");
                                    observacionesFirma.setText(MainApp.tasacionHC.getFirma().getObservaciones());
                                }
                            }
                        }
                    }
                    // The first item whose text before "-" equals the stored reduction code is
                    // selected.
                    for(int i=0;i<listaReduccionPRE.size();i++){
                        if((listaReduccionPRE.get(i).split("-")[0]).equals(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()."+metodoString+".getCodReduccionPRE()")))){
                            firmaReduccionPRE.getSelectionModel().select(i+1);
                            break;
                        }
                    }

                }
            }

            // The sampling type is taken from the appraisal first, then from the number before "-"
            // in the selected sampling combo. If neither is available it stays 0, which matches no
            // case. A non-numeric prefix throws and is caught below.
            int tipoMuestreo = 0;
            if(MainApp.tasacionHC.getPeritacion().getTipoMuestreo()!=null){
                tipoMuestreo=MainApp.tasacionHC.getPeritacion().getTipoMuestreo().intValue();
            }else if(StringUtils.isNotBlank(MainApp.getComboMuestreoSeleccionado())){
                tipoMuestreo=Integer.parseInt(MainApp.getComboMuestreoSeleccionado().split("-")[0]);
            }
            switch (tipoMuestreo) {
                case 18:
                case 19:
                case 25:
                case 26:
                case 37:
                case 42:
                case 46:
                    tipoMuestreoDefinitivaFrutales(tipoMuestreo);
                    break;
                // Type 20 runs both handlers, in this order.
                case 20:
                    tipoMuestreo2037();
                    tipoMuestreo24();
                    break;
                case 31:
                case 32:
                case 33:
                    tipoMuestreo31323324();
                    break;
                case 8:
                case 9:
                case 12:
                case 21:
                case 22:
                case 40:
                case 41:
                case 45:
                    tipoMuestreoInmediataFrutales(tipoMuestreo);
                    break;
                case 24:
                    tipoMuestreo24();
                    break;
                case 34:
                    tipoMuestreo34();
                    break;
                case 35:
                    tipoMuestreo35();
                    break;
                default:
                    break;
            }


        }catch (Exception e){
                e.printStackTrace();
        }
        // This runs outside the try, so any failure here reaches the caller.
        if(MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica()!=null){
            comprobarRiesgoAñadidosEliminados();
        }

    }
}
