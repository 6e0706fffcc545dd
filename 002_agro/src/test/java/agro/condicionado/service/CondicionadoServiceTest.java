/*
 * Tests CondicionadoService against rows that each test inserts over a plain AgroSql connection.
 * Results are compared as joined strings built by ids ("id descriptivo") and riesgos ("id" plus
 * the cubierto flag). Most tests use their own plan and line numbers so their rows do not collide.
 * A separate test scans DAO sources for SqlMap statement ids and looks each one up in its SqlMap.
 */
package agro.condicionado.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.capadatos.AgroSql;
import agro.condicionado.CondicionadoBean;
import agro.condicionado.Cosecha;
import agro.condicionado.Cultivo;
import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.Plan;
import agro.condicionado.PlanLinea;
import agro.condicionado.PlanLineaModulo;
import agro.condicionado.Variedad;
import agro.condicionado.Zona;
import agro.condicionado.dao.CondicionadoDAO;
import agro.condicionado.dao.MediadorDao;
import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.Acceso;
import agro.scoi.diccionario.bean.ConceptoNegocio;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.engine.impl.ExtendedSqlMapClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Consultas del condicionado sobre filas que inserta cada prueba: ámbito, planes y líneas, cultivos y variedades,
 * módulos y riesgos, peritos, mediadores y tipos, y valores disponibles de los conceptos.
 */
class CondicionadoServiceTest {

	/**
	 * getInstance gives one shared service to every test in the class.
	 */
	private final CondicionadoService servicio = CondicionadoService.getInstance();

	@Test
	void ambitoDeLaTablaQueTocaAlPlanYLinea() throws Exception {
		// Only PCFM00 is emptied before inserting. Its single date '2015-01-01' is what the
		// expectations below turn on: plan 2014 starting 20140601 gets PFFM04, while later starts
		// get PFFM08 for A01 lines and PFFM08G for G01 lines.
		sql("DELETE FROM PCFM00", "INSERT INTO PCFM00 VALUES ('2015-01-01')",
				"INSERT INTO PCFM20 (LINEA, TIPO) VALUES (901, 'A01'), (902, 'G01'), (903, 'F01')",
				"INSERT INTO PCFM01 (PLAN, LINEA, INICIO_CONTRATACION) VALUES (2014, 901, 20140601), (2015, 901, 20150101),"
						+ " (2016, 901, 20160101), (2016, 902, 20160101), (2016, 903, 20160101), (2016, 904, 20160101), (2017, 901, 0)",
				"INSERT INTO PCFM10 VALUES (1, 'NORTE')", "INSERT INTO PCFM11 VALUES (2, 'ARAGON', 1)",
				"INSERT INTO PCFM12 VALUES (50, 'ZARAGOZA', 2, 1, 1)", "INSERT INTO PCFM13 VALUES (50, 1, 'CINCO VILLAS'), (50, 2, 'BORJA')",
				"INSERT INTO PFFM04 VALUES (50, 1, 10, ' ', 'EJEA ANTIGUO')",
				"INSERT INTO PFFM08 VALUES (50, 1, 10, ' ', 'EJEA'), (50, 1, 10, 'A', 'EJEA'), (50, 2, 20, ' ', 'BORJA')",
				"INSERT INTO PFFM08G VALUES (50, 2, 20, ' ', 'BORJA GANADO')");
		// Six results joined by single spaces: 2014/901 PFFM04, 2015/901 PFFM08, 2016/901 PFFM08,
		// 2016/902 PFFM08G, then empty strings for 2016/903 (type F01) and 2017/901 (start 0),
		// which leaves two trailing spaces.
		assertEquals("PFFM04 PFFM08 PFFM08 PFFM08G  ", servicio.recuperaTablaAmbito(2014, 901) + " " + servicio.recuperaTablaAmbito(2015, 901)
				+ " " + servicio.recuperaTablaAmbito(2016, 901) + " " + servicio.recuperaTablaAmbito(2016, 902) + " "
				+ servicio.recuperaTablaAmbito(2016, 903) + " " + servicio.recuperaTablaAmbito(2017, 901));
		// Una línea sin tipo, o una referencia sin línea, no tiene tabla.
		assertEquals("", servicio.recuperaTablaAmbito(2016, 904) + servicio.getTablaByPlanReferencia(2016, "NOEXIST"));

		assertEquals("2 ARAGON", ids(servicio.getComunidadesZona(1)));
		assertEquals("50 ZARAGOZA", ids(servicio.getProvinciasComunidad(2)));
		assertEquals("1 CINCO VILLAS, 2 BORJA", ids(servicio.getComarcas(50)));
		assertEquals("10 EJEA ANTIGUO", ids(servicio.getTerminos(2014, 901, 50)));
		assertEquals("10 EJEA, 20 BORJA", ids(servicio.getTerminos(2016, 901, 50)));
		assertEquals("20 BORJA GANADO", ids(servicio.getTerminos(2016, 902, 50)));
		assertTrue(servicio.getTerminos(2016, 903, 50).isEmpty());
		assertEquals("50", servicio.getTermino(2016, 901, 50, 1, 10).getIdProvincia());
		// Subterminos come back as blank then 'A', and the blank id prints as a space inside the
		// brackets.
		assertEquals("[ , A]", servicio.getSubterminos(2016, 901, 50, 1, 10).stream().map(s -> s.getId()).collect(Collectors.toList()).toString());
		assertEquals("A", servicio.getSubtermino(2016, 901, 50, 10, "A").getId());
		// A single comarca is wrapped in List.of so that ids can format it. Termino 20 lies in
		// comarca 2.
		assertEquals("2 BORJA", ids(List.of(servicio.getComarcaProvinciaTermino(2016, 901, 50, 20))));
	}

