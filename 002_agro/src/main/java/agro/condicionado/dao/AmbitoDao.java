package agro.condicionado.dao;

import agro.condicionado.Ambito;
import agro.condicionado.Comarca;
import agro.condicionado.Comunidad;
import agro.condicionado.Provincia;
import agro.condicionado.Subtermino;
import agro.condicionado.Termino;
import agro.condicionado.Utt;
import agro.condicionado.Zona;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clase que obtiene información sobre el ámbito geográfico para el cálculo del presupuesto
 * (Zonas, provincias, comarcas, términos y subtérminos).
 * 
 */
public class AmbitoDao {

	private static AmbitoDao INSTANCE = null;
	
	/**
	 * Private so that instances are only obtained through getInstance.
	 */
	private AmbitoDao(){
		
	}
	
	/**
	 * Repeats the null check under the class lock because more than one caller may have seen null
	 * in getInstance before the first instance was built.
	 */
	private static synchronized void createInstance() {
		
		if (INSTANCE == null) { 
			INSTANCE = new AmbitoDao();
		}
	}

	/**
	 * Devuelve un objeto <b>AmbitoDao</b> o bien lo construye si todavía no está creado.
	 * 
	 * @return Un objeto <b>AmbitoDao</b> o bien lo construye si todavía no está creado.
	 */
	public static AmbitoDao getInstance() {
		
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	} 

	/** Devuelve todas las zonas de tasación. 
     *  @return Devuelve todas las zonas de tasación. */
    public ArrayList<Zona> getZonas() throws Exception {
    
    	ArrayList<Zona> zonas = new ArrayList<Zona>();
		zonas = (ArrayList<Zona>) CondicionadoDAO.getSqlMap().queryForList("getZonas");
		return zonas;
    	
    }
    
    /** Devuelve la zona solicitada. 
     *  @param idZona - int con el id de la zona solicitada.
     *  @return Devuelve la zona solicitada. */
    public Zona getZona(int idZona) throws Exception {
    	
    	Zona zona = new Zona();
		// iBATIS queryForObject gives null when no row matches and throws when the statement
		// returns more than one row, so callers must handle a null Zona.
		zona = (Zona)CondicionadoDAO.getSqlMap().queryForObject("getZona", Integer.valueOf(idZona));
		return zona;
    	
    }
    
    public ArrayList<Comunidad> getComunidadesZona(int idZona) throws Exception {
    	
    	ArrayList<Comunidad> comunidades = new ArrayList<Comunidad>();
		// The boxed id is the only parameter the statement receives.
		comunidades = (ArrayList<Comunidad>) CondicionadoDAO.getSqlMap().queryForList("getComunidadesZona", Integer.valueOf(idZona));
		return comunidades;
    	
    }
    
    /**
     * Devuelve las Comunidades Autónomas de España.
     * */
    public ArrayList<Comunidad> getComunidades() throws Exception {
    	
    	ArrayList<Comunidad> comunidades = new ArrayList<Comunidad>();
		comunidades = (ArrayList<Comunidad>) CondicionadoDAO.getSqlMap().queryForList("getComunidades");
		return comunidades;
    	
    }
    
    public ArrayList<Provincia> getProvinciasComunidad(int idComunidad) throws Exception {
    	
    	ArrayList<Provincia> provincias = new ArrayList<Provincia>();
		provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasComunidad", Integer.valueOf(idComunidad));
		return provincias;
    	
    }
    
    /** Devuelve las provincias donde hay contratación para una zona pecuaria.
     *  @param idZona - id de la zona pecuaria.
     *  @return Devuelve las provincias donde hay contratación para una zona pecuaria. */
    public ArrayList<Provincia> getProvinciasZonaPecuaria(int idZona) throws Exception {
    	
    	ArrayList<Provincia> provincias = new ArrayList<Provincia>();
		// The boxed zone id is the only parameter sent.
		provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasZonaPecuaria", Integer.valueOf(idZona));
		return provincias;
    	
    }
	
	/** Devuelve las UTTs para una a zona. 
	 * @param idZona - int con el id de la zona.
	 * @return Devuelve las UTTs para una a zona. */
	public ArrayList<Utt> getUttsZona(int idZona) throws Exception {
		
		ArrayList<Utt> utts = new ArrayList<Utt>();
		utts = (ArrayList<Utt>) CondicionadoDAO.getSqlMap().queryForList("getUttsZona", Integer.valueOf(idZona));
		return utts;
		
	}
	
	public ArrayList<Utt> getUttsZonaActivas(int idZona) throws Exception {
		
		ArrayList<Utt> utts = new ArrayList<Utt>();
		utts = (ArrayList<Utt>) CondicionadoDAO.getSqlMap().queryForList("getUttsZonaActivas", Integer.valueOf(idZona));
		return utts;
		
	}
	
