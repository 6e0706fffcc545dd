package agro.tasclient.muestreo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Muestreos y sistemas de cálculo. Muestreos and cálculos come back as "código-DESCRIPCIÓN".
 */
public interface MuestreoMapper {

	/**
	 * The muestreos allowed for a modelo (its caller passes the modelo code).
	 */
	List<String> cargarMuestreo(@Param("modelo") Integer modelo);

	List<String> cargarSistemaCalculo(@Param("plan") Integer plan, @Param("linea") Integer linea);

	String cargarMuestreoXTipoMuestreo(@Param("tipoMuestreo") Integer tipoMuestreo);

	String cargarCalculoXTipoCalculo(@Param("tipoCalculo") Integer tipoCalculo);
}
