package agro.tasclient.encargos.dao;

import org.apache.ibatis.annotations.Param;

public interface EncargosMapper {

	/**
	 * Stores the tasación XML, replacing the one kept for the same hoja de campo.
	 */
	void crearTasacionesXML(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif,
			@Param("hojaCampo") Integer hojaCampo, @Param("xml") byte[] xml);

	/**
	 * Version of the local database ("01.00.20").
	 */
	String obtenerVersion();

	/**
	 * Version followed by the date it was set, as "01.00.20 2024-05-02 10:15:00".
	 */
	String obtenerVersionFecha();

	/**
	 * Stores an active aviso of the given tipo (ENVIO, ENCARGOS...).
	 */
	void insertarAviso(@Param("tipo") String tipo, @Param("texto") String texto);

	/**
	 * Adds a new hoja de campo (estado 1) for a downloaded predocumento; returns 0 when the hoja is
	 * already there, so its local work is kept.
	 */
	int crearTasacionDetalle(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif,
			@Param("hojaCampo") Integer hojaCampo);

	/** Policy of the insured received with a downloaded document, replacing the stored one. */
	void crearPoliza(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif, @Param("xml") byte[] xml);

	/**
	 * Adds the plan and linea as a condicionado waiting for download, unless it is already there.
	 */
	void crearCondicionado(@Param("plan") Integer plan, @Param("linea") Integer linea);

	/**
	 * Adds a downloaded STC inspection (estado 1) with its XML; returns 0 when it is already there,
	 * so its local work is kept.
	 */
	int crearInspeccionSTC(@Param("anio") Integer anio, @Param("inspeccion") Integer inspeccion, @Param("plan") Integer plan,
			@Param("referencia") String referencia, @Param("nif") String nif, @Param("xml") byte[] xml);

	/** Includes the hoja de campo in the STC inspection. */
	void crearInspeccionIncluida(@Param("anio") Integer anio, @Param("inspeccion") Integer inspeccion, @Param("plan") Integer plan,
			@Param("referencia") String referencia, @Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
}
