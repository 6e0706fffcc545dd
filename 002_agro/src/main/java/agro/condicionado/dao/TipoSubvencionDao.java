package agro.condicionado.dao;

import agro.condicionado.TipoSubvencion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clase que realiza las funciones de acceso a la tabla de los tipos de seguros
 * subvencionados
 * 
 */
public class TipoSubvencionDao 
{
	/**
	 * One shared instance, built lazily by getInstance on first use.
	 */
	private static TipoSubvencionDao INSTANCE = null;

	/**
	 * Constructor
	 */
	private TipoSubvencionDao() 
	{

	}

	/**
	 * Crea una instancia
	 */
	private static synchronized void createInstance() 
	{
	    // Rechecked under the lock so concurrent first calls build only one instance.
	    if (INSTANCE == null)
	    { 
	        INSTANCE = new TipoSubvencionDao();
	    }
	}

	/**
	 * Devuelve una instancia
	 * @return TipoSubvencionDao
	 */
	public static TipoSubvencionDao getInstance() 
	{
	    if (INSTANCE == null) createInstance();
	    return INSTANCE;
	}
	
	/**
	 * Obtiene un listado de los niveles de subvencion
	 * @param plan
	 * @param linea
	 * @param modulo
	 * @param organismos
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<TipoSubvencion> getTiposSubvencion(Integer plan, Integer linea, String modulo, String... organismos) throws Exception
	{
		// The keys are the parameter names the "getSubvenciones" statement reads. When no
		// organismos are given, the varargs entry is an empty array rather than null.
		Map<String,Object> plan_linea = new HashMap<String, Object>();
		plan_linea.put("plan", plan);
		plan_linea.put("linea", linea);
		plan_linea.put("modulo", modulo);
		plan_linea.put("organismos", organismos);
		
		List<TipoSubvencion> subvenciones = (List<TipoSubvencion>) CondicionadoDAO.getSqlMap().queryForList("getSubvenciones", plan_linea);
		
		return subvenciones;
	}
	
	/**
	 * Obtiene el listado de todos los tipos de subvencion que siempre serán aplicables, tengan boniFijo o no
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<TipoSubvencion> getTodosTiposSubvencionAplicable() throws Exception
	{
		List<TipoSubvencion> subvenciones = (List<TipoSubvencion>) CondicionadoDAO.getSqlMap().queryForList("getTodosTiposSubvencionAplicable");						
		return subvenciones;
	}

}
