/*
 * Holds six BigDecimal averages and totals for one sampling, bound to XML by JAXB field access
 * through plain get/set pairs. The values are stored as given. No mean is computed here from the
 * Muestra3232 entries in MuestrasGenericaInmediata3232, so averages and samples agree only if the
 * code that fills both keeps them so.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MediasGenericaInmediata3232 {

	protected BigDecimal botritisMedia;
	protected BigDecimal deformesMedia;
	protected BigDecimal frutosRecolectablesMedia;
	protected BigDecimal frutosTotalesMedia;
	protected BigDecimal otrosMedia;
	/**
	 * totalMalos is a stored figure, not a sum of botritisMedia, deformesMedia and otrosMedia, and
	 * setting those leaves it unchanged.
	 */
	protected BigDecimal totalMalos;

	public BigDecimal getBotritisMedia() {
		return botritisMedia;
	}

	public void setBotritisMedia(BigDecimal value) {
		this.botritisMedia = value;
	}

	public BigDecimal getDeformesMedia() {
		return deformesMedia;
	}

	public void setDeformesMedia(BigDecimal value) {
		this.deformesMedia = value;
	}

	public BigDecimal getFrutosRecolectablesMedia() {
		return frutosRecolectablesMedia;
	}

	public void setFrutosRecolectablesMedia(BigDecimal value) {
		this.frutosRecolectablesMedia = value;
	}

	public BigDecimal getFrutosTotalesMedia() {
		return frutosTotalesMedia;
	}

	public void setFrutosTotalesMedia(BigDecimal value) {
		this.frutosTotalesMedia = value;
	}

	public BigDecimal getOtrosMedia() {
		return otrosMedia;
	}

	public void setOtrosMedia(BigDecimal value) {
		this.otrosMedia = value;
	}

	public BigDecimal getTotalMalos() {
		return totalMalos;
	}

	public void setTotalMalos(BigDecimal value) {
		this.totalMalos = value;
	}

}
