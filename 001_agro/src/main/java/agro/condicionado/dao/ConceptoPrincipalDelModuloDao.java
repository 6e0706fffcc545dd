package agro.condicionado.dao;

import agro.condicionado.ConceptoPrincipalDelModulo;
import agro.condicionado.PlanLineaModulo;

import java.util.ArrayList;

public class ConceptoPrincipalDelModuloDao {
	
	 private static ConceptoPrincipalDelModuloDao INSTANCE = null;
  
	 // The Java virtual machine doesn't allow more than one thread to enter a static synchronized
	 // method at a time.
	 private static synchronized void createInstance() {
		 if (INSTANCE == null) {
			 INSTANCE = new ConceptoPrincipalDelModuloDao();
		 }
	}
	
	/**
	 * The unlocked check skips the class lock once the instance exists. createInstance checks
	 * again under the lock, so only one instance is built.
	 */
	public static ConceptoPrincipalDelModuloDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	private ConceptoPrincipalDelModuloDao(){}
	
	/**
	 * The whole PlanLineaModulo is the query parameter, so the mapped statement reads its
	 * properties directly.
	 */
	public ArrayList<ConceptoPrincipalDelModulo> getConceptosPrincipalesDelModuloGanado (PlanLineaModulo plm) throws Exception {
		ArrayList<ConceptoPrincipalDelModulo> conceptos = (ArrayList<ConceptoPrincipalDelModulo>) CondicionadoDAO.getSqlMap().queryForList("getConceptosPrincipalesDelModuloGanado",plm);
		return conceptos;
	}
	

}
