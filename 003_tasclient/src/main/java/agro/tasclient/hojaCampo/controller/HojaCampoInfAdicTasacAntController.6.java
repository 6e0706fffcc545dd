package agro.tasclient.hojaCampo.controller;

import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesInformacionAdicional;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.FechaOcurrencia;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.Callback;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Controller for the previous-appraisal panel. It fills nine label/value pairs and builds the
 * summary table's columns, choosing both by the model number in tasacionAnterior's header.
 */
public class HojaCampoInfAdicTasacAntController implements Initializable {
	private static final Logger LOGGER = Logger.getLogger(HojaCampoInfAdicTasacAntController.class);

	@FXML
	private Label etiqueta1;
	@FXML
	private Label valor1;
	@FXML
	private Label etiqueta2;
	@FXML
	private Label valor2;
	@FXML
	private Label etiqueta3;
	@FXML
	private Label valor3;
	@FXML
	private Label etiqueta4;
	@FXML
	private Label valor4;
	@FXML
	private Label etiqueta5;
	@FXML
	private Label valor5;
	@FXML
	private Label etiqueta6;
	@FXML
	private Label valor6;
	@FXML
	private Label etiqueta7;
	@FXML
	private Label valor7;
	@FXML
	private Label etiqueta8;
	@FXML
	private Label valor8;
	@FXML
	private Label etiqueta9;
	@FXML
	private Label valor9;

	@FXML
	private TableView<TablaFirma> tablaResumen;

	private HojaCampoService hojaCampoService = new HojaCampoService();
	private CondicionadoService condicionadoService = new CondicionadoService();

	/**
	 * Starts as null. cargarEtiquetasDinamicas dereferences it from its first line, so it must be
	 * assigned before that method runs.
	 */
	private TasacionHC tasacionAnterior = null;

	private void cargarEtiquetasDinamicas() {
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "cargarEtiquetasDinamicas");
		etiqueta1.setText("HC");
		// nullCheck keeps a missing hoja de campo from reaching setText.
		valor1.setText(Utils.nullCheck(tasacionAnterior.getIdentificador().getHojaCampo()));

