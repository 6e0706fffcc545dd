package agro.condicionado.dao;

import agro.condicionado.PlanLinea;
import agro.condicionado.PlanLineaModulo;
import agro.condicionado.PlanLineaModulos;
import agro.condicionado.PlanLineas;
import agro.condicionado.Riesgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton with the Riesgo queries. The getTotalRiesgos* methods merge a covered and an uncovered
 * list into one result keyed by Riesgo id.
 */
public class RiesgoDao {
	
	private static RiesgoDao INSTANCE = null;

	private RiesgoDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new RiesgoDao();
		}
	}

	public static RiesgoDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que devuelve todos los riesgos de un planlinea (cubiertos o no)
	 * @param pl
	 * @return ArrayList<Riesgo>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getTotalRiesgos(PlanLinea pl) throws Exception {

		// El objetivo de esta sección es recuperar todos los riesgos asociados a un PlanLinea, sin repeticion,
		// es decir, hay riesgos que pueden aparecer tanto cubiertos como no cubiertos.
		// Para ello, primero recuperamos unos y otros por separado, luego recorremos la coleccion de riesgos
		// cubiertos y vaciamos sus elementos en un HashMap para conseguir una clave y luego recorremos
		// los riesgos no cubiertos, y si no estan en el HashMap los introducimos en el HashMap
		// De esta forma conseguimos uniformidad en los riesgos
		ArrayList<Riesgo> riesgosCubiertos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getCubiertos",pl);
		ArrayList<Riesgo> riesgosNoCubiertos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getNoCubiertos",pl);
		ArrayList<Riesgo> totalRiesgos = new ArrayList<Riesgo>();
		HashMap<String, Riesgo> riesgos = new HashMap<String, Riesgo>();
		
		// Every covered entry is added, even an id repeated inside this list. The map only records
		// which ids have been seen.
		for (int i=0; i<riesgosCubiertos.size();i++) {
			riesgos.put(riesgosCubiertos.get(i).getId(),riesgosCubiertos.get(i));
			totalRiesgos.add(riesgosCubiertos.get(i));
		}
		for (int i=0; i<riesgosNoCubiertos.size();i++) {
			// Skips any id already seen. When an id is both covered and uncovered, the covered
			// object is the one kept, at its covered position. An id repeated within the uncovered
			// list is kept only once.
			if (riesgos.get(riesgosNoCubiertos.get(i).getId())==null) {
				riesgos.put(riesgosNoCubiertos.get(i).getId(), riesgosNoCubiertos.get(i));
				totalRiesgos.add(riesgosNoCubiertos.get(i));
			}
		}		
		return totalRiesgos;
	}
	
	/**
	 * Metodo que devuelve el riesgo
	 * @param r
	 * @return riesgo
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public Riesgo getRiesgo(String r) throws Exception {

		HashMap<String, Object> map = new HashMap<String, Object>();
		// The id goes to the statement under the key "riesgo". Only a single result object is
		// expected.
		map.put("riesgo", r);						 

		Riesgo riesgo = (Riesgo) CondicionadoDAO.getSqlMap().queryForObject("getRiesgo",map);
		return riesgo;
	}
	
	/**
	 * Metodo que devuelve los riesgos de un plan, linea y modulo
	 * @param plm elemento que hay que tratar
	 * @return ArrayList<Riesgo>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getRiesgosPlanLineaModulo(PlanLineaModulo plm) throws Exception {
		ArrayList<Riesgo> riesgos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getRiesgosPlanLineaModulo",plm);
		return riesgos;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getRiesgosPlanLineaModulos(PlanLineaModulos plm) throws Exception {
		ArrayList<Riesgo> riesgos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getRiesgosPlanLineaModulos",plm);
		return riesgos;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getTotalRiesgosLineas(PlanLineas pl) throws Exception {

		// El objetivo de esta sección es recuperar todos los riesgos asociados a un plan y sus lineas, sin repeticion,
		// es decir, hay riesgos que pueden aparecer tanto cubiertos como no cubiertos.
		// Para ello, primero recuperamos unos y otros por separado, luego recorremos la coleccion de riesgos
		// cubiertos y vaciamos sus elementos en un HashMap para conseguir una clave y luego recorremos
		// los riesgos no cubiertos, y si no estan en el HashMap los introducimos en el HashMap
		// De esta forma conseguimos uniformidad en los riesgos
		
		Map<String, Object> params = new HashMap<String, Object>();
		// The same map, with "plan" and the line list as "lista", feeds both queries. The merge
		// below keeps the same rules as getTotalRiesgos.
		params.put("plan",pl.getPlan());
		params.put("lista", pl.getLineas());

		ArrayList<Riesgo> riesgosCubiertos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getCubiertosLineas",params);
		ArrayList<Riesgo> riesgosNoCubiertos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getNoCubiertosLineas",params);
		HashMap<String, Riesgo> riesgos = new HashMap<String, Riesgo>();
		ArrayList<Riesgo> totalRiesgos = new ArrayList<Riesgo>();

		for (int i=0; i<riesgosCubiertos.size();i++) {
			riesgos.put(riesgosCubiertos.get(i).getId(),riesgosCubiertos.get(i));
			totalRiesgos.add(riesgosCubiertos.get(i));
		}
		for (int i=0; i<riesgosNoCubiertos.size();i++) {
			if (riesgos.get(riesgosNoCubiertos.get(i).getId())==null) {
				riesgos.put(riesgosNoCubiertos.get(i).getId(), riesgosNoCubiertos.get(i));
				totalRiesgos.add(riesgosNoCubiertos.get(i));
			}
		}		
		return totalRiesgos;
	}

	// Este metodo recupera todos los riesgos (cubiertos y no cubiertos)
	// de un plan, linea y modulo
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getTotalRiesgosModulo(PlanLineaModulo plm) throws Exception {

		// El objetivo de esta sección es recuperar todos los riesgos asociados al modulo, sin repeticion,
		// es decir, hay riesgos que pueden aparecer tanto cubiertos como no cubiertos.
		// Para ello, primero recuperamos unos y otros por separado, luego recorremos la coleccion de riesgos
		// cubiertos y vaciamos sus elementos en un HashMap para conseguir una clave y luego recorremos
		// los riesgos no cubiertos, y si no estan en el HashMap los introducimos en el HashMap
		// De esta forma conseguimos uniformidad en los riesgos
		
		Map<String, Object> params = new HashMap<String, Object>();
		// Both queries get the same plan, linea and modulo map. The merge below keeps covered
		// objects first and appends only unseen uncovered ids.
		params.put("plan",plm.getPlan());
		params.put("linea", plm.getLinea());
		params.put("modulo", plm.getModulo());

		ArrayList<Riesgo> riesgosCubiertos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getCubiertosModulo",params);
		ArrayList<Riesgo> riesgosNoCubiertos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getNoCubiertosModulo",params);
		HashMap<String, Riesgo> riesgos = new HashMap<String, Riesgo>();
		ArrayList<Riesgo> totalRiesgos = new ArrayList<Riesgo>();

		for (int i=0; i<riesgosCubiertos.size();i++) {
			riesgos.put(riesgosCubiertos.get(i).getId(),riesgosCubiertos.get(i));
			totalRiesgos.add(riesgosCubiertos.get(i));
		}
		for (int i=0; i<riesgosNoCubiertos.size();i++) {
			if (riesgos.get(riesgosNoCubiertos.get(i).getId())==null) {
				riesgos.put(riesgosNoCubiertos.get(i).getId(), riesgosNoCubiertos.get(i));
				totalRiesgos.add(riesgosNoCubiertos.get(i));
			}
		}		
		return totalRiesgos;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getRiesgosAgricola() throws Exception {
		ArrayList<Riesgo> riesgos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getRiesgosAgricola");
		return riesgos;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getRiesgosLineasPlanesCreciente(List<Object>planes, List<Object>lineas) throws Exception {
		ArrayList<Riesgo> riesgos = new ArrayList<Riesgo>();
		if (lineas.size()>0 && planes.size()>0) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("planes", planes);						 
			map.put("lineas", lineas);
			riesgos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getRiesgosLineasPlanesCreciente",map);
		}
		return riesgos;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Riesgo> getRiesgosLineasPlanesCreciente(List<Object>planes, List<Object>lineas, String tipo) throws Exception {
		ArrayList<Riesgo> riesgos = new ArrayList<Riesgo>();
		if (lineas.size()>0 && planes.size()>0) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("planes", planes);						 
			map.put("lineas", lineas);
			map.put("tipo", tipo);
			riesgos  = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getRiesgosLineasPlanesCrecienteTipo",map);
		}
		return riesgos;
	}

}
