/*
 * Lists the local hojas de campo (individual and conjunta), the STC inspections and the papelera
 * in four tables with their counters, and every action works on the selection of the tab shown.
 * Opening, copying, creating or generating a hoja puts it in MainApp.tasacionHC (and a conjunta
 * also in MainApp.tasacionHCConjunta), sets MainApp.controlHojaCampo, tipologia and tipoDocumento,
 * and only then loads HojaCampo.fxml into the root central panel with this controller attached.
 * Papelera moves, print marks, sends and state updates go through EntornoService, and each ends
 * with cargarDatos re-reading all tables and counters from the database.
 */
package agro.tasclient.entorno.controller;

import agro.impresionhc.sisco.pdf.Impresion;
import agro.stwa.ticket.model.ResumenImpresionDataBean;
import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.parcelasActualizar.Parcelas;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.hojaCampo.comun.Cargador;
import agro.tasclient.hojaCampo.conjunta.GeneracionTasacionConjunta;
import agro.tasclient.hojaCampo.controller.HojaCampoController;
import agro.tasclient.hojaCampo.controller.HojaCampoDefinicionController;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.inspeccionSTC.controller.InspeccionSTCController;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCJAXBService;
import agro.tasclient.papelera.model.Papelera;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.comunicacion.responseenvio.ResponseEnvio;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.predocumento.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.Asegurado;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.DocumentosAdjuntos;
import es.agroseguro.tablet2020.model.tasacionhc.Encargos;
import es.agroseguro.tablet2020.model.tasacionhc.ExpedienteArchivo;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.ReferContratacion;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionesAnteriores;
import es.agroseguro.tablet2020.model.tasacionhc.TasadasConjuntamente;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionHCConjunta;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionesIncluidasHC;
import es.agroseguro.tipostablet2020.Ambito;
import es.agroseguro.tipostablet2020.SIGPAC;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;

import org.apache.log4j.Logger;

/**
 * Controlador de la pantalla Entornos (entorno/view/Entorno.fxml): las hojas de campo
 * individuales, las tasaciones conjuntas y las inspecciones STC de la base de datos local con sus
 * contadores, y la papelera. Desde ellas se abre, copia o crea una hoja de campo, se genera una
 * tasación conjunta, se marcan los documentos para imprimir y se envían.
 */
public class EntornoController {

	private static final Logger LOGGER = Logger.getLogger(EntornoController.class);
	private static final String VISTA_HOJA_CAMPO = "/agro/tasclient/hojaCampo/view/HojaCampo.fxml";
	/**
	 * Pairs of column title and Entorno property; PropertyValueFactory reads the property through
	 * its getter, so "PLAN" needs getPLAN().
	 */
	private static final String[] COLUMNAS_HOJA = {"Plan", "PLAN", "Referencia", "REFERENCIA_POLIZA", "NIF", "NIF_ASEGURADO",
			"Hoja de campo", "HOJA_CAMPO", "Estado", "ESTADO_HC", "Perito", "PERITO", "Revisar", "REVISAR_TASADO"};

	@FXML
	private TabPane pestanas;
	@FXML
	private TableView<Entorno> tablaIndividuales;
	@FXML
	private TableView<Entorno> tablaConjuntas;
	@FXML
	private TableView<Entorno> tablaISTC;
	@FXML
	private TableView<Papelera> tablaPapelera;
	@FXML
	private Label contadorIndividuales;
	@FXML
	private Label contadorConjuntas;
	@FXML
	private Label contadorISTC;
	@FXML
	private Label contadorEstados;
	@FXML
	private Label mensaje;
	/** Marca de impresión: 1 imprimir, 2 reimprimir, 3 no imprimir. */
	@FXML
	private ChoiceBox<String> marca;
	@FXML
	private CheckBox porCorreo;

	private final EntornoService entornoService = new EntornoService();
	private final HojaCampoService hojaCampoService = new HojaCampoService();

