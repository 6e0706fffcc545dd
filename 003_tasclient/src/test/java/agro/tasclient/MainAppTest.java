/*
 * Starts the JavaFX client with TestFX and no screen, against the stub HTTP server on a free port,
 * then checks both the screens and the local SQLite file. The static block sets the headless and
 * database properties when the class is initialised, before the @BeforeAll start-up. The start-up
 * launches the server, publishes its URL in tasclient.servidor, registers the primary stage and
 * opens the database. Each test seeds rows through consultar, starts the app with arrancar, drives
 * it with the robot and reads labels on the JavaFX thread; cerrar shuts the app down afterwards.
 */
package agro.tasclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import com.sun.net.httpserver.HttpServer;

import agro.stubs.servidor.ServidorStub;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.perfil.service.PerfilService;
import javafx.application.Application;
import javafx.scene.control.Label;

/**
 * Arranque del programa tal como lo hace MainApp, sin pantalla (Monocle), contra el servidor
 * stand-in en un puerto libre.
 */
class MainAppTest {

	static {
		// The Monocle headless platform and the software renderer only apply if these properties
		// are set before the JavaFX toolkit starts, which is why they sit in the static
		// initialiser.
		System.setProperty("testfx.headless", "true");
		System.setProperty("glass.platform", "Monocle");
		System.setProperty("monocle.platform", "Headless");
		System.setProperty("prism.order", "sw");
		System.setProperty("java.awt.headless", "true");
		// Keeps any tasclient.db value passed to the JVM and otherwise uses target/tasclient.db;
		// the app and consultar both read this property, so they open the same file.
		System.setProperty("tasclient.db", System.getProperty("tasclient.db", "target/tasclient.db"));
	}

	/**
	 * One temporary folder is shared by every test in the class, and the stub serves its files;
	 * the dashboard test writes encargosPendientes.xml into it.
	 */
	@TempDir
	static Path datosServidor;
	private static HttpServer servidor;
	private final FxRobot robot = new FxRobot();
	private Application app;

	@BeforeAll
	static void arrancarServidor() throws Exception {
		// Port 0 lets the system choose a free port, and getAddress().getPort() then reads the
		// port actually bound, which goes into the server URL.
		servidor = ServidorStub.arrancar(0, datosServidor.toFile());
		System.setProperty("tasclient.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort());
		// Starts the JavaFX toolkit once for the whole class, so that later tests can set up and
		// clean up the application repeatedly.
		FxToolkit.registerPrimaryStage();
		// abre (y crea si es nueva) la base de datos antes de que el test la consulte por JDBC
		DAOFactory.INSTANCE.getClass();
	}

	@AfterAll
	static void pararServidor() {
		servidor.stop(0);
	}

	@AfterEach
	void cerrar() throws Exception {
		// app stays null if setupApplication threw before assigning it, and then there is nothing
		// to clean up.
		if (app != null) {
			FxToolkit.cleanupApplication(app);
		}
	}

	private void arrancar() throws Exception {
		// logueo is a static field of MainApp and survives from one test to the next in the same
		// JVM, so it is reset before each start; the login test asserts that it is still false
		// after a bad password.
		MainApp.logueo = false;
		app = FxToolkit.setupApplication(MainApp::new);
	}

	private static List<String> consultar(String sql) throws Exception {
		List<String> filas = new ArrayList<>();
		// Each call opens and closes its own connection to the file named by tasclient.db, so rows
		// it writes are already stored when the app reads them.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("tasclient.db"));
				Statement s = c.createStatement()) {
			// execute returns true only for a query, so a DELETE or INSERT leaves the list empty;
			// for a query, only the first column of each row is kept.
			if (s.execute(sql)) {
				ResultSet r = s.getResultSet();
				while (r.next()) {
					filas.add(r.getString(1));
				}
			}
		}
		return filas;
	}

	/** Lee la etiqueta en el hilo de JavaFX: las animaciones de los botones cambian la escena mientras tanto. */
	private String texto(String id) throws Exception {
		return WaitForAsyncUtils.asyncFx(() -> robot.lookup(id).queryAs(Label.class).getText()).get();
	}

	private void identificarse(String usuario, String password) {
		// Waiting for pending FX events between steps makes sure that the typed text has reached
		// the fields before Entrar is pressed.
		WaitForAsyncUtils.waitForFxEvents();
		robot.clickOn("#usuario").write(usuario).clickOn("#password").write(password);
		WaitForAsyncUtils.waitForFxEvents();
		robot.clickOn("Entrar");
		WaitForAsyncUtils.waitForFxEvents();
	}

