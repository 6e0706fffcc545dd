package agro.tasclient.dashboard.dao;

import org.apache.ibatis.annotations.Param;

public interface DashboardMapper {

	/**
	 * Marks the hoja de campo to be reviewed and records the perito who appraised it.
	 */
	void actualizarRevisarTasadoTasacionDetalle(@Param("dni") String dni, @Param("plan") Integer plan,
			@Param("referencia") String referencia, @Param("perito") String perito, @Param("hojaCampo") Integer hojaCampo);
}
