package agro.tasclient.dao.mybatis;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Sentencias SQL de preparación de las pruebas, sobre la transacción abierta con
 * TransactionManager.begin().
 */
public final class SentenciasPrueba {

	private SentenciasPrueba() {
	}

	public static void sql(String... sentencias) throws SQLException {
		try (Statement st = DAOFactory.INSTANCE.getSesiones().getConnection().createStatement()) {
			for (String s : sentencias) {
				st.executeUpdate(s);
			}
		}
	}
}
