package agro.poliza.bean.variable;

import java.io.Serializable;

public class DatosElegiblesCabecera implements Serializable{


	private static final long serialVersionUID = -7686695896159495343L;
	
	//Valor de las caracteristicas de la explotacion. Es un String
	
	private String caracteristicasExplotacion;
	
	/**
	 * Not normalized like caracteristicasExplotacion; may be null.
	 */
	private String desCaracteristicasExplotacion; 
	
	

	/**
	 * @return the caracteristicasExplotacion
	 */
	public String getCaracteristicasExplotacion() {
		
		//Sin valor o con -1 se toma como "0"
		if(this.caracteristicasExplotacion== null || this.caracteristicasExplotacion.equalsIgnoreCase("-1"))
			this.caracteristicasExplotacion = "0";
		
		// The getter writes "0" back into the field, case-insensitively replacing "-1", so later
		// reads and serialization also see "0".
		return caracteristicasExplotacion;
	}


	/**
	 * @param caracteristicasExplotacion the caracteristicasExplotacion to set
	 */
	public void setCaracteristicasExplotacion(String caracteristicasExplotacion) {
		this.caracteristicasExplotacion = caracteristicasExplotacion;
	}


	/**
	 * @return the desCaracteristicasExplotacion
	 */
	public String getDesCaracteristicasExplotacion() {
		return desCaracteristicasExplotacion;
	}


	public void setDesCaracteristicasExplotacion(
			String desCaracteristicasExplotacion) {
		this.desCaracteristicasExplotacion = desCaracteristicasExplotacion;
	}


	public String getTablaValoracion() {
		// Always "0"; no field backs it.
		return "0";
	}
	
	
}
