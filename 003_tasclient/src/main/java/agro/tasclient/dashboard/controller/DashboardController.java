/*
 * Drives the main dashboard screen: init embeds the agenda, fills the encargos labels, the
 * global-view counts with a doughnut chart and the avisos column, or sets every figure to zero
 * when MainApp.primeraVez is set. actualizarDash refreshes from the encargos-pendientes web
 * service, stores the answer through DashboardService, stamps the last-connection time, then
 * reloads the labels, the notification badge and the avisos. Because actualizarDashEventImage may
 * run that refresh inside a background Task, its UI changes are posted with Platform.runLater. The
 * other methods open and close modal, undecorated agenda and aviso popups, keeping each Stage in a
 * field so the paired hide method can close it. State is shared through MainApp static fields
 * (primeraVez, logueo, avisos, fondoStage, the style path) and through RootController, which
 * receives an opcion string before the private area is shown.
 */
package agro.tasclient.dashboard.controller;

import agro.poliza.util.AuditorTiempo;
import agro.tasclient.MainApp;
import agro.tasclient.agenda.controller.AgendaController;
import agro.tasclient.agenda.controller.AgendaResumenController;
import agro.tasclient.agenda.controller.AgendaVerMasController;
import agro.tasclient.agenda.controller.AseguradoAgendaController;
import agro.tasclient.agenda.controller.CitaAgendaController;
import agro.tasclient.agenda.controller.EliminarCitaAgendaController;
import agro.tasclient.agenda.controller.NotaAgendaController;
import agro.tasclient.agenda.controller.OpcionesAgendaController;
import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.agenda.service.AgendaService;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.dashboard.model.EncargosDashboard;
import agro.tasclient.dashboard.model.EntornosDashboard;
import agro.tasclient.dashboard.service.DashboardService;
import agro.tasclient.encargos.service.EncargosJAXBService;
import agro.tasclient.root.controller.AvisoNoDisponibleController;
import agro.tasclient.root.controller.AvisosCondicionadosActualizadosController;
import agro.tasclient.root.controller.AvisosDetalleAplicacionController;
import agro.tasclient.root.controller.AvisosDetalleCondicionadoController;
import agro.tasclient.root.controller.AvisosDetalleController;
import agro.tasclient.root.controller.AvisosDetalleEncargosController;
import agro.tasclient.root.controller.AvisosDetalleEnviosController;
import agro.tasclient.root.controller.EliminarAvisoController;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.AlertUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;

import com.sun.glass.ui.Application;
import com.sun.glass.ui.GlassRobot;

import es.agroseguro.tablet2020.comunicacion.respuestaencargospendiente.EncargosPendientes;

import java.awt.Panel;
import java.awt.Point;
import java.io.IOException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.chart.PieChart;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Circle;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

public class DashboardController implements Initializable {

	private Logger LOGGER = Logger.getLogger(DashboardController.class);
	/**
	 * Prefix for the agenda dialog resources; all paths here are absolute classpath locations
	 * resolved with MainApp.class.getResource.
	 */
	private final String PATH_POPUP = "/agro/tasclient/agenda/view/";
	private final String POPUP_ASEGURADO_AGENDA = PATH_POPUP+"AgendaDialog_Asegurado.fxml";
	private final String POPUP_NOTA_AGENDA = PATH_POPUP+"AgendaDialog_Nota.fxml";
	private final String POPUP_ELIMINAR_CITA_AGENDA = PATH_POPUP+"AgendaDialog_EliminarCita.fxml";
	private final String POPUP_OPCIONES_AGENDA = PATH_POPUP+"AgendaDialog_Opciones.fxml";
	private final String POPUP_CITA_AGENDA_MODIFICAR = PATH_POPUP+"AgendaDialog_CitaModificar.fxml";
	private final String POPUP_AGENDA_VERMAS = PATH_POPUP+"AgendaDialog_VerMas.fxml";
	private final String POPUP_AGENDA_RESUMEN = PATH_POPUP+"AgendaDialog_Resumen.fxml";
	
	/**
	 * Root-view dialogs below are opened through PopupUtils rather than built by hand like the
	 * agenda dialogs.
	 */
	private final String PATH_POPUP_AVISOS_DETALLE = "/agro/tasclient/root/view/AvisosDetalleDialog.fxml";
	private final String PATH_POPUP_AVISOS_ENCARGOS_DETALLE = "/agro/tasclient/root/view/AvisosDetalleEncargosDialog.fxml";
	private final String PATH_POPUP_AVISOS_ENVIOS_DETALLE = "/agro/tasclient/root/view/AvisosDetalleEnviosDialog.fxml";
	private final String PATH_POPUP_AVISOS_APLICACION_DETALLE = "/agro/tasclient/root/view/AvisosDetalleAplicacionDialog.fxml";
	private final String PATH_POPUP_AVISOS_CONDICIONADO_DETALLE = "/agro/tasclient/root/view/AvisosDetalleCondicionadoDialog.fxml";
	private final String PATH_POPUP_AVISOS_ELIMINAR_CONFIRMAR = "/agro/tasclient/root/view/AvisosDialog_Eliminar.fxml";
	private final String PATH_POPUP_AVISO_NO_DISPONIBLE = "/agro/tasclient/root/view/AvisoNoDisponible.fxml";
	private final String PATH_POPUP_APLICACION_ACTUALIZADOS = "/agro/tasclient/root/view/AvisosAplicacionActualizadaDialog.fxml";
	private final String PATH_POPUP_CONDICIONADOS_ACTUALIZADOS = "/agro/tasclient/root/view/AvisosCondicionadosActualizadosDialog.fxml";
	private final String PATH_POPUP_ENCARGOS_ACTUALIZADOS = "/agro/tasclient/root/view/AvisosEncargosActualizadosDialog.fxml";
	private final String PATH_POPUP_ENVIOS_ACTUALIZADOS = "/agro/tasclient/root/view/AvisosEnviosActualizadosDialog.fxml";
	private final String POPUP_MENSAJE_DASHBOARD = "/agro/tasclient/dashboard/view/MensajeDashboard.fxml";
	/**
	 * Set by setMainApp; init needs it in loadAgenda and to register this controller, so
	 * setMainApp must run before init.
	 */
	private MainApp mainApp;
	/**
	 * Set by setRootController; recargaAvisos and the not-logged-in branches dereference it, so it
	 * must be set before any refresh or aviso action.
	 */
	private RootController rootControllerInstance;

	/**
	 * Shows "Actualizado: " followed by the stored instante, or just the prefix when there is
	 * none.
	 */
	@FXML
	private Label actualizadoLbl;
	@FXML
	private Label encargosPorAceptarLbl;
	@FXML
	private Label parcelasPorAceptarLbl;
	@FXML
	private Label superficiePorAceptarLbl;
	@FXML
	private Label encargosPorDescargarLbl;
	@FXML
	private Label superficiePorDescargarLbl;

	@FXML
	private PieChart pieChart;

	/* AVISOS */
	@FXML
	public VBox pnl_scroll;

	/* AGENDA */
	@FXML
	public AnchorPane agendaDashboard;

	/* POPUPS */
	private Stage aseguradoAgenda = null;
	/**
	 * Each Stage field holds the latest popup opened by its show method so the matching hide
	 * method can close it; opening again replaces the reference.
	 */
	private Stage notaAgenda = null;
	private Stage eliminarCitaAgenda = null;
	private Stage opcionesAgenda = null;
	private Stage citaAgenda = null;
	private Stage verMasAgenda = null;
	private Stage popUpVerMasTexto = null;
	private Stage popUpResumenAgenda = null;
	private Stage mensajeConfirmarEliminarAviso = null;
	/**
	 * Shared by every aviso detail popup, so verMasTextoCerrar and cerrarMensajesAviso close
	 * whichever of them was opened last.
	 */
	private Stage mensajeAvisosDetalle = null;
	private Stage opcionNoDisponible = null;
	/**
	 * Assigned inside a runLater in showPopUpMensajeDashboard and closed by
	 * hidePopupMensajeDashboard.
	 */
	private Stage mensajeErrorWebService = null;

