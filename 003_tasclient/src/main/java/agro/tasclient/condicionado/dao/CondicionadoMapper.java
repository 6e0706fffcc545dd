/*
 * Queries reference data through MyBatis, with keys that narrow level by level. Comarcas need a
 * province code, terminos add a comarca code and a table name, and subterminos add a termino code;
 * cultivos, variedades and capital types are keyed the same way by plan and line. Most methods
 * return a description string, a list or a single bean. The rest return nothing or an update
 * count, among them generic methods that take a table name and column names as arguments, so one
 * statement serves several tables.
 */
package agro.tasclient.condicionado.dao;

import agro.tasclient.condicionado.model.Comarca;
import agro.tasclient.condicionado.model.Cultivo;
import agro.tasclient.condicionado.model.DescripcionLineaCondicionado;
import agro.tasclient.condicionado.model.DescripcionTipoCapitalCondicionado;
import agro.tasclient.condicionado.model.DescripcionVariedad;
import agro.tasclient.condicionado.model.Honorario;
import agro.tasclient.condicionado.model.Ntfc205Bean;
import agro.tasclient.condicionado.model.Provincia;
import agro.tasclient.condicionado.model.Subtermino;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.condicionado.model.Termino;
import agro.tasclient.condicionado.model.TipoCapital;
import agro.tasclient.condicionado.model.Variedad;
import agro.tasclient.encargos.model.CondicionadoBody;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CondicionadoMapper {

	
	List<Provincia> obtenerProvincias();
	/**
	 * Single-String lookups give null when no row matches; more than one matching row makes
	 * MyBatis throw TooManyResultsException.
	 */
	String obtenerDescripcionProvincia(@Param("copr02") Integer copr02);
	/**
	 * List methods return an empty list, not null, when nothing matches.
	 */
	List<Comarca> obtenerComarcas(@Param("fgprovc") Integer fgprovc);
	String obtenerDescripcionComarca(@Param("fgprovc") Integer fgprovc, @Param("fgcomarc") Integer fgcomarc);
	/**
	 * The table name is an argument, so the same statement serves whichever table the caller
	 * names; fgprovm and fgcomarm play the role that fgprovc and fgcomarc play for comarcas.
	 */
	List<Termino> obtenerTerminos(@Param("fgprovm") Integer fgprovm, @Param("fgcomarm") Integer fgcomarm, @Param("tabla") String tabla);
	String obtenerDescripcionTermino(@Param("fgprovm") Integer fgprovm, @Param("fgcomarm") Integer fgcomarm, @Param("fgtmunm") Integer fgtmunm, @Param("tabla") String tabla);
	List<Subtermino> obtenerSubterminos(@Param("fgprovm") Integer fgprovm, @Param("fgcomarm") Integer fgcomarm, @Param("fgtmunm") Integer fgtmunm, @Param("tabla") String tabla);
	/**
	 * fgsubtm is a String, while the other territorial codes are Integer.
	 */
	String obtenerDescripcionSubtermino(@Param("fgprovm") Integer fgprovm, @Param("fgcomarm") Integer fgcomarm, @Param("fgtmunm") Integer fgtmunm, @Param("fgsubtm") String fgsubtm, @Param("tabla") String tabla);
	List<Cultivo> obtenerCultivos(@Param("fgplanc") Integer fgplanc, @Param("fglineac") Integer fglineac);
	String obtenerDescripcionCultivo(@Param("fgplanc") Integer fgplanc, @Param("fglineac") Integer fglineac, @Param("fgcultic") Integer fgcultic);
	List<Variedad> obtenerVariedades(@Param("fgplanc") Integer fgplanc, @Param("fglineac") Integer fglineac, @Param("fgcultic") Integer fgcultic);	
	String obtenerVariedadDesc(@Param("fgplanc") Integer fgplanc, @Param("fglineac") Integer fglineac, @Param("fgcultic") Integer fgcultic, @Param("varvar") Integer varvar);
	/**
	 * Unlike obtenerVariedades, zona, cultivo and variedad are passed here as Strings.
	 */
	List<DescripcionVariedad> obtenerDescripcionVariedad(@Param("plan79") Integer plan79, @Param("line79")Integer line79, @Param("zona79")String zona79, @Param("cult79")String cult79, @Param("vari79")String vari79);	
	List<TipoCapital> obtenerTipoCapital(@Param("plan")Integer plan, @Param("linea") Integer linea, @Param("modum399") String modum399);
	String obtenerDescripcionTipoCapital(@Param("plan")Integer plan, @Param("linea") Integer linea, @Param("modum399") String modum399, @Param("ccapm213") Integer ccapm213);
	String obtenerDescripcionLinea(@Param("lin117") Integer lin117);
	String obtenerDescripcionModulo(@Param("cmodm250") String cmodm250, @Param("plan") Integer plan, @Param("linea") Integer linea);
	List<Honorario> obtenerHonorarios(@Param("serie") Integer serie);
	List<TasacionHCPropiedades> obtenerTasacionHCPropiedades();
	List<DescripcionLineaCondicionado> obtenerLineaDescripcionPorPlan(@Param("plan") Integer plan);
	/**
	 * linea is a String here and in obtenerComboModulo, whereas the other plan-and-line lookups
	 * take an Integer.
	 */
	List<DescripcionTipoCapitalCondicionado> obtenerTipoCapitalPorPlanYLinea(@Param("plan") Integer plan, @Param("linea") String linea);
	List<String> obtenerComboModulo(@Param("plan") Integer plan, @Param("linea") String linea);
	List<CondicionadoBody> obtenerCondicPdtesAct();
	/**
	 * The int is the row count MyBatis reports for the statement, so zero means it changed
	 * nothing.
	 */
	int actualizarCondicionadoDescargado(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("fecha_cliente") String fecha_cliente,@Param("fecha_servidor") String fecha_servidor);
	void eliminarCondicionadoAvisosActivos();
	String obtenerDescTipoCapitalXCodigo(@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("modum399") String modum399, @Param("codigo") Integer codigo);
	String obtenerDescEstadoTasacion(@Param("codigo") String codigo);
	String obtenerFicheroHTFM080(@Param("etiquetaxml") String etiquetaxml);
	/**
	 * The Java parameter modulo reaches the SQL as modum399, the same name the capital-type
	 * lookups use.
	 */
	List<String> obtenerDescripcionDatoVariable(@Param("nombrevista") String nombrevista,
			@Param("plan") Integer plan, @Param("linea") Integer linea, @Param("modum399") String modulo,
			@Param("nombreVistaAS400") String nombreVistaAS400,
			@Param("codigoDV") Integer codigoDV);
	Ntfc205Bean obtenerCalculo(@Param("modd205") Integer modd205, @Param("tmue205") Integer tmue205, @Param("tcal205") Integer tcal205);
	/**
	 * The boxed Integer return yields null for a missing row instead of the exception a primitive
	 * int would cause.
	 */
	Integer obtenerFechaInicioContratacion(@Param("fgplanl") Integer fgplanl, @Param("fglineal") Integer fglineal);	
	String recuperarFechaControlECFM0138();
	/**
	 * Column names of a local table in their order; empty when there is no such table.
	 */
	List<String> obtenerColumnas(@Param("tabla") String tabla);
	/**
	 * The plan and line column names are passed with the table, so one statement can target tables
	 * whose plan and line columns are named differently.
	 */
	void borrarCondicionadoTabla(@Param("tabla") String tabla, @Param("columnaPlan") String columnaPlan,
			@Param("columnaLinea") String columnaLinea, @Param("plan") Integer plan, @Param("linea") Integer linea);
	/**
	 * Each row's values arrive as one String array under the name valores, whatever the column
	 * types of the target table.
	 */
	void insertarFilaCondicionado(@Param("tabla") String tabla, @Param("valores") String[] valores);

}
