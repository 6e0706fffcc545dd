/*
 * Tests the Entornos screen of a headless MainApp started by HojasCampoPrueba.arrancar after
 * HojasCampoPrueba.preparar receives the sheets each test needs. Assertions read table rows and
 * labels on the JavaFX thread through enFx, MainApp's static fields, or the database through the
 * services. Extra rows go in with SentenciasPrueba.sql between TransactionManager begin and
 * commit. The PDF tests take the time before clicking "Marcar", then read a PDF with a given
 * prefix written since then in java.io.tmpdir. The server-state test serves a parcelas.json file
 * from a ServidorStub on a free port.
 */
package agro.tasclient.entorno.controller;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.enFx;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.hoja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.stubs.servidor.ServidorStub;
import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.hojaCampo.HojasCampoPrueba;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.papelera.model.Papelera;
import agro.tasclient.root.service.IdentificacionService;

import com.sun.net.httpserver.HttpServer;

import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.TasadasConjuntamente;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Application;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;

/**
 * La pantalla Entornos del programa arrancado sin pantalla: las listas con sus contadores, la
 * papelera, la copia y la creación de hojas de campo hasta grabarlas, los estados de las parcelas
 * traídos del servidor stand-in, y los PDF de lo que se marca para imprimir.
 */
class EntornoControllerTest {

	private final FxRobot robot = new FxRobot();
	/**
	 * Used to check stored data directly, without going through the screen.
	 */
	private final EntornoService entornoService = new EntornoService();
	private Application app;

	@BeforeAll
	static void registrar() throws Exception {
		FxToolkit.registerPrimaryStage();
	}

	@AfterEach
	void cerrar() throws Exception {
		FxToolkit.cleanupApplication(app);
	}

	/**
	 * Reads the HOJA_CAMPO of each Entorno row of the given table on the JavaFX thread.
	 */
	private List<String> hojas(String tabla) throws Exception {
		return enFx(() -> robot.lookup(tabla).<Entorno>queryTableView().getItems().stream().map(Entorno::getHOJA_CAMPO)
				.collect(Collectors.toList()));
	}

	private String texto(String id) throws Exception {
		return enFx(() -> robot.lookup(id).queryAs(Label.class).getText());
	}

	/** El texto del PDF temporal con el prefijo escrito desde el instante dado, que se borra al leerlo. */
	private static String textoPdf(String prefijo, long desde) throws Exception {
		// desde is cut to the whole second because lastModified may have only second precision: 12
		// 345 678 ms becomes 12 345 000, so a file stamped in that second still matches. findFirst
		// takes the first match in listing order; get() throws if none exists.
		File pdf = Files.list(Path.of(System.getProperty("java.io.tmpdir"))).map(Path::toFile)
				.filter(f -> f.getName().startsWith(prefijo) && f.lastModified() >= desde / 1000 * 1000).findFirst().get();
		try (PDDocument documento = Loader.loadPDF(pdf)) {
			return new PDFTextStripper().getText(documento);
		} finally {
			// Deleted in finally, even when parsing fails, so a later test cannot pick up the same
			// file.
			pdf.delete();
		}
	}

	/** La hoja de campo firmada de las pruebas de impresión (póliza K123456, un riesgo), con el número dado. */
	private static TasacionHC hojaFirmada(int hojaCampo) throws Exception {
		try (InputStream xml = EntornoControllerTest.class.getResourceAsStream("/agro/impresionhc/sisco/pdf/hojaCampo.xml")) {
			// Parsing fills the tasación held by HojaCampoJAXBService, read back with
			// getTasacionHC; setting the number after parsing overrides the one in the XML.
			HojaCampoJAXBService.INSTANCE.getTasacionDesdeTasacionXML(xml);
		}
		HojaCampoJAXBService.INSTANCE.getTasacionHC().getIdentificador().setHojaCampo(hojaCampo);
		return HojaCampoJAXBService.INSTANCE.getTasacionHC();
	}

	@Test
	void lasHojasMarcadasParaImprimirSalenEnElPdfDelTicket() throws Exception {
		// Sheets 17 and 18 are built from the same XML and differ only in their number.
		HojasCampoPrueba.preparar(hojaFirmada(17), hojaFirmada(18));
		app = HojasCampoPrueba.arrancar(robot);
		// Taken after launch and before marking, so PDFs from earlier runs fall before this
		// instant.
		long desde = System.currentTimeMillis();

		// selectAll runs through interact on the JavaFX thread, so both rows are marked.
		robot.interact(() -> robot.lookup("#tablaIndividuales").queryTableView().getSelectionModel().selectAll());
		robot.clickOn("Marcar");
		HojasCampoPrueba.confirmar(robot, ButtonType.OK);

		String texto = textoPdf("ResumenImpresion", desde);
		// Both sheet numbers must appear, so every selected sheet reaches the ticket PDF.
		for (String esperado : List.of("Referencia seguro: K123456", "Riesgo des: PEDRISCO", "Hoja campo: 17", "Hoja campo: 18", "Prf: 7.800")) {
			assertTrue(texto.contains(esperado), esperado + " no está en:\n" + texto);
		}
	}