	@Test
	void lineasDelPlanPorTipoGrupoDeSeguroYSector() throws Exception {
		sql("INSERT INTO PCFM20 (LINEA, TIPO, CRECIENTE) VALUES (911, 'A01', 'S'), (912, 'G01', 'S'), (913, 'A01', 'N')",
				"INSERT INTO PCFM01 (PLAN, LINEA, DESCRIPCION, GRUPO_SEGURO, SECTOR, APROBADA) VALUES (2030, 911, 'CEREALES', 7, 3, 'S'),"
						+ " (2030, 912, 'VACUNO', 8, 4, 'N'), (2030, 913, 'FRUTALES', 7, 3, 'S')",
				"INSERT INTO PCFM02 VALUES (7, 'AGRICOLAS'), (8, 'GANADO')", "INSERT INTO PCFM60 (CLASE, CODIGO, DESCRIPCION) VALUES ('SE', 3, 'HERBACEOS')");
		Plan plan = new Plan(2030);
		// Only lines with CRECIENTE 'S' (911 and 912) are listed, so 913 is left out.
		assertEquals("911 CEREALES, 912 VACUNO", ids(servicio.getLineasPlanCreciente(plan)));
		// Aprobadas also needs APROBADA 'S', and Agricola keeps type A01. Each of them drops 912.
		assertEquals("911 CEREALES", ids(servicio.getLineasPlanCrecienteAprobadas(plan)));
		assertEquals("911 CEREALES", ids(servicio.getLineasPlanCrecienteAgricola(plan)));
		// Takes the plan as an int and, by this expectation, ignores CRECIENTE, so 913 is returned
		// too.
		assertEquals("911 CEREALES, 912 VACUNO, 913 FRUTALES", ids(servicio.getTodasLineasCrecientePlan(2030)));
		assertTrue(servicio.isLineaGanado(912) && !servicio.isLineaGanado(911) && !servicio.isLineaCreciente(913));
		assertEquals("7 AGRICOLAS, 8 GANADO", ids(servicio.getGruposSeguro(2030)));
		// The filter takes strings: plan 2030, group 7 and, for getLineasSector, sector 3. Both
		// 911 and 913 match, although 913 is not creciente.
		assertEquals("3 HERBACEOS", ids(servicio.getSectores(new FiltroSectorGrupoLineaPlan("2030", null, "7", null))));
		assertEquals("911 CEREALES, 913 FRUTALES", ids(servicio.getLineasSector(new FiltroSectorGrupoLineaPlan("2030", null, "7", "3"))));
	}

