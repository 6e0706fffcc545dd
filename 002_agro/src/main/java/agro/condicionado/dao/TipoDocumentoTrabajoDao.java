package agro.condicionado.dao;

import agro.condicionado.TipoDocumentoTrabajo;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton with the TipoDocumentoTrabajo queries, created on the first getInstance call.
 */
public class TipoDocumentoTrabajoDao {

	private static TipoDocumentoTrabajoDao INSTANCE = null;

	private TipoDocumentoTrabajoDao() {}

	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TipoDocumentoTrabajoDao();
		}
	}
	
	public static TipoDocumentoTrabajoDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}

	/**
	 * Metodo que recupera todos los tipos de documentos de trabajo
	 * @return List<TipoDocumentoTrabajo>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<TipoDocumentoTrabajo> getTiposDocumentoTrabajo() throws Exception {
		// Returns every type with no filter. The result is typed as List although the statement's
		// result is cast to ArrayList.
		List<TipoDocumentoTrabajo> documentos = (ArrayList<TipoDocumentoTrabajo>)CondicionadoDAO.getSqlMap().queryForList("getTiposDocumentoTrabajo");
		return documentos;
	}
	
	/**
	 * Metodo que recupera un tipo de documento de trabajo determinado
	 * @param id
	 * @return TipoDocumentoTrabajo
	 * @throws Exception
	 */
	public TipoDocumentoTrabajo getTipoDocumentoTrabajo(Integer id) throws Exception {
		// The Integer id is the only parameter. Only a single result object is expected.
		TipoDocumentoTrabajo tipoDocumentoTrabajo = (TipoDocumentoTrabajo)CondicionadoDAO.getSqlMap().queryForObject("getTipoDocumentoTrabajo", id);
		return tipoDocumentoTrabajo;
	}
}
