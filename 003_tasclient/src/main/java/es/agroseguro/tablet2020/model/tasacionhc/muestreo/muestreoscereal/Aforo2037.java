/*
 * JAXB-bound holder of the aforo blocks that Estrato2037 references: a Cosechadora, an Espigas and
 * a Pesos section. Each section is optional here, and its getter returns null when the element is
 * absent.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Aforo2037 {

	protected Cosechadora cosechadora;
	protected Espigas espigas;
	protected Pesos pesos;

	public Cosechadora getCosechadora() {
		return cosechadora;
	}

	public void setCosechadora(Cosechadora value) {
		this.cosechadora = value;
	}

	public Espigas getEspigas() {
		return espigas;
	}

	public void setEspigas(Espigas value) {
		this.espigas = value;
	}

	public Pesos getPesos() {
		return pesos;
	}

	public void setPesos(Pesos value) {
		this.pesos = value;
	}

}