	@Test
	void laBaseDeDatosQuedaActualizadaYUnSegundoArranqueNoLaCambia() throws Exception {
		// Builds a single row of the form tables|VALIDACIONES count|DEDUCCIONES count|version, so
		// one string compares the whole state of the schema.
		String estado = "SELECT (SELECT GROUP_CONCAT(name) FROM sqlite_master WHERE type = 'table') || '|' || "
				+ "(SELECT COUNT(*) FROM VALIDACIONES) || '|' || (SELECT COUNT(*) FROM DEDUCCIONES) || '|' || (SELECT VERSION FROM VERSION_APP)";
		arrancar();
		List<String> primero = consultar(estado);
		// Closes the first instance, so that the second start runs its update check on the file
		// the first one left.
		FxToolkit.cleanupApplication(app);
		arrancar();
		// Equal strings mean that the second start changed neither the table list, nor the two
		// counts, nor the version.
		assertEquals(primero, consultar(estado));
		// Only the tail is fixed: 176 DEDUCCIONES rows and version 01.00.20; the table list and
		// the VALIDACIONES count are only compared between the two starts.
		assertTrue(primero.get(0).endsWith("|176|01.00.20"), primero.get(0));
	}

	@Test
	void elPrimerArranquePideElRegistroDelPeritoYDespuesLaIdentificacion() throws Exception {
		// With PERITOS empty, the app opens on the perito registration form instead of the login
		// form.
		consultar("DELETE FROM PERITOS");
		arrancar();
		robot.clickOn("#codigoPerito").write("4321").clickOn("Registrar");
		// The code typed into the form is read back from storage through PerfilService, and the
		// login field must now be showing.
		assertEquals(4321, new PerfilService().obtenerCodigoPeritoPrincipal());
		assertFalse(MainApp.primeraVez);
		assertTrue(robot.lookup("#usuario").tryQuery().isPresent());
	}

	@Test
	void laIdentificacionRechazaLaClaveErroneaYElUsuarioVacio() throws Exception {
		// A stored perito makes the app skip registration and show the login form.
		consultar("INSERT OR REPLACE INTO PERITOS (COD_PERITO, TIPO) VALUES ('4321', '1')");
		arrancar();
		robot.clickOn("#enlaceActualizar");
		WaitForAsyncUtils.waitForFxEvents();
		// Pressing Entrar with both fields empty gives the empty-user message before any password
		// check.
		robot.clickOn("Entrar");
		WaitForAsyncUtils.waitForFxEvents();
		assertEquals("Introduzca el usuario", texto("#mensaje"));
		// The stub accepts perito1 only with clave1, so "mala" is refused.
		identificarse("perito1", "mala");
		assertEquals("Usuario o contraseña incorrectos", texto("#mensaje"));
		assertFalse(MainApp.logueo);
	}

	@Test
	void trasIdentificarseElDashboardMuestraEncargosEntornosYActualizado() throws Exception {
		// The stub returns this file as the pending summary, and its three counts 3, 7 and 4 are
		// the values expected in the three dashboard labels.
		Files.writeString(new File(datosServidor.toFile(), "encargosPendientes.xml").toPath(), "<EncargosPendientes><encargosAceptar>3</encargosAceptar>"
				+ "<documentosAceptar>7</documentosAceptar><documentosDescargar>4</documentosDescargar></EncargosPendientes>");
		consultar("INSERT OR REPLACE INTO PERITOS (COD_PERITO, TIPO) VALUES ('4321', '1')");
		consultar("DELETE FROM ULTIMA_CONEXION");
		consultar("DELETE FROM TASACIONES_DETALLE");
		// Four hojas: two for R1 with ESTADO_HC 1, and two shared ones (CONJUNTA 'S') for R2 and
		// R3 with states 2 and 6. The expected "50 % (2 parcelas)" matches the 2 rows in state 1
		// out of 4.
		consultar("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, CONJUNTA) VALUES "
				+ "(2024, 'R1', 'N1', 1, 1, 'N'), (2024, 'R1', 'N1', 2, 1, 'N'), (2024, 'R2', 'N2', 1, 2, 'S'), (2024, 'R3', 'N3', 1, 6, 'S')");
		arrancar();
		robot.clickOn("#enlaceActualizar");
		identificarse("perito1", "clave1");
		// The refresh after login finishes later, so the label is polled for up to 15 seconds
		// until it holds a yyyy-mm-dd hh:mm:ss time; asserting at once would race that refresh.
		WaitForAsyncUtils.waitFor(15, TimeUnit.SECONDS, () -> texto("#actualizadoLbl").matches("Actualizado: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("3", texto("#encargosPorAceptarLbl"));
		assertEquals("7", texto("#parcelasPorAceptarLbl"));
		assertEquals("4", texto("#encargosPorDescargarLbl"));
		assertEquals("50 % (2 parcelas)", texto("#graficoNuevos"));
		assertEquals("1", texto("#entornoCompartidosAbiertos"));
		assertEquals("1", texto("#entornoCompartidosPendientes"));
	}
}
