package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.utils.ClaseObjetoUtils;

import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

/**
 * Paso Información › Atributos de la parcela (HojaCampo_InformacionAtribParcela.fxml) de la hoja de campo:
 * los datos variables del primer capital asegurado de la parcela, los que lee la hoja impresa, solo
 * para consulta. Un atributo que la hoja no trae sale vacío.
 * HojaCampoController lo carga en su panel central y le da mainApp y su propia instancia.
 */
public class HojaCampoInformacionAtribParcelaController {

	/** Propiedad de DatosVariables y su etiqueta, en el orden de la hoja impresa. */
	private static final String[][] ATRIBUTOS = {{"NumUnid", "Número de unidades"}, {"TipPlant", "Tipo de plantación"},
			{"PraCult", "Práctica cultural"}, {"CiCul", "Ciclo de cultivo"}, {"SisCond", "Sistema de conducción"},
			{"SisCult", "Sistema de cultivo"}, {"SisProd", "Sistema de producción"}, {"SisProt", "Sistema de protección"},
			{"Edad", "Edad"}, {"Dest", "Destino"}, {"Dens", "Densidad"}, {"TipInst", "Tipo de instalación"},
			{"EdadCubi", "Edad de la cubierta"}, {"MatCubi", "Material de la cubierta"}, {"MatEstr", "Material de la estructura"},
			{"EdadEstr", "Edad de la estructura"}, {"CodDO", "Denominación de origen"}};

	@FXML
	private GridPane gridAtributos;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	@FXML
	private void initialize() {
		DatosVariables datos = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables();
		for (int i = 0; i < ATRIBUTOS.length; i++) {
			Object valor = ClaseObjetoUtils.getValueFromNestedGetterMethod(datos, "get" + ATRIBUTOS[i][0] + "().getValor()");
			gridAtributos.addRow(i, new Label(ATRIBUTOS[i][1]), new Label(valor == null ? "" : valor.toString()));
		}
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
