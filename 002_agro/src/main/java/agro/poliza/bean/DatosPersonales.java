/*
 * Holds the identifying data of a person or entity: code, name, two surnames, NIF/CIF, business
 * name and a SeguridadSocial record. Text fields start as "" and seguridadSocial starts null.
 */
package agro.poliza.bean;

import java.io.Serializable;

public class DatosPersonales implements Serializable{
	private static final long serialVersionUID = -6216339196959217875L;
	private String codigo = "";
	private String nombre = "";
	private String primerApellido = "";
	private String segundoApellido = "";
	private String nifCif = "";
	private String razonSocial = "";
	private SeguridadSocial seguridadSocial;

	/**
	 * The name-related getters here return the stored text trimmed, so "  ABC " gives "ABC", or
	 * null if null was set. The stored value itself keeps its padding.
	 */
	public String getPrimerApellido() {
		if(primerApellido!=null){
			return primerApellido.trim();
		}else{
			return null;
		}
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		if(segundoApellido!=null){
			return segundoApellido.trim();
		}else{
			return null;
		}
		

	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	/**
	 * Only codigo is returned exactly as stored, without trimming.
	 */
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNifCif() {
		if(nifCif!=null){
			return nifCif.trim();
		}else{
			return null;
		}
	}

	public void setNifCif(String nifCif) {
		this.nifCif = nifCif;
	}

	public String getNombre() {
		if(nombre!=null){
			return nombre.trim();
		}else{
			return null;
		}

	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getRazonSocial() {
		if(razonSocial!=null){
			return razonSocial.trim();
		}else{
			return null;
		}
		
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public SeguridadSocial getSeguridadSocial() {
		return seguridadSocial;
	}

	public void setSeguridadSocial(SeguridadSocial seguridadSocial) {
		this.seguridadSocial = seguridadSocial;
	}
}
