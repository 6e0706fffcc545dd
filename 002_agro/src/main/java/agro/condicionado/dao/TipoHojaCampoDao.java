package agro.condicionado.dao;

import agro.condicionado.TipoHojaCampo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clase que realiza las funciones de acceso a la tabla de los tipos de hoja de
 * campo
 * 
 */
public class TipoHojaCampoDao 
{
	/**
	 * One shared instance, built lazily by getInstance the first time it is asked for.
	 */
	private static TipoHojaCampoDao INSTANCE= null;

	/**
	 * Constructor
	 */
	private TipoHojaCampoDao() 
	{
		super();
	}

	/**
	 * Crea una instancia 
	 */
	private static synchronized void createInstance() 
	{
	    // Checked again under the lock, so two threads that both saw null in getInstance still
	    // create only one instance.
	    if (INSTANCE == null)
	    { 
	        INSTANCE = new TipoHojaCampoDao();
	    }
	}

	/**
	 * Devuelve una instancia
	 * @return TipoHojaCampoDao
	 */
	public static TipoHojaCampoDao getInstance() 
	{
	    if (INSTANCE == null) createInstance();
	    return INSTANCE;
	}
	
	/**
	 * Obtiene el listado de tipos de hoja de campo DEFINITIVO
	 * @return
	 * @throws Exception
	 */
	public List<TipoHojaCampo> getTiposHojaCampoDefinitiva() throws Exception
	{
		List<TipoHojaCampo> documentos = (ArrayList<TipoHojaCampo>) CondicionadoDAO.getSqlMap().queryForList("getTiposHojaCampoDefinitiva");
		return documentos;
	}
	/**
	 * Obtiene el listado de tipos de hoja de campo INMEDIATA
	 * @return
	 * @throws Exception
	 */
	public List<TipoHojaCampo> getTiposHojaCampoInmediata() throws Exception
	{
		List<TipoHojaCampo> documentos = (ArrayList<TipoHojaCampo>) CondicionadoDAO.getSqlMap().queryForList("getTiposHojaCampoInmediata");
		return documentos;
	}
	
	/**
	 * Obtiene el tipo de hoja de campo que coincide con el tipo de documento y el id
	 * @param tipoDocumentoTrabajo
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public TipoHojaCampo getTipoHojaCampo(Integer tipoDocumentoTrabajo, Integer id) throws Exception
	{
		// The map keys must match the parameter names read by the "getTipoHojaCampo" statement,
		// and both values go in even when null.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("tipoDocumentoTrabajo", tipoDocumentoTrabajo);
		params.put("id", id);
		
		TipoHojaCampo tipoHojaCampo = (TipoHojaCampo) CondicionadoDAO.getSqlMap().queryForObject("getTipoHojaCampo", params);
		return tipoHojaCampo;
	}

}
