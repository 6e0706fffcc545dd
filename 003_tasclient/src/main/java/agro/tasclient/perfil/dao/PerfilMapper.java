package agro.tasclient.perfil.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import agro.tasclient.perfil.model.Perito;

/**
 * Peritos registrados en la tableta. Cada método ejecuta la sentencia de igual nombre de PerfilMapper.xml.
 */
public interface PerfilMapper {

	List<Perito> obtenerPeritos();

	void insertarPerito(@Param("codPerito") String codPerito, @Param("tipo") String tipo);
}
