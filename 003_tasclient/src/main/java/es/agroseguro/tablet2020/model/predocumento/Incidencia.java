/*
 * Pairs an Integer codigo with a descriptivo text, and Incidencias holds a list of these. JAXB
 * binds the fields directly, and they may be null when absent.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Incidencia {

	protected Integer codigo;
	protected String descriptivo;

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer value) {
		this.codigo = value;
	}

	public String getDescriptivo() {
		return descriptivo;
	}

	public void setDescriptivo(String value) {
		this.descriptivo = value;
	}

}
