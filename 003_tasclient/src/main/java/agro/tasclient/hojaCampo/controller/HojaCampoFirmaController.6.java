package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionesUtils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.DanioPorRiesgo;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitiva;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitivaCereales;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionInmediataGenerica;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

/**
 * Signature step of the field sheet. Each tipoMuestreo method reads the sampling summary from
 * MainApp.tasacionHC, shows it in the fields, then reads the fields back to build a new result
 * object that replaces the stored one.
 */
public class HojaCampoFirmaController implements Initializable {

	private Integer modelo;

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
	@FXML
	private JFXComboBox<String> firmaReduccionPRE;
	
	@FXML
	private TextField firmaProdAseguradaInGe;
	@FXML
	private TextField firmaUnidadMedidaInGe;
	@FXML
	private TextField firmaCapProductivaInGe;
	@FXML
	private TextField firmaProdExtensionGarantias;
	@FXML
	private TextField firmaProdPotencial;
	@FXML
	private TextField firmaUnidadMedidaPlatano;

	@FXML
	private JFXComboBox<String> comboFirma;
	@FXML
	private JFXComboBox<String> comboConforme;
	
	TableColumn<TablaFirma, String> riesgo;

	private HojaCampoService hojaCampoService = new HojaCampoService();
	@FXML
	private ImageView imgLupa;
	
	private void comprobarRiesgoAñadidosEliminados(){
		// Keyed by risk code. If two entries share a code, the later one wins and only that one
		// can be carried over.
		Map<String, DanioPorRiesgo> mapRiesgos = new HashMap<String, DanioPorRiesgo>();
		for (DanioPorRiesgo riesgo : MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo()) {
			mapRiesgos.put(riesgo.getRiesgo(), riesgo);
		}
		List<RiesgoTasar> listaRiesgos = ValidacionesUtils.getRiesgoTasar();//Listado de riesgos a tasar en Vinia
		if(Utils.collectionNullCheck(listaRiesgos)){
			//Borramos lo existente
			MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo().clear();
			//Cargamos los riesgos que se deben indicar daño
			for (int index = 0 ; index < listaRiesgos.size() && index <= 3 ; index++) {
				if(mapRiesgos.get(listaRiesgos.get(index).getCodigo()) != null){//Si existe, NO se trata de un nuevo daño
					MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo().add(mapRiesgos.get(listaRiesgos.get(index).getCodigo()));
				} else {//NUEVO dato de daño por riesgo => inicializamos los datos para el nuevo registro
					DanioPorRiesgo dañoPorRiesgo = new DanioPorRiesgo();
					dañoPorRiesgo.setDanio(new BigDecimal(0));
					dañoPorRiesgo.setKilosPerdidos(Integer.valueOf(0));
					dañoPorRiesgo.setRiesgo(listaRiesgos.get(index).getCodigo());
					MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica().getResumenMuestreo().getDaniosPorRiesgo().getDanioPorRiesgo().add(dañoPorRiesgo);
				}
			}
		}
	}

	/**
	 *	Carga combo conforme y lo deja seleccionado segun firma.
	 */
	private void cargaComboConforme(){
		comboConforme.getItems().clear();
		comboConforme.getItems().addAll("", "Si", "No");
		// comboFirma must already have a value, since equals is called on it.
		if(comboFirma.getValue().equals("Si")){
			comboConforme.getItems().remove("");
			// A null, blank or "S" conforme is treated as "Si" and stored as "S". Any value other
			// than "S" or "N" leaves the combo unselected and the stored value unchanged.
			if(MainApp.tasacionHC.getFirma().getConforme()==null || "".equals((MainApp.tasacionHC.getFirma().getConforme().trim())) || MainApp.tasacionHC.getFirma().getConforme().equals("S")){
				comboConforme.setValue("Si");
				MainApp.tasacionHC.getFirma().setConforme("S");
				imgLupa.setVisible(false);
			} else if(MainApp.tasacionHC.getFirma().getConforme().equals("N")){
				comboConforme.setValue("No");
				MainApp.tasacionHC.getFirma().setConforme("N");
				imgLupa.setVisible(true);
			}
		} else {
			// Without a signature only the blank option remains and conforme is cleared.
			comboConforme.getItems().removeAll("Si", "No");
			comboConforme.setValue("");
			MainApp.tasacionHC.getFirma().setConforme("");
			imgLupa.setVisible(true);
		}
	}

