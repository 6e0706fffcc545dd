/*
 * Extends the predocumento Identificador with one more field, tipoTrabajoServidor, so it can stand
 * wherever that base type is expected while carrying the extra value for JAXB.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Identificador extends es.agroseguro.tablet2020.model.predocumento.Identificador {

	protected Integer tipoTrabajoServidor;

	public Integer getTipoTrabajoServidor() {
		return tipoTrabajoServidor;
	}

	public void setTipoTrabajoServidor(Integer value) {
		this.tipoTrabajoServidor = value;
	}

}
