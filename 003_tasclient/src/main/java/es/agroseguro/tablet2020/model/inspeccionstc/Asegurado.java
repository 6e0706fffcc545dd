/*
 * Holds a name, a NIF string and a DatosContacto object. JAXB reads and writes the fields directly
 * because of field access, so these accessors serve application code.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import es.agroseguro.tipostablet2020.DatosContacto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Asegurado {

	protected String nombreAsegurado;
	protected String nif;
	/**
	 * The setter stores the object passed in, so later changes to that object show here as well.
	 */
	protected DatosContacto datosContacto;

	public String getNombreAsegurado() {
		return nombreAsegurado;
	}

	public void setNombreAsegurado(String value) {
		this.nombreAsegurado = value;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String value) {
		this.nif = value;
	}

	public DatosContacto getDatosContacto() {
		return datosContacto;
	}

	public void setDatosContacto(DatosContacto value) {
		this.datosContacto = value;
	}

}
