/*
 * Reads and writes Uso concepts and their destinatario rows through the shared iBATIS SqlMapClient
 * from SCOIDao, with one mapped statement per operation. guardar, modificar and eliminar each run
 * in one transaction, and endTransaction in their finally blocks ends it whether or not the commit
 * was reached. Most reads and the configuracion writes wrap any failure in RemoteException.
 * guardar and modificar instead map SQL error -803 to ClaveDuplicadaException. obtenerListado
 * folds a listing that has one row per destinatario into one Uso per id, and obtenerListadoLike
 * filters that folded result by name.
 */
package agro.scoi.diccionario.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.TipoConcepto;
import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.DestinatarioConcepto;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.diccionario.bean.FactorDiferenciador;
import agro.scoi.diccionario.bean.Uso;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.ConfiguracionUso;
import agro.scoi.organizador.bean.SeguroTree;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class UsoDao implements IConceptoDao{

	/**
	 * Single shared instance, created lazily on the first getInstance call.
	 */
	private static UsoDao INSTANCE = null;
	
	private UsoDao(){		
	}
	
	 /**
	  * Re-checks for null under the lock, so callers that both passed the unlocked check in
	  * getInstance still get one instance.
	  */
	 private static synchronized void createInstance() {
	        if (INSTANCE == null) { 
	            INSTANCE = new UsoDao();
	        }
	 }
	 
	/**
	 * Checks for null without locking and only goes through the synchronized createInstance while
	 * no instance exists yet.
	 */
	public static UsoDao getInstance() {
        if (INSTANCE == null)
        	createInstance();
        return INSTANCE;
	}
	
	
	
	/**
	 * Inserts a new Uso and all its destinatarios in one transaction. The argument must be a Uso
	 * because it is cast to one. After the call, the passed object carries the id that was
	 * assigned to it.
	 */
	public void guardar(Concepto uso) throws Exception {

		SqlMapClient sqlMap = SCOIDao.getSqlMap();
        try {
        	sqlMap.startTransaction();
        	
        	// The id is fetched and set before any insert because both the Uso insert and each
        	// destinatario below read it from the Uso.
        	long id = (Long) SCOIDao.getSqlMap().queryForObject("getUltimoConceptoUso");
        	((Uso)uso).setId(id);
			sqlMap.insert("guardarConceptoUso", uso);
        	
		    // Each destinatario gets the new concept id and tipo 2 before its insert. With an
		    // empty list, only the Uso row is written.
		    for(int i = 0; i < ((Uso)uso).getDestinatarioConcepto().size(); i ++){
		    	DestinatarioConcepto d = ((Uso)uso).getDestinatarioConcepto().get(i);
		    	d.setIdConcepto(uso.getId());
		    	d.setTipoConcepto(Integer.parseInt("2"));
		    	sqlMap.insert("guardarConceptoNegocioDestinatario",d);
		    }
		    
            // Without this commit, endTransaction in the finally block discards the inserts above.
            sqlMap.commitTransaction();
        } 
        catch(SQLException e){
        	// -803: clave duplicada en base de datos
        	if(e.getErrorCode() == -803){
        		throw new ClaveDuplicadaException(e.getMessage(),e);
        	} else{
        		throw new  Exception(e.getMessage(), e);
		    }
		}finally {
        	sqlMap.endTransaction();
        }
	}

	/**
	 * The three configuracion methods pass the caller's object straight to one mapped statement
	 * outside any transaction. They rewrap every failure as RemoteException and keep the cause.
	 */
	public void guardarConfiguracion(Object configuracionUso) throws Exception {
		try{
			SCOIDao.getSqlMap().update("guardarConfiguracionUso",configuracionUso);
		}catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}		
	}
	
	public void guardarConfiguracionInsert(Object configuracionUso) throws Exception {
		try{
			SCOIDao.getSqlMap().insert("guardarConfiguracionUsoInsert",configuracionUso);
		}catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}		
	}
	
	/**
	 * Replaces the destinatarios as a whole: it deletes all existing rows for the concept, updates
	 * the Uso row, then inserts every destinatario in the list again, all in one transaction. A
	 * duplicate key during the reinsert surfaces as ClaveDuplicadaException, and the uncommitted
	 * delete is discarded with it.
	 */
	public void modificar(Concepto uso) throws Exception {

		SqlMapClient sqlMap = SCOIDao.getSqlMap();
        try {
        	sqlMap.startTransaction();
        	// Deleting first lets the loop below insert destinatarios that were already stored
        	// without colliding with their old rows.
        	sqlMap.delete("eliminarConceptoNegocioDestinatarios",uso);
			sqlMap.update("modificarConceptoUso", uso);
		    for(int i = 0; i < ((Uso)uso).getDestinatarioConcepto().size(); i ++){
		    	DestinatarioConcepto d = ((Uso)uso).getDestinatarioConcepto().get(i);
		    	d.setIdConcepto(uso.getId());
		    	d.setTipoConcepto(Integer.parseInt("2"));
		    	sqlMap.insert("guardarConceptoNegocioDestinatario",d);
		    }  
		    
            sqlMap.commitTransaction();
        } 
        catch(SQLException e){
        	// -803: clave duplicada en base de datos
        	if(e.getErrorCode() == -803){
        		throw new ClaveDuplicadaException(e.getMessage(),e);
        	} else{
        		throw new  Exception(e.getMessage(), e);
		    }
		}finally {
        	sqlMap.endTransaction();
        }
	}

	/**
	 * Loads one Uso by id and fills in its tipo and its destinatario list, passing the loaded Uso
	 * as the destinatario query's parameter. When no row matches, it returns null and skips the
	 * second query.
	 */
	public Concepto obtener(long id) throws Exception {
		
		Uso uso = null;
		try {
			uso  = ((Uso)SCOIDao.getSqlMap().queryForObject("getUso", id));
			if (uso == null) {
				return null;
			}
			uso.setTipo(new TipoConcepto(TipoConcepto.TIPO_USO));
			uso.setDestinatarioConcepto((ArrayList)SCOIDao.getSqlMap().queryForList("getConceptoNegocioDestinatarios", uso));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return uso;
	}

	/**
	 * Deletes the Uso row and its destinatario rows in one transaction. An SQLException ends it
	 * uncommitted and is rethrown as a plain Exception, without the duplicate-key mapping used in
	 * guardar.
	 */
	public void eliminar(Concepto uso) throws Exception {

		SqlMapClient sqlMap = SCOIDao.getSqlMap();
        try {
        	sqlMap.startTransaction();
        	sqlMap.delete("eliminarConceptoUso", uso);
        	sqlMap.delete("eliminarConceptoNegocioDestinatarios", uso);
			sqlMap.commitTransaction();
        } 
        catch(SQLException e){
			throw new Exception(e.getMessage(), e);
		}finally {
        	sqlMap.endTransaction();
        }
	}
	
	public void eliminarConfiguracion(Object configuracionUso) throws Exception {
		try{
			SCOIDao.getSqlMap().delete("eliminarConfiguracionUso",configuracionUso);
		}catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}		
	}

	/**
	 * The listing query yields one row per Uso and destinatario. Consecutive rows with the same id
	 * are folded into the first row's Uso, whose destinatarioString collects each descriptivo
	 * followed by a newline. Rows (5,A),(5,B),(7,C) give two entries: id 5 with "A\nB\n" and id 7
	 * with "C\n". An id only groups when its rows arrive next to each other.
	 */
	public List<Uso> obtenerListado() throws Exception {

		List<Uso> listado = null;
		List<Uso> listadoAUX = new ArrayList();
		try {
			listado = SCOIDao.getSqlMap().queryForList("getListadoConceptosUso");
			
			long id = 0;
			String destinatario = "";
			for(int i = 0; i < listado.size(); i++){
				if(id != listado.get(i).getId()){
					destinatario = listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.add(listado.get(i));
					listadoAUX.get(listadoAUX.size() - 1).setDestinatarioString(destinatario);
				}else{
					destinatario += listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.get(listadoAUX.size() - 1).setDestinatarioString(destinatario);
				}
				id = listado.get(i).getId();
			}
			
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return listadoAUX;
	}
	
	/**
	 * An empty texto matches every Uso, since every name contains the empty string.
	 */
	public List<Uso> obtenerListadoLike(String texto) throws Exception {

		List<Uso> listado = new ArrayList();
		// The grouped listing, kept to the Usos whose name contains the text in any case.
		for (Uso uso : obtenerListado()) {
			if (uso.getNombre().toUpperCase().contains(texto.toUpperCase())) {
				listado.add(uso);
			}
		}
		return listado;
	}
	
	/**
	 * Returns the query's list unchanged, without adding destinatarios or tipo.
	 */
	public List<ConfiguracionUso> obtenerConfiguracion(Object configuracionUso) throws Exception {

		List<ConfiguracionUso> listado = null;
		try {
			listado = (List<ConfiguracionUso>)SCOIDao.getSqlMap().queryForList("getConfiguracionUso", configuracionUso);
			
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return listado;
	}
	
	
	/**
	 * Returns the integer that estaUsoEnDefinicionContratacion yields for the concept and rethrows
	 * any failure as a plain Exception; existeConfiguracionUso below follows the same pattern.
	 */
	public int estaDefinidoEnContratacion(Concepto negocio) throws Exception {
		int existe = 0;
		try {
			existe = (Integer)SCOIDao.getSqlMap().queryForObject("estaUsoEnDefinicionContratacion", negocio);
		}catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
		return existe;
	}

	public Collection<?> getLineasObjetoAsegurado(FiltroSectorGrupoLineaPlan filtro) throws Exception { return null;}
	public Collection<?> getListadoObjetosAsegurado(SeguroTree seguro) throws Exception { return null;}
	public Collection<?> getGrupoObjetoAsegurado(SeguroTree seguro) throws Exception { return null;}

	@Override
	public int existeConfiguracionUso(Object uso) throws Exception {
		
		int existe = 0;
		try {
			existe = (Integer)SCOIDao.getSqlMap().queryForObject("existeConfiguracionUso", uso);
		}catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
		return existe;
	}

	@Override
	public boolean obtenerDeduciblePropiedadesConcepto(int id) throws Exception {
		return false;
	}

	/**
	 * Navigation lookups: the next and previous Uso are found by the query from the given name,
	 * while first and last take no parameter. Each returns null when its query finds no row.
	 */
	public Concepto obtenerConceptoSiguiente(String nombreModificar)
			throws Exception {
		Concepto c = null;
		try {
			c  = ((Concepto)SCOIDao.getSqlMap().queryForObject("getConceptoSiguienteUso", nombreModificar));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return c;
	}

	public Concepto obtenerConceptoAnterior(String nombreModificar)
			throws Exception {
		Concepto c = null;
		try {
			c  = ((Concepto)SCOIDao.getSqlMap().queryForObject("getConceptoAnteriorUso", nombreModificar));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return c;
	}

	public Concepto obtenerConceptoPrimero() throws Exception {
		Concepto c = null;
		try {
			c  = ((Concepto)SCOIDao.getSqlMap().queryForObject("getConceptoPrimeroUso"));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return c;
	}

	public Concepto obtenerConceptoUltimo() throws Exception {
		Concepto c = null;
		try {
			c  = ((Concepto)SCOIDao.getSqlMap().queryForObject("getConceptoUltimoUso"));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
		    
		return c;
	}
	
	public Collection<?> obtenerConfiguracionConcepto(Object o) throws Exception {
		return null;
	}
	
	public Collection<?> obtenerEsquemas() throws Exception {
		return null;
	}
	
	public String guardarConceptoEsquema(EsquemaConcepto c) throws Exception {
		return null;
	}
	
	public void eliminarEsquemaConcepto(Object object) throws Exception {
	}
	
	public Collection<?> obtenerListadoDeducibles() throws Exception {
		return null;
	}
	
	/**
	 * plan and linea are boxed, so String.valueOf turns a null one into the text "null" instead of
	 * failing. All three values reach getFactoresDiferenciadoresUso as strings.
	 */
	public ArrayList<FactorDiferenciador> obtenerFactoresDiferenciadores(long uso,Integer plan,Integer linea) throws Exception {
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("uso", String.valueOf(uso));
		parameters.put("plan", String.valueOf(plan));
		parameters.put("linea", String.valueOf(linea));
		try {
	         	ArrayList<FactorDiferenciador> factores = (ArrayList<FactorDiferenciador>)SCOIDao.getSqlMap().queryForList("getFactoresDiferenciadoresUso",parameters);
				return factores;
		}catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
	}
}
