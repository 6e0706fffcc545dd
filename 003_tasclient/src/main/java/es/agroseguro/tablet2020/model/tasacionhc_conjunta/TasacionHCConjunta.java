/*
 * Groups, as one JAXB-bound bean, the jointly assessed data, the list of included assessments and
 * the assessment itself, each a nested object that stays null when its element is absent.
 */
package es.agroseguro.tablet2020.model.tasacionhc_conjunta;

import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.TasadasConjuntamente;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasacionHCConjunta {

	protected TasadasConjuntamente tasadasConjuntamente;
	/**
	 * The wrapper always exists once unmarshalled with that element, but its inner list is created
	 * only on first access through its getter.
	 */
	protected TasacionesIncluidasHC tasacionesIncluidasHC;
	protected Peritacion peritacion;

	public TasadasConjuntamente getTasadasConjuntamente() {
		return tasadasConjuntamente;
	}

	public void setTasadasConjuntamente(TasadasConjuntamente value) {
		this.tasadasConjuntamente = value;
	}

	public TasacionesIncluidasHC getTasacionesIncluidasHC() {
		return tasacionesIncluidasHC;
	}

	public void setTasacionesIncluidasHC(TasacionesIncluidasHC value) {
		this.tasacionesIncluidasHC = value;
	}

	public Peritacion getPeritacion() {
		return peritacion;
	}

	public void setPeritacion(Peritacion value) {
		this.peritacion = value;
	}

}
