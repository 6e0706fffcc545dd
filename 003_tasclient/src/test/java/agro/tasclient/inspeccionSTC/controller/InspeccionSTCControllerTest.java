/*
 * Drives the STC inspection screens through TestFX, with MainApp started once for the class and
 * the SQLite file named by the tasclient.db system property. arrancar seeds catalogue rows that
 * the combos and descriptions read: provinces, comarcas, términos, crops, varieties, capital
 * types, properties and a consortium expert. Before each test, abrir rewrites the inspection's
 * included sheets and XML and opens it through InspeccionSTCController.abrir on the FX thread.
 * Tests reach the management and signature sub-controllers by reflection, act through the robot,
 * and check MainApp.inspeccionSTC, the tables and the database. LIMPIAR runs before seeding and
 * again after all tests.
 */
package agro.tasclient.inspeccionSTC.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.tasclient.MainApp;
import agro.tasclient.inspeccionSTC.model.InspeccionSTC_Resumen;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCJAXBService;
import agro.tasclient.root.controller.RootController;

import es.agroseguro.tablet2020.model.inspeccionstc.Firma;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

/**
 * La inspección STC 2099/1 de la base de datos local (tres parcelas de la póliza 2099/R9, línea
 * 309), abierta como la abre la lista de Entornos, con el programa arrancado sin pantalla.
 */
class InspeccionSTCControllerTest {

	/**
	 * One parcel of the inspection XML. "%d" is the parcel number, and "50%1$d" reuses the same
	 * argument for the sheet, so parcel 1 gets hojaCampo 501, 2 gets 502 and 3 gets 503. These
	 * match the INSPECCIONES_STC_INCLUIDAS rows inserted in abrir.
	 */
	private static final String PARCELA = "<listParcelas><estadoTasacion></estadoTasacion><hoja>1</hoja><parcela>%d</parcela>"
			+ "<hojaCampo>50%1$d</hojaCampo><tipo>0</tipo><cosecha><cultivo>5</cultivo><variedad>12</variedad></cosecha>"
			+ "<ubicacion><provincia>28</provincia><comarca>1</comarca><termino>15</termino><subtermino></subtermino></ubicacion>"
			+ "<listEncargos><zonaEncargo>1</zonaEncargo><anioEncargo>2099</anioEncargo><numeroEncargo>7</numeroEncargo></listEncargos>"
			+ "</listParcelas>";
	/**
	 * The three parcels are formatted in when the class loads, which leaves a single "%s" for the
	 * first expert's signature. abrir fills it with the PNG in Base64, while
	 * nuevaParcelaPideNumerosYSeAnadeALaTabla removes the whole element instead. The top-level
	 * firma element is empty.
	 */
	private static final String INSPECCION = "<InspeccionSTC><cabecera><datosSeguro><plan>2099</plan><linea>309</linea>"
			+ "<modulo>P</modulo><referencia>R9</referencia></datosSeguro><asegurado><nombreAsegurado>PEDRO PEREZ</nombreAsegurado>"
			+ "<nif>11111111H</nif><datosContacto><email>pp@correo.es</email><telefonoMovil>600111222</telefonoMovil></datosContacto>"
			+ "</asegurado></cabecera>" + String.format(PARCELA, 1) + String.format(PARCELA, 2) + String.format(PARCELA, 3)
			+ "<firma/><listPeritos><nombrePerito>PERITO UNO</nombrePerito><nif>22222222J</nif><codigo>4321</codigo><digito>1</digito>"
			+ "<firma>%s</firma></listPeritos></InspeccionSTC>";

