/*
 * Runs the client services against the stub server on a temporary folder and a new local database,
 * with perito 7 registered and perito1 logged in once for the whole class. The static block fixes
 * tasclient.db before any service opens the database, and @BeforeAll starts the server on that
 * folder and publishes its URL. Each test writes the files the stub will serve with fichero, seeds
 * rows with sql, calls the services and checks the tables. All tests share one database file, so
 * each seeds its own plan year (2094 to 2099) to keep its rows apart.
 */
package agro.tasclient.clientestablet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import agro.stubs.servidor.ServidorStub;
import agro.tasclient.actualizador.ActualizacionService;
import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.aceptarRechazarEncargo.EncargoPendiente;
import agro.tasclient.clientestablet.parcelasActualizar.Parcelas;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.dashboard.service.DashboardService;
import agro.tasclient.encargos.service.EncargosService;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.root.service.IdentificacionService;
import es.agroseguro.tablet2020.comunicacion.responseenvio.ResponseEnvio;
import es.agroseguro.tablet2020.model.predocumento.Identificador;

/**
 * Los trabajos del cliente con el servidor stand-in, arrancado sobre una carpeta temporal, con una base
 * de datos local nueva y el perito 7 identificado.
 */
class TrabajosConElServidorTest {

	private static final Path TEMPORAL;
	private static File datos;
	private static HttpServer servidor;

