/*
 * Checks the local SQLite database on a new file in a temporary folder: the base schema is created
 * on first use, every mapper method has a mapped statement that runs, transactions commit and roll
 * back, and the version upgrade behaves as expected. The static block points tasclient.db at that
 * file before DAOFactory is used. Helper sql runs plain statements on the DAOFactory session
 * connection, so that they join any transaction begun through TransactionManager. Every test ends
 * with a rollback in cerrar.
 */
package agro.tasclient.dao.mybatis;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.tasclient.actualizador.ActualizacionMapper;
import agro.tasclient.actualizador.ActualizacionService;
import agro.tasclient.encargos.dao.EncargosMapper;
import agro.tasclient.entorno.dao.EntornoMapper;
import agro.tasclient.hojaCampo.validaciones.dao.ValidacionesMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.binding.BindingException;
import org.apache.ibatis.session.Configuration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * La base de datos local: un fichero nuevo en una carpeta temporal (propiedad tasclient.db) recibe
 * el esquema, cada método de los mappers tiene su sentencia y se ejecuta, y las transacciones.
 */
class BaseDatosLocalTest {

	private static final Path FICHERO;

	static {
		try {
			FICHERO = Files.createTempDirectory("tasclient").resolve("tasclient.db");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// Set in the static initialiser so that the property is in place before the first
		// DAOFactory access opens the database.
		System.setProperty("tasclient.db", FICHERO.toString());
	}

	@AfterEach
	void cerrar() {
		// Undoes any transaction a test left open, for example after a failed assertion, so that
		// it does not carry into the next test.
		TransactionManager.INSTANCE.rollback();
	}

	private static void sql(String... sentencias) throws SQLException {
		// Uses the connection of the DAOFactory sessions, not a new JDBC connection, so the
		// statements commit or roll back together with the mapper calls.
		try (Statement st = DAOFactory.INSTANCE.getSesiones().getConnection().createStatement()) {
			for (String s : sentencias) {
				st.executeUpdate(s);
			}
		}
	}

	@Test
	void unFicheroNuevoRecibeElEsquemaBase() {
		// On a new file, reading the last document number returns 0; the file must then exist on
		// disk.
		assertEquals(0, DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class).obtenerUltimoNumeroDocumento());
		assertTrue(Files.exists(FICHERO));
	}

	@Test
	void cadaMetodoDeLosMappersTieneSuSentencia() {
		Configuration configuracion = DAOFactory.INSTANCE.getSesiones().getConfiguration();
		// Every method declared by a registered mapper must have a statement named Class.method,
		// or calling it would fail at run time.
		for (Class<?> mapper : configuracion.getMapperRegistry().getMappers()) {
			for (Method m : mapper.getDeclaredMethods()) {
				assertTrue(configuracion.hasStatement(mapper.getName() + "." + m.getName()), mapper.getName() + "." + m.getName());
			}
		}
	}

