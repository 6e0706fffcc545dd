package agro.tasclient.inspeccionSTC.controller;

import agro.tasclient.MainApp;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCJAXBService;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCService;
import agro.tasclient.root.controller.RootController;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Label;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

/**
 * Inspección STC abierta (MainApp.inspeccionSTC), con sus dos pestañas incluidas en la vista:
 * gestión de las parcelas (fx:id "gestion") y firma (fx:id "firma"). Se abre con abrir(año,
 * número), desde la lista de inspecciones de Entornos.
 */
public class InspeccionSTCController {

	private static final Logger LOGGER = Logger.getLogger(InspeccionSTCController.class);

	private static final String VISTA = "/agro/tasclient/inspeccionSTC/view/InspeccionSTC.fxml";

	@FXML
	private InspeccionSTCGestionController gestionController;

	@FXML
	private InspeccionSTCFirmaController firmaController;

	@FXML
	private Label mensaje;

	private MainApp mainApp;

	private Integer anio;

	private Integer inspeccion;

	/**
	 * Lee la inspección guardada del año y número dados y la muestra en el panel central. Devuelve
	 * su controlador, o null si la inspección no está o no se puede leer o mostrar.
	 */
	public static InspeccionSTCController abrir(Integer anio, Integer inspeccion) {
		InspeccionSTCJAXBService.INSTANCE.cargarInspeccionSTC(anio, inspeccion);
		if (InspeccionSTCJAXBService.INSTANCE.getInspeccionSTC() == null) {
			return null;
		}
		MainApp.inspeccionSTC = InspeccionSTCJAXBService.INSTANCE.getInspeccionSTC();
		// Las observaciones de la firma (ObservacionesController) son las de la inspección.
		MainApp.tipoDocumento = 2;
		try {
			FXMLLoader loader = new FXMLLoader(MainApp.class.getResource(VISTA));
			Node vista = loader.load();
			InspeccionSTCController controller = loader.getController();
			controller.anio = anio;
			controller.inspeccion = inspeccion;
			controller.setMainApp(RootController.mainApp);
			controller.init();
			RootController.mainApp.getRootController().panelCentral.getChildren().setAll(vista);
			RootController.mainApp.getRootController().getTitulo().setText("Inspección STC " + anio + "/" + inspeccion);
			return controller;
		} catch (IOException e) {
			LOGGER.error("No se puede abrir la inspección STC " + anio + "/" + inspeccion, e);
			return null;
		}
	}

	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
		gestionController.setMainApp(mainApp);
		firmaController.setMainApp(mainApp);
	}

	/** Carga las dos pestañas con la inspección. */
	public void init() {
		gestionController.init(this);
		firmaController.init(this);
	}

	/** Graba la inspección, con lo cambiado en las dos pestañas, en su XML de la base de datos. */
	@FXML
	public void guardar() {
		try {
			new InspeccionSTCService().grabarInspeccionSTC(anio, inspeccion);
			mensaje.setText("Inspección guardada");
		} catch (JAXBException | RuntimeException e) {
			LOGGER.error("No se puede guardar la inspección STC " + anio + "/" + inspeccion, e);
			mensaje.setText("No se ha podido guardar la inspección");
		}
	}
}
