/*
 * Drives the dashboard's notice cards headless against the SQLite file named by tasclient.db. Rows
 * are written with plain JDBC before launch, between launches and after start, and each card list
 * is read back on the JavaFX thread. The single test closes and relaunches MainApp midway to check
 * that a removed notice stays gone. It finally clears the data to reach the "No hay avisos" card.
 * The primary stage is registered once per class, and @AfterEach closes whichever app instance the
 * app field holds last.
 */
package agro.tasclient.dashboard.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.DAOFactory;
import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * Las tarjetas de avisos del dashboard, sin pantalla (Monocle), sobre la base de datos local.
 */
class DashboardControllerTest {

	private final FxRobot robot = new FxRobot();
	private Application app;

	/**
	 * Reading DAOFactory.INSTANCE forces its class initialization before the first raw JDBC
	 * statement touches the database file.
	 */
	@BeforeAll
	static void registrar() throws Exception {
		FxToolkit.registerPrimaryStage();
		DAOFactory.INSTANCE.getClass();
	}

	@AfterEach
	void cerrar() throws Exception {
		FxToolkit.cleanupApplication(app);
	}

	/**
	 * Each call opens its own connection, which autocommits by JDBC default, so every statement is
	 * already stored when the app next reads.
	 */
	private static void sql(String... sentencias) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("tasclient.db")); Statement s = c.createStatement()) {
			for (String sentencia : sentencias) {
				s.execute(sentencia);
			}
		}
	}

	/** Títulos de las tarjetas de avisos, leídos en el hilo de JavaFX. */
	private List<String> avisos() throws Exception {
		// Runs on the JavaFX thread through asyncFx and blocks on get(); each card must be a VBox
		// whose first child is its title Label, or the casts throw.
		return WaitForAsyncUtils.asyncFx(() -> robot.lookup("#pnl_scroll").queryAs(VBox.class).getChildren().stream()
				.map(tarjeta -> ((Label) ((VBox) tarjeta).getChildren().get(0)).getText()).collect(Collectors.toList())).get();
	}

	/** Pulsa el nodo cuando ya está: las ventanas emergentes tardan en mostrarse. */
	private void pulsar(String consulta) throws Exception {
		// Polls up to 10 seconds until the node exists, since clicking before a popup shows would
		// fail; waitForFxEvents then lets the click's handlers finish.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.lookup(consulta).tryQuery().isPresent());
		robot.clickOn(consulta);
		WaitForAsyncUtils.waitForFxEvents();
	}

	@Test
	void cadaAvisoSaleConSuCondicionSeVeSuDetalleYElQuitadoNoVuelve() throws Exception {
		// The affected tables are emptied first, so the cards depend only on the rows written
		// here.
		sql("INSERT OR REPLACE INTO PERITOS (COD_PERITO, TIPO) VALUES ('4321', '1')", "DELETE FROM AVISOS", "DELETE FROM TASACIONES_DETALLE",
				"DELETE FROM ULTIMA_CONEXION", "DELETE FROM CONDICIONADOS",
				"INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC) VALUES (2024, 'R1', 'N1', 1, 6)",
				"INSERT INTO ULTIMA_CONEXION (ENCARGOS_ACEPTAR, DOCUMENTOS_DESCARGAR) VALUES (2, 0)",
				"INSERT INTO CONDICIONADOS (PLAN, LINEA, FECHA_SERVIDOR) VALUES (2024, 309, '2024-05-01')");
		app = FxToolkit.setupApplication(MainApp::new);
		// el arranque borra los avisos de versión (la instalada es la última): el aviso llega después
		sql("INSERT INTO AVISOS (TIPO, ACTIVO, TEXTO) VALUES ('VERSION', 'S', 'Versión 01.00.21')");
		// Going back to the dashboard reads the cards again, now with the VERSION row inserted
		// after start.
		pulsar("#migaDashboard");
		assertEquals(List.of("Nueva versión de aplicación", "Condicionado pendiente de actualizar", "Encargos", "Envío"), avisos());

		// Scoped to the #avisoEnvio card, so its own "Ver" is clicked.
		robot.clickOn(robot.from(robot.lookup("#avisoEnvio").queryAs(Node.class)).lookup("Ver").queryAs(Node.class));
		pulsar("#listaAvisos");
		assertEquals(List.of("Tiene 1 documentos pendientes de envío"), robot.lookup("#listaAvisos").queryListView().getItems());
		// "Eliminar" opens a confirmation that "Aceptar" closes.
		pulsar("Eliminar");
		pulsar("Aceptar");
		// Waits until only the main window is left, so the popups are gone before the cards are
		// read.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.listWindows().size() == 1);
		assertEquals(List.of("Nueva versión de aplicación", "Condicionado pendiente de actualizar", "Encargos"), avisos());
		// A new MainApp instance must show neither the removed Envío card nor the version notice.
		FxToolkit.cleanupApplication(app);
		app = FxToolkit.setupApplication(MainApp::new);
		assertEquals(List.of("Condicionado pendiente de actualizar", "Encargos"), avisos());

		// With no active notices, no last connection and no condicionados, the dashboard shows the
		// single "No hay avisos" card.
		sql("DELETE FROM AVISOS WHERE ACTIVO = 'S'", "DELETE FROM ULTIMA_CONEXION", "DELETE FROM CONDICIONADOS");
		pulsar("#migaDashboard");
		assertEquals(List.of("No hay avisos"), avisos());
	}
}
