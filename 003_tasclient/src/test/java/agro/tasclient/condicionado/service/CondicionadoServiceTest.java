/*
 * Checks the lookups behind the condicionado combos on rows for plan 2099 and linea 309, each test
 * inside a transaction begun before it and rolled back after it, so nothing stays in the local
 * database. The first test creates the tables it fills through the update mapper's create_
 * methods, then checks which PFFM table validarPlanLineaPCFM06S picks and the comarca, termino and
 * subtermino maps read from it. The second checks cultivos, variedades, tipos de capital and
 * modulos, including the order of the values and how padded codes match.
 */
package agro.tasclient.condicionado.service;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import agro.tasclient.actualizador.ActualizacionMapper;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Las consultas de los combos del condicionado sobre filas de la base de datos local (plan 2099,
 * línea 309), en una transacción que se deshace al acabar.
 */
class CondicionadoServiceTest {

	private final CondicionadoService servicio = new CondicionadoService();

	@BeforeEach
	void abrir() {
		TransactionManager.INSTANCE.begin();
	}

	@AfterEach
	void deshacer() {
		TransactionManager.INSTANCE.rollback();
	}

	/**
	 * Contratación en o tras la fecha de control de ECFM0138: PFFM08S; antes, PFFM04S.
	 */
	@Test
	void elAmbitoSeLeeDeLaTablaQueEligeLaFechaDeContratacion() throws Exception {
		// The create_ calls run inside the open transaction, so the tables they create are rolled
		// back with the rows.
		ActualizacionMapper actualizacion = DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class);
		actualizacion.create_PCFM06();
		actualizacion.create_ECFM0138();
		actualizacion.create_PFFM08();
		actualizacion.create_PFFM08S();
		// Plan 2099 has the date 20990101, which is on or after the control date 2098-06-01, so it
		// uses PFFM08S; plan 2098 has 20980101, which is before that date, so it uses PFFM04S.
		sql("INSERT INTO PCFM06 VALUES (2099, 309, 20990101), (2098, 309, 20980101)",
				"INSERT INTO ECFM0138 VALUES ('2098-06-01')",
				"INSERT INTO COMARCAS VALUES (41, 2, 'CAMPIÑA')",
				"INSERT INTO PFFM08S VALUES (41, 2, 15, '', 'UTRERA'), (41, 2, 15, 'A', 'UTRERA A')",
				"INSERT INTO PFFM04S VALUES (41, 2, 15, ' ', 'UTRERA ANTIGUO')");

		String nueva = servicio.validarPlanLineaPCFM06S(2099, 309, "S");
		String antigua = servicio.validarPlanLineaPCFM06S(2098, 309, "S");

		assertEquals("PFFM08S", nueva);
		assertEquals("PFFM04S", antigua);
		assertEquals(Map.of(2, "CAMPIÑA"), servicio.getListadoComarcas(41));
		assertEquals(Map.of(15, "UTRERA"), servicio.getListadoTerminos(41, 2, nueva));
		assertEquals(Map.of(15, "UTRERA ANTIGUO"), servicio.getListadoTerminos(41, 2, antigua));
		// The subtermino with an empty code keeps an empty description, while 'A' keeps its name.
		assertEquals(Map.of("", "", "A", "UTRERA A"), servicio.getListadoSubterminos(41, 2, 15, nueva));
		// A comarca with no terminos gives null, not an empty map.
		assertNull(servicio.getListadoTerminos(41, 3, nueva));
	}

	@Test
	void cultivosVariedadesTiposDeCapitalYModulosDelPlanYLinea() throws Exception {
		sql("INSERT INTO CULTIVOS VALUES (2099, 309, 5, 'NARANJO'), (2099, 309, 3, 'LIMONERO'), (2098, 309, 1, 'OTRO')",
				"INSERT INTO VARIEDADES VALUES (2099, 309, 5, 12, 'NAVEL')",
				"INSERT INTO TIPOS_CAPITAL VALUES (2099, 309, 'P ', 2, 'PLANTACION'), (2099, 309, 'P', 0, 'PRODUCCION'), (2099, 309, '1', 0, 'OTRO')",
				"INSERT INTO MODULOS VALUES (2099, 309, 'P', 'MODULO P'), (2099, 309, '1', 'MODULO 1')");

		// The 2098 row is left out, and the values come ordered by cultivo code: 3 before 5.
		assertEquals(List.of("3 - LIMONERO", "5 - NARANJO"), List.copyOf(servicio.getListadoCultivos(2099, 309).values()));
		assertEquals(Map.of(12, "12 - NAVEL"), servicio.getListadoVariedades(2099, 309, 5));
		// A cultivo with no variedades gives null.
		assertNull(servicio.getListadoVariedades(2099, 309, 3));
		// " P " matches both 'P ' and 'P' but not '1', and the values come ordered by their
		// number: 0 before 2.
		assertEquals(List.of("0 - PRODUCCION", "2 - PLANTACION"), List.copyOf(servicio.getListadoTipoCapital(2099, 309, " P ").values()));
		// Both modulos of the plan and linea are returned, "1" before "P".
		assertEquals(List.of("1", "P"), servicio.getComboModulo(2099, "309"));
		assertEquals("MODULO P", servicio.getDescripcionModulo(" P", 2099, 309));
	}
}
