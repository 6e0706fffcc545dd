package agro.tasclient.muestreo.dao;

import org.apache.ibatis.annotations.Param;

public interface MuestreoCerealMapper {

	/**
	 * The calculation system (RIESGOS_CEREALES.TIPO, e.g. "No Nascencia") of a cereal riesgo; its
	 * callers pass the riesgo code.
	 */
	String obtenerSistemaCalculo(@Param("riesgo") String riesgo);
}
