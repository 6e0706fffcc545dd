/*
 * Cell for the coefficient column. Each non-empty row shows the single combo owned by this cell;
 * keys typed into it go through ValidacionPeritoUtils. updateItem fills the combo with cargando
 * raised, so only edits made by the user reach guardar. guardar finds the row's RiesgoTasar in
 * MainApp.tasacionHC and reaches its model-specific data through the getter path stored in
 * ConstantesValidaciones. It writes the value there and in the row's coeficiente, then refreshes
 * the signature table.
 */
package agro.tasclient.utils;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.controller.HojaCampoFirmaController;

import com.jfoenix.controls.JFXComboBox;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;

import java.math.BigDecimal;
import java.util.List;

import javafx.scene.control.TableCell;

/**
 * Celda de la columna "COEF." de la tabla de la firma en cítricos: un combo editable con el
 * coeficiente de la fila (un entero y dos decimales). El valor escrito se guarda como
 * coeficienteExtGarantias del riesgo de la fila y en la fila; vacío guarda 0.
 */
public class ComboBoxTableCellCoeficienteCitricos<S, T> extends TableCell<S, T> {

	private final JFXComboBox<String> combo = new JFXComboBox<>();
	private final HojaCampoFirmaController hojaCampoFirmaController;
	/**
	 * True only while updateItem sets the value from code. Without it, every redraw of a row would
	 * be written back into the model.
	 */
	private boolean cargando;

	public ComboBoxTableCellCoeficienteCitricos(HojaCampoFirmaController hojaCampoFirmaController) {
		this.hojaCampoFirmaController = hojaCampoFirmaController;
		combo.setEditable(true);
		combo.getEditor().setOnKeyTyped(e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 1, 2));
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
			// Recomputed on every update, so the combo follows the current value of
			// ConstantesEntorno.aperturaConsulta.
			combo.setDisable(ConstantesEntorno.aperturaConsulta);
			setGraphic(combo);
		}
	}

	private void guardar(String texto) {
		List<RiesgoTasar> riesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
		int fila = getIndex();
		// Empty cells, a missing risk list and indexes outside it (such as -1) are ignored. This
		// relies on row i of the table matching position i of getRiesgoTasar.
		if (isEmpty() || riesgos == null || fila < 0 || fila >= riesgos.size()) {
			return;
		}
		// When the text gives a null BigDecimal, the risk receives BigDecimal.ZERO, but the table
		// row still keeps the raw text.
		BigDecimal valor = FormatUtils.stringToBigDecimal(texto, ",");
		// If the model has no entry in the map, the path ends in "null".
		// getValueFromNestedGetterMethod then returns null, and the setter below only logs an
		// error.
		Object datos = ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgos.get(fila), "getDatosTasacionRiesgos()."
				+ ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(MainApp.tasacionHC.getCabecera().getModelo()));
		ClaseObjetoUtils.setterMethodInvocation(datos, "coeficienteExtGarantias", valor == null ? BigDecimal.ZERO : valor);
		ClaseObjetoUtils.setterMethodInvocation(getTableView().getItems().get(fila), "coeficiente", texto);
		hojaCampoFirmaController.getFirmaTabla().refresh();
	}
}
