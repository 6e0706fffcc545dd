/*
 * Builds the selectable values for a business concept as a LinkedHashMap keyed by each
 * ValorDisponibleCondicionado id, in the order the query returned them. obtenerValoresDisponibles
 * picks its query by concept id, by the deducible flag, or by the concept's acceso fichero.
 * obtenerValoresDisponiblesConcepto tries a per-concept query first and falls back to the fichero
 * lookups when that query finds nothing. The other two methods send plan, linea, modulo and
 * further filters to a single query as a parameter map.
 */
package agro.scoi.diccionario.dao;

import agro.condicionado.PlanLinea;
import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.bean.ValorDisponibleCondicionado;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ValoresDisponiblesCondicionadoDao {

	private static ValoresDisponiblesCondicionadoDao INSTANCE = null;
	
	private ValoresDisponiblesCondicionadoDao(){
	}
	
	 private static synchronized void createInstance() {
	        if (INSTANCE == null) { 
	            INSTANCE = new ValoresDisponiblesCondicionadoDao();
	        }
	 }
	 
	public static ValoresDisponiblesCondicionadoDao getInstance() {
        if (INSTANCE == null)
        	createInstance();
        
        return INSTANCE;
	}
	/**
	 * Every exception is printed and swallowed, so callers get an empty or partly filled map
	 * instead of an error. This includes the case where no branch below picks a query and listado
	 * stays null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponibles(ArrayList<String> parametros, ConceptoNegocio concepto) throws Exception {		
		LinkedHashMap<String,ValorDisponibleCondicionado> valores = new LinkedHashMap<String,ValorDisponibleCondicionado>();
		List<ValorDisponibleCondicionado> listado = null;
		try {
			String fichero = "";
			if(concepto.getAcceso() != null && concepto.getAcceso().getFichero()!=null )
				fichero = concepto.getAcceso().getFichero().trim();
			
			PlanLinea pl = new PlanLinea();
			// Only indices 0 and 1 are read, as plan and linea, and both are parsed as integers.
			if(parametros != null && parametros.size()>0){
				pl.setPlan(Integer.parseInt(parametros.get(0)));
				pl.setLinea(Integer.parseInt(parametros.get(1)));
			}
			// Conceptos con consulta propia segun su id
			if(concepto.getId() == 107L){
				listado = SCOIDao.getSqlMap().queryForList("obtenerDenominacionOrigenIGP", pl);
			} else if(concepto.getId() == 132L){
				listado = SCOIDao.getSqlMap().queryForList("obtenerSubvencionesAdicionalesNivelParcela", pl);
			}else
			if(concepto.getId()==70L){
				listado = SCOIDao.getSqlMap().queryForList("obtenerCultivosW",pl);
			}else
			if(concepto.getId()==1026L){
				listado = SCOIDao.getSqlMap().queryForList("obtenerRegimenesW",pl);
			}else
			if(concepto.getId()==1028L){
				listado = SCOIDao.getSqlMap().queryForList("obtenerTiposAnimalW",pl);
			}else 
			if(concepto.getId()==1030L){
					listado = SCOIDao.getSqlMap().queryForList("obtenerEspeciesW",pl);
			}else 
			if(concepto.getId()==1031L){
					listado = SCOIDao.getSqlMap().queryForList("obtenerGruposRazaW",pl);
			}else 
			if(concepto.getDeducible().equals("S") && concepto.getId() != 899L && concepto.getId() != 983L ){
				
				Map<String,Object> map = new HashMap<String,Object>(); 
				
				map.put("plan",pl.getPlan());
				map.put("linea",pl.getLinea());
				map.put("idConcepto",concepto.getId());			
				
				listado = SCOIDao.getSqlMap().queryForList("obtenerValoresDisponiblesDeducibles", map);
				
			}else if(fichero!=null && fichero.trim().length()>0){	
				listado = SCOIDao.getSqlMap().queryForList("obtenerValoresDisponiblesCondicionado", fichero);	
			}

			
			// A later row whose id is already a key replaces the stored value but keeps the key's
			// first position, as LinkedHashMap does on re-insertion.
			for(int i = 0; i < listado.size(); i++){
				valores.put(listado.get(i).getId(), listado.get(i));
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return valores;
	}
	
	/**
	 * Unlike the method above, a failure of the first query propagates. When that query returns
	 * nothing and the concept has a non-blank fichero, the result is first replaced by
	 * obtenerValoresDisponibles. The fichero query's rows are then put over it, so their values
	 * overwrite entries with the same id.
	 */
	@SuppressWarnings("unchecked")
	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponiblesConcepto(ArrayList<String> parametros, ConceptoNegocio concepto) throws Exception {		
		LinkedHashMap<String,ValorDisponibleCondicionado> valores = new LinkedHashMap<String,ValorDisponibleCondicionado>();
		List<ValorDisponibleCondicionado> listado = null;
		try {			
			listado = SCOIDao.getSqlMap().queryForList("obtenerValoresDisponiblesConcepto", concepto);
		} catch (Exception e) {
			throw e;
		}	
		for(int i = 0; listado != null && i < listado.size(); i++){
			valores.put(listado.get(i).getId(), listado.get(i));
		}
		
		if((listado == null || listado.size() == 0) && concepto.getAcceso() != null && concepto.getAcceso().getFichero() != null && concepto.getAcceso().getFichero().trim().length() > 0)
			valores = obtenerValoresDisponibles(parametros, concepto);

		
		if((listado == null || listado.size() == 0) && concepto.getAcceso() != null && concepto.getAcceso().getFichero() != null && concepto.getAcceso().getFichero().trim().length() > 0 && concepto.getAcceso().getFichero().trim().length() > 0){
			listado = SCOIDao.getSqlMap().queryForList("obtenerValoresDisponiblesCondicionado", concepto.getAcceso().getFichero());	
		for(int i = 0; i < listado.size(); i++){
			valores.put(listado.get(i).getId(), listado.get(i));
		}
				
		}
			
			
			
			
		return valores;
	}

	/**
	 * An exception is rethrown when the concept has an acceso; otherwise it is printed and the
	 * empty map is returned. A concept without acceso already fails at getFichero, so that path
	 * always ends in an empty map.
	 */
	@SuppressWarnings("unchecked")
	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponiblesConceptoSegunModulo(ArrayList<String> parametros, 
			ConceptoNegocio concepto) throws Exception {		
		LinkedHashMap<String,ValorDisponibleCondicionado> valores = new LinkedHashMap<String,ValorDisponibleCondicionado>();
		List<ValorDisponibleCondicionado> listado = null;
		try {
			PlanLinea pl = new PlanLinea();
			String modulo = "";
			
			// A non-empty parametros must hold plan, linea and modulo at indices 0, 1 and 2.
			if(parametros != null && parametros.size()>0){
				pl.setPlan(Integer.parseInt(parametros.get(0)));
				pl.setLinea(Integer.parseInt(parametros.get(1)));
				modulo = parametros.get(2);
			}

			Map<String,Object> map = new HashMap<String,Object>(); 
			
			map.put("plan",pl.getPlan());
			map.put("linea",pl.getLinea());
			map.put("modulo",modulo);
			map.put("fichero",concepto.getAcceso().getFichero());
			map.put("idConcepto", concepto.getId());		
			
			listado = SCOIDao.getSqlMap().queryForList("obtenerValoresDisponiblesCondicionadoSegunModulo", map);
			
			for(int i = 0; i < listado.size(); i++){
				valores.put(listado.get(i).getId(), listado.get(i));
			}
			
		} catch (Exception e) {
			if (concepto != null && concepto.getAcceso() != null)
				throw e;
			e.printStackTrace();
		}	
		return valores;
	}
	
	/**
	 * Sends the filters as one map to the obtenerValoresDisponiblesRGC0010 query, with modulo
	 * trimmed. Nothing is caught here, so query failures reach the caller.
	 */
	@SuppressWarnings("unchecked")
	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponiblesRGC0010(int plan, int linea, String modulo, 
			int concepto, int valor, int cultivo, int variedad, int provincia, int comarca, int termino, String subtermino,
			int inout, int posicion) throws Exception { 

		HashMap<String, Object> pMap = new HashMap<String, Object>();
		
		pMap.put("plan", plan);
		pMap.put("linea", linea);
		pMap.put("modulo", modulo.trim());
		pMap.put("concepto", concepto);
		pMap.put("valor", valor);
		pMap.put("cultivo", cultivo);
		pMap.put("variedad", variedad);
		pMap.put("provincia", provincia);
		pMap.put("comarca", comarca);
		pMap.put("termino", termino);
		pMap.put("subtermino", subtermino);
		pMap.put("inout", inout);
		
		LinkedHashMap<String,ValorDisponibleCondicionado> valores = new LinkedHashMap<String,ValorDisponibleCondicionado>();
		List<ValorDisponibleCondicionado> listado = null;
		listado = SCOIDao.getSqlMap().queryForList("obtenerValoresDisponiblesRGC0010", pMap);
			
		for(int i = 0; i < listado.size(); i++){
			valores.put(listado.get(i).getId(), listado.get(i));
		}
		return valores;
	}
}
