/*
 * Lazily created singleton that reads use/concept rows through SCOIDao's SQL map, either for one
 * insurance or for all of them.
 */
package agro.scoi.organizador.dao;

import agro.scoi.dao.SCOIDao;
import agro.scoi.organizador.bean.LineaUsoConcepto;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public class OrganizadorDao {
	private static OrganizadorDao INSTANCE = null;

	private OrganizadorDao(){		
	}
	
	private synchronized static void createInstance() {
        if (INSTANCE == null) { 
           INSTANCE = new OrganizadorDao();
        }
    }
 
	/**
	 * The first call creates the instance through the synchronized createInstance, which checks
	 * again so concurrent first callers still get a single instance.
	 */
	public static OrganizadorDao getInstance() {
        if (INSTANCE == null) createInstance();
        return INSTANCE;
    }
	
	public List<LineaUsoConcepto> obtenerListadoUsosConceptos(String idSeguro) throws Exception{
		List<LineaUsoConcepto> listado = null;
		try {			
			
			 // Null, empty or "-1" selects the unfiltered query. Otherwise the id is parsed, so
			 // "12" runs getListadoUsosYConceptos with 12, while a non-numeric value fails in
			 // parseInt and is rethrown as RemoteException.
			 if( idSeguro != null && !idSeguro.equalsIgnoreCase("") && !idSeguro.equalsIgnoreCase("-1")){				 
				 listado = (List<LineaUsoConcepto>)SCOIDao.getSqlMap().queryForList("getListadoUsosYConceptos", Integer.parseInt(idSeguro)); 					
			 }
			 else	
				 listado = (List<LineaUsoConcepto>)SCOIDao.getSqlMap().queryForList("getListadoTodosUsosYConceptos");			
			
		} catch (SQLException e) {			
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {			
			throw new RemoteException(e.getMessage(), e);
		}
		return listado;
	}
}
