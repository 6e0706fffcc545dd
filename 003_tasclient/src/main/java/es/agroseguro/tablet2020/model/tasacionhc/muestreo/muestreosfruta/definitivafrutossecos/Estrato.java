/*
 * One entry of the estrato list held by MuestreoFrutaDefinitivaFrutosSecos. It holds a name, tree
 * and sample counts, and two BigDecimal amounts, bound by JAXB through the fields with no
 * calculation.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato {

	protected String nombreEstrato;
	/**
	 * The counts are Integer, so an absent element reads back as null. Unboxing one to int without
	 * a check throws NullPointerException.
	 */
	protected Integer numeroArboles;
	protected Integer numeroMuestrasProduccionEstrato;
	protected BigDecimal frutosSueloVisitasTardiasAnteriores;
	/**
	 * BigDecimal keeps fractional amounts and their scale, so compare values with compareTo rather
	 * than equals.
	 */
	protected BigDecimal produccionRecolectada;
	protected Integer arbolesRecolectadosTotalmente;

	/**
	 * The name is stored as given. Nothing keeps names unique across the estrato list, so
	 * duplicate entries are possible.
	 */
	public String getNombreEstrato() {
		return nombreEstrato;
	}

	public void setNombreEstrato(String value) {
		this.nombreEstrato = value;
	}

	public Integer getNumeroArboles() {
		return numeroArboles;
	}

	public void setNumeroArboles(Integer value) {
		this.numeroArboles = value;
	}

	public Integer getNumeroMuestrasProduccionEstrato() {
		return numeroMuestrasProduccionEstrato;
	}

	public void setNumeroMuestrasProduccionEstrato(Integer value) {
		this.numeroMuestrasProduccionEstrato = value;
	}

	public BigDecimal getFrutosSueloVisitasTardiasAnteriores() {
		return frutosSueloVisitasTardiasAnteriores;
	}

	public void setFrutosSueloVisitasTardiasAnteriores(BigDecimal value) {
		this.frutosSueloVisitasTardiasAnteriores = value;
	}

	public BigDecimal getProduccionRecolectada() {
		return produccionRecolectada;
	}

	public void setProduccionRecolectada(BigDecimal value) {
		this.produccionRecolectada = value;
	}

	public Integer getArbolesRecolectadosTotalmente() {
		return arbolesRecolectadosTotalmente;
	}

	public void setArbolesRecolectadosTotalmente(Integer value) {
		this.arbolesRecolectadosTotalmente = value;
	}

}
