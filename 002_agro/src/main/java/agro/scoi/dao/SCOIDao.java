package agro.scoi.dao;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.Reader;

/**
 * DAO para acceder al diccionario y al organizador (SCOI) en la base de datos.
 */
public class SCOIDao {

	private static SqlMapClient sqlMap = null;

	private SCOIDao() {
	}

	/**
	 * Devuelve el SqlMapClient del SCOI. Si no está creado todavía, lo crea y lo devuelve.
	 */
	public static synchronized SqlMapClient getSqlMap() throws Exception {
		if (sqlMap == null) {
			String resource = "agro/scoi/dao/SqlMapConfig.xml";
			Reader reader = Resources.getResourceAsReader(resource);
			try {
				sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader);
			} finally {
				reader.close();
			}
		}
		return sqlMap;
	}
}
