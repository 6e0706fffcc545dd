package agro.tasclient.encargos.dao;

import org.apache.ibatis.annotations.Param;

public interface EncargosMapper {

	/**
	 * Stores the tasación XML, replacing the one kept for the same hoja de campo.
	 */
	void crearTasacionesXML(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif,
			@Param("hojaCampo") Integer hojaCampo, @Param("xml") byte[] xml);
}
