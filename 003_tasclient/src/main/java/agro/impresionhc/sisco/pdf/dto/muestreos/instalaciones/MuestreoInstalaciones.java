/*
 * Holds the facilities sampling ready to print, on top of the common Muestreo data. It has twelve
 * fields: metre measurements, a reconstruction entry, value figures for facility and cover,
 * clearing and salvage values, and a total. All of them are Strings, so every figure arrives
 * already formatted and this class does no arithmetic. Each field is set on its own through its
 * setter.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.instalaciones;

import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Muestreo de instalaciones preparado para imprimir.
 */
public class MuestreoInstalaciones extends Muestreo {

	/**
	 * The metre figures are text, so units and decimals are whatever the caller put in the string.
	 */
	private String metrosAbatimiento;
	private String metrosDestruidosCubiertaLaterales;
	private String metrosDestruidosEstructura;
	private String reconstruccion;
	/**
	 * The facility values come in three forms: real, new replacement and depreciation. Each is
	 * stored separately as text.
	 */
	private String valorRealInstalacion;
	private String valorRepNuevoInstalacion;
	private String valorDepreciacionInstalacion;
	private String valorRealCubierta;
	private String valorDepreciacionCubierta;
	private String valorDesescombro;
	private String valorExtincionSalvamento;
	/**
	 * The total is stored as given and is not computed here from the other values.
	 */
	private String valorTotalDanios;

	public void setMetrosAbatimiento(String metrosAbatimiento) { this.metrosAbatimiento = metrosAbatimiento; }
	public void setMetrosDestruidosCubiertaLaterales(String metrosDestruidosCubiertaLaterales) { this.metrosDestruidosCubiertaLaterales = metrosDestruidosCubiertaLaterales; }
	public void setMetrosDestruidosEstructura(String metrosDestruidosEstructura) { this.metrosDestruidosEstructura = metrosDestruidosEstructura; }
	public void setReconstruccion(String reconstruccion) { this.reconstruccion = reconstruccion; }
	public void setValorRealInstalacion(String valorRealInstalacion) { this.valorRealInstalacion = valorRealInstalacion; }
	public void setValorRepNuevoInstalacion(String valorRepNuevoInstalacion) { this.valorRepNuevoInstalacion = valorRepNuevoInstalacion; }
	public void setValorDepreciacionInstalacion(String valorDepreciacionInstalacion) { this.valorDepreciacionInstalacion = valorDepreciacionInstalacion; }
	public void setValorRealCubierta(String valorRealCubierta) { this.valorRealCubierta = valorRealCubierta; }
	public void setValorDepreciacionCubierta(String valorDepreciacionCubierta) { this.valorDepreciacionCubierta = valorDepreciacionCubierta; }
	public void setValorDesescombro(String valorDesescombro) { this.valorDesescombro = valorDesescombro; }
	public void setValorExtincionSalvamento(String valorExtincionSalvamento) { this.valorExtincionSalvamento = valorExtincionSalvamento; }
	public void setValorTotalDanios(String valorTotalDanios) { this.valorTotalDanios = valorTotalDanios; }
}