	@Test
	void cultivosYVariedadesDelPlanYLinea() throws Exception {
		// FGTARC 'S' marks TRIGO as the only tarificado crop expected from getCultivosTarificados.
		sql("INSERT INTO PCFM07 (FGPLANC, FGLINEAC, FGCULTIC, FGDENOC, FGTARC) VALUES (2032, 921, 5, 'TRIGO', 'S'), (2032, 921, 6, 'CEBADA', 'N')",
				"INSERT INTO PCFM100 VALUES (2032, 921, 5, 1, 'BLANDO'), (2032, 921, 5, 2, 'DURO'), (2032, 921, 6, 1, 'CERVECERA')");
		PlanLinea pl = new PlanLinea(2032, 921);
		assertEquals("5 TRIGO, 6 CEBADA", ids(servicio.getCultivos(pl)));
		assertEquals("5 TRIGO", ids(servicio.getCultivosTarificados(pl)));
		assertEquals("TRIGO", servicio.getCultivo(pl, 5).getDescriptivo());
		assertEquals("1 BLANDO, 2 DURO", ids(servicio.getVariedades(pl, 5)));
		// Varieties of crops 5 and 6 together come in the order 1 BLANDO, 1 CERVECERA, 2 DURO.
		assertEquals("1 BLANDO, 1 CERVECERA, 2 DURO", ids(servicio.getVariedades(pl, List.<Object>of(5, 6))));
		// Only variety 2 is asked for across both crops, so the result holds just DURO.
		assertEquals("[DURO]", servicio.getDescVariedades(pl, List.<Object>of(5, 6), List.<Object>of(2), 0).toString());
		// The crop and variety pair must exist: crop 5 has variety 2 (DURO), crop 6 has only
		// variety 1.
		assertTrue(servicio.cosechaCorrecta(cosecha("5", "2")));
		assertFalse(servicio.cosechaCorrecta(cosecha("6", "2")));
	}

	@Test
	void modulosYRiesgosCubiertosYNoCubiertos() throws Exception {
		sql("INSERT INTO PCFM40 (PLAN, LINEA, MODULO, DESCRIPCION, PRINCIPAL, TIPO_SEGURO) VALUES (2033, 931, 'P', 'PARCELA', 'S', '1'),"
				+ " (2033, 931, '1', 'EXPLOTACION', 'N', '2')",
				"INSERT INTO PCFM60 (CLASE, CODIGO, DESCRIPCION) VALUES ('RI', 1, 'PEDRISCO'), ('RI', 2, 'HELADA'), ('RI', 3, 'INCENDIO')",
				"INSERT INTO PCFM61 (CLASE, PLAN, LINEA, MODULO, CODIGO, CUBIERTO) VALUES ('RI', 2033, 931, 'P', 1, 'S'), ('RI', 2033, 931, 'P', 2, 'N'),"
						+ " ('RI', 2033, 931, '1', 2, 'S'), ('RI', 2033, 931, '1', 3, 'N')");
		PlanLinea pl = new PlanLinea(2033, 931);
		PlanLineaModulo parcela = new PlanLineaModulo(2033, 931);
		parcela.setModulo("P");
		// Both modules of 2033/931, with '1' listed before 'P'. Only 'P' has PRINCIPAL 'S', so it
		// alone is returned on the next line.
		assertEquals("1 EXPLOTACION, P PARCELA", ids(servicio.getModulosPlanLinea(pl)));
		assertEquals("P PARCELA", ids(servicio.getModulosPlanLineaPrincipal(pl)));
		assertEquals("PARCELA", servicio.getDescModulo(parcela));
		// Un riesgo cubierto en algún módulo sale una vez y como cubierto.
		assertEquals("1S 2S 3N", riesgos(servicio.getTotalRiesgos(pl)));
		// Within module P alone risk 2 is not covered, so it reads 2N even though getTotalRiesgos
		// gives 2S.
		assertEquals("1S 2N", riesgos(servicio.getTotalRiesgosModulo(parcela)));
		// The expected HELADA and INCENDIO are exactly the risks of module '1', the one with
		// TIPO_SEGURO '2', whether covered or not.
		assertEquals("2 HELADA, 3 INCENDIO", ids(servicio.getRiesgosLineasPlanesCreciente(List.<Object>of(2033), List.<Object>of(931), "2")));
	}