		etiqueta2.setText("Hoja");
		valor2.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getHoja()));

		etiqueta3.setText("Parcela");
		valor3.setText(Utils.nullCheck(tasacionAnterior.getParcelaReal().getParcela()));

		etiqueta4.setText("Tipo de capital");
		// The type-capital list is looked up with the tipo of the first capital asegurado only.
		// Any failure along this chain, including an empty capital list, is logged and leaves
		// valor4 unchanged.
		try {
			valor4.setText(condicionadoService.getListadoTipoCapital(tasacionAnterior.getIdentificador().getPlan(),
					tasacionAnterior.getCabecera().getLinea(),
					tasacionAnterior.getCabecera().getReferContratacion().getModulo())
					.get(tasacionAnterior.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
							.get(0).getTipo()));
		} catch (Exception e) {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.ERROR.getTipo(),
					"HojaCampoInfAdicTasacAntController.cargarEtiquetasDinamicas: ERROR al recuperar el listado de tipo capital");
			e.printStackTrace();
		}

		etiqueta5.setText("Ámbito");
		valor5.setText(textoAmbito());

		// Pairs 1 to 5 are filled for every model. Pairs 6 to 9 depend on the model, and models
		// not handled below leave them untouched.
		if (tasacionAnterior != null && tasacionAnterior.getCabecera() != null
				&& tasacionAnterior.getCabecera().getModelo() != null) {
			// Only 110 and 111 form an if/else. The later blocks are independent ifs, but their
			// model values never overlap, so at most one block applies.
			if (tasacionAnterior.getCabecera().getModelo() == 110) {
				etiqueta6.setText("Prod. asegurada");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));

				etiqueta7.setText("Capacidad prod.");
				// Without muestreo, valor7 keeps its previous text while its label still changes.
				if (tasacionAnterior.getMuestreo() != null)
					valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getMuestreo()
							.getMuestreoGenericaInmediata31().getCapacidadProductiva()));
			} else if (tasacionAnterior.getCabecera().getModelo() == 111) {
				etiqueta6.setText("PRE");
				valor6.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getPre()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getKgPerdidosCantidad()));

				etiqueta8.setText("Reducción PRE");
				// The reduction code is turned into display text per plan and line. A null result
				// shows through stringNullCheck.
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion()
								.getResultadoPeritacionDefinitivaGenerica().getCodReduccionPRE())));

				etiqueta9.setText("PRF");
				valor9.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getMuestreo().getMuestreoGenericaDefinitiva34().getPrf()));
			}

			// Models 112 and 113 set only pairs 6 and 7, so pairs 8 and 9 are not written here.
			if (tasacionAnterior.getCabecera().getModelo() == 112 || tasacionAnterior.getCabecera().getModelo() == 113) {
				etiqueta6.setText("Prod. asegurada");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal()));

				etiqueta7.setText("Valor asegurable");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado()));
			}

			if (tasacionAnterior.getCabecera().getModelo() == 114 || tasacionAnterior.getCabecera().getModelo() == 104
					|| tasacionAnterior.getCabecera().getModelo() == 107
					|| tasacionAnterior.getCabecera().getModelo() == 109) {
				etiqueta6.setText("PRE");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitiva().getPre()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion()
						.getResultadoPeritacion().getResultadoPeritacionDefinitiva().getKilosPerdidos()));

				etiqueta8.setText("Reducción PRE");
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva()
								.getCodReduccionPRE())));

				etiqueta9.setText("PRF");
				valor9.setText(Formatos.formatearSalidaNumero(
						tasacionAnterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf()));
			}

			if (tasacionAnterior.getCabecera().getModelo() == 105) {
				etiqueta6.setText("PRE");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitivaCereales().getPre()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitivaCereales().getKilosPerdidos()));

				etiqueta8.setText("Reducción PRE");
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales()
								.getCodReduccionPRE())));

				etiqueta9.setText("PRF");
				valor9.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionDefinitivaCereales().getPrf()));
			}

			// Model 108 sets pairs 6 to 8, and pair 9 is not written.
			if (tasacionAnterior.getCabecera().getModelo() == 108) {
				etiqueta6.setText("Producción Potencial");
				valor6.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionInmediataPlatano().getProduccionPotencial()));

				etiqueta7.setText("Kg perdidos");
				valor7.setText(Formatos.formatearSalidaNumero(tasacionAnterior.getPeritacion().getResultadoPeritacion()
						.getResultadoPeritacionInmediataPlatano().getKilosPerdidos()));

				etiqueta8.setText("Reducción PRE");
				valor8.setText(Utils.stringNullCheck(hojaCampoService.cargarReduccionPREValue(
						tasacionAnterior.getIdentificador().getPlan(), tasacionAnterior.getCabecera().getLinea(),
						tasacionAnterior.getPeritacion().getResultadoPeritacion()
								.getResultadoPeritacionInmediataPlatano().getCodReduccionPRE())));
			}
		}
	}

	private void addTasacionesAnterioresColumnsFromMap() {
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(), "addTasacionesAnterioresColumnsFromMap");
		// The header itself is not null-checked here. Models 113 and 101 reuse the tables of 112
		// and 103, and any model not listed adds no columns.
		if (tasacionAnterior != null && tasacionAnterior.getCabecera().getModelo() != null) {
			if (tasacionAnterior.getCabecera().getModelo() == 110) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_110
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 111) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_111
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 112
					|| tasacionAnterior.getCabecera().getModelo() == 113) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_112
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 105) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_105
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 103
					|| tasacionAnterior.getCabecera().getModelo() == 101) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_103
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 104) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_104
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 109) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_109
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 106) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_106
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 107) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_107
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 114) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_114
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			} else if (tasacionAnterior.getCabecera().getModelo() == 108) {
				ConstantesInformacionAdicional.TABLA_TASACION_ANTERIOR_108
						.forEach((key, value) -> addStringColumnFromKeyValue(key, value));
			}

		}
	}

	private void addStringColumnFromKeyValue(String key, String definicion) {
		// Entries with a blank key or definition add no column and leave no trace.
		if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(definicion)) {
			Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(),
					"addStringColumnFromKeyValue (" + key + ", " + definicion + ")");
			try {
				if (key.equals("fechaOcurrencia")) {
					// definicion has the form "index-header". Part [0] is the insertion position
					// and part [1] is both header and id. For example, "2-Fecha" puts a column
					// titled "Fecha" at position 2. Only the part before a second dash becomes the
					// header.
					TableColumn column = new TableColumn(definicion.split("-")[1]);
					column.setMinWidth(150);
					column.setPrefWidth(150);
					column.setId(definicion.split("-")[1]);
					column.setSortable(false);
					column.setEditable(false);
					// The row's getFechaOcurrencia is called by reflection. Any reflective failure
					// is printed and yields null, which leaves the cell blank.
					column.setCellValueFactory((Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>) features -> {
						try {
							return new SimpleStringProperty(dateListToString((List<FechaOcurrencia>) features
									.getValue().getClass().getMethod("getFechaOcurrencia").invoke(features.getValue())));
						} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
								| NoSuchMethodException | SecurityException e) {
							e.printStackTrace();
						}
						return null;
					});
					column.setCellFactory(column2 -> new TableCell() {
						@Override
						protected void updateItem(Object item, boolean empty) {
							// When the incoming item is the same reference as the current one,
							// super.updateItem is skipped, so the cell keeps its current text and
							// empty state.
							if (item == getItem())
								return;

							super.updateItem(item, empty);
							if (item == null) {
								super.setText(null);
								super.setGraphic(null);
							} else {
								super.setText(item.toString());
								super.setGraphic(null);
							}
						}
					});
					// add(int, column) throws IndexOutOfBoundsException when the index exceeds the
					// current column count. Only SecurityException is caught here, so each map
					// entry's index must be valid given the entries already inserted in iteration
					// order.
					tablaResumen.getColumns().add(Integer.valueOf(definicion.split("-")[0]), column);
				} else if (key.equals("codEstTas")) {
					TableColumn column = new TableColumn(definicion.split("-")[1]);
					column.setMinWidth(150);
					column.setPrefWidth(150);
					column.setId(definicion.split("-")[1]);
					column.setSortable(false);
					column.setEditable(false);
					column.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>() {
						@Override
						public ObservableValue<String> call(TableColumn.CellDataFeatures<TablaFirma, String> features) {
							// A value of "0", padding ignored, is shown as plain "0". Any other
							// value is cast to String, so this getter must return a String or
							// null.
							if (Utils.nullCheck(ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key))
									.trim().equals("0"))
								return new SimpleStringProperty("0");

							return new SimpleStringProperty(
									(String) ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key));
						}
					});
					column.setCellFactory(TextFieldTableCell.forTableColumn());
					tablaResumen.getColumns().add(Integer.valueOf(definicion.split("-")[0]), column);
				} else {
					TableColumn column = new TableColumn(definicion.split("-")[1]);
					column.setMinWidth(150);
					column.setPrefWidth(150);
					column.setId(definicion.split("-")[1]);
					column.setSortable(false);
					column.setEditable(false);
					column.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaFirma, String>, ObservableValue<String>>() {
						@Override
						public ObservableValue<String> call(TableColumn.CellDataFeatures<TablaFirma, String> features) {
							// "0.00" is shown with a decimal comma as "0,00". Every other value
							// goes through FormatUtils.objectToString.
							if (Utils.nullCheck(ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key))
									.trim().equals("0.00"))
								return new SimpleStringProperty("0,00");

							return new SimpleStringProperty(FormatUtils.objectToString(
									ClaseObjetoUtils.getterMethodInvocation(features.getValue(), key)));
						}
					});
					column.setCellFactory(TextFieldTableCell.forTableColumn());
					tablaResumen.getColumns().add(Integer.valueOf(definicion.split("-")[0]), column);
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Joins the occurrence dates as "dd-MM-yyyy" separated by ";". Two dates give
	 * "dd-MM-yyyy;dd-MM-yyyy".
	 */
	private String dateListToString(List<FechaOcurrencia> list) {
		if (Utils.collectionNullCheck(list)) {
			String[] fechas = new String[list.size()];
			for (int i = 0; i < list.size(); i++)
				fechas[i] = FechaUtils.DateToString(list.get(i).getFecha(), "dd-MM-yyyy");

			return (fechas != null && fechas.length > 0) ? String.join(";", fechas) : "";
		}
		// Returned when collectionNullCheck rejects the list.
		return "";
	}

}
