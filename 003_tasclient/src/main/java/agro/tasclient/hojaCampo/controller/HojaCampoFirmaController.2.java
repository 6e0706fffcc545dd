package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.ImagenUtils;
import agro.tasclient.utils.Utils;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenRiesgo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.MuestreoViniaDefinitivaUnica;
import java.util.List;
import java.util.Optional;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;

import org.apache.commons.lang3.StringUtils;

/**
 * Controller for the signature tab: three signature canvases, the signature table and the option
 * lists for its combos and the consortium expert combo.
 */
public class HojaCampoFirmaController implements Initializable {

	// REFERENCIA AL PADRE
	private HojaCampoController hojaCampoController;
	
	@FXML
	private JFXComboBox<String> comboBoxCodigosConsorcio;

	// Defino la Herramienta de dibujo para la Firma para cada Canvas
	private GraphicsContext gc1, gc2, gcAsegurado;

	/**** Componentes de la interfaz de usuario *****/

	@FXML
	private Canvas canvasFirmaPpal;

	@FXML
	private Canvas canvasFirmaAsegurado;

	@FXML
	private Canvas canvasFirmaSecun;

	// TABLA DE LAS FIRMAS
	@FXML
	private TableView<TablaFirma> firmaTabla;

	TableColumn<TablaFirma, String> riesgo;

	ObservableList<String> optionsDanio = FXCollections.observableArrayList();
	ObservableList<String> optionsDatosControl = FXCollections.observableArrayList();
	ObservableList<String> optionsProdAfec = FXCollections.observableArrayList();
	ObservableList<String> optionsCantidad = FXCollections.observableArrayList();
	ObservableList<String> optionsCalidad = FXCollections.observableArrayList();
	ObservableList<String> optionsCompenDeduc = FXCollections.observableArrayList();
	ObservableList<String> optionsCodEstTas = FXCollections.observableArrayList();
	ObservableList<String> optionsLMP = FXCollections.observableArrayList();
	ObservableList<String> optionsValorTotalDan = FXCollections.observableArrayList();

	HojaCampoService ob = new HojaCampoService();
	private Image imagenFirmaSecun;
	private Image imagenFirmaPpal;
	private Image imagenFirmaAsegurado;
	private Image asegurado;

