/*
 * Holds one risk entry for JAXB field binding. The marshaller reads and writes the four fields
 * directly rather than through the accessors. Each field becomes a child element named after it,
 * and a null field is left out of the output.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RiesgoTasar {

	protected String codigo;
	protected String descriptivo;
	/**
	 * Boxed Integer so an absent value stays null instead of defaulting to 0.
	 */
	protected Integer orden;
	protected FechasOcurrencia fechasOcurrencia;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String value) {
		this.codigo = value;
	}

	public String getDescriptivo() {
		return descriptivo;
	}

	public void setDescriptivo(String value) {
		this.descriptivo = value;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer value) {
		this.orden = value;
	}

	public FechasOcurrencia getFechasOcurrencia() {
		return fechasOcurrencia;
	}

	public void setFechasOcurrencia(FechasOcurrencia value) {
		this.fechasOcurrencia = value;
	}

}
