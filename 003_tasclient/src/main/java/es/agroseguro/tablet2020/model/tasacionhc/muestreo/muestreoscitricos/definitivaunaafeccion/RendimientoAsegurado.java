/*
 * Holds three nullable decimals bound to XML by field, with no logic; setters store whatever is
 * passed, null included.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RendimientoAsegurado {

	protected BigDecimal kgArbol;
	protected BigDecimal kgMarco;
	/**
	 * The element name comes from this field, pAsegSReal, not from the getter getPAsegSReal,
	 * because JAXB uses field access here.
	 */
	protected BigDecimal pAsegSReal;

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

	public BigDecimal getPAsegSReal() {
		return pAsegSReal;
	}

	public void setPAsegSReal(BigDecimal value) {
		this.pAsegSReal = value;
	}

}
