package agro.tasclient.hojaCampo.controller;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.muestreo.citricos.definitiva.controller.Muestreo2625CitricosDefinitivaController;
import agro.tasclient.muestreo.frutales.inmediata.controller.HojaCampoMuestreo97Controller;
import agro.tasclient.utils.ClaseObjetoUtils;

import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;
import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;
import es.agroseguro.tablet2020.model.datosvariables.Destino;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.predocumento.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.Asegurado;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaOlivar;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

/**
 * El paso Muestreo cargado como lo carga HojaCampoController, sin pantalla, sobre una hoja del
 * modelo 999 con los 23 sistemas de cálculo (muestreo-cálculo) de ConstantesMuestreos.
 */
class HojaCampoMuestreoControllerTest {

	/**
	 * Each entry is "muestreo-calculo". For example, "20-37" registers muestreo 20 with
	 * calculation 37, and the combos then show them as "20-MUESTREO" and "37-UNICO".
	 */
	private static final String[] SISTEMAS = {"9-7", "12-7", "45-12", "8-6", "18-17", "19-17", "37-25", "20-37", "21-21", "22-21",
			"25-25", "26-25", "40-40", "41-41", "42-42", "43-43", "31-32", "32-32", "33-32", "34-33", "35-34", "46-25", "24-24"};

	@BeforeAll
	static void muestreosDelModelo() throws Exception {
		// An FX toolkit must be running before paso can run loaders through
		// WaitForAsyncUtils.asyncFx.
		FxToolkit.registerPrimaryStage();
		// Reading INSTANCE forces DAOFactory's class initialisation before the first transaction
		// begins; the getClass result is not used.
		DAOFactory.INSTANCE.getClass();
		TransactionManager.INSTANCE.begin();
		// Old rows for model 999 are removed first, so a rerun does not insert the same NTFC205
		// and SISTEMAS_CALCULO rows twice.
		sql("DELETE FROM NTFC205 WHERE MODD205 = 999", "DELETE FROM SISTEMAS_CALCULO WHERE PLAN = 2099 AND LINEA = 999");
		for (String sistema : SISTEMAS) {
			String[] codigos = sistema.split("-");
			// A code can appear in several pairs, such as calculation 25 in 37-25, 25-25, 26-25
			// and 46-25, so MUESTREOS and CALCULOS rows are replaced rather than inserted again.
			// NTFC205 and SISTEMAS_CALCULO get one row per pair.
			sql("INSERT OR REPLACE INTO MUESTREOS VALUES (" + codigos[0] + ", 'MUESTREO')", "INSERT INTO NTFC205 VALUES (999, " + codigos[0] + ", " + codigos[1] + ")",
					"INSERT OR REPLACE INTO CALCULOS VALUES (" + codigos[1] + ", 'UNICO')",
					"INSERT INTO SISTEMAS_CALCULO VALUES (2099, 999, '" + codigos[1] + "-UNICO')");
		}
		TransactionManager.INSTANCE.commit();
	}

	@AfterEach
	void limpiar() throws Exception {
		// The sheet and both combo selections are static on MainApp, so clearing them keeps one
		// test's choice from preselecting the next test's combos.
		MainApp.tasacionHC = null;
		MainApp.setComboMuestreoSeleccionado(null);
		MainApp.comboCalculoSeleccionado = null;
		TransactionManager.INSTANCE.begin();
		// These are the rows grabarTasacionHC writes for policy R17 in the save-and-reload test.
		sql("DELETE FROM TASACIONES_XML WHERE REFERENCIA_POLIZA = 'R17'", "DELETE FROM TASACIONES_DETALLE WHERE REFERENCIA_POLIZA = 'R17'");
		TransactionManager.INSTANCE.commit();
	}

	@AfterAll
	static void quitarMuestreos() throws Exception {
		TransactionManager.INSTANCE.begin();
		// MUESTREOS and CALCULOS are cleared by the descriptions inserted in BeforeAll, because
		// their codes were shared between pairs.
		sql("DELETE FROM NTFC205 WHERE MODD205 = 999", "DELETE FROM SISTEMAS_CALCULO WHERE PLAN = 2099 AND LINEA = 999",
				"DELETE FROM MUESTREOS WHERE DESCRIPCION = 'MUESTREO'", "DELETE FROM CALCULOS WHERE DESCRIPCION = 'UNICO'");
		TransactionManager.INSTANCE.commit();
	}

