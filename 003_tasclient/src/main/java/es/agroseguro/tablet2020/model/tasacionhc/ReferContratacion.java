/*
 * Bundles contracting references as a JAXB bean: string references and modules for the main and
 * extension parts, three Date values and two control digit strings, all stored as given without
 * validation or cross-checks.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ReferContratacion {

	protected String cooperativa;
	protected String referenciaColectivo;
	protected String referenciaExtension;
	/**
	 * referenciaColectivoExtension is its own field; it is not built from referenciaColectivo and
	 * referenciaExtension here, so setting those two leaves it unchanged.
	 */
	protected String referenciaColectivoExtension;
	protected String modulo;
	protected String moduloExtension;
	/**
	 * Three independent dates; each maps to xs:dateTime by default, so the time of day is kept
	 * along with the date.
	 */
	protected Date fechaEntradaVigorP;
	protected Date fechaEntradaVigorE;
	protected Date fechaEntradaVigorC;
	/**
	 * Control digits are held as String, so a leading zero as in 07 survives, which an Integer
	 * would reduce to 7.
	 */
	protected String digitoControlReferencia;
	protected String digitoControlColectivo;

	public String getCooperativa() {
		return cooperativa;
	}

	public void setCooperativa(String value) {
		this.cooperativa = value;
	}

	public String getReferenciaColectivo() {
		return referenciaColectivo;
	}

	public void setReferenciaColectivo(String value) {
		this.referenciaColectivo = value;
	}

	public String getReferenciaExtension() {
		return referenciaExtension;
	}

	public void setReferenciaExtension(String value) {
		this.referenciaExtension = value;
	}

	public String getReferenciaColectivoExtension() {
		return referenciaColectivoExtension;
	}

	public void setReferenciaColectivoExtension(String value) {
		this.referenciaColectivoExtension = value;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String value) {
		this.modulo = value;
	}

	public String getModuloExtension() {
		return moduloExtension;
	}

	public void setModuloExtension(String value) {
		this.moduloExtension = value;
	}

	public Date getFechaEntradaVigorP() {
		return fechaEntradaVigorP;
	}

	/**
	 * The Date passed in is kept by reference; mutating it afterwards changes this object too.
	 */
	public void setFechaEntradaVigorP(Date value) {
		this.fechaEntradaVigorP = value;
	}

	public Date getFechaEntradaVigorE() {
		return fechaEntradaVigorE;
	}

	public void setFechaEntradaVigorE(Date value) {
		this.fechaEntradaVigorE = value;
	}

	public Date getFechaEntradaVigorC() {
		return fechaEntradaVigorC;
	}

	public void setFechaEntradaVigorC(Date value) {
		this.fechaEntradaVigorC = value;
	}

	public String getDigitoControlReferencia() {
		return digitoControlReferencia;
	}

	public void setDigitoControlReferencia(String value) {
		this.digitoControlReferencia = value;
	}

	public String getDigitoControlColectivo() {
		return digitoControlColectivo;
	}

	public void setDigitoControlColectivo(String value) {
		this.digitoControlColectivo = value;
	}

}
