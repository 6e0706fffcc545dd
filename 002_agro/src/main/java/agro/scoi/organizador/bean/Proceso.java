/*
 * Serializable description of a process: the package and class that name it, the insurance id and
 * type it belongs to, and a process-type string.
 */
package agro.scoi.organizador.bean;

import java.io.Serializable;

public class Proceso implements Serializable {

	private static final long serialVersionUID = 5418028472490251486L;

	/**
	 * The string fields start empty rather than null, and idSeguro starts at 0.
	 */
	private String paquete = "";
	
	private String clase = "";
	
	private int idSeguro;
	
	private String tipoSeguro = "";
	
	private String tipoProceso = "";

	/**
	 * Constant whose value is "FTP"; nothing in this class compares tipoProceso against it.
	 */
	public static final String FTP = "FTP";

	public Proceso() {
		
		super();

	}
	public String getClase() {
		return clase;
	}
	public void setClase(String clase) {
		this.clase = clase;
	}

	public int getIdSeguro() {
		return idSeguro;
	}
	public void setIdSeguro(int idSeguro) {
		this.idSeguro = idSeguro;
	}
	public String getPaquete() {
		return paquete;
	}
	public void setPaquete(String paquete) {
		this.paquete = paquete;
	}

	public String getTipoProceso() {
	  return tipoProceso;
	}  
	
	public void setTipoProceso(String pTipoProceso) {
	  tipoProceso = pTipoProceso;  
	}
	public String getTipoSeguro() {
		return tipoSeguro;
	}
	public void setTipoSeguro(String tipoSeguro) {
		this.tipoSeguro = tipoSeguro;
	}
		
}
