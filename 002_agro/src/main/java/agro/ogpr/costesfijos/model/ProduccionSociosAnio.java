/*
 * Holds, for one IdDocumentoCostesFijosAsegurables key, five yearly produccion totals and five
 * yearly socios counts as a serializable value object. Each year is a separate pair of fields with
 * its own accessors; nothing here cross-checks them or derives one from another. The two
 * constructors leave the object in different states, so which one is used decides whether the
 * counts start at zero or null.
 */
package agro.ogpr.costesfijos.model;

import agro.ogpr.costesfijos.model.id.IdDocumentoCostesFijosAsegurables;

import java.io.Serializable;

public class ProduccionSociosAnio implements Serializable {

	private static final long serialVersionUID = 2843860438944003596L;
	
	private IdDocumentoCostesFijosAsegurables id;
	
	private Long produccionAnio1;
	private Long produccionAnio2;
	private Long produccionAnio3;
	private Long produccionAnio4;
	private Long produccionAnio5;
	/**
	 * Integer counts, separate from the Long produccion fields above; year N of one set lines up
	 * with year N of the other only by field name.
	 */
	private Integer sociosAnio1;
	private Integer sociosAnio2;
	private Integer sociosAnio3;
	private Integer sociosAnio4;
	private Integer sociosAnio5;
	
	/**
	 * Sets only the key through setId; all ten counts stay null, so unboxing one, for example
	 * getSociosAnio1() + 1, throws a NullPointerException until it is set.
	 */
	public ProduccionSociosAnio (IdDocumentoCostesFijosAsegurables id) 
	{
		setId(id);
	}
	
	/**
	 * Zero-fills the ten counts but leaves id null until setId is called.
	 */
	public ProduccionSociosAnio () {
		this.produccionAnio1 = new Long(0L);
		this.produccionAnio2 = new Long(0L);
		this.produccionAnio3 = new Long(0L);
		this.produccionAnio4 = new Long(0L);
		this.produccionAnio5 = new Long(0L);
		this.sociosAnio1 = new Integer(0);
		this.sociosAnio2 = new Integer(0);
		this.sociosAnio3 = new Integer(0);
		this.sociosAnio4 = new Integer(0);
		this.sociosAnio5 = new Integer(0);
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

	public Integer getSociosAnio1() {
		return sociosAnio1;
	}

	public void setSociosAnio1(Integer sociosAnio1) {
		this.sociosAnio1 = sociosAnio1;
	}

	public Integer getSociosAnio2() {
		return sociosAnio2;
	}

	public void setSociosAnio2(Integer sociosAnio2) {
		this.sociosAnio2 = sociosAnio2;
	}

	public Integer getSociosAnio3() {
		return sociosAnio3;
	}

	public void setSociosAnio3(Integer sociosAnio3) {
		this.sociosAnio3 = sociosAnio3;
	}

	public IdDocumentoCostesFijosAsegurables getId() {
		return id;
	}

	public void setId(IdDocumentoCostesFijosAsegurables id) {
		this.id = id;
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

	public Integer getSociosAnio4() {
		return sociosAnio4;
	}

	public void setSociosAnio4(Integer sociosAnio4) {
		this.sociosAnio4 = sociosAnio4;
	}

	public Integer getSociosAnio5() {
		return sociosAnio5;
	}

	public void setSociosAnio5(Integer sociosAnio5) {
		this.sociosAnio5 = sociosAnio5;
	}
}