	/**
	 * Entries 11 and 12, the XML and included-sheet deletes, are reused by index in abrir and in
	 * nuevaParcelaPideNumerosYSeAnadeALaTabla. Reordering this array changes which rows those
	 * calls delete.
	 */
	private static final String[] LIMPIAR = { "DELETE FROM ECFM0138", "DELETE FROM PCFM06 WHERE FGPLANL = 2099",
			"DELETE FROM PROVINCIAS WHERE COPR02 IN (28, 41)", "DELETE FROM COMARCAS WHERE FGPROVC IN (28, 41)",
			"DELETE FROM PFFM08 WHERE FGPROVM IN (28, 41)", "DELETE FROM PFFM08S WHERE FGPROVM IN (28, 41)",
			"DELETE FROM CULTIVOS WHERE FGPLANC = 2099", "DELETE FROM VARIEDADES WHERE FGPLANC = 2099",
			"DELETE FROM TIPOS_CAPITAL WHERE PLAN = 2099", "DELETE FROM PERITOS_CONSORCIO WHERE CODIGO = 'C1'",
			"DELETE FROM TASACIONHC_PROPIEDADES WHERE NOMBRE IN ('nombreAsegurado', 'nif', 'email', 'telefonoMovil', 'localidad')",
			"DELETE FROM INSPECCIONES_STC_XML WHERE ANIO = 2099", "DELETE FROM INSPECCIONES_STC_INCLUIDAS WHERE ANIO = 2099" };

	/**
	 * Shared by the static helpers. It works on whatever window the started application shows.
	 */
	private static final FxRobot robot = new FxRobot();
	private static Application app;
	/**
	 * A 4×4 RGB image, black because a new BufferedImage starts zeroed, encoded as PNG. It serves
	 * as the stored expert signature and as every signature set by the tests. assertArrayEquals
	 * then checks that the exact bytes are kept.
	 */
	private static byte[] png;
	private InspeccionSTCController inspeccion;

	@BeforeAll
	static void arrancar() throws Exception {
		// The primary stage must be registered before setupApplication starts MainApp on it.
		FxToolkit.registerPrimaryStage();
		app = FxToolkit.setupApplication(MainApp::new);
		ByteArrayOutputStream imagen = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", imagen);
		png = imagen.toByteArray();
		// Removes rows left by an earlier run that stopped before cerrar, so the plain INSERTs
		// that follow do not add to or collide with them.
		sql(LIMPIAR);
		// Seeds two areas and two crops. The parcels start in 28/1/15 with crop 5 and variety 12,
		// and the tests move them to 41/2/7 with crop 3 and variety 4. The descriptions become the
		// combo items and the table texts, such as "5-NARANJO".
		sql("INSERT INTO ECFM0138 VALUES ('2098-06-01')", "INSERT INTO PCFM06 VALUES (2099, 309, 20990101)",
				"INSERT INTO PROVINCIAS VALUES (28, '28 - MADRID'), (41, '41 - SEVILLA')",
				"INSERT INTO COMARCAS VALUES (28, 1, '1 - NORTE'), (41, 2, '2 - CAMPIÑA')",
				"INSERT INTO PFFM08 VALUES (28, 1, 15, '', '15 - MADRID'), (41, 2, 7, '', '7 - UTRERA')",
				"INSERT INTO PFFM08S VALUES (28, 1, 15, '', ''), (41, 2, 7, '', '')",
				"INSERT INTO CULTIVOS VALUES (2099, 309, 5, 'NARANJO'), (2099, 309, 3, 'LIMONERO')",
				"INSERT INTO VARIEDADES VALUES (2099, 309, 5, 12, 'NAVEL'), (2099, 309, 3, 4, 'FINO')",
				"INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P', 0, 'PRODUCCION')",
				"INSERT INTO TASACIONHC_PROPIEDADES VALUES ('nombreAsegurado', 40), ('nif', 9), ('email', 50), ('telefonoMovil', 9), ('localidad', 30)",
				"INSERT INTO PERITOS_CONSORCIO VALUES ('C1', 'LUIS GIL')");
	}

	@AfterAll
	static void cerrar() throws Exception {
		// Stops MainApp, then removes everything seeded in arrancar and written by the tests.
		FxToolkit.cleanupApplication(app);
		sql(LIMPIAR);
	}

