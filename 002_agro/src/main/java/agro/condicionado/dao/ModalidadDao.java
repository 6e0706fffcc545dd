/*
 * Singleton that returns the Modalidad choices from constants in code; it does not query the SQL
 * map.
 */
package agro.condicionado.dao;

import agro.condicionado.Modalidad;

import java.util.ArrayList;

public class ModalidadDao {
	private static ModalidadDao INSTANCE = null;

	private ModalidadDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new ModalidadDao();
	}

	public static ModalidadDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	/**
	 * Each call builds a new two-element list, "1"/"Anual" then "2"/"Renovable", so callers may
	 * change it without affecting later calls. Nothing here throws a checked exception despite the
	 * throws clause.
	 */
	public ArrayList <Modalidad> getModalidades() throws Exception {
		ArrayList <Modalidad> modalidades = new ArrayList <Modalidad> ();
		Modalidad modalidad = new Modalidad("1","Anual");
		modalidades.add(modalidad);
		modalidad = new Modalidad("2","Renovable");
		modalidades.add(modalidad);
		return modalidades;
	}

}