	static {
		try {
			TEMPORAL = Files.createTempDirectory("trabajos");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// This has to happen in the static initialiser, which runs before @BeforeAll, so that the
		// first service call creates the database inside the temporary folder.
		System.setProperty("tasclient.db", TEMPORAL.resolve("tasclient.db").toString());
	}

	@BeforeAll
	static void arrancar() throws Exception {
		// The stub reads encargos, condicionados and envios from this subfolder and writes
		// received zips into it.
		datos = TEMPORAL.resolve("servidor").toFile();
		servidor = ServidorStub.arrancar(0, datos);
		System.setProperty("tasclient.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort());
		new PerfilService().registrarPeritoPrincipal("7");
		// Stores the token that the services below send; conElTokenCaducado replaces it later.
		new IdentificacionService().obtenerIdentificacion("perito1", "clave1", 1);
	}

	@AfterAll
	static void parar() {
		servidor.stop(0);
		// These working folders are created in the current directory by the send tests;
		// File.delete removes a folder only when it is empty, and its result is ignored.
		new File("tmpEnvios").delete();
		new File("tmpPeticiones").delete();
	}

	private static void fichero(String ruta, String texto) throws IOException {
		File fichero = new File(datos, ruta);
		// Creates the missing parent folders, so that deep paths such as encargos/7/pendientes/E1
		// can be written in one call.
		fichero.getParentFile().mkdirs();
		Files.writeString(fichero.toPath(), texto);
	}

	/**
	 * Runs every statement in order on one connection, and collects the first column of the rows
	 * of any that return a result.
	 */
	private static List<String> sql(String... sentencias) throws SQLException {
		List<String> filas = new ArrayList<>();
		try (Connection conexion = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("tasclient.db"));
				Statement st = conexion.createStatement()) {
			for (String sentencia : sentencias) {
				if (st.execute(sentencia)) {
					for (ResultSet resultado = st.getResultSet(); resultado.next();) {
						filas.add(resultado.getString(1));
					}
				}
			}
		}
		return filas;
	}

	private static String predocumento(String referencia, int hojaCampo) {
		// A minimal predocumento: plan 2099, NIF N8 and linea 309, which are the plan and linea of
		// the condicionado checked after the download.
		return "<Predocumento><identificador><plan>2099</plan><referencia>" + referencia + "</referencia><hojaCampo>" + hojaCampo
				+ "</hojaCampo></identificador><cabecera><asegurado><nif>N8</nif></asegurado><linea>309</linea></cabecera></Predocumento>";
	}

	private static List<Entorno> hojas(String referencia) {
		// Keeps the entorno rows of one policy; the send tests and the tasacion load take their
		// hojas from it.
		return new EntornoService().cargarDatosEntorno().stream().filter(e -> referencia.equals(e.getREFERENCIA_POLIZA()))
				.collect(Collectors.toList());
	}

	@Test
	void losEncargosSeAceptanORechazanYLosAceptadosSeDescarganComoHojasNuevas() throws Exception {
		// E1 holds two documents of R1, and E2 a single one of R2.
		fichero("encargos/7/pendientes/E1/a.xml", predocumento("R1", 1));
		fichero("encargos/7/pendientes/E1/b.xml", predocumento("R1", 2));
		fichero("encargos/7/pendientes/E2/c.xml", predocumento("R2", 3));
		EncargosService servicio = new EncargosService();

		// Two pending encargos, counted by their folders E1 and E2, not by their three documents.
		assertEquals(2, ((EncargoPendiente[]) servicio.obtenerEncargosAceptar()).length);
		assertEquals("Encargo E1 aceptado", servicio.aceptarRechazarEncargo("E1", true));
		assertEquals("Encargo E2 rechazado", servicio.aceptarRechazarEncargo("E2", false));
		// Once E2 has been rejected it is no longer pending, so accepting it again only returns a
		// message.
		assertEquals("El encargo E2 no está pendiente de aceptar", servicio.aceptarRechazarEncargo("E2", true));
		// Only the accepted E1 is downloaded, giving 2 documents; they become hojas 1 and 2 of R1,
		// both with ESTADO_HC 1.
		assertEquals(2, servicio.descargarEncargos());

		assertEquals(List.of("R1/1/1", "R1/2/1"), sql("SELECT REFERENCIA_POLIZA || '/' || HOJA_CAMPO || '/' || ESTADO_HC"
				+ " FROM TASACIONES_DETALLE WHERE PLAN = 2099 ORDER BY HOJA_CAMPO"));
		assertEquals(predocumento("R1", 2), new HojaCampoService().consultarTasacionesXML(2099, "R1", 2));
		// Downloading the hojas registers the condicionado for their plan 2099 and linea 309.
		assertTrue(new EntornoService().obtenerCondicionados().stream().anyMatch(c -> "2099".equals(c.getPlan()) && "309".equals(c.getLinea())));
		assertTrue(new DashboardService().obtenerAvisos().stream().anyMatch(a -> a.startsWith("ENCARGOS;") && a.endsWith("Encargo E1 aceptado")));
	}

	@Test
	void unaHojaDescargadaSeAbreConLaPolizaRecibidaConElla() throws Exception {
		// String.join("/><", "a", "b") gives "a/><b"; once wrapped in "<" and "/>" below, this
		// gives one empty element per variable, "<a/><b/>".
		String variables = String.join("/><", "carExpl", "ciCul", "codCert", "codDO", "codIGP", "codRedRdto", "dens", "dest", "edad", "edadCubi",
				"edadEstr", "matCubi", "matEstr", "medPrev", "met", "met2", "nadd", "nadp", "numUnid", "pend", "praCult", "rot", "sisCond", "sisCult",
				"sisProd", "sisProt", "tipInst", "tipMas", "tipMcoPlant", "tipPlant", "tipSubDecPar", "tipTer", "valFij");
		fichero("encargos/7/aceptados/E3/d.xml", "<Predocumento><identificador><plan>2098</plan><referencia>R3</referencia><hojaCampo>4</hojaCampo>"
				+ "</identificador><cabecera><asegurado><nif>N8</nif></asegurado><linea>309</linea></cabecera><parcelaContratacion><cosecha>"
				+ "<capitalesAsegurados><capitalAsegurado><datosVariables><" + variables + "/></datosVariables><tipo>1</tipo></capitalAsegurado>"
				+ "</capitalesAsegurados></cosecha><hoja>3</hoja><parcela>12</parcela><sigpac/><ubicacion/></parcelaContratacion><encargos/>"
				+ "<siniestros/><tasacionesanteriores/><peritacion><datosVariablesPeritacion><superficieReal><valor>1</valor></superficieReal>"
				+ "<parcelaRecolectada><valor>1</valor></parcelaRecolectada></datosVariablesPeritacion><riesgosTasar/></peritacion>"
				+ "<datosAdicionalesExcel/></Predocumento>");
		// The .poliza file with the same base name d carries provincia 46, which comes back in the
		// loaded tasacion's ubicacion.
		fichero("encargos/7/aceptados/E3/d.poliza", "<PolizaRS><parcelasRS><parcelaRS><hoja>3</hoja><parcela>12</parcela><referenciaSigpac/>"
				+ "<provincia>46</provincia><tiposCapital/></parcelaRS></parcelasRS></PolizaRS>");
		fichero("condicionados/2098_309/ECFM0138.txt", "2099-12-31\n");
		new ActualizacionService().verificarVersion();
		assertEquals(1, new EncargosService().descargarEncargos());
		// null is the result expected when the pending condicionados download without an error.
		assertNull(new CondicionadoService().descargarCondicionadosPendientes());

		Identificador identificador = new Identificador();
		identificador.setPlan(2098);
		identificador.setReferencia("R3");
		identificador.setHojaCampo(4);
		// The tasacion is loaded with the ESTADO_HC of the entorno row that the download created.
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador, hojas("R3").get(0).getESTADO_HC());
		assertEquals(46, HojaCampoJAXBService.INSTANCE.getTasacionHC().getParcelaContratacion().getUbicacion().getProvincia());
		// Removes the 2098 condicionado, since the database file is shared by the later tests of
		// the class.
		sql("DELETE FROM CONDICIONADOS WHERE PLAN = 2098");
	}

