package agro.tasclient.perfil.service;

import java.util.List;

import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.perfil.dao.PerfilMapper;
import agro.tasclient.perfil.model.Perito;

/**
 * Peritos de la tableta: el principal (tipo "1") se registra en el primer arranque.
 */
public class PerfilService {

	private PerfilMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(PerfilMapper.class);
	}

	public List<Perito> obtenerPeritos() {
		return getDao().obtenerPeritos();
	}

	/**
	 * Código del perito principal; lanza NoSuchElementException si no hay ninguno registrado.
	 */
	public int obtenerCodigoPeritoPrincipal() {
		return Integer.parseInt(obtenerPeritos().stream().filter(p -> "1".equals(p.getTipo())).findFirst().get().getCodPerito());
	}

	/**
	 * Sin perito registrado la aplicación arranca en modo primera vez.
	 */
	public boolean hayPeritoRegistrado() {
		return !obtenerPeritos().isEmpty();
	}

	public void registrarPeritoPrincipal(String codPerito) {
		getDao().insertarPerito(codPerito, "1");
	}
}