	/**
	 * Runs every statement once on the base schema completed by the upgrade's create_*, inside a
	 * transaction whose rollback leaves the file as it was.
	 */
	@Test
	void cadaSentenciaSeEjecutaYElRollbackNoDejaNada() throws Exception {
		TransactionManager.INSTANCE.begin();
		sql("DELETE FROM VALIDACIONES"); // la 00128 del esquema base chocaría con insertValidacion128
		ActualizacionMapper actualizacion = DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class);
		actualizacion.drop_PARCELAS_PENDIENTES_TMP();
		actualizacion.drop_APP_ARCHIVOS_DETALLE();
		// Every create_ method is called without arguments to complete the schema before the other
		// statements run.
		for (Method m : ActualizacionMapper.class.getDeclaredMethods()) {
			if (m.getName().startsWith("create_")) {
				m.invoke(actualizacion);
			}
		}
		for (Class<?> mapper : DAOFactory.INSTANCE.getSesiones().getConfiguration().getMapperRegistry().getMappers()) {
			Object dao = DAOFactory.INSTANCE.createDAO(mapper);
			for (Method m : mapper.getDeclaredMethods()) {
				// The DDL methods are skipped here; the create_ ones have already run above.
				if (m.getName().startsWith("drop_") || m.getName().startsWith("create_")) {
					continue;
				}
				// One argument per parameter, chosen by argumento from the parameter's name and
				// type.
				Object[] args = new Object[m.getParameterCount()];
				for (int i = 0; i < args.length; i++) {
					args[i] = argumento(m.getParameters()[i]);
				}
				try {
					m.invoke(dao, args);
				} catch (InvocationTargetException e) {
					// an int result with no row: the statement ran
					if (!(e.getCause() instanceof BindingException && e.getCause().getMessage().contains("primitive return type"))) {
						// Any other failure fails the test and names the mapper and the method.
						throw new AssertionError(mapper.getSimpleName() + "." + m.getName(), e.getCause());
					}
				}
			}
		}
		// After the rollback, none of the rows written by the loop remain: the document number is
		// back to 0 and buscarEstado(1) finds nothing.
		TransactionManager.INSTANCE.rollback();
		assertEquals(0, actualizacion.obtenerUltimoNumeroDocumento());
		assertNull(DAOFactory.INSTANCE.createDAO(EntornoMapper.class).buscarEstado(1));
	}

	private static Object argumento(Parameter p) throws ReflectiveOperationException {
		// Uses the @Param name when there is one, and otherwise the reflected name, which is arg0,
		// arg1, and so on unless the classes were compiled with parameter names.
		String nombre = p.isAnnotationPresent(Param.class) ? p.getAnnotation(Param.class).value() : p.getName();
		Class<?> tipo = p.getType();
		switch (nombre) {
		// These names need specific values: an existing table or view name, and a five-element
		// array for the "valores" parameter.
		case "tabla":
			return "PFFM04";
		case "nombrevista":
			return "PCFM215_";
		case "nombreVistaAS400":
			return "PCFM215";
		case "valores":
			return new String[] {"1", "1", "1", "1", "1"};
		default:
			// Otherwise the value follows the type: "1" for String, today for LocalDate, a
			// one-byte '<' array, 1.0 for Double, one-element arrays, a no-argument instance for
			// non-JDK classes, and 1 for everything else.
			return tipo == String.class ? "1" : tipo == LocalDate.class ? LocalDate.now() : tipo == byte[].class ? new byte[] {'<'}
					: tipo == Double.class ? 1.0 : tipo == String[].class ? new String[] {"1"} : tipo == Integer[].class ? new Integer[] {1}
					: !tipo.isPrimitive() && !tipo.getName().startsWith("java.") ? tipo.getDeclaredConstructor().newInstance() : 1;
		}
	}

	@Test
	void elXmlGuardadoEnUnaTransaccionSeLeeComoTextoTrasElCommit() {
		EncargosMapper encargos = DAOFactory.INSTANCE.createDAO(EncargosMapper.class);
		EntornoMapper entorno = DAOFactory.INSTANCE.createDAO(EntornoMapper.class);
		TransactionManager.INSTANCE.begin();
		// The XML is stored as UTF-8 bytes that include ñ; after the commit it must come back as
		// the same text.
		encargos.crearTasacionesXML(2023, "R1", "N1", 1, "<tasacionHC>Peña</tasacionHC>".getBytes(UTF_8));
		TransactionManager.INSTANCE.commit();
		assertEquals("<tasacionHC>Peña</tasacionHC>", entorno.obtenerXMLTasacion(2023, "R1", "N1", 1));
		// Deleting the hoja removes its XML, so a second read finds null.
		entorno.deleteHCTasacionXML(2023, 1, "R1", "N1");
		assertNull(entorno.obtenerXMLTasacion(2023, "R1", "N1", 1));
	}

	@Test
	void laAgendaCuentaSoloLasHojasConCitaEnLaFechaYAgrupacion() throws SQLException {
		TransactionManager.INSTANCE.begin();
		// Two hojas, 7 (2.5) and 8 (4); only hoja 7 has a cita, on 2024-05-02 in group A.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, SUPERFICIE) VALUES (2023, 'R1', 'N1', 7, 1, 2.5), (2023, 'R1', 'N1', 8, 1, 4)",
				"INSERT INTO AGENDA_DETALLE (FECHA, AGRUPACION, PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO) VALUES ('2024-05-02', 'A', 2023, 'R1', 'N1', 7)");
		EntornoMapper entorno = DAOFactory.INSTANCE.createDAO(EntornoMapper.class);
		LocalDate fecha = LocalDate.of(2024, 5, 2);
		// A null agrupacion counts every group on that date, which is 1 here; the next day has
		// none.
		assertEquals(1, entorno.contarEntornoAgendaParcelas(fecha, null));
		assertEquals(2.5, entorno.contarEntornoAgendaSuperficie(fecha, "A"));
		assertEquals(0, entorno.contarEntornoAgendaNuevas(fecha, "B"));
		assertEquals(0, entorno.contarEntornoAgendaParcelas(fecha.plusDays(1), null));
		assertEquals("7", entorno.cargarDatosEntornoAgenda(fecha, "A").get(0).getHOJA_CAMPO());
		// Both hojas were inserted in state 1, so both count as new whether or not they have a
		// cita.
		assertEquals(2, entorno.contarEntornoNuevas());
	}

	@Test
	void laActualizacionDesdeLa010008ConservaLasValidacionesDeCitricos() throws SQLException {
		TransactionManager.INSTANCE.begin();
		// Simulates a database at 01.00.08 that lacks validations 00118 and 00119, and commits it
		// so that verificarVersion runs the upgrades from there.
		sql("UPDATE VERSION_APP SET VERSION = '01.00.08'", "DELETE FROM VALIDACIONES WHERE CODIGO IN ('00118', '00119')");
		TransactionManager.INSTANCE.commit();
		new ActualizacionService().verificarVersion();
		TransactionManager.INSTANCE.begin();
		try (Statement st = DAOFactory.INSTANCE.getSesiones().getConnection().createStatement();
				ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM VALIDACIONES WHERE CODIGO IN ('00118', '00119')")) {
			// The upgrade chain has put both validations back.
			assertEquals(2, rs.getInt(1));
		}
	}

	/**
	 * Una tabla DEDUCCIONES antigua, con otra columna obligatoria, hace fallar sus inserciones: desde
	 * la 01.00.16 (su paso) y desde la 01.00.14 (dentro de la cadena) no queda nada a medias.
	 */
	@Test
	void unaActualizacionFallidaDeshaceSuTransaccion() throws SQLException {
		// 01.00.16 fails on its own step; 01.00.14 fails later in the chain of steps. Both must
		// leave the database at their starting version.
		for (String version : List.of("01.00.16", "01.00.14")) {
			TransactionManager.INSTANCE.begin();
			sql("UPDATE VERSION_APP SET VERSION = '" + version + "'", "DROP TABLE IF EXISTS DEDUCCIONES",
					"CREATE TABLE DEDUCCIONES (PLAN INTEGER, LINEA INTEGER, VARIEDAD INTEGER, VALOR REAL, CULTIVO INTEGER NOT NULL)");
			// Committed so that verificarVersion starts from this version and this table.
			TransactionManager.INSTANCE.commit();
			new ActualizacionService().verificarVersion();
			// The failed upgrade must not leave a managed session open.
			assertFalse(DAOFactory.INSTANCE.getSesiones().isManagedSessionStarted());
			// The first eight characters of the version and date are the version itself, for
			// example "01.00.16", so the version did not move.
			assertEquals(version, DAOFactory.INSTANCE.createDAO(EncargosMapper.class).obtenerVersionFecha().substring(0, 8));
		}
		TransactionManager.INSTANCE.begin();
		// Removes the altered table once both versions have been tried.
		sql("DROP TABLE DEDUCCIONES");
		TransactionManager.INSTANCE.commit();
	}

	@Test
	void unaValidacionConFiltroSoloSeCargaParaSusValores() throws SQLException {
		TransactionManager.INSTANCE.begin();
		// Three validations: 00001 with no filter, 00002 limited to plan 2021 and step 3, and
		// 00003 marked inactive.
		sql("DELETE FROM VALIDACIONES",
				"INSERT INTO VALIDACIONES (CODIGO, PAQUETE, CLASE) VALUES ('00001', 'p', 'Siempre'), ('00002', 'p', 'Plan2021'), ('00003', 'p', 'Baja')",
				"INSERT INTO VALIDACIONES_FILTROS (CODIGO, PLAN, PASO) VALUES ('00002', 2021, 3)",
				"UPDATE VALIDACIONES SET ACTIVA = 'N' WHERE CODIGO = '00003'");
		ValidacionesMapper validaciones = DAOFactory.INSTANCE.createDAO(ValidacionesMapper.class);
		// Plans 2020 and 2021 with step 3 match the filter of 00002; the inactive one is never
		// returned, and the results come as paquete.clase, sorted.
		assertEquals(List.of("p.Plan2021", "p.Siempre"), validaciones.cargarValidaciones(new Integer[] {2020, 2021}, null, null,
				null, null, null, null, null, "A", null, null, 3));
		// Plan 2022 does not match the filter, so only the validation with no filter is left.
		assertEquals(List.of("p.Siempre"), validaciones.cargarValidaciones(new Integer[] {2022}, null, null,
				null, null, null, null, null, "A", null, null, 3));
		// With every argument null, only the validation with no filter is returned.
		assertEquals(List.of("p.Siempre"), validaciones.cargarValidaciones(null, null, null,
				null, null, null, null, null, null, null, null, null));
	}
}
