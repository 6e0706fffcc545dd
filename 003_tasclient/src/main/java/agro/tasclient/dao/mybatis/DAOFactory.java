package agro.tasclient.dao.mybatis;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionManager;

/**
 * Da los mappers MyBatis sobre la base de datos local, un fichero SQLite (por defecto
 * tasclient.db en el directorio de trabajo; la propiedad de sistema tasclient.db da otro). Si el
 * fichero no existe se crea con el esquema base (schema.sql).
 * <p>
 * Fuera de una transacción cada llamada de un mapper abre su propia sesión y la confirma; tras
 * TransactionManager.begin() los mappers del mismo hilo usan la sesión de la transacción.
 */
public enum DAOFactory {

	INSTANCE;

	private final SqlSessionManager sesiones;

	DAOFactory() {
		String fichero = System.getProperty("tasclient.db", "tasclient.db");
		boolean nueva = !new File(fichero).exists();
		Properties propiedades = new Properties();
		propiedades.setProperty("url", "jdbc:sqlite:" + fichero);
		try (Reader config = Resources.getResourceAsReader("agro/tasclient/dao/mybatis/mybatis-config.xml")) {
			sesiones = SqlSessionManager.newInstance(config, propiedades);
			if (nueva) {
				try (SqlSession sesion = sesiones.openSession(); Reader esquema = Resources.getResourceAsReader("agro/tasclient/dao/mybatis/schema.sql")) {
					ScriptRunner script = new ScriptRunner(sesion.getConnection());
					script.setLogWriter(null);
					script.setStopOnError(true);
					script.runScript(esquema);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("No se puede abrir la base de datos " + fichero, e);
		}
	}

	public <T> T createDAO(Class<T> tipo) {
		return sesiones.getMapper(tipo);
	}

	SqlSessionManager getSesiones() {
		return sesiones;
	}
}