	/** La inspección como está en la base de datos, abierta con la llamada de la lista de Entornos. */
	@BeforeEach
	void abrir() throws Exception {
		// The included sheets are recreated before each test because the deletion tests remove
		// rows. Entries 11 and 12 of LIMPIAR clear the previous copy first.
		sql(LIMPIAR[11], LIMPIAR[12], "INSERT INTO INSPECCIONES_STC_INCLUIDAS VALUES (2099, 1, 2099, 'R9', '11111111H', 501), "
				+ "(2099, 1, 2099, 'R9', '11111111H', 502), (2099, 1, 2099, 'R9', '11111111H', 503)");
		// The XML is stored as UTF-8 bytes through setBytes. The sql helper, by contrast, has no
		// parameters.
		try (Connection c = conexion(); PreparedStatement s = c.prepareStatement(
				"INSERT INTO INSPECCIONES_STC_XML VALUES (2099, 1, 2099, 'R9', '11111111H', 1, ?)")) {
			s.setBytes(1, String.format(INSPECCION, Base64.getEncoder().encodeToString(png)).getBytes("UTF-8"));
			s.executeUpdate();
		}
		// abrir builds UI, so asyncFx runs it on the FX thread and get waits for the controller.
		// waitForFxEvents then lets pending layout finish before nodes are looked up.
		inspeccion = WaitForAsyncUtils.asyncFx(() -> InspeccionSTCController.abrir(2099, 1)).get();
		WaitForAsyncUtils.waitForFxEvents();
	}

