package agro.tasclient.muestreo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Interfaz que define los métodos para el acceso de los muestreos genéricos a los datos.
 */
public interface MuestreoGenericoMapper {

	/**
	 * Obtiene la deducción de una variedad para un plan y una linea dada.
	 */
	Double obtenerDeduccion(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("variedad") Integer variedad);

	/**
	 * Obtiene el listado de variedades para el plan y linea.
	 */
	List<Integer> obtenerListadoVariedades(@Param("plan") Integer plan, @Param("linea") Integer linea);
}
