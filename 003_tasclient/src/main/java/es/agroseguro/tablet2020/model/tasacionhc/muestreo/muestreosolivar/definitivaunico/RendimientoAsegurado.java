/*
 * Holds one Integer and two BigDecimal values, which JAXB reads and writes straight from the
 * fields, so an element missing from the XML leaves its field null.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RendimientoAsegurado {

	/**
	 * Boxed Integer rather than int, so an absent value stays null instead of turning into 0.
	 */
	protected Integer pAsegSReal;
	protected BigDecimal kgArbol;
	protected BigDecimal kgMarco;

	public Integer getPAsegSReal() {
		return pAsegSReal;
	}

	public void setPAsegSReal(Integer value) {
		this.pAsegSReal = value;
	}

	public BigDecimal getKgArbol() {
		return kgArbol;
	}

	public void setKgArbol(BigDecimal value) {
		this.kgArbol = value;
	}

	public BigDecimal getKgMarco() {
		return kgMarco;
	}

	public void setKgMarco(BigDecimal value) {
		this.kgMarco = value;
	}

}
