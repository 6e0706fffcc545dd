/*
 * Single-instance access object that loads every TipoConcepto row through the unfiltered
 * getTiposConcepto query on the CondicionadoDAO SQL map; each call runs the query again, since
 * nothing beyond the instance itself is kept.
 */
package agro.condicionado.dao;

import agro.condicionado.TipoConcepto;

import java.util.ArrayList;

public class TipoConceptoDao {
	
	private static TipoConceptoDao INSTANCE = null;

	private TipoConceptoDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoConceptoDao();
		}
	}

	public static TipoConceptoDao getInstance() {

		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Metodo que recupera todos los tipos de concepto
	 * @return ArrayList<TipoConcepto>
	 * @throws Exception
	 */
	public ArrayList<TipoConcepto> getTiposConcepto() throws Exception {
		ArrayList<TipoConcepto> conceptos = (ArrayList<TipoConcepto>)CondicionadoDAO.getSqlMap().queryForList("getTiposConcepto");
		return conceptos;
	}

}
