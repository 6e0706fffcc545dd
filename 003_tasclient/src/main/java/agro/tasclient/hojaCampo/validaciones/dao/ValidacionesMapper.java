/*
 * Declares the MyBatis queries behind the validations. They choose which validations apply to a
 * context, turn an element into its check and error code, read error texts and data, and look up
 * risk and conditioned-scope reference data. MyBatis provides the implementation at runtime, and
 * each @Param name is how the bound statement refers to that argument.
 */
package agro.tasclient.hojaCampo.validaciones.dao;

import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ValidacionesMapper {

    /**
     * Most filters take arrays, so one call can match several plans, lines, modules and so on,
     * while the action, opening mode, appraisal mode and step are single values.
     */
    public List<String> cargarValidaciones(@Param("plan") Integer plan[],
    		@Param("linea") Integer linea[], @Param("modulo") String modulo[], @Param("tipoCapital") Integer tipoCapital[],
    		@Param("cultivo") Integer cultivo[], @Param("riesgo") String riesgo[], @Param("tipoDocumento") Integer[] tipoDocumento, 
    		@Param("modelo") Integer modelo[], @Param("accion") String accion, @Param("modoApertura") String modoApertura,
    		@Param("modoPeritacion") String modoPeritacion, @Param("paso") Integer paso);
    
    /**
     * Narrower variant: document type is a single Integer here rather than an array.
     */
    public List<String> cargarValidacionesISTC(@Param("plan") Integer plan[],
    		@Param("linea") Integer linea[], @Param("modulo") String modulo[], @Param("tipoDocumento") Integer tipoDocumento, 
    		@Param("modelo") Integer modelo[], @Param("paso") Integer paso);

    public String comprobarQueValida(@Param("elemento") String elemento);
    
    public String codigoError(@Param("elemento") String elemento);
    
    public String descriptivoError(@Param("codigo_error") String codigo_error);

    public String datosError(@Param("codigo_error") String codigo_error);

    public String obtenerRiesgoPlantacion(@Param("riesgoTasable") String riesgoTasable, @Param("plan") String plan,
    		                              @Param("linea") String linea, @Param("modulo") String modulo);
    
    public List<String> obtenerRiesgoIndependiente(@Param("plan") Integer plan, @Param("linea") Integer linea,
    		                                       @Param("riesgo") String riesgo);

    public String obtenerRiesgoCubierto(@Param("riesgoTasable") String riesgoTasable, @Param("plan") String plan, 
    		                            @Param("linea") String linea, @Param("modulo") String modulo);
    
    /**
     * The location is matched together with a table name, so the caller chooses which table is
     * searched.
     */
    public Integer obtenerAmbitoCondicionado(@Param("provincia") Integer provincia, @Param("comarca") Integer comarca, 
    		                                 @Param("termino") Integer termino, @Param("subtermino") String subtermino, 
    		                                 @Param("tabla") String tabla);
    
    public Integer obtenerOrdenRiesgos(String riesgo);

	public List<CondicionadoRiesgo> obtenerCondicionadoRiesgo(@Param("plan") Integer plan, @Param("linea") Integer linea,
	                                                          @Param("modulo") String modulo);
}
