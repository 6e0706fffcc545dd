package agro.condicionado.dao;

import agro.condicionado.EstadoTasacion;
import agro.condicionado.PlanLinea;
import agro.condicionado.PlanLineaModulo;
import agro.condicionado.PlanLineaModulos;
import agro.condicionado.TipoCapital;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton with the TipoCapital queries and, alongside them, the EstadoTasacion query.
 */
public class TipoCapitalDao {
	
	private static TipoCapitalDao INSTANCE = null;

	private TipoCapitalDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoCapitalDao();
		}
	}

	public static TipoCapitalDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera la descripcion del tipo de capital a partir de su id
	 * @param tCapital id del tipo de capital
	 * @return descripcion del tipo de capital
	 * @throws Exception
	 */
	public String getDescTipoCapital(int tCapital) throws Exception {
		String desc = "";
		// The int id is boxed and passed as the only parameter. The statement must return a single
		// text value for the cast to String.
		desc = (String)CondicionadoDAO.getSqlMap().queryForObject("getDescTipoCapital",tCapital);
		return desc;
	}
	
	/**
	 * Metodo que recupera todos los tipos de capital
	 * @return ArrayList<TipoCapital>
	 * @throws Exception
	 */
	public ArrayList<TipoCapital> getTiposCapital() throws Exception {
		ArrayList<TipoCapital> tipos = (ArrayList<TipoCapital>)CondicionadoDAO.getSqlMap().queryForList("getTiposCapital");
		return tipos;
	}
	
	/**
	 * Metodo que devuelve los tipos de capital para un plan, linea y modulo
	 * @param plm
	 * @return ArrayList<TipoCapital>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<TipoCapital> getTiposCapitalPlanLineaModulo(PlanLineaModulo plm) throws Exception {
		// Covers one module. getTiposCapitalPlanLineaModulos below takes several modules in one
		// call.
		ArrayList<TipoCapital> capitales  = (ArrayList<TipoCapital>) CondicionadoDAO.getSqlMap().queryForList("getTiposCapitalPlanLineaModulo",plm);
		return capitales;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<TipoCapital> getTiposCapitalPlanLineaModulos(PlanLineaModulos plm) throws Exception {
		ArrayList<TipoCapital> capitales  = (ArrayList<TipoCapital>) CondicionadoDAO.getSqlMap().queryForList("getTiposCapitalPlanLineaModulos",plm);
		return capitales;
	}
	
	/**
	 * Metodo que devuelve los tipos de capital para un planlinea
	 * @param pl
	 * @return ArrayList<TipoCapital>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<TipoCapital> getTiposCapitalPlanLinea(PlanLinea pl) throws Exception {
		ArrayList<TipoCapital> capitales  = (ArrayList<TipoCapital>) CondicionadoDAO.getSqlMap().queryForList("getTiposCapitalPlanLinea",pl);
		return capitales;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<TipoCapital> getTiposCapitalLineasPlanesCreciente(List<Object>planes, List<Object>lineas) throws Exception {
		// If either list is empty, the statement is not run and an empty, modifiable list is
		// returned. Otherwise both lists go under "planes" and "lineas".
		ArrayList<TipoCapital> tiposCapital = new ArrayList<TipoCapital>();
		if (lineas.size()>0 && planes.size()>0) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("planes", planes);						 
			map.put("lineas", lineas);
			tiposCapital  = (ArrayList<TipoCapital>) CondicionadoDAO.getSqlMap().queryForList("getTiposCapitalLineasPlanesCreciente",map);
		}
		return tiposCapital;
	}	
	
	@SuppressWarnings("unchecked")
	public ArrayList<EstadoTasacion> getEstadosTasacionLineasPlanesCreciente(List<Object>planes, List<Object>lineas) throws Exception {
		// Returns EstadoTasacion objects, not TipoCapital. It uses the same empty-list guard and
		// the same "planes"/"lineas" keys as the method above.
		ArrayList<EstadoTasacion> estadosTasacion = new ArrayList<EstadoTasacion>();
		if (lineas.size()>0 && planes.size()>0) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("planes", planes);						 
			map.put("lineas", lineas);
			estadosTasacion  = (ArrayList<EstadoTasacion>) CondicionadoDAO.getSqlMap().queryForList("getEstadosTasacionLineasPlanesCreciente",map);
		}
		return estadosTasacion;
	}

}
