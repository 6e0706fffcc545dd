/*
 * Seeds an error catalog, two audit operations on one policy and three error rows straight through
 * JDBC, then reads the errors back through the error DAO singleton. It checks that approvals added
 * at header and detail level appear, and that removing them brings back the unapproved state. The
 * inserts run on their own connection, which closes before the DAO reads.
 */
package agro.poliza.error.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.capadatos.AgroSql;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.error.bean.ErrorPoliza;

import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Errores del catálogo de la última operación de la póliza y sus vistos buenos.
 */
class ErrorDaoTest {

	@Test
	void listaLosErroresDeLaUltimaOperacionYSusVistosBuenos() throws Exception {
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			st.execute("INSERT INTO PCFM70 VALUES ('E6001', 'FALTA EL IBAN', 'S'), ('E6002', 'SUPERFICIE NULA', 'N')");
			st.execute("INSERT INTO AUD34 VALUES ('T6E0001', '', 2032, '2032-05-20 10:00:00', 'AGRO'), ('T6E0001', '', 2032, '2032-05-21 09:30:00', 'AGRO')");
			// E6001 has a row at each of the two timestamps, yet the expected summary lists it
			// once, so only the rows of the later operation, 2032-05-21 09:30:00, are expected
			// back.
			st.execute("INSERT INTO PFFM70 (REFDM70, PLANM70, FOPEM70, HOJAM70, PARCM70, CERRM70) VALUES ('T6E0001', 2032, '2032-05-20 10:00:00', 0, 0, 'E6001'),"
					+ " ('T6E0001', 2032, '2032-05-21 09:30:00', 0, 0, 'E6001'), ('T6E0001', 2032, '2032-05-21 09:30:00', 1, 2, 'E6002')");
		}
		IdentificadorPoliza id = new IdentificadorPoliza();
		id.setReferencia("T6E0001");
		id.setPlan(2032);
		ErrorDao dao = ErrorDao.getInstance();
		List<ErrorPoliza> errores = dao.obtenerErroresPoliza(id);
		// The admits-approval flag follows the last PCFM70 column: 'S' for E6001 gives true and
		// 'N' for E6002 gives false.
		assertEquals("E6001 true false, E6002 false false", resumen(errores));

		// Header approval goes on the first error and detail approval on the second; the next
		// summary expects the approval flag true on both.
		dao.aniadirVBCabecera(errores.get(0));
		dao.aniadirVBDetalle(errores.get(1));
		assertEquals("E6001 true true, E6002 false true", resumen(dao.obtenerErroresPoliza(id)));
		dao.eliminarVBCabecera(id);
		dao.eliminarVBDetalle(id);
		assertEquals("E6001 true false, E6002 false false", resumen(dao.obtenerErroresPoliza(id)));
		assertTrue(dao.obtenerFechaMaxErroresPoliza(id).startsWith("2032-05-21 09:30:00"));
	}

	/**
	 * Writes each error as "id admitsApproval approved", separated by commas, so a whole list
	 * compares as one string.
	 */
	private static String resumen(List<ErrorPoliza> errores) {
		StringBuilder sb = new StringBuilder();
		for (ErrorPoliza error : errores) {
			sb.append(sb.length() > 0 ? ", " : "").append(error.getErrorCatalogo().getId()).append(' ').append(error.isAdmiteVistoBueno())
					.append(' ').append(error.isVistoBueno());
		}
		return sb.toString();
	}
}
