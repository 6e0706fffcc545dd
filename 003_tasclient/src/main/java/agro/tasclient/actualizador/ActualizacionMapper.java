/*
 * Declares database maintenance operations for MyBatis, which builds the implementation at run
 * time and binds each method by its name to a mapped statement kept outside this interface, so
 * renaming a method means renaming that statement too. Most methods take no arguments and return
 * nothing. Nothing here fixes an order between them, so any sequence the database needs must be
 * kept by the caller.
 */
package agro.tasclient.actualizador;

import org.apache.ibatis.annotations.Param;

public interface ActualizacionMapper {

	void actualizarVersionDB();
	
	void insertValidacion120();
	
	void insertValidacion121();
	
	void insertValidacion128();
	
	void insertValidacion49();
	
	void deleteAvisoVersion();
	
	void deleteAvisoVersionDetalles();
	
	void actualizarAVISOS_TIPOS();
	
	void drop_PARCELAS_PENDIENTES_TMP();
	
	void drop_APP_ARCHIVOS_DETALLE();
	
	void create_PARCELAS_PENDIENTES_TMP();
	
	void create_APP_ARCHIVOS_DETALLE();
	
	void create_PCFM215();
	
	void create_PCFM219();
	
	void create_PCFM215_();
	
	void create_PCFM219_();
	
	void create_PCFM266();
	
	void create_PCFM267();
	
	void create_PCFM269();
	
	void create_PCFM301();
	
	void create_PCFM266_();
	
	void create_PCFM267_();
	
	void create_PCFM269_();
	
	void create_PCFM301_();
	
	void create_PCFM245();
	
	void create_PCFM245_();
	
	void create_PCFM241();
	
	void create_PCFM241_();
	
	void create_VALIDACIONES_LEYENDA();
	
	void insertVALIDACIONES_LEYENDA(@Param("paso") int paso, @Param("leyenda") int leyenda);
	
	void insertVALIDACIONES(@Param("codigo") String codigo, @Param("paquete") String paquete, @Param("clase") String clase);
	
	/**
	 * The boxed Integer and Double arguments may be null, unlike the primitive int arguments
	 * elsewhere in this interface.
	 */
	void insertDEDUCCIONES(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("variedad") Integer variedad, @Param("valor") Double valor);
	
	void insertRIESGOS_CEREALES(@Param("riesgo") String riesgo, @Param("descripcion") String descripcion,
			@Param("orden") int orden, @Param("tipo") String tipo, @Param("ordenCalculo") int ordenCalculo);
	
	/**
	 * With a primitive int return, a statement that yields no row makes MyBatis throw instead of
	 * returning zero.
	 */
	int obtenerUltimoNumeroDocumento ();

	void actualizarNumeroDocumento(@Param("ultimoNumero") int ultimoNumero);
	
	void create_NTFC213();
	
	void create_PCFM220();
	
	void create_PCFM220_();
	
	void create_PCFM231();
	
	void create_PCFM231_();
	
	void actualizarDOCUMENTOS_ADICIONALES();
	
	void actualizarValidacion68();
	
	void actualizarValidacion36();
	
	void create_TablaHistoricoISTC();
	
	void insertDETALLE_CONF_VISTA(@Param("tipo") int tipo, @Param("codigo") int codigo, @Param("concepto") int concepto, @Param("orden") int orden);
	
	void create_INSPECCIONES_STC_INCLUIDAS();
	
	void create_INSPECCIONES_STC_XML();
	
	void insertEstado(@Param("codigo") int codigo, @Param("descriptivo") String descriptivo);
	
	void create_DEDUCCIONES();
	
	void create_ECFM0138();
	
	void create_PCFM06();
	
	void create_PFFM08();
	
	void create_PFFM08S();
	
	void deleteDeducciones();
}
