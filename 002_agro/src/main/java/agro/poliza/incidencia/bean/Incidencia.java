/*
 * Serializable data holder for one incidence on a policy. Each field has a getter that returns it
 * and a setter that replaces it, with no validation, defaults or copying. Catalogue values are
 * held as CondicionadoBean subclasses from this package: state, subject, delay cause, incidence
 * type, affected document and the three sender roles. The policy, the entity and the comments are
 * held as references to their own beans. The only derived value is the full name, built from the
 * three name fields, so those must be set before it is read.
 */
package agro.poliza.incidencia.bean;

import agro.poliza.bean.Entidad;
import agro.poliza.bean.IdentificadorPoliza;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;


/**
 * Default Java serialization writes every non-null object this class references. Entidad,
 * IdentificadorPoliza, the catalogue beans and ComentarioIncidencia must therefore be serializable
 * too, or writing an instance fails.
 */
public class Incidencia implements Serializable {

	private static final long serialVersionUID = 8845797638643643768L;

	/**
	 * The keys anio, id and orden are primitives, so an unset value reads as 0 rather than null.
	 */
	private int anio;
	
	private int id;

	private int orden;

	private TipoAsuntoIncidencia asunto;

	private EstadoIncidencia estado;

	private Date fechaEjecucion;

	/**
	 * The same TipoRemitente catalogue type serves three roles: the sender here, and the reply-to
	 * and copy-to parties further down.
	 */
	private TipoRemitente remitente;

	private String departamento;

	private Date fechaRecepcion;

	private Date fechaEscrito;

	private TipoCausaRetraso causaRetraso;

	private TipoIncidencia tipoIncidencia;

	private Entidad entidad;

	private TipoDocumentoAfectadoIncidencia documentoAfectado;

	private TipoRemitente contestarA;

	private TipoRemitente conCopiaA;

	private String registradoPor;

	private String observaciones;

	private String razonSocial;
	
	private String referencia;

	private String reciboEmitidoPrevio;

	private String dniCifEnlace;

	private Date fechaFinContratacion;

	private String siniestroPrevio;

	private Date fechaSiniestro;

	private String cosechaPrevia;

	private String reduccionCapitalPrevio;

	/**
	 * anulada and refundida are free Strings, and this class enforces no set of allowed values for
	 * them.
	 */
	private String anulada;
	
	private String refundida;
	
	private String nombre;
	
	private String apellido1;
	
	private String apellido2;
	
	/**
	 * Stays null until setComentarios is called, because no empty list is created by default.
	 */
	private ArrayList<ComentarioIncidencia> comentarios;
	
	private IdentificadorPoliza poliza;
	
	public int getAnio() {
		return anio;
	}

	/**
	 * No range check is made, so any int, including 0 or a negative value, is stored as given.
	 */
	public void setAnio(int anio) {
		this.anio = anio;
	}

	public String getAnulada() {
		return anulada;
	}

	public void setAnulada(String anulada) {
		this.anulada = anulada;
	}

	public String getApellido1() {
		return apellido1;
	}

	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	public String getApellido2() {
		return apellido2;
	}

	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	public TipoCausaRetraso getCausaRetraso() {
		return causaRetraso;
	}

	public void setCausaRetraso(TipoCausaRetraso causaRetraso) {
		this.causaRetraso = causaRetraso;
	}

	public TipoAsuntoIncidencia getAsunto() {
		return asunto;
	}

	public void setAsunto(TipoAsuntoIncidencia asunto) {
		this.asunto = asunto;
	}

	public TipoRemitente getConCopiaA() {
		return conCopiaA;
	}

	public void setConCopiaA(TipoRemitente conCopiaA) {
		this.conCopiaA = conCopiaA;
	}

	public TipoRemitente getContestarA() {
		return contestarA;
	}

	public void setContestarA(TipoRemitente contestarA) {
		this.contestarA = contestarA;
	}

	public String getCosechaPrevia() {
		return cosechaPrevia;
	}

