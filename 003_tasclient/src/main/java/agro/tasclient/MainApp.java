package agro.tasclient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.log4j.Logger;

import agro.tasclient.actualizador.ActualizacionService;
import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.dashboard.controller.DashboardController;
import agro.tasclient.hojaCampo.controller.HojaCampoController;
import agro.tasclient.hojaCampo.model.TablaFirma;
import agro.tasclient.hojaCampo.model.TablaInfAdicIncidencias;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.AlertUtils;
import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionHCConjunta;
import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.StackPane;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * Aplicación de tasación de campo: el escenario principal, el estado compartido de la sesión y del
 * documento abierto, y las pantallas que se muestran desde cualquier controlador.
 */
public class MainApp extends Application {

	private static final Logger LOGGER = Logger.getLogger(MainApp.class);
	/** Línea de los cultivos herbáceos extensivos. */
	private static final int LINEA_HERBACEOS = 309;

	/** Documento abierto: hoja de campo, copia de la conjunta con una incluida abierta, conjunta e inspección STC. */
	public static TasacionHC tasacionHC;
	public static TasacionHC tasacionHC_aux;
	public static TasacionHCConjunta tasacionHCConjunta;
	public static InspeccionSTC inspeccionSTC;
	/** 1 hoja de campo individual, 2 tasación conjunta, 3 inspección STC (envíos). */
	public static int tipologia;
	/** 1 tasación, otro valor inspección STC. */
	public static int tipoDocumento = 1;
	/** AbrirHC, CopiarHC, GenerarTC o CrearHC. */
	public static String controlHojaCampo;
	/** Aceptar o Descargas. */
	public static String controlEncargos;
	/** cerrar, distribuir o vacío: la ventana de la conjunta que está abierta. */
	public static String TC_distribuir_cerrar = "";
	/** Carpeta y fichero XML de la hoja de campo abierta. */
	public static String pathContenedorXMLs = "";
	public static String hojaCampo;
	public static String comboCalculoSeleccionado;
	private static String comboMuestreoSeleccionado;

	/** Primera vez: el perito aún no se ha registrado; logueo: el usuario ha iniciado sesión. */
	public static boolean primeraVez;
	public static boolean logueo;
	private static String usuarioAcceso;
	private static String passwordUsuarioAcceso;
	private static String accessToken;

	/** Avisos del dashboard, separados por ';'. */
	public static List<String> avisos = new ArrayList<>();
	public static ObservableList<String> oListErrores = FXCollections.observableArrayList();
	public static ObservableList<String> oListAvisos = FXCollections.observableArrayList();
	public static ObservableList<TablaInfAdicIncidencias> oListInfAdicIncidencias = FXCollections.observableArrayList();
	public static ObservableList<TablaFirma> oListRiesgosFirma = FXCollections.observableArrayList();
	public static ObservableList<TablaFirma> oListTasacionAnterior = FXCollections.observableArrayList();
	public static ObservableList<TablaAgendaCitas> oListAgendaCitas = FXCollections.observableArrayList();

	/** Hoja de estilo elegida (ruta absoluta del classpath) y su número. */
	public static String rutaEstiloSeleccionado = "/agro/tasclient/css/estilo.css";
	public static int estiloSeleccionado = 1;
	public static Scene scene;
	public static Stage fondoStage;
	public static FXMLLoader fondo_dialog;
	public static FXMLLoader loader_dialog;
	public static Stage popupStage;
	public static Node nodeEnvio, nodeEncargos, nodeActualizarAplicacion, nodeActualizarCondicionado, nodesinAvisos;
	/** Tamaño de la pantalla en píxeles y factores de escala de las ventanas emergentes. */
	public static double tamWidth, tamHeight;
	public static double anchoPantalla = 1, altoPantalla = 1;
	private static Object objectController;

	private Stage primaryStage;
	private RootController rootController;
	private DashboardController dashboardController;
	private HojaCampoController objHojaCampoController;

	public static String getComboMuestreoSeleccionado() {
		return comboMuestreoSeleccionado;
	}

	public static void setComboMuestreoSeleccionado(String comboMuestreoSeleccionado) {
		MainApp.comboMuestreoSeleccionado = comboMuestreoSeleccionado;
	}

	public static String getUsuarioAcceso() {
		return usuarioAcceso;
	}

	public static String getPasswordUsuarioAcceso() {
		return passwordUsuarioAcceso;
	}

	public static String getAccessToken() {
		return accessToken;
	}

