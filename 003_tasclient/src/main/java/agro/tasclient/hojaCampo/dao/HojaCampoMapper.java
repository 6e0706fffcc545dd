package agro.tasclient.hojaCampo.dao;

import agro.tasclient.hojaCampo.validaciones.ValidacionBean;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Hoja de campo: su XML y su detalle, la información adicional de la póliza y las listas de la
 * firma. Cada método ejecuta la sentencia de igual nombre de HojaCampoMapper.xml.
 */
public interface HojaCampoMapper {

	String consultarTasacionesXML(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("hojaCampo") Integer hojaCampo);

	/**
	 * Da de alta la hoja (estado 2, abierta) o actualiza su modelo, superficie y producción; una
	 * hoja nueva (1) o copiada (9) pasa a abierta.
	 */
	void guardarTasacionDetalle(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif,
			@Param("hojaCampo") Integer hojaCampo, @Param("modelo") Integer modelo, @Param("conjunta") String conjunta,
			@Param("superficie") Double superficie, @Param("produccion") Double produccion);

	/** XML PolizaRS de la póliza del asegurado. */
	String obtenerPoliza(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif);

	int contarHistorial(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("hoja") Integer hoja,
			@Param("parcela") Integer parcela, @Param("tipoCapital") Integer tipoCapital);

	/** XML del historial de la parcela, uno por fila. */
	List<String> obtenerHistorial(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("hoja") Integer hoja,
			@Param("parcela") Integer parcela, @Param("tipoCapital") Integer tipoCapital);

	/** Siniestros de la póliza como "año-número". */
	List<String> obtenerSiniestros(@Param("plan") Integer plan, @Param("referencia") String referencia);

	/** XML TasacionHC de la tasación anterior de la parcela. */
	String obtenerTasacionAnterior(@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("nif") String nif,
			@Param("hoja") Integer hoja, @Param("parcela") Integer parcela, @Param("tipoCapital") Integer tipoCapital,
			@Param("hojaCampo") Integer hojaCampo);

	/** "código-nombre" */
	List<String> obtenerCodigosConsorcio();

	List<String> obtenerRiesgosPenalizacion(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("tipo") Integer tipo);

	/** "código - descripción" */
	List<String> cargarCompDed(@Param("plan") Integer plan, @Param("linea") Integer linea);

	/** "código - descripción" */
	List<String> cargarCodEstTas();

	/** "código-descripción" */
	List<String> cargarReduccionPRE(@Param("plan") Integer plan, @Param("linea") Integer linea);

	String cargarReduccionPREValue(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("codigo") Integer codigo);

	/**
	 * "modelo-descripción" del modelo del tipo de capital o, si no lo tiene, del de la línea; sin
	 * espacios, porque Información › Seguro lee el código sin recortarlo.
	 */
	String calculoModelo(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("tipoTrabajo") Integer tipoTrabajo,
			@Param("tipoCapital") Integer tipoCapital);

	/** "grupo-orden-etiqueta-código-modelo-tipo capital-campo" */
	List<String> cargarInfoAdicionalFactorTasacionHC(@Param("plan") Integer plan, @Param("linea") Integer linea,
			@Param("tipoCapital") Integer tipoCapital, @Param("modelo") Integer modelo);

	List<ValidacionBean> obtenerValidaciones();
}
