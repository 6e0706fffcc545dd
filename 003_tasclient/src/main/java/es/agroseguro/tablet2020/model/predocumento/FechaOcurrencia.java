/*
 * Wraps a single Date element, which JAXB's default binding of java.util.Date carries as
 * xs:dateTime in the XML.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class FechaOcurrencia {

	protected Date fecha;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date value) {
		this.fecha = value;
	}

}
