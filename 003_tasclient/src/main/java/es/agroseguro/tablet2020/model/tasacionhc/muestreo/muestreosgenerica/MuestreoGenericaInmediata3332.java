/*
 * Pairs a capacidadProductiva figure with a RiesgosMuestreoGenericaInmediata3332 wrapper, forming
 * a three-level tree: the wrapper, its RiesgoMuestreo3332 entries, then their Mes3332 values. The
 * wrapper stays null until it is set, so callers check it before reading its list.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoGenericaInmediata3332 {

	protected BigDecimal capacidadProductiva;
	protected RiesgosMuestreoGenericaInmediata3332 riesgosMuestreo;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public RiesgosMuestreoGenericaInmediata3332 getRiesgosMuestreo() {
		return riesgosMuestreo;
	}

	public void setRiesgosMuestreo(RiesgosMuestreoGenericaInmediata3332 value) {
		this.riesgosMuestreo = value;
	}

}
