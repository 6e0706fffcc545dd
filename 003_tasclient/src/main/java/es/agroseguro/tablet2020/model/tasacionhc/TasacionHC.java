/*
 * Container for one TasacionHC record, bound to XML by JAXB through its fields rather than its
 * accessors. Each field is a separate section held by its own JAXB class; Siniestros,
 * TasacionesAnteriores, TasadasConjuntamente and Muestreo appear in this document. Every accessor
 * is a plain get or set with no checks. Any section can therefore be null until it is set, or
 * until unmarshalling finds its element.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;
import es.agroseguro.tipostablet2020.Croquis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB reads and writes these fields directly and takes element names from
 * them. Renaming a field changes the XML this class produces and accepts. The empty type name
 * makes the type anonymous.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TasacionHC {

	protected Identificador identificador;
	protected Cabecera cabecera;
	/**
	 * parcelaContratacion and parcelaReal share the Parcela type, so only the field name tells the
	 * two elements apart in the XML.
	 */
	protected Parcela parcelaContratacion;
	protected Parcela parcelaReal;
	protected Encargos encargos;
	protected Siniestros siniestros;
	/**
	 * The all-lowercase tasacionesanteriores is also the element name, because names come from
	 * fields; its getter and setter keep that spelling.
	 */
	protected TasacionesAnteriores tasacionesanteriores;
	protected Peritacion peritacion;
	protected DatosAdicionalesExcel datosAdicionalesExcel;
	protected DatosAdicionales datosAdicionales;
	protected Muestreo muestreo;
	protected DocumentosAdjuntos documentosAdjuntos;
	protected CondicionadoRiesgos condicionadoRiesgos;
	protected Firma firma;
	protected DatosAforo datosAforo;
	/**
	 * Croquis is imported from the es.agroseguro.tipostablet2020 package, not from this model
	 * package.
	 */
	protected Croquis croquisParcela;
	protected TasadasConjuntamente tasadasConjuntamente;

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

	public Parcela getParcelaContratacion() {
		return parcelaContratacion;
	}

	public void setParcelaContratacion(Parcela value) {
		this.parcelaContratacion = value;
	}

	public Parcela getParcelaReal() {
		return parcelaReal;
	}

	public void setParcelaReal(Parcela value) {
		this.parcelaReal = value;
	}

	public Encargos getEncargos() {
		return encargos;
	}

	public void setEncargos(Encargos value) {
		this.encargos = value;
	}

	/**
	 * Returns null when unset. Unlike Siniestros.getSiniestro, this does not create its wrapper
	 * lazily, so callers must check it before reading the list.
	 */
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

	public Muestreo getMuestreo() {
		return muestreo;
	}

	public void setMuestreo(Muestreo value) {
		this.muestreo = value;
	}

	public DocumentosAdjuntos getDocumentosAdjuntos() {
		return documentosAdjuntos;
	}

	public void setDocumentosAdjuntos(DocumentosAdjuntos value) {
		this.documentosAdjuntos = value;
	}

	public CondicionadoRiesgos getCondicionadoRiesgos() {
		return condicionadoRiesgos;
	}

	public void setCondicionadoRiesgos(CondicionadoRiesgos value) {
		this.condicionadoRiesgos = value;
	}

	public Firma getFirma() {
		return firma;
	}

	public void setFirma(Firma value) {
		this.firma = value;
	}

	public DatosAforo getDatosAforo() {
		return datosAforo;
	}

	public void setDatosAforo(DatosAforo value) {
		this.datosAforo = value;
	}

	public Croquis getCroquisParcela() {
		return croquisParcela;
	}

	public void setCroquisParcela(Croquis value) {
		this.croquisParcela = value;
	}

	public TasadasConjuntamente getTasadasConjuntamente() {
		return tasadasConjuntamente;
	}

	public void setTasadasConjuntamente(TasadasConjuntamente value) {
		this.tasadasConjuntamente = value;
	}

}