	private static Connection conexion() throws Exception {
		return DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("tasclient.db"));
	}

	/**
	 * Runs the statements in order on one connection, committing each under JDBC's default
	 * auto-commit. For a query, it collects the first column of every row as a string, so a query
	 * for HOJA_CAMPO yields "501", "503". Updates add nothing to the result.
	 */
	private static List<String> sql(String... sentencias) throws Exception {
		List<String> filas = new ArrayList<>();
		try (Connection c = conexion()) {
			for (String s : sentencias) {
				PreparedStatement st = c.prepareStatement(s);
				if (st.execute()) {
					ResultSet r = st.getResultSet();
					while (r.next()) {
						filas.add(r.getString(1));
					}
				}
				st.close();
			}
		}
		return filas;
	}

	@SuppressWarnings("unchecked")
	private static <T> T campo(Object objeto, String nombre) throws Exception {
		Field campo = objeto.getClass().getDeclaredField(nombre);
		campo.setAccessible(true);
		return (T) campo.get(objeto);
	}

	private InspeccionSTCGestionController gestion() throws Exception {
		return campo(inspeccion, "gestionController");
	}

	private InspeccionSTCFirmaController firma() throws Exception {
		return campo(inspeccion, "firmaController");
	}

	/**
	 * These are the parcels of the in-memory inspection that the controllers edit, not the stored
	 * XML.
	 */
	private static List<Parcela> parcelas() {
		return MainApp.inspeccionSTC.getListParcelas();
	}

	private static void elegir(String combo, String valor) {
		// Selects the item on the FX thread and waits for it, so handlers that react to the
		// selection have run before the next step.
		robot.interact(() -> robot.lookup(combo).queryAs(ComboBox.class).getSelectionModel().select(valor));
	}

	/** Marca la casilla de la fila de la tabla de gestión. */
	private void marcar(int fila) throws Exception {
		// The row is the visible index: cells are matched by getIndex, which after sorting counts
		// rows as shown. findFirst().get() throws if no cell for that row is laid out.
		TableView<InspeccionSTC_Resumen> tabla = gestion().getTablaInspeccionSTCResumen();
		Node casilla = WaitForAsyncUtils.asyncFx(() -> tabla.lookupAll(".check-box-table-cell").stream()
				.map(c -> (TableCell<?, ?>) c).filter(c -> c.getIndex() == fila).findFirst().get().lookup(".check-box")).get();
		robot.clickOn(casilla);
	}

	/** Cabecera y texto del aviso abierto, que se cierra con Aceptar. */
	private static String aviso() {
		// Waits for the dialog to appear and returns, for example, "ERROR: Ámbito y Cultivo deben
		// ser coherentes". Clicking OK closes it. In the deletion tests the first call therefore
		// accepts the confirmation and the second reads the result.
		WaitForAsyncUtils.waitForFxEvents();
		DialogPane aviso = robot.lookup(".dialog-pane").queryAs(DialogPane.class);
		String texto = aviso.getHeaderText() + ": " + aviso.getContentText();
		robot.clickOn(aviso.lookupButton(ButtonType.OK));
		return texto;
	}

	private static void pulsar(String texto) {
		// The button is found by its visible text. Waiting afterwards lets its handler and any
		// dialog it opens finish.
		robot.clickOn(texto);
		WaitForAsyncUtils.waitForFxEvents();
	}

	@Test
	void seAbreEnElPanelCentralConSusParcelasYLaFirmaDelAsegurado() throws Exception {
		// Each row joins hoja, parcela, cultivo, variedad, provincia, comarca and término using
		// the seeded descriptions; crop 5 shows as "5-NARANJO". The principal expert's code is
		// shown as code, space, digit ("4321 1"), and the signer defaults to "Asegurado". An
		// inspection number with no stored XML makes abrir return null.
		assertEquals("Inspección STC 2099/1", RootController.mainApp.getRootController().getTitulo().getText());
		assertEquals(List.of("1/1/5-NARANJO/12-NAVEL/28 - MADRID/1 - NORTE/15 - MADRID", "1/2/5-NARANJO/12-NAVEL/28 - MADRID/1 - NORTE/15 - MADRID",
				"1/3/5-NARANJO/12-NAVEL/28 - MADRID/1 - NORTE/15 - MADRID"), gestion().getoListInspeccionSTC_Resumen().stream()
						.map(f -> String.join("/", f.getHoja(), f.getParcela(), f.getCultivo(), f.getVaried(), f.getProv(), f.getComarca(), f.getTerm()))
						.collect(Collectors.toList()));
		assertEquals("PEDRO PEREZ", WaitForAsyncUtils.asyncFx(() -> robot.lookup("#nombreApellidosAsegurado").queryTextInputControl().getText()).get());
		assertEquals("4321 1", WaitForAsyncUtils.asyncFx(() -> robot.lookup("#codigoPeritoPpal").queryTextInputControl().getText()).get());
		assertEquals("Asegurado", MainApp.inspeccionSTC.getFirma().getFirmante());
		assertNull(WaitForAsyncUtils.asyncFx(() -> InspeccionSTCController.abrir(2099, 99)).get());
	}

	@Test
	void laListaDeEntornosAbreLaInspeccionSeleccionada() throws Exception {
		// Set to 1 beforehand so the assertion shows that opening from the list changes it to 2.
		MainApp.tipoDocumento = 1;
		robot.clickOn("#migaEntornos").clickOn("Inspecciones STC").clickOn("R9").clickOn("Abrir");
		WaitForAsyncUtils.waitForFxEvents();
		assertEquals("Inspección STC 2099/1", RootController.mainApp.getRootController().getTitulo().getText());
		assertEquals(2, MainApp.tipoDocumento);
	}

	@Test
	void seleccionarTodasCambiaAmbitoCultivoEstadoYFechaDeTodas() throws Exception {
		// The header check box marks every row. The combos are then picked parent first, province,
		// comarca and término, then crop before variety.
		robot.clickOn(gestion().getTablaInspeccionSTCResumen().lookup(".column-header .check-box"));
		robot.interact(() -> robot.lookup("#fechaRecoleccion").queryAs(DatePicker.class).setValue(LocalDate.of(2099, 7, 1)));
		elegir("#comboEstadoTasacion", "6 - % Da\u00f1o no supera min. Indem.");
		elegir("#comboProvincia", "41 - SEVILLA");
		elegir("#comboComarca", "2 - CAMPIÑA");
		elegir("#comboTermino", "7 - UTRERA");
		elegir("#comboCultivo", "3 - LIMONERO");
		elegir("#comboVariedad", "4 - FINO");
		pulsar("Cambiar Seleccionados");
		assertEquals("CAMBIOS REALIZADOS: Cambios realizados correctamente", aviso());
		for (Parcela p : parcelas()) {
			// Each parcel must end up with area 41/2/7, crop 3, variety 4 described as "FINO", the
			// chosen state, and the date. java.sql.Date prints that date as 2099-07-01.
			assertEquals("41/2/7/3/4/FINO/6 - % Da\u00f1o no supera min. Indem./2099-07-01", p.getUbicacion().getProvincia() + "/"
					+ p.getUbicacion().getComarca() + "/" + p.getUbicacion().getTermino() + "/" + p.getCosecha().getCultivo() + "/"
					+ p.getCosecha().getVariedad() + "/" + p.getCosecha().getVariedadDescriptivo() + "/" + p.getEstadoTasacion() + "/"
					+ new java.sql.Date(p.getFechaRecoleccion().getTime()));
		}
		assertEquals("3-LIMONERO", gestion().getoListInspeccionSTC_Resumen().get(2).getCultivo());
		// The signature place follows the new término, stored as "UTRERA" without the "7 - " of
		// its description.
		assertEquals("UTRERA", MainApp.inspeccionSTC.getFirma().getLugar());
	}

	@Test
	void unAmbitoIncompletoSeRechazaYLaParcelaNoCambia() throws Exception {
		// Marking the first row loads its area into the combos, which is why término shows "15 -
		// MADRID". Changing only the province leaves a Madrid comarca and término under Sevilla,
		// and that mix is rejected.
		marcar(0);
		assertEquals("15 - MADRID", robot.lookup("#comboTermino").queryComboBox().getValue());
		elegir("#comboProvincia", "41 - SEVILLA");
		pulsar("Cambiar");
		assertEquals("ERROR: \u00c1mbito y Cultivo deben ser coherentes", aviso());
		assertEquals(28, parcelas().get(0).getUbicacion().getProvincia());
	}

	@Test
	void eliminarQuitaLasMarcadasTrasConfirmarlo() throws Exception {
		// Row 1 is parcel 2, sheet 502. After confirmation it disappears from the inspection, the
		// table and INSPECCIONES_STC_INCLUIDAS.
		marcar(1);
		pulsar("Eliminar");
		assertTrue(aviso().startsWith("ELIMINAR PARCELAS"));
		assertEquals("PARCELAS ELIMINADAS: Parcelas eliminadas correctamente", aviso());
		assertEquals(List.of(501, 503), parcelas().stream().map(Parcela::getHojaCampo).collect(Collectors.toList()));
		assertEquals(2, gestion().getoListInspeccionSTC_Resumen().size());
		assertEquals(List.of("501", "503"), sql("SELECT HOJA_CAMPO FROM INSPECCIONES_STC_INCLUIDAS WHERE ANIO = 2099 ORDER BY HOJA_CAMPO"));
	}

	/** Con la tabla ordenada por parcela descendente, la fila marcada es la parcela que se elimina. */
	@Test
	void eliminarTrasOrdenarLaTablaQuitaLaParcelaDeLaFilaMarcada() throws Exception {
		TableView<InspeccionSTC_Resumen> tabla = gestion().getTablaInspeccionSTCResumen();
		// The management controller's column for the parcel number, read by field name.
		TableColumn<InspeccionSTC_Resumen, String> columna = campo(gestion(), "parcela");
		robot.interact(() -> {
			columna.setSortType(TableColumn.SortType.DESCENDING);
			tabla.getSortOrder().setAll(List.of(columna));
		});
		// Sorted descending, view row 0 shows parcel 3 while in the item order it is the third
		// parcel. Deleting sheet 503 therefore proves the marked view row is mapped to the right
		// parcel.
		assertEquals("3", tabla.getItems().get(0).getParcela());
		marcar(0);
		pulsar("Eliminar");
		assertTrue(aviso().startsWith("ELIMINAR PARCELAS"));
		assertEquals("PARCELAS ELIMINADAS: Parcelas eliminadas correctamente", aviso());
		assertEquals(List.of(501, 502), parcelas().stream().map(Parcela::getHojaCampo).collect(Collectors.toList()));
		assertEquals(List.of("501", "502"), sql("SELECT HOJA_CAMPO FROM INSPECCIONES_STC_INCLUIDAS WHERE ANIO = 2099 ORDER BY HOJA_CAMPO"));
	}

	/** Sin la firma del perito, como llega una inspección nueva. */
	@Test
	void nuevaParcelaPideNumerosYSeAnadeALaTabla() throws Exception {
		// Rewrites the stored XML without the expert's signature element, embedded directly in the
		// SQL as text, then reopens the inspection so the test starts from that copy.
		sql(LIMPIAR[11], "INSERT INTO INSPECCIONES_STC_XML VALUES (2099, 1, 2099, 'R9', '11111111H', 1, '"
				+ INSPECCION.replace("<firma>%s</firma>", "") + "')");
		inspeccion = WaitForAsyncUtils.asyncFx(() -> InspeccionSTCController.abrir(2099, 1)).get();
		WaitForAsyncUtils.waitForFxEvents();
		pulsar("Nueva parcela");
		// Variedad is typed as "x", so Aceptar reports that the fields must be numbers. The
		// double-click then selects the "x", and typing "4" replaces it.
		robot.clickOn("#hoja").write("2").clickOn("#parcela").write("9").clickOn("#tipoCapital").write("0")
				.clickOn("#cultivo").write("3").clickOn("#variedad").write("x").clickOn("#provincia").write("41")
				.clickOn("#comarca").write("2").clickOn("#termino").write("7");
		pulsar("Aceptar");
		assertTrue(aviso().endsWith("deben ser números"));
		robot.doubleClickOn("#variedad").write("4");
		pulsar("Aceptar");
		// The new parcel is appended after the three existing ones. Its empty subtérmino leaves
		// the expected string ending in "/", and it is given a sheet number.
		Parcela nueva = parcelas().get(3);
		assertEquals("2/9/0/3/4/41/2/7/", nueva.getHoja() + "/" + nueva.getParcela() + "/" + nueva.getTipo() + "/"
				+ nueva.getCosecha().getCultivo() + "/" + nueva.getCosecha().getVariedad() + "/" + nueva.getUbicacion().getProvincia()
				+ "/" + nueva.getUbicacion().getComarca() + "/" + nueva.getUbicacion().getTermino() + "/" + nueva.getUbicacion().getSubtermino());
		assertNotNull(nueva.getHojaCampo());
		assertEquals("3-LIMONERO", gestion().getoListInspeccionSTC_Resumen().get(3).getCultivo());
		// Marking the new row loads its area into the combos, so término shows the seeded "7 -
		// UTRERA".
		marcar(3);
		assertEquals("7 - UTRERA", robot.lookup("#comboTermino").queryComboBox().getValue());
	}

	@Test
	void laFirmaGuardaFirmanteNoConformidadConsorcioFirmasYResumen() throws Exception {
		robot.clickOn("Firma");
		elegir("#comboDatosFirmantes", "Representante");
		// The typed values contain characters the form drops or changes: the assertion expects
		// "Ana" from "Ana9" and "X1234567L" from "x1234567l!".
		robot.clickOn("#nombreApellidos").write("Ana9").clickOn("#nif").write("x1234567l!");
		elegir("#comboConforme", "No");
		robot.clickOn("#observacionesNoConforme").write("Falta una parcela");
		pulsar("Aceptar");
		// Choosing "C1-LUIS GIL" stores code C1 and appends "Perito del Consorcio: LUIS GIL." as a
		// line after the non-conformity reason.
		elegir("#comboBoxCodigosConsorcio", "C1-LUIS GIL");
		InspeccionSTCFirmaController firma = firma();
		robot.interact(() -> {
			// Called on the FX thread. The "asegurado" signature goes to the Firma, and the
			// "principal" one goes to the first expert in listPeritos.
			firma.setOutFirma(png, "asegurado");
			firma.setOutFirma(png, "principal");
		});
		Firma datos = MainApp.inspeccionSTC.getFirma();
		assertEquals("Representante/Ana/X1234567L/N/Falta una parcela/C1", datos.getFirmante() + "/" + datos.getNombreFirmante() + "/"
				+ datos.getNifFirma() + "/" + datos.getConforme() + "/" + datos.getObservacionesNoconforme() + "/" + datos.getCodigoPeritoConsorcio());
		assertEquals("Falta una parcela\nPerito del Consorcio: LUIS GIL.\n", datos.getObservaciones());
		assertArrayEquals(png, datos.getFirmaAsegurado());
		assertArrayEquals(png, MainApp.inspeccionSTC.getListPeritos().get(0).getFirma());
		// The signature tab has its own summary table, which must list the same three parcels.
		TableView<InspeccionSTC_Resumen> resumen = campo(firma, "tablaInspeccionSTCResumen");
		assertEquals(List.of("1", "2", "3"), resumen.getItems().stream().map(InspeccionSTC_Resumen::getParcela).collect(Collectors.toList()));
	}

	/** Sin móvil en la póliza el asegurado pasa a la firma, y volver a conforme quita el motivo como texto. */
	@Test
	void elAseguradoSinMovilFirmaYVolverAConformeQuitaElMotivoTalCual() throws Exception {
		// The mobile number is removed in memory before the tab opens. Switching to Representante
		// and back to Asegurado then fills the signer's name and email from the policy header.
		MainApp.inspeccionSTC.getCabecera().getAsegurado().getDatosContacto().setTelefonoMovil(null);
		robot.clickOn("Firma");
		elegir("#comboDatosFirmantes", "Representante");
		elegir("#comboDatosFirmantes", "Asegurado");
		elegir("#comboConforme", "No");
		// The reason includes "(", ")" and "?". The empty observaciones expected after switching
		// back to "Si" shows the reason was removed as literal text.
		robot.clickOn("#observacionesNoConforme").write("Falta (1) parcela?");
		pulsar("Aceptar");
		elegir("#comboConforme", "Si");
		Firma datos = MainApp.inspeccionSTC.getFirma();
		assertEquals("Asegurado/PEDRO PEREZ/pp@correo.es/S/", datos.getFirmante() + "/" + datos.getNombreFirmante() + "/"
				+ datos.getMailAsegurado() + "/" + datos.getConforme() + "/" + datos.getObservaciones());
	}

	@Test
	void sinFirmarSeQuitaLaFirmaDelAseguradoYLaConformidad() throws Exception {
		robot.clickOn("Firma");
		InspeccionSTCFirmaController firma = firma();
		// A signature is set first so that choosing "No" has something to remove.
		robot.interact(() -> firma.setOutFirma(png, "asegurado"));
		elegir("#comboFirma", "No");
		pulsar("Cancelar");
		Firma datos = MainApp.inspeccionSTC.getFirma();
		// Not signing leaves firmado "N", conforme empty and chkFirma "N". It also removes the
		// insured's signature and disables the signature check box.
		assertEquals("N//N", datos.getFirmado() + "/" + datos.getConforme() + "/" + datos.getChkFirma());
		assertNull(datos.getFirmaAsegurado());
		assertTrue(robot.lookup("#chequeoFirmaCheckBox").query().isDisabled());
	}

	@Test
	void guardarDejaLosCambiosEnElXmlDeLaInspeccion() throws Exception {
		// The place is typed and the insured signs before saving, so both can be checked in the
		// stored XML.
		robot.clickOn("Firma").clickOn("#localidad").write("Utrera");
		InspeccionSTCFirmaController firma = firma();
		robot.interact(() -> firma.setOutFirma(png, "asegurado"));
		pulsar("Guardar");
		assertEquals("Inspección guardada", WaitForAsyncUtils.asyncFx(() -> robot.lookup("#mensaje").queryAs(Label.class).getText()).get());
		// Reloads the inspection from the database through the JAXB service. This checks what
		// Guardar stored, not the in-memory copy.
		InspeccionSTCJAXBService.INSTANCE.cargarInspeccionSTC(2099, 1);
		Firma guardada = InspeccionSTCJAXBService.INSTANCE.getInspeccionSTC().getFirma();
		assertEquals("Utrera", guardada.getLugar());
		assertArrayEquals(png, guardada.getFirmaAsegurado());
	}
}
