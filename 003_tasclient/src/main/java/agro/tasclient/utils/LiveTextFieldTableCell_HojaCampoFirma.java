package agro.tasclient.utils;

import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.controller.HojaCampoFirmaController;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;

import java.util.List;

import javafx.scene.control.TableCell;
import javafx.scene.control.TextField;

/**
 * Celda de la tabla de la firma con un campo de texto siempre visible. Al pulsar Intro o salir
 * del campo, el número escrito se guarda en el riesgo de la fila (en los datos de tasación del
 * modelo de la hoja) y en la fila de la tabla. La columna se indica con tipo: "SupAfec"
 * (superficie afectada), "ComDed" (importe de compensación/deducción) o "valorTotalDan"
 * (importe del valor total de los daños).
 */
public class LiveTextFieldTableCell_HojaCampoFirma<S, T> extends TableCell<S, T> {

	private final TextField campo = new TextField();
	private HojaCampoFirmaController hojaCampoFirmaController;
	private List<RiesgoTasar> listadoRiesgos;
	private Integer modelo;
	private String propiedadRiesgo;
	private String propiedadFila;

	public LiveTextFieldTableCell_HojaCampoFirma() {
		campo.setOnKeyTyped(e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 9, 2));
		campo.setOnAction(e -> guardar());
		campo.focusedProperty().addListener((observable, antes, ahora) -> {
			if (!ahora) {
				guardar();
			}
		});
	}

	public void tipo(String tipo) {
		if ("SupAfec".equals(tipo)) {
			propiedadRiesgo = "superficieAfectada";
			propiedadFila = "SupAfec";
		} else if ("ComDed".equals(tipo)) {
			propiedadRiesgo = "importeCD";
			propiedadFila = "compen_deduc1";
		} else if ("valorTotalDan".equals(tipo)) {
			propiedadRiesgo = "importeVT";
			propiedadFila = "valorTotalDan1";
		}
	}

	@Override
	protected void updateItem(T item, boolean empty) {
		super.updateItem(item, empty);
		setText(null);
		if (empty) {
			setGraphic(null);
		} else {
			campo.setText(item == null ? "" : item.toString());
			campo.setEditable(!ConstantesEntorno.aperturaConsulta);
			setGraphic(campo);
		}
	}

	private void guardar() {
		int fila = getIndex();
		if (isEmpty() || propiedadRiesgo == null || listadoRiesgos == null || fila < 0 || fila >= listadoRiesgos.size()
				|| campo.getText().equals(getItem() == null ? "" : getItem().toString())) {
			return;
		}
		Object datos = ClaseObjetoUtils.getValueFromNestedGetterMethod(listadoRiesgos.get(fila),
				"getDatosTasacionRiesgos()." + ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION.get(modelo));
		ClaseObjetoUtils.setterMethodInvocation(datos, propiedadRiesgo, FormatUtils.stringToBigDecimal(campo.getText(), ","));
		ClaseObjetoUtils.setterMethodInvocation(getTableView().getItems().get(fila), propiedadFila, campo.getText());
		hojaCampoFirmaController.getFirmaTabla().refresh();
	}

	public void setHojaCampoFirmaController(HojaCampoFirmaController hojaCampoFirmaController) {
		this.hojaCampoFirmaController = hojaCampoFirmaController;
	}

	public void setListadoRiesgos(List<RiesgoTasar> listadoRiesgos) {
		this.listadoRiesgos = listadoRiesgos;
	}

	public void setModelo(Integer modelo) {
		this.modelo = modelo;
	}
}
