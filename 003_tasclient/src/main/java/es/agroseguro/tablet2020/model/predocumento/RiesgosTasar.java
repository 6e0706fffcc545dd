/*
 * Wraps a repeatable list of RiesgoTasar items, each marshalled as its own element under the
 * field's name.
 */
package es.agroseguro.tablet2020.model.predocumento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RiesgosTasar {

	protected List<RiesgoTasar> riesgoTasar;

	/**
	 * Never returns null: it creates the list on first call and returns that live instance, which
	 * is the only way to add items because there is no setter.
	 */
	public List<RiesgoTasar> getRiesgoTasar() {
		if (riesgoTasar == null) {
			riesgoTasar = new ArrayList<>();
		}
		return this.riesgoTasar;
	}

}
