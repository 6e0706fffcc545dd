/*
 * Stores and reads insurance definition trees through named iBatis mapped statements on the
 * SqlMapClient returned by SCOIDao. Each tree is a header row, locations under it, business
 * concepts under each location, uses under each concept, plus a list of concept properties. A new
 * tree is built either by copying template rows with INSERT ... SELECT text (insertarPrimeraVez)
 * or by walking the in-memory tree (insertar, insertarCopia). modificar and modificarCopia delete
 * the stored tree and reinsert it in one transaction, and obtener rebuilds a tree with one query
 * per node. Database error code -803 becomes ClaveDuplicadaException, and other SQL errors mostly
 * become RemoteException.
 */
package agro.scoi.organizador.dao;

import agro.condicionado.GrupoSeguro;
import agro.depuracion.AgroLogger;
import agro.scoi.dao.SCOIDao;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.ConceptoNegocioTree;
import agro.scoi.organizador.bean.IConcepto;
import agro.scoi.organizador.bean.OrganizadorBean;
import agro.scoi.organizador.bean.Proceso;
import agro.scoi.organizador.bean.SeguroTree;
import agro.scoi.organizador.bean.UbicacionTree;
import agro.scoi.organizador.bean.UsoTree;
import agro.util.Fechas;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeguroTreeDao implements IConceptoDao
{
	/**
	 * Lazily created single instance; getInstance checks it without locking and createInstance
	 * checks it again under the class lock before constructing.
	 */
	private static SeguroTreeDao INSTANCE = null;
	/**
	 * Used by insertar to log the plan, line and approval date before and after deciding whether
	 * to mark the organizer for sending.
	 */
	private static AgroLogger logger = new AgroLogger(SeguroTreeDao.class);
	
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private SeguroTreeDao()
	{
		
	}
	
	/**
	 * Synchronized, so two threads that both saw a null INSTANCE in getInstance still build a
	 * single object; the second null check lets the later caller skip construction.
	 */
	private static synchronized void createInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new SeguroTreeDao();
		}
	}
	
	/**
	 * Only the first calls pay for the synchronized createInstance; once INSTANCE is set, later
	 * calls return it directly.
	 */
	public static SeguroTreeDao getInstance()
	{
		if(INSTANCE == null)
		{
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Saves a new tree under the id from "getUltimoSeguroTree" and returns the new id when nuevo
	 * is "si", otherwise 0. A null nuevo throws NullPointerException before anything is inserted.
	 */
	public int guardar(IConcepto seguro, String nuevo ) throws Exception
	{
		int idModificar=0;
		try
		{
			// The query result is read as a Long and narrowed to int for the bean, so an id above
			// Integer.MAX_VALUE would wrap around.
			long id =(Long)SCOIDao.getSqlMap().queryForObject("getUltimoSeguroTree");
			SeguroTree seg = (SeguroTree)seguro;			
			seg.setId((int)id);
			// "si" builds the tree from the fixed template tables; any other value persists the
			// tree already held in the bean.
			if (nuevo.equals("si"))
			{
				idModificar = this.insertarPrimeraVez(seg, true);
			}
			else {
				this.insertar(seg, true);
			}
			return idModificar;
		}
		catch(SQLException e)
		{
			// Only SQLExceptions that reach here unwrapped, such as one from the id query, are
			// translated; the insert methods already translate their own.
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage(), e);
			}
			else
			{
				throw new RemoteException(e.getMessage(), e);
			}
		}
		
	}
	
	// Duplica las comillas simples para poder incluir el texto dentro de un literal SQL
	private static String escaparComillas(String valor)
	{
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Copies a complete tree from the template tables in two passes and returns the new header id.
	 * The first pass uses the template id from "getIdSeguroDatosFijos"; the second pass uses the
	 * one from "getIdSeguroDatosFijosPlan". The transaction is committed and ended here even when
	 * iniciarTran is false.
	 */
	public int insertarPrimeraVez(IConcepto seguro, boolean iniciarTran) throws Exception
	{
		try
		{
			// With iniciarTran false, the caller must already hold an open transaction on the same
			// SqlMapClient.
			if(iniciarTran)
			{
				SCOIDao.getSqlMap().startTransaction();
			}
			int idSegDatos= 0;
			String cadenaValores ="";
			SeguroTree seg = (SeguroTree)seguro;
			// Creates the header row by copying the plan from PCFM466 and taking the id, line,
			// name and description from the bean. The filter on plan, group and insured object
			// selects which template rows are copied; if none match, no header row is written.
			cadenaValores = "INSERT INTO PCFM456 (ID456, PLAN456, LIN456, NOM456, DES456) SELECT "+ seg.getId()+
											", PLAN466,"+ seg.getLinea()+ ",'"+ escaparComillas(seg.getNombre())+"','"+ escaparComillas(seg.getDescripcion())+"'"+
								" FROM PCFM466 WHERE PLAN466 = "+ seg.getPlan()+" AND TIPSEG466 = "+ seg.getGrupoSeguro()+" AND IDOBJETOASEGURADO = "+ seg.getObjetoAsegurado()+"";
			// Each INSERT ... SELECT is passed as the full statement text in the parameter of the
			// named mapped statement.
			SCOIDao.getSqlMap().insert("insertSelectSeguroTree", cadenaValores );
			//sacamos el id de los datos fijos del seguro
			idSegDatos =(Integer)SCOIDao.getSqlMap().queryForObject("getIdSeguroDatosFijos", seg);
			
			//Insercion de la ubicacion
			cadenaValores = "INSERT INTO PCFM457 (IDSEG457, IDUBPA457,IDUB457, ORDEN457) SELECT "+ seg.getId()+", IDUBPA467," +
										"IDUB467, ORDEN467 "+"FROM PCFM467 "+"WHERE IDFIJO467 = "+idSegDatos+"";
			// Child tables are filled in the order locations, concepts, uses, properties, each
			// filtered by the same template id.
			SCOIDao.getSqlMap().insert("insertSelectUbicacionTree", cadenaValores );

			//Sacando los conceptos de negocio
			cadenaValores = "INSERT INTO PCFM458 (IDSEG458, IDUB458, IDCO458, ORDEN458 ) SELECT "+ seg.getId()+", IDUB468, IDCO468, ORDEN468 "+
								"FROM PCFM468 " +	"WHERE IDFIJO468 = "+idSegDatos+"";
			SCOIDao.getSqlMap().insert("insertSelectConceptoNegocioTree", cadenaValores );
			
			//Sacando los usos:
			cadenaValores = "INSERT INTO PCFM462 (IDSEG462, IDCO462, VAR462, OPC462, FORM462, FICHERO) SELECT "+ seg.getId()+", IDCO470, VAR470, OPC470, FORM470, FICHERO "+
								"FROM PCFM470 " +	"WHERE IDFIJO470 = "+idSegDatos+"";
			SCOIDao.getSqlMap().insert("insertSelectUsoTree", cadenaValores );
			
			//PROPIEDADES
			cadenaValores = "INSERT INTO PCFM459 (IDSEG459, IDUB459, IDCO459, IDUS459, ORDEN459) SELECT  "+ seg.getId()+", IDUB469, IDCO469, IDUS469, ORDEN469 "+
								"FROM PCFM469 " +	"WHERE IDFIJO469 = "+idSegDatos+"";
			SCOIDao.getSqlMap().insert("insertSelectPropiedadesConceptoNegocioTree", cadenaValores );
			
			//------------------------------SACAMOS LOS PLANES-------------------------------------
			idSegDatos =(Integer)SCOIDao.getSqlMap().queryForObject("getIdSeguroDatosFijosPlan", seg);
			
			//Insercion de la ubicacion
			cadenaValores = "INSERT INTO PCFM457 (IDSEG457, IDUBPA457,IDUB457, ORDEN457) SELECT "+ seg.getId()+", IDUBPA467," +
										"IDUB467, ORDEN467 "+"FROM PCFM467 "+"WHERE IDFIJO467 = "+idSegDatos+"";
			SCOIDao.getSqlMap().insert("insertSelectUbicacionTreePlan", cadenaValores );

			//Sacando los conceptos de negocio
			cadenaValores = "INSERT INTO PCFM458 (IDSEG458, IDUB458, IDCO458, ORDEN458 ) SELECT "+ seg.getId()+", IDUB468, IDCO468, ORDEN468 "+
								"FROM PCFM468 " +	"WHERE IDFIJO468 = "+idSegDatos+"";
			SCOIDao.getSqlMap().insert("insertSelectConceptoNegocioTreePlan", cadenaValores );
			
			
			//Sacando los usos:
			cadenaValores = "INSERT INTO PCFM462 (IDSEG462, IDCO462, VAR462, OPC462, FORM462, FICHERO ) SELECT "+ seg.getId()+", IDCO470, VAR470, OPC470, FORM470, FICHERO "+
								"FROM PCFM470 " +	"WHERE NOT EXISTS "+
								"(SELECT IDSEG462, IDCO462, VAR462, OPC462, FORM462, FICHERO "+ "FROM PCFM462 "+
								"WHERE IDSEG462 = "+ seg.getId()+" AND IDCO462=IDCO470)"+
								"AND IDFIJO470 = "+idSegDatos+"";			
			SCOIDao.getSqlMap().insert("insertSelectUsoTreePlan", cadenaValores );
			
			//PROPIEDADES
			cadenaValores = "INSERT INTO PCFM459 (IDSEG459, IDUB459, IDCO459, IDUS459, ORDEN459) SELECT  "+ seg.getId()+", IDUB469, IDCO469, IDUS469, ORDEN469 "+
								"FROM PCFM469 " +	"WHERE IDFIJO469 = "+idSegDatos+"";			
			SCOIDao.getSqlMap().insert("insertSelectPropiedadesConceptoNegocioTreePlan", cadenaValores );
			
			SCOIDao.getSqlMap().commitTransaction();
			return(seg.getId());
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage(), e);
			}
			else
			{
				throw new RemoteException(e.getMessage(), e);
			}
		}
		finally
		{
			// Runs on every exit path, so a failure before commitTransaction rolls back every row
			// inserted above.
			SCOIDao.getSqlMap().endTransaction();
		}	
	}

	/**
	 * Inserta el seguro con sus ubicaciones, conceptos de negocio, usos y propiedades
	 */
	public void insertar(IConcepto seguro, boolean iniciarTran) throws Exception
	{
		SeguroTree seg;
		try
		{
			if(iniciarTran)
			{
				SCOIDao.getSqlMap().startTransaction();
			}
			
			seg = (SeguroTree)seguro;
			SCOIDao.getSqlMap().insert("guardarSeguroTree", seg);
			
			ArrayList<Object> ubicacionList = seg.getUbicacionList();
			for(int i= 0; i < ubicacionList.size(); i++)
			{
				UbicacionTree ubicacion = (UbicacionTree)ubicacionList.get(i);
				// Parent ids are pushed down into each child bean before its insert, because the
				// mapped statements read them from the child.
				ubicacion.setIdSeguro(seg.getId());
				SCOIDao.getSqlMap().insert("guardarUbicacionTree", ubicacion);
				
				ArrayList<Object> conceptoNegocioList = ubicacion.getConceptoNegocioList();
				for(int j= 0; j < conceptoNegocioList.size(); j++)
				{
					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)conceptoNegocioList.get(j);
					conceptoNegocio.setIdSeguro(seg.getId());
					// ubicacion.getId() is read after the location's insert, so it holds whatever
					// id the location bean carries at that point.
					conceptoNegocio.setIdUbicacion(ubicacion.getId());
					SCOIDao.getSqlMap().insert("guardarConceptoNegocioTree", conceptoNegocio);
						
					ArrayList<Object> usoList = conceptoNegocio.getUsoList();
					for(int k = 0; k < usoList.size(); k++)
					{
						UsoTree uso = (UsoTree)usoList.get(k);
						uso.setIdSeguro(seg.getId());
						uso.setIdUbicacion(ubicacion.getId());
						uso.setIdConcepto(conceptoNegocio.getId());
						
						SCOIDao.getSqlMap().insert("guardarUsoTree", uso);
					}
				}
			}
			// A null property list is skipped. An empty location or concept list simply inserts no
			// children.
			ArrayList <Object> listaPropiedades = seg.getPropieddesConceptosList();
			if(listaPropiedades!=null){
				for(int p = 0; p < listaPropiedades.size(); p++)
				{
					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)listaPropiedades.get(p);
					conceptoNegocio.setIdSeguro(seg.getId());
											
					try
					{
						SCOIDao.getSqlMap().insert("guardarPropiedadesConceptoNegocioTree", conceptoNegocio);
					}catch(SQLException e)
					{
						// Math.abs accepts both -803 and 803, so a property row that already
						// exists is ignored and the loop goes on, while any other SQL error aborts
						// the whole transaction.
						if(Math.abs(e.getErrorCode())!= 803)
						{
							throw e;
						}
					}										
				}
			}
			
			// si el plan no tiene relacion de tablas de usos, se copia la del plan anterior
			try
			{
				// The group is looked up for the bean's plan and line and stored on the bean,
				// because the relation query and the copy below filter on it.
				int grupoSeguro = (Integer)SCOIDao.getSqlMap().queryForObject("obtenerGrupoLinea", seg);
				seg.setGrupoSeguro(grupoSeguro);
				Long planUsosTablas = (Long)SCOIDao.getSqlMap().queryForObject("obtenerPlanTablaUsos", seg);
				// A null result means this plan has no use-table relation for the group. The copy
				// below then takes the rows of plan minus one for the same group; for plan 12 it
				// copies the rows of plan 11 under plan 12 with CURRENT_DATE.
				if (planUsosTablas==null)
				{
					String sql = "insert into PCFM460 " +
					" select "+seg.getPlan()+", tiposeguro, " +
					" iduso, biblioteca, fichero, " +
					" numtabla, 'NUEVODEF', '1970-01-01', 'NUEVODEF', CURRENT_DATE" +
					" FROM PCFM460 " +
					" where PLAN460="+(seg.getPlan()-1)+" and " +
					" TIPOSEGURO="+seg.getGrupoSeguro();
					SCOIDao.getSqlMap().insert("guardarNuevaRelacionTablaUsos", sql);
				}
			}catch(SQLException e)
			{
				// A duplicate key while copying the relation is ignored in the same way as for
				// properties, so the rest of the save still commits.
				if(Math.abs(e.getErrorCode())!= 803)
				{
					throw e;
				}
			}			
			
			SCOIDao.getSqlMap().commitTransaction();
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage(), e);
			}
			else
			{
				throw new RemoteException(e.getMessage(), e);
			}
		}
		finally
		{
			SCOIDao.getSqlMap().endTransaction();
		}
		// Everything from here on runs after endTransaction, so the marks and the PCFM45 row are
		// not rolled back together with the tree.
		logger.info("Antes Marcando Organizador: "+seg.getPlan()+"-"+seg.getLinea()+".Fecha:"+Fechas.aStringFecha(seg.getVistoBueno())+". VB:"+seg.getVistoBueno());
		// When the bean's approval flag is true, the plan and line are marked for files 38 and 39,
		// and a row naming 'CRFM255' is added to PCFM45.
		if (seg.getVistoBuenoBoolean())
		{
			logger.info("Marcando Organizador: "+seg.getPlan()+"-"+seg.getLinea()+"."+Fechas.aStringFecha(seg.getVistoBueno()));
			this.marcarTablaParaEnvio("O", seg.getPlan(), seg.getLinea(), 38, "DESDEVBWEB");
			this.marcarTablaParaEnvio("O", seg.getPlan(), seg.getLinea(), 39, "DESDEVBWEB");
			
			// marcar organizador para envio
			String sql = "insert into PCFM45 "+						
			" values ("+seg.getPlan()+", "+seg.getLinea()+",'CRFM255'"+")";
			SCOIDao.getSqlMap().insert("guardarMarcarEnvioOrganizador", sql);
		}
	}
	
	/**
	 * Packs the arguments into a map whose keys must match the parameter names of the
	 * "macarTablaParaEnvioOrganizador" statement. The "respuesta" key always starts at 0.
	 */
	public void marcarTablaParaEnvio(String tipo, int plan, int linea, int fichero, String usuario) throws Exception
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tipo", tipo);
		map.put("plan", plan);
		map.put("linea", linea);
		map.put("fichero", fichero);
		map.put("usuario", usuario);
		map.put("respuesta", 0);
		SCOIDao.getSqlMap().insert("macarTablaParaEnvioOrganizador", map);
	}
	

	/**
	 * Replaces a stored tree: inside one transaction it deletes the header and every dependent
	 * table, then reinserts through insertar without starting a nested transaction, and insertar
	 * commits. Because the deletes and inserts share that transaction, a failed insert rolls back
	 * the deletes as well.
	 */
	public void modificar(IConcepto seguro) throws Exception
	{
		SCOIDao.getSqlMap().startTransaction();
		try
		{
			//Eliminamos el seguro tree con todas sus dependencias
			SCOIDao.getSqlMap().delete("eliminarSeguroTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarUbicacionesTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarConceptosTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarUsosTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarConfiguracionUsosTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarpropiedadesConceptosTree", seguro);
			
			//insertamos
			this.insertar(seguro, false);
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage(), e);
			}
			throw new RemoteException(e.getMessage(), e);
		}
		catch(ClaveDuplicadaException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
		finally
		{
			SCOIDao.getSqlMap().endTransaction();
		}
		
	}
	
	
	/**
	 * Persists an in-memory tree like insertar, but inserts each concept's properties right after
	 * that concept. It skips the use-table copy and the send marking. The error variable keeps the
	 * name of the last statement tried, so a duplicate-key message says where it happened; for
	 * example it ends in "ERROR:guardarPropiedadesConceptoNegocioTree.15" for concept 15.
	 */
	public void insertarCopia(IConcepto seguro, boolean iniciarTran) throws Exception
	{
		String error="";
		try
		{
			if(iniciarTran)
			{
				SCOIDao.getSqlMap().startTransaction();
			}
			
			SeguroTree seg = (SeguroTree)seguro;
			
			error="guardarSeguroTree";
			SCOIDao.getSqlMap().insert("guardarSeguroTree", seg);
			
			ArrayList<Object> ubicacionList = seg.getUbicacionList();
			for(int i= 0; i < ubicacionList.size(); i++)
			{
				UbicacionTree ubicacion = (UbicacionTree)ubicacionList.get(i);
				ubicacion.setIdSeguro(seg.getId());
				error="guardarUbicacionTree";
				SCOIDao.getSqlMap().insert("guardarUbicacionTree", ubicacion);
				
				ArrayList<Object> conceptoNegocioList = ubicacion.getConceptoNegocioList();
				for(int j= 0; j < conceptoNegocioList.size(); j++)
				{
					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)conceptoNegocioList.get(j);
					conceptoNegocio.setIdSeguro(seg.getId());
					conceptoNegocio.setIdUbicacion(ubicacion.getId());
					error="guardarConceptoNegocioTree";
					SCOIDao.getSqlMap().insert("guardarConceptoNegocioTree", conceptoNegocio);
					try
					{
						error="guardarPropiedadesConceptoNegocioTree."+conceptoNegocio.getId();
						SCOIDao.getSqlMap().insert("guardarPropiedadesConceptoNegocioTree", conceptoNegocio);
					}catch(SQLException e)
					{
						// A duplicate property row is ignored, so saving a concept whose
						// properties already exist still continues with its uses.
						if(Math.abs(e.getErrorCode())!= 803)
						{
							throw e;
						}
					}
					
					ArrayList<Object> usoList = conceptoNegocio.getUsoList();
					for(int k = 0; k < usoList.size(); k++)
					{
						UsoTree uso = (UsoTree)usoList.get(k);
						uso.setIdSeguro(seg.getId());
						uso.setIdUbicacion(ubicacion.getId());
						uso.setIdConcepto(conceptoNegocio.getId());
						error="guardarUsoTree";
						SCOIDao.getSqlMap().insert("guardarUsoTree", uso);
					}
				}
			}
			
			SCOIDao.getSqlMap().commitTransaction();
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage()+". ERROR:"+error, e);
			}
			else
			{
				throw new RemoteException(e.getMessage(), e);
			}
		}
		finally
		{
			SCOIDao.getSqlMap().endTransaction();
		}
	}
	
	
	/**
	 * Same delete-then-reinsert sequence as modificar, but it reinserts through insertarCopia, so
	 * no use-table copy or send marking follows.
	 */
	public void modificarCopia(IConcepto seguro) throws Exception
	{
		SCOIDao.getSqlMap().startTransaction();
		try
		{
			//Eliminamos el seguro tree con todas sus dependencias
			SCOIDao.getSqlMap().delete("eliminarSeguroTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarUbicacionesTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarConceptosTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarUsosTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarConfiguracionUsosTree", seguro);
			SCOIDao.getSqlMap().delete("eliminarpropiedadesConceptosTree", seguro);
			
			//insertamos
			this.insertarCopia(seguro, false);
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage(), e);
			}
			throw new RemoteException(e.getMessage(), e);
		}
		catch(ClaveDuplicadaException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
		finally
		{
			SCOIDao.getSqlMap().endTransaction();
		}
		
	}
	
	
	/**
	 * Obtenemos un seguro arbol
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public IConcepto obtener(int id) throws Exception {
		
		// Rebuilds a tree top-down: the header by id, then the locations of the header, the
		// concepts of each location and the uses of each concept. Each child list is attached to
		// its parent. If no header matches the id, the NullPointerException from setNombreArbol is
		// wrapped in a RemoteException.
		SeguroTree seguro= null;
		try
		{
			seguro = (SeguroTree)SCOIDao.getSqlMap().queryForObject("getSeguroTree", Integer.valueOf(id));
			//Rellenamos nombreArbol
			seguro.setNombreArbol(seguro.getNombre());

			ArrayList<Object> ubicacionList = (ArrayList<Object>)SCOIDao.getSqlMap().queryForList("getListadoUbicacionTree", seguro);
			for(int i= 0; i < ubicacionList.size(); i++)
			{
				UbicacionTree ubicacion = (UbicacionTree)ubicacionList.get(i);
				ubicacion.setNombreArbol(ubicacion.getNombre());
				
				ArrayList<Object> conceptoNegocioList = (ArrayList<Object>)SCOIDao.getSqlMap().queryForList("getListadoConceptosNegocioTree", ubicacion);
				for(int j= 0; j < conceptoNegocioList.size(); j++)
				{
					ConceptoNegocioTree conceptoNegocio = (ConceptoNegocioTree)conceptoNegocioList.get(j);
					conceptoNegocio.setNombreArbol(conceptoNegocio.getNombre());
					
					// The display name gets markers from the flags; a concept named "A" that is
					// both optional and multiple shows as "A ** Mult". A null flag throws and is
					// wrapped like any other failure.
					if(conceptoNegocio.getOpcional().equals("S"))
					{
						conceptoNegocio.setNombreArbol(conceptoNegocio.getNombreArbol()+" **");
					}
					if(conceptoNegocio.getMultiple().equals("S"))
					{
						conceptoNegocio.setNombreArbol(conceptoNegocio.getNombreArbol()+" Mult");
					}
					
					ArrayList<Object> usoList = (ArrayList<Object>)SCOIDao.getSqlMap().queryForList("getListadoUsoTree", conceptoNegocio);
					for(int u = 0; u < usoList.size(); u++)
					{
						UsoTree uso = (UsoTree)usoList.get(u);
						uso.setNombreArbol(uso.getNombre());
					}
					conceptoNegocio.setUsoList(usoList);
				}
				ubicacion.setConceptoNegocioList(conceptoNegocioList);
			}
			seguro.setUbicacionList(ubicacionList);
		}
		catch(SQLException e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}

		return seguro;
	}

	/**
	 * Obtenemos listado de seguros.
	 * @return listado seguros.
	 */	
	public List<IConcepto> obtenerListado(String plan) throws Exception {
		List<IConcepto> listado = null;

		try
		{
			// An empty plan lists every tree. Otherwise the text is parsed as an int, so a
			// non-numeric plan fails and is reported as RemoteException.
			if(plan.equalsIgnoreCase(""))
			{
				listado = SCOIDao.getSqlMap().queryForList("getListadoSegurosTree");
			}
			else
			{
				listado = SCOIDao.getSqlMap().queryForList("getListadoSegurosTreeFiltro", Integer.parseInt(plan));
			}
			return listado;
		}
		catch(SQLException e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
	}
	
	/**
	 * Eliminamos el seguro enviado
	 * @param negocio
	 */
	public void eliminar(IConcepto negocio) throws Exception {
		// Deletes the header and the property rows in one transaction; any SQL error rolls both
		// back and is rethrown as a plain Exception.
		SqlMapClient sqlMap = SCOIDao.getSqlMap();
		try
		{
			sqlMap.startTransaction();
			SCOIDao.getSqlMap().delete("eliminarSeguroTree", negocio);
			SCOIDao.getSqlMap().delete("eliminarpropiedadesConceptosTree", negocio);
			sqlMap.commitTransaction();
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		finally
		{
			sqlMap.endTransaction();
		}
	}
	
	@Override
	public boolean existeSeguro(SeguroTree seguro) throws Exception
	{
		boolean existe = false;
		try
		{
			// True when the count from "existeDefinicionSeguro" is above zero; a null count fails
			// on unboxing.
			if (((Integer)SCOIDao.getSqlMap().queryForObject("existeDefinicionSeguro", seguro)) > 0)
			{
				existe = true;
			}
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		
		return existe;
	}
	
	@Override
	public boolean existeDistinto(IConcepto seguro) throws Exception
	{
		boolean existe = false;
		try
		{
			// Same count test as existeSeguro, using the "existeDefinicionSeguroDistinta"
			// statement.
			if (((Integer)SCOIDao.getSqlMap().queryForObject("existeDefinicionSeguroDistinta", seguro)) > 0)
			{
				existe = true;
			}
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		
		return existe;
	}
	
	
	public Proceso obtenerProcesoFTP(int idSeguro) throws Exception
	{
		
		Proceso p=null;
		try
		{
			p= (Proceso)SCOIDao.getSqlMap().queryForObject("obtenerProcesoFTP", idSeguro);
			
			
			// Returns an empty Proceso instead of null, so callers can read it without a null
			// check.
			if (p==null)
				p= new Proceso();
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		
		return p;
	
	}
	
	
	//Eliminamos un visto bueno
	public void eliminarVistoBueno(IConcepto seguro) throws Exception
	{
		SqlMapClient sqlMap = SCOIDao.getSqlMap();
		
		try
		{
			// The update runs in its own transaction and is committed immediately; a failure is
			// rethrown as a plain Exception.
			sqlMap.startTransaction();
			SCOIDao.getSqlMap().update("eliminarVistoBueno", seguro);
			sqlMap.commitTransaction();
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		finally
		{
			sqlMap.endTransaction();
		}
	}
	
	
	public void asignarProcesoFTP(Proceso ftp)  throws Exception
	{
		SqlMapClient sqlMap = SCOIDao.getSqlMap();
		
		try
		{
			// Deleting before inserting in one transaction replaces any existing FTP process
			// assignment; if the insert fails, the old assignment is restored by the rollback.
			sqlMap.startTransaction();
			SCOIDao.getSqlMap().delete("eliminarProcesoFTP", ftp);
			SCOIDao.getSqlMap().insert("asignarProcesoFTP", ftp);
			sqlMap.commitTransaction();
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		finally
		{
			sqlMap.endTransaction();
		}
		
	}
	
	/**
	 * Modificamos el nombre y la descripcion de un Seguro
	 */
	public void modificarNombreDescripcionSeguro(IConcepto seguro) throws Exception
	{
		SqlMapClient sqlMap = SCOIDao.getSqlMap();
		
		try
		{
			// Only the name and description are updated; the tree itself is not touched.
			sqlMap.startTransaction();
			SCOIDao.getSqlMap().update("actualizarNombreDescripcionSeguro", seguro);
			sqlMap.commitTransaction();
		}
		catch(SQLException e)
		{
			throw new Exception(e.getMessage(), e);
		}
		finally
		{
			sqlMap.endTransaction();
		}
	}
	
	
	/**
	 * Sustituye el arbol del seguro origen por el del seguro destino,
	 * conservando los datos de cabecera del origen
	 * @param origen id del seguro cuyos datos de cabecera se conservan
	 * @param destino id del seguro cuyo arbol se copia
	 */
	public void copiarSeguro(int origen, int destino) throws Exception
	{
		// Both trees are loaded in full before anything changes, so a missing id fails before any
		// delete happens.
		SeguroTree seguroOrigen = (SeguroTree)this.obtener(origen);
		SeguroTree seguroDestino = (SeguroTree)this.obtener(destino);
		
		// The destination bean takes the source's id and header fields, and its approval is
		// cleared. For origen 5 and destino 9, the rows of tree 5 are deleted and rewritten with
		// 9's locations, concepts and uses, still under id 5.
		seguroDestino.setId(seguroOrigen.getId());
		seguroDestino.setDescripcion(seguroOrigen.getDescripcion());
		seguroDestino.setLinea(seguroOrigen.getLinea());
		seguroDestino.setNombre(seguroOrigen.getNombre());
		seguroDestino.setGrupoSeguro(seguroOrigen.getGrupoSeguro());
		seguroDestino.setPlan(seguroOrigen.getPlan());
		seguroDestino.setSector(seguroOrigen.getSector());
		seguroDestino.setVistoBueno(null);

		try
		{
			// modificarCopia wraps its failures, so this handler only applies to an SQLException
			// that still reaches it unwrapped.
			this.modificarCopia(seguroDestino);
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() == -803)
			{
				throw new ClaveDuplicadaException(e.getMessage(), e);
			}
			else
			{
				e.printStackTrace();
				throw new RemoteException(e.getMessage(), e);
			}
		}
		
	}
	
	
	/***
	 * Obtenemos todos los seguros donde un usuario puede copiar
	 */
	public Collection<Object> obtenerSegurosDisponiblesParaCopia(int idSeguro, int plan) throws Exception 
	{
		// Both values are passed as strings under the keys "idSeguro" and "plan" that the filter
		// statement reads.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("idSeguro", String.valueOf(idSeguro));
		map.put("plan", String.valueOf(plan));
		return (ArrayList<Object>)SCOIDao.getSqlMap().queryForList("getSegurosDisponiblesParaCopiaFiltro",map);
	}
	

	/**
	 * Obtenemos listado de organizadores
	 * @return
	 * @throws Exception
	 */
	public List<OrganizadorBean> obtenerOrganizadorBean() throws Exception {
		List<OrganizadorBean> listado = null;

		try
		{

			// Any failure, SQL or not, is reported as RemoteException.
			listado = SCOIDao.getSqlMap().queryForList("getOrganizadorBean");
			return listado;
		}
		catch(SQLException e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
	}

	
	/**
	 * This method and the ones below return false or null, or do nothing, so callers get no data
	 * from this class through them.
	 */
	public boolean existeObjetoAsegurado(SeguroTree seguro) throws Exception
	{
		return false;
	}

	
	public List<Object> getPlanesDatosFijos() throws Exception { return null;  }

	public Collection<Object> getGruposSeguroObjetoAsegurado(SeguroTree seguroTree)
			throws Exception { return null; }

	public Collection<Object> getPlanesDatosFijosObjetoAsegurado() throws Exception { return null; }
	
	public Collection<Object> getListadoObjetosAseguradoFijo(SeguroTree seguroTree) throws Exception { return null; }

	public IConcepto obtenerFijo(SeguroTree seguro) throws Exception { return null; }

	public void guardarFijos(IConcepto c) throws Exception {}

	public GrupoSeguro getGrupoSeguro(SeguroTree seguroTree) throws Exception { return null;}

	public boolean existe(String seguro) throws Exception { return false; }

}
