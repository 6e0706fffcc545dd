/*
 * Checks that pressing "Actualizar" on the pending-condicionado card, then logging in, downloads
 * the crops from a local HTTP server started by ServidorStub and leaves the notice list empty. The
 * test writes the server's CULTIVOS.txt, points tasclient.servidor at the server's port, and seeds
 * the SQLite file named by tasclient.db before launching MainApp. The crops are then read back
 * through CondicionadoService rather than from the screen.
 */
package agro.tasclient.dashboard.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import com.sun.net.httpserver.HttpServer;

import agro.stubs.servidor.ServidorStub;
import agro.tasclient.MainApp;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.dao.mybatis.DAOFactory;
import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.Label;

/**
 * "Actualizar" de la tarjeta del condicionado pendiente, sin pantalla, con el servidor stand-in.
 */
class AvisoCondicionadoTest {

	private static Application app;
	private static HttpServer servidor;
	private final FxRobot robot = new FxRobot();

	@AfterAll
	static void cerrar() throws Exception {
		FxToolkit.cleanupApplication(app);
		servidor.stop(0);
	}

	@Test
	void actualizarTrasIdentificarseDescargaElCondicionadoDelServidor() throws Exception {
		File datos = Files.createTempDirectory("servidor").toFile();
		// Port 0 lets the system choose a free port, which is read back from getAddress() to build
		// the URL.
		servidor = ServidorStub.arrancar(0, datos);
		System.setProperty("tasclient.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort());
		File cultivos = new File(datos, "condicionados/2099_309/CULTIVOS.txt");
		cultivos.getParentFile().mkdirs();
		Files.writeString(cultivos.toPath(), "2099;309;5;NARANJO\n");
		// Reading INSTANCE forces DAOFactory's class initialization before the plain JDBC
		// connection opens the same file.
		DAOFactory.INSTANCE.getClass();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("tasclient.db")); Statement s = c.createStatement()) {
			// The emptied tables leave (2099, 309) as the only CONDICIONADOS row; INSERT OR
			// REPLACE lets the perito row be written again without a key clash.
			for (String sentencia : List.of("INSERT OR REPLACE INTO PERITOS (COD_PERITO, TIPO) VALUES ('4321', '1')", "DELETE FROM AVISOS",
					"DELETE FROM TASACIONES_DETALLE", "DELETE FROM ULTIMA_CONEXION", "DELETE FROM CONDICIONADOS",
					"INSERT INTO CONDICIONADOS (PLAN, LINEA) VALUES (2099, 309)")) {
				s.execute(sentencia);
			}
		}
		// The primary stage must be registered before setupApplication can start MainApp on it.
		FxToolkit.registerPrimaryStage();
		app = FxToolkit.setupApplication(MainApp::new);

		// The lookup is scoped to the #avisoCondicionado card, so the card's own "Actualizar" is
		// clicked rather than another node with that text.
		robot.clickOn(robot.from(robot.lookup("#avisoCondicionado").queryAs(Node.class)).lookup("Actualizar").queryAs(Node.class));
		WaitForAsyncUtils.waitForFxEvents();
		robot.clickOn("#usuario").write("perito1").clickOn("#password").write("clave1").clickOn("Entrar");
		// The download finishes asynchronously, so the test polls the label for up to 10 seconds;
		// a timeout throws and fails the test.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.lookup("#mensaje").queryAllAs(Label.class).stream()
				.anyMatch(l -> "Condicionados actualizados".equals(l.getText())));

		assertEquals(List.of("5 - NARANJO"), List.copyOf(new CondicionadoService().getListadoCultivos(2099, 309).values()));
		assertEquals(List.of(), robot.lookup("#listaAvisos").queryListView().getItems());
	}
}