	/** Credenciales y token de la última identificación correcta. */
	public static void setAcceso(String usuario, String password, String token) {
		usuarioAcceso = usuario;
		passwordUsuarioAcceso = password;
		accessToken = token;
	}

	public static Object getObjectController() {
		return objectController;
	}

	public static void setObjectController(Object objectController) {
		MainApp.objectController = objectController;
	}

	public Stage getPrimaryStage() {
		return primaryStage;
	}

	public RootController getRootController() {
		return rootController;
	}

	public DashboardController getDashboardController() {
		return dashboardController;
	}

	public void setDashboardController(DashboardController dashboardController) {
		this.dashboardController = dashboardController;
	}

	public HojaCampoController getObjHojaCampoController() {
		return objHojaCampoController;
	}

	public void setObjHojaCampoController(HojaCampoController objHojaCampoController) {
		this.objHojaCampoController = objHojaCampoController;
	}

	/**
	 * Abre y actualiza la base de datos local, y muestra el marco con el dashboard, o con el
	 * registro del perito si aún no hay ninguno (primera vez).
	 */
	@Override
	public void start(Stage primaryStage) throws IOException {
		this.primaryStage = primaryStage;
		new ActualizacionService().verificarVersion();
		primeraVez = !new PerfilService().hayPeritoRegistrado();
		Rectangle2D pantalla = Screen.getPrimary().getVisualBounds();
		tamWidth = pantalla.getWidth();
		tamHeight = pantalla.getHeight();

		FXMLLoader loader = new FXMLLoader(MainApp.class.getResource("/agro/tasclient/root/view/Root.fxml"));
		Parent raiz = loader.load();
		rootController = loader.getController();
		rootController.setMainApp(this);
		scene = new Scene(raiz, Math.min(1280, tamWidth), Math.min(800, tamHeight));
		scene.getStylesheets().add(MainApp.class.getResource(rutaEstiloSeleccionado).toExternalForm());
		primaryStage.setTitle("Tasación de campo");
		primaryStage.setScene(scene);
		if (primeraVez) {
			showRegistrarse();
		} else {
			rootController.showDashboard();
		}
		primaryStage.show();
	}

	public void showRegistrarse() {
		rootController.showRegistro();
	}

	public void showAreaPrivada() {
		rootController.showAcceso();
	}

	/**
	 * Pide confirmación y graba la hoja de campo abierta, o la tasación conjunta.
	 */
	public void showGuardar() {
		Optional<ButtonType> respuesta = AlertUtils.generarVentanaEmergente(Alert.AlertType.CONFIRMATION, "GUARDAR", null,
				"¿Desea guardar la hoja de campo?", true, primaryStage,
				MainApp.class.getResource(rutaEstiloSeleccionado).toExternalForm(), "alert");
		if (respuesta.isPresent() && respuesta.get() == ButtonType.OK) {
			if (tipologia == 2) {
				objHojaCampoController.grabarTasacionConjunta();
			} else {
				objHojaCampoController.grabarCrearHojaCampo();
			}
		}
	}

	/**
	 * Ejecuta la tarea en otro hilo tras una barra de progreso modal que se cierra al terminar.
	 */
	public void taskProgressBar(Task<?> task) {
		ProgressBar barra = new ProgressBar();
		barra.setPrefWidth(300);
		barra.progressProperty().bind(task.progressProperty());
		StackPane panel = new StackPane(barra);
		panel.setPadding(new Insets(20));
		Stage progreso = new Stage(StageStyle.UNDECORATED);
		progreso.initOwner(primaryStage);
		progreso.initModality(Modality.WINDOW_MODAL);
		progreso.setScene(new Scene(panel));
		task.stateProperty().addListener((observable, anterior, estado) -> {
			if (estado == Worker.State.SUCCEEDED || estado == Worker.State.FAILED || estado == Worker.State.CANCELLED) {
				progreso.close();
				if (estado == Worker.State.FAILED) {
					LOGGER.error("Error en la tarea en segundo plano", task.getException());
				}
			}
		});
		progreso.show();
		Thread hilo = new Thread(task);
		hilo.setDaemon(true);
		hilo.start();
	}

	/** La línea de la hoja abierta es de cultivos herbáceos. */
	public boolean isHerbaceo() {
		return tasacionHC != null && tasacionHC.getCabecera() != null
				&& Integer.valueOf(LINEA_HERBACEOS).equals(tasacionHC.getCabecera().getLinea());
	}
}
