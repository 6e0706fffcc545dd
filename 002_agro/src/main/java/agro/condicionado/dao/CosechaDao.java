package agro.condicionado.dao;

import agro.condicionado.Cosecha;
import agro.condicionado.Cultivo;
import agro.condicionado.PlanLinea;
import agro.condicionado.Variedad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 
 * 
 * DAO para condicionado que obtiene información sobre especies, cultivos y variedades. 
 * 
 * 
 *
 */
public class CosechaDao {
	
	private static CosechaDao INSTANCE = null;

	private CosechaDao() {
	}
	
	/**
	 * Null is checked again under the lock because several callers may pass the check in
	 * getInstance before creation.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new CosechaDao();
		}
	}

	public static CosechaDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	} 
	

    /** Devuelve la descripción de un cultivo.
     *  @param plan int: plan.
     *  @param linea int: línea.
     *  @param cultivo int: cultivo.
     *  @return Devuelve la descripción de un cultivo.  */
    public String getDescCultivo(int plan, int linea, int cultivo) throws Exception {
    	
    	// The key names "plan", "linea" and "cultivo" must match what the statement reads.
    	HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("plan", Integer.valueOf(plan));
		map.put("linea", Integer.valueOf(linea));
		map.put("cultivo", Integer.valueOf(cultivo));
		
		String desc = "";
		// Null when the crop does not exist for that plan and line.
		desc = (String) CondicionadoDAO.getSqlMap().queryForObject("getDescCultivo", map);
		return desc;
    	
    }

	public ArrayList<Cultivo> getCultivos(PlanLinea pl) throws Exception {
		
		ArrayList<Cultivo> cultivos = (ArrayList<Cultivo>) CondicionadoDAO.getSqlMap().queryForList("getCultivos", pl);
		return cultivos;
		
	}
	
	public ArrayList<Cultivo> getCultivosTarificados(PlanLinea pl) throws Exception {
		
		ArrayList<Cultivo> cultivos = (ArrayList<Cultivo>) CondicionadoDAO.getSqlMap().queryForList("getCultivosTarificados", pl);
		return cultivos;
		
	}
	
	public Cultivo getCultivo(PlanLinea pl, int cultivo) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The whole PlanLinea goes in under "planlinea", and the statement reaches its fields
		// through that key.
		map.put("planlinea", pl);
		map.put("cultivo", Integer.valueOf(cultivo));
		
