/*
 * Lazily builds one shared iBATIS SqlMapClient and hands it out through two synchronized factory
 * methods. Both methods use the same static field, so whichever is called first fixes the
 * configuration, and later calls return that client unchanged.
 */
package agro.poliza.base.dao;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.Reader;
import java.util.Properties;

public class SCMCDao {
	private static SqlMapClient sqlMap = null;

	private SCMCDao() {
	}

	public static synchronized SqlMapClient getSqlMap() throws Exception {
		if (sqlMap==null) {
			String resource = "agro/poliza/base/dao/SqlMapConfig.xml";
			Reader reader;
			reader = Resources.getResourceAsReader(resource);
			try {
				sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader);
			} finally {
				reader.close();
			}
		}
		return sqlMap;
	}
	
	/**
	 * Once a client exists, propiedadesConexion is ignored. If building fails, sqlMap stays null
	 * and the next call tries again.
	 */
	public static synchronized SqlMapClient getSqlMap(Properties propiedadesConexion) throws Exception {
		if (sqlMap==null) {
			String resource = "agro/poliza/base/dao/SqlMapConfigSimple.xml";
			Reader reader;
			reader = Resources.getResourceAsReader(resource);
			try {
				sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader,propiedadesConexion);
			} finally {
				reader.close();
			}
		}
		return sqlMap;
	}
}
