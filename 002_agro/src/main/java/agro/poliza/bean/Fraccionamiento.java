/*
 * Serializable holder for the number of instalments a payment is split into; the count is 0 until
 * set and is not checked.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Fraccionamiento de un pago en plazos.
 */
public class Fraccionamiento implements Serializable {

	private static final long serialVersionUID = -548571774402856989L;

	private int plazos;

	public int getPlazos() {
		return plazos;
	}

	public void setPlazos(int plazos) {
		this.plazos = plazos;
	}
}