	@Test
	void imprimirUnaInspeccionStcEscribeElPdfDeSuPlantilla() throws Exception {
		HojasCampoPrueba.preparar();
		// The XML is embedded in the INSERT as a SQL string literal, so the resource must contain
		// no single quote.
		String xml = new String(getClass().getResourceAsStream("/agro/tasclient/entorno/service/inspeccionSTC.xml").readAllBytes(), StandardCharsets.UTF_8);
		// Committed before launch so the app reads the inspection row.
		TransactionManager.INSTANCE.begin();
		sql("INSERT INTO INSPECCIONES_STC_XML VALUES (2099, 1, 2099, 'K123456', '12345678Z', 1, '" + xml + "')");
		TransactionManager.INSTANCE.commit();
		app = HojasCampoPrueba.arrancar(robot);
		long desde = System.currentTimeMillis();

		// Opens the "Inspecciones STC" list, selects the K123456 row and marks it.
		robot.clickOn("Inspecciones STC").clickOn("K123456").clickOn("Marcar");
		HojasCampoPrueba.confirmar(robot, ButtonType.OK);

		String texto = textoPdf("InspeccionSTC", desde);
		for (String esperado : List.of("Referencia: K123456", "456-2 ANA RUIZ (11111111H)", "Parcela: 45", "Campo2: PEDRISCO",
				"Observaciones: CEPAS ARRANCADAS", "Nombre firmante: JOSÉ PEÑA NÚÑEZ", "Firma asegurado: imagen adjunta")) {
			assertTrue(texto.contains(esperado), esperado + " no está en:\n" + texto);
		}
	}

	@Test
	void lasListasMuestranLasHojasConSusContadores() throws Exception {
		// 952 names 951 as jointly valued, and the assertions show it listed under #tablaConjuntas
		// while 951 stays individual.
		TasacionHC conjunta = hoja(952);
		conjunta.setTasadasConjuntamente(new TasadasConjuntamente());
		conjunta.getTasadasConjuntamente().getHojaCampoTasadaConjunta().add(951);
		HojasCampoPrueba.preparar(hoja(951), conjunta);
		app = HojasCampoPrueba.arrancar(robot);

		assertEquals(List.of("951"), hojas("#tablaIndividuales"));
		assertEquals(List.of("952"), hojas("#tablaConjuntas"));
		// The individual counter covers the single individual sheet; the states counter counts
		// both sheets.
		assertEquals("Parcelas: 1   Referencias: 1   Superficie: 2,5 ha   Producción: 1.200 kg", texto("#contadorIndividuales"));
		assertEquals("Nuevas: 0   Abiertas: 2   Pendientes de envío: 0", texto("#contadorEstados"));
	}

	@Test
	void laPapeleraRecibeMuestraDevuelveYBorraUnaHoja() throws Exception {
		HojasCampoPrueba.preparar(hoja(951));
		app = HojasCampoPrueba.arrancar(robot);

		// Sending 951 to the bin removes it from the individual table and lists it in
		// #tablaPapelera.
		robot.clickOn("951").clickOn("A la papelera");
		assertEquals(List.of(), hojas("#tablaIndividuales"));
		assertEquals(List.of("951"), enFx(() -> robot.lookup("#tablaPapelera").<Papelera>queryTableView().getItems().stream()
				.map(Papelera::getHOJA_CAMPO).collect(Collectors.toList())));

		// Restoring puts it back and, as the service shows, leaves the bin empty.
		robot.clickOn("Papelera").clickOn("951").clickOn("Restaurar");
		assertEquals(List.of("951"), hojas("#tablaIndividuales"));
		assertTrue(entornoService.cargarDatosPapelera().isEmpty());

		// Deleting from the bin removes the sheet from both the bin data and the entorno data.
		robot.clickOn("Hojas de campo").clickOn("951").clickOn("A la papelera").clickOn("Papelera").clickOn("951").clickOn("Eliminar");
		assertTrue(entornoService.cargarDatosPapelera().isEmpty());
		assertTrue(entornoService.cargarDatosEntorno().isEmpty());
	}

	@Test
	void unaHojaQueNoSePuedeLeerNoAbreLaLeidaAntes() throws Exception {
		HojasCampoPrueba.preparar(hoja(951));
		TransactionManager.INSTANCE.begin();
		// Sheet 952 has a detail row but stored XML that is not a sheet.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC) VALUES (2099, 'R13', 'N13', 952, 2)",
				"INSERT INTO TASACIONES_XML VALUES (2099, 'R13', 'N13', 952, 'no es una hoja')");
		TransactionManager.INSTANCE.commit();
		app = HojasCampoPrueba.arrancar(robot);
		// Opening 951 first and cancelling means a sheet has been read before the failing open.
		robot.clickOn("951").clickOn("Abrir").clickOn("Cancelar");
		HojasCampoPrueba.confirmar(robot, ButtonType.OK);

