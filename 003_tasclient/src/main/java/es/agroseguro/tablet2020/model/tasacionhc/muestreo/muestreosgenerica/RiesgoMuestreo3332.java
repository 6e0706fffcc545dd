/*
 * Describes one entry with a codigo, a descriptivo, an orden number and a lazily created list of
 * Mes3332 values, all bound to XML by JAXB field access.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RiesgoMuestreo3332 {

	protected String codigo;
	protected String descriptivo;
	/**
	 * Only stored: nothing here sorts any list by orden, so an entry's list position and its orden
	 * can differ.
	 */
	protected Integer orden;
	protected List<Mes3332> mes3332;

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

	public List<Mes3332> getMes3332() {
		if (mes3332 == null) {
			mes3332 = new ArrayList<>();
		}
		return this.mes3332;
	}

}
