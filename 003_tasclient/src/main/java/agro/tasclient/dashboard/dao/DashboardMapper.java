package agro.tasclient.dashboard.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import agro.tasclient.dashboard.model.EncargosDashboard;
import es.agroseguro.tablet2020.comunicacion.respuestaencargospendiente.EncargosPendientes;

public interface DashboardMapper {

	/**
	 * Marks the hoja de campo to be reviewed and records the perito who appraised it.
	 */
	void actualizarRevisarTasadoTasacionDetalle(@Param("dni") String dni, @Param("plan") Integer plan,
			@Param("referencia") String referencia, @Param("perito") String perito, @Param("hojaCampo") Integer hojaCampo);

	/**
	 * The last-connection row; with none stored, an instante of null and zero counts.
	 */
	EncargosDashboard obtenerDatosEncargosDashboard();

	void borrarTablaUltimaConexion();

	void crearDetalleUltimaConexion(EncargosDashboard encargosDashboard);

	/**
	 * Stores the server's counts of encargos to accept and to download.
	 */
	void insertarUltimaConexion(@Param("instante") String instante, @Param("encargos") EncargosPendientes encargos);

	/**
	 * Hojas de campo in the given estado; conjunta "N" individual, "S" shared, null both.
	 */
	int contarDocumentosEstado(@Param("estado") int estado, @Param("conjunta") String conjunta);

	/**
	 * Active avisos as "TIPO;TEXTO;SUBTIPO", the version and condicionado ones as ACTUALIZACIÓN: the
	 * stored ones, then those of what is pending in the local database and was not removed.
	 */
	List<String> obtenerAvisos();

	/**
	 * Texts of the same avisos of one AVISOS tipo (ENVIO, ENCARGOS, VERSION, CONDICIONADO); null, all.
	 */
	List<String> obtenerTextosAvisos(@Param("tipo") String tipo);

	void desactivarAvisos(@Param("tipo") String tipo);

	/**
	 * Stores the pending avisos of the tipo as inactive, so they are no longer shown.
	 */
	void descartarAvisosPendientes(@Param("tipo") String tipo);
}