	/** Hoja de olivar de 6.000 + 1.000 kg asegurados (destino 20) con el riesgo 01. */
	private static TasacionHC hoja() {
		TasacionHC tasacion = new TasacionHC();
		tasacion.setIdentificador(new es.agroseguro.tablet2020.model.tasacionhc.Identificador());
		tasacion.getIdentificador().setPlan(2099);
		tasacion.getIdentificador().setReferencia("R17");
		tasacion.getIdentificador().setHojaCampo(1701);
		tasacion.setCabecera(new Cabecera());
		tasacion.getCabecera().setModelo(999);
		tasacion.getCabecera().setLinea(999);
		tasacion.getCabecera().setAsegurado(new Asegurado());
		tasacion.getCabecera().getAsegurado().setNif("N17");
		CapitalAsegurado capital = new CapitalAsegurado();
		// The principal and complementary amounts add up to the 7000 that the cereal test expects
		// as PRE.
		capital.setCantidadPrincipal(BigDecimal.valueOf(6000));
		capital.setCantidadComplementaria(BigDecimal.valueOf(1000));
		capital.setDatosVariables(new DatosVariables());
		capital.getDatosVariables().setDest(new Destino());
		capital.getDatosVariables().getDest().setValor(20);
		tasacion.setParcelaReal(new Parcela());
		tasacion.getParcelaReal().setCosecha(new Cosecha());
		tasacion.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(capital);
		RiesgoTasar riesgo = new RiesgoTasar();
		riesgo.setCodigo("01");
		riesgo.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		// The riesgo carries an empty DatosTasacionRiesgosDefinitivaOlivar.
		riesgo.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaOlivar(new DatosTasacionRiesgosDefinitivaOlivar());
		tasacion.setPeritacion(new Peritacion());
		tasacion.getPeritacion().setDatosVariablesPeritacion(new DatosPeritacion());
		tasacion.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(riesgo);
		return tasacion;
	}

	/** HojaCampo_Muestreo.fxml con su controlador iniciado, como en HojaCampoController.configurePan. */
	private static Parent paso() throws Exception {
		// Loading runs on the FX thread, and get() blocks until the view and controller are ready
		// or rethrows what failed.
		return WaitForAsyncUtils.asyncFx(() -> {
			FXMLLoader loader = new FXMLLoader(MainApp.class.getResource("/agro/tasclient/hojaCampo/view/HojaCampo_Muestreo.fxml"));
			Parent vista = loader.load();
			HojaCampoMuestreoController controlador = loader.getController();
			// Both references are null because no main window or field-sheet controller exists in
			// these tests; init is called only after they are set.
			controlador.setMainApp(null);
			controlador.setHojaCampoController(null);
			controlador.init();
			return vista;
		}).get();
	}

	/** Escoge el muestreo y el cálculo en los combos del paso y escribe los campos por su clave. */
	@SuppressWarnings("unchecked")
	private static void escribir(Parent paso, String sistema, Map<String, String> campos) throws Exception {
		// Both combos are set before any field is written. For "46-25" the values are
		// "46-MUESTREO" and "25-UNICO", matching the descriptions inserted in BeforeAll.
		WaitForAsyncUtils.asyncFx(() -> {
			((ComboBox<String>) paso.lookup("#comboMuestreo")).setValue(sistema.split("-")[0] + "-MUESTREO");
			((ComboBox<String>) paso.lookup("#comboCalculo")).setValue(sistema.split("-")[1] + "-UNICO");
			// An empty key writes into the first node that has the text-field style class, because
			// Node.lookup returns the first match; any other key is looked up as an id.
			campos.forEach((clave, texto) -> ((TextField) (clave.isEmpty() ? paso.lookup(".text-field") : paso.lookup("#" + clave))).setText(texto));
		}).get();
	}

	/**
	 * Each array element becomes one invocation of the parameterized test, so it runs 23 times.
	 */
	static String[] sistemas() {
		return SISTEMAS;
	}

	@ParameterizedTest
	@MethodSource("sistemas")
	void cadaMuestreoMuestraSuVistaYLoEscritoSeGuardaConLaHoja(String sistema) throws Exception {
		MainApp.tasacionHC = hoja();
		escribir(paso(), sistema, Map.of("", "7"));
		// The saved count is expected to be 1.
		assertEquals(1, new HojaCampoService().grabarTasacionHC(MainApp.tasacionHC));

		// The selections are cleared before reloading, so the reopened step can only get the
		// muestreo from the loaded sheet and not from the earlier selection.
		MainApp.setComboMuestreoSeleccionado(null);
		MainApp.comboCalculoSeleccionado = null;
		Identificador identificador = new Identificador();
		identificador.setPlan(2099);
		identificador.setReferencia("R17");
		identificador.setHojaCampo(1701);
		// The plan, reference and sheet number match those set in hoja(), so the row just saved is
		// the one loaded.
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador, "2");
		MainApp.tasacionHC = HojaCampoJAXBService.INSTANCE.getTasacionHC();
		Parent reabierto = paso();