	public void setCosechaPrevia(String cosechaPrevia) {
		this.cosechaPrevia = cosechaPrevia;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getDniCifEnlace() {
		return dniCifEnlace;
	}

	public void setDniCifEnlace(String dniCifEnlace) {
		this.dniCifEnlace = dniCifEnlace;
	}

	public TipoDocumentoAfectadoIncidencia getDocumentoAfectado() {
		return documentoAfectado;
	}

	public void setDocumentoAfectado(
			TipoDocumentoAfectadoIncidencia documentoAfectado) {
		this.documentoAfectado = documentoAfectado;
	}

	public Entidad getEntidad() {
		return entidad;
	}

	public void setEntidad(Entidad entidad) {
		this.entidad = entidad;
	}

	public EstadoIncidencia getEstado() {
		return estado;
	}

	public void setEstado(EstadoIncidencia estado) {
		this.estado = estado;
	}

	public Date getFechaEjecucion() {
		return fechaEjecucion;
	}

	/**
	 * The Date setters keep the object they are passed, so changing that Date later also changes
	 * the value stored here.
	 */
	public void setFechaEjecucion(Date fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}

	public Date getFechaEscrito() {
		return fechaEscrito;
	}

	public void setFechaEscrito(Date fechaEscrito) {
		this.fechaEscrito = fechaEscrito;
	}

	public Date getFechaFinContratacion() {
		return fechaFinContratacion;
	}

	public void setFechaFinContratacion(Date fechaFinContratacion) {
		this.fechaFinContratacion = fechaFinContratacion;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public Date getFechaSiniestro() {
		return fechaSiniestro;
	}

	public void setFechaSiniestro(Date fechaSiniestro) {
		this.fechaSiniestro = fechaSiniestro;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getReciboEmitidoPrevio() {
		return reciboEmitidoPrevio;
	}

	public void setReciboEmitidoPrevio(String reciboEmitidoPrevio) {
		this.reciboEmitidoPrevio = reciboEmitidoPrevio;
	}

	public String getReduccionCapitalPrevio() {
		return reduccionCapitalPrevio;
	}

	public void setReduccionCapitalPrevio(String reduccionCapitalPrevio) {
		this.reduccionCapitalPrevio = reduccionCapitalPrevio;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getRefundida() {
		return refundida;
	}

	public void setRefundida(String refundida) {
		this.refundida = refundida;
	}

	public String getRegistradoPor() {
		return registradoPor;
	}

	public void setRegistradoPor(String registradoPor) {
		this.registradoPor = registradoPor;
	}

	public TipoRemitente getRemitente() {
		return remitente;
	}

	public void setRemitente(TipoRemitente remitente) {
		this.remitente = remitente;
	}

	public String getSiniestroPrevio() {
		return siniestroPrevio;
	}

	public void setSiniestroPrevio(String siniestroPrevio) {
		this.siniestroPrevio = siniestroPrevio;
	}

	public TipoIncidencia getTipoIncidencia() {
		return tipoIncidencia;
	}

	public void setTipoIncidencia(TipoIncidencia tipoIncidencia) {
		this.tipoIncidencia = tipoIncidencia;
	}
	
	/**
	 * Trims nombre, apellido1 and apellido2 and joins them with single spaces. A null part throws
	 * NullPointerException. An empty part still gets its separator, so nombre " Ana ", apellido1
	 * "Ruiz" and apellido2 "" give "Ana Ruiz " with a trailing space.
	 */
	public String getNombreApellidos(){
		return new StringBuilder(nombre.trim()).append(" ").append(apellido1.trim()).append(" ").append(apellido2.trim()).toString();
	}

	/**
	 * Returns the stored list itself, so adding or removing comments through it changes this
	 * incidence.
	 */
	public ArrayList<ComentarioIncidencia> getComentarios() {
		return comentarios;
	}

	/**
	 * Stores the caller's list by reference, so changes the caller later makes to that list show
	 * up here.
	 */
	public void setComentarios(ArrayList<ComentarioIncidencia> comentarios) {
		this.comentarios = comentarios;
	} 
	
	/**
	 * The policy is referenced only through an IdentificadorPoliza and is null until it is set.
	 */
	public IdentificadorPoliza getPoliza() {
		return poliza;
	}

	public void setPoliza(IdentificadorPoliza poliza) {
		this.poliza = poliza;
	} 

}