	/* Método que inicializa los Canvas de la firma */
	private void initDraw() {
		// Each canvas ends up solid white, because the final fillRect covers the whole area after
		// the border and the clear.
		double width = canvasFirmaPpal.getWidth();
		double height = canvasFirmaPpal.getHeight();

		// INICIALIZO EL CANVAS DE LA FIRMA PRINCIPAL
		gc1 = canvasFirmaPpal.getGraphicsContext2D();
		gc1.setFill(Color.WHITE);
		gc1.setStroke(Color.BLACK);

		gc1.setLineWidth(1D);
		gc1.fill();
		gc1.strokeRect(0D, 0D, width, height);
		gc1.clearRect(0, 0, canvasFirmaPpal.getWidth(), canvasFirmaPpal.getHeight());
		gc1.fillRect(0, 0, canvasFirmaPpal.getWidth(), canvasFirmaPpal.getHeight());

		double width2 = canvasFirmaSecun.getWidth();
		double height2 = canvasFirmaSecun.getHeight();
		// INICIALIZO EL CANVAS DE LA FIRMA SECUNDARIA
		gc2 = canvasFirmaSecun.getGraphicsContext2D();
		gc2.setFill(Color.WHITE);
		gc2.setStroke(Color.BLACK);

		gc2.setLineWidth(1D);
		gc2.fill();
		gc2.strokeRect(0D, 0D, width2, height2);
		gc2.clearRect(0, 0, canvasFirmaSecun.getWidth(), canvasFirmaSecun.getHeight());
		gc2.fillRect(0, 0, canvasFirmaSecun.getWidth(), canvasFirmaSecun.getHeight());

		double width3 = canvasFirmaAsegurado.getWidth();
		double height3 = canvasFirmaAsegurado.getHeight();
		// INICIALIZO EL CANVAS DE LA FIRMA ASEGURADO
		gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
		gcAsegurado.setFill(Color.WHITE);
		gcAsegurado.setStroke(Color.BLACK);

		gcAsegurado.setLineWidth(1D);
		gcAsegurado.fill();
		gcAsegurado.strokeRect(0D, 0D, width3, height3);
		gcAsegurado.clearRect(0, 0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
		gcAsegurado.fillRect(0, 0, canvasFirmaAsegurado.getWidth(), canvasFirmaAsegurado.getHeight());
	}

	public void init(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}

	/**
	 * Columns are cleared first so that repeated calls rebuild the table instead of appending a
	 * second set; the column order follows the call order below.
	 */
	public void initTablaFirma() {
		if (firmaTabla != null)
			firmaTabla.getColumns().clear();

		// TABLA SELECCION
		firmaTabla.setEditable(true);

		addColumnRiesgo();
		addColumnFechaOcurrencia();
		addColumnprodAfec();
		addColumnsupAfec();
		addColumnDanio();
		addColumnDatosControl();
		addColumncantidad();
		addColumncalidad();
		addColumnkgCantidad();
		addColumnkgCalidad();
		addColumncompen_deduc1();
		addColumncompen_deduc2();
		addColumncodEstTas();
		addColumnLMP();
		addColumnvalorTotalDan1();
		addColumnvalorTotalDan2();
		addColumnAfeccionCantidad();
		addColumnAfeccionCalidad();
		addColumnIncremento();
		// Only the trailing columns depend on the header modelo: 107, 114 and 108 each get their
		// own set, and any other value gets the generic coefficient column.
		if (MainApp.tasacionHC.getCabecera().getModelo().intValue() == 107) {
			addColumnCoeficienteCitricos();
		}else {
			if (MainApp.tasacionHC.getCabecera().getModelo().intValue() == 114) {
				addColumnCoeficienteOlivar();
			}else {
				if(MainApp.tasacionHC.getCabecera().getModelo().intValue() == 108) {
					addColumnDefoliacionCantidadCalidad();
					addColumnPlantaMadreCaida();
					addColumnDanioPlantasHijas();

				}else {
					addColumnCoeficiente();	
				}
			}			
		}

	}

	/**
	 * tipo must be "principal", "secundario" or "asegurado"; any other value draws and stores
	 * nothing, and a null tipo throws NullPointerException.
	 */
	public void setOutFirma(byte[] imagen, String tipo) {

		// Cargo una imagen a partir del array de bytes que se indique
		Image imagenData = ImagenUtils.cargarImagen(imagen, 451, 311);

		if (tipo.equals("principal")) {			
			if (gc1 != null) {
				gc1 = canvasFirmaPpal.getGraphicsContext2D();
			}
			// The whole source image is mapped onto the whole canvas, so it is stretched to the
			// canvas size whatever its aspect ratio.
			gc1.drawImage(imagenData, 0, 0, imagenData.getWidth(), imagenData.getHeight(), 0, 0,
					(int) canvasFirmaPpal.getWidth(), (int) canvasFirmaPpal.getHeight());
			this.imagenFirmaPpal = imagenData;
		}

		else if (tipo.equals("secundario")) {			
			if (gc2 != null) {
				gc2 = canvasFirmaSecun.getGraphicsContext2D();
			}
			gc2 = canvasFirmaSecun.getGraphicsContext2D();
			gc2.drawImage(imagenData, 0, 0, imagenData.getWidth(), imagenData.getHeight(), 0, 0,
					(int) canvasFirmaSecun.getWidth(), (int) canvasFirmaSecun.getHeight());
			this.imagenFirmaSecun = imagenData;
		}

		else if (tipo.equals("asegurado")) {
			// The asegurado image is kept in two fields, both holding the same Image.
			this.asegurado = imagenData;		
			if (gcAsegurado != null) {
				gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
			}
			gcAsegurado = canvasFirmaAsegurado.getGraphicsContext2D();
			gcAsegurado.drawImage(imagenData, 0, 0, imagenData.getWidth(), imagenData.getHeight(), 0, 0,
					(int) canvasFirmaAsegurado.getWidth(), (int) canvasFirmaAsegurado.getHeight());
			this.imagenFirmaAsegurado = imagenData;
		}

	}

	// Combos 2037
	private void loadCombos2037() {
		// Cargo las opciones de Daño y Datos de Control
		if (ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
				"getMuestreo().getMuestreoCerealDefinitiva2037()") != null) {
			// The zero entries are added before any risk values so they are always the first
			// choices; this only happens when the 2037 cereal sample exists.
			optionsDanio.add("0,00");
			optionsDatosControl.add("0");

			List<ResumenRiesgo> listRiesgos = (List<ResumenRiesgo>) ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC,
					"getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getResumenRiesgos().getResumenRiesgo()");

			// Every risk feeds three lists: column 1 production affected, 2 damage, 3 control data
			// (kilos lost).
			listRiesgos.forEach(riesgo -> {

				cargaOptions2037(riesgo, 1);
				cargaOptions2037(riesgo, 2);
				cargaOptions2037(riesgo, 3);
			});
		}
	}

	// Combos 2037
	private void cargaOptions2037(ResumenRiesgo riesgo, int columna) {

		// Only one branch runs per call, so this flag never carries over between columns; null
		// values add nothing.
		boolean existe = false;

		// Columna de Produccion Afectada

		int varAux = 0;
		if (columna == 1) {
			if (riesgo.getProduccionAfectada() != null) {
				for (varAux = 0; varAux < optionsProdAfec.size(); varAux++) {
					if (optionsProdAfec.get(varAux).equals(Utils.integerToString(riesgo.getProduccionAfectada()))) {
						existe = true;
						break;
					}
				}
				if (!existe) {
					optionsProdAfec.add(Utils.integerToString(riesgo.getProduccionAfectada()));
				}

			}
		}

		else if (columna == 2) {
			if (riesgo.getDanio() != null) {
				for (varAux = 0; varAux < optionsDanio.size(); varAux++) {

					// Damage is compared by its formatted text rounded to 2 decimals, so two
					// values that format to the same text count as one option.
					if (optionsDanio.get(varAux).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(
							Calculos.redondear(riesgo.getDanio().doubleValue(), 2), false).trim())) {
						existe = true;
						break;
					}
				}
				if (!existe) {
					optionsDanio
							.add(FormatUtils.doubleToLocalCurrencyStringFormatted(
									Calculos.redondear(riesgo.getDanio().doubleValue(), 2), false).trim());
				}
			}
		} else if (columna == 3) {
			if (riesgo.getKilosPerdidos() != null) {
				for (varAux = 0; varAux < optionsDatosControl.size(); varAux++) {
					if (optionsDatosControl.get(varAux).equals(Utils.integerToString(riesgo.getKilosPerdidos()))) {
						existe = true;
						break;
					}
				}
				if (!existe) {
					optionsDatosControl.add(Utils.integerToString(riesgo.getKilosPerdidos()));
				}
			}
		}
	}

	// COMBOS
	private void loadCombos() {
		optionsCompenDeduc = FXCollections.observableArrayList(ob.cargarCompDed(
				MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea()));
		// This entry is taken out of the compensation/deduction list and offered only in the total
		// damage value list below.
		optionsCompenDeduc.remove("CI - Indemniz. Daños en Instalación");
		optionsCodEstTas = FXCollections.observableArrayList(ob.cargarCodEstTas(
				MainApp.tasacionHC.getIdentificador().getPlan(), MainApp.tasacionHC.getCabecera().getLinea()));
		ordenarItems();
		// The blank is inserted after sorting so it stays at index 0 as the empty choice.
		optionsCompenDeduc.add(0, "");
		optionsValorTotalDan.add("CI - Indemniz. Daños en Instalación");

		// Sample-based options load only when there is a harvest, the first insured capital has
		// tipo below 100 and the server work type is set; that capital list must hold at least one
		// entry or get(0) throws.
		if (MainApp.tasacionHC.getParcelaReal().getCosecha() != null) {
			if (((CapitalAsegurado) MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados()
					.getCapitalAsegurado().get(0)).getTipo() < 100) {
				if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor() != null) {
					// Work type 1 takes the LMP from the first non-null immediate sample in this
					// order, rounded to 2 decimals with a comma separator; only one sample is ever
					// read.
					if (MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor().intValue() == 1) {
						/// Valido el muestreo de Frutales para cargar el campo LMP
						if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaInmediataEstimacionDirectaPepita() != null) {
							optionsLMP.add(FormatUtils
									.bigDecimalToString(
											Calculos.redondearBigdecimal(MainApp.tasacionHC.getMuestreo()
													.getMuestreoFrutaInmediataEstimacionDirectaPepita()
													.getResumenMuestreo().getLimiteMaximo(), 2),
											","));

						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaInmediataHeladaHueso() != null) {
							optionsLMP.add(FormatUtils
									.bigDecimalToString(
											Calculos.redondearBigdecimal(MainApp.tasacionHC.getMuestreo()
													.getMuestreoFrutaInmediataHeladaHueso().getResumenMuestreo()
													.getLimiteMaximo(), 2),
											","));

						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31() != null) {
							optionsLMP.add(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal(
									MainApp.tasacionHC.getMuestreo().getMuestreoGenericaInmediata31().getLimiteMaximo(),
									2), ","));
						}

						else if (MainApp.tasacionHC.getMuestreo()
								.getMuestreoFrutaInmediataEstimacionDirectaHueso() != null) {
							optionsLMP.add(FormatUtils
									.bigDecimalToString(
											Calculos.redondearBigdecimal(MainApp.tasacionHC.getMuestreo()
													.getMuestreoFrutaInmediataEstimacionDirectaHueso()
													.getResumenMuestreo().getLimiteMaximo(), 2),
											","));

						}

						/// Valido el muestreo de Vid para cargar el campo LMP
						else if (MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataRacimos() != null) {
							optionsLMP.add(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal(
									MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataRacimos()
											.getResumenMuestreo().getLimiteMaximo(),
									2), ","));

						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataYemasBrotes() != null) {
							optionsLMP.add(FormatUtils.bigDecimalToString(Calculos.redondearBigdecimal(
									MainApp.tasacionHC.getMuestreo().getMuestreoViniaInmediataYemasBrotes()
											.getResumenMuestreo().getLimiteMaximo(),
									2), ","));
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico() != null) {
							cargaOptionsDefinitivaPlatano(MainApp.tasacionHC.getMuestreo().getMuestreoPlatanoInmediataUnico());
						}

					} else {
						// Every other work type seeds production affected with "0" before the
						// definitive sample values are added.
						optionsProdAfec.add("0");
							
							// Frutas(Heladas y No Heladas)
						if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaUnaAfeccion() != null) {
								cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaUnaAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaDobleAfeccion() != null) {
								cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaDobleAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos() != null) {
								cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoFrutaDefinitivaFrutosSecos());
						} 
						// Vinia
						else if (MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica() != null) {

							cargaOptionsDefinitivaVina(MainApp.tasacionHC.getMuestreo().getMuestreoViniaDefinitivaUnica());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion() != null) {
							cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion() != null) {
							cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoOlivarDefinitivaUnico() != null) {
							cargaOptionsDefinitivaFrutales(MainApp.tasacionHC.getMuestreo().getMuestreoOlivarDefinitivaUnico());
						} else if (MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34() != null) {
							// Sample 34 is read once per column, 1 to 5.
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 1);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 2);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 3);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 4);
							cargaOptions34(MainApp.tasacionHC.getMuestreo().getMuestreoGenericaDefinitiva34(), 5);
						}
						// Runs after whichever definitive sample matched, and adds the 2037 cereal
						// values only when that sample exists.
						loadCombos2037();
					}
				}
			}
		}

		// The combo is rebuilt on each call, with a blank entry first.
		comboBoxCodigosConsorcio.getItems().clear();
		List<String> codigosPeritoConsorcio = ob.obtenerCodigosConsorcio();
		// The list returned by the service must be modifiable, since add(0, ...) otherwise throws
		// UnsupportedOperationException.
		codigosPeritoConsorcio.add(0, StringUtils.EMPTY);
		comboBoxCodigosConsorcio.getItems().addAll(codigosPeritoConsorcio);
		// renderizar el valor guardado en la tasación hc
		if (MainApp.tasacionHC != null && MainApp.tasacionHC.getFirma() != null
				&& StringUtils.isNotBlank(MainApp.tasacionHC.getFirma().getCodigoPeritoConsorcio())) {
			// Entries are matched on the text before the first "-": "123-Name" matches a stored
			// code "123". The blank entry splits to "" and never matches, because the stored code
			// is not blank here.
			Optional<String> codigoPeritoOataca = codigosPeritoConsorcio.stream()
					.filter(c -> c.split("-")[0].equals(MainApp.tasacionHC.getFirma().getCodigoPeritoConsorcio()))
					.findFirst();
			if (codigoPeritoOataca.isPresent()) {
				comboBoxCodigosConsorcio.setValue(codigoPeritoOataca.get());
			}else {
				// A stored code with no matching entry leaves the combo with no selection.
				comboBoxCodigosConsorcio.setValue(null);
			}
		}
	}

	/**
	 * Adds the vineyard definitive quantity and quality damage, each rounded to 2 decimals, to
	 * their lists when not already present.
	 */
	private void cargaOptionsDefinitivaVina(MuestreoViniaDefinitivaUnica muestreoViniaDefinitivaUnica) {
		try {
			for (int i = 1; i <= 2; i++) {

				// Columna de cantidad
				if (i == 1 && muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCantidad() != null) {
					int varAux = 0;
					for (varAux = 0; varAux < optionsCantidad.size(); varAux++) {
						if (optionsCantidad.get(varAux).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(
								muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCantidad().doubleValue(),
								2), false).trim())) {
							break;
						}
					}
					// Solo se añade si no estaba ya en la lista
					if (varAux == optionsCantidad.size()) {
						optionsCantidad.add(
								FormatUtils.doubleToLocalCurrencyStringFormatted(
										Calculos.redondear(muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCantidad().doubleValue(),
												2),
										false)
										.trim());
					}
				} // Columna de Calidad
				else if (i == 2 && muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCalidad() != null) {
					int varAux = 0;
					for (varAux = 0; varAux < optionsCalidad.size(); varAux++) {
						if (optionsCalidad.get(varAux).equals(FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(
								muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCalidad().doubleValue(),
								2), false).trim())) {
							break;
						}
					}
					// Solo se añade si no estaba ya en la lista
					if (varAux == optionsCalidad.size()) {
						optionsCalidad.add(
								FormatUtils.doubleToLocalCurrencyStringFormatted(
										Calculos.redondear(muestreoViniaDefinitivaUnica.getResumenMuestreo().getDanioCalidad().doubleValue(),
												2),
										false)
										.trim());
					}
				}
			}
		} catch (Exception e) {
			// Any exception is printed and swallowed, so the lists keep whatever was added before
			// it.
			e.printStackTrace();
		}
	}
}
