/*
 * Bud and shoot count summary bound by JAXB from its fields, with Integer totals, BigDecimal means
 * and the same five leading fields as the racimos summary.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ResumenMuestreoViniaInmediataYemasBrotes {

	/**
	 * These five fields are duplicated in ResumenMuestreoViniaInmediataRacimos with no shared
	 * type, so edits must be made in both classes.
	 */
	protected BigDecimal limiteMaximo;
	protected BigDecimal capacidadProductiva;
	protected BigDecimal indiceFertilidad;
	protected BigDecimal pesoGramos;
	/**
	 * Integer count that may be zero or null; anything that averages over it must check for that
	 * first.
	 */
	protected Integer numeroMuestrasParcela;
	/**
	 * The three totals are separate fields; nothing here checks that yemasBrotesPerdidosTotal
	 * stays at or below yemasBrotesTotalesTotal.
	 */
	protected Integer yemasBrotesPodaTotal;
	protected Integer yemasBrotesTotalesTotal;
	protected Integer yemasBrotesPerdidosTotal;
	/**
	 * Means are stored, not computed. For example, 45 buds over 6 samples gives 7.5, which needs
	 * BigDecimal. There is no mean counterpart to yemasBrotesPodaTotal.
	 */
	protected BigDecimal yemasBrotesTotalesMedia;
	protected BigDecimal yemasBrotesPerdidosMedia;

	/**
	 * Returns the stored value, or null if it was never set.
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

	public Integer getYemasBrotesPodaTotal() {
		return yemasBrotesPodaTotal;
	}

	public void setYemasBrotesPodaTotal(Integer value) {
		this.yemasBrotesPodaTotal = value;
	}

	public Integer getYemasBrotesTotalesTotal() {
		return yemasBrotesTotalesTotal;
	}

	public void setYemasBrotesTotalesTotal(Integer value) {
		this.yemasBrotesTotalesTotal = value;
	}

	public Integer getYemasBrotesPerdidosTotal() {
		return yemasBrotesPerdidosTotal;
	}

	public void setYemasBrotesPerdidosTotal(Integer value) {
		this.yemasBrotesPerdidosTotal = value;
	}

	public BigDecimal getYemasBrotesTotalesMedia() {
		return yemasBrotesTotalesMedia;
	}

	public void setYemasBrotesTotalesMedia(BigDecimal value) {
		this.yemasBrotesTotalesMedia = value;
	}

	public BigDecimal getYemasBrotesPerdidosMedia() {
		return yemasBrotesPerdidosMedia;
	}

	public void setYemasBrotesPerdidosMedia(BigDecimal value) {
		this.yemasBrotesPerdidosMedia = value;
	}

}
