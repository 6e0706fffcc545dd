/*
 * Stores and loads fixed-data insurance trees: a SeguroTree holds locations (UbicacionTree), each
 * location holds business concepts (ConceptoNegocioTree), each concept holds uses (UsoTree), and
 * the root also carries a separate list of concept properties. guardarFijos assigns the root id
 * and calls insertar, which walks the tree top-down inside a transaction. modificar deletes the
 * stored tree and reinserts it through insertar within its own transaction, and obtenerFijo
 * rebuilds the same hierarchy level by level from queries. All access goes through SCOIDao's
 * shared SQL map, and one instance is shared through getInstance.
 */
package agro.scoi.organizador.dao;

import agro.condicionado.GrupoSeguro;
import agro.depuracion.AgroLogger;
import agro.scoi.dao.SCOIDao;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.ConceptoNegocioTree;
import agro.scoi.organizador.bean.IConcepto;
import agro.scoi.organizador.bean.SeguroTree;
import agro.scoi.organizador.bean.UbicacionTree;
import agro.scoi.organizador.bean.UsoTree;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SeguroDatosFijosTreeDao implements IConceptoDao {

	private static SeguroDatosFijosTreeDao INSTANCE = null;
	private static AgroLogger logger = new AgroLogger(SeguroDatosFijosTreeDao.class);
	
	private SeguroDatosFijosTreeDao(){		
	}
	
	private synchronized static void createInstance() {
        if (INSTANCE == null) { 
           INSTANCE = new SeguroDatosFijosTreeDao();
        }
    }
 
	/**
	 * Created on the first call; createInstance is synchronized and checks again, so racing first
	 * callers still share one instance.
	 */
	public static SeguroDatosFijosTreeDao getInstance() {
        if (INSTANCE == null) createInstance();
        return INSTANCE;
    }
	
	/**
	 * The new root id comes from getUltimoSeguroTreeFijo and is narrowed from long to int before
	 * insertar runs with its own transaction. c must be a SeguroTree, or the cast fails.
	 */
	public void guardarFijos(IConcepto c)throws Exception{			
		try {
			long id = (Long)SCOIDao.getSqlMap().queryForObject("getUltimoSeguroTreeFijo");											
			SeguroTree seg  = (SeguroTree)c;						
			seg.setId((int)id);							
			insertar(seg, true);			
			
		} catch (SQLException e) {
			// Error code -803 is reported as ClaveDuplicadaException so callers can tell a key
			// clash from other database failures, which become RemoteException.
			if (e.getErrorCode() == -803)				
				throw new ClaveDuplicadaException(e.getMessage(), e);			
			else 
				throw new RemoteException(e.getMessage(), e);	
		} 				
	}
	
	/**
	 * Inserts the root, then each location, concept and use, stamping each child with its
	 * ancestors' ids before its own insert so every row points at the same tree. iniciarTran is
	 * false when the caller has already opened the transaction, as modificar does.
	 */
	public void insertar(IConcepto c, boolean iniciarTran)throws Exception{			
		try {
			if(iniciarTran)
				SCOIDao.getSqlMap().startTransaction();		
			SeguroTree seg  = (SeguroTree)c;				
			SCOIDao.getSqlMap().insert("guardarSeguroTreeFijo", seg);										
			//Insertamos las ubicaciones relacionadas
			ArrayList<Object> ubicacionList = (ArrayList) seg.getUbicacionList();
			for(int i = 0; i<ubicacionList.size(); i++){
				UbicacionTree ubicacion = (UbicacionTree)ubicacionList.get(i);
				ubicacion.setIdSeguro(seg.getId());
				SCOIDao.getSqlMap().insert("guardarUbicacionTreeFijo", ubicacion);
				//Insertamos las conceptos de negocio relacionadas
				ArrayList<Object> conceptoNegocioList = ubicacion.getConceptoNegocioList(); 
						
				for(int j = 0; j<conceptoNegocioList.size(); j++){
					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)conceptoNegocioList.get(j);
					conceptoNegocio.setIdSeguro(seg.getId());
					conceptoNegocio.setIdUbicacion(ubicacion.getId());						
					SCOIDao.getSqlMap().insert("guardarConceptoNegocioTreeFijo", conceptoNegocio);
						
					// Insertamos los usos relacionados
					ArrayList<Object> usoList = conceptoNegocio.getUsoList();
					for(int k=0; k<usoList.size(); k++){
						// Example: with root id 7, location id 2 and concept id 5, the use is
						// stored with idSeguro 7, idUbicacion 2 and idConcepto 5, while its own id
						// stays the one it already carries.
						UsoTree uso = (UsoTree)usoList.get(k);
						uso.setIdSeguro(seg.getId());
						uso.setIdUbicacion(ubicacion.getId());
						uso.setIdConcepto(conceptoNegocio.getId());
						SCOIDao.getSqlMap().insert("guardarUsoTreeFijo", uso);
					}					
				}												
			}
			//Insertamos propiedades de los conceptos
			ArrayList<Object> listaPropiedades = (ArrayList) seg.getPropieddesConceptosList();
			// A null property list skips this step; each property row is linked only to the root
			// id, not to a location.
			if(listaPropiedades != null) {
				for(int p = 0; p<listaPropiedades.size(); p++){
					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)listaPropiedades.get(p);
					conceptoNegocio.setIdSeguro(seg.getId());
					
					SCOIDao.getSqlMap().insert("guardarPropiedadesConceptoNegocioTreeFijo", conceptoNegocio);
				}
			}						
			SCOIDao.getSqlMap().commitTransaction();			
			
		} catch (SQLException e) {
			if (e.getErrorCode() == -803)				
				throw new ClaveDuplicadaException(e.getMessage(), e);			
			else 
				throw new RemoteException(e.getMessage(), e);	
		} finally {			
				// Runs whether or not the commit was reached, so the transaction is always ended
				// here.
				SCOIDao.getSqlMap().endTransaction();			
		}
	}
	
	/**
	 * Replaces a tree by deleting the root, locations, concepts, uses, use configuration and
	 * concept properties that match c, then reinserting from c. It calls insertar(c, false) so the
	 * deletes and inserts share the transaction started here.
	 */
	public void modificar(IConcepto c)throws Exception{
        SCOIDao.getSqlMap().startTransaction();
        try {
        	// Borramos todo de las tablas relacionadas
        	SCOIDao.getSqlMap().delete("eliminarSeguroTreeFijo", c);
        	SCOIDao.getSqlMap().delete("eliminarUbicacionesTreeFijo", c); 
        	SCOIDao.getSqlMap().delete("eliminarConceptosTreeFijo", c);
        	SCOIDao.getSqlMap().delete("eliminarUsosTreeFijo", c);        	
        	SCOIDao.getSqlMap().delete("eliminarConfiguracionUsosTree", c);     
			SCOIDao.getSqlMap().delete("eliminarpropiedadesConceptosTreeFijo", c);
			// Insertamos todo de nuevo
        	insertar(c, false);        	
        } catch (ClaveDuplicadaException e) {
            throw e;
        } catch (SQLException e) {
        	if (e.getErrorCode() == -803)				
				throw new ClaveDuplicadaException(e.getMessage(), e);			
			else 
				throw new RemoteException(e.getMessage(), e);	
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        } finally {
        		SCOIDao.getSqlMap().endTransaction();
        }
	}
	
	public void insertarCopia(IConcepto c, boolean iniciarTran)throws Exception{		
		logger.info("Método sin implementar!");
	}
	
	/**
	 * Rebuilds the stored tree in order: root, then the root's locations, each location's concepts
	 * and each concept's uses, setting tree labels along the way. Any failure is rethrown as
	 * RemoteException.
	 */
	public IConcepto obtenerFijo(SeguroTree c)throws Exception{
		SeguroTree seguroRecuperado = new SeguroTree();
		try {
			
			// When both group and insured object are 0, the tree is plan-level; otherwise the
			// insured-object query is used. For example, group 0 with insured object 4 takes the
			// second branch.
			if(c.getGrupoSeguro()== 0 && c.getObjetoAsegurado()== 0)	
				seguroRecuperado = (SeguroTree)SCOIDao.getSqlMap().queryForObject("getSeguroTreeFijosPlan", c);
			else
				seguroRecuperado = (SeguroTree)SCOIDao.getSqlMap().queryForObject("getSeguroTreeFijosObjetoAsegurado", c);
			// Recuperamos Ubicaciones
			ArrayList<Object> ubicacionList = (ArrayList)SCOIDao.getSqlMap().queryForList("getListadoUbicacionTreeFijo", seguroRecuperado); 
			for(int i=0; i<ubicacionList.size(); i++){
				UbicacionTree ubicacion = (UbicacionTree)ubicacionList.get(i);
					
				ArrayList<Object> conceptoNegocioList = (ArrayList)SCOIDao.getSqlMap().queryForList("getListadoConceptosNegocioTreeFijo", ubicacion);
				// Locations and uses are labelled with their plain name; concepts below may add
				// markers to theirs.
				ubicacion.setNombreArbol(ubicacion.getNombre());
				// Recuperamos Conceptos de Negocio por cada ubicacion
				for (int j= 0; j<conceptoNegocioList.size(); j++){

					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)conceptoNegocioList.get(j);
					conceptoNegocio.setNombreArbol(conceptoNegocio.getNombre());
					// An optional concept gets " **" and a multiple one gets " Mult", so a concept
					// named Casa that is both shows "Casa ** Mult".
					if (conceptoNegocio.getOpcional().equals("S")) 
						conceptoNegocio.setNombreArbol(conceptoNegocio.getNombreArbol() + " **");
					if (conceptoNegocio.getMultiple().equals("S")) 
						conceptoNegocio.setNombreArbol(conceptoNegocio.getNombreArbol() + " Mult");
						
					// Recuperamos los usos por cada concepto de negocio
					ArrayList<Object> usoList = (ArrayList)SCOIDao.getSqlMap().queryForList("getListadoUsoTreeFijo", conceptoNegocio);
					for (int j2 = 0; j2< usoList.size(); j2++){
							
						UsoTree uso = (UsoTree)usoList.get(j2);
						uso.setNombreArbol(uso.getNombre());						 						
					}
					conceptoNegocio.setUsoList(usoList);						
				}
				ubicacion.setConceptoNegocioList(conceptoNegocioList);				
			}
			seguroRecuperado.setUbicacionList(ubicacionList);
			
			return seguroRecuperado;	
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);			
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		} 
	}
	
	public List<IConcepto> obtenerListado(String orden) throws Exception{
		logger.info("Método sin implementar!");
		return null;
	}

	public void eliminar(IConcepto c) throws Exception {		
		logger.info("Método sin implementar!");	
	}
	public boolean existe(String nombre)throws Exception{
		boolean existe = false;
		try {
			// Returns true when the query returns an integer above zero for the name. Database
			// errors are rethrown as plain Exception rather than RemoteException.
			if ((Integer)SCOIDao.getSqlMap().queryForObject("existeDefinicionSeguroPlan", nombre) > 0)
				existe=true;				
		} catch (SQLException e) {
			throw new Exception(e.getMessage(),e);			
		} 
		return existe;
	}
	
	public boolean existeObjetoAsegurado(SeguroTree c)throws Exception{
		boolean existe = false;
		try {
			// Same check as existe, but matched against the SeguroTree's insured-object
			// definition.
			if ((Integer)SCOIDao.getSqlMap().queryForObject("existeDefinicionSeguroObjetoAsegurado", c) > 0)
				existe=true;				
		} catch (SQLException e) {
			throw new Exception(e.getMessage(),e);			
		} 
		return existe;
	}
	
	/**
	 * Returns the query's rows as they are; any failure, including a failed cast, is rethrown as
	 * RemoteException.
	 */
	public List<Object> getPlanesDatosFijos() throws Exception {
		List<Object> listado = null;
		try {
			 listado = (List<Object>)SCOIDao.getSqlMap().queryForList("getPlanesDatosFijosPlanes");								
		} catch (SQLException e) {			
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {			
			throw new RemoteException(e.getMessage(), e);
		}
		return listado;
	}

	public List<Object> getPlanesDatosFijosObjetoAsegurado() throws Exception {
		List<Object> listado = null;
		try {
			 listado = (List<Object>)SCOIDao.getSqlMap().queryForList("getPlanesDatosFijosObjetoAsegurado");								
		} catch (SQLException e) {			
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {			
			throw new RemoteException(e.getMessage(), e);
		}
		return listado;
	}
	
	public List<Object> getGruposSeguroObjetoAsegurado(SeguroTree seguroTree) throws Exception {
		List<Object> listado = null;
		try {
			 listado = (List<Object>)SCOIDao.getSqlMap().queryForList("getGruposSeguroObjetoAsegurado", seguroTree);								
		} catch (SQLException e) {			
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {			
			throw new RemoteException(e.getMessage(), e);
		}
		return listado;
	}
	
	/**
	 * The empty GrupoSeguro is replaced by whatever the query returns.
	 */
	public GrupoSeguro getGrupoSeguro(SeguroTree seguroTree) throws Exception {
		GrupoSeguro grupo= new GrupoSeguro();
		try {
			 grupo = (GrupoSeguro)SCOIDao.getSqlMap().queryForObject("getGrupoSeguro", seguroTree);								
		} catch (SQLException e) {			
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {			
			throw new RemoteException(e.getMessage(), e);
		}
		return grupo;
	}
	
	public List<Object> getListadoObjetosAseguradoFijo(SeguroTree seguroTree) throws Exception {
		List<Object> listado = null;
		try {
			 listado = (List<Object>)SCOIDao.getSqlMap().queryForList("getListadoObjetosAseguradoFijo", seguroTree);								
		} catch (SQLException e) {			
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {			
			throw new RemoteException(e.getMessage(), e);
		}
		return listado;
	}
	
	public boolean existeDistinto(IConcepto c)throws Exception{	
		logger.info("Método sin implementar!");
		return false;
	}
	
	public IConcepto obtener(int id)throws Exception {
		logger.info("Método sin implementar!");
		return null;
	}

	public boolean existeSeguro(SeguroTree c) throws Exception {
		logger.info("Método sin implementar!");
		return false;
	}

	public int guardar(IConcepto c, String nuevo) throws Exception {
		logger.info("Método sin implementar!");
		return 0;
	}
	
}
