/*
 * Tests the Firma step of a saved field sheet, and a joint valuation generated from Entornos, on
 * the headless program through TestFX. arrancar saves the sheets, launches the program and swaps
 * in a fixed catalog, with both models 104 and 105, a calculation system and a fee row for the
 * current year. abrirFirma then opens sheet 951 at Firma. Saving always goes through grabarYSalir,
 * which waits for a lone window and then for each dialog before confirming. Values are written
 * through the controls and read back both from MainApp.tasacionHC and from a reopened sheet. celda
 * reaches the combo inside a result-table cell by column header and row.
 */
package agro.tasclient.hojaCampo.controller;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.enFx;
import static agro.tasclient.hojaCampo.HojasCampoPrueba.hoja;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.hojaCampo.HojasCampoPrueba;
import agro.tasclient.hojaCampo.service.HojaCampoService;

import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;
import es.agroseguro.tablet2020.model.datosperitacion.ParcelaSuperficie;
import es.agroseguro.tablet2020.model.datosvariables.DatosVariables;
import es.agroseguro.tablet2020.model.datosvariables.NumeroUnidades;
import es.agroseguro.tablet2020.model.predocumento.FechasOcurrencia;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaCereales;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaFrutales;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.Perito;
import es.agroseguro.tablet2020.model.tasacionhc.Peritos;
import es.agroseguro.tablet2020.model.tasacionhc.ResultadoPeritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.resultadosperitacion.ResultadoPeritacionDefinitiva;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;
import es.agroseguro.tipostablet2020.DatosContacto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.stage.Stage;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

/**
 * El paso Firma de la hoja de campo 951 grabada en la base de datos local, y el de una tasación
 * conjunta generada desde Entornos.
 */
@SuppressWarnings("unchecked")
class HojaCampoFirmaControllerTest {

	private final FxRobot robot = new FxRobot();
	/**
	 * Set once a test launches the program; cerrar cleans it up only when it is not null.
	 */
	private Application app;

	@BeforeAll
	static void registrar() throws Exception {
		// TestFX needs the primary stage registered before setupApplication is called.
		FxToolkit.registerPrimaryStage();
	}

	/** La hoja 951 con fecha de tasación y su perito. */
	private static TasacionHC hojaFirma() {
		// Sheet 951 is the one abrirFirma clicks in Entornos.
		return hojaFirma(951);
	}

	/** La hoja dada con fecha de tasación, su perito, su PRE y un riesgo. */
	private static TasacionHC hojaFirma(int hojaCampo) {
		// Adds to the shared test sheet what the Firma step shows: today's valuation date, empty
		// contact data, a real-surface block, one named expert, a definitive PRE of 1000 and risk
		// 1, PEDRISCO, with both the frutales and cereales definitive blocks.
		TasacionHC hoja = hoja(hojaCampo);
		hoja.getCabecera().setFechaTasacion(new Date());
		hoja.getCabecera().getAsegurado().setDatosContacto(new DatosContacto());
		hoja.getPeritacion().setDatosVariablesPeritacion(new DatosPeritacion());
		hoja.getPeritacion().getDatosVariablesPeritacion().setSuperficieReal(new ParcelaSuperficie());
		hoja.getPeritacion().setPeritos(new Peritos());
		Perito perito = new Perito();
		perito.setNombrePerito("PERITO PRUEBA");
		hoja.getPeritacion().getPeritos().getPerito().add(perito);
		hoja.getPeritacion().setResultadoPeritacion(new ResultadoPeritacion());
		hoja.getPeritacion().getResultadoPeritacion().setResultadoPeritacionDefinitiva(new ResultadoPeritacionDefinitiva());
		hoja.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().setPre(1000);
		RiesgoTasar riesgo = new RiesgoTasar();
		riesgo.setCodigo("1");
		riesgo.setDescriptivo("PEDRISCO");
		riesgo.setFechasOcurrencia(new FechasOcurrencia());
		riesgo.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		riesgo.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaFrutales(new DatosTasacionRiesgosDefinitivaFrutales());
		riesgo.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaCereales(new DatosTasacionRiesgosDefinitivaCereales());
		hoja.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		hoja.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(riesgo);
		return hoja;
	}

