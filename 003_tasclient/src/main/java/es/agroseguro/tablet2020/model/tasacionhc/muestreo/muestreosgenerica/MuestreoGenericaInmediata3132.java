/*
 * Holds one sampling as eight flat values, five BigDecimal measures and three Integer unit counts,
 * each a plain get/set pair bound to XML by JAXB field access. No method calculates anything, so
 * the stored values are only as consistent as the code that set them.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoGenericaInmediata3132 {

	protected BigDecimal capacidadProductiva;
	protected BigDecimal frutosSueloUnidad;
	/**
	 * Only stored: nothing in this class bounds any other field by limiteMaximo.
	 */
	protected BigDecimal limiteMaximo;
	protected BigDecimal perdidasNoAmparadas;
	protected BigDecimal porcentajePerdidaSuperficieFoliar;
	/**
	 * The three unit counts are independent; unidadesPerdidas plus unidadesRecolectadas is not
	 * forced to equal unidadesTotales, and any count is null when its element was absent or never
	 * set.
	 */
	protected Integer unidadesPerdidas;
	protected Integer unidadesRecolectadas;
	protected Integer unidadesTotales;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public BigDecimal getFrutosSueloUnidad() {
		return frutosSueloUnidad;
	}

	public void setFrutosSueloUnidad(BigDecimal value) {
		this.frutosSueloUnidad = value;
	}

	public BigDecimal getLimiteMaximo() {
		return limiteMaximo;
	}

	public void setLimiteMaximo(BigDecimal value) {
		this.limiteMaximo = value;
	}

	public BigDecimal getPerdidasNoAmparadas() {
		return perdidasNoAmparadas;
	}

	public void setPerdidasNoAmparadas(BigDecimal value) {
		this.perdidasNoAmparadas = value;
	}

	public BigDecimal getPorcentajePerdidaSuperficieFoliar() {
		return porcentajePerdidaSuperficieFoliar;
	}

	public void setPorcentajePerdidaSuperficieFoliar(BigDecimal value) {
		this.porcentajePerdidaSuperficieFoliar = value;
	}

	public Integer getUnidadesPerdidas() {
		return unidadesPerdidas;
	}

	public void setUnidadesPerdidas(Integer value) {
		this.unidadesPerdidas = value;
	}

	public Integer getUnidadesRecolectadas() {
		return unidadesRecolectadas;
	}

	public void setUnidadesRecolectadas(Integer value) {
		this.unidadesRecolectadas = value;
	}

	public Integer getUnidadesTotales() {
		return unidadesTotales;
	}

	public void setUnidadesTotales(Integer value) {
		this.unidadesTotales = value;
	}

}
