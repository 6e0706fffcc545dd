package agro.condicionado.dao;

import agro.condicionado.TipoSeguro;

import java.util.ArrayList;

/**
 * Clase que realiza las funciones de acceso a la tabla de los tipos de seguros
 *
 */
public class TipoSeguroDao 
{
	/**
	 * One shared instance, built lazily by getInstance on first use.
	 */
	private static TipoSeguroDao INSTANCE = null;

	/**
	 * Constructor
	 */
	private TipoSeguroDao() 
	{

	}

	/**
	 * Crea una instancia
	 */
	private static synchronized void createInstance() 
	{
	    if (INSTANCE == null)
	    { 
	        INSTANCE = new TipoSeguroDao();
	    }
	}

	/**
	 * Devuelve una instancia
	 * @return TipoSeguroDao
	 */
	public static TipoSeguroDao getInstance() 
	{
	   if (INSTANCE == null) createInstance();
	   return INSTANCE;
	}
		
	/**
	 * Obtiene la lista de todos los tipos de seguro
	 * @return
	 * @throws Exception
	 */
	public ArrayList<TipoSeguro> getTiposSeguro() throws Exception 
	{
		// The insurance types are fixed in code, not read from the database, and a new list is
		// built on every call.
		ArrayList<TipoSeguro> tiposSeguro = new ArrayList<TipoSeguro>();
		
		TipoSeguro tipoSeguro = new TipoSeguro("1","Combinado");
		tiposSeguro.add(tipoSeguro);
		tipoSeguro = new TipoSeguro("2","Explotaci\u00f3n");
		tiposSeguro.add(tipoSeguro);
		
		return tiposSeguro;
	}

}
