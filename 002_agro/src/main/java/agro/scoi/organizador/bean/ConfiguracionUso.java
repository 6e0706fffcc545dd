/*
 * Usage record, extending Uso, that adds a plan and an insurance id, both as strings, plus a
 * library, file and table number that say where the usage is stored.
 */
package agro.scoi.organizador.bean;

import agro.scoi.diccionario.bean.Uso;

public class ConfiguracionUso extends Uso{

	private static final long serialVersionUID = 2965844282338240172L;
	
	/**
	 * plan and idSeguro have no default, so they stay null until set, while the three location
	 * fields below start as empty strings.
	 */
	protected String plan;
	protected String idSeguro;
	protected String biblioteca = "";
	protected String fichero = "";
	protected String numeroTabla = "";
	
	public String getIdSeguro() {
		return idSeguro;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	
	public String getBiblioteca() {
		return biblioteca;
	}
	public void setBiblioteca(String biblioteca) {
		this.biblioteca = biblioteca;
	}
	public String getFichero() {
		return fichero;
	}
	public void setFichero(String fichero) {
		this.fichero = fichero;
	}
	public String getNumeroTabla() {
		return numeroTabla;
	}
	public void setNumeroTabla(String numeroTabla) {
		this.numeroTabla = numeroTabla;
	}
	
	public void setIdSeguro(String idSeguro) {
		this.idSeguro = idSeguro;
	}

}
