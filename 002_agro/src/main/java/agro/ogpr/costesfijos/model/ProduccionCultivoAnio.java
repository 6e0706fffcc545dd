/*
 * Holds five per-year produccion amounts for one IdProduccionCultivoAnio key as a serializable
 * value object. Years are numbered 1 to 5 in separate fields rather than an array, so each year
 * has its own getter and setter and code wanting a loop must call them in turn.
 */
package agro.ogpr.costesfijos.model;

import agro.ogpr.costesfijos.model.id.IdProduccionCultivoAnio;

import java.io.Serializable;

public class ProduccionCultivoAnio implements Serializable {
	
	private static final long serialVersionUID = -6864068322547872252L;

	/**
	 * Key object; null after the no-argument constructor.
	 */
	private IdProduccionCultivoAnio id;
	
	private Long produccionAnio1;
	private Long produccionAnio2;
	private Long produccionAnio3;
	private Long produccionAnio4;
	private Long produccionAnio5;
	
	/**
	 * Zero-fills all five amounts so a fresh instance can be summed or unboxed without null
	 * checks; id is left null until setId.
	 */
	public ProduccionCultivoAnio() {
		this.produccionAnio1 = new Long(0);
		this.produccionAnio2 = new Long(0);
		this.produccionAnio3 = new Long(0);
		this.produccionAnio4 = new Long(0);
		this.produccionAnio5 = new Long(0);
	}
	
	/**
	 * Stores each argument unchanged, so passing null for a year replaces the zero default with
	 * null.
	 */
	public ProduccionCultivoAnio(IdProduccionCultivoAnio id, Long produccionAnio1, Long produccionAnio2,
			Long produccionAnio3, Long produccionAnio4, Long produccionAnio5) {
		this.id = id;
		this.produccionAnio1 = produccionAnio1;
		this.produccionAnio2 = produccionAnio2;
		this.produccionAnio3 = produccionAnio3;
		this.produccionAnio4 = produccionAnio4;
		this.produccionAnio5 = produccionAnio5;
	}

	public IdProduccionCultivoAnio getId() {
		return id;
	}

	public void setId(IdProduccionCultivoAnio id) {
		this.id = id;
	}

	public Long getProduccionAnio1() {
		return produccionAnio1;
	}

	public void setProduccionAnio1(Long produccionAnio1) {
		this.produccionAnio1 = produccionAnio1;
	}

	public Long getProduccionAnio2() {
		return produccionAnio2;
	}

	public void setProduccionAnio2(Long produccionAnio2) {
		this.produccionAnio2 = produccionAnio2;
	}

	public Long getProduccionAnio3() {
		return produccionAnio3;
	}

	public void setProduccionAnio3(Long produccionAnio3) {
		this.produccionAnio3 = produccionAnio3;
	}

	public Long getProduccionAnio4() {
		return produccionAnio4;
	}

	public void setProduccionAnio4(Long produccionAnio4) {
		this.produccionAnio4 = produccionAnio4;
	}

	public Long getProduccionAnio5() {
		return produccionAnio5;
	}

	public void setProduccionAnio5(Long produccionAnio5) {
		this.produccionAnio5 = produccionAnio5;
	}

}
