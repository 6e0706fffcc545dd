package agro.poliza.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Numero de seguridad social que puede tener un Socio o Asegurado. 
 */
public class SeguridadSocial implements Serializable {

	private static final long serialVersionUID = -772138880449837178L;

	/**
	 * Integer con el codigo de la provincia donde está la seguridad social.
	 * Puede ser 0 si es del extranjero.
	 */
	private Integer provincia;
	
	/**
	 * Numero de la seguridad social.
	 */
	private String numero;
	
	/**
	 * Letra identificativa de la seguridad social.
	 */
	private String letraIdentificativa;
	
	/**
	 * Tipo regimen de seguridad social.
	 */
	private Integer tipoRegimen;

	/**
	 * Lista con las polizas ya dadas de alta relacionadas con esta seguridad social.
	 */
	private ArrayList<FiltroPolizaDuplicidadSeguridadSocial> polizasSSDuplicadas;
	
	/**
	 * AVISO POLIZAS DUPLICADAS
	 */
	private boolean avisoDuplicidad = false;
	
	
	/**
	 * Starting with 0 and "" means a new instance prints getSeguridadSocial as "0 /  /  / 0", not
	 * "null". The setters can still store null, which then prints as "null".
	 */
	public SeguridadSocial() {
		super();
		
		this.provincia = new Integer(0);
		this.tipoRegimen = new Integer(0);
		this.numero = "";
		this.letraIdentificativa = "";
	}

	/**
	 * @return the letraIdentificativa
	 */
	public String getLetraIdentificativa() {
		return letraIdentificativa;
	}

	/**
	 * @param letraIdentificativa the letraIdentificativa to set
	 */
	public void setLetraIdentificativa(String letraIdentificativa) {
		this.letraIdentificativa = letraIdentificativa;
	}

	/**
	 * @return the numero
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * @param numero the numero to set
	 */
	public void setNumero(String numero) {
		this.numero = numero;
	}

	/**
	 * @return the provincia
	 */
	public Integer getProvincia() {
		return provincia;
	}

	/**
	 * @param provincia the provincia to set
	 */
	public void setProvincia(Integer provincia) {
		this.provincia = provincia;
	}

	/**
	 * @return the tipoRegimen
	 */
	public Integer getTipoRegimen() {
		return tipoRegimen;
	}

	/**
	 * @param tipoRegimen the tipoRegimen to set
	 */
	public void setTipoRegimen(Integer tipoRegimen) {
		this.tipoRegimen = tipoRegimen;
	}
	
	public String getSeguridadSocial() {
		// Joins the four parts with " / ". For example, provincia 8, numero "123", letra "A" and
		// regimen 1 give "8 / 123 / A / 1".
		return "" + this.provincia + " / " + this.numero + " / " + this.letraIdentificativa + " / " + this.tipoRegimen;
	}

	/**
	 * @return the avisoDuplicidad
	 */
	public boolean isAvisoDuplicidad() {
		// Recomputed on every read: true only when polizasSSDuplicadas is non-null and non-empty.
		// Null or empty gives false.
		if (this.polizasSSDuplicadas!=null && this.polizasSSDuplicadas.size()>0) {
			this.avisoDuplicidad = true;
		} else {
			this.avisoDuplicidad = false;
		}
		return avisoDuplicidad;
	}

	/**
	 * @param avisoDuplicidad the avisoDuplicidad to set
	 */
	public void setAvisoDuplicidad(boolean avisoDuplicidad) {
		// The value set here lasts only until the next isAvisoDuplicidad call, which overwrites it
		// from the list.
		this.avisoDuplicidad = avisoDuplicidad;
	}

	/**
	 * @return the polizasSSDuplicadas
	 */
	public ArrayList<FiltroPolizaDuplicidadSeguridadSocial> getPolizasSSDuplicadas() {
		return polizasSSDuplicadas;
	}

	/**
	 * @param polizasSSDuplicadas the polizasSSDuplicadas to set
	 */
	public void setPolizasSSDuplicadas(ArrayList<FiltroPolizaDuplicidadSeguridadSocial> polizasSSDuplicadas) {
		this.polizasSSDuplicadas = polizasSSDuplicadas;
	}
	
}