		robot.clickOn("952").clickOn("Abrir");
		assertEquals("No se puede leer la hoja de campo 952", texto("#mensaje"));
		// After the failed open, nothing of 951 may remain in MainApp.tasacionHC.
		assertNull(MainApp.tasacionHC);
	}

	@Test
	void laCopiaEsOtraHojaDeLaMismaPolizaQueSeGrabaConSuNumero() throws Exception {
		HojasCampoPrueba.preparar(hoja(951));
		app = HojasCampoPrueba.arrancar(robot);

		// Set to 2 beforehand so that the check for 1 proves "Copiar" changed it.
		MainApp.tipoDocumento = 2;
		robot.clickOn("951").clickOn("Copiar");
		assertEquals(1, MainApp.tipoDocumento);
		int copia = MainApp.tasacionHC.getIdentificador().getHojaCampo();
		assertNotEquals(951, copia);
		// The copy gets a new number and marks MainApp.controlHojaCampo as "CopiarHC".
		assertEquals("CopiarHC", MainApp.controlHojaCampo);
		HojasCampoPrueba.grabarYSalir(robot);

		assertEquals(List.of("951", String.valueOf(copia)), hojas("#tablaIndividuales"));
		// The copy is stored under the same policy reference, R13, with the insured's name.
		assertTrue(new HojaCampoService().consultarTasacionesXML(2099, "R13", copia).contains("ASEGURADO PRUEBA"));
	}

	@Test
	void unaHojaNuevaSeDefineYSeGraba() throws Exception {
		HojasCampoPrueba.preparar();
		app = HojasCampoPrueba.arrancar(robot);
		TransactionManager.INSTANCE.begin();
		sql("INSERT INTO LINEAS VALUES (2099, 309, 'HERBACEOS')", "INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P1', 1, 'PRODUCCION')",
				"INSERT INTO CULTIVOS VALUES (2099, 309, 1, 'TRIGO')", "INSERT INTO VARIEDADES VALUES (2099, 309, 1, 10, 'CANDEAL')",
				"INSERT INTO MODELOS_TASACION VALUES (2099, 309, 2, NULL, 104, 'GENERICA')");
		TransactionManager.INSTANCE.commit();

		robot.clickOn("Crear hoja").clickOn("#plan").write("2099");
		// The combos are set on the JavaFX thread; enFx needs a return value, hence null.
		enFx(() -> {
			robot.lookup("#comboLinea").queryComboBox().getSelectionModel().select("309 - HERBACEOS");
			robot.lookup("#comboTipoCapital").queryComboBox().getSelectionModel().select("1 - PRODUCCION");
			robot.lookup("#comboTipoVisita").queryComboBox().getSelectionModel().select("02 - Tasación definitiva");
			return null;
		});
		// The new sheet's number, compared later with the stored row.
		int nueva = MainApp.tasacionHC.getIdentificador().getHojaCampo();
		robot.clickOn("Siguiente").clickOn("#nif").write("N77").clickOn("#referencia").write("R77");
		HojasCampoPrueba.grabarYSalir(robot);

		// get(0) takes the first stored row as the new sheet.
		Entorno grabada = entornoService.cargarDatosEntorno().get(0);
		assertEquals(List.of("2099", "R77", "N77", String.valueOf(nueva), "2"), List.of(grabada.getPLAN(), grabada.getREFERENCIA_POLIZA(),
				grabada.getNIF_ASEGURADO(), grabada.getHOJA_CAMPO(), grabada.getESTADO_HC()));
		// Model 104 comes from the MODELOS_TASACION row inserted above.
		assertTrue(new HojaCampoService().consultarTasacionesXML(2099, "R77", nueva).contains("<modelo>104</modelo>"));
	}

	@Test
	void losEstadosDelServidorMarcanParaRevisarLasHojasQueTiene() throws Exception {
		Path datos = Files.createTempDirectory("servidor");
		// The server knows only sheet 952, with state T and perito 4321.
		Files.writeString(datos.resolve("parcelas.json"),
				"[{\"plan\":2099,\"referencia\":\"R13\",\"dni\":\"N13\",\"hojaCampo\":952,\"estado\":\"T\",\"perito\":4321}]");
		HttpServer servidor = ServidorStub.arrancar(0, datos.toFile());
		System.setProperty("tasclient.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort());
		HojasCampoPrueba.preparar(hoja(951), hoja(952));
		// The identification goes through IdentificacionService and MainApp.logueo is set before
		// launch, so no login dialog has to be driven.
		new IdentificacionService().obtenerIdentificacion("perito1", "clave1", 1);
		MainApp.logueo = true;
		app = HojasCampoPrueba.arrancar(robot);

		robot.clickOn("Actualizar estados");
		servidor.stop(0);

		assertEquals("Hojas de campo actualizadas: 1", texto("#mensaje"));
		// Only 952, present on the server, gets REVISAR_TASADO "S" and its perito; 951 keeps null
		// and no perito.
		assertEquals(List.of("951 null", "952 S 4321"), enFx(() -> robot.lookup("#tablaIndividuales").<Entorno>queryTableView().getItems()
				.stream().map(e -> e.getHOJA_CAMPO() + " " + e.getREVISAR_TASADO() + (e.getPERITO() == null ? "" : " " + e.getPERITO()))
				.collect(Collectors.toList())));
	}
}
