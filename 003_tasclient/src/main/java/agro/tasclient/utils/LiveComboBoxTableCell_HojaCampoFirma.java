package agro.tasclient.utils;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.controller.HojaCampoFirmaController;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.DanioPorRiesgo;

import java.math.BigDecimal;
import java.util.List;

import javafx.scene.control.TableCell;

/**
 * Celda de la columna "% CANT" de la tabla de la firma: un combo editable con las opciones de
 * daño en cantidad del controlador. El valor elegido o escrito se guarda como danioCantidad del
 * riesgo de la fila y en la fila; en la definitiva única de viña, también como daño de ese
 * riesgo en los daños por riesgo del muestreo.
 */
public class LiveComboBoxTableCell_HojaCampoFirma<S, T> extends TableCell<S, T> {

	private final JFXComboBox<String> combo = new JFXComboBox<>();
	private final boolean viniaDefinitivaUnica;
	private final Object daniosPorRiesgo;
	private boolean cargando;

	/** daniosPorRiesgo: el bloque de daños por riesgo de la viña (getDanioPorRiesgo()), o null. */
	public LiveComboBoxTableCell_HojaCampoFirma(boolean viniaDefinitivaUnica, HojaCampoFirmaController hojaCampoFirmaController,
			Object daniosPorRiesgo) {
		this.viniaDefinitivaUnica = viniaDefinitivaUnica;
		this.daniosPorRiesgo = daniosPorRiesgo;
		combo.setEditable(true);
		combo.setItems(hojaCampoFirmaController.getOptionsCantidad());
		combo.getEditor().setOnKeyTyped(e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 3, 2));
		combo.valueProperty().addListener((observable, antes, ahora) -> {
			if (!cargando) {
				guardar(ahora);
			}
		});
	}

	@Override
	protected void updateItem(T item, boolean empty) {
		super.updateItem(item, empty);
		setText(null);
		if (empty) {
			setGraphic(null);
		} else {
			cargando = true;
			combo.setValue(item == null ? null : item.toString());
			cargando = false;
			combo.setDisable(ConstantesEntorno.aperturaConsulta);
			setGraphic(combo);
		}
	}

	@SuppressWarnings("unchecked")
	private void guardar(String texto) {
		List<RiesgoTasar> riesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
		int fila = getIndex();
		if (isEmpty() || riesgos == null || fila < 0 || fila >= riesgos.size()) {
			return;
		}
		BigDecimal valor = FormatUtils.stringToBigDecimal(texto, ",");
		valor = valor == null ? BigDecimal.ZERO : valor;
		Object datos = ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(fila), "getDatosTasacionRiesgos()."
				+ ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(MainApp.tasacionHC.getCabecera().getModelo()));
		ClaseObjetoUtils.setterMethodInvocation(datos, "danioCantidad", valor);
		ClaseObjetoUtils.setterMethodInvocation(getTableView().getItems().get(fila), "cantidad", texto);
		if (viniaDefinitivaUnica && daniosPorRiesgo != null) {
			for (DanioPorRiesgo danio : (List<DanioPorRiesgo>) ClaseObjetoUtils.getterMethodInvocation(daniosPorRiesgo, "danioPorRiesgo")) {
				if (danio.getRiesgo() != null && danio.getRiesgo().equals(riesgos.get(fila).getCodigo())) {
					danio.setDanio(valor);
				}
			}
		}
	}
}
