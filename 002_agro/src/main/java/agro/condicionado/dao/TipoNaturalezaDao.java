package agro.condicionado.dao;

import agro.condicionado.TipoNaturaleza;

import java.util.ArrayList;

/**
 * Clase que realiza las funciones de acceso a la tabla de los diferentes tipos
 * de naturaleza
 * 
 */
public class TipoNaturalezaDao  
{
	/**
	 * One shared instance, built lazily by getInstance on first use.
	 */
	private static TipoNaturalezaDao INSTANCE = null;

	/**
	 * Constructor
	 */
	private TipoNaturalezaDao() 
	{
		super();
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
	        INSTANCE = new TipoNaturalezaDao();
	    }
	}

	/**
	 * Devuelve una instancia
	 * @return TipoNaturalezaDao
	 */
	public static TipoNaturalezaDao getInstance() 
	{
	    if (INSTANCE == null) createInstance();
	    return INSTANCE;
	}
	
	/**
	 * Obtiene el listado de todos los tipos de naturaleza
	 * @return
	 * @throws Exception
	 */
	public ArrayList<TipoNaturaleza> getTiposNaturaleza() throws Exception
	{
		// The statement takes no parameters.
		ArrayList<TipoNaturaleza> conceptos = (ArrayList<TipoNaturaleza>) CondicionadoDAO.getSqlMap().queryForList("getTiposNaturaleza");
		
		return conceptos;
	}

}
