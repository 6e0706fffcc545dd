/*
 * Seeds one shared catalog table, keyed by a catalog letter and a code, and reads each incident
 * catalog back through its own DAO singleton.
 */
package agro.poliza.incidencia.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.capadatos.AgroSql;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Los catálogos de las incidencias: estados, tipos, asuntos, documentos afectados, causas de retraso y remitentes.
 */
class IncidenciaDaoTest {

	@Test
	void leeLosCatalogosDeLasIncidencias() throws Exception {
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			// Letters E, T, A, D, C and R hold states, types, subjects, affected documents, delay
			// causes and senders; the expected values show that each DAO sees only the rows of its
			// letter.
			st.execute("INSERT INTO PCFM90 VALUES ('E', '01', 'ABIERTA'), ('E', '02', 'CERRADA'), ('T', '01', 'RECLAMACION'),"
					+ " ('A', '01', 'ALTA'), ('D', '01', 'POLIZA'), ('C', '01', 'CORREO'), ('R', '01', 'ASEGURADO'), ('R', '02', 'ENTIDAD')");
		}
		// Only the two E rows are expected, in code order, joined as "code description".
		assertEquals("01 ABIERTA, 02 CERRADA", EstadoIncidenciaDao.getInstance().obtenerEstados().stream()
				.map(e -> e.getId() + " " + e.getDescriptivo()).reduce((a, b) -> a + ", " + b).get());
		// The sender lookup uses code 02, so ENTIDAD rather than ASEGURADO is expected; every
		// other lookup uses code 01.
		assertEquals("RECLAMACION ALTA POLIZA CORREO ENTIDAD", TipoIncidenciaDao.getInstance().getTipoIncidencia("01").getDescriptivo()
				+ " " + TipoAsuntoIncidenciaDao.getInstance().getTipoDocumentoAfectadoIncidencia("01").getDescriptivo()
				+ " " + TipoDocumentoAfectadoIncidenciaDao.getInstance().getTipoDocumentoAfectadoIncidencia("01").getDescriptivo()
				+ " " + TipoCausaRetrasoDao.getInstance().getTipoCausaRetraso("01").getDescriptivo()
				+ " " + TipoRemitenteDao.getInstance().getTipoRemitente("02").getDescriptivo());
	}
}