	/* GRAFICO VISION GLOBAL */
	@FXML
	private Pane grafico;
	/**
	 * The three global labels show a percentage followed by a parcel count, filled in
	 * loadVisionGloblal or set to zero by valoresCero.
	 */
	@FXML
	private Label graficoNuevos;
	@FXML
	private Label graficoAbiertos;
	@FXML
	private Label graficoPendientes;
	
	/* LABELS */
	@FXML
	private Label graficoNuevosLabel;
	@FXML
	private Label graficoAbiertosLabel;
	@FXML
	private Label graficoPendientesLabel;
	@FXML
	private Label graficoPendientesLabel2;

	/* ENTORNOS INDIVIDUALES/ENTORNOS COMPARTIDOS */
	@FXML
	private Label entornoIndividualesNuevos;
	@FXML
	private Label entornoIndividualesAbiertos;
	@FXML
	private Label entornoIndividualesPendientes;
	@FXML
	private Label entornoIndividualesNuevosLabel;
	@FXML
	private Label entornoIndividualesAbiertosLabel;
	@FXML
	private Label entornoIndividualesPendientesLabel;
	@FXML
	private Label entornoCompartidosNuevos;
	@FXML
	private Label entornoCompartidosAbiertos;
	@FXML
	private Label entornoCompartidosPendientes;
	@FXML
	private Label entornoCompartidosNuevosLabel;
	@FXML
	private Label entornoCompartidosAbiertosLabel;
	@FXML
	private Label entornoCompartidosPendientesLabel;
	
	/*CIRCLES GRAFICO*/
	@FXML
	private Circle cicle_grafico_nuevos;
	@FXML
	private Circle cicle_grafico_abiertos;
	@FXML
	private Circle cicle_grafico_pendientes;
	
	/* AGENDA */
	@FXML
	public Label agendaTitulo;
	@FXML
	public Label agendaCitasPendientes;
	@FXML
	public Pane panelMostrarPendientes;

	/* TITULOS */
	@FXML
	private Label avisosTitulo;
	@FXML
	private Label encargosAceptarTitulo;
	@FXML
	private Label encargosDescargarTitulo;
	
	/* ENCARGOS POR ACEPTAR EN DASHBOARD */
	@FXML
	private Label encargosAceptarEncargos;
	@FXML
	private Label encargosAceptarParcelas;
	@FXML
	private Label encargosAceptarSuperficie;
	@FXML
	private Label encargosAceptarHE;
	@FXML
	private Label encargosAceptarAceptacion;
	@FXML
	private ImageView encargosAceptarAceptacion2;

	/* ENCARGOS POR DESCARGAR EN DASHBOARD */
	@FXML
	private Label encargosDescargarParcelas;
	@FXML
	private Label encargosDescargarSuperficie;
	@FXML
	private Label encargosDescargarHE;
	@FXML
	private Label encargosDescargarDescargar;
	@FXML
	private ImageView encargosDescargarDescargar2;
	@FXML
	private ImageView actualizarDashboard;
	
	/**
	 * Controller of the embedded agenda view, set in loadAgenda; the nota and opciones hide
	 * methods use it to reload or refresh the agenda table.
	 */
	private AgendaController agendaDashboardControllerInstance;
	private DashboardService servicioDashboard = new DashboardService();
	/**
	 * Null until loadVisionGloblal runs; createData reads it for the chart slices when primeraVez
	 * is false.
	 */
	private EntornosDashboard entornosDashboard = null;
	/**
	 * Replaced by each loadPorAceptar and actualizarFechaUltConexion call; the runLater label
	 * updates read whatever it holds when they run.
	 */
	private EncargosDashboard encargosDashboard = null;
	/**
	 * Static, so the last EncargosPendientes answer stored by actualizarDash is shared by every
	 * instance of this controller.
	 */
	private static EncargosPendientes encargosPendientes;

	/**
	 * Left empty: nothing is loaded when FXML injects the fields, and all loading waits for init.
	 */
	@Override
	public void initialize(URL url, ResourceBundle rb) {
	}

	/**
	 * Builds the whole dashboard; call it after setMainApp and setRootController. Each load step
	 * catches its own errors, so one failing panel does not stop the others.
	 */
	public void init() {
		try {
			// Starts the timer that AuditorTiempo.obtenerTiempo reads when the end of init is
			// logged.
			AuditorTiempo.marcaTiempo();
			// Runs in both branches; on a first run valoresCero later overwrites the agenda title
			// it sets with a count of 0.
			loadAgenda();
			// On a first run no data is queried and every figure is set to zero instead.
			if (MainApp.primeraVez == false) {
				loadPorAceptar();
				loadVisionGloblal();
				loadAvisos();
			} else {
				valoresCero();
			}
			// Must follow loadVisionGloblal, because createData builds the non-first-run slices
			// from the entornosDashboard object that loadVisionGloblal fills.
			loadChart();
			// Registers this instance with MainApp once the panels are built.
			mainApp.setDashboardController(this);
			LOGGER.info("DashBoard iniciado: " + AuditorTiempo.obtenerTiempo());
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public void setRootController(RootController rootControllerInstance) {
		this.rootControllerInstance = rootControllerInstance;
	}

	/**
	 * Reads the encargos summary on the calling thread and posts the label changes with
	 * Platform.runLater, so it works both from init on the FX thread and from actualizarDash
	 * inside a background Task. The posted runnables read the encargosDashboard field when they
	 * run, not when they are posted.
	 */
	public void loadPorAceptar() {
		try {
			encargosDashboard = servicioDashboard.obtenerDatosEncargosDashboard();
			
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					// Each figure goes through Formatos.formatearSalidaNumero; the two descargar
					// labels take the documentos and superficie pending download.
					encargosPorAceptarLbl.setText(Formatos.formatearSalidaNumero(encargosDashboard.getEncargos_aceptar()));
					parcelasPorAceptarLbl.setText(Formatos.formatearSalidaNumero(encargosDashboard.getDocumentos_aceptar()));
					superficiePorAceptarLbl.setText(Formatos.formatearSalidaNumero(encargosDashboard.getSuperficie_aceptar()));
					encargosPorDescargarLbl.setText(Formatos.formatearSalidaNumero(encargosDashboard.getDocumentos_descargar()));
					superficiePorDescargarLbl.setText(Formatos.formatearSalidaNumero(encargosDashboard.getSuperficie_descargar()));
				}
			});
			
			// A null instante (nothing stored for the last connection) leaves the label as the
			// bare prefix.
			if(encargosDashboard.getInstante() != null){
				Platform.runLater(new Runnable() {
				    @Override
				    public void run() {
						actualizadoLbl.setText("Actualizado: " + encargosDashboard.getInstante());	    
				    }
				});
			}else{
				Platform.runLater(new Runnable() {
				    @Override
				    public void run() {
						actualizadoLbl.setText("Actualizado: ");
				    }
				});
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Handler for the refresh image. When logged in, the refresh runs as a Task passed to
	 * mainApp.taskProgressBar: the TransactionManager is closed before the Task is built and again
	 * after actualizarDash returns, and the Task waits 1000 ms first. When not logged in,
	 * actualizarDash runs directly on the caller's thread, where it only redirects to registration
	 * or the private area.
	 */
	@FXML
	public void actualizarDashEventImage() {
		if(MainApp.logueo){
			TransactionManager.INSTANCE.close();
			Task task = new Task<Void>() {
				@Override
				protected Void call() throws Exception {
					Thread.sleep(1000);
					actualizarDash();
					TransactionManager.INSTANCE.close();
					return null;
				}
			};
			mainApp.taskProgressBar(task);
		} else
			actualizarDash();
	}

	/**
	 * Returns true when it redirected or refreshed and false when the service answer was not an
	 * EncargosPendientes or anything threw. The checks run in order: primeraVez first, so a first
	 * run always goes to registration, then logueo; otherwise the root controller gets opcion
	 * "DASHBOARD" and this controller before the private area opens.
	 */
	public boolean actualizarDash() {
		try {
			if (MainApp.primeraVez) {
				mainApp.showRegistrarse();
				return true;
			} else if(MainApp.logueo) {
				// The answer is either an EncargosPendientes or some other object. The else branch
				// casts that other object to String for the message popup; a null answer also
				// takes that branch and passes a null message, and a non-String answer throws
				// ClassCastException, which the catch turns into the "Internal Server Error"
				// popup.
				Object resp = EncargosJAXBService.INSTANCE.getEncargosPendientes();
				
				if(resp instanceof EncargosPendientes && resp != null) {
					encargosPendientes = (EncargosPendientes) resp;
					
					// Order matters: the XML answer is stored first, then the last-connection time
					// is stamped, and only then are the labels reloaded from the stored summary.
					servicioDashboard.insertarDatosUltimaConexionDesdeXML(encargosPendientes, encargosDashboard);
					actualizarFechaUltConexion();
					loadPorAceptar();
					
					// The shared MainApp.avisos list is emptied and refilled in place rather than
					// reassigned, so every holder of that list sees the new contents.
					MainApp.avisos.clear();
					MainApp.avisos.addAll(servicioDashboard.obtenerAvisos());
					
					// Shows at most one warning: the loop stops at the first non-null aviso whose
					// text contains "ACTUALIZACIÓN", whatever its subtype.
					for (int i = 0; i < MainApp.avisos.size(); i++) {
						if (MainApp.avisos.get(i) != null && MainApp.avisos.get(i).contains("ACTUALIZACIÓN")){
							Platform.runLater(new Runnable() {
								public void run() {
									AlertUtils.generarVentanaEmergente(Alert.AlertType.WARNING,"ACTUALIZACIÓN CONDICIONADO PENDIENTE", "Actualización de condicionados pendiente",
									"Tiene condicionado pendiente de actualizar.", true,null, this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm(), "alert");
								}
							});
							break;
						}
					}
					
					// Badge first, then the rebuilt avisos column; both post their UI work with
					// runLater because this code may be running on the Task thread.
					recargaAvisos();
					
					loadAvisosRunLater();
					
					return true;
				} else {
					showPopUpMensajeDashboard((String) resp);
					return false;
				}
				
			} else {
				rootControllerInstance.opcion = "DASHBOARD";
				rootControllerInstance.setDashboardController(this);
				mainApp.showAreaPrivada();
				return true;
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
			
			// Any failure in the steps above ends here, even after part of the refresh has already
			// been stored or shown.
			showPopUpMensajeDashboard("Internal Server Error");
			
			return false;
		}
	}
	
	/**
	 * Posts to the FX thread so the refresh Task can call it. getDashboardController is used
	 * because inside the Runnable, this refers to the Runnable. The resulting Stage is kept for
	 * hidePopupMensajeDashboard.
	 */
	public void showPopUpMensajeDashboard(String mensaje) {		
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				mensajeErrorWebService = agro.tasclient.utils.PopupUtils.showPopUpGeneric(POPUP_MENSAJE_DASHBOARD,new Stage(), mainApp, -1.0, -1.0, getDashboardController(),
						new MensajeController(), mensaje, false, "Mensaje Dashboard", null, "init");
			}
		});
	}
	
