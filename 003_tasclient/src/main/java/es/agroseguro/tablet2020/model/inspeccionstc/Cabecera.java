/*
 * Groups a DatosSeguro and an Asegurado as one JAXB-bound header. Either may be null if it is
 * absent from the XML, and the getters return the stored objects unchanged.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Cabecera {

	protected DatosSeguro datosSeguro;
	protected Asegurado asegurado;

	public DatosSeguro getDatosSeguro() {
		return datosSeguro;
	}

	public void setDatosSeguro(DatosSeguro value) {
		this.datosSeguro = value;
	}

	public Asegurado getAsegurado() {
		return asegurado;
	}

	public void setAsegurado(Asegurado value) {
		this.asegurado = value;
	}

}
