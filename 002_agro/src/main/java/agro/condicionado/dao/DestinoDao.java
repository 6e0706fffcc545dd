/*
 * Singleton that returns Destino rows from the shared SQL map, either the full list or the subset
 * tied to one PlanLineaModulos. Both methods run a named mapped statement and cast its list to
 * ArrayList<Destino>.
 */
package agro.condicionado.dao;

import agro.condicionado.Destino;
import agro.condicionado.PlanLineaModulos;

import java.util.ArrayList;

public class DestinoDao {
	private static DestinoDao INSTANCE = null;

	private DestinoDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new DestinoDao();
	}

	public static DestinoDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public ArrayList <Destino> getDestinos() throws Exception {
		ArrayList <Destino> destinos = new ArrayList <Destino> ();
		destinos = (ArrayList <Destino>)CondicionadoDAO.getSqlMap().queryForList("getDestinos");		
		return destinos;
	}
	/**
	 * The PlanLineaModulos object is handed to the statement whole, so the mapping reads its
	 * properties as query parameters.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList <Destino> getDestinosPlanLineaModulos(PlanLineaModulos plm) throws Exception {
		ArrayList <Destino> destinos = new ArrayList <Destino> ();
		destinos = (ArrayList <Destino>)CondicionadoDAO.getSqlMap().queryForList("getDestinosPlanLineaModulos", plm);		
		return destinos;
	}

}
