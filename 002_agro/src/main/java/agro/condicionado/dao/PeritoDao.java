/*
 * Reads Perito lists through the shared SQL map from CondicionadoDAO, each method running one
 * named query (or one per zone) and returning the rows as Perito objects. Callers reach it only
 * through getInstance, which builds the single instance on first use. Methods ending in 5digitos
 * also rewrite ids after the query, left-padding each four-character id with one zero.
 */
package agro.condicionado.dao;

import agro.condicionado.Perito;
import agro.condicionado.Zona;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeritoDao {
	
	private static PeritoDao INSTANCE = null;

	private PeritoDao() {}

	/**
	 * Re-checks the field while holding the class lock, so two threads that both saw null in
	 * getInstance still end up sharing one instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PeritoDao();
		}
	}

	public static PeritoDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera la relacion de peritos de ganado
	 * @return ArrayList<Perito>
	 * @throws Exception
	 */
	public ArrayList<Perito> getPeritosGanado() throws Exception {
		ArrayList<Perito> peritos = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosGanado");
		return peritos;
	}
	
	/**
	 * Metodo que recupera la relacion de peritos no dados de baja
	 * @return ArrayList<Perito>
	 * @throws Exception
	 */
	public ArrayList<Perito> getPeritosNoBaja() throws Exception {
		ArrayList<Perito> peritos = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosNoBaja");
		return peritos;
	}
	
	/**
	 * Metodo que recupera la relacion de peritos no dados de baja que pertenecen a una determinada zona
	 * @return ArrayList<Perito>
	 * @throws Exception
	 */
	public ArrayList<Perito> getPeritosNoBaja(Zona zona) throws Exception {
		ArrayList<Perito> peritos = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosZonaNoBaja", zona);
		return peritos;
	}
	
	public ArrayList<Perito> getPeritosNoBaja5digitos() throws Exception {

		ArrayList<Perito> peritos = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosNoBajaEncargos");
		for (int i=0; i< peritos.size();i++) {
			// Only ids of exactly four characters get a zero: "1234" becomes "01234", while "123"
			// or "12345" stay as they are. The Perito objects in the returned list are changed in
			// place.
			if (peritos.get(i).getId().length()==4) {
				peritos.get(i).setId("0"+peritos.get(i).getId());
			}
		}
		return peritos;
	}

	
	public ArrayList<Perito> getPeritosNoBaja5digitos(Zona zona) throws Exception {

		ArrayList<Perito> peritos = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosZonaNoBajaEncargos",zona);
		for (int i=0; i< peritos.size();i++) {
			if (peritos.get(i).getId().length()==4) {
				peritos.get(i).setId("0"+peritos.get(i).getId());
			}
		}
		
		return peritos;
	}

	
	public ArrayList<Perito> getPeritosNoBaja5digitosZonas(List<Object>zonas) throws Exception {

		ArrayList<Perito> peritos = new ArrayList<Perito>();
		ArrayList<Perito> peritosAux = new ArrayList<Perito>();
		for (int i=0; i< zonas.size();i++) {
			Zona zona = new Zona();
			// Each element must be a String zone id; any other type fails here with
			// ClassCastException.
			zona.setId((String)zonas.get(i));
			peritosAux = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosZonaNoBajaEncargos",zona);
			// Results are appended zone by zone with no de-duplication, so a Perito returned for
			// two zones appears twice; an empty zone list gives an empty result without running
			// any query.
			peritos.addAll(peritosAux);
		}
		for (int i=0; i< peritos.size();i++) {
			if (peritos.get(i).getId().length()==4) {
				peritos.get(i).setId("0"+peritos.get(i).getId());
			}
		}
		return peritos;
	}

	
	
	public ArrayList<Perito> getPeritosGanadoProvincias(List<String> p) throws Exception {
		ArrayList<Perito> peritos = new ArrayList<Perito>();
		Map<String, Object> params = new HashMap<String, Object>();
		// The province list travels inside a map under the key provincias, which is how the mapped
		// statement receives it.
		params.put("provincias", p);
		peritos = (ArrayList<Perito>)CondicionadoDAO.getSqlMap().queryForList("getPeritosGanadoProvincias", params);
		return peritos;
	}

}
