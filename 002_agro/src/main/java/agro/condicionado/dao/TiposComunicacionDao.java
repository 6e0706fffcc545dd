package agro.condicionado.dao;

import agro.condicionado.TipoComunicacion;

import java.util.ArrayList;

/**
 * Clase que realiza las funciones de acceso a la tabla de los tipos de
 * comunicacion
 * 
 */
public class TiposComunicacionDao 
{
	/**
	 * One shared instance, built lazily by getInstance on first use.
	 */
	private static TiposComunicacionDao INSTANCE = null;

	/**
	 * Constructor
	 */
	private TiposComunicacionDao() 
	{

	}

	/**
	 * Crea una instancia
	 */
	private static synchronized void createInstance() 
	{
	    // Rechecked inside the synchronized method so concurrent first calls build only one
	    // instance.
	    if (INSTANCE == null)
	    { 
	        INSTANCE = new TiposComunicacionDao();
	    }
	}

	/**
	 * Devuelve una instancia
	 * @return TiposComunicacionDao
	 */
	public static TiposComunicacionDao getInstance() 
	{
	    if (INSTANCE == null) createInstance();
	    return INSTANCE;
	}
	
	/**
	 * Obtenemos un listado de los tipos de comunicación
	 * @param plan
	 * @param referencia
	 * @param hojaCampo
	 * @param tipoHoja
	 * @return
	 * @throws Exception
	 */
	public ArrayList<TipoComunicacion> getTiposComunicacion(
			int plan, String referencia, int hojaCampo, int tipoHoja
			) throws Exception 
	{
		ArrayList<TipoComunicacion> tipos = (ArrayList<TipoComunicacion>) CondicionadoDAO.getSqlMap().queryForList("obtenerTiposComunicacion");
		
		return tipos;
	}
}
