/*
 * Bunch-count summary bound by JAXB from its fields. It pairs Integer totals with BigDecimal means
 * and shares its first five fields with ResumenMuestreoViniaInmediataYemasBrotes.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoViniaInmediataRacimos {

	/**
	 * These five fields also appear in the YemasBrotes summary, but the two classes have no common
	 * supertype, so a change to one must be copied to the other.
	 */
	protected BigDecimal limiteMaximo;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal indiceFertilidad;
	protected BigDecimal pesoGramos;
	/**
	 * Integer sample count with no lower bound, so zero is accepted even though it is the divisor
	 * any mean would use.
	 */
	protected Integer numeroMuestrasParcela;
	/**
	 * Totals are whole counts; nothing here checks that racimosPerdidos or racimosAfectados stay
	 * at or below racimosTotal.
	 */
	protected Integer racimosTotal;
	protected Integer racimosPerdidos;
	protected Integer racimosAfectados;
	/**
	 * Means are BigDecimal and are not derived here from the totals. A mean such as 30 bunches
	 * over 4 samples, 7.5, fits these fields but not an Integer.
	 */
	protected BigDecimal racimosTotalMedia;
	protected BigDecimal racimosPerdidosMedia;
	protected BigDecimal racimosAfectadosMedia;

	/**
	 * Returns null until set, like every other getter here.
	 */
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

	public BigDecimal getIndiceFertilidad() {
		return indiceFertilidad;
	}

	public void setIndiceFertilidad(BigDecimal value) {
		this.indiceFertilidad = value;
	}

	public BigDecimal getPesoGramos() {
		return pesoGramos;
	}

	public void setPesoGramos(BigDecimal value) {
		this.pesoGramos = value;
	}

	public Integer getNumeroMuestrasParcela() {
		return numeroMuestrasParcela;
	}

	public void setNumeroMuestrasParcela(Integer value) {
		this.numeroMuestrasParcela = value;
	}

	public Integer getRacimosTotal() {
		return racimosTotal;
	}

	public void setRacimosTotal(Integer value) {
		this.racimosTotal = value;
	}

	public Integer getRacimosPerdidos() {
		return racimosPerdidos;
	}

	public void setRacimosPerdidos(Integer value) {
		this.racimosPerdidos = value;
	}

	public Integer getRacimosAfectados() {
		return racimosAfectados;
	}

	public void setRacimosAfectados(Integer value) {
		this.racimosAfectados = value;
	}

	public BigDecimal getRacimosTotalMedia() {
		return racimosTotalMedia;
	}

	public void setRacimosTotalMedia(BigDecimal value) {
		this.racimosTotalMedia = value;
	}

	public BigDecimal getRacimosPerdidosMedia() {
		return racimosPerdidosMedia;
	}

	public void setRacimosPerdidosMedia(BigDecimal value) {
		this.racimosPerdidosMedia = value;
	}

	public BigDecimal getRacimosAfectadosMedia() {
		return racimosAfectadosMedia;
	}

	public void setRacimosAfectadosMedia(BigDecimal value) {
		this.racimosAfectadosMedia = value;
	}

}
