/*
 * Drives the field-sheet editor through TestFX on the headless program, with MainApp.tasacionHC as
 * the state the tests read back. abrirHoja saves the sheet and launches the program, which shows
 * Entornos. It then replaces the catalog tables with a small fixed set of rows and commits it, and
 * only after that opens sheet 951 from the list. Lookups and combo choices go through enFx, so
 * they run on the JavaFX thread after pending events. Each test launches its own program instance,
 * and cerrar tears it down, so state in the database and in MainApp is rebuilt per test.
 */
package agro.tasclient.hojaCampo.controller;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.enFx;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.hoja;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.HojasCampoPrueba;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.hojaCampo.service.HojaCampoService;

import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;
import es.agroseguro.tablet2020.model.datosvariables.Densidad;
import es.agroseguro.tablet2020.model.infoadicional.polizars.MedPrev;
import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelaRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.ParcelasRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.PolizaRS;
import es.agroseguro.tablet2020.model.infoadicional.polizars.TipoCapital;
import es.agroseguro.tablet2020.model.infoadicional.polizars.TiposCapital;
import es.agroseguro.tablet2020.model.predocumento.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.bind.JAXBContext;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;
import javafx.scene.input.MouseButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;

/**
 * El editor de la hoja de campo del programa arrancado sin pantalla, sobre la hoja 951 grabada en la
 * base de datos local y un condicionado de prueba: sus pasos, Información › Seguro, el croquis, los
 * adjuntos, y grabar y salir.
 */
class HojaCampoControllerTest {

	private final FxRobot robot = new FxRobot();
	/**
	 * Set only by tests that launch the program; the attachment test never does, so cerrar skips
	 * cleanup when it is null.
	 */
	private Application app;

	@BeforeAll
	static void registrar() throws Exception {
		// TestFX needs a registered primary stage before setupApplication, once for the whole
		// class.
		FxToolkit.registerPrimaryStage();
	}

	@AfterEach
	void cerrar() throws Exception {
		if (app != null) {
			// Tears down the launched program so the next test starts again from a fresh Entornos
			// screen.
			FxToolkit.cleanupApplication(app);
		}
	}

	/** El programa en Entornos con la hoja y el condicionado de su plan y línea, y la hoja abierta. */
	private void abrirHoja(TasacionHC hoja) throws Exception {
		// Empties the sheet tables, registers the tablet's expert and saves just this sheet,
		// committed before the program starts.
		HojasCampoPrueba.preparar(hoja);
		app = HojasCampoPrueba.arrancar(robot);
		// The catalog is written after launch but before the sheet is opened, in one committed
		// transaction, so the editor sees it when it loads its lists.
		TransactionManager.INSTANCE.begin();
		// Every listed table is emptied first, so the combos hold only the rows below; for
		// example, Castellón then has exactly one comarca.
		for (String tabla : List.of("ECFM0138", "PROVINCIAS", "COMARCAS", "PFFM04", "PFFM04S", "CULTIVOS", "VARIEDADES", "TIPOS_CAPITAL",
				"MODELOS_TASACION", "NTFC205", "MUESTREOS", "LINEAS", "POLIZAS_XML")) {
			sql("DELETE FROM " + tabla);
		}
		sql("INSERT INTO ECFM0138 VALUES ('2099-12-31')", "INSERT INTO PROVINCIAS VALUES (12, '12 - CASTELLON'), (46, '46 - VALENCIA')",
				"INSERT INTO COMARCAS VALUES (12, 1, '1 - PLANA'), (46, 1, '1 - HUERTA'), (46, 2, '2 - RIBERA')",
				"INSERT INTO PFFM04 VALUES (46, 1, 10, '', '10 - ALBORAYA'), (46, 2, 20, '', '20 - ALZIRA'), (46, 2, 21, '', '21 - CARCAIXENT')",
				"INSERT INTO PFFM04S VALUES (46, 2, 20, 'A', 'A - NORTE'), (46, 2, 20, 'B', 'B - SUR')",
				"INSERT INTO CULTIVOS VALUES (2099, 309, 1, 'TRIGO'), (2099, 309, 2, 'CEBADA')",
				"INSERT INTO VARIEDADES VALUES (2099, 309, 1, 10, 'CANDEAL'), (2099, 309, 2, 20, 'DOS CARRERAS')",
				"INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P1', 1, 'PRODUCCION'), (2099, 309, 'P1', 2, 'PLANTON')",
				"INSERT INTO MODELOS_TASACION VALUES (2099, 309, 2, 2, 105, 'CEREAL')", "INSERT INTO NTFC205 VALUES (105, 20, 37)",
				"INSERT INTO MUESTREOS VALUES (20, 'UNICO')", "INSERT INTO LINEAS VALUES (2099, 309, 'HERBACEOS')");
		TransactionManager.INSTANCE.commit();
		// Picks sheet 951 in the Entornos list by its visible number and opens it in the editor.
		robot.clickOn("951").clickOn("Abrir");
	}