	/** El programa con la hoja grabada y su condicionado, la hoja abierta en el paso Firma. */
	private void abrirFirma(TasacionHC hoja) throws Exception {
		arrancar(hoja);
		// Always opens 951 in Entornos, whatever number the given sheet has.
		robot.clickOn("951").clickOn("Abrir").clickOn("Firma");
	}

	/** El programa en Entornos con las hojas grabadas y su condicionado. */
	private void arrancar(TasacionHC... hojas) throws Exception {
		HojasCampoPrueba.preparar(hojas);
		app = HojasCampoPrueba.arrancar(robot);
		TransactionManager.INSTANCE.begin();
		for (String tabla : List.of("ECFM0138", "PROVINCIAS", "COMARCAS", "PFFM04", "CULTIVOS", "VARIEDADES", "TIPOS_CAPITAL",
				"MODELOS_TASACION", "NTFC205", "MUESTREOS", "SISTEMAS_CALCULO", "LINEAS", "HONORARIOS")) {
			sql("DELETE FROM " + tabla);
		}
		// The fee row uses the current year (getYear counts from 1900) with code '2', shown later
		// as "2 - DOBLE". Models 104 and 105 both lead to sampling 20 through NTFC205.
		sql("INSERT INTO ECFM0138 VALUES ('2099-12-31')", "INSERT INTO PROVINCIAS VALUES (46, '46 - VALENCIA')",
				"INSERT INTO COMARCAS VALUES (46, 1, '1 - HUERTA')", "INSERT INTO PFFM04 VALUES (46, 1, 10, '', '10 - ALBORAYA')",
				"INSERT INTO CULTIVOS VALUES (2099, 309, 1, 'TRIGO')", "INSERT INTO VARIEDADES VALUES (2099, 309, 1, 10, 'CANDEAL')",
				"INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P1', 1, 'PRODUCCION')",
				"INSERT INTO MODELOS_TASACION VALUES (2099, 309, 2, 1, 104, 'CEREAL'), (2099, 309, 2, 2, 105, 'CEREAL')",
				"INSERT INTO NTFC205 VALUES (104, 20, 37), (105, 20, 37)", "INSERT INTO SISTEMAS_CALCULO VALUES (2099, 309, '37-UNICO')",
				"INSERT INTO MUESTREOS VALUES (20, 'UNICO')", "INSERT INTO LINEAS VALUES (2099, 309, 'HERBACEOS')",
				"INSERT INTO HONORARIOS VALUES (" + (new Date().getYear() + 1900) + ", '2', 'DOBLE')");
		TransactionManager.INSTANCE.commit();
	}

	@AfterEach
	void cerrar() throws Exception {
		if (app != null) {
			// Closes the launched program so every test starts again from Entornos.
			FxToolkit.cleanupApplication(app);
		}
	}

	@Test
	void laFirmaSeCarga() throws Exception {
		abrirFirma(hojaFirma());
		// The signer comes from the Firma of the test sheet, set to "Asegurado".
		assertEquals("Asegurado", enFx(() -> robot.lookup("#comboDatosFirmantes").queryComboBox().getValue()));
	}

	/** Graba la hoja y sale por Salir, el botón del paso Firma, esperando a cada confirmación. */
	private void grabarYSalir() throws Exception {
		// Waits up to 10 s until only the main window is left, so no open dialog takes the Guardar
		// click.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.listWindows().size() == 1);
		robot.clickOn("Guardar");
		confirmar();
		// Aceptar closes the save message; Salir is the exit button of the Firma step and asks
		// again.
		robot.clickOn("Aceptar").clickOn("Salir");
		confirmar();
	}

	private void confirmar() throws Exception {
		// Confirming before the dialog exists would fail the lookup, so this waits up to 10 s for
		// a .dialog-pane.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.lookup(".dialog-pane").tryQuery().isPresent());
		HojasCampoPrueba.confirmar(robot, ButtonType.OK);
	}

	/** El desplegable de la celda de la columna dada en la fila del riesgo. */
	private ComboBox<String> celda(String columna) throws Exception {
		// Row 0 holds the first risk of the sheet.
		return celda(columna, 0);
	}

