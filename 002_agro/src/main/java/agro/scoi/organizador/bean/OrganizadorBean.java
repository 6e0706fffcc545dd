/*
 * Serializable set of five selection identifiers, all kept as strings: plan, linea, ubicación,
 * concepto and uso.
 */
package agro.scoi.organizador.bean;

import java.io.Serializable;

public class OrganizadorBean implements Serializable {

	private static final long serialVersionUID = 3930953161188299944L;
	
	/**
	 * No defaults, so each identifier is null until its setter runs.
	 */
	private String plan;
	private String linea;
	private String idUbicacion;
	private String idConcepto;
	private String idUso;
	public String getIdConcepto() {
		return idConcepto;
	}
	public void setIdConcepto(String idConcepto) {
		this.idConcepto = idConcepto;
	}
	public String getIdUbicacion() {
		return idUbicacion;
	}
	public void setIdUbicacion(String idUbicacion) {
		this.idUbicacion = idUbicacion;
	}
	public String getIdUso() {
		return idUso;
	}
	public void setIdUso(String idUso) {
		this.idUso = idUso;
	}
	public String getLinea() {
		return linea;
	}
	public void setLinea(String linea) {
		this.linea = linea;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}

}
