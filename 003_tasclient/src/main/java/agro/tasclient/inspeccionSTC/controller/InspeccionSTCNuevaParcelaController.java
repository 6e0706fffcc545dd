package agro.tasclient.inspeccionSTC.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;
import es.agroseguro.tablet2020.model.inspeccionstc.Ubicacion;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;

import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.TextField;

/**
 * Alta de una parcela en la inspección STC (inspeccionSTC/view/dialog/ISTCDialog_NuevaParcela.fxml),
 * abierta desde la pestaña de gestión. Hoja, parcela, tipo de capital, cultivo, variedad y la
 * ubicación (provincia, comarca y término; el subtérmino puede quedar en blanco) son obligatorios
 * (los piden la tabla y la selección de la gestión); lo demás se edita luego allí.
 */
public class InspeccionSTCNuevaParcelaController {

	@FXML
	private TextField hoja, parcela, tipoCapital, cultivo, variedad, provincia, comarca, termino, subtermino;

	private InspeccionSTCGestionController gestionController;

	public InspeccionSTCNuevaParcelaController() {
	}

	public void init(InspeccionSTCGestionController gestionController) {
		this.gestionController = gestionController;
	}

	/**
	 * Añade la parcela, con un número de hoja de campo nuevo (el que la gestión usa para cambiarla), y
	 * recarga la gestión; con algún dato no numérico, avisa.
	 */
	@FXML
	public void aceptar() {
		Integer[] datos = new Integer[8];
		TextField[] campos = { hoja, parcela, tipoCapital, cultivo, variedad, provincia, comarca, termino };
		for (int i = 0; i < campos.length; i++) {
			datos[i] = Utils.stringToInteger(Utils.stringNullCheck(campos[i].getText()).trim());
			if (datos[i] == null) {
				AlertUtils.generarVentanaEmergente(Alert.AlertType.ERROR, "Datos incorrectos", "Error",
						"Hoja, parcela, tipo de capital, cultivo, variedad, provincia, comarca y término deben ser números", true, null,
						MainApp.class.getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
				return;
			}
		}
		Parcela nueva = new Parcela();
		nueva.setHoja(datos[0]);
		nueva.setParcela(datos[1]);
		nueva.setTipo(datos[2]);
		nueva.setHojaCampo(new HojaCampoService().obtenerNuevaHojaCampo());
		Cosecha cosecha = new Cosecha();
		cosecha.setCultivo(datos[3]);
		cosecha.setVariedad(datos[4]);
		nueva.setCosecha(cosecha);
		Ubicacion ubicacion = new Ubicacion();
		ubicacion.setProvincia(datos[5]);
		ubicacion.setComarca(datos[6]);
		ubicacion.setTermino(datos[7]);
		ubicacion.setSubtermino(Utils.stringNullCheck(subtermino.getText()).trim());
		nueva.setUbicacion(ubicacion);
		MainApp.inspeccionSTC.getListParcelas().add(nueva);
		gestionController.cargaPagina();
		gestionController.hidePopUp();
	}

	@FXML
	public void cancelar() {
		gestionController.hidePopUp();
	}
}
