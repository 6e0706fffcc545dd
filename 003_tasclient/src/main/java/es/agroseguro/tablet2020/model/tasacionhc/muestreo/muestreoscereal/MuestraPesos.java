/*
 * One pesos sample holding pesoGramos, coeficienteGranoPaja and superficieMuestra, collected in
 * MuestrasPesos.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestraPesos {

	/**
	 * Values are stored as given, with no scaling, cross-checks or defaults, and each may be null.
	 */
	protected BigDecimal pesoGramos;
	/**
	 * A BigDecimal coefficient, so fractional values keep their exact decimal digits from the XML.
	 */
	protected BigDecimal coeficienteGranoPaja;
	protected BigDecimal superficieMuestra;

	public BigDecimal getPesoGramos() {
		return pesoGramos;
	}

	public void setPesoGramos(BigDecimal value) {
		this.pesoGramos = value;
	}

	public BigDecimal getCoeficienteGranoPaja() {
		return coeficienteGranoPaja;
	}

	public void setCoeficienteGranoPaja(BigDecimal value) {
		this.coeficienteGranoPaja = value;
	}

	public BigDecimal getSuperficieMuestra() {
		return superficieMuestra;
	}

	public void setSuperficieMuestra(BigDecimal value) {
		this.superficieMuestra = value;
	}

}
