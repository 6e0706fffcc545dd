package agro.condicionado.dao;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.Reader;

/**
 * DAO para acceder al condicionado en la base de datos.
 * 
 * 
 */
public class CondicionadoDAO {

  private static SqlMapClient sqlMap = null; // Un único objeto para todo el condicionado, y solo se crea si
                                             // es necesario.

  private CondicionadoDAO() {

  }

  /**
   * Devuelve el SqlClient del condicionado. Si no está creado todavía, lo crea y lo devuelve.
   * 
   * @return Un objeto <b>sqlMapClient</b> para trabajar con el condicionado.
   */
  public static synchronized SqlMapClient getSqlMap() throws Exception {

    // Built on first use from the classpath config; if reading or building throws, sqlMap stays
    // null and the next call tries again.
    if (sqlMap == null) {
      String resource = "agro/condicionado/dao/SqlMapConfig.xml";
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
