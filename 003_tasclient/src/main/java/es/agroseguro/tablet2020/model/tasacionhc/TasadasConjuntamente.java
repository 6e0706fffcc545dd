/*
 * JAXB-bound holder that pairs one conceptoReparto code with a repeated list of
 * hojaCampoTasadaConjunta integers.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasadasConjuntamente {

	/**
	 * Boxed Integer, so an absent element stays null instead of reading as 0.
	 */
	protected Integer conceptoReparto;
	protected List<Integer> hojaCampoTasadaConjunta;

	public Integer getConceptoReparto() {
		return conceptoReparto;
	}

	public void setConceptoReparto(Integer value) {
		this.conceptoReparto = value;
	}

	/**
	 * Created empty on first access and returned live; add values through it, as there is no
	 * setter.
	 */
	public List<Integer> getHojaCampoTasadaConjunta() {
		if (hojaCampoTasadaConjunta == null) {
			hojaCampoTasadaConjunta = new ArrayList<>();
		}
		return this.hojaCampoTasadaConjunta;
	}

}
