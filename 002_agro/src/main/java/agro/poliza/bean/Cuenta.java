/*
 * Serializable holder for the bank account of a payment, split into entity, branch, check digit
 * and number as separate strings that the setters store unchanged.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Cuenta bancaria de un pago.
 */
public class Cuenta implements Serializable {

	private static final long serialVersionUID = -1463391023477082261L;

	/**
	 * Kept as strings, so leading zeros in the codes survive; this class checks no length or
	 * format.
	 */
	private String entidad;
	private String oficina;
	private String digitoControl;
	private String numero;

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public String getOficina() {
		return oficina;
	}

	public void setOficina(String oficina) {
		this.oficina = oficina;
	}

	public String getDigitoControl() {
		return digitoControl;
	}

	public void setDigitoControl(String digitoControl) {
		this.digitoControl = digitoControl;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}
}
