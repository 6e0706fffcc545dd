package agro.poliza.bean;

import java.io.Serializable;

/**
 * Persona de la poliza con sus datos personales. Base del asegurado y del tomador.
 */
public class Persona implements Serializable {

	private static final long serialVersionUID = -3688205863377104378L;

	private DatosPersonales datosPersonales;

	public DatosPersonales getDatosPersonales() {
		return datosPersonales;
	}

	public void setDatosPersonales(DatosPersonales datosPersonales) {
		this.datosPersonales = datosPersonales;
	}
}
