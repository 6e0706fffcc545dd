/*
 * Pairs a cultivo name with a produccion amount in one serializable value.
 */
package agro.ogpr.costesfijos.model;

import java.io.Serializable;

public class ProduccionCultivo implements Serializable {

	private static final long serialVersionUID = -487261803716242561L;
	
	private String cultivo;
	private Long produccion;
	
	/**
	 * Starts from an empty name and zero amount so neither getter returns null; the two-argument
	 * constructor keeps its arguments as given.
	 */
	public ProduccionCultivo() {
		this.produccion = new Long(0);
		this.cultivo = "";
	}
	
	public ProduccionCultivo(String cultivo, Long produccion) {
		this.cultivo = cultivo;
		this.produccion = produccion;
	}

	public String getCultivo() {
		return cultivo;
	}

	public void setCultivo(String cultivo) {
		this.cultivo = cultivo;
	}

	public Long getProduccion() {
		return produccion;
	}

	public void setProduccion(Long produccion) {
		this.produccion = produccion;
	}



}
