/*
 * A MyBatis mapper interface: MyBatis builds the implementation at runtime, and each @Param value
 * is the name the matching XML statement reads, so renaming one breaks that statement even though
 * the Java still compiles. Reads come in parallel sets: individual sheets, TC, ISTC, and agenda
 * variants narrowed by a fecha and a filtro. Tasación rows are addressed by plan, referencia, nif
 * and hojaCampo, and the Detalle and XML statements come in pairs over that same key. When a
 * select yields null for a method returning int or double, MyBatis throws rather than returning 0.
 */
package agro.tasclient.entorno.dao;

import agro.tasclient.encargos.model.CondicionadoBody;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.papelera.model.Papelera;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Entorno de trabajo: hojas de campo (individuales, conjuntas "TC" e ISTC), agenda, papelera,
 * XML de tasaciones, envíos y parcelas pendientes. Cada método ejecuta la sentencia de igual
 * nombre de EntornoMapper.xml.
 */
public interface EntornoMapper {

	/**
	 * These return null when no row matches the codigo; buscarAncho and buscarNaturaleza return
	 * int, so they throw instead.
	 */
	String buscarEstado(@Param("codigo") int codigo);
	String buscarNombre(@Param("codigo") int codigo);
	int buscarAncho(@Param("codigo") int codigo);
	int buscarNaturaleza(@Param("codigo") int codigo);

	/**
	 * Three parallel loaders for individual, TC and ISTC rows, all mapped onto the same Entorno
	 * type; a field that a query does not select stays null.
	 */
	List<Entorno> cargarDatosEntorno();
	List<Entorno> cargarDatosEntornoTC();
	List<Entorno> cargarDatosEntornoISTC();
	String obtenerDescripcionRiesgo(@Param("riesgo") String riesgo);
	List<Papelera> cargarDatosPapelera();
	List<String> cargarDatosRiesgos();
	List<CondicionadoBody> obtenerCondicionados();

	/**
	 * filtro is the agrupación of the cita; a null filtro takes every agrupación of the date.
	 */
	List<Entorno> cargarDatosEntornoAgenda(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	List<Entorno> cargarDatosEntornoAgendaTC(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	String comprobarCitaEntorno(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	String comprobarCitaAgendaEntorno(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	/**
	 * Binds the agrupación under the name agrupacion, not filtro, so its XML statement must refer
	 * to agrupacion.
	 */
	String comprobarCitaAgendaDetalleEntorno(@Param("fecha") LocalDate fecha, @Param("agrupacion") String agrupacion,
			@Param("comentario") String comentario, @Param("comentario2") String comentario2);
	/**
	 * index and diabetico are primitive ints, so a caller must always pass a value; unlike filtro,
	 * there is no null meaning every value.
	 */
	void deleteDatosEntornoAgendaDetalle(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro,
			@Param("index") int index, @Param("diabetico") int diabetico);
	void deleteDatosEntornoAgenda(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarDatosAgendaPendientes(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);

	/**
	 * Totals for the whole entorno, with no fecha or filtro; superficie is the only double, so it
	 * keeps the fractions the int counts would drop.
	 */
	int contarEntornoParcelas();
	int contarEntornoReferencias();
	double contarEntornoSuperficie();
	int contarEntornoProduccion();
	int contarEntornoNuevas();
	int contarEntornoAbiertas();
	int contarEntornoPendientes();
	int contarEntornoParcelasTC();
	int contarEntornoReferenciasTC();
	double contarEntornoSuperficieTC();
	int contarEntornoProduccionTC();
	int contarEntornoParcelasISTC();
	int contarEntornoReferenciasISTC();

	/**
	 * The same totals limited to one agenda date and filtro, with the same individual and TC
	 * split; no ISTC variant is declared for the agenda.
	 */
	int contarEntornoAgendaParcelas(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaReferencias(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	double contarEntornoAgendaSuperficie(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaProduccion(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaParcelasTC(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaReferenciasTC(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	double contarEntornoAgendaSuperficieTC(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaProduccionTC(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaNuevas(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaAbiertas(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);
	int contarEntornoAgendaPendientes(@Param("fecha") LocalDate fecha, @Param("filtro") String filtro);

	/**
	 * The XML is stored as bytes (EncargosMapper.crearTasacionesXML) and read back as text.
	 */
	String obtenerXMLTasacion(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	/**
	 * These return a boxed Integer, so a key with no row gives null rather than an exception, and
	 * callers must check for it.
	 */
	Integer obtenerModeloTasacion(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	Integer obtenerEstadoTasacion(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	/**
	 * Returns the number of rows updated; 0 means no tasación matched the four-part key.
	 */
	int actualizarEstadoTasacionDetalle(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo, @Param("estado") Integer estado);
	/**
	 * Keyed by plan, linea, modulo, modelo and tipoCapital rather than by a tasación key; returns
	 * one String per matching row.
	 */
	List<String> obtenerDatosVariablesAMostrar(@Param("plan") Integer plan, @Param("linea") Integer linea,
			@Param("modulo") String modulo, @Param("modelo") Integer modelo, @Param("tipoCapital") Integer tipoCapital);

	void insertarPapeleraDetalle(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	void insertarPapeleraXML(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	void insertar_TasacionesDetalle_DesdePapelera(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	void insertar_TasacionesXML_DesdePapelera(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("nif") String nif, @Param("hojaCampo") Integer hojaCampo);
	/**
	 * plan goes before hojaCampo here, unlike in the papelera deletes.
	 */
	void deleteHCTasacionDetalle(@Param("plan") Integer plan, @Param("hojaCampo") Integer hojaCampo,
			@Param("referencia") String referencia, @Param("nif") String nif);
	void deleteHCTasacionXML(@Param("plan") Integer plan, @Param("hojaCampo") Integer hojaCampo,
			@Param("referencia") String referencia, @Param("nif") String nif);
	/**
	 * These two take hojaCampo first; Java callers pass arguments by position, and swapping plan
	 * and hojaCampo still compiles because both are Integer.
	 */
	void deleteHCPapeleraDetalle(@Param("hojaCampo") Integer hojaCampo, @Param("plan") Integer plan,
			@Param("referencia") String referencia, @Param("nif") String nif);
	void deleteHCPapeleraXML(@Param("hojaCampo") Integer hojaCampo, @Param("plan") Integer plan,
			@Param("referencia") String referencia, @Param("nif") String nif);

	/**
	 * Registers one sent document: the send date, "TASACION" or "ISTC", its key and "ENVIADA" or
	 * "RECHAZADA". Returns the inserted row count.
	 */
	int crearEnvio(@Param("fechaEnvio") String fechaEnvio, @Param("tipoDocumento") String tipoDocumento,
			@Param("plan") Integer plan, @Param("referencia") String referencia, @Param("hojaCampo") Integer hojaCampo,
			@Param("estado") String estado);
	/**
	 * Binds the identifier as dni, unlike the nif used elsewhere; the lookup below is keyed by
	 * plan, referencia and hojaCampo only.
	 */
	void insertarParcelasPendientes(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("dni") String dni, @Param("hojaCampo") Integer hojaCampo, @Param("estado") String estado,
			@Param("perito") String perito);
	/**
	 * Returns "estado-perito" of the pending parcel, or null when there is none.
	 */
	String obtenerEstadoPeritoParcelasPendientes(@Param("plan") Integer plan, @Param("referencia") String referencia,
			@Param("hojaCampo") Integer hojaCampo);
}