	/**
	 *	FIRMA 2037. PRE, PRF
	 */
	private void tipoMuestreo2037(){
		ResultadoPeritacionDefinitivaCereales peritacionDefinitivaCereales = new ResultadoPeritacionDefinitivaCereales();

		Integer PRE = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getPRE()"));
		Integer PRF = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getPRF()"));
		Integer kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getKilosPerdidos()"));
		firmaPRE.setText(Formatos.aMilesCadenaEntero(PRE.toString()));
		firmaPRF.setText(Formatos.aMilesCadenaEntero(PRF.toString()));

		List<CapitalAsegurado> capitalAsegurado = HojaCampoUtils.getCapitalAsegurado(MainApp.tasacionHC);

		if(Utils.collectionNullCheck(capitalAsegurado)){
			String unidadMedida = Utils.stringNullCheckWithDefaultValue(capitalAsegurado.get(0).getUnidadMedida(), "Kg");
			int cantidadPrincipal = 0;
			try {
				// Any exception while rounding leaves the quantity at 0, so the field then shows
				// "0" with the unit.
				cantidadPrincipal = Calculos.redondearBigdecimal(capitalAsegurado.get(0).getCantidadPrincipal(),0).intValue();
			} catch (Exception e) {}
			textFieldProduccionAsegurada.setText(FormatUtils.integerToStringFormatted(cantidadPrincipal).concat(" ").concat(unidadMedida));
		}

		// If no reduction code is stored yet, the first combo entry is selected and then saved as
		// the code below.
		if (ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getCodReduccionPRE()") != null) {
			String reduccion = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),
					MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getCodReduccionPRE());
			firmaReduccionPRE.setValue(Utils.stringNullCheck(reduccion));
		} else {
			firmaReduccionPRE.getSelectionModel().selectFirst();
		}

		// The saved values are parsed back from the formatted text. The unit is cut off at the
		// first space and "." is stripped from PRE/PRF, so a shown "12.345" is saved as 12345.
		// When there is no capital asegurado, the production field is not written above, so
		// whatever text it already holds is what gets saved.
		peritacionDefinitivaCereales.setCantidadAsegurada(FormatUtils.stringToBigDecimal(Utils.stringNullCheck(textFieldProduccionAsegurada.getText().split(" ")[0]),","));
		peritacionDefinitivaCereales.setPrf(Utils.stringToInteger(Utils.stringNullCheck(firmaPRF.getText().replace(".", ""))));
		peritacionDefinitivaCereales.setPre(Utils.stringToInteger(Utils.stringNullCheck(firmaPRE.getText().replace(".", ""))));
		peritacionDefinitivaCereales.setKilosPerdidos(kilosPerdidos);

		// The combo text is split on "-" and the part before the first dash is taken as the code,
		// e.g. "3-Texto" gives 3. An empty prefix, as in "" or "-Texto", gives 0. A null value
		// leaves the code unset.
		if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
			peritacionDefinitivaCereales.setCodReduccionPRE(firmaReduccionPRE.getValue().split("-")[0].length() > 0 ? Utils.stringToInteger(firmaReduccionPRE.getValue().split("-")[0]) : 0);
		}

		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitivaCereales(peritacionDefinitivaCereales);
	}

	/**
	 *	FIRMA Definitiva.
	 */
	private void tipoMuestreoDefinitivaFrutales(int modelo){
		// The parameter modelo picks which summary is read. The reduction lookup further down uses
		// the field this.modelo instead.
		ResultadoPeritacionDefinitiva peritacionDefinitiva = new ResultadoPeritacionDefinitiva();

		Integer pre = 0;
		Integer prf = 0;
		Integer kilosPerdidos = 0;

		if (modelo == 42) {
			// Model 42 takes PRE from getPREPerito rather than getPre.
			pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.get(modelo) +
					".getResumenMuestreo().getPREPerito()"));
			prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.get(modelo) +
					".getResumenMuestreo().getPrf()"));
			kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_VINA.get(modelo) +
					".getResumenMuestreo().getKilosPerdidos()"));
		} else {
			if (modelo == 25 || modelo == 26) {
				pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.get(modelo) +
						".getResumenMuestreo().getPre()"));
				prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.get(modelo) +
						".getResumenMuestreo().getPrf()"));
				kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_CITRICOS.get(modelo) +
						".getResumenMuestreo().getKilosPerdidos()"));
			} else {
				if (modelo == 46) {
					pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR.get(modelo) +
							".getResumenMuestreo().getPre()"));
					prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR.get(modelo) +
							".getResumenMuestreo().getPrf()"));
					// Model 46 has no stored lost kilos; they are derived, e.g. PRE 1000 and PRF
					// 750 give 250. The result is negative when PRF exceeds PRE.
					kilosPerdidos = pre - prf;
				} else {
					pre = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
							".getResumenMuestreo().getPre()"));
					prf = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
							".getResumenMuestreo().getPrf()"));
					
					if(modelo == 37){
						// Model 37 keeps its lost kilos in getKilosPerdidosCantidad.
						kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
								".getResumenMuestreo().getKilosPerdidosCantidad()"));
					}else{
					kilosPerdidos = Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_FRUTALES.get(modelo) +
							".getResumenMuestreo().getKilosPerdidos()"));
					}
					// This check runs only in the frutales branch. With header model 108 it
					// replaces the sampled kilos with those of the immediate plantain result,
					// which must then exist.
					if (Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getCabecera().getModelo()")) == 108) {
						kilosPerdidos = Utils.integerNullCheckToZero(MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().getResultadoPeritacionInmediataPlatano().getKilosPerdidos());
						firmaKgPerdidos.setVisible(true);//Debemos mostrar el campo de Kg perdidos
					}
				}
			}
		}

		firmaPRE.setText(Formatos.aMilesCadenaEntero(pre.toString()));
		firmaPRF.setText(Formatos.aMilesCadenaEntero(prf.toString()));
		// The kilos shown here are never read back; kilosPerdidos is saved directly.
		firmaKgPerdidos.setText(Formatos.aMilesCadenaEntero(kilosPerdidos.toString()));

		List<CapitalAsegurado> capitalAsegurado = HojaCampoUtils.getCapitalAsegurado(MainApp.tasacionHC);

		if(Utils.collectionNullCheck(capitalAsegurado)){
			String unidadMedida = Utils.stringNullCheckWithDefaultValue(capitalAsegurado.get(0).getUnidadMedida(), "Kg");
			int cantidadPrincipal = 0;
			try {
				cantidadPrincipal = Calculos.redondearBigdecimal(capitalAsegurado.get(0).getCantidadPrincipal(),0).intValue();
			} catch (Exception e) {}
			textFieldProduccionAsegurada.setText(FormatUtils.integerToStringFormatted(cantidadPrincipal).concat(" ").concat(unidadMedida));
			int cantidadComplementaria = 0;
			try {
				// As with the main quantity, a failure leaves the complementary quantity at 0.
				cantidadComplementaria = Calculos.redondearBigdecimal(capitalAsegurado.get(0).getCantidadComplementaria(),0).intValue();
			} catch (Exception e) {}
			textFieldProduccionComp.setText(FormatUtils.integerToStringFormatted(cantidadComplementaria).concat(" ").concat(unidadMedida));
		}

		// The null check and the lookup use the same path, so the code passed to the service is
		// never the zero default in practice.
		if (ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()." + ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(this.modelo) +
				".getCodReduccionPRE()") != null) {
			String reduccion = hojaCampoService.cargarReduccionPREValue(MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea(),
					Utils.integerNullCheckToZero((Integer) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getPeritacion().getResultadoPeritacion()." +
							ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(this.modelo) + ".getCodReduccionPRE()")));
			firmaReduccionPRE.setValue(Utils.stringNullCheck(reduccion));
		} else {
			firmaReduccionPRE.getSelectionModel().selectFirst();
		}

		peritacionDefinitiva.setCantidadAsegurada(FormatUtils.stringToBigDecimal(Utils.stringNullCheck(textFieldProduccionAsegurada.getText().split(" ")[0]),","));
		peritacionDefinitiva.setCantidadComplementaria(FormatUtils.stringToBigDecimal(Utils.stringNullCheck(textFieldProduccionComp.getText().split(" ")[0]),","));
		peritacionDefinitiva.setPrf(Utils.stringToInteger(Utils.stringNullCheck(firmaPRF.getText().replace(".", ""))));
		peritacionDefinitiva.setPre(Utils.stringToInteger(Utils.stringNullCheck(firmaPRE.getText().replace(".", ""))));
		peritacionDefinitiva.setKilosPerdidos(kilosPerdidos);

		// Same "code-description" parsing as in tipoMuestreo2037.
		if (firmaReduccionPRE.getValue() != null && firmaReduccionPRE.getValue().split("-").length > 0 && firmaReduccionPRE.getValue().split("-")[0] != null) {
			peritacionDefinitiva.setCodReduccionPRE(firmaReduccionPRE.getValue().split("-")[0].length() > 0 ? Utils.stringToInteger(firmaReduccionPRE.getValue().split("-")[0]) : 0);
		}

		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitiva(peritacionDefinitiva);
	}

	/**
	 *	FIRMA Inmediatas genericas y de platano.
	 */
	private void tipoMuestreo31323324(){
		ResultadoPeritacionInmediataGenerica peritacionInmediatasGenericas = new ResultadoPeritacionInmediataGenerica();
		
		// Requires at least one capital asegurado; get(0) throws on an empty list. Which fields
		// are filled depends on whether a plantain sample exists. The result below reads from the
		// same set of fields, chosen by the same null test.
		if(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null) {//sin muestreo de platano
			firmaUnidadMedidaInGe.setText(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
			firmaProdAseguradaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));
		} else {//muestreo de platano
			firmaProdExtensionGarantias.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal())); 
			firmaUnidadMedidaPlatano.setText(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getUnidadMedida());
		}

		// The first non-null sample wins in the order 31, 32, 33, plantain. With none of them the
		// field is not written.
		if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31() != null) {
			firmaCapProductivaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31().getCapacidadProductiva()));
		} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata32() != null) {
			firmaCapProductivaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata32().getCapacidadProductiva()));
		} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata33() != null) {
			firmaCapProductivaInGe.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata33().getCapacidadProductiva()));
		} else if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
			firmaProdPotencial.setText(Formatos.formatearSalidaNumero(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico().getResumenMuestreo().getProduccionPotencial()));
		}

		// The shown number is parsed with its decimal comma turned into a point, e.g. "12,5"
		// becomes 12.5.
		peritacionInmediatasGenericas.setCantidadAsegurada(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null ? Utils.stringToBigDecimal(firmaProdAseguradaInGe.getText().replace(',', '.')) : Utils.stringToBigDecimal(firmaProdExtensionGarantias.getText().replace(',', '.')));// puede ser nulo
		peritacionInmediatasGenericas.setCapacidadProductiva(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null ? Utils.stringToBigDecimal(firmaCapProductivaInGe.getText().replace(',', '.')) : Utils.stringToBigDecimal(firmaProdPotencial.getText().replace(',', '.')));// puede ser nulo
		peritacionInmediatasGenericas.setUnidadMedida(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() == null ? nullCheck(firmaUnidadMedidaInGe.getText()) :nullCheck(firmaUnidadMedidaPlatano.getText()));// puede ser nulo

		MainApp.tasacionHC.getPeritacion().getResultadoPeritacion().setResultadoPeritacionInmediataGenerica(peritacionInmediatasGenericas);
	}

}
