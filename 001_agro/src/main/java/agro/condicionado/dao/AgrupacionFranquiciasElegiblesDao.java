package agro.condicionado.dao;

import agro.condicionado.AgrupacionFranquiciasElegibles;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class AgrupacionFranquiciasElegiblesDao {
	
	 private static AgrupacionFranquiciasElegiblesDao INSTANCE = null;
  
	 // The Java virtual machine doesn't allow more than one thread to enter a static synchronized
	 // method at a time.
	 private static synchronized void createInstance() {
		 if (INSTANCE == null) {
			 INSTANCE = new AgrupacionFranquiciasElegiblesDao();
		 }
	}
	
	/**
	 * The unlocked check skips the class lock once the instance exists. createInstance checks
	 * again under the lock, so only one instance is built.
	 */
	public static AgrupacionFranquiciasElegiblesDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	private AgrupacionFranquiciasElegiblesDao(){}
	
	/**
	 * Ignores pl. Every call returns a new list with the same two fixed entries, ids "1" and "2".
	 */
	public ArrayList<AgrupacionFranquiciasElegibles> getAgrupacionesFranquiciasElegibles(PlanLinea pl) throws Exception {
		ArrayList<AgrupacionFranquiciasElegibles> agrupacionesFranquiciasElegibles = new ArrayList<AgrupacionFranquiciasElegibles>();
		//Valores fijos mientras no exista la tabla correspondiente
		agrupacionesFranquiciasElegibles.add(new AgrupacionFranquiciasElegibles("1", "Falta tabla valor 1"));
		agrupacionesFranquiciasElegibles.add(new AgrupacionFranquiciasElegibles("2", "Falta tabla valor 2"));
		return agrupacionesFranquiciasElegibles;
	}
	

}