	@Test
	void peritosMediadoresYTipos() throws Exception {
		sql("INSERT INTO PCFM66 (PERITO, NOMBRE, ZONA, PROVINCIA, GANADO, BAJA) VALUES (1234, 'PEREZ', 5, 22, 'S', 'N'),"
				+ " (12345, 'GOMEZ', 5, 44, 'N', 'N'), (2222, 'ALONSO', 5, 22, 'S', 'S')",
				"INSERT INTO PCFM65 VALUES ('M0001', 'MEDIACION NORTE', 'A')",
				"INSERT INTO PCFM60 VALUES ('NA', 1, 'ALFANUMERICO', 'S'), ('NA', 4, 'FECHA', 'N')",
				"INSERT INTO PCFM67 VALUES (1, 10, 'INMEDIATA'), (2, 20, 'DEFINITIVA')");
		Zona zona = new Zona();
		zona.setId("5");
		// ALONSO is left out because BAJA is 'S'. The expected order is GOMEZ then PEREZ.
		assertEquals("12345 GOMEZ, 1234 PEREZ", ids(servicio.getPeritosNoBaja(zona)));
		// The 5-digit variant pads 1234 to 01234, and the expected order becomes 01234 before
		// 12345.
		assertEquals("01234 PEREZ, 12345 GOMEZ", ids(servicio.getPeritosNoBaja5digitos(zona)));
		// Province 22 with GANADO 'S' matches PEREZ and ALONSO, but only PEREZ is expected because
		// ALONSO is baja.
		assertEquals("1234 PEREZ", ids(servicio.getPeritosGanadoProvincias(List.of("22"))));
		assertEquals("A", MediadorDao.getInstance().getMediador("M0001").getClaseMediador());
		// The requiere-longitud flag of each naturaleza type in order: S for type 1, N for type 4.
		assertEquals("S N", servicio.getTiposNaturaleza().stream().map(t -> t.getRequiereLongitud()).collect(Collectors.joining(" ")));
		// Only the (1, 10) hoja de campo row is expected as inmediata. getTipoHojaCampo finds a
		// row by both keys, here (2, 20).
		assertEquals("10 INMEDIATA", ids(servicio.getTiposHojaCampoInmediata()));
		assertEquals("DEFINITIVA", servicio.getTipoHojaCampo(2, 20).getDescriptivo());
	}

	@Test
	void valoresDisponiblesDelFicheroDelConceptoDeducibleYDelModulo() throws Exception {
		sql("INSERT INTO PCFM223 (PLAN, LINEA, MODULO, FECHA, DESCRIPCION) VALUES (2034, 941, 'P', '2034-06-30', 'JUNIO')",
				"INSERT INTO PCFM69 (CONCEPTO, PLAN, LINEA, CODIGO, DESCRIPCION) VALUES (600, 2034, 941, 'X', 'TODOS')",
				"INSERT INTO PCFM69 (CONCEPTO, PLAN, LINEA, CULTIVO, CODIGO, DESCRIPCION) VALUES (600, 2034, 941, 5, 'T', 'TRIGO'), (600, 2034, 941, 6, 'C', 'CEBADA')");
		ConceptoNegocio concepto = new ConceptoNegocio();
		concepto.setId(157);
		Acceso acceso = new Acceso();
		acceso.setFichero("PCFM223");
		concepto.setAcceso(acceso);
		// With id 157, fichero PCFM223 and an empty key list, the map keys are the PCFM223 dates,
		// and the one inserted row gives [2034-06-30].
		assertEquals("[2034-06-30]", servicio.obtenerValoresDisponibles(new ArrayList<>(), concepto).keySet().toString());
		concepto.setId(600);
		concepto.setDeducible("S");
		// As deducible concept 600 with plan and line passed as strings, all three PCFM69 rows of
		// 2034/941 come back, with keys ordered C, T, X.
		assertEquals("[C, T, X]", servicio.obtenerValoresDisponibles(new ArrayList<>(List.of("2034", "941")), concepto).keySet().toString());
		// Here the crop 6 row drops out: T (crop 5) and X (no crop) remain. The module is passed
		// as 'P ' with a trailing space.
		assertEquals("[T, X]", servicio.obtenerValoresDisponiblesRGC0010(2034, 941, "P ", 600, 0, 5, 1, 50, 1, 10, " ", 0, 0).keySet().toString());
	}

