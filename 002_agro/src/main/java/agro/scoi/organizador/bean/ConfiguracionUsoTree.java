/*
 * Serializable link between an insurance, a concept and a usage, held as three int ids, together
 * with the library, file and table number of the usage. The location strings are stored as given
 * but always read in upper case.
 */
package agro.scoi.organizador.bean;

import java.io.Serializable;

public class ConfiguracionUsoTree implements Serializable{

	private static final long serialVersionUID = 6706132874056403111L;

	protected int idSeguro;
	protected int idConcepto;
	protected int idUso;
	protected String biblioteca = "";
	protected String fichero = "";
	protected String numeroTabla = "";

	public ConfiguracionUsoTree()
	{}
	
	/**
	 * The one id is copied into all three ids; nombre and descripcion are not stored.
	 */
	public ConfiguracionUsoTree(int id, String nombre, String descripcion) {       
		this.idSeguro = id;
		this.idConcepto = id;
		this.idUso = id;
	}
	
	/**
	 * Upper-cases on every read, so "lib1" is returned as "LIB1"; the stored value is left
	 * unchanged.
	 */
	public String getBiblioteca() {
		return biblioteca.toUpperCase();
	}

	public void setBiblioteca(String biblioteca) {
		this.biblioteca = biblioteca;
	}

	public String getFichero() {
		return fichero.toUpperCase();
	}

	public void setFichero(String fichero) {
		this.fichero = fichero;
	}

	public String getNumeroTabla() {
		return numeroTabla.toUpperCase();
	}

	public void setNumeroTabla(String numeroTabla) {
		this.numeroTabla = numeroTabla;
	}
	
	public int getIdConcepto() {
		return idConcepto;
	}

	public void setIdConcepto(int idConcepto) {
		this.idConcepto = idConcepto;
	}

	public int getIdSeguro() {
		return idSeguro;
	}

	public void setIdSeguro(int idSeguro) {
		this.idSeguro = idSeguro;
	}

	public int getIdUso() {
		return idUso;
	}
	
	public void setIdUso(int idUso) {
		this.idUso = idUso;
	}
	
}
