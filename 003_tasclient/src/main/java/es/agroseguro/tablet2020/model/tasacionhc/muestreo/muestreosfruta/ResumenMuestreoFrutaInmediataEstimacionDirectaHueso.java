/*
 * Holds the parcel-level summary that MuestreoFrutaInmediataEstimacionDirectaHueso pairs with its
 * strata: a limit, two productive-capacity figures and three counts. Every value is a nullable
 * wrapper stored exactly as set, and nothing here aggregates it from the strata. Field access
 * makes JAXB bind the fields directly under their own names.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoFrutaInmediataEstimacionDirectaHueso {

	protected BigDecimal limiteMaximo;
	/**
	 * Both capacity fields are stored independently of each other and of the same-named fields on
	 * each stratum. Changing a stratum does not update these values.
	 */
	protected BigDecimal capacidadProductiva;
	protected BigDecimal capacidadProductivaArbol;
	/**
	 * Integer wrappers: null means absent. None of the three counts is checked against the others
	 * or against the size of the strata list, so a mismatch is accepted silently.
	 */
	protected Integer unidadesMuestreadas;
	protected Integer numMuestrasProduccion;
	protected Integer numMuestrasAfeccion;

	public BigDecimal getLimiteMaximo() {
		return limiteMaximo;
	}

	public void setLimiteMaximo(BigDecimal value) {
		this.limiteMaximo = value;
	}

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getCapacidadProductivaArbol() {
		return capacidadProductivaArbol;
	}

	public void setCapacidadProductivaArbol(BigDecimal value) {
		this.capacidadProductivaArbol = value;
	}

	public Integer getUnidadesMuestreadas() {
		return unidadesMuestreadas;
	}

	public void setUnidadesMuestreadas(Integer value) {
		this.unidadesMuestreadas = value;
	}

	public Integer getNumMuestrasProduccion() {
		return numMuestrasProduccion;
	}

	public void setNumMuestrasProduccion(Integer value) {
		this.numMuestrasProduccion = value;
	}

	public Integer getNumMuestrasAfeccion() {
		return numMuestrasAfeccion;
	}

	public void setNumMuestrasAfeccion(Integer value) {
		this.numMuestrasAfeccion = value;
	}

}