	private boolean hay(String consulta) throws Exception {
		// tryQuery stays empty instead of throwing, so a missing node gives false.
		return enFx(() -> robot.lookup(consulta).tryQuery().isPresent());
	}

	@SuppressWarnings("unchecked")
	private void escoger(String combo, String valor) throws Exception {
		enFx(() -> {
			// Selecting by item text on the FX thread fires the combo's listeners as a user's
			// choice would; the raw ComboBox cast is why unchecked is suppressed.
			robot.lookup(combo).queryAs(ComboBox.class).getSelectionModel().select(valor);
			return null;
		});
	}

	@Test
	void laHojaAbiertaRecorreTodosSusPasos() throws Exception {
		// The sheet's server work type 2 is what shows as "02 - Tasación definitiva" below.
		TasacionHC hoja = hoja(951);
		DatosVariables datos = new DatosVariables();
		datos.setDens(new Densidad());
		datos.getDens().setValor(2500);
		// A density of 2500 on the first insured capital, checked later on the Atributos de
		// parcela step.
		hoja.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setDatosVariables(datos);
		abrirHoja(hoja);
		assertEquals("02 - Tasación definitiva", enFx(() -> robot.lookup("#comboTipoVisita").queryComboBox().getValue()));
		robot.clickOn("Información");
		// Province 46 of the sheet's location is shown with its PROVINCIAS label.
		assertEquals("46 - VALENCIA", enFx(() -> robot.lookup("#comboProvincia").queryComboBox().getValue()));
		robot.clickOn("Riesgos");
		assertTrue(hay("#listaRiesgos"));
		robot.clickOn("Atributos de parcela");
		assertTrue(hay("Densidad") && hay("2500"));
		robot.clickOn("Muestreo");
		assertTrue(enFx(() -> robot.lookup("#circle3_text").query().getStyleClass().contains("textoColorNaranja")));
		robot.clickOn("Croquis");
		assertTrue(hay("#vBoxPaint"));
		robot.clickOn("Adjuntar");
		assertTrue(hay("#listaAdjuntos"));
		robot.clickOn("Firma");
		// The save, print and exit panel is expected to be visible on the last step, Firma.
		assertTrue(enFx(() -> robot.lookup("#hojaCampoPanelInferiorSalirImprimirGrabar").query().isVisible()));
	}

	@Test
	void sinTipoDeVisitaLosPasosEsperanAQueSeEscojaEnDefinicion() throws Exception {
		TasacionHC sinVisita = hoja(951);
		// Server work type 0 leaves the visit type unchosen, so the steps after Definición stay
		// closed.
		sinVisita.getIdentificador().setTipoTrabajoServidor(0);
		abrirHoja(sinVisita);
		// The step refuses with a message, closed with Aceptar, and the province combo never
		// appears.
		robot.clickOn("Información").clickOn("Aceptar");
		assertFalse(hay("#comboProvincia"));

		escoger("#comboTipoVisita", "01 - Tasación inmediata");
		robot.clickOn("Información");
		assertTrue(hay("#comboProvincia"));
		// Choosing "01" in the combo writes 1 back to the sheet's identifier.
		assertEquals(1, MainApp.tasacionHC.getIdentificador().getTipoTrabajoServidor());
	}

