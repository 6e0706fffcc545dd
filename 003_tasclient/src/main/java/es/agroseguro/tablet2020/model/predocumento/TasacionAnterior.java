/*
 * Single-field JAXB holder for hojaCampo. It is a boxed Integer, so absence stays null and the
 * element is then omitted rather than written as 0.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasacionAnterior {

	protected Integer hojaCampo;

	public Integer getHojaCampo() {
		return hojaCampo;
	}

	public void setHojaCampo(Integer value) {
		this.hojaCampo = value;
	}

}