	@Test
	void unaInspeccionDescargadaSeListaEnLaPestanaISTCConSusHojasIncluidas() throws Exception {
		// The second listParcelas is empty, so only hoja 31 must be recorded as included.
		fichero("encargos/7/aceptados/E4/i.xml", "<InspeccionSTC><identificador><anio>2095</anio><inspeccion>3</inspeccion></identificador>"
				+ "<cabecera><datosSeguro><plan>2095</plan><referencia>R7</referencia></datosSeguro><asegurado><nif>N7</nif></asegurado>"
				+ "</cabecera><listParcelas><hojaCampo>31</hojaCampo></listParcelas><listParcelas/></InspeccionSTC>");
		new ActualizacionService().verificarVersion();
		new EncargosService().descargarEncargos();

		Entorno inspeccion = new EntornoService().cargarDatosEntornoISTC().get(0);
		// Year 2095, inspección 3, R7, N7 and state 1 are taken from the downloaded XML.
		assertEquals("2095/3/R7/N7/1", String.join("/", inspeccion.getANIO(), inspeccion.getINSPECCION(), inspeccion.getREFERENCIA_POLIZA(),
				inspeccion.getNIF_ASEGURADO(), inspeccion.getESTADO_HC()));
		assertEquals(List.of("31"), sql("SELECT HOJA_CAMPO FROM INSPECCIONES_STC_INCLUIDAS WHERE ANIO = 2095"));
	}

	@Test
	void losCondicionadosDescargadosSustituyenLasFilasDeSuPlanYLineaYQuitanElAviso() throws Exception {
		fichero("condicionados/2099_309/CULTIVOS.txt", "2099;309;5;NARANJO\n2099;309;3;LIMONERO\n");
		fichero("condicionados/2099_309/ECFM0138.txt", "2097-01-01\n");
		// Old state for plan 2099 and linea 309: the condicionado row, a stale cultivo 9 ANTIGUO,
		// an older control date and an active aviso, all of which the download must replace or
		// clear.
		sql("INSERT OR IGNORE INTO CONDICIONADOS (PLAN, LINEA) VALUES (2099, 309)", "INSERT INTO CULTIVOS VALUES (2099, 309, 9, 'ANTIGUO')",
				"INSERT INTO ECFM0138 VALUES ('2096-01-01')", "INSERT INTO AVISOS (TIPO, ACTIVO) VALUES ('CONDICIONADO', 'S')");
		CondicionadoService servicio = new CondicionadoService();

		assertNull(servicio.descargarCondicionadosPendientes());

		// Only the two cultivos from the file remain, ordered by code: 3 before 5; the ANTIGUO row
		// is gone.
		assertEquals(List.of("3 - LIMONERO", "5 - NARANJO"), List.copyOf(servicio.getListadoCultivos(2099, 309).values()));
		// The control date is replaced by the one in the file rather than added next to
		// 2096-01-01.
		assertEquals(List.of("2097-01-01"), sql("SELECT FECHA_CONTROL FROM ECFM0138"));
		assertNotNull(new EntornoService().obtenerCondicionados().stream().filter(c -> "2099".equals(c.getPlan())).findFirst().get().getFechaCliente());
		assertTrue(new DashboardService().obtenerAvisos().stream().noneMatch(a -> a.contains("Condicionado")));
	}

	@Test
	void lasHojasTerminadasSeEnvianYLaQueNoEsXmlQuedaRechazada() throws Exception {
		// Two finished hojas (ESTADO_HC 6) with MODELO 46; hoja 1 has an XML body, hoja 2 a body
		// that is not XML.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, MODELO) VALUES"
				+ " (2097, 'R5', 'N5', 1, 6, 46), (2097, 'R5', 'N5', 2, 6, 46)",
				"INSERT INTO TASACIONES_XML VALUES (2097, 'R5', 'N5', 1, '<TasacionHC/>'), (2097, 'R5', 'N5', 2, 'no es XML')");
		EntornoService servicio = new EntornoService();
		Timestamp fecha = new Timestamp(System.currentTimeMillis());

