package agro.poliza.bean;

import java.io.Serializable;

public class Calidad implements Serializable {
	private static final long serialVersionUID = -2671654988369613754L;

	/**
	 * Identificador del tipo de error aplicable.
	 */
	private String tipoError ="";
	
	/**
	 * Indicador de aplicación de calidad.
	 */
	private String aplicaCalidad = "";
	/**
	 * Obtiene el indicador de aplicación de calidad
	 * @return String
	 */
	public String getAplicaCalidad() {
		return aplicaCalidad;
	}

	/**
	 * Establece el indicador de aplicación de calidad
	 */
	public void setAplicaCalidad(String aplicaCalidad) {
		this.aplicaCalidad = aplicaCalidad;
	}
	/**
	 * Obtiene el tipo de error
	 * @return String
	 */
	public String getTipoError() {
		return tipoError;
	}

	/**
	 * Establece el tipo de error
	 */
	public void setTipoError(String tipoError) {
		this.tipoError = tipoError;
	}

	/**
	 * Starts as "0" rather than empty, unlike the other fields.
	 */
	private String directorio = "0";

	/**
	 * Obtiene el directorio
	 * @return String
	 */
	public String getDirectorio() {
		return directorio;
	}

	/**
	 * Establece el directorio
	 */
	public void setDirectorio(String directorio) {
		this.directorio = directorio;
	}
	
}