	/**
	 * Closes the Stage from the latest showPopUpMensajeDashboard; since that field is set inside
	 * runLater, a call made before the posted runnable has run acts on the previous value.
	 */
	public void hidePopupMensajeDashboard() {
		agro.tasclient.utils.PopupUtils.hidePopUpGeneric(mensajeErrorWebService);
		
	}

	/**
	 * Rewrites the last-connection record. It reads the current summary, sets instante to the
	 * current time as yyyy-MM-dd HH:mm:ss, deletes the stored data and then creates it again from
	 * the updated summary. If the create fails after the delete, the catch only logs it.
	 */
	private void actualizarFechaUltConexion() {
		try {
			encargosDashboard = servicioDashboard.obtenerDatosEncargosDashboard();
			encargosDashboard.setInstante(FechaUtils.TimestampToString(new Timestamp(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
			servicioDashboard.borrarTablaUltimaConexion();
			servicioDashboard.crearDetalleUltimaConexion(encargosDashboard);
			
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Builds a DoughnutChart from createData and adds it to the grafico pane. The size is pinned
	 * at 420 by 420 through the preferred, minimum and maximum sizes, labels are shown and the
	 * legend is hidden.
	 */
	private void loadChart() {
		try {
			ObservableList<PieChart.Data> pieChartData = createData();
			DoughnutChart chart = new DoughnutChart(pieChartData);
			chart.setLayoutX(-80d);
			chart.setLayoutY(-100d);
			chart.setPrefSize(420d, 420d);
			chart.setMaxSize(420d, 420d);
			chart.setMinSize(420d, 420d);
			chart.setLegendVisible(false);
			chart.setLabelLineLength(-55d);
			chart.setLabelsVisible(true);

			// Slice nodes exist only once their data belongs to a chart, so the styling has to
			// follow the chart's construction. The index gives the nuevos, abiertos and pendientes
			// slices their fixed fill colours in that order.
			int i = 0;
			for (PieChart.Data data : pieChartData) {
				if (i == 0)
					data.getNode().setStyle("-fx-pie-color:  #D7683A;");
				if (i == 1)
					data.getNode().setStyle("-fx-pie-color:  #FEA10E;");
				if (i == 2)
					data.getNode().setStyle("-fx-pie-color:  #FFC800;");
				i++;
			}

			// Each call adds another chart to grafico, on top of whatever is already there.
			grafico.getChildren().addAll(chart);
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Slice labels are the percentages and slice values the document totals. On a first run it
	 * returns one full slice labelled 100% and two empty slices, so the ring is drawn in a single
	 * colour. Otherwise it reads entornosDashboard; if that throws, the error is logged and null
	 * is returned.
	 */
	private ObservableList<PieChart.Data> createData() {
		try {
			if (MainApp.primeraVez) {
				ObservableList<PieChart.Data> valoresGraficoVacio = FXCollections.observableArrayList(
						new PieChart.Data("100%", 100.0), 
						new PieChart.Data("0%", 0.0),
						new PieChart.Data("0%", 0.0));
				return valoresGraficoVacio;
			} else {
				ObservableList<PieChart.Data> valoresGrafico = FXCollections.observableArrayList(
						new PieChart.Data(Formatos.separadorMilesNO(entornosDashboard.getPorcentajeNuevos()) + " %", entornosDashboard.getDocumentosNuevosTotal()),
						new PieChart.Data(Formatos.separadorMilesNO(entornosDashboard.getPorcentajeAbiertos()) 	+ " %", entornosDashboard.getDocumentosAbiertosTotal()),
						new PieChart.Data(Formatos.separadorMilesNO(entornosDashboard.getPorcentajePendientes()) 	+ " %", entornosDashboard.getDocumentosPendientesTotal()));
				return valoresGrafico;
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps loadAvisos in runLater for callers that are off the FX thread, such as actualizarDash.
	 */
	private void loadAvisosRunLater() {
		Platform.runLater(new Runnable() {
		    @Override
		    public void run() {
		    	loadAvisos();
		    }
		});
	}
	
	/**
	 * Rebuilds the avisos column from MainApp.avisos. Each entry is a ;-separated string: field 0,
	 * upper-cased, selects the view, and for ACTUALIZACIÓN field 2 must equal one of two exact
	 * texts. For example, "envio;x" adds the envío view and "ACTUALIZACIÓN;x;Nueva versión de
	 * aplicación" adds the application-update view. Unknown types and subtypes add nothing.
	 */
	public void loadAvisos() {
		try {
			FXMLLoader dashLoader = new FXMLLoader();
			AccionesRapidasController accionesInstance = new AccionesRapidasController();
			// Cleared first so that repeated calls replace the column instead of appending to it.
			pnl_scroll.getChildren().clear();
			
			if (MainApp.avisos != null && MainApp.avisos.size() > 0) {
				Panel p;
				FXMLLoader loader0;

				for (int i = 0; i < MainApp.avisos.size(); i++) {
					p = new Panel();
					// A null entry, or an ACTUALIZACIÓN entry with fewer than three fields,
					// throws; the catch then logs it, and the avisos after it are not added.
					String[] avisosArray = MainApp.avisos.get(i).split(";");

					switch (avisosArray[0].toUpperCase()) {
					case "ENVIO":
						loader0 = new FXMLLoader();
						loader0.setLocation(MainApp.class.getResource("/agro/tasclient/dashboard/view/AvisoEnvio.fxml"));

						// Creo un nuevo elemento por cada iteracion
						MainApp.nodeEnvio = loader0.load();
						// The loaded node is also stored in a MainApp static field, which ends up
						// holding the last node of that kind. The view's controller then receives
						// this instance.
						pnl_scroll.getChildren().add(MainApp.nodeEnvio);
						accionesInstance = loader0.getController();
						accionesInstance.setDashboardController(this);
						break;
					case "ENCARGOS":
						loader0 = new FXMLLoader();
						loader0.setLocation(MainApp.class.getResource("/agro/tasclient/dashboard/view/AvisoEncargos.fxml"));

						// Creo un nuevo elemento por cada iteracion
						MainApp.nodeEncargos = loader0.load();
						pnl_scroll.getChildren().add(MainApp.nodeEncargos);
						accionesInstance = loader0.getController();
						accionesInstance.setDashboardController(this);
						break;
					case "ACTUALIZACIÓN":
						// Exact, case-sensitive match on the third field, unlike the upper-cased
						// first field.
						switch (avisosArray[2]) {
						case "Nueva versión de aplicación":
							dashLoader = new FXMLLoader();
							dashLoader.setLocation(MainApp.class.getResource("/agro/tasclient/dashboard/view/AvisoActualizarAplicacion.fxml"));
							
							MainApp.nodeActualizarAplicacion = dashLoader.load();
							pnl_scroll.getChildren().add(MainApp.nodeActualizarAplicacion);
							accionesInstance = dashLoader.getController();
							accionesInstance.setDashboardController(this);								
							break;
						case "Condicionado pendiente de actualizar":
							dashLoader = new FXMLLoader();
							dashLoader.setLocation(MainApp.class.getResource("/agro/tasclient/dashboard/view/AvisoActualizarCondicionado.fxml"));
							
							MainApp.nodeActualizarCondicionado = dashLoader.load();
							pnl_scroll.getChildren().add(MainApp.nodeActualizarCondicionado);
							accionesInstance = dashLoader.getController();
							accionesInstance.setDashboardController(this);								
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
				}
			} else {
				// Null or empty list: a single placeholder view is shown instead.
				dashLoader = new FXMLLoader();
				dashLoader.setLocation(MainApp.class.getResource("/agro/tasclient/dashboard/view/AvisoSinAvisos.fxml"));
			
				MainApp.nodesinAvisos = dashLoader.load();
				pnl_scroll.getChildren().add(MainApp.nodesinAvisos);
				accionesInstance = dashLoader.getController();
				accionesInstance.setDashboardController(this);
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * The icon and label live on the root controller, so setRootController must have run first.
	 * For example, three avisos give the "on" icon with "3", and none give the "off" icon with the
	 * label hidden.
	 */
	public void recargaAvisos() {
		try {
			// Both branches update the root controls through runLater, so this may be called from
			// any thread. The badge text is the number of avisos.
			if (MainApp.avisos != null && MainApp.avisos.size() != 0) {
				Platform.runLater(new Runnable() {
					public void run() {
						rootControllerInstance.notificacionesImg.setImage(new Image("file:resources/images/notificaciones_on.png"));
						rootControllerInstance.notificacionesLbl.setVisible(true);
						rootControllerInstance.notificacionesLbl.setText("" + MainApp.avisos.size());
					}
				});
			} else {
				Platform.runLater(new Runnable() {
					public void run() {
						rootControllerInstance.notificacionesLbl.setVisible(false);
						rootControllerInstance.notificacionesImg.setImage(new Image("file:resources/images/notificaciones_off.png"));
					}
				});
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	//////////////////////////////////////// AGENDA ////////////////////////////////

	private void loadAgenda() {
		// Embeds the agenda view in agendaDashboard and passes this instance and mainApp to its
		// controller; the popup hide methods later use that controller to refresh the agenda
		// table.
		try {
			FXMLLoader agendaLoader = new FXMLLoader();

			// The FXML load has its own IOException catch, so the title below is still set when
			// the view fails to load.
			try {
				agendaLoader.setLocation(MainApp.class.getResource("/agro/tasclient/agenda/view/AgendaDashboard.fxml"));

				agendaDashboard.getChildren().add(agendaLoader.load());
				agendaDashboardControllerInstance = agendaLoader.getController();
				agendaDashboardControllerInstance.setDashboardController(this);
				agendaDashboardControllerInstance.setMainApp(mainApp);

			} catch (IOException e) {
				e.printStackTrace();
			}

			AgendaService agendaVer = new AgendaService();
			// The count comes from AgendaService.contarDatosAgenda; for example, 4 gives "Hay 4
			// parcelas programadas".
			agendaTitulo.setText("Hay " + agendaVer.contarDatosAgenda() + " parcelas programadas");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	//////////////////////////////////// VISION GLOBAL ////////////////////////////

	private void loadVisionGloblal() {
		// Replaces entornosDashboard with a new object filled from six per-environment counts and
		// three totals, then writes the labels.
		try {
			entornosDashboard = new EntornosDashboard();
			// Results for flag "N" go to the individual fields and for "S" to the shared ones;
			// first argument 1 feeds the nuevos setters and 2 the abiertos setters.
			entornosDashboard.setDocumentosNuevosIndividuales(servicioDashboard.obtenerNumDocumentosAbiertosNuevos(1, "N"));
			entornosDashboard.setDocumentosAbiertosIndividuales(servicioDashboard.obtenerNumDocumentosAbiertosNuevos(2, "N"));
			entornosDashboard.setDocumentosPendientesIndividuales(servicioDashboard.obtenerNumDocumentosPendientes("N"));
			entornosDashboard.setDocumentosNuevosCompartidos(servicioDashboard.obtenerNumDocumentosAbiertosNuevos(1, "S"));
			entornosDashboard.setDocumentosAbiertosCompartidos(servicioDashboard.obtenerNumDocumentosAbiertosNuevos(2, "S"));
			entornosDashboard.setDocumentosPendientesCompartidos(servicioDashboard.obtenerNumDocumentosPendientes("S"));

			entornoIndividualesNuevos.setText(Formatos.separadorMilesNO(entornosDashboard.getDocumentosNuevosIndividuales()));
			entornoIndividualesAbiertos.setText(Formatos.separadorMilesNO(entornosDashboard.getDocumentosAbiertosIndividuales()));
			entornoIndividualesPendientes.setText(Formatos.separadorMilesNO(entornosDashboard.getDocumentosPendientesIndividuales()));
			entornoCompartidosNuevos.setText(Formatos.separadorMilesNO(entornosDashboard.getDocumentosNuevosCompartidos()));
			entornoCompartidosAbiertos.setText(Formatos.separadorMilesNO(entornosDashboard.getDocumentosAbiertosCompartidos()));
			entornoCompartidosPendientes.setText(Formatos.separadorMilesNO(entornosDashboard.getDocumentosPendientesCompartidos()));

			// Totals are queried again with a null flag rather than summed from the six counts
			// above.
			entornosDashboard.setDocumentosNuevosTotal(servicioDashboard.obtenerNumDocumentosAbiertosNuevos(1, null));
			entornosDashboard.setDocumentosAbiertosTotal(servicioDashboard.obtenerNumDocumentosAbiertosNuevos(2, null));
			entornosDashboard.setDocumentosPendientesTotal(servicioDashboard.obtenerNumDocumentosPendientes(null));
			// A zero sum is replaced by 1 only as the divisor, so with no documents every
			// percentage comes out 0.0 instead of NaN from 0.0 divided by 0.
			Integer total = entornosDashboard.getDocumentosNuevosTotal() + entornosDashboard.getDocumentosAbiertosTotal() + entornosDashboard.getDocumentosPendientesTotal();
			if (total == 0)
				total = 1;

			// Worked example: 30 nuevos, 50 abiertos and 20 pendientes give a total of 100 and
			// 30.0, 50.0 and 20.0 percent. With 1, 1 and 1 each share is 33.33…, so the rounded
			// figures need not add up to exactly 100.
			entornosDashboard.setPorcentajeNuevos((entornosDashboard.getDocumentosNuevosTotal() * 100.0) / total);
			entornosDashboard.setPorcentajeAbiertos((entornosDashboard.getDocumentosAbiertosTotal() * 100.0) / total);
			entornosDashboard.setPorcentajePendientes((entornosDashboard.getDocumentosPendientesTotal() * 100.0) / total);

			// Each label is the formatearSalidaNumero text of the percentage followed by " % ("
			// plus the raw total and " parcelas)", such as a 30 percent figure then " % (30
			// parcelas)" in the example above.
			graficoNuevos.setText(Formatos.formatearSalidaNumero(entornosDashboard.getPorcentajeNuevos()) + " % ("+ entornosDashboard.getDocumentosNuevosTotal() + " parcelas)");
			graficoAbiertos.setText(Formatos.formatearSalidaNumero(entornosDashboard.getPorcentajeAbiertos()) + " % ("+ entornosDashboard.getDocumentosAbiertosTotal() + " parcelas)");
			graficoPendientes.setText(Formatos.formatearSalidaNumero(entornosDashboard.getPorcentajePendientes()) + " % ("+ entornosDashboard.getDocumentosPendientesTotal() + " parcelas)");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Must be called before init, which uses mainApp in loadAgenda and to register this
	 * controller.
	 */
	public void setMainApp(MainApp mainApp) {
		this.mainApp = mainApp;
	}

	public MainApp getMainApp() {
		return this.mainApp;
	}
	///////////////////////////  DASHBOARD - AGENDA ////////////////////////////////
	
	@SuppressWarnings("restriction")
	public void showPopupAseguradoAgenda(Agenda agenda) {
		// Loads the asegurado dialog and centres it on the pointer: the Glass robot gives the
		// mouse position, and half the dialog's preferred width and height is subtracted. For
		// example, a pointer at (800, 600) with a 400 by 300 dialog places the window at (600,
		// 450).
		try {

			FXMLLoader dashLoader = new FXMLLoader();
			dashLoader.setLocation(MainApp.class.getResource(POPUP_ASEGURADO_AGENDA));

			// The FXML root must be a VBox; otherwise the cast throws, the catch logs it and no
			// window appears.
			VBox aseguradoAgendaPopup = (VBox) dashLoader.load();
			// A new Stage on each call; the field keeps only the latest one for
			// hidePopupAgendaDashboardAsegurado.
			aseguradoAgenda = new Stage();

			Point punto = new Point();
			GlassRobot robot = Application.GetApplication().createRobot();
			int x = (int) robot.getMouseX() - ((int) aseguradoAgendaPopup.getPrefWidth() / 2);
			int y = (int) robot.getMouseY() - ((int) aseguradoAgendaPopup.getPrefHeight() / 2);

			aseguradoAgenda.setX(x);
			aseguradoAgenda.setY(y);

			// Dragging: on press the window origin minus the pointer position is stored in punto,
			// and on drag the window moves to the pointer plus that offset. punto is only a mutable
			// holder and is overwritten on the first press.
			aseguradoAgendaPopup.setOnMousePressed(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					punto.x = (int) aseguradoAgenda.getX() - (int) event.getScreenX();
					punto.y = (int) aseguradoAgenda.getY() - (int) event.getScreenY();
				}
			});

			aseguradoAgendaPopup.setOnMouseDragged(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					aseguradoAgenda.setX(event.getScreenX() + punto.x);
					aseguradoAgenda.setY(event.getScreenY() + punto.y);
				}
			});

			// initModality, initOwner and initStyle must all run before show, which JavaFX
			// requires. Window-modal to the primary stage, so that window takes no input while the
			// dialog is open.
			aseguradoAgenda.initModality(Modality.WINDOW_MODAL);
			aseguradoAgenda.initOwner(mainApp.getPrimaryStage());
			aseguradoAgenda.setResizable(true);

			// The scene is sized to the root's preferred size; the style sheet is added as the
			// MainApp.rutaEstiloSeleccionado string as it stands.
			Scene dashScene = new Scene(aseguradoAgendaPopup, aseguradoAgendaPopup.getPrefWidth(),aseguradoAgendaPopup.getPrefHeight());
			aseguradoAgenda.initStyle(StageStyle.UNDECORATED);
			dashScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
			aseguradoAgenda.setScene(dashScene);

			// The controller receives this instance and the agenda entry before the window
			// appears, so its handlers can call back into the hide methods here.
			AseguradoAgendaController controller = dashLoader.getController();
			controller.init(this, agenda);
			aseguradoAgenda.show();

		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public void hidePopupAgendaDashboardAsegurado() {
		try {
			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(aseguradoAgenda);
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	/**
	 * Same construction as the asegurado dialog: centred on the pointer, draggable, window-modal
	 * to the primary stage and undecorated.
	 */
	public void showPopupNotaAgenda(Agenda agenda) {
		try {

			FXMLLoader dashLoader = new FXMLLoader();
			dashLoader.setLocation(MainApp.class.getResource(POPUP_NOTA_AGENDA));

			VBox notaAgendaPopup = (VBox) dashLoader.load();
			notaAgenda = new Stage();

			Point punto = new Point();
			GlassRobot robot = Application.GetApplication().createRobot();
			int x = (int) robot.getMouseX() - ((int) notaAgendaPopup.getPrefWidth() / 2);
			int y = (int) robot.getMouseY() - ((int) notaAgendaPopup.getPrefHeight() / 2);

			notaAgenda.setX(x);
			notaAgenda.setY(y);

			// Drag example: a window at (100, 200) pressed at (150, 230) stores (-50, -30);
			// dragging to (300, 400) then moves the window to (250, 370).
			notaAgendaPopup.setOnMousePressed(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					punto.x = (int) notaAgenda.getX() - (int) event.getScreenX();
					punto.y = (int) notaAgenda.getY() - (int) event.getScreenY();
				}
			});

			notaAgendaPopup.setOnMouseDragged(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					notaAgenda.setX(event.getScreenX() + punto.x);
					notaAgenda.setY(event.getScreenY() + punto.y);
				}
			});

			notaAgenda.initModality(Modality.WINDOW_MODAL);
			notaAgenda.initOwner(mainApp.getPrimaryStage());
			notaAgenda.setResizable(true);

			Scene dashScene = new Scene(notaAgendaPopup,notaAgendaPopup.getPrefWidth(),notaAgendaPopup.getPrefHeight());
			notaAgenda.initStyle(StageStyle.UNDECORATED);
			dashScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
			notaAgenda.setScene(dashScene);

			NotaAgendaController controller = dashLoader.getController();
			controller.init(this, agenda);
			notaAgenda.show();

		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Hides the Stage and then reloads the agenda data and refreshes the table so that the edited
	 * note shows. If no nota dialog was opened, the null field throws and the catch logs it.
	 */
	public void hidePopupAgendaDashboardNota() {
		try {
			notaAgenda.hide();
			agendaDashboardControllerInstance.loadDatosAgenda();
			agendaDashboardControllerInstance.getTablaAgenda().refresh();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Centred on the screen rather than on the pointer, with a fixed 500 by 350 scene and resizing
	 * turned off.
	 */
	public void showPopupEliminarCitaAgenda(Agenda agenda) {
		try {
			FXMLLoader dashLoader = new FXMLLoader();
			dashLoader.setLocation(MainApp.class.getResource(POPUP_ELIMINAR_CITA_AGENDA));
			AnchorPane eliminarCitaPopup = (AnchorPane) dashLoader.load();
			eliminarCitaAgenda = new Stage();
			eliminarCitaAgenda.centerOnScreen();

			final Point punto = new Point();

			eliminarCitaPopup.setOnMousePressed(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					punto.x = (int) eliminarCitaAgenda.getX() - (int) event.getScreenX();
					punto.y = (int) eliminarCitaAgenda.getY() - (int) event.getScreenY();
				}
			});

			eliminarCitaPopup.setOnMouseDragged(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					eliminarCitaAgenda.setX(event.getScreenX() + punto.x);
					eliminarCitaAgenda.setY(event.getScreenY() + punto.y);
				}
			});

			eliminarCitaAgenda.initModality(Modality.WINDOW_MODAL);
			eliminarCitaAgenda.initOwner(mainApp.getPrimaryStage());
			eliminarCitaAgenda.setResizable(false);
			Scene eliminarCitaScene = new Scene(eliminarCitaPopup, 500.0, 350.0);
			eliminarCitaScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
			eliminarCitaAgenda.initStyle(StageStyle.UNDECORATED);
			eliminarCitaAgenda.setScene(eliminarCitaScene);

			EliminarCitaAgendaController controller = dashLoader.getController();
			controller.init(this, agenda);
			eliminarCitaAgenda.show();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * After closing, the main scene's style sheets are rebuilt: they are cleared, the user-agent
	 * style sheet is set to null, and the selected style is re-added as an external URL resolved
	 * from this class's resources.
	 */
	public void hidePopupEliminarCitaAgenda() {
		try {
			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(eliminarCitaAgenda);
			MainApp.scene.getStylesheets().clear();
			MainApp.setUserAgentStylesheet(null);
			MainApp.scene.getStylesheets().add(this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm());
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Closes the ver-más dialog and the shared background stage in MainApp.fondoStage, then clears
	 * both references.
	 */
	public void hidePopupVerMasAgenda() {
		try {
			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(verMasAgenda);
			verMasAgenda = null;

			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(MainApp.fondoStage);
			MainApp.fondoStage = null;

		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Same as hidePopupVerMasAgenda, for the resumen dialog and the shared background stage.
	 */
	public void hidePopupResumen() {
		try {
			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(popUpResumenAgenda);
			popUpResumenAgenda = null;

			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(MainApp.fondoStage);
			MainApp.fondoStage = null;

		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * The scene takes the root's own size; the window is centred on the screen, fixed-size,
	 * undecorated and modal to the primary stage.
	 */
	public void showPopupModificarCitaAgenda(Agenda agenda) {
		try {
			FXMLLoader dashLoader = new FXMLLoader();
			dashLoader.setLocation(MainApp.class.getResource(POPUP_CITA_AGENDA_MODIFICAR));
			AnchorPane modificarCitaPopup = (AnchorPane) dashLoader.load();
			citaAgenda = new Stage();
			citaAgenda.centerOnScreen();

			final Point punto = new Point();

			modificarCitaPopup.setOnMousePressed(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					punto.x = (int) citaAgenda.getX() - (int) event.getScreenX();
					punto.y = (int) citaAgenda.getY() - (int) event.getScreenY();
				}
			});

			modificarCitaPopup.setOnMouseDragged(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					citaAgenda.setX(event.getScreenX() + punto.x);
					citaAgenda.setY(event.getScreenY() + punto.y);
				}
			});

			citaAgenda.initModality(Modality.WINDOW_MODAL);
			citaAgenda.initOwner(mainApp.getPrimaryStage());
			citaAgenda.setResizable(false);
			citaAgenda.initStyle(StageStyle.UNDECORATED);
			Scene eliminarCitaScene = new Scene(modificarCitaPopup);
			eliminarCitaScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
			citaAgenda.setScene(eliminarCitaScene);

			CitaAgendaController controller = dashLoader.getController();
			controller.init(this, agenda);
			citaAgenda.show();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the main scene's style sheets in the same way as hidePopupEliminarCitaAgenda.
	 */
	public void hidePopupModificarCitaAgenda() {
		try {
			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(citaAgenda);
			MainApp.scene.getStylesheets().clear();
			MainApp.setUserAgentStylesheet(null);
			MainApp.scene.getStylesheets().add(this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm());
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the root controller's central panel with the Entorno view. The panel is cleared
	 * before the load, so a failed load leaves it empty.
	 */
	public void showPopupVerAgenda(TablaAgendaCitas citas) {
		try {
			FXMLLoader dashLoader = new FXMLLoader();
			dashLoader.setLocation(MainApp.class.getResource("/agro/tasclient/entorno/view/Entorno.fxml"));
			mainApp.getRootController().panelCentral.getChildren().clear();
			VBox vAgenda = (VBox) dashLoader.load();
			mainApp.getRootController().panelCentral.getChildren().addAll(vAgenda);
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * On a first run it goes to registration. Otherwise it sets MainApp.controlEncargos to
	 * "Aceptar", registers this controller and lets the root controller open the encargos view.
	 */
	public void irAceptacion() {
		try {
			if(MainApp.primeraVez)
				this.mainApp.showRegistrarse();
			else {
				MainApp.controlEncargos = "Aceptar";
				mainApp.setDashboardController(this);
				rootControllerInstance.showEncargos_DashboardAceptar();
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Same as irAceptacion with "Descargas", but it reaches the root controller through
	 * mainApp.getRootController() instead of the stored rootControllerInstance.
	 */
	public void irDescargas() {
		try {
			if(MainApp.primeraVez)
				mainApp.showRegistrarse();
			else {
				MainApp.controlEncargos = "Descargas";
				mainApp.setDashboardController(this);
				mainApp.getRootController().showEncargos_DashboardDescargar();
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Placed to the left of the pointer: the full preferred width is subtracted from x and half
	 * the height from y, so a pointer at (800, 600) with a 400 by 300 dialog gives (400, 450).
	 */
	public void showPopupOpcionesAgenda(Agenda agenda) {
		try {
			FXMLLoader dashLoader = new FXMLLoader();
			dashLoader.setLocation(MainApp.class.getResource(POPUP_OPCIONES_AGENDA));

			AnchorPane opcionesPopup = (AnchorPane) dashLoader.load();
			opcionesAgenda = new Stage();

			final Point punto = new Point();
			GlassRobot robot = Application.GetApplication().createRobot();
			int x = (int) robot.getMouseX() - (int) opcionesPopup.getPrefWidth();
			int y = (int) robot.getMouseY() - ((int) opcionesPopup.getPrefHeight() / 2);

			opcionesAgenda.setX(x);
			opcionesAgenda.setY(y);

			opcionesPopup.setOnMousePressed(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					punto.x = (int) opcionesAgenda.getX() - (int) event.getScreenX();
					punto.y = (int) opcionesAgenda.getY() - (int) event.getScreenY();
				}
			});

			opcionesPopup.setOnMouseDragged(new EventHandler<MouseEvent>() {
				public void handle(MouseEvent event) {
					opcionesAgenda.setX(event.getScreenX() + punto.x);
					opcionesAgenda.setY(event.getScreenY() + punto.y);
				}
			});

			opcionesAgenda.initModality(Modality.WINDOW_MODAL);
			opcionesAgenda.initOwner(mainApp.getPrimaryStage());
			opcionesAgenda.setResizable(true);
			Scene opcionesScene = new Scene(opcionesPopup, opcionesPopup.getPrefWidth(), opcionesPopup.getPrefHeight());
			opcionesAgenda.initStyle(StageStyle.UNDECORATED);
			opcionesScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
			opcionesAgenda.setScene(opcionesScene);

			OpcionesAgendaController controller = dashLoader.getController();
			controller.init(this, agenda);
			opcionesAgenda.show();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the main scene's style sheets like the other cita hides, then refreshes the agenda
	 * table without reloading its data.
	 */
	public void hidePopupOpcionesAgenda() {
		try {
			agro.tasclient.utils.PopupUtils.hidePopUpGeneric(opcionesAgenda);
			MainApp.scene.getStylesheets().clear();
			MainApp.setUserAgentStylesheet(null);
			MainApp.scene.getStylesheets().add(this.getClass().getResource(MainApp.rutaEstiloSeleccionado).toExternalForm());
			agendaDashboardControllerInstance.getTablaAgenda().refresh();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public AgendaController getAgendaDashboardControllerInstance() {
		return agendaDashboardControllerInstance;
	}

	public void setAgendaDashboardControllerInstance(AgendaController agendaDashboardControllerInstance) {
		this.agendaDashboardControllerInstance = agendaDashboardControllerInstance;
	}

	/**
	 * On a first run it goes to registration. Otherwise it sets up a new MainApp.fondo_dialog
	 * loader for the background dialog and opens the ver-más view centred, fixed-size and modal.
	 * hidePopupVerMasAgenda closes both this view and MainApp.fondoStage.
	 */
	@FXML
	public void agendaVerMas() {
		try {
			if(MainApp.primeraVez)
				mainApp.showRegistrarse();
			else {
				MainApp.fondo_dialog = new FXMLLoader();
				MainApp.fondo_dialog.setLocation(MainApp.class.getResource("/agro/tasclient/utils/FondoDialog.fxml"));
				FXMLLoader dashLoader = new FXMLLoader();
				dashLoader.setLocation(MainApp.class.getResource(POPUP_AGENDA_VERMAS));
				AnchorPane vistaVerMas = (AnchorPane) dashLoader.load();
				verMasAgenda = new Stage();
				verMasAgenda.centerOnScreen();
	
				final Point punto = new Point();
	
				vistaVerMas.setOnMousePressed(new EventHandler<MouseEvent>() {
					public void handle(MouseEvent event) {
						punto.x = (int) verMasAgenda.getX() - (int) event.getScreenX();
						punto.y = (int) verMasAgenda.getY() - (int) event.getScreenY();
					}
				});
	
				vistaVerMas.setOnMouseDragged(new EventHandler<MouseEvent>() {
					public void handle(MouseEvent event) {
						verMasAgenda.setX(event.getScreenX() + punto.x);
						verMasAgenda.setY(event.getScreenY() + punto.y);
					}
				});
	
				verMasAgenda.initModality(Modality.WINDOW_MODAL);
				verMasAgenda.initOwner(mainApp.getPrimaryStage());
				verMasAgenda.setResizable(false);
				verMasAgenda.initStyle(StageStyle.UNDECORATED);
				Scene pausaScene = new Scene(vistaVerMas);
				pausaScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
				verMasAgenda.setScene(pausaScene);
	
				AgendaVerMasController controller = dashLoader.getController();
				controller.init(this);
				verMasAgenda.show();
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Same as agendaVerMas for the resumen view, with the scene cursor set back to the default
	 * arrow.
	 */
	@FXML
	public void showPopUpAgendaResumen() {
		try {
			if(MainApp.primeraVez)
				mainApp.showRegistrarse();
			else {
				
				MainApp.fondo_dialog = new FXMLLoader();
				MainApp.fondo_dialog.setLocation(MainApp.class.getResource("/agro/tasclient/utils/FondoDialog.fxml"));
				
				FXMLLoader dashLoader = new FXMLLoader();
				dashLoader.setLocation(MainApp.class.getResource(POPUP_AGENDA_RESUMEN));
				AnchorPane vistaVerResumen = (AnchorPane) dashLoader.load();
				popUpResumenAgenda = new Stage();
				popUpResumenAgenda.centerOnScreen();
	
				final Point punto = new Point();
	
				vistaVerResumen.setOnMousePressed(new EventHandler<MouseEvent>() {
					public void handle(MouseEvent event) {
						punto.x = (int) popUpResumenAgenda.getX() - (int) event.getScreenX();
						punto.y = (int) popUpResumenAgenda.getY() - (int) event.getScreenY();
					}
				});
	
				vistaVerResumen.setOnMouseDragged(new EventHandler<MouseEvent>() {
					public void handle(MouseEvent event) {
						popUpResumenAgenda.setX(event.getScreenX() + punto.x);
						popUpResumenAgenda.setY(event.getScreenY() + punto.y);
					}
				});
	
				popUpResumenAgenda.initModality(Modality.WINDOW_MODAL);
				popUpResumenAgenda.initOwner(mainApp.getPrimaryStage());
				popUpResumenAgenda.setResizable(false);
				popUpResumenAgenda.initStyle(StageStyle.UNDECORATED);
				Scene pausaScene = new Scene(vistaVerResumen);
				pausaScene.getStylesheets().add(MainApp.rutaEstiloSeleccionado);
				pausaScene.setCursor(Cursor.DEFAULT);
				popUpResumenAgenda.setScene(pausaScene);
	
				AgendaResumenController controller = dashLoader.getController();
				controller.init(this);
				popUpResumenAgenda.show();
			}
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Reloads the shared MainApp.oListAgendaCitas in place from AgendaService, greys the link
	 * text, disables panelMostrarPendientes and recounts the agenda title.
	 */
	@FXML
	public void agendaVerCitasPendientes() {
		try {
			AgendaService agendaVer = new AgendaService();
			MainApp.oListAgendaCitas.clear();
			MainApp.oListAgendaCitas.addAll(agendaVer.cargarDatosAgenda());
	
			agendaCitasPendientes.setStyle("-fx-text-fill: #5C5C5C;");
			panelMostrarPendientes.setDisable(true);
			agendaTitulo.setText("Hay " + agendaVer.contarDatosAgenda() + " parcelas programadas");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	/**
	 * First-run values: every figure reads zero and the agenda title says 0, overriding the count
	 * that loadAgenda set. The refresh image and the avisos title are also made visible.
	 */
	private void valoresCero() {
		actualizadoLbl.setText("Actualizado: ");
		encargosPorAceptarLbl.setText("0");
		parcelasPorAceptarLbl.setText("0");
		superficiePorAceptarLbl.setText("0");
		encargosPorDescargarLbl.setText("0");
		superficiePorDescargarLbl.setText("0");
		
		graficoNuevos.setText("0% (0 parcelas)");
		graficoAbiertos.setText("0% (0 parcelas)");
		graficoPendientes.setText("0% (0 parcelas)");
		
		entornoIndividualesNuevos.setText("0");
		entornoIndividualesAbiertos.setText("0");
		entornoIndividualesPendientes.setText("0");
		entornoCompartidosNuevos.setText("0");
		entornoCompartidosAbiertos.setText("0");
		entornoCompartidosPendientes.setText("0");
		
		agendaTitulo.setText("Hay " + 0 + " parcelas programadas");
		
		actualizarDashboard.setVisible(true);
		avisosTitulo.setVisible(true);
		
	}

	/**
	 * Opened directly on the calling thread, with this controller as the parent passed to
	 * PopupUtils.
	 */
	public void showPopupVerMasTexto() {
		try {
			mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_DETALLE,
					new Stage(), mainApp, -1.0, -1.0, this, new AvisosDetalleController(), "", false, "", null, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	/**
	 * The encargos, envíos and aplicación variants pass mainApp where the detail and condicionados
	 * variants pass null; each result replaces mensajeAvisosDetalle.
	 */
	public void showPopupVerEncargosAceptadosRechazados() {
		try {
			mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_ENCARGOS_ACTUALIZADOS,
					new Stage(), mainApp, -1.0, -1.0, this, new AvisosDetalleEncargosController(), "", false, "", mainApp, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	public void showPopupVerEnviosEnviados() {
		try {
			mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_ENVIOS_ACTUALIZADOS,
					new Stage(), mainApp, -1.0, -1.0, this, new AvisosDetalleEnviosController(), "", false, "", mainApp, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}
	
	public void showPopupVerAplicacionActualizados() {
		try {
			mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_APLICACION_ACTUALIZADOS,
					new Stage(), mainApp, -1.0, -1.0, this, new AvisosDetalleAplicacionController(), "", false, "", mainApp, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public void showPopupVerCondicionadosActualizados() {
		try {
			mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_CONDICIONADOS_ACTUALIZADOS,
					new Stage(), mainApp, -1.0, -1.0, this, new AvisosCondicionadosActualizadosController(), "", false, "", null, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Three cases on the static AccionesRapidasController.aplicacion flag. "Check" and logged in
	 * shows the detail popup; "Check" and not logged in sets opcion "APLICACION" on the root
	 * controller and opens the private area; any other value shows the popup without a login
	 * check. The equals call sits outside the try, so a null flag throws to the caller.
	 */
	public void actualizarAplicacion() {
		if(AccionesRapidasController.aplicacion.equals("Check")) {
			if(MainApp.logueo) {
				try {
					// The try covers only the posting; the popup is created later on the FX
					// thread, so errors there are not caught here.
					Platform.runLater(new Runnable() {
						public void run() {
							mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_APLICACION_DETALLE,
									new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleAplicacionController(), "", false, "", mainApp, "init");
						}
					});
				} catch (Exception e) {
					LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
					e.printStackTrace();
				}
			} else {
				rootControllerInstance.opcion = "APLICACION";
				rootControllerInstance.setDashboardController(this);
				mainApp.showAreaPrivada();
			}
		} else {
			Platform.runLater(new Runnable() {
				public void run() {
					mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_APLICACION_DETALLE,
					new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleAplicacionController(), "", false, "", mainApp, "init");
				}
			});
		}
	}

	/**
	 * Same three-way logic as actualizarAplicacion, for the encargos flag and opcion
	 * "ENCARGOS_DASHBOARD".
	 */
	public void actualizarEncargos() {
		if(AccionesRapidasController.encargos.equals("Check")) {
			if(MainApp.logueo) {
				try {
					Platform.runLater(new Runnable() {
						public void run() {
							mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_ENCARGOS_DETALLE,
									new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleEncargosController(), "", false, "", mainApp, "init");
						}
					});
				} catch (Exception e) {
					LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
					e.printStackTrace();
				}
			} else {
				rootControllerInstance.opcion = "ENCARGOS_DASHBOARD";
				rootControllerInstance.setDashboardController(this);
				mainApp.showAreaPrivada();
			}
		} else {
			Platform.runLater(new Runnable() {
				public void run() {
					mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_ENCARGOS_DETALLE,
					new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleEncargosController(), "", false, "", mainApp, "init");
				}
			});
		}
	}

	/**
	 * Same three-way logic as actualizarAplicacion, for the envíos flag and opcion
	 * "ENVIOS_DASHBOARD".
	 */
	public void actualizarEnvios() {
		if(AccionesRapidasController.envios.equals("Check")) {
			if(MainApp.logueo) {
				try {
					Platform.runLater(new Runnable() {
						public void run() {
							mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_ENVIOS_DETALLE,
									new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleEnviosController(), "", false, "", mainApp, "init");
						}
					});
				} catch (Exception e) {
					LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
					e.printStackTrace();
				}
			} else {
				rootControllerInstance.opcion = "ENVIOS_DASHBOARD";
				rootControllerInstance.setDashboardController(this);
				mainApp.showAreaPrivada();
			}
		} else {
			Platform.runLater(new Runnable() {
				public void run() {
					mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_ENVIOS_DETALLE,
					new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleEnviosController(), "", false, "", mainApp, "init");
				}
			});
		}
	}

	/**
	 * Same logic with opcion "CONDICIONADOS", but the popup opens through
	 * showPopUpGenericNoCorrectSize instead of showPopUpGeneric.
	 */
	public void actualizarCondicionados() {
		if(AccionesRapidasController.condicionado.equals("Check")) {
			if(MainApp.logueo) {
				try {
					Platform.runLater(new Runnable() {
						public void run() {
							mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGenericNoCorrectSize(PATH_POPUP_AVISOS_CONDICIONADO_DETALLE,
									new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleCondicionadoController(), "", false, "", mainApp, "init");
						}
					});
				} catch (Exception e) {
					LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
					e.printStackTrace();
				}
			} else {
				rootControllerInstance.opcion = "CONDICIONADOS";
				rootControllerInstance.setDashboardController(this);
				mainApp.showAreaPrivada();
			}
		} else {
			Platform.runLater(new Runnable() {
				public void run() {
					mensajeAvisosDetalle = agro.tasclient.utils.PopupUtils.showPopUpGenericNoCorrectSize(PATH_POPUP_AVISOS_CONDICIONADO_DETALLE,
					new Stage(), mainApp, -1.0, -1.0, getDashboardController(), new AvisosDetalleCondicionadoController(), "", false, "", mainApp, "init");
				}
			});
		}
	}

	/**
	 * Only hides the popup. A call before any detail popup was opened meets a null field, and the
	 * catch logs the exception.
	 */
	public void verMasTextoCerrar() {
		try {
			mensajeAvisosDetalle.hide();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * Hides the detail popup, then refreshes the badge and rebuilds the avisos column. loadAvisos
	 * runs directly here, not through runLater, so this belongs on the FX application thread.
	 */
	public void cerrarMensajesAviso() {
		try {
			mensajeAvisosDetalle.hide();
			
			recargaAvisos();
			loadAvisos();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * The confirmation Stage is kept for hidePopupEliminarAviso.
	 */
	public void showPopupEliminarAviso() {
		try {
			mensajeConfirmarEliminarAviso = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISOS_ELIMINAR_CONFIRMAR,
					new Stage(), mainApp, -1.0, -1.0, this, new EliminarAvisoController(), "", false, "", null, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public void hidePopupEliminarAviso() {
		try {
			mensajeConfirmarEliminarAviso.hide();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	/**
	 * The Stage is kept in opcionNoDisponible for hideAvisoNoDisponible.
	 */
	public void showAvisoNoDisponible() {
		try {
			opcionNoDisponible = agro.tasclient.utils.PopupUtils.showPopUpGeneric(PATH_POPUP_AVISO_NO_DISPONIBLE,
					new Stage(), mainApp, -1.0, -1.0, this, new AvisoNoDisponibleController(), "", false, "", null, "init");
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public void hideAvisoNoDisponible() {
		try {
			opcionNoDisponible.hide();
		} catch (Exception e) {
			LOGGER.error("Se ha producido un error en la clase " + this.getClass().getName() + ", método: " + Utils.getNombreMetodo());
			e.printStackTrace();
		}
	}

	public DashboardService getServicioDashboard() {
		return servicioDashboard;
	}

	public void setServicioDashboard(DashboardService servicioDashboard) {
		this.servicioDashboard = servicioDashboard;
	}

	public EntornosDashboard getEntornosDashboard() {
		return entornosDashboard;
	}

	public void setEntornosDashboard(EntornosDashboard entornosDashboard) {
		this.entornosDashboard = entornosDashboard;
	}

	public EncargosDashboard getEncargosDashboard() {
		return encargosDashboard;
	}

	public void setEncargosDashboard(EncargosDashboard encargosDashboard) {
		this.encargosDashboard = encargosDashboard;
	}

	public EncargosPendientes getEncargosPendientes() {
		return encargosPendientes;
	}

	/**
	 * Writes the static field, so the value is seen by every instance and by later actualizarDash
	 * reads.
	 */
	public void setEncargosPendientes(EncargosPendientes encargosPendientes) {
		DashboardController.encargosPendientes = encargosPendientes;
	}	

	/**
	 * Lets the anonymous Runnables pass this controller to PopupUtils, since inside them this
	 * refers to the Runnable.
	 */
	public DashboardController getDashboardController() {
		return this;
	}
}
