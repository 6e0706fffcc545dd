package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;

import es.agroseguro.tablet2020.model.tasacionhc.DocumentoAdjunto;
import es.agroseguro.tablet2020.model.tasacionhc.DocumentosAdjuntos;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javafx.fxml.FXML;
import javafx.scene.control.ListView;
import javafx.stage.FileChooser;

import org.apache.log4j.Logger;

/**
 * Paso Adjuntar (HojaCampo_Adjuntar.fxml) de la hoja de campo: los ficheros adjuntos de la hoja,
 * que se guardan en ella con su nombre y su contenido.
 * HojaCampoController lo carga en su panel central y le da mainApp y su propia instancia.
 */
public class HojaCampoAdjuntarController {

	private static final Logger LOGGER = Logger.getLogger(HojaCampoAdjuntarController.class);

	@FXML
	private ListView<String> listaAdjuntos;

	private MainApp mainApp;

	private HojaCampoController hojaCampoController;

	@FXML
	private void initialize() {
		if (MainApp.tasacionHC.getDocumentosAdjuntos() != null) {
			MainApp.tasacionHC.getDocumentosAdjuntos().getDocumentoAdjunto().forEach(d -> listaAdjuntos.getItems().add(d.getNombre()));
		}
	}

	@FXML
	public void adjuntar() {
		File fichero = new FileChooser().showOpenDialog(listaAdjuntos.getScene().getWindow());
		if (fichero != null) {
			adjuntarFichero(fichero);
		}
	}

	/** Añade el fichero a los adjuntos de la hoja abierta. */
	public void adjuntarFichero(File fichero) {
		DocumentoAdjunto documento = new DocumentoAdjunto();
		documento.setNombre(fichero.getName());
		try {
			documento.setFile(Files.readAllBytes(fichero.toPath()));
		} catch (IOException e) {
			LOGGER.error("No se puede leer el fichero " + fichero, e);
			return;
		}
		if (MainApp.tasacionHC.getDocumentosAdjuntos() == null) {
			MainApp.tasacionHC.setDocumentosAdjuntos(new DocumentosAdjuntos());
		}
		MainApp.tasacionHC.getDocumentosAdjuntos().getDocumentoAdjunto().add(documento);
		listaAdjuntos.getItems().add(documento.getNombre());
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public void setHojaCampoController(HojaCampoController hojaCampoController) {
		this.hojaCampoController = hojaCampoController;
	}
}
