package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitivaGenerica;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediata;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediataPlatano;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInstalaciones;
import java.math.BigDecimal;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

/**
 * Controller of the field-sheet signature form: fills the result fields for each
 * sampling type, stores the peritation results, and shows the panels that
 * apply to the current parcel.
 */
public class HojaCampoFirmaController implements Initializable {


    @FXML
    private TextField firmaPRE;
    @FXML
    private TextField firmaPRF;
    @FXML
    private TextField firmaKgPerdidos;
    @FXML
    private TextField textFieldProduccionAsegurada;
    @FXML
    private TextField textFieldProduccionComp;

    //JFXComboBox
    @FXML
    private JFXComboBox<String> firmaReduccionPRE;

    private HojaCampoService hojaCampoService = new HojaCampoService();

    @FXML
    private TextField firmaProdAseguradaInFru;

    @FXML
    private TextField firmaProdAseguradaComp;

    @FXML
    private TextField firmaUnidadMedidaInFru;

    @FXML
    private TextField firmaUnidadMedidaInFru1;

    @FXML
    private TextField firmaCapProductivaInFru;

    @FXML
    private TextField firmaProdAseguradaInst;

    @FXML
    private TextField firmaUnidadMedidaInst;


    @FXML
    private TextField firmaProdExtensionGarantias;

    @FXML
    private TextField firmaProdPotencial;

    @FXML
    private TextField firmaUnidadMedidaPlatano;
    @FXML
    private TextField firmaValorAsegurableInst;

    @FXML
    private Pane pane1;

    @FXML
    private Pane pane1FrutalesInmediata;

    @FXML
    private Pane pane1InmediataPlatano;

    @FXML
    private Pane pane2;

    @FXML
    private Pane pane3;

    @FXML
    private Label labelFirmaKgPerdidos;
    @FXML
    private Label labelProduccionAsegurada;
    @FXML
    private Label labelProdComp;