	private ComboBox<String> celda(String columna, int fila) throws Exception {
		return enFx(() -> {
			TableView<?> tabla = robot.lookup("#firmaTabla").queryAs(TableView.class);
			// The column index is found by its header text; a header that no column has makes
			// get() throw.
			int indice = tabla.getColumns().indexOf(tabla.getColumns().stream().filter(c -> c.getText().equals(columna)).findFirst().get());
			// The nth row, then that row's nth cell; the combo is the cell's graphic, not its
			// text.
			return (ComboBox<String>) robot.from(tabla).lookup(".table-row-cell").nth(fila).lookup(".table-cell").nth(indice).queryAs(TableCell.class).getGraphic();
		});
	}

	@Test
	void loEscritoEnLaTablaDeResultadosQuedaEnLaHojaGrabada() throws Exception {
		abrirFirma(hojaFirma());
		enFx(() -> {
			// PROD.AFEC. writes to the frutales definitive block of the first risk, read back just
			// below.
			celda("PROD.AFEC.").setValue("1500");
			return null;
		});
		RiesgoTasar riesgo = MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(0);
		assertEquals(1500, riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada());
		grabarYSalir();

		robot.clickOn("951").clickOn("Abrir").clickOn("Firma");
		// After saving and reopening, the cell shows the stored 1500 again.
		assertEquals("1500", enFx(() -> celda("PROD.AFEC.").getValue()));
	}

	/**
	 * Una hoja de cereal (modelo 105) con dos riesgos: los 300 kg perdidos escritos en el muestreo
	 * 20 dan en la firma a cada riesgo su fila, con el daño de 25 % de la PRE de 1.200 kg entre sus
	 * opciones; el daño escogido en la segunda queda en su riesgo.
	 */
	@Test
	void elMuestreoDeCerealDaEnLaFirmaLasOpcionesDeCadaRiesgo() throws Exception {
		TasacionHC hoja = hojaFirma();
		// Model 105 and capital type 2 turn the sheet into the cereal case that the catalog rows
		// link to sampling 20.
		hoja.getCabecera().setModelo(105);
		hoja.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setTipo(2);
		RiesgoTasar helada = new RiesgoTasar();
		helada.setCodigo("2");
		helada.setDescriptivo("HELADA");
		helada.setFechasOcurrencia(new FechasOcurrencia());
		helada.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		// HELADA has only a cereales block, unlike the first risk.
		helada.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaCereales(new DatosTasacionRiesgosDefinitivaCereales());
		hoja.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(helada);
		arrancar(hoja);
		// The 300 kg is typed in the Muestreo step, before moving on to Firma.
		robot.clickOn("951").clickOn("Abrir").clickOn("Muestreo").clickOn("#kilosPerdidos").write("300").clickOn("Firma");

		// Row 1 is HELADA; 300 of 1200 gives 25.00, offered besides 0.00.
		assertEquals(List.of("0,00", "25,00"), enFx(() -> celda("% DAÑO", 1).getItems()));
		enFx(() -> {
			celda("% DAÑO", 1).setValue("25,00");
			return null;
		});
		// BigDecimal.equals also compares scale, so the expected value must be written with two
		// decimals.
		assertEquals(new BigDecimal("25.00"), MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(1)
				.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio());
	}

	private void escoger(String combo, String valor) throws Exception {
		enFx(() -> {
			// queryComboBox gives a typed combo; selecting on the FX thread fires the same
			// listeners as a user.
			robot.lookup(combo).queryComboBox().getSelectionModel().select(valor);
			return null;
		});
	}