		Cultivo cult = (Cultivo) CondicionadoDAO.getSqlMap().queryForObject("getCultivo", map);
		return cult;
		
	}

	public ArrayList<Variedad> getVariedades(PlanLinea pl, int cultivo) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("planlinea", pl);
		map.put("cultivo", Integer.valueOf(cultivo));
		
		ArrayList<Variedad> variedades = (ArrayList<Variedad>) CondicionadoDAO.getSqlMap().queryForList("getVariedades", map);
		return variedades;
		
	}
	
	/**
	 * The crop list is passed whole under "cultivos"; an empty list is not filtered out here.
	 */
	public ArrayList<Variedad> getVariedades(PlanLinea pl, List<Object> cultivos) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("planlinea", pl);
		map.put("cultivos", cultivos);
		
		ArrayList<Variedad> variedades = (ArrayList<Variedad>) CondicionadoDAO.getSqlMap().queryForList("getVariedadesCultivos", map);
		return variedades;
		
	}
	
	
	/** Devuelve la variedad solicitada.
	 *  @param pl - El plan-línea;
	 *  @param cultivo - El cultivo;
	 *  @param idVariedad - La variedad. 
	 *  @return Devuelve la variedad solicitada.	*/
	public Variedad getVariedad(PlanLinea pl, int cultivo, int idVariedad) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("planlinea", pl);
		map.put("cultivo", Integer.valueOf(cultivo));
		map.put("variedad", Integer.valueOf(idVariedad));
		
		// Null when the crop and variety do not exist in that plan-línea.
		Variedad variedad = (Variedad) CondicionadoDAO.getSqlMap().queryForObject("getVariedad", map);
		return variedad;
		
	}

	public ArrayList<String> getDescVariedades(PlanLinea pl, int cultivo, int variedad, int zona) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("planlinea", pl);
		map.put("cultivo", Integer.valueOf(cultivo));
		map.put("variedad", Integer.valueOf(variedad));
		// All four values are required; the zone is sent as a boxed int like the other ids.
		map.put("zona", Integer.valueOf(zona));
		
		ArrayList<String> descVariedades = (ArrayList<String>) CondicionadoDAO.getSqlMap().queryForList("getDescVariedades", map);
		return descVariedades;
		
	}
	
	/**
 	 * Obtiene las descripciones de las variedades para un plan-línea, cultivo-variedad dado para una determinada zona. 
 	 * @param pl
 	 * @param cultivos
 	 * @param variedades
 	 * @param zona
 	 * @return
 	 * @throws Exception
	 */
	public ArrayList<String> getDescVariedades(PlanLinea pl, List<Object> cultivos, List<Object> variedades, int zona) throws Exception {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("planlinea", pl);
		map.put("cultivos", cultivos);
		map.put("variedades", variedades);
		map.put("zona", Integer.valueOf(zona));
		
		ArrayList<String> descVariedades = (ArrayList<String>) CondicionadoDAO.getSqlMap().queryForList("getDescVariedadesCultivos", map);
		return descVariedades;
		
	}
	
	/**
	 * Obtiene las descripciones de las variedades para un plan-línea, cultivo-variedad dado para una determinada zona. 
 	 * @param pl
 	 * @param cultivos
 	 * @param variedades
 	 * @param zona
 	 * @return
 	 * @throws Exception
	 */
	public ArrayList<String> getDescVariedadesCreciente(PlanLinea pl, List<Object> cultivos, List<Object> variedades, int zona) throws Exception {
		
		// Same parameters as the list overload of getDescVariedades; only the statement name
		// differs.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("planlinea", pl);
		map.put("cultivos", cultivos);
		map.put("variedades", variedades);
		map.put("zona", Integer.valueOf(zona));
		
		ArrayList<String> descVariedades = (ArrayList<String>) CondicionadoDAO.getSqlMap().queryForList("getDescVariedadesCultivosCreciente", map);
		return descVariedades;
		
	}

	public boolean especieCorrecta(Cosecha cosecha) throws Exception {
		
		// Only whether a row comes back matters; the returned Cosecha is not used.
		Cosecha especie = (Cosecha) CondicionadoDAO.getSqlMap().queryForObject("cosechaCorrecta", cosecha);
		
		if (especie==null) return false;
		else return true;
		
	}
	
	/**
	 * Devuelve los cultivos comunes a las líneas y planes pasados en los parámetros del método.
	 * 
	 * @param planes
	 * @param lineas
	 * @return
	 * @throws Exception
	 */
	public ArrayList<Cultivo> getCultivosLineasPlanesCreciente(List<Object> planes, List<Object> lineas) throws Exception {

		ArrayList<Cultivo> cultivos = new ArrayList<Cultivo>();
		
		// Skips the database and returns an empty list when either list is empty; a null list
		// throws NullPointerException here.
		if ((lineas.size()>0)&&(planes.size()>0)){
		
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("planes", planes);
			map.put("lineas", lineas);
			
			cultivos = (ArrayList<Cultivo>) CondicionadoDAO.getSqlMap().queryForList("getCultivosLineasPlanesCreciente", map);
			
		}
		return cultivos;
		
	}

	public ArrayList<Cultivo> getCultivosW(PlanLinea pl) throws Exception {
		// The PlanLinea object is the parameter object for its own statement, separate from
		// getCultivos.
		ArrayList<Cultivo> cultivos = (ArrayList<Cultivo>) CondicionadoDAO.getSqlMap().queryForList("getCultivosW", pl);
		return cultivos;
	}
	
}