    /**
     * controlador para muestreos inmediatos 45, 9, 12, 40, 41 y 21.
     */
    private void tipoMuestreoInmediataFrutales(final int codModelo) {
        ResultadoPeritacionInmediata rsI = new ResultadoPeritacionInmediata();

        // Every field in this method reads the first insured capital only. An empty capital list
        // makes get(0) throw IndexOutOfBoundsException.
        this.firmaUnidadMedidaInFru.setText(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0)
               .getUnidadMedida());
        this.firmaUnidadMedidaInFru1.setText(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
        this.firmaProdAseguradaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));
        this.firmaProdAseguradaComp.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha()
                .getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria()));

        // Capacity at or above the insured principal quantity is shown as "0". Both sides are cut
        // to int first, so 1200.7 against 1200 compares 1200 >= 1200 and shows "0". Every model
        // branch below follows the same rule with its own sampling summary.
        if (codModelo == 45) {
            if (MainApp.tasacionHC.getMuestreo()
                    .getMuestreoFrutaInmediataHeladaHueso().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp.tasacionHC
                    .getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                    .get(0).getCantidadPrincipal().intValue()) {
                this.firmaCapProductivaInFru.setText("0");
            } else {
            this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                    .getMuestreo().getMuestreoFrutaInmediataHeladaHueso().getResumenMuestreo()
                    .getCapacidadProductiva()));
            }
        } else
            if (codModelo == 9) {
                if (MainApp.tasacionHC.getMuestreo()
                        .getMuestreoFrutaInmediataEstimacionDirectaPepita().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                        .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                        .getCapitalAsegurado().get(0).getCantidadPrincipal().intValue()) {
                    this.firmaCapProductivaInFru.setText("0");
                } else {
                this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                        .getMuestreo().getMuestreoFrutaInmediataEstimacionDirectaPepita()
                        .getResumenMuestreo().getCapacidadProductiva()));
                }
            } else
            if (codModelo == 12) {
                if (MainApp.tasacionHC.getMuestreo()
                        .getMuestreoFrutaInmediataEstimacionDirectaHueso().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                        .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                        .get(0).getCantidadPrincipal().intValue()) {
                    this.firmaCapProductivaInFru.setText("0");
                } else {
                    this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                            .getMuestreo().getMuestreoFrutaInmediataEstimacionDirectaHueso().getResumenMuestreo()
                            .getCapacidadProductiva()));
                }
            }else
                if (codModelo == 40) {
                    if (MainApp.tasacionHC.getMuestreo()
                            .getMuestreoViniaInmediataYemasBrotes().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                            .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                            .get(0).getCantidadPrincipal().intValue()) {
                        this.firmaCapProductivaInFru.setText("0");
                    } else {
                        this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                                .getMuestreo().getMuestreoViniaInmediataYemasBrotes().getResumenMuestreo()
                                .getCapacidadProductiva()));
                    }

                } else
                if (codModelo == 41) {
                        if (MainApp.tasacionHC.getMuestreo()
                                .getMuestreoViniaInmediataRacimos().getResumenMuestreo().getCapacidadProductiva().intValue() >= MainApp
                                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                                .get(0).getCantidadPrincipal().intValue()) {
                            this.firmaCapProductivaInFru.setText("0");
                        } else {
                    this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                            .getMuestreo().getMuestreoViniaInmediataRacimos().getResumenMuestreo()
                            .getCapacidadProductiva()));
                        }
                    }else
                        if (codModelo == 21){
                        // For model 21 a missing expert capacity is written back as 0 into the
                        // shared sampling model, not only into the field. Without this, the
                        // intValue() call below would throw on null. Afterwards the stored value
                        // equals 0 for the rest of the session.
                        if (MainApp.tasacionHC.getMuestreo()
                                .getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo().getCapacidadProductivaPerito()==null) {
                            MainApp.tasacionHC.getMuestreo()
                                    .getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo()
                                    .setCapacidadProductivaPerito(0);
                        }
                        if (MainApp.tasacionHC.getMuestreo()
                                        .getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo().getCapacidadProductivaPerito().intValue() >= MainApp
                                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
                                .get(0).getCantidadPrincipal().intValue()) {
                    this.firmaCapProductivaInFru.setText("0");
                } else {
                    this.firmaCapProductivaInFru.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                            .getMuestreo().getMuestreoCitricosInmediataSiniestrosTempranos().getResumenMuestreo()
                            .getCapacidadProductivaPerito()));
                }
            }

        // The stored results are parsed back from the text just shown. A decimal comma is turned
        // into a point first, so text such as "1234,5" is read as 1234.5.
        rsI.setCantidadAsegurada(Utils.stringToBigDecimal(firmaProdAseguradaInFru.getText().replace(',', '.')));
        rsI.setCapacidadProductiva(Utils.stringToBigDecimal(firmaCapProductivaInFru.getText().replace(',', '.')));
        rsI.setUnidadMedida(nullCheck(firmaUnidadMedidaInFru.getText()));
        rsI.setCantidadComplementaria(Utils.stringToBigDecimal(firmaProdAseguradaComp.getText().replace(',', '.')));
        // This replaces any immediate result stored earlier with the one built here.
        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionInmediata(rsI);

    }


    /**
     * controlador tipo muestreo 34.
     */
    private void tipoMuestreo34() {

        ResultadoPeritacionDefinitivaGenerica rs34 = new ResultadoPeritacionDefinitivaGenerica();
        // PRE and PRF stay 0 when sampling 34 is absent or lacks either value.
        Integer valorPRE = 0, valorPRF = 0;

        if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34() != null &&
                MainApp.tasacionHC.getMuestreo().
                        getMuestreoGenericaDefinitiva34().getPre() != null) {
        valorPRE = Utils.integerNullCheckToZero(MainApp.tasacionHC.getMuestreo().
                getMuestreoGenericaDefinitiva34().getPre());

        }
    if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34() != null &&
            MainApp.tasacionHC.getMuestreo().
                    getMuestreoGenericaDefinitiva34().getPrf() != null) {
        valorPRF = Utils.integerNullCheckToZero(MainApp.tasacionHC.getMuestreo().
                getMuestreoGenericaDefinitiva34().getPrf());

    }
        this.firmaPRE.setText(Formatos.aMilesCadenaEntero(valorPRE.toString()));
        this.firmaPRF.setText(Formatos.aMilesCadenaEntero(valorPRF.toString()));
        // Kilos lost is PRE minus PRF, for example 5000 - 3200 = 1800. It is negative when PRF
        // exceeds PRE.
        this.firmaKgPerdidos.setText(Formatos.formatearSalidaNumero(valorPRE - valorPRF));

        // Relleno firmaReduccionPRE
        if (ClaseObjetoUtils
                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion()" +
                        ".getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getCodReduccionPRE()") != null) {
            String a = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),
                    MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getCodReduccionPRE());
            this.firmaReduccionPRE.setValue(Utils.stringNullCheck(a));

        } else {
            this.firmaReduccionPRE.getSelectionModel().selectFirst();
        }
        // The field holds the thousands-formatted text from line 232. Dots are removed before
        // parsing, so "5.000" becomes 5000. Empty text gives 0, and any other non-digit character
        // makes parseInt throw NumberFormatException.
        rs34.setPrf((firmaPRF.getText().length() > 0) ? Utils.integerNullCheckToZero(Integer.valueOf(Integer.parseInt(Utils.stringNullCheck(firmaPRF.getText().replace(".", ""))))) : 0);
        rs34.setPre((firmaPRE.getText().length() > 0) ? Utils.integerNullCheckToZero(Integer.valueOf(Integer.parseInt(Utils.stringNullCheck(firmaPRE.getText().replace(".", ""))))) : 0);
        // Empty text stores 0 kilos lost.
        rs34.setKilosPerdidos((firmaKgPerdidos.getText().length() > 0) ? Integer.parseInt(firmaKgPerdidos.getText()) : 0);
        // The combo value is taken as "code-description", and only the text before the first "-"
        // is parsed as the code. For example, "3-Total" stores 3 and "-Total" stores 0. When
        // nothing is selected, the code is left unset on rs34.
        if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
            rs34.setCodReduccionPRE((firmaReduccionPRE.getValue().split("-")[0].length() > 0) ? Integer.parseInt(firmaReduccionPRE.getValue().split("-")[0]) : 0);

        }

        // This replaces the previous generic definitive result. The reduction code read at line
        // 236 came from that previous result.
        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitivaGenerica(rs34);

    }


    /**
     * Controlador tipoMuestreo35.
     */
    private void tipoMuestreo35() {
        ResultadoPeritacionInstalaciones i = new ResultadoPeritacionInstalaciones();

        this.firmaUnidadMedidaInst.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getUnidadMedida()));

        this.firmaProdAseguradaInst.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getCantidadPrincipal()));

        this.firmaValorAsegurableInst.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getValorAsegurado()));


        // Insured quantity and insurable value are parsed back from the formatted field text with
        // the BigDecimal constructor. That constructor throws NumberFormatException on text that
        // is not a plain decimal.
        i.setCantidadAsegurada(new BigDecimal(this.firmaProdAseguradaInst.getText()));
        i.setUnidadMedida(nullCheck(this.firmaUnidadMedidaInst.getText()));
        i.setValorAsegurable(new BigDecimal(this.firmaValorAsegurableInst.getText()));

        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionInstalaciones(i);
    }


    /**
     * Controlador tipoMuestreo24.
     */
    private void tipoMuestreo24() {
        ResultadoPeritacionInmediataPlatano r = new ResultadoPeritacionInmediataPlatano();

        // Potential production is shown only when the single banana sampling exists.
        if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
            this.firmaProdPotencial.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                    .getMuestreo().getMuestreoPlatanoInmediataUnico()
                    .getResumenMuestreo().getProduccionPotencial()));
        }

        this.firmaKgPerdidos.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                .getMuestreo().getMuestreoPlatanoInmediataUnico().getResumenMuestreo()
                .getKilosPerdidos()));

        r.setProduccionPotencial(MainApp.tasacionHC.getMuestreo().
                getMuestreoPlatanoInmediataUnico().getResumenMuestreo().getProduccionPotencial());
        // Relleno firmaReduccionPRE
        if (ClaseObjetoUtils
                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion()" +
                        ".getResultadoPeritacion().getResultadoPeritacionInmediataPlatano().getCodReduccionPRE()") != null) {
            String a = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),

                    MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionInmediataPlatano().getCodReduccionPRE());
            this.firmaReduccionPRE.setValue(Utils.stringNullCheck(a));

        } else {
            this.firmaReduccionPRE.getSelectionModel().selectFirst();
        }

        // Empty text stores 0 kilos lost.
        r.setKilosPerdidos((firmaKgPerdidos.getText().length() > 0) ? Integer.parseInt(firmaKgPerdidos.getText()) : 0);
        // The code is the part of the combo value before the first "-". An empty prefix gives 0,
        // and no selection leaves the code unset.
        if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
            r.setCodReduccionPRE((firmaReduccionPRE.getValue().split("-")[0].length() > 0) ? Integer.parseInt(firmaReduccionPRE.getValue().split("-")[0]) : 0);

        }
        this.firmaProdExtensionGarantias.setText(Formatos.formatearSalidaNumero(MainApp
                .tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getCantidadPrincipal()));

        // Guarantee-extension production is the insured principal quantity cut to int, so 1234.9
        // is stored as 1234.
        r.setProduccionExtension((MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
                .getCapitalAsegurado().get(0).getCantidadPrincipal().intValue()));

        this.firmaUnidadMedidaPlatano.setText(MainApp.tasacionHC.getParcelaReal()
                .getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());

        if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
            this.firmaProdPotencial.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC
                    .getMuestreo().getMuestreoPlatanoInmediataUnico().getResumenMuestreo()
                    .getProduccionPotencial()));
        }
        MainApp.tasacionHC.getPeritacion().getResultadoPeritacion()
                .setResultadoPeritacionInmediataPlatano(r);
    }

    //GESTION PANELES
    private void loadPaneles() {
        //Pane LOAD
        pane1.setVisible(false);
        // The panes and field pairs below start hidden. The branches that follow switch on only
        // those that apply to the current parcel.
        pane1FrutalesInmediata.setVisible(false);
        pane2.setVisible(false);
        pane3.setVisible(false);

        //Campos KgPerdido
        labelFirmaKgPerdidos.setVisible(false);
        firmaKgPerdidos.setVisible(false);
        //Campos Produccion
        labelProduccionAsegurada.setVisible(false);
        textFieldProduccionAsegurada.setVisible(false);
        //Campos Produccion componente
        labelProdComp.setVisible(false);
        textFieldProduccionComp.setVisible(false);

        // With no harvest on the parcel, everything stays hidden. With a harvest, the first
        // insured capital must exist, or get(0) throws.
        if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
            // A capital type below 100 selects one of the sampling panels. Any other type shows
            // pane3 alone.
            if (MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()<100) {
                // When the server work type is null, no pane is shown for a capital type below
                // 100.
                if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
                    if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() == 1) {
                        // A missing model becomes 0, which matches none of the codes below and so
                        // falls through to pane1.
                        Integer codMu = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils
                                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));

                        // Models 103, 101 and 106 show the immediate fruit pane, and 108 shows the
                        // banana pane with the kilos-lost field. Any other model shows pane1.
                        if (codMu == 103 || codMu == 101 || codMu == 106 ) {
                            pane1FrutalesInmediata.setVisible(true);
                        } else {
                            if (codMu == 108){
                                pane1InmediataPlatano.setVisible(true);
                                //Campos KgPerdido
                                labelFirmaKgPerdidos.setVisible(true);
                                firmaKgPerdidos.setVisible(true);
                            }else {
                                pane1.setVisible(true);
                            }
                        }
                    } else {
                        // Work types other than 1 always show pane2. The model then picks which
                        // field pairs appear inside it.
                        pane2.setVisible(true);
                        Integer codMu = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils
                                .getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()"));

                        // Model 105 shows only the insured production pair.
                        if (codMu == 105 ) {
                            //Campos Produccion
                            labelProduccionAsegurada.setVisible(true);
                            textFieldProduccionAsegurada.setVisible(true);
                        } else {
                            // Models 104, 109, 107 and 114 show the production, component
                            // production and kilos-lost pairs. Every other model shows only kilos
                            // lost.
                            if (codMu == 104 || codMu == 109 || codMu == 107 || codMu == 114 ) {
                                //Campos Produccion | Produccion componente | KgPerdido
                                labelProduccionAsegurada.setVisible(true);
                                textFieldProduccionAsegurada.setVisible(true);
                                //Campos Produccion | Produccion componente | KgPerdido
                                labelProdComp.setVisible(true);
                                textFieldProduccionComp.setVisible(true);
                                //Campos Produccion | Produccion componente | KgPerdido
                                labelFirmaKgPerdidos.setVisible(true);
                                firmaKgPerdidos.setVisible(true);
                            } else {
                                //Campos KgPerdido
                                labelFirmaKgPerdidos.setVisible(true);
                                firmaKgPerdidos.setVisible(true);
                            }
                        }
                    }
                }

            } else {
                pane3.setVisible(true);
            }
        }
    }

}