	@Test
	void losDatosDelFirmanteQuedanEnLaHojaGrabada() throws Exception {
		abrirFirma(hojaFirma());
		escoger("#comboDatosFirmantes", "Representante");
		robot.clickOn("#nombreApellidos").write("ANA RUIZ").clickOn("#nif").write("12345678z");
		// The NIF typed with a lowercase z is stored in upper case.
		assertEquals(List.of("Representante", "ANA RUIZ", "12345678Z"), List.of(MainApp.tasacionHC.getFirma().getFirmante(),
				MainApp.tasacionHC.getFirma().getNombreFirmante(), MainApp.tasacionHC.getFirma().getNifFirma()));
		escoger("#comboDatosFirmantes", "Asegurado");
		robot.clickOn("#telefono").write("600111222").clickOn("#confirmacionTelefono").write("600111222");
		// The mail typed in mixed case is expected in lower case for both mail and its
		// confirmation.
		robot.clickOn("#email").write("Ana@Correo.es").clickOn("#confirmacionEmail").write("ana@correo.es");
		robot.clickOn("#localidad").write("ALZIRA");
		enFx(() -> {
			robot.lookup("#fechaTasacion").queryAs(DatePicker.class).setValue(LocalDate.of(2099, 5, 4));
			return null;
		});
		escoger("#comboHonorario", "2 - DOBLE");
		// No opens a window for the disagreement text; the wait covers its appearing.
		escoger("#comboConforme", "No");
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.lookup("#observacionesNoConforme").tryQuery().isPresent());
		robot.clickOn("#observacionesNoConforme").write("NO ESTA DE ACUERDO").clickOn("Aceptar");
		// La parte baja del paso queda fuera de la pantalla sin desplazar: se usa desde el hilo de JavaFX.
		enFx(() -> {
			// fire() toggles each box as a click would, and both are expected as "S".
			robot.lookup("#chequeoFirmaCheckBox").queryAs(CheckBox.class).fire();
			robot.lookup("#revisionDocumentosCheckBox").queryAs(CheckBox.class).fire();
			TextArea observaciones = robot.lookup("#observacionesFirma").queryAs(TextArea.class);
			observaciones.requestFocus();
			// The observations already hold the disagreement text, so the append gives "NO ESTA DE
			// ACUERDO VISITA".
			observaciones.appendText(" VISITA");
			// Moving focus away from the area is what hands the edited text to the sheet before it
			// is read.
			robot.lookup("#nif").query().requestFocus();
			return null;
		});

		Firma firma = MainApp.tasacionHC.getFirma();
		// The phone numbers are compared as Integer, and Conforme "No" is stored as "N".
		assertEquals(List.of("Asegurado", 600111222, 600111222, "ana@correo.es", "ana@correo.es", "ALZIRA", "S", "N", "2", "S", "S",
				"NO ESTA DE ACUERDO", "NO ESTA DE ACUERDO VISITA"),
				Arrays.asList(firma.getFirmante(), firma.getMovilAsegurado(), firma.getMovilAseguradoConfirmacion(),
						firma.getMailAsegurado(), firma.getMailAseguradoConfirmacion(), firma.getLugar(), firma.getFirmado(), firma.getConforme(),
						firma.getCoeficienteHonorarios(), firma.getChkFirma(), firma.getChkRevisionDocumentacion(), firma.getObservacionesNoconforme(),
						firma.getObservaciones()));
		// The picked date is compared as a LocalDate in the default time zone, so the time of day
		// plays no part.
		assertEquals(LocalDate.of(2099, 5, 4), new java.sql.Date(firma.getFechaFirma().getTime()).toLocalDate());
		grabarYSalir();

