/*
 * Groups eleven parts of one pre-document. The local Identificador, Cabecera, ParcelaContratacion,
 * TasacionesAnteriores and Peritacion sit alongside Encargos, Siniestros, DatosAdicionalesExcel,
 * DatosAdicionales, CondicionadoRiesgos and DatosAforo from the tasacionhc package. Unlike
 * InspeccionSTC it has no @XmlRootElement, so marshalling it as a root takes the JAXBElement from
 * ObjectFactory.createPredocumento. Each part is a single reference with a plain getter and
 * setter, none created on demand, so any of them may be null.
 */
package es.agroseguro.tablet2020.model.predocumento;

import es.agroseguro.tablet2020.model.tasacionhc.CondicionadoRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAdicionales;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAdicionalesExcel;
import es.agroseguro.tablet2020.model.tasacionhc.DatosAforo;
import es.agroseguro.tablet2020.model.tasacionhc.Encargos;
import es.agroseguro.tablet2020.model.tasacionhc.Siniestros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Predocumento {

	protected Identificador identificador;
	protected Cabecera cabecera;
	protected ParcelaContratacion parcelaContratacion;
	/**
	 * Encargos and Siniestros here are the tasacionhc wrappers, not the predocumento Encargo or
	 * the inspeccionstc Siniestro classes.
	 */
	protected Encargos encargos;
	protected Siniestros siniestros;
	/**
	 * The field is all lowercase, tasacionesanteriores, so under field access that is the XML
	 * element name, while the accessors use getTasacionesanteriores.
	 */
	protected TasacionesAnteriores tasacionesanteriores;
	protected Peritacion peritacion;
	/**
	 * These are two separate extra-data blocks, and setting one does not touch the other.
	 */
	protected DatosAdicionalesExcel datosAdicionalesExcel;
	protected DatosAdicionales datosAdicionales;
	protected CondicionadoRiesgos condicionadoRiesgos;
	protected DatosAforo datosAforo;

	public Identificador getIdentificador() {
		return identificador;
	}

	public void setIdentificador(Identificador value) {
		this.identificador = value;
	}

	public Cabecera getCabecera() {
		return cabecera;
	}

	public void setCabecera(Cabecera value) {
		this.cabecera = value;
	}

	public ParcelaContratacion getParcelaContratacion() {
		return parcelaContratacion;
	}

	public void setParcelaContratacion(ParcelaContratacion value) {
		this.parcelaContratacion = value;
	}

	public Encargos getEncargos() {
		return encargos;
	}

	public void setEncargos(Encargos value) {
		this.encargos = value;
	}

	public Siniestros getSiniestros() {
		return siniestros;
	}

	public void setSiniestros(Siniestros value) {
		this.siniestros = value;
	}

	public TasacionesAnteriores getTasacionesanteriores() {
		return tasacionesanteriores;
	}

	public void setTasacionesanteriores(TasacionesAnteriores value) {
		this.tasacionesanteriores = value;
	}

	public Peritacion getPeritacion() {
		return peritacion;
	}

	public void setPeritacion(Peritacion value) {
		this.peritacion = value;
	}

	public DatosAdicionalesExcel getDatosAdicionalesExcel() {
		return datosAdicionalesExcel;
	}

	public void setDatosAdicionalesExcel(DatosAdicionalesExcel value) {
		this.datosAdicionalesExcel = value;
	}

	public DatosAdicionales getDatosAdicionales() {
		return datosAdicionales;
	}

	public void setDatosAdicionales(DatosAdicionales value) {
		this.datosAdicionales = value;
	}

	public CondicionadoRiesgos getCondicionadoRiesgos() {
		return condicionadoRiesgos;
	}

	public void setCondicionadoRiesgos(CondicionadoRiesgos value) {
		this.condicionadoRiesgos = value;
	}

	public DatosAforo getDatosAforo() {
		return datosAforo;
	}

	public void setDatosAforo(DatosAforo value) {
		this.datosAforo = value;
	}

}