	@Test
	void elSeguroEncadenaSusListasYElTipoDeCapitalCambiaModeloYMuestreo() throws Exception {
		abrirHoja(hoja(951));
		// A policy with one parcel, sheet 3 and parcel 12 like the parcela real of the test sheet,
		// holding capital type 1 with 2.5 ha and preventive measure 7.
		PolizaRS poliza = new PolizaRS();
		poliza.setParcelasRS(new ParcelasRS());
		ParcelaRS parcela = new ParcelaRS();
		parcela.setHoja(3);
		parcela.setParcela(12);
		parcela.setTiposCapital(new TiposCapital());
		TipoCapital tipo = new TipoCapital();
		tipo.setId(1);
		tipo.setSuperficie(new BigDecimal("2.5"));
		MedPrev medida = new MedPrev();
		medida.setCodigo(7);
		tipo.getMedPrev().add(medida);
		parcela.getTiposCapital().getTipoCapital().add(tipo);
		poliza.getParcelasRS().getParcelaRS().add(parcela);
		StringWriter xml = new StringWriter();
		JAXBContext.newInstance(PolizaRS.class).createMarshaller().marshal(poliza, xml);
		TransactionManager.INSTANCE.begin();
		// Stored under plan 2099, reference R13 and NIF N13, the policy of the test sheet, so the
		// editor can find it for Medidas del asegurado.
		sql("INSERT INTO POLIZAS_XML VALUES (2099, 'R13', 'N13', '" + xml + "')");
		TransactionManager.INSTANCE.commit();
		robot.clickOn("Información");

		escoger("#comboProvincia", "12 - CASTELLON");
		// Castellón has only comarca 1: the list starts with an empty entry, comarca 1 is set on
		// the sheet, and the termino is null since PFFM04 holds none for province 12.
		assertEquals(List.of("", "1 - PLANA"), enFx(() -> robot.lookup("#comboComarca").queryComboBox().getItems()));
		assertEquals(1, MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca());
		assertNull(MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino());
		escoger("#comboProvincia", "46 - VALENCIA");
		escoger("#comboComarca", "2 - RIBERA");
		// Ribera has terminos 20 and 21, and the sheet takes 20.
		assertEquals(20, MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino());
		escoger("#comboSubtermino", "B - SUR");
		assertEquals("B", MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino());
		escoger("#comboCultivo", "2 - CEBADA");
		// Only variety 20 belongs to cultivo 2, so the list holds just that one and the sheet
		// takes it.
		assertEquals(List.of("20 - DOS CARRERAS"), enFx(() -> robot.lookup("#comboVariedad").queryComboBox().getItems()));
		assertEquals(20, MainApp.tasacionHC.getParcelaReal().getCosecha().getVariedad());

		// Capital type 2 selects model 105 and its sampling, traced through the catalog rows
		// above.
		escoger("#comboTipoCapital", "2 - PLANTON");
		assertEquals(105, MainApp.tasacionHC.getCabecera().getModelo());
		assertEquals("20-UNICO", MainApp.getComboMuestreoSeleccionado());

		robot.clickOn("Medidas del asegurado");
		// One line per capital type of the stored policy; 0 kg because the policy sets no
		// production.
		assertEquals(List.of("Tipo de capital 1: 2,5 ha, 0 kg, medidas preventivas 7"),
				enFx(() -> robot.lookup("#listaMedidas").queryListView().getItems()));
		robot.clickOn("Cerrar");
		assertFalse(hay("#listaMedidas"));
	}

