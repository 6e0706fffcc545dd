package agro.tasclient.entorno.service;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.model.Entorno;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Listas y contadores del entorno de trabajo sobre hojas de la base de datos local, en una
 * transacción que se deshace al acabar; se comparan con lo que ya hubiera, contado antes fuera de
 * ella (en la sesión de la transacción, MyBatis repetiría la consulta ya hecha desde su caché).
 */
class EntornoServiceTest {

	private final EntornoService servicio = new EntornoService();

	@AfterEach
	void deshacer() {
		TransactionManager.INSTANCE.rollback();
	}

	private static List<String> hojas(List<Entorno> entorno) {
		return entorno.stream().filter(e -> "R90".equals(e.getREFERENCIA_POLIZA())).map(Entorno::getHOJA_CAMPO).collect(Collectors.toList());
	}

	@Test
	void lasHojasSeListanYCuentanPorTipoYEstado() throws Exception {
		int parcelas = servicio.contarEntornoParcelas();
		int referenciasTC = servicio.contarEntornoReferenciasTC();
		double superficie = servicio.contarEntornoSuperficie();
		int produccion = servicio.contarEntornoProduccion();
		int nuevas = servicio.contarEntornoNuevas();
		int abiertas = servicio.contarEntornoAbiertas();
		int pendientes = servicio.contarEntornoPendientes();

		TransactionManager.INSTANCE.begin();
		sql("INSERT INTO TASACIONES_DETALLE (PLAN, REFERENCIA_POLIZA, NIF_ASEGURADO, HOJA_CAMPO, ESTADO_HC, CONJUNTA, SUPERFICIE, PRODUCCION)"
				+ " VALUES (2099, 'R90', 'N1', 902, 2, 'N', 1.5, 500), (2099, 'R90', 'N1', 901, 1, 'N', 2.5, 1000),"
				+ " (2099, 'R90', 'N1', 903, 6, 'S', 4, 300)");

		assertEquals(List.of("901", "902"), hojas(servicio.cargarDatosEntorno()));
		assertEquals(List.of("903"), hojas(servicio.cargarDatosEntornoTC()));
		assertEquals(parcelas + 2, servicio.contarEntornoParcelas());
		assertEquals(referenciasTC + 1, servicio.contarEntornoReferenciasTC());
		assertEquals(superficie + 4, servicio.contarEntornoSuperficie(), 1e-9);
		assertEquals(produccion + 1500, servicio.contarEntornoProduccion());
		assertEquals(nuevas + 1, servicio.contarEntornoNuevas());
		assertEquals(abiertas + 1, servicio.contarEntornoAbiertas());
		assertEquals(pendientes + 1, servicio.contarEntornoPendientes());
	}
}
