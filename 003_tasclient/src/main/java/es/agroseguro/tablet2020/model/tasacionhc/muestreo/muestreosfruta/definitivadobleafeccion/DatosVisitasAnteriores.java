/*
 * Holds two decimals as a JAXB bean, capacidadProductiva and limiteMaximoPerdidas, each nullable
 * and stored unchanged. Field access binds them directly under their own names.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVisitasAnteriores {

	protected BigDecimal capacidadProductiva;
	protected BigDecimal limiteMaximoPerdidas;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getLimiteMaximoPerdidas() {
		return limiteMaximoPerdidas;
	}

	public void setLimiteMaximoPerdidas(BigDecimal value) {
		this.limiteMaximoPerdidas = value;
	}

}