	@Test
	void loDibujadoEnElCroquisQuedaEnLaHoja() throws Exception {
		abrirHoja(hoja(951));
		robot.clickOn("Croquis");
		// The first child of #vBoxPaint is the node drawn on; the drag draws two segments from its
		// centre.
		Node lienzo = enFx(() -> robot.lookup("#vBoxPaint").queryAs(VBox.class).getChildren().get(0));
		robot.drag(lienzo, MouseButton.PRIMARY).moveBy(80, 40).moveBy(40, 60).drop();
		robot.clickOn("Adjuntar");

		// The croquis is read only after the step was left for Adjuntar, as PNG-like image bytes
		// that ImageIO can decode.
		BufferedImage croquis = ImageIO.read(new ByteArrayInputStream(MainApp.tasacionHC.getCroquisParcela().getFile()));
		boolean trazo = false;
		for (int x = 0; x < croquis.getWidth() && !trazo; x++) {
			for (int y = 0; y < croquis.getHeight() && !trazo; y++) {
				// & 0xFF keeps the blue byte of the ARGB pixel; below 0x80 counts as a dark stroke
				// pixel, and the loops stop at the first one.
				trazo = (croquis.getRGB(x, y) & 0xFF) < 0x80;
			}
		}
		assertTrue(trazo);
	}

	@Test
	void elFicheroAdjuntoQuedaEnLaHojaGrabada(@TempDir Path carpeta) throws Exception {
		// No program is launched here; preparar with no sheets only empties the sheet tables
		// before the save below.
		HojasCampoPrueba.preparar();
		MainApp.tasacionHC = hoja(951);
		File foto = Files.write(carpeta.resolve("foto.jpg"), new byte[] {1, 2, 3}).toFile();
		FXMLLoader loader = new FXMLLoader(MainApp.class.getResource("/agro/tasclient/hojaCampo/view/HojaCampo_Adjuntar.fxml"));
		// The step's FXML is loaded on the FX thread, and its controller works on
		// MainApp.tasacionHC set just above.
		Parent vista = enFx(loader::load);
		HojaCampoAdjuntarController adjuntar = loader.getController();
		enFx(() -> {
			adjuntar.adjuntarFichero(foto);
			return null;
		});
		assertEquals(List.of("foto.jpg"), ((ListView<?>) vista.lookup("#listaAdjuntos")).getItems());

		new HojaCampoService().grabarTasacionHC(MainApp.tasacionHC);
		Identificador identificador = new Identificador();
		identificador.setPlan(2099);
		identificador.setReferencia("R13");
		identificador.setHojaCampo(951);
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador, "2");
		// The three bytes survive saving and loading back through the JAXB service for plan 2099,
		// R13 and sheet 951.
		assertArrayEquals(new byte[] {1, 2, 3}, HojaCampoJAXBService.INSTANCE.getTasacionHC().getDocumentosAdjuntos().getDocumentoAdjunto().get(0).getFile());
	}

	@Test
	void laHojaGrabadaSeVuelveAAbrirConLoEscrito() throws Exception {
		abrirHoja(hoja(951));
		robot.clickOn("Información").clickOn("#sigpacPoligono").write("17");
		// Saves with confirmation and returns to Entornos, so the reopen below reads from the
		// database.
		HojasCampoPrueba.grabarYSalir(robot);

		robot.clickOn("951").clickOn("Abrir").clickOn("Información");
		assertEquals("17", enFx(() -> robot.lookup("#sigpacPoligono").queryAs(TextField.class).getText()));
	}

	@Test
	void salirSinGrabarPreguntaAntes() throws Exception {
		abrirHoja(hoja(951));
		robot.clickOn("Información").clickOn("#sigpacPoligono").write("17").clickOn("Cancelar");
		// Refusing the exit prompt keeps the editor open, its save button still there.
		HojasCampoPrueba.confirmar(robot, ButtonType.CANCEL);
		assertTrue(hay("#botonGuardar"));

		robot.clickOn("Cancelar");
		HojasCampoPrueba.confirmar(robot, ButtonType.OK);
		assertTrue(hay("#tablaIndividuales"));
		assertNull(MainApp.tasacionHC);
		// The saved XML has no polygon element, so the unsaved 17 was never written.
		assertFalse(new HojaCampoService().consultarTasacionesXML(2099, "R13", 951).contains("<poligono>"));
	}
}
