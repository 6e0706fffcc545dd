package agro.scoi.diccionario.dao;

import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.Esquema;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.exception.ClaveDuplicadaException;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public class EsquemaConceptoDao {
	/**
	 * Single shared instance, created lazily under the same locking as the other DAOs.
	 */
	private static EsquemaConceptoDao INSTANCE = null;
	
	private EsquemaConceptoDao() {
		
	};
	
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new EsquemaConceptoDao();
		}
	}
	
	public static EsquemaConceptoDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}	
	
	
	/**
	 * Método que se insertan las configuraciones de esquemas dependiendo del concepto
	 * 
	 * @param EsquemaConcepto c
	 * @throws Exception exception
	 */
	public String guardarConceptoEsquema(EsquemaConcepto c) throws Exception {
		// Returns an empty string when inserted, or a message when estaEsquemaConcepto already
		// counts a row. Error -803 becomes ClaveDuplicadaException and other SQL errors become a
		// plain Exception. The check and the insert run without a transaction.
		SqlMapClient sqlMap=SCOIDao.getSqlMap();
		int existe = 0;
		String error = "";
		try {
			existe = ((Integer)SCOIDao.getSqlMap().queryForObject("estaEsquemaConcepto", c)).intValue();	
			if(existe>=1) 
			{
				error = "Ya ha insertado el Esquema para ese Concepto";	
			}
			else {
				sqlMap.insert("guardarEsquemaConcepto", c);
			}
			return error;	
		} catch(SQLException e) {
			if ( e.getErrorCode() == -803 )
			{
				throw new ClaveDuplicadaException(e.getMessage(),e);
			}
			else
			{
				throw new Exception(e.getMessage(),e);
			}
		}
	}

	
	/**
	 * Método obtenerEsquemaConcepto. Obtiene la configuración de los esquemas de un concepto según el bean por parámetro
	 * 
	 * @param Object configuracionConcepto
	 * @return List<EsquemaConcepto> listado
	 * @throws Exception exception
	 */	
	public List<EsquemaConcepto> obtenerEsquemaConcepto(Object configuracionConcepto) throws Exception {
		List<EsquemaConcepto> listado = null;

		try {
			// The parameter goes to getEsquemaConcepto unchanged, and all failures are rethrown as
			// RemoteException.
			listado = SCOIDao.getSqlMap().queryForList("getEsquemaConcepto",configuracionConcepto);
		} catch (SQLException e) {
				throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		}
		return listado;
	}
	
	/**
	 * Método obtenerEsquemas. Consulta el listado de esquemas existentes en la base de datos.
	 * 
	 * @return List<Esquema>
	 * @throws Exception exception
	 */	
	public List<Esquema> obtenerEsquemas() throws Exception {
		List<Esquema> listado = null;
		try {
			listado = SCOIDao.getSqlMap().queryForList("getEsquemas");
		} catch (SQLException e) {
				throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		}
		return listado;
	}
	
	
	/**
	 * Metodo eliminarEsquemaConcepto. Elimina todos los esquemas de un concepto de Negocio según el bean por parametro
	 * 
	 * @param Object negocio
	 * @throws Exception exception
	 */
	public void eliminarEsquemaConcepto(Object negocio) throws Exception {
			try	{ 			
				// A single delete, run without an explicit transaction; failures are rethrown as
				// RemoteException.
				SCOIDao.getSqlMap().delete("eliminarEsquemaConcepto", negocio);
			} catch (SQLException e) {
				throw new RemoteException(e.getMessage(), e);
			} catch (Exception e) {
				throw new RemoteException(e.getMessage(),e);
			}
	}
	
}
