package agro.tasclient.hojaCampo.validaciones;

import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.hojaCampo.dao.HojaCampoMapper;

import java.util.List;

/**
 * Textos y tipos de las validaciones, leídos de la base de datos la primera vez que se piden.
 */
public enum ValidacionListaService {

	INSTANCE;

	private List<ValidacionBean> listaValidaciones;

	public synchronized List<ValidacionBean> getListaValidaciones() {
		if (listaValidaciones == null) {
			listaValidaciones = DAOFactory.INSTANCE.createDAO(HojaCampoMapper.class).obtenerValidaciones();
		}
		return listaValidaciones;
	}
}
