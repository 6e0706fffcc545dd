package agro.condicionado.dao;

import agro.condicionado.GrupoMedida;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class GrupoMedidaDao {
	
	 private static GrupoMedidaDao INSTANCE = null;
  
	 // The Java virtual machine doesn't allow more than one thread to enter a static synchronized
	 // method at a time.
	 private static synchronized void createInstance() {
		 if (INSTANCE == null) {
			 INSTANCE = new GrupoMedidaDao();
		 }
	}
	
	/**
	 * The unlocked check skips the lock once the instance exists; createInstance checks again
	 * under it.
	 */
	public static GrupoMedidaDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	private GrupoMedidaDao(){}
	
	/**
	 * The whole PlanLinea is the query parameter; the statement reads its properties.
	 */
	public ArrayList<GrupoMedida> getGruposMedida(PlanLinea pl) throws Exception {
		ArrayList<GrupoMedida> gruposMedida = (ArrayList<GrupoMedida>) CondicionadoDAO.getSqlMap().queryForList("getGruposMedida",pl);
		return gruposMedida;
	}
	

}