		assertEquals(sistema.split("-")[0] + "-MUESTREO", ((ComboBox<?>) reabierto.lookup("#comboMuestreo")).getValue());
		// The "7" typed into the first text field must come back into the same field of the
		// reopened view.
		assertEquals("7", ((TextField) reabierto.lookup(".text-field")).getText());
	}

	/**
	 * 100 olivos con 1.000 kg ya recogidos y una capacidad productiva anterior de 2.000 kg: la PRE
	 * es 2.000 y la PRF 1.000, como las lee la firma.
	 */
	@Test
	void elOlivarCalculaConCalculoDefinitivaOlivar() throws Exception {
		MainApp.tasacionHC = hoja();
		// A LinkedHashMap keeps the fields in the order they are listed here, and escribir writes
		// them in that order.
		Map<String, String> campos = new LinkedHashMap<>();
		for (String clave : new String[] {"pre", "prf", "kilosPerdidosCantidad", "kilosPerdidosCalidad", "numeroMuestrasAfeccion",
				"numeroMuestrasProduccion", "tablaPorcentajesAfeccion-afeccionCalidad1", "tablaPorcentajesAfeccion-afeccionCalidad2"}) {
			campos.put(clave, "0");
		}
		// Three strata are written, and only index 0 has trees (100) and collected kilos (1000);
		// indexes 1 and 2 are zero.
		for (int i = 0; i < 3; i++) {
			campos.put("estrato-numeroArboles-" + i, i == 0 ? "100" : "0");
			campos.put("estrato-produccionRecolectada-" + i, i == 0 ? "1000" : "0");
			campos.put("estrato-arbolesRecolectadosTotalmente-" + i, "0");
		}
		campos.put("unidadesMuestreadas", "1");
		campos.put("tipoMuestra", "1");
		campos.put("perdidaActitudSN", "NO");
		campos.put("datosVisitasAnteriores-capacidadProductiva", "2000");
		Parent paso = paso();
		escribir(paso, "46-25", campos);

		// The getter path begins with the accessor that ConstantesMuestreos lists for muestreo 46
		// and continues into its summary.
		String resumen = ConstantesMuestreos.LISTADO_METODOS_ACCESOS_MUESTREO_DEFINITIVA_OLIVAR.get(46) + ".getResumenMuestreo()";
		assertEquals(2000, ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, resumen + ".getPre()"));
		assertEquals(1000, ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, resumen + ".getPrf()"));
		// "0" was typed into #pre, so reading "2000" shows that the calculated PRE is written back
		// into the field.
		assertEquals("2000", ((TextField) paso.lookup("#pre")).getText());
	}

	/** 1.500 kg perdidos sobre 7.000 asegurados: PRE 7.000 y PRF 5.500, como las lee la firma. */
	@Test
	void elCerealCalculaSuPreYPrf() throws Exception {
		MainApp.tasacionHC = hoja();
		// 6000 principal plus 1000 complementary gives a PRE of 7000; minus the 1500 kilos lost,
		// this gives the 5500 PRF.
		escribir(paso(), "20-37", Map.of("kilosPerdidos", "1500"));

		assertEquals(7000, ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getPRE()"));
		assertEquals(5500, ClaseObjetoUtils.getValueFromNestedGetterMethod(MainApp.tasacionHC, "getMuestreo().getMuestreoCerealDefinitiva2037().getResumenMuestreo().getPRF()"));
	}

	@Test
	void lasVistasQueNombranLasTablasEstan() {
		// Every view named by either map must resolve under URL_BASE on the classpath, and the
		// view name is used as the failure message.
		Stream.concat(ConstantesMuestreos.LISTADO_FXML.values().stream(), ConstantesMuestreos.LISTADO_SISTEMA_CALCULO.values().stream())
				.forEach(vista -> assertNotNull(MainApp.class.getResource(ConstantesMuestreos.URL_BASE + vista), vista));
	}

	@Test
	void vistaYControladorPorElCodigoDelMuestreo() {
		assertEquals(HojaCampoMuestreo97Controller.class,
				HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_CONTROLADORES, "9-PEPITA (EST.DIRECTA)"));
		assertEquals(Muestreo2625CitricosDefinitivaController.class,
				HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_CONTROLADORES, "26-DOBLE AFECCIÓN"));
		assertEquals("cereal/view/HojaCampo_Muestreo_20_Cereal.fxml",
				HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, "20-UNICO"));
		// "2-UNICO" gives null although "20-UNICO" is found, so code 2 does not match key 20. A
		// null code also gives null, not an exception.
		assertNull(HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, "2-UNICO"));
		assertNull(HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, null));
		// Cada muestreo con controlador tiene su vista.
		for (String codigo : ConstantesMuestreos.LISTADO_CONTROLADORES.keySet()) {
			// Every key of the controller map must also find a view, so no sampling method has a
			// controller without an FXML.
			assertNotNull(HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, codigo), codigo);
		}
	}
}
