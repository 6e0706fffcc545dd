/*
 * JAXB-bound wrapper around the repeated MuestraCosechadora readings of a Cosechadora.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestrasCosechadora {

	protected List<MuestraCosechadora> muestra;

	/**
	 * Created empty on the first call and returned live, so callers append through it; it is never
	 * null.
	 */
	public List<MuestraCosechadora> getMuestra() {
		if (muestra == null) {
			muestra = new ArrayList<>();
		}
		return this.muestra;
	}

}