	public ArrayList<Provincia> getProvinciasZona(int idZona) throws Exception {
		
		ArrayList<Provincia> provinciasZona = new ArrayList<Provincia>();
		provinciasZona = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasZona", Integer.valueOf(idZona));
		return provinciasZona;
		
	}
	
	/**
	 * Devuelve un ArrayList con las provincias de un array de zonas.
	 * 
	 * @param zonas Las zonas de las que se quieren obtener las provincias.
	 * @return Las provincias de las zonas pasadas como parámetro.
	 * @throws Exception
	 */
	public ArrayList<Provincia> getProvinciasZonas(List<String> zonas) throws Exception {
		

		ArrayList<Provincia> provinciasZonas = new ArrayList<Provincia>();
		
		// The list goes in whole under the key "zonas", the name the statement reads; an empty or
		// null list reaches the statement unchanged.
		Map<String, Object> params = new HashMap();
		params.put("zonas", zonas);
		
		provinciasZonas = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasZonas", params);
		
		return provinciasZonas;
		
	}
	
	/**
	 * Devuelve todas las provincias de España.
	 * 
	 * @return Todas las provincias de España.
	 * @throws Exception
	 */
	public ArrayList<Provincia> getProvincias() throws Exception {
		
		ArrayList<Provincia> provincias = new ArrayList<Provincia>();
		provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvincias");
		return provincias;
		
	}
	
	/**
	 * Uses its own statement; any ordering is done by that statement, not in this method.
	 */
	public ArrayList<Provincia> getProvinciasOrdenadasPorCodigo() throws Exception {
		
		ArrayList<Provincia> provincias = new ArrayList<Provincia>();
		provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasOrdenadasPorCodigo");
		return provincias;
		
	}
	
	/**
	 * Devuelve la provincia solicitada.
	 * 
	 * @param idProvincia El id del provincia solicitada.
	 * 
	 * @return El objeto <b>Provincia</b> solicitado.
	 * @throws Exception
	 */
	public Provincia getProvincia(int idProvincia) throws Exception {
		
		Provincia provincia = new Provincia();
		// Null when no province has this id.
		provincia = (Provincia)CondicionadoDAO.getSqlMap().queryForObject("getProvincia", Integer.valueOf(idProvincia));
		return provincia;
		
	}
	
	/**
	 * Devuelve los términos de una provincia.
	 * 
	 * @param idProvincia El identificador de la provincia.
	 * @return Los términos de la provincia pedida.
	 * @throws Exception
	 */
	public ArrayList<Termino> getTerminos(int idProvincia) throws Exception {
		
		ArrayList<Termino> terminos = new ArrayList<Termino>();
		terminos = (ArrayList<Termino>) CondicionadoDAO.getSqlMap().queryForList("getTerminos", Integer.valueOf(idProvincia));
		return terminos;
		
	}
	
	/**
	 * Devuelve el termino con las caracteristicas pedidas.
	 * 
	 * @param idProvincia El identificador de la provincia.
	 * @param idComarca El identificador de la comarca.
	 * @param idTermino El identificador del término.
	 * @return El termino pedido.
	 * @throws Exception
	 */
	public Termino getTermino(int idProvincia, int idComarca, int idTermino) throws Exception {
		
		// The keys "provincia", "comarca" and "termino" must match the names the statement reads;
		// renaming one here breaks the lookup.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("termino", Integer.valueOf(idTermino));
		map.put("comarca", Integer.valueOf(idComarca));
		
		Termino termino = new Termino();
		// Null when no term matches the three ids.
		termino = (Termino) CondicionadoDAO.getSqlMap().queryForObject("getTermino", map);
		return termino;
		
	}
	
	/**
	 * Devuelve el termino con las caracteristicas pedidas.
	 * 
	 * @param idProvincia El identificador de la provincia.
	 * @param idTermino El identificador del término.
	 * @return El termino pedido.
	 * @throws Exception
	 */
	public Termino getTermino(int idProvincia, int idTermino) throws Exception {
		
		// Only provincia and termino are sent, and the separate statement getTerminoSinComarca
		// serves this two-argument case.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("termino", Integer.valueOf(idTermino));
		
		Termino termino = new Termino();
		termino = (Termino) CondicionadoDAO.getSqlMap().queryForObject("getTerminoSinComarca", map);
		return termino;
		
	}
	
	/**
	 * Devuelve las comarcas de una provincia.
	 * 
	 * @param idProvincia El id de la provincia.
	 * @return Las comarcas de la provincia pedida.
	 * @throws Exception
	 */
	public ArrayList<Comarca> getComarcas(int idProvincia) throws Exception {
		
		ArrayList<Comarca> comarcas = new ArrayList<Comarca>();
		comarcas = (ArrayList<Comarca>)CondicionadoDAO.getSqlMap().queryForList("getComarcas", Integer.valueOf(idProvincia));
		return comarcas;
		
	}
	
