/*
 * MyBatis mapper that loads a stored configuration path by its numeric id.
 */
package agro.tasclient.configuracion.dao;

import agro.tasclient.configuracion.model.Configuracion;

import org.apache.ibatis.annotations.Param;

public interface ConfiguracionMapper {

	Configuracion recuperarRutaConfiguracionPorID(@Param("id") Integer id);
}
