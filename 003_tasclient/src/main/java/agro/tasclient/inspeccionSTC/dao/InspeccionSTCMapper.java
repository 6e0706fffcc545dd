package agro.tasclient.inspeccionSTC.dao;

import org.apache.ibatis.annotations.Param;

public interface InspeccionSTCMapper {

	String consultarInspeccionesSTCXML(@Param("anio") Integer anio, @Param("inspeccion") Integer inspeccion);

	/**
	 * Quita la hoja de campo de las incluidas en una inspección STC.
	 */
	void eliminarParcelaIncluida(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif,
			@Param("hojaCampo") Integer hojaCampo);

	void grabarInspeccionSTCXML(@Param("anio") Integer anio, @Param("inspeccion") Integer inspeccion, @Param("xml") byte[] xml);
}
