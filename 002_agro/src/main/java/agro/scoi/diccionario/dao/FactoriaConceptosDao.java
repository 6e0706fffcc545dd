package agro.scoi.diccionario.dao;

import agro.condicionado.TipoConcepto;

/**
 * Devuelve el DAO de cada tipo de concepto. Singleton.
 */
public class FactoriaConceptosDao {

	private static FactoriaConceptosDao INSTANCE = null;

	private FactoriaConceptosDao() {
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new FactoriaConceptosDao();
		}
	}

	public static FactoriaConceptosDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}

	/**
	 * El id del tipo se lee sin espacios. Un tipo desconocido devuelve null.
	 */
	public IConceptoDao obtenerConceptoDao(TipoConcepto tipo) {
		String id = tipo.getId().trim();
		if (id.equals(TipoConcepto.TIPO_UBICACION)) return UbicacionDao.getInstance();
		if (id.equals(TipoConcepto.TIPO_USO)) return UsoDao.getInstance();
		if (id.equals(TipoConcepto.TIPO_NEGOCIO)) return ConceptoNegocioDao.getInstance();
		if (id.equals(TipoConcepto.TIPO_OBJETOASEGURADO)) return ObjetoAseguradoDao.getInstance();
		return null;
	}
}
