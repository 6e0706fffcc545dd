package agro.capadatos;

import agro.poliza.base.dao.DescripcionTrabajo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Conexión JDBC propia con la base de datos, fuera de los SqlMap de iBatis.
 */
public class AgroSql {

	/**
	 * Abre una conexión nueva con la URL, el usuario y la contraseña de la descripción de trabajo
	 * (JDBC_URL, JDBC_USUARIO, JDBC_PASSWORD). Quien la pide la cierra.
	 */
	public Connection getCn() throws SQLException {
		return DriverManager.getConnection(DescripcionTrabajo.getPropiedad("JDBC_URL"),
				DescripcionTrabajo.getPropiedad("JDBC_USUARIO"), DescripcionTrabajo.getPropiedad("JDBC_PASSWORD"));
	}
}