	/** Cada sentencia que llaman los DAO del condicionado y ValoresDisponiblesCondicionadoDao está en su SqlMap. */
	@Test
	void cadaSentenciaQueLlamanLosDaoEstaEnSuSqlMap() throws Exception {
		// 150 and 12 are counts of distinct statement ids found in the listed sources, so adding
		// or removing a queryFor call there changes them.
		assertEquals(150, sentencias(CondicionadoDAO.getSqlMap(), "CondicionadoDAO", "001_agro/src/main/java/agro/condicionado/dao",
				"002_agro/src/main/java/agro/condicionado/dao"));
		assertEquals(12, sentencias(SCOIDao.getSqlMap(), "SCOIDao", "002_agro/src/main/java/agro/scoi/diccionario/dao/ValoresDisponiblesCondicionadoDao.java"));
	}

	/**
	 * Walks each path (a directory or a single file) and finds every
	 * dao.getSqlMap().queryForX("id") call by regex. Each id is looked up in the given SqlMap so
	 * that an unknown id fails the test, and the method returns how many distinct ids were seen.
	 */
	private static int sentencias(SqlMapClient sqlMap, String dao, String... fuentes) throws Exception {
		// For example, with dao CondicionadoDAO, CondicionadoDAO.getSqlMap().queryForList("x", p)
		// gives group 1 = x. Whitespace is allowed around the dot and after the opening
		// parenthesis.
		Pattern llamada = Pattern.compile(dao + "\\.getSqlMap\\(\\)\\s*\\.\\s*queryFor\\w+\\(\\s*\"(\\w+)\"");
		List<String> ids = new ArrayList<>();
		for (String fuente : fuentes) {
			try (Stream<Path> ficheros = Files.walk(Path.of(fuente))) {
				for (Path fichero : ficheros.filter(Files::isRegularFile).collect(Collectors.toList())) {
					Matcher m = llamada.matcher(Files.readString(fichero));
					while (m.find()) {
						// The lookup that follows is there only to fail on an id missing from the
						// SqlMap; its result is not used.
						ids.add(m.group(1));
						((ExtendedSqlMapClient) sqlMap).getMappedStatement(m.group(1));
					}
				}
			}
		}
		// An id called from several places or files counts once.
		return (int) ids.stream().distinct().count();
	}

	private static Cosecha cosecha(String cultivo, String variedad) {
		Cosecha cosecha = new Cosecha();
		cosecha.setCultivo(new Cultivo());
		cosecha.getCultivo().setId(cultivo);
		cosecha.setVariedad(new Variedad());
		cosecha.getVariedad().setId(variedad);
		return cosecha;
	}

	private static String ids(Collection<? extends CondicionadoBean> beans) {
		// Formats each bean as "id descriptivo" and joins them with ", ", e.g. "5 TRIGO, 6
		// CEBADA".
		return beans.stream().map(b -> b.getId() + " " + b.getDescriptivo()).collect(Collectors.joining(", "));
	}

	private static String riesgos(Collection<agro.condicionado.Riesgo> riesgos) {
		// The id is followed directly by the cubierto flag, e.g. risk 1 covered gives "1S".
		return riesgos.stream().map(r -> r.getId() + r.getCubierto()).collect(Collectors.joining(" "));
	}

	/**
	 * Opens a new connection per call and runs the statements in order. A failing statement stops
	 * the rest and fails the test.
	 */
	private static void sql(String... sentencias) throws Exception {
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			for (String sentencia : sentencias) {
				st.execute(sentencia);
			}
		}
	}
}
