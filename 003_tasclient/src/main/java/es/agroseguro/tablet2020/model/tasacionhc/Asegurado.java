/*
 * Groups a contact block, an address, a name and a nif for JAXB field binding. DatosContacto and
 * Direccion come from the shared tipostablet2020 types and are marshalled as nested subtrees. A
 * null member is simply omitted from the output.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tipostablet2020.DatosContacto;
import es.agroseguro.tipostablet2020.Direccion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Asegurado {

	protected DatosContacto datosContacto;
	protected Direccion direccion;
	protected String nombreAsegurado;
	protected String nif;

	public DatosContacto getDatosContacto() {
		return datosContacto;
	}

	public void setDatosContacto(DatosContacto value) {
		this.datosContacto = value;
	}

	public Direccion getDireccion() {
		return direccion;
	}

	public void setDireccion(Direccion value) {
		this.direccion = value;
	}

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

}
