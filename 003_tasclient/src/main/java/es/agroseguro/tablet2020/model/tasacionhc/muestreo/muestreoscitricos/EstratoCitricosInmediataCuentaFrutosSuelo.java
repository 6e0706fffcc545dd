/*
 * Records one element of the estrato list in MuestreoCitricosInmediataCuentaFrutosSuelo as an
 * anonymous JAXB type. It holds a name, counts, and for each of RiesgoA, RiesgoB and trees sampled
 * a Media value as BigDecimal and a Total value as Integer. Nothing here computes the Media values
 * from the Total ones, so callers set both.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class EstratoCitricosInmediataCuentaFrutosSuelo {

	/**
	 * Stored as given. Nothing in this class or in the list that holds it keeps names unique
	 * across entries.
	 */
	protected String nombreEstrato;
	protected Integer numeroArboles;
	protected Integer numeroMuestras;
	/**
	 * Kept as a BigDecimal so that a fractional value such as 3.5 is held exactly. The matching
	 * Total fields below are Integer and hold only whole numbers.
	 */
	protected BigDecimal numeroFrutosSueloRiesgoAMedia;
	protected BigDecimal numeroFrutosSueloRiesgoBMedia;
	protected BigDecimal numeroArbolesMuestreadosMedia;
	/**
	 * As an Integer, a count beyond Integer.MAX_VALUE cannot be stored here, so callers summing
	 * counts must stay within that range.
	 */
	protected Integer numeroFrutosSueloRiesgoATotal;
	protected Integer numeroFrutosSueloRiesgoBTotal;
	protected Integer numeroArbolesMuestreadosTotal;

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

	public Integer getNumeroMuestras() {
		return numeroMuestras;
	}

	public void setNumeroMuestras(Integer value) {
		this.numeroMuestras = value;
	}

	public BigDecimal getNumeroFrutosSueloRiesgoAMedia() {
		return numeroFrutosSueloRiesgoAMedia;
	}

	public void setNumeroFrutosSueloRiesgoAMedia(BigDecimal value) {
		this.numeroFrutosSueloRiesgoAMedia = value;
	}

	public BigDecimal getNumeroFrutosSueloRiesgoBMedia() {
		return numeroFrutosSueloRiesgoBMedia;
	}

	public void setNumeroFrutosSueloRiesgoBMedia(BigDecimal value) {
		this.numeroFrutosSueloRiesgoBMedia = value;
	}

	public BigDecimal getNumeroArbolesMuestreadosMedia() {
		return numeroArbolesMuestreadosMedia;
	}

	public void setNumeroArbolesMuestreadosMedia(BigDecimal value) {
		this.numeroArbolesMuestreadosMedia = value;
	}

	public Integer getNumeroFrutosSueloRiesgoATotal() {
		return numeroFrutosSueloRiesgoATotal;
	}

	public void setNumeroFrutosSueloRiesgoATotal(Integer value) {
		this.numeroFrutosSueloRiesgoATotal = value;
	}

	public Integer getNumeroFrutosSueloRiesgoBTotal() {
		return numeroFrutosSueloRiesgoBTotal;
	}

	public void setNumeroFrutosSueloRiesgoBTotal(Integer value) {
		this.numeroFrutosSueloRiesgoBTotal = value;
	}

	public Integer getNumeroArbolesMuestreadosTotal() {
		return numeroArbolesMuestreadosTotal;
	}

	public void setNumeroArbolesMuestreadosTotal(Integer value) {
		this.numeroArbolesMuestreadosTotal = value;
	}

}
