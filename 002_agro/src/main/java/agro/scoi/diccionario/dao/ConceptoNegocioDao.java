package agro.scoi.diccionario.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.TipoConcepto;
import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.Acceso;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.bean.DestinatarioConcepto;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.SeguroTree;
import agro.util.Fechas;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * Objeto que permite interactuar entre los ejb y el Gestor de Persistencia
  */
public class ConceptoNegocioDao implements IConceptoDao {

	/**
	 * Single shared instance, created lazily by createInstance.
	 */
	private static ConceptoNegocioDao INSTANCE = null;
	
	private ConceptoNegocioDao() {
	};
	
	/**
	 * Synchronized with a second null check, so threads that both pass the check in getInstance
	 * still create only one instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new ConceptoNegocioDao();
		}
	}
	
	/**
	 * The lock is taken only while INSTANCE is still null.
	 */
	public static ConceptoNegocioDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}	
	


	/**
	 * Método guardar. Guarda todos los datos de un Concepto de Negocio según el bean por parámetro
	 * 
	 * @param Concepto negocio
	 * @throws Exception exception
	 */
	public void guardar(Concepto negocio) throws Exception {
		SqlMapClient sqlMap=SCOIDao.getSqlMap();
		
		// negocio must be a ConceptoNegocio whose acceso and destinatario list are not null. The
		// cast happens before the transaction starts, so a wrong type changes nothing.
		ConceptoNegocio cnegocio = (ConceptoNegocio) negocio;
		
		try {
			sqlMap.startTransaction();
			// The new id is read inside the transaction and set on the bean before any insert,
			// because the acceso and destinatario rows below reuse it as their idConcepto.
			long id = ((Long)SCOIDao.getSqlMap().queryForObject("getUltimoConceptoNegocio")).longValue();
			cnegocio.setId(id);
			sqlMap.insert("guardarConceptoNegocio", negocio);
			
			// Guardamos el acceso
			Acceso acceso = cnegocio.getAcceso();
			acceso.setIdConcepto(id);
			sqlMap.insert("guardarConceptoNegocioAcceso", acceso);
			
			// Guardamos los destinatarios
			DestinatarioConcepto d;
			
			boolean existeDestinatarioEntidad = false;
			// A visto bueno date whose formatted text equals this epoch string is treated as not
			// given.
			boolean existeVistoBueno = (!Fechas.aStringFecha(cnegocio.getVistoBuenoTecnico()).equals("01-01-1970"));

			for(int i=0;i<cnegocio.getDestinatarioConcepto().size();i++) {
				d = cnegocio.getDestinatarioConcepto().get(i);
				d.setIdConcepto(id);
				d.setTipoConcepto(Integer.parseInt("3")); // negocio
				
				// comprobar si existe el destinatario entidad
				if (d.getId().equals("2")) existeDestinatarioEntidad = true;
				
				sqlMap.insert("guardarConceptoNegocioDestinatario", d);
			}
			
			// Only when some destinatario has id "2" and a visto bueno date is present are
			// dictionary files 34, 35, 100 and 101 queued, each with plan and linea 0.
			if (existeDestinatarioEntidad && existeVistoBueno)
			{
				marcarTablaParaEnvio("D", 0, 0, 34, negocio.getUsuario());
				marcarTablaParaEnvio("D", 0, 0, 35, negocio.getUsuario());
				marcarTablaParaEnvio("D", 0, 0, 100, negocio.getUsuario());
				marcarTablaParaEnvio("D", 0, 0, 101, negocio.getUsuario());
			}
			
			sqlMap.commitTransaction();
		} catch(SQLException e) {
			// Error code -803 becomes ClaveDuplicadaException. Any other SQL error becomes a plain
			// Exception that keeps the message and cause, and non-SQL exceptions pass through
			// unchanged.
			if ( e.getErrorCode() == -803 )
			{
				throw new ClaveDuplicadaException(e.getMessage(),e);
			}
			else
			{
				throw new Exception(e.getMessage(),e);
			}
		}
		finally {
			// Runs on every path. When commitTransaction was not reached, iBATIS discards the work
			// done since startTransaction.
			sqlMap.endTransaction();
		}
	}
	
	/**
	 * Método que se insertan las configuraciones de esquemas dependiendo del concepto
	 * 
	 * @param EsquemaConcepto c
	 * @throws Exception exception
	 */
	public String guardarConceptoEsquema(EsquemaConcepto c) throws Exception {
		// Returns an empty string when the row is inserted, or a message when estaEsquemaConcepto
		// already counts one. The check and the insert are not wrapped in a transaction.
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
	 * Método modificar. Modifica todos los datos de un Concepto según el bean por parámetro
	 * 
	 * @param Concepto negocio
	 * @throws Exception exception
	 */	
	 public void modificar(Concepto negocio) throws Exception {
		SqlMapClient sqlMap=SCOIDao.getSqlMap();
	
		
		boolean existeDestinatarioEntidad = false;
		boolean existeVistoBueno = false;
		
		ConceptoNegocio cnegocio = (ConceptoNegocio) negocio;
		
		
		// The visto bueno counts as given unless its formatted text equals this literal.
		existeVistoBueno = (!Fechas.aStringFecha(cnegocio.getVistoBuenoTecnico()).equals("01-01-1970"));
		
		
		try {
			sqlMap.startTransaction();
			
			// History rows are written first, before the update and deletes below touch the
			// current rows.
			sqlMap.insert("guardarConceptoNegocioHistorico", negocio);
			sqlMap.insert("guardarConceptoNegocioAccesoHistorico", negocio);
			sqlMap.insert("guardarConceptoNegocioDestinatarioHistorico", negocio);	
			
			// Modificamos el negocio
			sqlMap.update("modificarConceptoNegocio", negocio);
			
			// Acceso and destinatarios are replaced wholesale from the bean, so an empty
			// destinatario list leaves the concept with none.
			sqlMap.delete("eliminarConceptoNegocioAcceso", negocio);
			sqlMap.delete("eliminarConceptoNegocioDestinatarios", negocio);
			
			// Guardamos el acceso
			Acceso acceso = cnegocio.getAcceso();
			acceso.setIdConcepto(negocio.getId());
			sqlMap.insert("guardarConceptoNegocioAcceso", acceso);
			
			// Guardamos los destinatarios
			DestinatarioConcepto d;
			for(int i=0;i<cnegocio.getDestinatarioConcepto().size();i++) {
				d = cnegocio.getDestinatarioConcepto().get(i);
				d.setIdConcepto(negocio.getId());
				d.setTipoConcepto(Integer.parseInt("3")); // negocio
				
				// comprobar si existe el destinatario entidad
				if (d.getId().equals("2")) existeDestinatarioEntidad = true;

				sqlMap.insert("guardarConceptoNegocioDestinatario", d);
			}
			
			// Same queuing rule as in guardar.
			if (existeDestinatarioEntidad && existeVistoBueno)
			{
				marcarTablaParaEnvio("D", 0, 0, 34, negocio.getUsuario());
				marcarTablaParaEnvio("D", 0, 0, 35, negocio.getUsuario());
				marcarTablaParaEnvio("D", 0, 0, 100, negocio.getUsuario());
				marcarTablaParaEnvio("D", 0, 0, 101, negocio.getUsuario());
			}
			
			sqlMap.commitTransaction();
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
		finally {
			sqlMap.endTransaction();
		}
	}
 	

	/**
	 * Método obtener. Consulta todos los datos de un Concepto según el id por parámetro
	 * 
	 * @param long id
	 * @return Concepto
	 * @throws Exception exception
	 */
	public Concepto obtener(long id) throws Exception {
		// An id with no row gives null. Every failure, SQL or not, reaches the caller as
		// RemoteException.
		ConceptoNegocio negocio = null;	
		try {
			// Cargamos los datos del concepto de negocio
			negocio = (ConceptoNegocio) SCOIDao.getSqlMap().queryForObject("getConceptoNegocio", new Long(id));
			if (negocio == null) {
				return null;
			}
			
			// Insertamos el tipo de concepto (negocio)
			negocio.setTipo(new TipoConcepto(TipoConcepto.TIPO_NEGOCIO));
			
			// Obtenemos el acceso
			Acceso a = (Acceso) SCOIDao.getSqlMap().queryForObject("getConceptoNegocioAcceso", new Long(id)); 
			// A missing acceso row is replaced by an empty Acceso, so callers never get null here.
			if (a == null) a = new Acceso();
			negocio.setAcceso(a);
			
			// Obtenemos los destinatarios
			negocio.setDestinatarioConcepto((ArrayList)SCOIDao.getSqlMap().queryForList("getConceptoNegocioDestinatarios", negocio));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		return negocio;
	}
	
	/**
	 * Método obtenerConceptoNegocio. Consulta todos los datos de un concepto de negocio
	 * 
	 * @param long id
	 * @return ConceptoNegocio
	 * @throws Exception exception
	 */
	public ConceptoNegocio obtenerConceptoNegocio(long id) throws Exception {			
		// Same loading and error handling as obtener, typed as ConceptoNegocio.
		ConceptoNegocio negocio = null;
		try {
			// Cargamos los datos del concepto de negocio
			negocio = (ConceptoNegocio) SCOIDao.getSqlMap().queryForObject("getConceptoNegocio", new Long(id));
			if (negocio == null) {
				return null;
			}
			
			// Insertamos el tipo de concepto (negocio)
			negocio.setTipo(new TipoConcepto(TipoConcepto.TIPO_NEGOCIO));
			
			// Obtenemos el acceso
			Acceso a = (Acceso) SCOIDao.getSqlMap().queryForObject("getConceptoNegocioAcceso", new Long(id)); 
			if (a == null) a = new Acceso();
			negocio.setAcceso(a);
			
			// Obtenemos los destinatarios
			negocio.setDestinatarioConcepto((ArrayList)SCOIDao.getSqlMap().queryForList("getConceptoNegocioDestinatarios", negocio));
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		}
		return negocio;
	}
	
	/**
	 * Método obtenerListado. Obtiene todos los Conceptos de Negocio
	 * 
	 * @return List<ConceptoNegocio>
	 * @throws Exception exception
	 */
	public List<ConceptoNegocio> obtenerListado() throws Exception {
		List<ConceptoNegocio> listado = null;
		List<ConceptoNegocio> listadoAUX = new ArrayList<ConceptoNegocio>();
		 
		try {
			listado = (List<ConceptoNegocio>) SCOIDao.getSqlMap().queryForList("getListadoConceptosNegocio");
		
			long id = 0;
			String destinatario = "";
			// The query yields one row per concept and destinatario. Consecutive rows with the
			// same id fold into the first, whose destinatarioString collects each descriptivo
			// followed by a newline: rows (5,A),(5,B),(7,C) give two entries, "A\nB\n" and "C\n".
			// Rows of one id must be adjacent, and no id may be 0, the starting value of id.
			for(int i=0;i<listado.size();i++){
				if( id != listado.get(i).getId() )
				{
					destinatario = listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.add(listado.get(i));
					listadoAUX.get(listadoAUX.size()-1).setDestinatarioString(destinatario);
				}
				else
				{
					destinatario = destinatario+listado.get(i).getDestinatario().getDescriptivo() + "\n";
					
					listadoAUX.get(listadoAUX.size()-1).setDestinatarioString(destinatario);
				}
				id = listado.get(i).getId();
			}
			
			
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 

		return listadoAUX;
	}	
	
	
	/**
	 * Método obtenerListadoDeducibles. Obtiene los Conceptos de Negocio deducibles
	 * 
	 * @return List<ConceptoNegocio>
	 * @throws Exception exception
	 */
	public List<ConceptoNegocio> obtenerListadoDeducibles() throws Exception {
		List<ConceptoNegocio> listado = null;
		List<ConceptoNegocio> listadoAUX = new ArrayList<ConceptoNegocio>();
		 
		try {
			listado = (List<ConceptoNegocio>) SCOIDao.getSqlMap().queryForList("getListadoConceptosNegocioDeducibles");
		
			long id = 0;
			String destinatario = "";
			// Same grouping as obtenerListado, over the deducible concepts.
			for(int i=0;i<listado.size();i++){
				if( id != listado.get(i).getId() )
				{
					destinatario = listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.add(listado.get(i));
					listadoAUX.get(listadoAUX.size()-1).setDestinatarioString(destinatario);
				}
				else
				{
					destinatario = destinatario+listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.get(listadoAUX.size()-1).setDestinatarioString(destinatario);
				}
				id = listado.get(i).getId(); 
				
			}
			
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		
		return listadoAUX;
	}	
	
	
	
	/**
	 * Metodo obtenerListadoLike. Obtiene listado de concepto de negocio 
	 * 
	 * @param String
	 * @return List<ConceptoNegocio> lista concepto de negocios obtenida
	 * @throws Exception Si hay fallo en la recuperación de información
	 */
	public List<ConceptoNegocio> obtenerListadoLike(String texto) throws Exception {
		List<ConceptoNegocio> listado = null;
		List<ConceptoNegocio> listadoAUX = new ArrayList<ConceptoNegocio>();
		 
		try {
			listado = (List<ConceptoNegocio>) SCOIDao.getSqlMap().queryForList("getListadoConceptosNegocioLike", texto);
			
			
			long id = 0;
			String destinatario = "";
			// Same grouping as obtenerListado; texto goes to the query unchanged.
			for(int i=0;i<listado.size();i++){
				if( id != listado.get(i).getId() )
				{
					destinatario = listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.add(listado.get(i));
					listadoAUX.get(listadoAUX.size()-1).setDestinatarioString(destinatario);
					
				}
				else
				{
					destinatario = destinatario+listado.get(i).getDestinatario().getDescriptivo() + "\n";
					listadoAUX.get(listadoAUX.size()-1).setDestinatarioString(destinatario);
				}
				id = listado.get(i).getId();
			}
			
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		
		return listadoAUX;
	}
	
	
	
	/**
	 * Método obtenerConceptosNegocioVisibleEntidad. Obtiene los Conceptos de Negocio visibles para la entidad
	 * @return List<ConceptoNegocio>
	 * @throws Exception exception
	 */
	public List<ConceptoNegocio> obtenerConceptosNegocioVisibleEntidad() throws Exception {
		List<ConceptoNegocio> listado = null;
		
		try {
			listado = (List<ConceptoNegocio>) SCOIDao.getSqlMap().queryForList("getConceptosNegocioVisibleEntidad");
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		return listado;
	}

	/**
	 * Método obtenerConceptosNegocioOrganismos. Obtiene los Conceptos de Negocio para organismos
	 * @return List<ConceptoNegocio>
	 * @throws Exception exception
	 */
	public List<ConceptoNegocio> obtenerConceptosNegocioOrganismos() throws Exception {
		List<ConceptoNegocio> listado = null;
		
		try {
			listado = (List<ConceptoNegocio>) SCOIDao.getSqlMap().queryForList("getConceptoParaNegocioOrganismos");
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		return listado;
	}
	
	
	/**
	 * Método eliminar. Elimina todos los datos de un Concepto de Negocio según el bean por parámetro
	 * 
	 * @param Concepto negocio
	 * @throws Exception exception
	 */
	public void eliminar(Concepto negocio) throws Exception {
		// The three deletes run between startTransaction and commitTransaction, and any failure is
		// rethrown as RemoteException.
		SqlMapClient sqlMap=SCOIDao.getSqlMap();
		try	{	
			sqlMap.startTransaction();


			SCOIDao.getSqlMap().delete("eliminarConceptoNegocio", negocio);	
			SCOIDao.getSqlMap().delete("eliminarConceptoNegocioAcceso", negocio);
			SCOIDao.getSqlMap().delete("eliminarConceptoNegocioDestinatarios", negocio);
			
			sqlMap.commitTransaction();
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} finally {
			sqlMap.endTransaction();
		}

	}

	
	/**
	 * Métodos de configuración sin implementación para los conceptos de negocio
	 */
	
	public int existeConfiguracionUso(Object configuracion) throws Exception {		return 0;	}
	/**
	 * Configuration operations do nothing for concepts de negocio. existeConfiguracionUso always
	 * returns 0, the void methods are empty and the collection getters return null, so callers
	 * must allow null.
	 */
	public void guardarConfiguracion(Object configuracion) throws Exception {	}
	public void guardarConfiguracionInsert(Object configuracion) throws Exception {	}
	public Collection<Object> obtenerConfiguracion(Object configuracionConcepto) throws Exception {		return null;	}
	public void eliminarConfiguracion(Object configuracion) throws Exception {	}
	public Collection<Object> getLineasObjetoAsegurado(FiltroSectorGrupoLineaPlan filtro) throws Exception {	return null; }
	public Collection<Object> getListadoObjetosAsegurado(SeguroTree seguro) throws Exception {		return null;	}
	public Collection<Object> getGrupoObjetoAsegurado(SeguroTree seguro) throws Exception {		return null;	}
	
	
	/**
	 * Metodo que consulta si el concepto de negocio esta definido en la contratación
	 * 
	 * @param negocio
	 * @return entero
	 * @throws Exception exception
	 */
	
	public int estaDefinidoEnContratacion(Concepto negocio) throws Exception {
		// Returns the count from estaNegocioEnDefinicionContratacion. Every failure, including a
		// null result, is rethrown as a plain Exception.
		int existe = 0;
		try {
			existe = ((Integer)SCOIDao.getSqlMap().queryForObject("estaNegocioEnDefinicionContratacion", negocio)).intValue();
		} catch (Exception e) {
			throw new Exception(e.getMessage(),e);
		} 
		
		return existe;
	}
	
	/**
	 * Metodo que consulta si el concepto de propiedades está marcado como deducible 
	 * 
	 * @param id
	 * @return boolean
	 * @throws Exception exception
	 */
	public boolean obtenerDeduciblePropiedadesConcepto(int id) throws Exception {
		
		// Only the exact value "S" yields true and any other string gives false. A null result
		// ends in an Exception.
		String existe ="N";
		boolean deducible = false;
		try {
			existe = ((String)SCOIDao.getSqlMap().queryForObject("obtenerDeduciblePropiedadesConcepto",id));
			
			if (existe.equals("S")) deducible =true; 
		} catch (Exception e) {
			throw new Exception(e.getMessage(),e);
		} 
		
		return deducible;
	}
	
	/**
	 * Método obtenerConceptoSiguiente. Consulta el Concepto siguiente al nombre por parámetro
	 * 
	 * @param String nombreModificar
	 * @return Concepto
	 * @throws Exception exception
	 */
	public Concepto  obtenerConceptoSiguiente(String nombreModificar) throws Exception {
		// queryForObject gives null when no concept follows the name, so callers must handle null.
		// The same holds for the anterior, primero and ultimo lookups.
		Concepto c = null;	
		try {
			c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoSiguienteNegocio", nombreModificar);
		}
		catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);	
		}
		catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		}
		 
		return c;
	}
	
	/**
	 * Método obtenerConceptoAnterior. Consulta el Concepto anterior al nombre por parámetro
	 * 
	 * @param String nombreModificar
	 * @return Concepto
	 * @throws Exception exception
	 */
	public Concepto obtenerConceptoAnterior(String nombreModificar) throws Exception {
		Concepto c = null;	
		try {
			c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoAnteriorNegocio", nombreModificar);
		}
		catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);	
		}
		catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		}
		 
		return c;
	}
	
	/**
	 * Método obtenerConceptoPrimero. Consulta el primer Concepto de Negocio
	 * 
	 * @return Concepto
	 * @throws Exception exception
	 */
	public Concepto obtenerConceptoPrimero() throws Exception {
		Concepto c = null;	
		try {
			c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoPrimeroNegocio");
		}
		catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);	
		}
		catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		}
		
		return c;
	}

	/**
	 * Método obtenerConceptoUltimo. Consulta el último Concepto de Negocio
	 * 
	 * @return Concepto
	 * @throws Exception exception
	 */
	public Concepto obtenerConceptoUltimo() throws Exception {
		Concepto c = null;	
		try {
			c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoUltimoNegocio");
		}
		catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);	
		}
		catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		return c;
	}
	
	/**
	 * Quita las tildes de las vocales mayúsculas en los nombres de los Conceptos de Negocio
	 */
	public void cambiarTildes() throws Exception {
		// Only uppercase acute vowels are replaced, and then the name is trimmed: " ÁRBOL "
		// becomes "ARBOL". Each row is updated on its own through modificarConceptoNegocio with
		// usuario "USUARIO". No transaction and none of the history rows that modificar writes are
		// involved, so a failure leaves the earlier rows already changed.
		List<ConceptoNegocio> listado = null;
		 
		try {
			listado = (List<ConceptoNegocio>) SCOIDao.getSqlMap().queryForList("getListadoConceptosNegocio");
		
			for(int i=0;i<listado.size();i++){
				ConceptoNegocio c = listado.get(i);
				String nombre = c.getNombre().replace('Á', 'A');
				nombre = nombre.replace('É','E');
				nombre = nombre.replace('Í', 'I');
				nombre = nombre.replace('Ó', 'O');
				nombre = nombre.replace('Ú', 'U');
				c.setNombre(nombre.trim());
				c.setUsuario("USUARIO");
				SCOIDao.getSqlMap().update("modificarConceptoNegocio", c);
			}
			
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(),e);
		} 
		
	}
	
	/**
	 * Errors are not wrapped here: SQL exceptions reach the caller as thrown, and a missing row
	 * yields null.
	 */
	public String getConcepto(String nombre) throws Exception
	{
		return (String)SCOIDao.getSqlMap().queryForObject("getConcepto", nombre);
	}
	
	/**
	 * Registra el fichero del diccionario indicado para su envío
	 */
	public void marcarTablaParaEnvio(String tipo, int plan, int linea, int fichero, String usuario) throws Exception
	{
		 
		// Keys must match the parameter names the mapped statement reads; respuesta always starts
		// at 0.
		Map<String, Object> map = new HashMap<String, Object>();
		 
		map.put("tipo", tipo); 
		map.put("plan", plan); 
		map.put("linea", linea); 
		map.put("fichero", fichero);
		map.put("usuario", usuario);
		map.put("respuesta", 0);

		SCOIDao.getSqlMap().insert("macarTablaParaEnvioDiccionario", map);
		
	}
	
	
}
