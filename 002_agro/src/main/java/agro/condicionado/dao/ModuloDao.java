/*
 * Singleton that reads module data for plans and lines through the shared SQL map. It provides a
 * description for one PlanLineaModulo, module lists for one PlanLinea (all, principal or
 * approved), and module lists for one plan with several lines or for several plans and lines at
 * once. Multi-value arguments are packed into a HashMap whose keys the mapped statements read by
 * name.
 */
package agro.condicionado.dao;

import agro.condicionado.ModuloPlanLinea;
import agro.condicionado.PlanLinea;
import agro.condicionado.PlanLineaModulo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuloDao {

	private static ModuloDao INSTANCE = null;

	private ModuloDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new ModuloDao();
	}

	public static ModuloDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}
	public String getDescModulo (PlanLineaModulo plm) throws Exception {
		String desc = "";
		desc = (String)CondicionadoDAO.getSqlMap().queryForObject("getDescModulo", plm);		
		return desc;
	}
	
	/**
	 * getModulos, getModulosPrincipal and getModulosAprobados all take the same PlanLinea and
	 * differ only in the statement they run, so the method chosen decides which subset of modules
	 * comes back.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <ModuloPlanLinea> getModulos(PlanLinea pl) throws Exception {
		ArrayList <ModuloPlanLinea> modulos = new ArrayList <ModuloPlanLinea> ();
		modulos = (ArrayList <ModuloPlanLinea> )CondicionadoDAO.getSqlMap().queryForList("getModulos", pl);		
		return modulos;
	}
	
	
	
	@SuppressWarnings("unchecked")
	public ArrayList <ModuloPlanLinea> getModulosPrincipal(PlanLinea pl) throws Exception {
		ArrayList <ModuloPlanLinea> modulos = new ArrayList <ModuloPlanLinea> ();
		modulos = (ArrayList <ModuloPlanLinea> )CondicionadoDAO.getSqlMap().queryForList("getModulosPrincipal", pl);		
		return modulos;
	}
	@SuppressWarnings("unchecked")
	public ArrayList <ModuloPlanLinea> getModulosAprobados(PlanLinea pl) throws Exception {
		ArrayList <ModuloPlanLinea> modulos = new ArrayList <ModuloPlanLinea> ();
		modulos = (ArrayList <ModuloPlanLinea> ) CondicionadoDAO.getSqlMap().queryForList("getModulosAprobados", pl);		
		return modulos;
	}
	
	/**
	 * The varargs lineas arrive as a String[] stored under "lineas" beside "plan"; calling with no
	 * lines stores an empty array. For example, getModulosPlanLineas(2, "1", "2") sends plan 2
	 * with lines ["1","2"].
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<ModuloPlanLinea> getModulosPlanLineas(Integer plan, String ... lineas ) throws Exception {
		Map <String,Object> plan_lineas = new HashMap <String,Object> ();
		plan_lineas.put("plan", plan);
		plan_lineas.put("lineas", lineas);	
		
		ArrayList<ModuloPlanLinea> modulos = (ArrayList<ModuloPlanLinea>)CondicionadoDAO.getSqlMap().queryForList("getModulosPlanLineas", plan_lineas);
		return modulos;
	}

	/**
	 * Both lists must be non-null. If either is empty, the query is skipped and a new empty list
	 * is returned, so the statement never receives an empty collection.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <ModuloPlanLinea> getModulosLineasPlanesCreciente(List <Object> planes, List <Object> lineas) throws Exception {
		ArrayList <ModuloPlanLinea> modulos = new ArrayList <ModuloPlanLinea> ();
		if (lineas.size() > 0 && planes.size() > 0) {
			 HashMap<String, Object> map = new HashMap<String, Object>();
		     map.put("planes", planes);
		     map.put("lineas", lineas);
			
			modulos = (ArrayList <ModuloPlanLinea> ) CondicionadoDAO.getSqlMap().queryForList("getModulosLineasPlanesCreciente", map);
		}
		return modulos;
	}
}
