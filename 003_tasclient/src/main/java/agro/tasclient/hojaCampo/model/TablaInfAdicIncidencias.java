/*
 * Plain mutable row for the siniestro incidents table: five text fields with bean getters and
 * setters that a table can read by name.
 */
package agro.tasclient.hojaCampo.model;

/**
 * Fila de la tabla de incidencias de los siniestros (información adicional).
 */
public class TablaInfAdicIncidencias {

	/**
	 * No field has a default or a check, so each stays null until set and any string is stored
	 * unchanged.
	 */
	private String serie;
	private String siniestro;
	private String codigo;
	private String descriptivo;
	private String hojaCampo;

	public String getSerie() { return serie; }
	public void setSerie(String serie) { this.serie = serie; }
	public String getSiniestro() { return siniestro; }
	public void setSiniestro(String siniestro) { this.siniestro = siniestro; }
	public String getCodigo() { return codigo; }
	public void setCodigo(String codigo) { this.codigo = codigo; }
	public String getDescriptivo() { return descriptivo; }
	public void setDescriptivo(String descriptivo) { this.descriptivo = descriptivo; }
	public String getHojaCampo() { return hojaCampo; }
	public void setHojaCampo(String hojaCampo) { this.hojaCampo = hojaCampo; }
}
