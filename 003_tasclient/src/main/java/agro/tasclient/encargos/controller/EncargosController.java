/*
 * Shows the perito's encargos and acts on them, in one of two modes chosen once in initialize from
 * MainApp.controlEncargos: "Aceptar" shows the list with the accept and reject buttons and loads
 * it, and any other value shows only the download button. EncargosService answers each call with
 * either data or a message String, so every handler tests the type and writes the text into the
 * mensaje label.
 */
package agro.tasclient.encargos.controller;

import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.aceptarRechazarEncargo.EncargoPendiente;
import agro.tasclient.encargos.service.EncargosService;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;

/**
 * Encargos del perito según MainApp.controlEncargos: con "Aceptar", los encargos por aceptar, para
 * aceptar o rechazar el elegido; con "Descargas", la descarga de los aceptados como hojas de campo.
 */
public class EncargosController {

	@FXML
	private ListView<String> listaEncargos;
	@FXML
	private Button botonAceptar;
	@FXML
	private Button botonRechazar;
	@FXML
	private Button botonDescargar;
	@FXML
	private Label mensaje;

	private final EncargosService servicio = new EncargosService();
	/**
	 * Holds the encargos in the order their rows were added to listaEncargos, so a selected row
	 * index addresses the same entry here; it is empty until the first successful load.
	 */
	private EncargoPendiente[] encargos = new EncargoPendiente[0];

	@FXML
	public void initialize() {
		boolean aceptacion = "Aceptar".equals(MainApp.controlEncargos);
		listaEncargos.setVisible(aceptacion);
		botonAceptar.setVisible(aceptacion);
		botonRechazar.setVisible(aceptacion);
		botonDescargar.setVisible(!aceptacion);
		if (aceptacion) {
			cargarEncargos();
		}
	}

	private void cargarEncargos() {
		listaEncargos.getItems().clear();
		Object respuesta = servicio.obtenerEncargosAceptar();
		// On a String the list stays cleared and the message is shown; otherwise the answer is
		// taken to be an EncargoPendiente[].
		if (respuesta instanceof String) {
			mensaje.setText((String) respuesta);
			return;
		}
		encargos = (EncargoPendiente[]) respuesta;
		for (EncargoPendiente encargo : encargos) {
			listaEncargos.getItems().add(encargo.getEncargo() + ": " + encargo.getDocumentos() + " documentos, " + encargo.getSuperficie() + " ha");
		}
	}

	@FXML
	public void aceptar() {
		decidir(true);
	}

	@FXML
	public void rechazar() {
		decidir(false);
	}

	private void decidir(boolean aceptar) {
		int elegido = listaEncargos.getSelectionModel().getSelectedIndex();
		if (elegido < 0) {
			mensaje.setText("Seleccione un encargo");
			return;
		}
		String respuesta = servicio.aceptarRechazarEncargo(encargos[elegido].getEncargo(), aceptar);
		// The list is reloaded before the answer is written, so any load error message set by
		// cargarEncargos is replaced by the answer of the decision.
		cargarEncargos();
		mensaje.setText(respuesta);
	}

	@FXML
	public void descargar() {
		Object respuesta = servicio.descargarEncargos();
		// An Integer is the count of new hojas de campo, e.g. 3 becomes "3 hojas de campo nuevas";
		// any other answer is the message String.
		mensaje.setText(respuesta instanceof Integer ? respuesta + " hojas de campo nuevas" : (String) respuesta);
	}
}