		// The returned list holds the zip bytes at index 0 and, at index 1, the name under which
		// the stub stores the zip.
		List<Object> zip = servicio.crearZip(hojas("R5"), "perito1", TEMPORAL.resolve("envio").toString(), fecha);
		ResponseEnvio respuesta = (ResponseEnvio) servicio.obtenerRespuestaEnvios(zip);
		servicio.registroTablaEnvios(respuesta.getDocumentos(), fecha);

		assertEquals(List.of("1ENVIADA", "2RECHAZADA"), sql("SELECT HOJA_CAMPO || ESTADO FROM ENVIOS WHERE PLAN = 2097 ORDER BY HOJA_CAMPO"));
		// The stub saves every zip it receives as envios/<name>.zip.
		assertTrue(new File(datos, "envios/" + zip.get(1) + ".zip").isFile());
	}

	@Test
	void unEnvioDeMasDe50MBNoSeHace() throws Exception {
		// ZEROBLOB(51 * 512 * 1024) is 26,738,688 bytes, and HEX doubles that to 53,477,376
		// characters, which is 51 × 1024 × 1024, so the hoja is 51 MB.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, MODELO) VALUES (2096, 'R6', 'N6', 1, 6, 46)",
				"INSERT INTO TASACIONES_XML VALUES (2096, 'R6', 'N6', 1, '<a>' || HEX(ZEROBLOB(51 * 512 * 1024)) || '</a>')");

		List<Object> respuesta = new EntornoService().crearZip(hojas("R6"), "perito1", TEMPORAL.resolve("envio").toString(),
				new Timestamp(System.currentTimeMillis()));

		// No zip is sent: -1 and a message that starts with the size found.
		assertEquals(-1, respuesta.get(0));
		assertTrue(((String) respuesta.get(1)).startsWith("Fichero actual: 51MB"), (String) respuesta.get(1));
	}

	/** Un envío que falla a medias (hoja sin MODELO) no deja documentos que se cuelen en el zip del siguiente envío. */
	@Test
	void unEnvioFallidoNoDejaDocumentosParaElSiguiente() throws Exception {
		// R8 hoja 2 has no MODELO, so the send for R8 fails part-way after its hoja 1 file has
		// been written; R9 is the next, separate send.
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, MODELO) VALUES"
				+ " (2094, 'R8', 'N8', 1, 6, 46), (2094, 'R8', 'N8', 2, 6, NULL), (2094, 'R9', 'N9', 1, 6, 46)",
				"INSERT INTO TASACIONES_XML VALUES (2094, 'R8', 'N8', 1, '<TasacionHC/>'), (2094, 'R8', 'N8', 2, '<TasacionHC/>'),"
				+ " (2094, 'R9', 'N9', 1, '<TasacionHC/>')");
		EntornoService servicio = new EntornoService();
		String ruta = TEMPORAL.resolve("envio").toString();

		assertNull(servicio.crearZip(hojas("R8"), "perito1", ruta, new Timestamp(System.currentTimeMillis())));
		// The failed send leaves the R8 hoja 1 file in the working folder, and that file must not
		// end up in R9's zip.
		assertTrue(new File("tmpEnvios/tmpFicheros/2094_R8_1.xml").isFile());
		List<Object> zip = servicio.crearZip(hojas("R9"), "perito1", ruta, new Timestamp(System.currentTimeMillis()));

		List<String> entradas = new ArrayList<>();
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream((byte[]) zip.get(0)))) {
			for (ZipEntry e = entrada.getNextEntry(); e != null; e = entrada.getNextEntry()) {
				entradas.add(e.getName());
			}
		}
		// Entry names are sorted so that the check does not depend on the order in the zip.
		assertEquals(List.of("2094_R9_1.xml", "RequestEnvio.xml"), entradas.stream().sorted().collect(Collectors.toList()));
	}

	@Test
	void conElTokenCaducadoSeIdentificaDeNuevoUnaVez() throws Exception {
		// The token is expired and the password is wrong, so a single new login also fails, and
		// the call returns the authorisation message instead of encargos.
		MainApp.setAcceso("perito1", "otra", "caducado");
		assertEquals("Operacion No Autorizada. Unauthorized.", new EncargosService().obtenerEncargosAceptar());

		// With the right password, the new login succeeds, the call returns Parcelas, and the
		// expired token is replaced.
		MainApp.setAcceso("perito1", "clave1", "caducado");
		assertTrue(new EntornoService().obtenerRespuestaEstadoHojasCampo() instanceof Parcelas);
		assertTrue(!"caducado".equals(MainApp.getAccessToken()));
	}
}
