package agro.condicionado.dao;

import agro.condicionado.CodigoFranquicia;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class CodigosFranquiciaDao {
	
	 private static CodigosFranquiciaDao INSTANCE = null;
  
	 // The Java virtual machine doesn't allow more than one thread to enter a static synchronized
	 // method at a time.
	 private static synchronized void createInstance() {
		 if (INSTANCE == null) {
			 INSTANCE = new CodigosFranquiciaDao();
		 }
	}
	
	/**
	 * The unlocked check skips the class lock once the instance exists. createInstance checks
	 * again under the lock.
	 */
	public static CodigosFranquiciaDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	private CodigosFranquiciaDao(){}
	
	/**
	 * Ignores pl. Every call returns a new list with the same two fixed entries, ids "1" and "2".
	 */
	public ArrayList<CodigoFranquicia> getCodigosFranquicia(PlanLinea pl) throws Exception {
		ArrayList<CodigoFranquicia> codigosFranquicias = new ArrayList<CodigoFranquicia>();
		//Valores fijos mientras no exista la tabla correspondiente
		codigosFranquicias.add(new CodigoFranquicia("1", "Falta tabla valor 1"));
		codigosFranquicias.add(new CodigoFranquicia("2", "Falta tabla valor 2"));
		return codigosFranquicias;
	}
	

}