		robot.clickOn("951").clickOn("Abrir").clickOn("Firma");
		assertEquals(List.of("Asegurado", "ana@correo.es", "ALZIRA", "No", "2 - DOBLE"), enFx(() -> List.of(
				robot.lookup("#comboDatosFirmantes").queryComboBox().getValue(), robot.lookup("#email").queryTextInputControl().getText(),
				robot.lookup("#localidad").queryTextInputControl().getText(), robot.lookup("#comboConforme").queryComboBox().getValue(),
				robot.lookup("#comboHonorario").queryComboBox().getValue())));
		escoger("#comboConforme", "Si");
		// Going back to "Si" leaves only " VISITA": the disagreement text is taken out of the
		// observations again.
		assertEquals(" VISITA", MainApp.tasacionHC.getFirma().getObservaciones());
	}

	/**
	 * La captura se abre como la abre firmarHC (que lee el puntero con AWT, sin pantalla aquí), con la
	 * ventana arrastrable desde su fondo, y se dibuja en ella con el ratón: el trazo queda en el lienzo
	 * y la ventana no se mueve.
	 */
	private void firmar(HojaCampoFirmaController firma, String tipo) throws Exception {
		// Built as firmarHC builds it, but the stage is made here, with a handler on the root that
		// moves the window when its background is dragged.
		FXMLLoader loader = new FXMLLoader(MainApp.class.getResource("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_Firma.fxml"));
		Stage ventana = enFx(() -> {
			Stage stage = new Stage();
			stage.setScene(new Scene(loader.load()));
			stage.getScene().getRoot().setOnMouseDragged(e -> stage.setX(e.getScreenX()));
			HojaCampoDialogFirmaController dialogo = loader.getController();
			dialogo.init();
			// The type given, "asegurado" or "principal", decides where the captured signature
			// goes.
			dialogo.setOutFirma(null, tipo);
			dialogo.setHojaCampoFirmaController(firma);
			stage.show();
			return stage;
		});
		double x = ventana.getX();
		robot.drag("#canvasFirma").moveBy(60, 30).drop();
		// An unchanged X shows that the canvas took the drag and it never reached the root's move
		// handler.
		assertEquals(x, ventana.getX());
		// The pixel at (255, 170) is expected to be on the stroke, darker than half brightness.
		assertTrue(enFx(() -> robot.lookup("#canvasFirma").queryAs(Canvas.class).snapshot(null, null).getPixelReader().getColor(255, 170).getBrightness() < 0.5));
		// Aceptar hands the drawing to the Firma controller before the stage is closed.
		robot.clickOn("Aceptar");
		enFx(() -> {
			ventana.close();
			return null;
		});
	}

	@Test
	void lasFirmasCapturadasQuedanEnLaHojaGrabada() throws Exception {
		abrirFirma(hojaFirma());
		// The controller of the Firma step on screen, the one the dialog reports to.
		HojaCampoFirmaController firma = (HojaCampoFirmaController) MainApp.getObjectController();
		firmar(firma, "asegurado");
		firmar(firma, "principal");
		byte[] asegurado = MainApp.tasacionHC.getFirma().getFirmaAsegurado();
		byte[] perito = MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getFirma();
		// The customer signature goes to the Firma element, the "principal" one to the first
		// expert.
		assertTrue(asegurado.length > 0 && perito.length > 0);
		grabarYSalir();

		robot.clickOn("951").clickOn("Abrir");
		// After saving and reopening, both signatures come back byte for byte.
		assertArrayEquals(asegurado, MainApp.tasacionHC.getFirma().getFirmaAsegurado());
		assertArrayEquals(perito, MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().get(0).getFirma());
	}

	@Test
	void unRiesgoDeFaunaMuestraLaEspecieCausanteQueSeAbreYSeCierra() throws Exception {
		TasacionHC hoja = hojaFirma();
		// Code 17 is expected to show the causing-species label in the results table.
		hoja.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(0).setCodigo("17");
		abrirFirma(hoja);
		// Fired through runLater, then events are awaited, because the window it opens may block
		// the FX thread while it shows.
		Platform.runLater(() -> robot.lookup("#labelEspecieCausante").queryButton().fire());
		WaitForAsyncUtils.waitForFxEvents();
		Node especie = robot.window("Especie causante").getScene().getRoot();
		// The Cerrar button is looked up inside that window only, so a Cerrar in another window is
		// never hit.
		robot.clickOn(robot.from(especie).lookup((Button b) -> "Cerrar".equals(b.getText())).queryButton());
		assertFalse(especie.getScene().getWindow().isShowing());
	}

	/** Si alguna ventana abierta muestra el mensaje dado. */
	private boolean hayMensaje(String texto) throws Exception {
		// Looks at every Label of every open window and needs an exact text match.
		return enFx(() -> robot.lookup(".label").queryAllAs(Label.class).stream().anyMatch(l -> texto.equals(l.getText())));
	}

	/**
	 * Las dos hojas seleccionadas en Entornos generan la conjunta; en su Firma se cambia la superficie
	 * de una incluida, se escoge repartir por superficie (el desplegable pide confirmación en una
	 * ventana que espera en el hilo de JavaFX) y se distribuye; se graba, se cierra confirmándolo y
	 * se abre una incluida con el resumen de su firma.
	 */
	@Test
	void unaTasacionConjuntaSeRepartePorElFactorEscogidoSeGrabaYSeCierra() throws Exception {
		List<TasacionHC> hojas = List.of(hojaFirma(951), hojaFirma(952));
		for (TasacionHC hoja : hojas) {
			// Both sheets get a units block; only 951 has 40 units, so 952 is expected to get 0
			// below.
			hoja.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).setDatosVariables(new DatosVariables());
			hoja.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().setNumUnid(new NumeroUnidades());
		}
		hojas.get(0).getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getNumUnid().setValor(40);
		arrancar(hojas.get(0), hojas.get(1));
		enFx(() -> {
			// Selecting both sheets in the individual table is what Generar TC uses to build the
			// joint valuation.
			robot.lookup("#tablaIndividuales").queryTableView().getSelectionModel().selectAll();
			return null;
		});
		robot.clickOn("Generar TC").clickOn("Firma");
		// The first "2,5" field in the included table, the 2.5 ha of sheet 951.
		TextField superficie = enFx(() -> robot.from(robot.lookup("#vBoxTablaHCIncluidas").queryParent())
				.lookup((TextField t) -> "2,5".equals(t.getText())).query());
		// eraseText(3) removes the three characters of "2,5"; clicking the combo takes focus away,
		// and the change asks for confirmation.
		robot.doubleClickOn(superficie).eraseText(3).write("1,5").clickOn("#comboBoxIncluidasHC");
		confirmar();
		// Selecting on the FX thread with runLater, not enFx, since the confirmation waits on that
		// thread and enFx would wait for it too.
		Platform.runLater(() -> robot.lookup("#comboBoxIncluidasHC").queryComboBox().getSelectionModel().select("Superficie"));
		confirmar();
		robot.clickOn("#botonDistribuirMuestreo").clickOn("Aceptar");
		confirmar();

		List<TasacionIncluidasHC> incluidas = MainApp.tasacionHCConjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC();
		// 1000 split by surface 1.5 and 2.5: 1000 × 1.5 / 4 = 375 and 1000 × 2.5 / 4 = 625.
		assertEquals(List.of(375, 625), List.of(incluidas.get(0).getPre(), incluidas.get(1).getPre()));
		assertEquals(List.of(40L, 0L), List.of(incluidas.get(0).getNumeroUnidades(), incluidas.get(1).getNumeroUnidades()));
		// The joint valuation's sheet number, given when it was generated, used to read its saved
		// XML.
		int conjunta = MainApp.tasacionHC.getIdentificador().getHojaCampo();
		robot.clickOn("Guardar");
		confirmar();
		robot.clickOn("Aceptar");
		// The chosen sharing concept is stored in the saved joint XML.
		assertTrue(new HojaCampoService().consultarTasacionesXML(2099, "R13", conjunta).contains("<conceptoReparto>337</conceptoReparto>"));

		robot.clickOn("#botonCerrarTasacion").clickOn("Aceptar");
		assertTrue(hayMensaje("Tasación conjunta cerrada correctamente"));
		// Closing writes each share back into the included sheets' own XML; 951 now holds PRE 375.
		assertTrue(new HojaCampoService().consultarTasacionesXML(2099, "R13", 951).contains("<pre>375</pre>"));
		assertTrue(new EntornoService().cargarDatosEntornoTC().stream().anyMatch(e -> e.getHOJA_CAMPO().equals("" + conjunta)));
		// Whitespace is stripped because the XML may be indented between elements.
		assertTrue(new HojaCampoService().consultarTasacionesXML(2099, "R13", conjunta).replaceAll("\\s", "")
				.contains("<hojaCampoTasadaConjunta>951</hojaCampoTasadaConjunta><hojaCampoTasadaConjunta>952</hojaCampoTasadaConjunta>"));
		robot.clickOn("Aceptar");
		WaitForAsyncUtils.waitForFxEvents();
		// The entry names the parcel as sheet 3, parcel 12 and field sheet 951, the values of the
		// test sheet.
		Platform.runLater(() -> robot.lookup("#comboConjuntas").queryComboBox().getSelectionModel().select("Hoja-Parcela 3-12-951"));
		WaitForAsyncUtils.waitForFxEvents();
		robot.clickOn("Resumen de la firma");
		Node resumen = robot.window("Resumen firma").getScene().getRoot();
		assertEquals("951", enFx(() -> robot.from(resumen).lookup("#firmaHC").queryTextInputControl().getText()));
		// The first Cerrar closes the summary window, the second one the remaining dialog.
		robot.clickOn(robot.from(resumen).lookup((Button b) -> "Cerrar".equals(b.getText())).queryButton()).clickOn("Cerrar");
		// Viewing an included sheet's summary leaves the joint valuation as the open sheet.
		assertEquals(conjunta, MainApp.tasacionHC.getIdentificador().getHojaCampo());
	}
}
