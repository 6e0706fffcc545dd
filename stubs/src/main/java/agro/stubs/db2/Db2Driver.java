// Stand-in for the DB2 database of the IBM i host (reached by JDBC from agro.capadatos.AgroSql and
// the iBatis data sources), which cannot be had. A URL jdbc:db2stub:<H2 database>[;libraries=LIB,...]
// opens the embedded H2 database jdbc:h2:<H2 database> in DB2 mode, with one schema per library
// (created when missing) searched in that order, as the job's library list is. What the code sends
// that H2 lacks is accepted (SET TRANSACTION ISOLATION LEVEL RS, read stability = repeatable read),
// and a duplicate key is reported with SQLCODE -803 (SQLSTATE 23505), as DB2 does. The tables, which
// the host holds already, are made by the scripts of ;scripts=a.sql,b.sql (class path resources), run
// once, when the first library's schema is created.
package agro.stubs.db2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;

public class Db2Driver implements Driver {

	private static final String PREFIJO = "jdbc:db2stub:";
	private static final Pattern BIBLIOTECAS = Pattern.compile(";libraries=([^;]*)", Pattern.CASE_INSENSITIVE);
	private static final Pattern SCRIPTS = Pattern.compile(";scripts=([^;]*)", Pattern.CASE_INSENSITIVE);
	private static final Pattern AISLAMIENTO_RS = Pattern.compile("\\s*SET\\s+TRANSACTION\\s+ISOLATION\\s+LEVEL\\s+RS\\s*",
			Pattern.CASE_INSENSITIVE);

	static {
		try {
			DriverManager.registerDriver(new Db2Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Matcher scripts = SCRIPTS.matcher(url.substring(PREFIJO.length()));
		String ficheros = scripts.find() ? scripts.group(1).trim() : "";
		Matcher bibliotecas = BIBLIOTECAS.matcher(scripts.replaceAll(""));
		String lista = bibliotecas.find() ? bibliotecas.group(1).trim() : "";
		Connection cn = new org.h2.Driver().connect("jdbc:h2:" + bibliotecas.replaceAll("") + ";MODE=DB2", info);
		if (!lista.isEmpty()) {
			try (Statement st = cn.createStatement()) {
				boolean nueva;
				try (java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = '"
						+ lista.split(",")[0].trim().toUpperCase() + "'")) {
					nueva = rs.next() && rs.getInt(1) == 0;
				}
				for (String biblioteca : lista.split(",")) {
					st.execute("CREATE SCHEMA IF NOT EXISTS " + biblioteca.trim());
				}
				st.execute("SET SCHEMA " + lista.split(",")[0].trim());
				st.execute("SET SCHEMA_SEARCH_PATH " + lista);
				for (String script : ficheros.isEmpty() || !nueva ? new String[0] : ficheros.split(",")) {
					st.execute("RUNSCRIPT FROM 'classpath:/" + script.trim() + "' CHARSET 'UTF-8'");
				}
			}
		}
		return (Connection) envolver(cn, Connection.class);
	}

	/** Wraps a connection or statement of H2 so that its calls behave as DB2's. */
	private static Object envolver(Object h2, Class<?> interfaz) {
		return Proxy.newProxyInstance(Db2Driver.class.getClassLoader(), new Class<?>[] { interfaz }, (proxy, metodo, args) -> {
			if (h2 instanceof Statement && metodo.getName().equals("execute") && args != null && args.length == 1
					&& AISLAMIENTO_RS.matcher((String) args[0]).matches()) {
				((Statement) h2).getConnection().setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
				return false;
			}
			try {
				Object resultado = metodo.invoke(h2, args);
				return resultado != null && Statement.class.isAssignableFrom(metodo.getReturnType())
						? envolver(resultado, metodo.getReturnType()) : resultado;
			} catch (InvocationTargetException e) {
				Throwable error = e.getCause();
				if (error instanceof SQLException && ((SQLException) error).getErrorCode() == ErrorCode.DUPLICATE_KEY_1) {
					throw new SQLException(error.getMessage(), "23505", -803, error);
				}
				throw error;
			}
		});
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIJO);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
