/*
 * A mutable holder that its caller fills one field at a time. Nothing here computes the totals or
 * the percentages, so keeping them consistent with the counts is the job of whoever calls the
 * setters. Every field is boxed, so an unset value is null. Reading one into an int or double
 * throws NullPointerException.
 */
package agro.tasclient.dashboard.model;

/**
 * Documentos del entorno por estado (nuevos, abiertos, pendientes), individuales, compartidos y en
 * total, con el porcentaje de cada estado sobre el total.
 */
public class EntornosDashboard {

	/**
	 * One count per state for individual documents. The three Compartidos fields below hold the
	 * same counts for shared documents. The split matches DashboardMapper.contarDocumentosEstado,
	 * where conjunta "N" counts individual documents, "S" shared ones and null both.
	 */
	private Integer documentosNuevosIndividuales;
	private Integer documentosAbiertosIndividuales;
	private Integer documentosPendientesIndividuales;
	private Integer documentosNuevosCompartidos;
	private Integer documentosAbiertosCompartidos;
	private Integer documentosPendientesCompartidos;
	/**
	 * Totals per state are stored, not derived. Setting an individual or shared count does not
	 * update them, so 4 new individual and 1 new shared documents show a total of 5 only if the
	 * caller also sets 5 here.
	 */
	private Integer documentosNuevosTotal;
	private Integer documentosAbiertosTotal;
	private Integer documentosPendientesTotal;
	/**
	 * No scale is fixed for the percentages, so the setter's caller decides whether half is stored
	 * as 50.0 or as 0.5.
	 */
	private Double porcentajeNuevos;
	private Double porcentajeAbiertos;
	private Double porcentajePendientes;

	public Integer getDocumentosNuevosIndividuales() {
		return documentosNuevosIndividuales;
	}

	/**
	 * Setters accept null, and a null set here is what every later getter returns.
	 */
	public void setDocumentosNuevosIndividuales(Integer documentosNuevosIndividuales) {
		this.documentosNuevosIndividuales = documentosNuevosIndividuales;
	}

	public Integer getDocumentosAbiertosIndividuales() {
		return documentosAbiertosIndividuales;
	}

	public void setDocumentosAbiertosIndividuales(Integer documentosAbiertosIndividuales) {
		this.documentosAbiertosIndividuales = documentosAbiertosIndividuales;
	}

	public Integer getDocumentosPendientesIndividuales() {
		return documentosPendientesIndividuales;
	}

	public void setDocumentosPendientesIndividuales(Integer documentosPendientesIndividuales) {
		this.documentosPendientesIndividuales = documentosPendientesIndividuales;
	}

	public Integer getDocumentosNuevosCompartidos() {
		return documentosNuevosCompartidos;
	}

	public void setDocumentosNuevosCompartidos(Integer documentosNuevosCompartidos) {
		this.documentosNuevosCompartidos = documentosNuevosCompartidos;
	}

	public Integer getDocumentosAbiertosCompartidos() {
		return documentosAbiertosCompartidos;
	}

	public void setDocumentosAbiertosCompartidos(Integer documentosAbiertosCompartidos) {
		this.documentosAbiertosCompartidos = documentosAbiertosCompartidos;
	}

	public Integer getDocumentosPendientesCompartidos() {
		return documentosPendientesCompartidos;
	}

	public void setDocumentosPendientesCompartidos(Integer documentosPendientesCompartidos) {
		this.documentosPendientesCompartidos = documentosPendientesCompartidos;
	}

	public Integer getDocumentosNuevosTotal() {
		return documentosNuevosTotal;
	}

	public void setDocumentosNuevosTotal(Integer documentosNuevosTotal) {
		this.documentosNuevosTotal = documentosNuevosTotal;
	}

	public Integer getDocumentosAbiertosTotal() {
		return documentosAbiertosTotal;
	}

	public void setDocumentosAbiertosTotal(Integer documentosAbiertosTotal) {
		this.documentosAbiertosTotal = documentosAbiertosTotal;
	}

	public Integer getDocumentosPendientesTotal() {
		return documentosPendientesTotal;
	}

	public void setDocumentosPendientesTotal(Integer documentosPendientesTotal) {
		this.documentosPendientesTotal = documentosPendientesTotal;
	}

	/**
	 * The getters return the stored object unchanged, so a percentage never set stays null rather
	 * than 0.0.
	 */
	public Double getPorcentajeNuevos() {
		return porcentajeNuevos;
	}

	public void setPorcentajeNuevos(Double porcentajeNuevos) {
		this.porcentajeNuevos = porcentajeNuevos;
	}

	public Double getPorcentajeAbiertos() {
		return porcentajeAbiertos;
	}

	public void setPorcentajeAbiertos(Double porcentajeAbiertos) {
		this.porcentajeAbiertos = porcentajeAbiertos;
	}

	public Double getPorcentajePendientes() {
		return porcentajePendientes;
	}

	public void setPorcentajePendientes(Double porcentajePendientes) {
		this.porcentajePendientes = porcentajePendientes;
	}
}
