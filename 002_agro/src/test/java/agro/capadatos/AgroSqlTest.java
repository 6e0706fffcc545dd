/*
 * Checks the DB2 work database in two ways: through a connection from AgroSql.getCn, testing
 * isolation level and duplicate-key handling, and through the data sources of the three SqlMap
 * clients. A table created on an AgroSql connection must be readable from each of those clients.
 * Each test opens its own connections and closes them with try-with-resources.
 */
package agro.capadatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import agro.condicionado.dao.CondicionadoDAO;
import agro.poliza.base.dao.SCMCDao;
import agro.scoi.dao.SCOIDao;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * La base de datos DB2 de la descripción de trabajo, por la conexión propia y por los SqlMap.
 */
class AgroSqlTest {

	@Test
	void conexionPropiaComoLaDePolizaCrecienteDao() throws Exception {
		try (Connection con = new AgroSql().getCn(); Statement st = con.createStatement()) {
			// JDBC reports DB2's RS isolation as TRANSACTION_REPEATABLE_READ, which the assertion
			// below expects. The commit ends any open unit of work before autocommit is switched
			// off.
			st.execute("SET TRANSACTION ISOLATION LEVEL RS");
			con.commit();
			con.setAutoCommit(false);
			assertEquals(Connection.TRANSACTION_REPEATABLE_READ, con.getTransactionIsolation());
			st.execute("CREATE TABLE PLANDAT.PRUEBA_AGROSQL (ID INT PRIMARY KEY, FUMD TIMESTAMP)");
			// The insert names the table without a schema, so it reaches PLANDAT.PRUEBA_AGROSQL
			// only if PLANDAT is the connection's current schema.
			PreparedStatement ps = con.prepareStatement("INSERT INTO PRUEBA_AGROSQL VALUES (1, ?)");
			ps.setString(1, new AgroTimestamp(0).toString());
			ps.executeUpdate();
			// Running the same insert again repeats key 1, and DB2 reports the duplicate key as
			// SQL code -803.
			SQLException duplicada = assertThrows(SQLException.class, ps::executeUpdate);
			assertEquals(-803, duplicada.getErrorCode());
			con.commit();
		}
	}

	@Test
	void losSqlMapUsanLaMismaBaseDeDatos() throws Exception {
		try (Connection con = new AgroSql().getCn(); Statement st = con.createStatement()) {
			// Created without a schema here but read below as PLANDAT.PRUEBA_SQLMAP, so every
			// SqlMap data source must reach the same database and schema.
			st.execute("CREATE TABLE PRUEBA_SQLMAP (ID INT)");
			st.execute("INSERT INTO PRUEBA_SQLMAP VALUES (7)");
		}
		for (SqlMapClient sqlMap : new SqlMapClient[] { CondicionadoDAO.getSqlMap(), SCMCDao.getSqlMap(), SCOIDao.getSqlMap() }) {
			try (Connection con = sqlMap.getDataSource().getConnection();
					ResultSet rs = con.createStatement().executeQuery("SELECT ID FROM PLANDAT.PRUEBA_SQLMAP")) {
				// If no row comes back, getInt fails and the test errors instead of reporting a
				// wrong value.
				rs.next();
				assertEquals(7, rs.getInt(1));
			}
		}
	}
}
