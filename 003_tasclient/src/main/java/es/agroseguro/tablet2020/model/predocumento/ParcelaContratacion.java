/*
 * Describes the contracted plot behind a Predocumento: its Cosecha, hoja and parcela numbers,
 * nombreParcela, SIGPAC reference, penalizar string, Ambito location and a BigDecimal
 * porcentajeReduccionFauna. JAXB binds the fields directly, and the accessors pass values through.
 */
package es.agroseguro.tablet2020.model.predocumento;

import es.agroseguro.tipostablet2020.Ambito;
import es.agroseguro.tipostablet2020.SIGPAC;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ParcelaContratacion {

	protected Cosecha cosecha;
	protected Integer hoja;
	protected String nombreParcela;
	protected Integer parcela;
	/**
	 * The field is lowercase sigpac while the accessors are getSIGPAC and setSIGPAC. Under field
	 * access, JAXB names the element after the field, so the element is sigpac.
	 */
	protected SIGPAC sigpac;
	protected String penalizar;
	/**
	 * Typed Ambito from tipostablet2020, not the inspeccionstc Ubicacion class, even though the
	 * field has that name.
	 */
	protected Ambito ubicacion;
	protected BigDecimal porcentajeReduccionFauna;

	public Cosecha getCosecha() {
		return cosecha;
	}

	public void setCosecha(Cosecha value) {
		this.cosecha = value;
	}

	public Integer getHoja() {
		return hoja;
	}

	public void setHoja(Integer value) {
		this.hoja = value;
	}

	public String getNombreParcela() {
		return nombreParcela;
	}

	public void setNombreParcela(String value) {
		this.nombreParcela = value;
	}

	public Integer getParcela() {
		return parcela;
	}

	public void setParcela(Integer value) {
		this.parcela = value;
	}

	public SIGPAC getSIGPAC() {
		return sigpac;
	}

	public void setSIGPAC(SIGPAC value) {
		this.sigpac = value;
	}

	public String getPenalizar() {
		return penalizar;
	}

	public void setPenalizar(String value) {
		this.penalizar = value;
	}

	public Ambito getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(Ambito value) {
		this.ubicacion = value;
	}

	public BigDecimal getPorcentajeReduccionFauna() {
		return porcentajeReduccionFauna;
	}

	public void setPorcentajeReduccionFauna(BigDecimal value) {
		this.porcentajeReduccionFauna = value;
	}

}
