/*
 * Holds a list of FechaOcurrencia entries. The getter creates it empty on first call and returns
 * the same live list, which callers fill directly.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class FechasOcurrencia {

	protected List<FechaOcurrencia> fechaOcurrencia;

	public List<FechaOcurrencia> getFechaOcurrencia() {
		if (fechaOcurrencia == null) {
			fechaOcurrencia = new ArrayList<>();
		}
		return this.fechaOcurrencia;
	}

}
