/*
 * Drives the dashboard agenda and its pop-up windows through TestFX on the local SQLite database
 * named by tasclient.db. Before each test, a perito is stored, both agenda tables are emptied and
 * a single hoja (2024, R1, hoja 3, 2.5 of superficie) is seeded. Each test starts a fresh MainApp.
 * pulsar waits for a node to exist before clicking it, and cerradas waits until only the main
 * window is left. Results are checked in the labels, in the static MainApp.oListAgendaCitas list
 * and in the rows read back through consultar.
 */
package agro.tasclient.agenda.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

import agro.tasclient.MainApp;
import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.dao.mybatis.DAOFactory;
import javafx.application.Application;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;

/**
 * La agenda del dashboard y sus ventanas, sin pantalla (Monocle), sobre la base de datos local.
 */
class AgendaControllerTest {

	/**
	 * LocalDate.toString gives yyyy-MM-dd, the form written into the FECHA columns, so seeded
	 * citas fall on the day the app shows as today.
	 */
	private static final String HOY = LocalDate.now().toString();
	private final FxRobot robot = new FxRobot();
	private Application app;

	@BeforeAll
	static void registrar() throws Exception {
		FxToolkit.registerPrimaryStage();
		// Touching DAOFactory.INSTANCE forces it to initialise and open the database before datos
		// runs its JDBC statements on the file.
		DAOFactory.INSTANCE.getClass();
	}

	@BeforeEach
	void datos() throws Exception {
		// INSERT OR REPLACE keeps exactly one perito 4321 however often it runs, so the app skips
		// registration.
		consultar("INSERT OR REPLACE INTO PERITOS (COD_PERITO, TIPO) VALUES ('4321', '1')");
		consultar("DELETE FROM AGENDA");
		consultar("DELETE FROM AGENDA_DETALLE");
		consultar("DELETE FROM TASACIONES_DETALLE");
		// The only hoja available for a new cita; its 2.5 superficie comes back in the summary as
		// "2,5".
		consultar("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, SUPERFICIE) VALUES (2024, 'R1', 'N1', 3, 1, 2.5)");
	}

	@AfterEach
	void cerrar() throws Exception {
		FxToolkit.cleanupApplication(app);
	}

	private static List<String> consultar(String sql) throws Exception {
		List<String> filas = new ArrayList<>();
		// Opens a new connection per call; only statements that return rows add their first column
		// to the list.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("tasclient.db")); Statement s = c.createStatement()) {
			if (s.execute(sql)) {
				ResultSet r = s.getResultSet();
				while (r.next()) {
					filas.add(r.getString(1));
				}
			}
		}
		return filas;
	}

	private String texto(String id) throws Exception {
		return WaitForAsyncUtils.asyncFx(() -> robot.lookup(id).queryAs(Label.class).getText()).get();
	}

	/** Pulsa el nodo cuando ya está: las ventanas emergentes tardan en mostrarse. */
	private void pulsar(String consulta) throws Exception {
		// Polls for up to 10 seconds until the lookup finds the node; if it never appears, waitFor
		// throws a timeout and the test fails instead of clicking nothing.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.lookup(consulta).tryQuery().isPresent());
		robot.clickOn(consulta);
		WaitForAsyncUtils.waitForFxEvents();
	}

	/** Espera a que se cierren las ventanas emergentes. */
	private void cerradas() throws Exception {
		// One window means that every pop-up has closed and the agenda has gone back to the
		// dashboard.
		WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS, () -> robot.listWindows().size() == 1);
	}

	@Test
	void laCitaNuevaSaleEnSuDiaEnLasPendientesYEnElResumen() throws Exception {
		app = FxToolkit.setupApplication(MainApp::new);
		// With the agenda tables emptied, nothing is scheduled yet.
		assertEquals("Hay 0 parcelas programadas", texto("#agendaTitulo"));
		pulsar("Ver más");
		pulsar("#hojas");
		// The list entry text is built from the seeded row: plan 2024, reference R1, hoja 3.
		pulsar("2024 R1 hoja 3");
		pulsar("#agrupacion");
		robot.write("Mañana");
		pulsar("Añadir");
		pulsar("Cerrar");
		cerradas();
		pulsar("Ver más");
		TableView<TablaAgendaCitas> tabla = robot.lookup("#tablaCitas").queryTableView();
		// The table items are read on the FX thread; "Mañana 3" is the agrupacion followed by the
		// hoja number of the one cita added.
		assertEquals(List.of("Mañana 3"), WaitForAsyncUtils.asyncFx(() -> tabla.getItems().stream()
				.map(cita -> cita.getAgrupacion() + " " + cita.getHojaCampo()).collect(Collectors.toList())).get());
		pulsar("Cerrar");
		cerradas();
		// After the pending view is refreshed, the title counts the new cita and the static list
		// holds it as its first element.
		pulsar("#agendaCitasPendientes");
		assertEquals("Hay 1 parcelas programadas", texto("#agendaTitulo"));
		assertEquals("R1", MainApp.oListAgendaCitas.get(0).getReferencia());
		pulsar("Resumen");
		assertEquals("1", texto("#parcelas"));
		// The superficie 2.5 is shown with a decimal comma.
		assertEquals("2,5", texto("#superficie"));
		assertEquals("1", texto("#nuevas"));
		pulsar("Cerrar");
	}

	@Test
	void laCitaSeAnotaSeCambiaYSeBorra() throws Exception {
		// The cita needs a row in both tables with the same date and agrupacion: AGENDA holds the
		// group and AGENDA_DETALLE links it to the R1 hoja 3.
		consultar("INSERT INTO AGENDA (FECHA, AGRUPACION) VALUES ('" + HOY + "', 'Mañana')");
		consultar("INSERT INTO AGENDA_DETALLE (FECHA, AGRUPACION, INDICE, DIABETICO, PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO) VALUES ('"
				+ HOY + "', 'Mañana', 1, 0, 2024, 'R1', 'N1', 3)");
		app = FxToolkit.setupApplication(MainApp::new);
		// The group name is the node that opens the cita's options.
		pulsar("Mañana");
		pulsar("Ver nota");
		pulsar("#nota");
		robot.write("Llamar antes");
		pulsar("Guardar");
		cerradas();
		assertEquals("Llamar antes", MainApp.oListAgendaCitas.get(0).getNota());

		pulsar("Mañana");
		pulsar("Modificar cita");
		pulsar("#agrupacion");
		// Double-clicking selects the current word in the field, so the typed "Tarde" replaces
		// "Mañana".
		robot.doubleClickOn("#agrupacion").write("Tarde");
		pulsar("Guardar");
		cerradas();
		assertEquals("Tarde", MainApp.oListAgendaCitas.get(0).getAgrupacion());
		// The new name has to reach the AGENDA row as well as the list in memory.
		assertEquals(List.of("Tarde"), consultar("SELECT AGRUPACION FROM AGENDA"));

		pulsar("Tarde");
		pulsar("Eliminar cita");
		pulsar("Aceptar");
		cerradas();
		assertTrue(MainApp.oListAgendaCitas.isEmpty());
		// Adding both counts in one query means "0" only if both tables are empty.
		assertEquals(List.of("0"), consultar("SELECT (SELECT COUNT(*) FROM AGENDA) + (SELECT COUNT(*) FROM AGENDA_DETALLE)"));
	}
}
