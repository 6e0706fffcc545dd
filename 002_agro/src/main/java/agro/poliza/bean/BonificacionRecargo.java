/*
 * Serializable holder for one bonus or surcharge of a policy module, made of a type code and a
 * percentage that are set and read unchanged.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Bonificacion o recargo definido en el modulo de una poliza.
 */
public class BonificacionRecargo implements Serializable {

	private static final long serialVersionUID = 3296552317499800758L;

	private String tipo;
	/**
	 * Starts at 0.0 until set and is kept as a double exactly as passed, with no rounding.
	 */
	private double porcentaje;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public double getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(double porcentaje) {
		this.porcentaje = porcentaje;
	}
}
