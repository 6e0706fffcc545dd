/*
 * Single-instance access object that runs the getSectores query on the shared CondicionadoDAO SQL
 * map, passing the FiltroSectorGrupoLineaPlan filter as the parameter object and returning the
 * rows as a list of Sector.
 */
package agro.condicionado.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.Sector;

import java.util.ArrayList;

public class SectorDao {
	private static SectorDao INSTANCE = null;

	private SectorDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SectorDao();
		}
	}

	public static SectorDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera todos los sectores de un plan,linea,grupo
	 * @return ArrayList<Sector>
	 * @throws Exception
	 */
	public ArrayList<Sector> getSectores(FiltroSectorGrupoLineaPlan g) throws Exception {
		ArrayList<Sector> sectores = (ArrayList<Sector>)CondicionadoDAO.getSqlMap().queryForList("getSectores",g);
		return sectores;
	}

}
