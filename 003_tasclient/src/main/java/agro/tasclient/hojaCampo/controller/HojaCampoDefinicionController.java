package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.condicionado.model.DescripcionTipoCapitalCondicionado;

import java.util.List;

/**
 * Paso Definición de la hoja de campo (HojaCampo_Definicion.fxml). Al crear una hoja, los tipos
 * de capital del condicionado y el escogido quedan en los estáticos, que también lee y escribe
 * Información › Seguro.
 */
public class HojaCampoDefinicionController {

	/** Tipos de capital del plan y la línea de la hoja que se crea. */
	public static List<DescripcionTipoCapitalCondicionado> listDescripcionTipoCapitalCondicionado;

	/** Tipo de capital escogido, "código - descripción". */
	public static String tipoCapitalSeleccionado;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