	/**
	 * Devuelve la comarca pedida.
	 * 
	 * @param idProvincia El identificador de la provincia.
	 * @param idComarca El identificador de la comarca.
	 * @return La comarca pedida.
	 * 
	 * @throws Exception
	 */
	public Comarca getComarca(int idProvincia, int idComarca) throws Exception {
		
		// Both keys must match the names used by the getComarca statement.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("comarca", Integer.valueOf(idComarca));
		
		Comarca comarca = new Comarca();
		// Null when the comarca does not exist in that province.
		comarca = (Comarca) CondicionadoDAO.getSqlMap().queryForObject("getComarca", map);
		
		return comarca;
		
	}
	
	/**
	 * Devuelve los términos de una comarca.
	 * 
	 * @param idProvincia El id de la provincia.
	 * @param idComarca El id de la comarca.
	 * @return Los términos de la comarca dada.
	 * @throws Exception
	 */
	public ArrayList<Termino> getTerminosComarcas(int idProvincia, int idComarca) throws Exception {
		
		// Same key names as getComarca, read by a statement that returns a list.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("comarca", Integer.valueOf(idComarca));
		
		ArrayList<Termino> terminosComarcas = new ArrayList<Termino>();
		terminosComarcas = (ArrayList<Termino>) CondicionadoDAO.getSqlMap().queryForList("getTerminosComarcas", map);
		return terminosComarcas;
		
	}

	/** Devuelve los subtérminos de un Término.
	 *  @param idProvincia - El id de la provincia;
	 *  @param idComarca - El id de la comarca;
	 *  @param idTermino - El id del término
	 *  
	 *  @return Devuelve los subtérminos de un Término. */
	public ArrayList<Subtermino> getSubterminos(int idProvincia, int idComarca, int idTermino) throws Exception {
		
		
		// Three numeric keys; together they identify one term whose subterms are listed.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("comarca", Integer.valueOf(idComarca));
		map.put("termino", Integer.valueOf(idTermino));
		
		ArrayList<Subtermino> subterminos = new ArrayList<Subtermino>();
		subterminos = (ArrayList<Subtermino>) CondicionadoDAO.getSqlMap().queryForList("getSubterminos", map);
		return subterminos;
		
	}
	
	/** Devuelve el subtérmino solicitado.
	 *  @param idProvincia - El id de la provincia;
	 *  @param idComarca - El id de la comarca;
	 *  @param idTermino - El id del término;
	 *  @param subTermino - El id del subtérmino;
	 *  
	 *  @return Devuelve el subtérmino solicitado. */
	public Subtermino getSubtermino(int idProvincia, int idComarca, int idTermino, String subTermino) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("comarca", Integer.valueOf(idComarca));
		map.put("termino", Integer.valueOf(idTermino));
		// subTermino is a String and keeps the camel-case key "subTermino", unlike the
		// all-lowercase numeric keys.
		map.put("subTermino", subTermino);
		
		Subtermino subtermino = new Subtermino();
		subtermino = (Subtermino) CondicionadoDAO.getSqlMap().queryForObject("getSubtermino", map);
		return subtermino;
		
	}
	
	/** Devuelve el subtérmino solicitado sin comarca.
	 *  @param idProvincia - El id de la provincia;
	 *  @param idTermino - El id del término;
	 *  @param subTermino - El id del subtérmino;
	 *   
	 *  @return Devuelve el subtérmino solicitado. */
	public Subtermino getSubtermino(int idProvincia, int idTermino, String subTermino) throws Exception {
		
		// Same lookup as the four-argument overload without the comarca key, through
		// getSubterminoSinComarca.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("provincia", Integer.valueOf(idProvincia));
		map.put("termino", Integer.valueOf(idTermino));
		map.put("subTermino", subTermino);
		
		Subtermino subtermino = new Subtermino();
		subtermino = (Subtermino) CondicionadoDAO.getSqlMap().queryForObject("getSubterminoSinComarca", map);
		return subtermino;
		
	}

	/** Indica si el ámbito geográfico pasado como parámetro es correcto o no.
	 *  @param ambitoBuscado - El ámbito geográfico a comprobar.
	 *  
	 *  @return Indica si el ámbito geográfico pasado como parámetro es correcto o no.
	 *  */
	public boolean ambitoCorrecto(Ambito ambitoBuscado) throws Exception {
		
		// The Ambito itself is the parameter object; only whether a row comes back matters and its
		// contents are not used.
		Ambito ambito = (Ambito) CondicionadoDAO.getSqlMap().queryForObject("ambitoCorrecto", ambitoBuscado);
		
		// An empty result means the combination is not valid.
		if (ambito==null) return false;
		else return true;
		
	}
	
}
