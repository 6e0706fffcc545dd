/*
 * Holds one last-connection row for the dashboard. Only instante has a setter, so the counts and
 * surfaces come from the MyBatis result that DashboardMapper.obtenerDatosEncargosDashboard
 * returns, since MyBatis can set private fields directly.
 */
package agro.tasclient.dashboard.model;

/**
 * Datos de encargos de la última conexión que muestra el dashboard.
 */
public class EncargosDashboard {

	private String instante;
	/**
	 * Boxed types, so a value missing from the row stays null instead of 0, and unboxing it throws
	 * NullPointerException.
	 */
	private Integer encargos_aceptar;
	private Integer documentos_aceptar;
	private Double superficie_aceptar;
	private Integer documentos_descargar;
	private Double superficie_descargar;

	public String getInstante() {
		return instante;
	}

	public void setInstante(String instante) {
		this.instante = instante;
	}

	public Integer getEncargos_aceptar() {
		return encargos_aceptar;
	}

	public Integer getDocumentos_aceptar() {
		return documentos_aceptar;
	}

	public Double getSuperficie_aceptar() {
		return superficie_aceptar;
	}

	public Integer getDocumentos_descargar() {
		return documentos_descargar;
	}

	public Double getSuperficie_descargar() {
		return superficie_descargar;
	}
}