	@FXML
	private void initialize() {
		columnas(tablaIndividuales, COLUMNAS_HOJA);
		columnas(tablaConjuntas, COLUMNAS_HOJA);
		// Inspections show year and inspection number instead of NIF and hoja de campo.
		columnas(tablaISTC, "Año", "ANIO", "Inspección", "INSPECCION", "Plan", "PLAN", "Referencia", "REFERENCIA_POLIZA", "Estado", "ESTADO_HC");
		columnas(tablaPapelera, "Plan", "PLAN", "Referencia", "REFERENCIA_POLIZA", "NIF", "NIF_ASEGURADO", "Hoja de campo", "HOJA_CAMPO");
		for (TableView<?> tabla : List.of(tablaIndividuales, tablaConjuntas, tablaISTC, tablaPapelera)) {
			// Multiple selection is needed by the conjunta generation, the papelera, the print
			// marks and the sends, which all take several rows.
			tabla.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		}
		marca.getItems().setAll("1 - Imprimir", "2 - Reimprimir", "3 - No imprimir");
		// Print (1) is the default mark.
		marca.getSelectionModel().selectFirst();
		cargarDatos();
	}

	/** Columnas de texto de la tabla: pares título, propiedad. */
	private static <T> void columnas(TableView<T> tabla, String... titulosPropiedades) {
		// The arguments must come in pairs; an odd count makes the read at i + 1 go past the end
		// of the array.
		for (int i = 0; i < titulosPropiedades.length; i += 2) {
			TableColumn<T, String> columna = new TableColumn<>(titulosPropiedades[i]);
			columna.setCellValueFactory(new PropertyValueFactory<>(titulosPropiedades[i + 1]));
			tabla.getColumns().add(columna);
		}
	}

	/** Vuelve a leer las listas y los contadores. */
	private void cargarDatos() {
		// Called after every change, so the tables and counters show what is now in the database.
		tablaIndividuales.getItems().setAll(entornoService.cargarDatosEntorno());
		tablaConjuntas.getItems().setAll(entornoService.cargarDatosEntornoTC());
		tablaISTC.getItems().setAll(entornoService.cargarDatosEntornoISTC());
		tablaPapelera.getItems().setAll(entornoService.cargarDatosPapelera());
		contadorIndividuales.setText(contadores(entornoService.contarEntornoParcelas(), entornoService.contarEntornoReferencias(),
				entornoService.contarEntornoSuperficie(), entornoService.contarEntornoProduccion()));
		contadorConjuntas.setText(contadores(entornoService.contarEntornoParcelasTC(), entornoService.contarEntornoReferenciasTC(),
				entornoService.contarEntornoSuperficieTC(), entornoService.contarEntornoProduccionTC()));
		contadorISTC.setText("Parcelas: " + entornoService.contarEntornoParcelasISTC() + "   Referencias: "
				+ entornoService.contarEntornoReferenciasISTC());
		contadorEstados.setText("Nuevas: " + entornoService.contarEntornoNuevas() + "   Abiertas: " + entornoService.contarEntornoAbiertas()
				+ "   Pendientes de envío: " + entornoService.contarEntornoPendientes());
	}

	private static String contadores(int parcelas, int referencias, double superficie, int produccion) {
		// Superficie is shown in ha and producción in kg, both through
		// Formatos.formatearSalidaNumero.
		return "Parcelas: " + parcelas + "   Referencias: " + referencias + "   Superficie: " + Formatos.formatearSalidaNumero(superficie)
				+ " ha   Producción: " + Formatos.formatearSalidaNumero(produccion) + " kg";
	}

	/** Lista de la pestaña abierta: 0 hojas individuales, 1 tasaciones conjuntas, 2 inspecciones STC. */
	private TableView<Entorno> tablaActual() {
		// Math.min maps the papelera tab (index 3) to 2, so on that tab actions work on the
		// inspections table; for example index 3 gives tablaISTC.
		return List.of(tablaIndividuales, tablaConjuntas, tablaISTC).get(Math.min(pestanas.getSelectionModel().getSelectedIndex(), 2));
	}

	private List<Entorno> seleccionadas() {
		// A copy, so the list stays fixed while the tables are reloaded by the actions that use
		// it.
		return new ArrayList<>(tablaActual().getSelectionModel().getSelectedItems());
	}

	/** Una sola hoja de campo seleccionada (individual o conjunta), o null con el aviso. */
	private Entorno hojaSeleccionada() {
		List<Entorno> hojas = seleccionadas();
		// Exactly one row, and never from the inspections table.
		if (hojas.size() != 1 || tablaActual() == tablaISTC) {
			mensaje.setText("Seleccione una hoja de campo");
			return null;
		}
		return hojas.get(0);
	}

