/*
 * Gives the program one shared instance, created on first use, that loads every
 * DestinatarioConcepto row through the shared SQL map's getDestinatariosConcepto query.
 */
package agro.scoi.diccionario.dao;

import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.DestinatarioConcepto;

import java.util.ArrayList;

public class DestinatarioConceptoDao {

	private static DestinatarioConceptoDao INSTANCE = null;
	
	private DestinatarioConceptoDao() {
	};
	
	/**
	 * Checks for null again inside the lock, so two threads that both pass the unlocked check in
	 * getInstance still build one instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new DestinatarioConceptoDao();
		}
	}
	
	public static DestinatarioConceptoDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}
	
	/**
	 * Exceptions from the query propagate unchanged.
	 */
	public ArrayList<DestinatarioConcepto> getDestinatariosConcepto() throws Exception {
		
		ArrayList<DestinatarioConcepto> destinatarios = (ArrayList<DestinatarioConcepto>)SCOIDao.getSqlMap().queryForList("getDestinatariosConcepto");
		
		return destinatarios;
		
		
	}
	
}
