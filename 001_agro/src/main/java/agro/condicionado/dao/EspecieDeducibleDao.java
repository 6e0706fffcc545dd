package agro.condicionado.dao;

import agro.condicionado.EspecieDeducible;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class EspecieDeducibleDao {
	
	 private static EspecieDeducibleDao INSTANCE = null;
  
	 // The Java virtual machine doesn't allow more than one thread to enter a static synchronized
	 // method at a time.
	 private static synchronized void createInstance() {
		 if (INSTANCE == null) {
			 INSTANCE = new EspecieDeducibleDao();
		 }
	}
	
	/**
	 * The unlocked check skips the class lock after creation. createInstance checks again under
	 * the lock.
	 */
	public static EspecieDeducibleDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	private EspecieDeducibleDao(){}
	
	/**
	 * The whole PlanLinea is the query parameter; the statement reads its properties.
	 */
	public ArrayList<EspecieDeducible> getEspeciesDeducibles(PlanLinea pl) throws Exception {
		ArrayList<EspecieDeducible> especies = (ArrayList<EspecieDeducible>) CondicionadoDAO.getSqlMap().queryForList("getEspeciesDeducibles",pl);
		return especies;
	}
	

}
