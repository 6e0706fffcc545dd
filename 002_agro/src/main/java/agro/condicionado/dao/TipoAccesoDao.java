package agro.condicionado.dao;

import agro.condicionado.TipoAcceso;

import java.util.ArrayList;

public class TipoAccesoDao {
	
	private static TipoAccesoDao INSTANCE = null;

	private TipoAccesoDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoAccesoDao();
		}
	}

	public static TipoAccesoDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera los tipos de acceso
	 * La relacion de tipos de acceso esta fijada en el codigo, no en la BBDD
	 * @return ArrayList<TipoAcceso>
	 * @throws Exception
	 */
	public ArrayList<TipoAcceso> getTiposAcceso() throws Exception {
		// Built in code with no database query. The ids are the strings "0" to "4", in this order.
		// A new list is created on every call, so callers can modify it.
		ArrayList<TipoAcceso> accesos = new ArrayList<TipoAcceso>();
		accesos.add(new TipoAcceso("0","Ninguno"));
		accesos.add(new TipoAcceso("1","SQL"));
		accesos.add(new TipoAcceso("2","RPG"));
		accesos.add(new TipoAcceso("3","PALM"));
		accesos.add(new TipoAcceso("4","JAVA"));

		return accesos;
	}

}