	/**
	 * La hoja guardada (su tasación o, si aún es nueva, la que se construye de su predocumento);
	 * null si no se puede leer, y no la hoja leída antes.
	 */
	private static TasacionHC cargarTasacion(Entorno entorno) {
		HojaCampoJAXBService.INSTANCE.setTasacionHC(null);
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador(entorno), entorno.getESTADO_HC());
		return HojaCampoJAXBService.INSTANCE.getTasacionHC();
	}

	private static Identificador identificador(Entorno entorno) {
		Identificador identificador = new Identificador();
		// Entorno keeps plan and hoja de campo as text; a value that is not a number makes
		// Integer.valueOf throw NumberFormatException.
		identificador.setPlan(Integer.valueOf(entorno.getPLAN()));
		identificador.setReferencia(entorno.getREFERENCIA_POLIZA());
		identificador.setHojaCampo(Integer.valueOf(entorno.getHOJA_CAMPO()));
		return identificador;
	}

	/** La hoja, o null con el aviso si no se ha podido leer. */
	private TasacionHC leer(Entorno entorno) {
		TasacionHC tasacion = cargarTasacion(entorno);
		if (tasacion == null) {
			mensaje.setText("No se puede leer la hoja de campo " + entorno.getHOJA_CAMPO());
		}
		return tasacion;
	}

	@FXML
	public void abrirHojaCampo() {
		if (tablaActual() == tablaISTC) {
			abrirInspeccion();
			return;
		}
		Entorno hoja = hojaSeleccionada();
		// leer has already written the message when the hoja cannot be read.
		TasacionHC tasacion = hoja == null ? null : leer(hoja);
		if (tasacion == null) {
			return;
		}
		MainApp.tasacionHC = tasacion;
		if (tablaActual() == tablaConjuntas) {
			List<Integer> numeros = MainApp.tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta();
			// The hojas included in the conjunta are re-read from the database as individual
			// entries of the same plan and referencia whose number is listed in its
			// TasadasConjuntamente; a conjunta listing 3 and 5 for one policy gets those two
			// entries.
			List<Entorno> incluidas = entornoService.cargarDatosEntorno().stream()
					.filter(e -> e.getPLAN().equals(hoja.getPLAN()) && e.getREFERENCIA_POLIZA().equals(hoja.getREFERENCIA_POLIZA())
							&& numeros.contains(Integer.valueOf(e.getHOJA_CAMPO())))
					.collect(Collectors.toList());
			abrirTasacionConjunta("AbrirHC", incluidas);
		} else {
			// Tipología 1 is an individual hoja de campo.
			abrir("AbrirHC", 1, null);
		}
	}

	/** La inspección STC seleccionada, en el panel central. */
	private void abrirInspeccion() {
		List<Entorno> inspecciones = seleccionadas();
		if (inspecciones.size() != 1) {
			mensaje.setText("Seleccione una inspección");
		} else if (InspeccionSTCController.abrir(Integer.valueOf(inspecciones.get(0).getANIO()),
				Integer.valueOf(inspecciones.get(0).getINSPECCION())) == null) {
			mensaje.setText("No se puede leer la inspección " + inspecciones.get(0).getINSPECCION());
		}
	}

	/** Copia de la hoja con otro número, que se abre para cambiar los datos de la parcela y se graba al guardarla. */
	@FXML
	public void copiarHojaCampo() {
		Entorno hoja = hojaSeleccionada();
		TasacionHC tasacion = hoja == null ? null : leer(hoja);
		if (tasacion == null) {
			return;
		}
		TasacionHC copia = (TasacionHC) Utils.clone(tasacion);
		// The copy gets a fresh number from obtenerNuevaHojaCampo, and "S" in
		// EsHojaCampoCopiaCrear marks it as a copy.
		copia.getIdentificador().setHojaCampo(hojaCampoService.obtenerNuevaHojaCampo());
		copia.getCabecera().setEsHojaCampoCopiaCrear("S");
		MainApp.tasacionHC = copia;
		abrir("CopiarHC", 1, null);
	}

	/**
	 * Tasación conjunta de las hojas individuales seleccionadas, de la misma póliza: una hoja nueva
	 * con los datos de la primera que las lista como tasadas conjuntamente (reparto inicial 582,
	 * valor asegurado).
	 */
	@FXML
	public void generarTasacionConjunta() {
		List<Entorno> hojas = seleccionadas();
		// Only on the individual tab, at least two rows, and one plan/referencia key: rows keyed
		// "2023/A" and "2023/B" give two keys and are rejected; NIF is not compared.
		if (tablaActual() != tablaIndividuales || hojas.size() < 2
				|| hojas.stream().map(e -> e.getPLAN() + "/" + e.getREFERENCIA_POLIZA()).distinct().count() > 1) {
			mensaje.setText("Seleccione dos o más hojas de campo de la misma póliza");
			return;
		}
		// The first selected hoja supplies every other datum of the conjunta.
		TasacionHC primera = leer(hojas.get(0));
		if (primera == null) {
			return;
		}
		TasacionHC conjunta = (TasacionHC) Utils.clone(primera);
		conjunta.getIdentificador().setHojaCampo(hojaCampoService.obtenerNuevaHojaCampo());
		conjunta.setTasadasConjuntamente(new TasadasConjuntamente());
		conjunta.getTasadasConjuntamente().setConceptoReparto(582);
		// Every selected number is listed, the first one included.
		for (Entorno hoja : hojas) {
			conjunta.getTasadasConjuntamente().getHojaCampoTasadaConjunta().add(Integer.valueOf(hoja.getHOJA_CAMPO()));
		}
		MainApp.tasacionHC = conjunta;
		// Static flag read by GeneracionTasacionConjunta for a conjunta that is being generated.
		GeneracionTasacionConjunta.nuevaTC = true;
		abrirTasacionConjunta("GenerarTC", hojas);
	}

	/** Hoja nueva, sin predocumento: su plan, línea, tipo de capital y tipo de visita se escogen en Definición. */
	@FXML
	public void crearHojaCampo() {
		MainApp.tasacionHC = nuevaTasacion(hojaCampoService.obtenerNuevaHojaCampo());
		// Static choices left by an earlier hoja are cleared so Definición starts empty.
		HojaCampoDefinicionController.listDescripcionTipoCapitalCondicionado = null;
		HojaCampoDefinicionController.tipoCapitalSeleccionado = null;
		abrir("CrearHC", 1, null);
	}

	private static TasacionHC nuevaTasacion(int hojaCampo) {
		// Every part the editor reaches is created empty, with one empty CapitalAsegurado;
		// defaults are tipo de trabajo 0, modelo 0, modo de peritación "I", firmante "Asegurado"
		// and the current time as both tasación and firma dates.
		TasacionHC tasacion = new TasacionHC();
		tasacion.setIdentificador(new es.agroseguro.tablet2020.model.tasacionhc.Identificador());
		tasacion.getIdentificador().setHojaCampo(hojaCampo);
		tasacion.getIdentificador().setTipoTrabajoServidor(0);
		tasacion.setCabecera(new Cabecera());
		tasacion.getCabecera().setEsHojaCampoCopiaCrear("S");
		tasacion.getCabecera().setFechaTasacion(new Date());
		tasacion.getCabecera().setModelo(0);
		tasacion.getCabecera().setPredocumentoModificado("N");
		tasacion.getCabecera().setModoPeritacion("I");
		tasacion.getCabecera().setAsegurado(new Asegurado());
		tasacion.getCabecera().setReferContratacion(new ReferContratacion());
		tasacion.getCabecera().setExpedienteArchivo(new ExpedienteArchivo());
		tasacion.setParcelaReal(new Parcela());
		tasacion.getParcelaReal().setUbicacion(new Ambito());
		tasacion.getParcelaReal().setSIGPAC(new SIGPAC());
		tasacion.getParcelaReal().setCosecha(new Cosecha());
		tasacion.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(new CapitalAsegurado());
		tasacion.setEncargos(new Encargos());
		tasacion.setTasacionesanteriores(new TasacionesAnteriores());
		tasacion.setPeritacion(new Peritacion());
		tasacion.setMuestreo(new Muestreo());
		tasacion.setDocumentosAdjuntos(new DocumentosAdjuntos());
		tasacion.setFirma(new Firma());
		tasacion.getFirma().setFirmante("Asegurado");
		tasacion.getFirma().setFechaFirma(new Date());
		tasacion.getFirma().setMovilAseguradoConfirmacion(0);
		tasacion.getFirma().setMailAseguradoConfirmacion("");
		return tasacion;
	}

	/** La conjunta MainApp.tasacionHC con los datos de cada hoja incluida, para su editor. */
	private void abrirTasacionConjunta(String control, List<Entorno> incluidas) {
		// Built from MainApp.tasacionHC, which must be set before the call.
		TasacionHCConjunta conjunta = new TasacionHCConjunta();
		conjunta.setTasadasConjuntamente(MainApp.tasacionHC.getTasadasConjuntamente());
		conjunta.setPeritacion(MainApp.tasacionHC.getPeritacion());
		conjunta.setTasacionesIncluidasHC(new TasacionesIncluidasHC());
		for (Entorno entorno : incluidas) {
			TasacionHC hoja = leer(entorno);
			// If one included hoja cannot be read, nothing is opened and
			// MainApp.tasacionHCConjunta keeps its earlier value; the message from leer stays on
			// screen.
			if (hoja == null) {
				return;
			}
			TasacionIncluidasHC incluida = new TasacionIncluidasHC();
			incluida.setHojaCampo(hoja.getIdentificador().getHojaCampo());
			incluida.setHoja(hoja.getParcelaReal().getHoja());
			incluida.setParcela(hoja.getParcelaReal().getParcela());
			incluida.setSiniestros(hoja.getSiniestros());
			incluida.setRiesgosPeritacion(hoja.getPeritacion().getRiesgosPeritacion());
			// Only the first CapitalAsegurado of each hoja is used; an empty list makes get(0)
			// throw.
			CapitalAsegurado capital = HojaCampoUtils.getCapitalAsegurado(hoja).get(0);
			incluida.setSuperficieReal(capital.getSuperficie());
			incluida.setCantidadPrincipal(capital.getCantidadPrincipal());
			incluida.setCantidadComplementaria(capital.getCantidadComplementaria());
			incluida.setValorAsegurado(capital.getValorAsegurado());
			Integer unidades = capital.getDatosVariables() == null || capital.getDatosVariables().getNumUnid() == null ? null
					: capital.getDatosVariables().getNumUnid().getValor();
			// A missing DatosVariables or NumUnid gives 0 units, e.g. no DatosVariables yields 0L.
			incluida.setNumeroUnidades(unidades == null ? 0L : unidades.longValue());
			conjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC().add(incluida);
		}
		MainApp.tasacionHCConjunta = conjunta;
		abrir(control, 2, incluidas);
	}

	/** Abre en el panel central el editor de la hoja MainApp.tasacionHC. */
	private void abrir(String control, int tipologia, List<Entorno> incluidas) {
		// These statics are set, and peritos and properties loaded, before the view is loaded.
		MainApp.controlHojaCampo = control;
		MainApp.tipologia = tipologia;
		// Tipo de documento is 1 for every hoja opened here.
		MainApp.tipoDocumento = 1;
		new Cargador().loadPeritos();
		HojaCampoController.loadTasacionHCPropiedades();
		try {
			FXMLLoader loader = new FXMLLoader(MainApp.class.getResource(VISTA_HOJA_CAMPO));
			Node vista = loader.load();
			HojaCampoController hojaCampoController = loader.getController();
			hojaCampoController.setMainApp(RootController.mainApp);
			hojaCampoController.setEntornoController(this);
			// Only conjuntas pass their included hojas, with one Identificador built from each
			// entry.
			if (incluidas != null) {
				hojaCampoController.setHojasCampoSeleccionadas(incluidas);
				hojaCampoController.setListaParcelas(incluidas.stream().map(EntornoController::identificador).collect(Collectors.toList()));
			}
			RootController.mainApp.getRootController().panelCentral.getChildren().setAll(vista);
			RootController.mainApp.getRootController().getTitulo().setText("Hoja de campo");
		} catch (IOException e) {
			// A failed load is only logged; the current screen stays.
			LOGGER.error("No se puede abrir la hoja de campo", e);
		}
	}

	/** Las hojas seleccionadas pasan, con su XML, a la papelera. */
	@FXML
	public void enviarPapelera() {
		// On the inspections tab the selection is ignored, so nothing moves but the tables are
		// still reloaded.
		List<Entorno> hojas = tablaActual() == tablaISTC ? List.of() : seleccionadas();
		papelera(hojas.stream().map(e -> new String[] {e.getPLAN(), e.getREFERENCIA_POLIZA(), e.getNIF_ASEGURADO(), e.getHOJA_CAMPO()})
				.collect(Collectors.toList()), 0);
	}

	/** Las hojas seleccionadas de la papelera vuelven al entorno. */
	@FXML
	public void restaurarPapelera() {
		papelera(seleccionadasPapelera(), 1);
	}

	/** Las hojas seleccionadas de la papelera se borran del todo. */
	@FXML
	public void eliminarPapelera() {
		papelera(seleccionadasPapelera(), 2);
	}

	private List<String[]> seleccionadasPapelera() {
		return tablaPapelera.getSelectionModel().getSelectedItems().stream()
				.map(p -> new String[] {p.getPLAN(), p.getREFERENCIA_POLIZA(), p.getNIF_ASEGURADO(), p.getHOJA_CAMPO()})
				.collect(Collectors.toList());
	}

	/**
	 * En una transacción, para cada hoja (plan, referencia, NIF, hoja de campo): 0 la pasa a la
	 * papelera, 1 la devuelve de ella, 2 la borra de ella.
	 */
	private void papelera(List<String[]> hojas, int accion) {
		TransactionManager.INSTANCE.begin();
		try {
			// Each entry is plan, referencia, NIF, hoja de campo; plan and hoja are parsed as
			// numbers.
			for (String[] h : hojas) {
				int plan = Integer.parseInt(h[0]);
				int hojaCampo = Integer.parseInt(h[3]);
				if (accion == 0) {
					// Detail and XML are copied into the papelera before they are removed from the
					// tasaciones tables, inside the same transaction.
					entornoService.insertarPapeleraDetalle(plan, h[1], h[2], hojaCampo);
					entornoService.insertarPapeleraXML(plan, h[1], h[2], hojaCampo);
					entornoService.deleteHCTasacionXML(plan, hojaCampo, h[1], h[2]);
					entornoService.deleteHCTasacionDetalle(plan, hojaCampo, h[1], h[2]);
				} else {
					// Restoring copies back and then removes from the papelera; deleting only
					// removes.
					if (accion == 1) {
						entornoService.insertar_TasacionesDetalle_DesdePapelera(plan, h[1], h[2], hojaCampo);
						entornoService.insertar_TasacionesXML_DesdePapelera(plan, h[1], h[2], hojaCampo);
					}
					entornoService.deleteHCPapeleraDetalle(plan, h[1], h[2], hojaCampo);
					entornoService.deleteHCPapeleraXML(plan, h[1], h[2], hojaCampo);
				}
			}
			TransactionManager.INSTANCE.commit();
		} catch (RuntimeException e) {
			TransactionManager.INSTANCE.rollback();
			LOGGER.error("Error en la papelera", e);
			mensaje.setText("No se ha podido completar la operación de la papelera");
		}
		cargarDatos();
	}

	/**
	 * Pone a las hojas seleccionadas la marca de impresión escogida; quedan pendientes de envío, y
	 * las que se imprimen salen en el PDF del ticket resumen. En la pestaña de inspecciones STC,
	 * imprimir saca el PDF de la plantilla de cada inspección seleccionada.
	 */
	@FXML
	public void marcarDocumentos() {
		// The number before the dash of the chosen mark: "2 - Reimprimir" splits to "2 ", trims to
		// "2" and gives 2.
		Integer accion = Integer.valueOf(marca.getValue().split("-")[0].trim());
		if (tablaActual() == tablaISTC) {
			// On the inspections tab only mark 1 prints; marks 2 and 3 do nothing there.
			for (Entorno inspeccion : accion == 1 ? seleccionadas() : List.<Entorno>of()) {
				InspeccionSTCJAXBService.INSTANCE.cargarInspeccionSTC(Integer.valueOf(inspeccion.getANIO()), Integer.valueOf(inspeccion.getINSPECCION()));
				// Starts as a failed result, so mostrarPDF reports an error when imprimir throws.
				List<Object> resultado = List.of(false);
				try {
					resultado = Impresion.imprimir("INSPECCIÓN STC", "InspeccionSTC",
							entornoService.cargarInformacionISTC(InspeccionSTCJAXBService.INSTANCE.getInspeccionSTC()));
				} catch (IOException | SQLException | RuntimeException e) {
					LOGGER.error("No se puede imprimir la inspección STC " + inspeccion.getINSPECCION(), e);
				}
				HojaCampoController.mostrarPDF(resultado, "Error en la impresión de la inspección " + inspeccion.getINSPECCION() + ".");
			}
			return;
		}
		List<TasacionHC> tasaciones = seleccionadas().stream().map(EntornoController::cargarTasacion).collect(Collectors.toList());
		ResumenImpresionDataBean resumen = new ResumenImpresionDataBean();
		// Returns how many were marked and fills resumen with the hojas that are printed.
		int marcadas = entornoService.marcarDocumentos(tasaciones, accion, porCorreo.isSelected(), resumen);
		mensaje.setText("Documentos marcados: " + marcadas);
		cargarDatos();
		// The summary PDF is only produced when resumen received at least one line.
		if (!resumen.getDetalle().isEmpty()) {
			HojaCampoController.mostrarPDF(Impresion.imprimir("RESUMEN DE HOJAS DE CAMPO", "ResumenImpresion", resumen),
					"Error en la impresión del ticket resumen.");
		}
	}

	/** Envía al servidor los documentos seleccionados (hojas de campo o inspecciones STC) y registra la respuesta. */
	@FXML
	public void enviarDocumentos() {
		// Without a login the private area is shown and nothing is sent.
		if (!MainApp.logueo) {
			RootController.mainApp.showAreaPrivada();
			return;
		}
		// On the inspections tab (and the papelera tab, which maps to it) tipología 3 and tipo de
		// documento 2; otherwise 1 and 1.
		MainApp.tipologia = tablaActual() == tablaISTC ? 3 : 1;
		MainApp.tipoDocumento = MainApp.tipologia == 3 ? 2 : 1;
		mensaje.setText(enviar(entornoService, seleccionadas()));
		cargarDatos();
	}

	/**
	 * Trae del servidor el estado de las parcelas del perito y marca para revisar, con el perito que
	 * las tiene, las hojas de campo de la lista que el servidor devuelve.
	 */
	@FXML
	public void actualizarEstados() {
		if (!MainApp.logueo) {
			RootController.mainApp.showAreaPrivada();
			return;
		}
		Object respuesta = entornoService.obtenerRespuestaEstadoHojasCampo();
		if (!(respuesta instanceof Parcelas)) {
			mensaje.setText(String.valueOf(respuesta));
			return;
		}
		try {
			entornoService.insertarParcelasPendientes((Parcelas) respuesta);
			int actualizadas = 0;
			// The individual and conjunta rows as currently shown are checked, not a fresh read.
			List<Entorno> hojas = new ArrayList<>(tablaIndividuales.getItems());
			hojas.addAll(tablaConjuntas.getItems());
			for (Entorno hoja : hojas) {
				String estadoPerito = entornoService.obtenerEstadoPeritoParcelasPendientes(Integer.valueOf(hoja.getPLAN()),
						hoja.getREFERENCIA_POLIZA(), Integer.valueOf(hoja.getHOJA_CAMPO()));
				if (estadoPerito != null) {
					entornoService.actualizarRevisarTasadoTasacionesDetalle(hoja.getNIF_ASEGURADO(), Integer.valueOf(hoja.getPLAN()),
							hoja.getREFERENCIA_POLIZA(), estadoPerito.substring(estadoPerito.indexOf('-') + 1), Integer.valueOf(hoja.getHOJA_CAMPO()));
					actualizadas++;
				}
			}
			mensaje.setText("Hojas de campo actualizadas: " + actualizadas);
		} catch (Exception e) {
			// On failure the message is shown and the tables are still reloaded.
			LOGGER.error("No se pueden actualizar los estados", e);
			mensaje.setText("No se han podido actualizar los estados");
		}
		cargarDatos();
	}

	/**
	 * Envía los documentos (crearZip, la llamada al servidor y el registro de la respuesta) y devuelve
	 * el mensaje que se muestra.
	 */
	public static String enviar(EntornoService servicio, List<Entorno> documentos) {
		// One timestamp serves both the zip and the registro of the answer, so both carry the same
		// time.
		Timestamp fecha = new Timestamp(System.currentTimeMillis());
		List<Object> envio = servicio.crearZip(documentos, MainApp.getUsuarioAcceso(), "tmpEnvios", fecha);
		if (envio == null) {
			return "No se ha podido preparar el envío";
		}
		// crearZip reports an error with -1 as its first element and the message as its second.
		if (Integer.valueOf(-1).equals(envio.get(0))) {
			return (String) envio.get(1);
		}
		Object respuesta = servicio.obtenerRespuestaEnvios(envio);
		// Only a ResponseEnvio is recorded as a send; any other answer is shown through
		// String.valueOf, so null shows as "null".
		if (respuesta instanceof ResponseEnvio) {
			servicio.registroTablaEnvios(((ResponseEnvio) respuesta).getDocumentos(), fecha);
			return "Envío realizado";
		}
		return String.valueOf(respuesta);
	}
}
