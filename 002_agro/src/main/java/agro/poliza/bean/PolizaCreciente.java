package agro.poliza.bean;

import agro.condicionado.Linea;
import agro.ogpr.costesfijos.model.DocumentoCostesFijosAsegurables;
import agro.ogpr.relacionSocios.model.DocumentoRelacionSocios;
import agro.poliza.bean.variable.DatosElegiblesCabecera;
import agro.poliza.error.bean.ErrorPoliza;
import agro.poliza.incidencia.bean.Incidencia;
import agro.util.Formatos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * Almacena y describe una p&oacute;liza creciente. 
 *  
 */

public class PolizaCreciente implements Serializable{
	/**
	 * Changing this value makes instances serialized with the current one fail to deserialize.
	 */
	private static final long serialVersionUID = 5501385716407890229L;
	
	/**
	 * Identificador de la p&oacute;liza.
	 */
	private IdentificadorPoliza identificador;	
	
	/**
	 * Nuevo identificador de la p&oacute;liza.
	 */
	private IdentificadorPoliza identificadorNuevo;
	
	private Linea linea;
	
	/**
	 * Directorio de la p&oacute;liza.
	 */
	private String directorio;	
	
	/**
	 * Asegurado de la p&oacute;liza.
	 */
	private Asegurado asegurado;

	
	/**
	 * Colectivo del asegurado. Normalmente s&oacute;lo tendrá una posici&oacute;n.
	 */
	private Colectivo colectivo;
	
	/**
	 * listado de los objetos asegurados de la p&oacute;liza. 
	 */
	private List<ObjetoAsegurado> objetosAsegurados;
	
	/**
	 * Tomador de la p&oacute;liza.
	 */
	private Tomador tomador;
	
	/**
	 * Mediador de la p&oacute;liza.
	 */
	private Mediador mediador;
	
	/**
	 * Entidad de la p&oacute;liza.
	 */
	private Entidad entidad;

	/**
	 * Fecha en que la entidad firma.
	 */
	private String fechaFirmaEntidad;
	/**
	 * Indica si la fecha de firma de la entidad ya esta formateada.
	 */
	private boolean fechaFirmaEntidadFormateada = false;

	/**
	 * Fecha en la que el asegurado firma la declaraci&oacute;.
	 */
	private String fechaFirmaDeclaracion;
	/**
	 * Fecha en la que se firma la declaracion
	 */
	private Date fechaFirmaDeclaracionDate;
	/**
	 * Indica si la fecha de la firma de la declaracion se ha formateado
	 */
	private boolean fechaFirmaDeclaracionFormateada = false;
	
	/**
	 * Datos econ&oacute;micos de la p&oacute;liza.
	 */
	private DatosEconomicos datosEconomicos;
	
	/**
	 * M&oacute;dulo.
	 */
	private Modulo modulo;
	
	/**
	 * C&oacute;digos manuales de la p&oacute;liza, uno por car&aacute;cter.
	 */
	private String[] codigosManuales;

	/**
	 * Cadena con todos los c&oacute;digos m&aacute;nuales.
	 */
	private String todosLoscodigosManuales;

	
	/**
	 * Listado de las incidencias asociadas a la p&oacute;liza.
	 */
	private ArrayList<Incidencia> incidencias;
	
	/**
	 * Indica si se ha realizado algun cambio en el estado de alguna incidencia. 
	 */
	private boolean estadoIncidenciaModificado = false;
	
	private ArrayList<ErrorPoliza> erroresCatalogo;
	
	/**
	 * El c&oacute;digo del operador con permisos de firma del asegurado.
	 */
	private String codigoOperador = "";
	
	/**
	 * El n&uacute;mero del recibo desde el cual se emitir&aacute;n recibos de la p&oacute;liza.
	 */
	private int recibo = 0;
	
	/**
	 * Fecha de entrada en vigor de la p&oacute;liza. En formato String. 
	 */
	private String fechaEntradaVigor;
	private Date fechaEntradaVigorDate;
	/**
	 * Set by getFechaEntradaVigor once the string is formatted. Unlike the other two date flags,
	 * it has public accessors, so a caller can set it back to false to have the next read format
	 * the string again. fechaEntradaVigorDate, above, is kept apart and is not synced with the
	 * string.
	 */
	private boolean fechaEntradaVigorFormateada = false;
	
	
	//ATRIBUTOS SECTOR VACUNO
	/**
	 * Datos elegibles de la cabecera de sector vacuno.
	 */
	private DatosElegiblesCabecera datosElegiblesCabecera;
	
	//ATRIBUTOS DE ENEATUDE
	private String justificanteSubvencionesPersonaJuridica;
	/**
	 * These start null. The getters return the stored list itself, so changes made by a caller
	 * affect this policy.
	 */
	private List<Socio> socios;
	private List<Subvencion> subvencionesDeclaradas;
	private DocumentoCostesFijosAsegurables documentoCostesFijos;
	private DocumentoRelacionSocios documentoRelacionSociosOP;
	
	//ATRIBUTOS DE COMPLEMENTARIO
	private boolean tieneComplementario = false;
	/**
	 * Independent of isTieneRecibo, which looks only at recibo and codigoOperador.
	 */
	private boolean tieneReciboComplementario = false;
	
	//C&Oacute;DIGOS DEL ESTADO DE LA P&Oacute;LIZA
	private static String CON_RECIBO = "R";
	/**
	 * Compared with the trimmed codigoOperador in isEstaPreseleccionada. CON_RECIBO, above, is
	 * compared untrimmed in isTieneRecibo.
	 */
	private static String PRESELECCIONADA = "P";
	
	/**
	 * These totals are stored as set. Nothing in this class derives them from objetosAsegurados.
	 */
	private int totalParcelas = 0;
	private double totalProduccion = 0;
	private double totalSuperficie = 0;
	
	/**
	 * Both constructors create DatosEconomicos, and the setter replaces null, so
	 * getDatosEconomicos does not return null.
	 */
	public PolizaCreciente(){
		datosEconomicos = new DatosEconomicos();
	}
	
	public PolizaCreciente(IdentificadorPoliza id){
		datosEconomicos = new DatosEconomicos();
		this.identificador = id;
	}
	
	/**
	 * @return Returns the asegurado.
	 */
	public Asegurado getAsegurado() {
		return asegurado;
	}

	/**
	 * @param asegurado The asegurado to set.
	 */
	public void setAsegurado(Asegurado asegurado) {
		this.asegurado = asegurado;
	}

	
	/**
	 * @return Returns the directorio.
	 */
	public String getDirectorio() {
		return directorio;
	}

	/**
	 * @param directorio The directorio to set.
	 */
	public void setDirectorio(String directorio) {
		this.directorio = directorio;
	}

	/**
	 * @return Returns the identificador.
	 */
	public IdentificadorPoliza getIdentificador() {
		return identificador;
	}

	/**
	 * @param identificador The identificador to set.
	 */
	public void setIdentificador(IdentificadorPoliza identificador) {
		this.identificador = identificador;
	}

	/**
	 * @return Returns the linea.
	 */
	public Linea getLinea() {
		return linea;
	}

	/**
	 * @param linea The linea to set.
	 */
	public void setLinea(Linea linea) {
		this.linea = linea;
	}

	/**
	 * @return the colectivo
	 */
	public Colectivo getColectivo() {
		return colectivo;
	}

	/**
	 * @param colectivo the colectivo to set
	 */
	public void setColectivo(Colectivo colectivo) {
		this.colectivo = colectivo;
	}

	/**
	 * @return the objetosAsegurados
	 */
	public List<ObjetoAsegurado> getObjetosAsegurados() {
		return objetosAsegurados;
	}

	/**
	 * @param objetosAsegurados the objetosAsegurados to set
	 */
	public void setObjetosAsegurados(List<ObjetoAsegurado> objetosAsegurados) {
		this.objetosAsegurados = objetosAsegurados;
	}

	/**
	 * @return the tomador
	 */
	public Tomador getTomador() {
		return tomador;
	}

	/**
	 * @param tomador the tomador to set
	 */
	public void setTomador(Tomador tomador) {
		this.tomador = tomador;
	}

	
	/**
	 * @return the entidad
	 */
	public Entidad getEntidad() {
		return entidad;
	}

	/**
	 * @param entidad the entidad to set
	 */
	public void setEntidad(Entidad entidad) {
		this.entidad = entidad;
	}

	/**
	 * @return the fechaFirmaEntidad
	 */
	public String getFechaFirmaEntidad() {
		// The first read replaces the stored string with its formatted form and sets the flag.
		// Later reads return it unchanged. The setter leaves the flag as it is, so a value set
		// after the first read is returned as given.
		if(!this.fechaFirmaEntidadFormateada) {
			this.fechaFirmaEntidad = Formatos.fecha_ddmmaaaa(this.fechaFirmaEntidad);
			this.fechaFirmaEntidadFormateada = true;
		}
		return fechaFirmaEntidad;
	}

	/**
	 * @param fechaFirmaEntidad the fechaFirmaEntidad to set
	 */
	public void setFechaFirmaEntidad(String fechaFirmaEntidad) {
		this.fechaFirmaEntidad = fechaFirmaEntidad;
	}

	/**
	 * @return the mediador
	 */
	public Mediador getMediador() {
		return mediador;
	}

	/**
	 * @param mediador the mediador to set
	 */
	public void setMediador(Mediador mediador) {
		this.mediador = mediador;
	}

	/**
	 * @return the datosEconomicos
	 */
	public DatosEconomicos getDatosEconomicos() {
		return datosEconomicos;
	}

	/**
	 * @param datosEconomicos the datosEconomicos to set
	 */
	public void setDatosEconomicos(DatosEconomicos datosEconomicos) {
		// A null argument is replaced by an empty DatosEconomicos so callers can use the getter
		// without a null check.
		if(datosEconomicos == null) {
			this.datosEconomicos = new DatosEconomicos();
		}
		else {
			this.datosEconomicos = datosEconomicos;
		}
	}

	/**
	 * @return the modulo
	 */
	public Modulo getModulo() {
		return modulo;
	}

	/**
	 * @param modulo the modulo to set
	 */
	public void setModulo(Modulo modulo) {
		this.modulo = modulo;
	}

	/**
	 * @return the codigosManuales
	 */
	public String[] getCodigosManuales() {
		
		// Splits the trimmed string of all codes into one code per character. For example, " AB3 "
		// gives {"A", "B", "3"}, and a blank string gives an empty array. With no pending string,
		// the current array is returned as it is.
		try {
			if (this.todosLoscodigosManuales != null){
				String cadena = this.todosLoscodigosManuales.trim();
				this.codigosManuales = new String[cadena.length()];
				for (int posicion = 0; posicion < cadena.length(); posicion++){
					this.codigosManuales[posicion] = String.valueOf(cadena.charAt(posicion));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clearing the pending string makes later calls return the same array without rebuilding
		// it, until setTodosLoscodigosManuales is called again.
		this.todosLoscodigosManuales=null;
		return codigosManuales;
	}

	/**
	 * @param codigosManuales the codigosManuales to set
	 */
	public void setCodigosManuales(String[] codigosManuales) {
		this.codigosManuales = codigosManuales;
	}

	/**
	 * @return the incidencias
	 */
	public ArrayList<Incidencia> getIncidencias() {
		return incidencias;
	}

	/**
	 * @param incidencias the incidencias to set
	 */
	public void setIncidencias(ArrayList<Incidencia> incidencias) {
		this.incidencias = incidencias;
	}

	/**
	 * @return el c&oacute;digo del operador con permisos de firma del asegurado.
	 */
	public String getCodigoOperador() {
		return codigoOperador;
	}

	/**
	 * @param estado c&oacute;digo del operador con permisos de firma del asegurado.
	 */
	public void setCodigoOperador(String estado) {
		this.codigoOperador = estado;
	}
	
	/**
	 * Si el c&oacute;digo del operador tiene el c&oacute;digo de 'Firmada con recibo'
	 * y tiene n&uacute;mero de recibo entonces se considera 'Con recibo emitido'.
	 *  
	 * @return true si tiene recibo, false en otro caso.
	 */
	public boolean isTieneRecibo(){
		// Both conditions are needed. For example, recibo 0 with code "R" gives false. The code is
		// compared without trimming, and a null codigoOperador throws NullPointerException.
		if (this.recibo!=0 && codigoOperador.equals(PolizaCreciente.CON_RECIBO)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Si el c&oacute;digo del operador es 'Preseleccionada' entonces se asume que la
	 * p&oacute;liza est&aacute; preseleccionada.
	 * @return true si la p&oacute;liza est&aacute; Preseleccionada. Lo contrario es false.
	 */
	public boolean isEstaPreseleccionada(){
		// Surrounding spaces are ignored, so " P " counts as preselected. A null codigoOperador
		// throws NullPointerException.
		if (this.codigoOperador.trim().equals(PolizaCreciente.PRESELECCIONADA)) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * @return el n&uacute;mero del recibo desde el cual se emitir&aacute;n recibos de la p&oacute;liza.
	 */
	public int getRecibo() {
		return recibo;
	}

	/**
	 * @param recibo el n&uacute;mero del recibo desde el cual se emitir&aacute;n recibos de la p&oacute;liza.
	 */
	public void setRecibo(int recibo) {
		this.recibo = recibo;
	}

	/**
	 * @return fecha de la firma de la declaracion
	 */
	public String getFechaFirmaDeclaracion() {
		// Formatted once on first read, in the same way as getFechaFirmaEntidad.
		if(!this.fechaFirmaDeclaracionFormateada) {
			this.fechaFirmaDeclaracion = Formatos.fecha_ddmmaaaa(this.fechaFirmaDeclaracion);
			this.fechaFirmaDeclaracionFormateada = true;
		}
		return fechaFirmaDeclaracion;
	}

	/**
	 * @param fechaFirmaDeclaracion fecha de la firma de la declaracion.
	 */
	public void setFechaFirmaDeclaracion(String fechaFirmaDeclaracion) {
		this.fechaFirmaDeclaracion = fechaFirmaDeclaracion;
	}

	/**
	 * @return Returns the datos elegibles cabecera.
	 */
	public DatosElegiblesCabecera getDatosElegiblesCabecera() {
		return datosElegiblesCabecera;
	}

	/**
	 * @param datosElegiblesCabecera Asigna los datos elegibles a cabecera
	 */
	public void setDatosElegiblesCabecera(
			DatosElegiblesCabecera datosElegiblesCabecera) {
		this.datosElegiblesCabecera = datosElegiblesCabecera;
	}

	/**
	 * @return the todosLoscodigosManuales
	 */
	public String getTodosLoscodigosManuales() {
		// Rebuilt from codigosManuales on every call, e.g. {"A", "B"} gives "AB". Any string
		// stored through the setter is overwritten, so calling this before getCodigosManuales
		// discards it. A null array throws NullPointerException.
		this.todosLoscodigosManuales = "";
		for (int i= 0 ; i < this.codigosManuales.length; i++){
			this.todosLoscodigosManuales = this.todosLoscodigosManuales + this.codigosManuales[i];
		}
		return todosLoscodigosManuales;
	}

	/**
	 * @param todosLoscodigosManuales the todosLoscodigosManuales to set
	 */
	public void setTodosLoscodigosManuales(String todosLoscodigosManuales) {
		this.todosLoscodigosManuales = todosLoscodigosManuales;
	}

	/**
	 * @return the erroresCatalogo
	 */
	public ArrayList<ErrorPoliza> getErroresCatalogo() {
		return erroresCatalogo;
	}

	/**
	 * @param erroresCatalogo the erroresCatalogo to set
	 */
	public void setErroresCatalogo(ArrayList<ErrorPoliza> erroresCatalogo) {
		this.erroresCatalogo = erroresCatalogo;
	}

	/**
	 * @return the fechaEntradaVigor
	 */
	public String getFechaEntradaVigor() {
		// Formatted once on first read, unless isFechaEntradaVigorFormateada is reset.
		if(!this.fechaEntradaVigorFormateada) {
			this.fechaEntradaVigor = Formatos.fecha_ddmmaaaa(this.fechaEntradaVigor);
			this.fechaEntradaVigorFormateada = true;
		}
		return fechaEntradaVigor;
	}

	/**
	 * @param fechaEntradaVigor the fechaEntradaVigor to set
	 */
	public void setFechaEntradaVigor(String fechaEntradaVigor) {
		this.fechaEntradaVigor = fechaEntradaVigor;
	}

	/**
	 * @return the fechaEntradaVigorFormateada
	 */
	public boolean isFechaEntradaVigorFormateada() {
		return fechaEntradaVigorFormateada;
	}

	/**
	 * @param fechaEntradaVigorFormateada the fechaEntradaVigorFormateada to set
	 */
	public void setFechaEntradaVigorFormateada(
			boolean fechaEntradaVigorFormateada) {
		this.fechaEntradaVigorFormateada = fechaEntradaVigorFormateada;
	}

	/**
	 * @return the identificadorNuevo
	 */
	public IdentificadorPoliza getIdentificadorNuevo() {
		return identificadorNuevo;
	}

	/**
	 * @param identificadorNuevo the identificadorNuevo to set
	 */
	public void setIdentificadorNuevo(IdentificadorPoliza identificadorNuevo) {
		this.identificadorNuevo = identificadorNuevo;
	}

	/**
	 * @return the estadoIncidenciaModificado
	 */
	public boolean isEstadoIncidenciaModificado() {
		return estadoIncidenciaModificado;
	}

	/**
	 * @param estadoIncidenciaModificado the estadoIncidenciaModificado to set
	 */
	public void setEstadoIncidenciaModificado(boolean estadoIncidenciaModificado) {
		this.estadoIncidenciaModificado = estadoIncidenciaModificado;
	}

	/**
	 * @return String justificanteSubvencionesPersonaJuridica
	 */
	public String getJustificanteSubvencionesPersonaJuridica() {
		return justificanteSubvencionesPersonaJuridica;
	}

	public void setJustificanteSubvencionesPersonaJuridica(
			String justificanteSubvencionesPersonaJuridica) {
		this.justificanteSubvencionesPersonaJuridica = justificanteSubvencionesPersonaJuridica;
	}

	public List<Socio> getSocios() {
		return socios;
	}

	public void setSocios(List<Socio> socios) {
		this.socios = socios;
	}

	public List<Subvencion> getSubvencionesDeclaradas() {
		return subvencionesDeclaradas;
	}

	public void setSubvencionesDeclaradas(List<Subvencion> subvencionesDeclaradas) {
		this.subvencionesDeclaradas = subvencionesDeclaradas;
	}

	/**
	 * @return the fechaFirmaDeclaracionDate
	 */
	public Date getFechaFirmaDeclaracionDate() {
		return fechaFirmaDeclaracionDate;
	}

	/**
	 * @param fechaFirmaDeclaracionDate the fechaFirmaDeclaracionDate to set
	 */
	public void setFechaFirmaDeclaracionDate(Date fechaFirmaDeclaracionDate) {
		this.fechaFirmaDeclaracionDate = fechaFirmaDeclaracionDate;
	}

	/**
	 * @return the fechaEntradaVigorDate
	 */
	public Date getFechaEntradaVigorDate() {
		return fechaEntradaVigorDate;
	}

	/**
	 * @param fechaEntradaVigorDate the fechaEntradaVigorDate to set
	 */
	public void setFechaEntradaVigorDate(Date fechaEntradaVigorDate) {
		this.fechaEntradaVigorDate = fechaEntradaVigorDate;
	}

	/**
	 * @return the documentoCostesFijos
	 */
	public DocumentoCostesFijosAsegurables getDocumentoCostesFijos() {
		return documentoCostesFijos;
	}

	/**
	 * @param documentoCostesFijos the documentoCostesFijos to set
	 */
	public void setDocumentoCostesFijos(
			DocumentoCostesFijosAsegurables documentoCostesFijos) {
		this.documentoCostesFijos = documentoCostesFijos;
	}

	/**
	 * @return the documentoRelacionSociosOP
	 */
	public DocumentoRelacionSocios getDocumentoRelacionSociosOP() {
		return documentoRelacionSociosOP;
	}

	/**
	 * @param documentoRelacionSociosOP the documentoRelacionSociosOP to set
	 */
	public void setDocumentoRelacionSociosOP(
			DocumentoRelacionSocios documentoRelacionSociosOP) {
		this.documentoRelacionSociosOP = documentoRelacionSociosOP;
	}

	public boolean isTieneComplementario() {
		return tieneComplementario;
	}

	public void setTieneComplementario(boolean tieneComplementario) {
		this.tieneComplementario = tieneComplementario;
	}
	/**
	 * @return the tieneReciboComplementario
	 */
	public boolean isTieneReciboComplementario() {
		return tieneReciboComplementario;
	}

	/**
	 * @param tieneReciboComplementario the tieneReciboComplementario to set
	 */
	public void setTieneReciboComplementario(boolean tieneReciboComplementario) {
		this.tieneReciboComplementario = tieneReciboComplementario;
	}

	/**
	 * @return the totalParcelas
	 */
	public int getTotalParcelas() {
		return totalParcelas;
	}

	/**
	 * @param totalParcelas the totalParcelas to set
	 */
	public void setTotalParcelas(int totalParcelas) {
		this.totalParcelas = totalParcelas;
	}

	/**
	 * @return the totalProduccion
	 */
	public double getTotalProduccion() {
		return totalProduccion;
	}

	/**
	 * @param totalProduccion the totalProduccion to set
	 */
	public void setTotalProduccion(double totalProduccion) {
		this.totalProduccion = totalProduccion;
	}

	/**
	 * @return the totalSuperficie
	 */
	public double getTotalSuperficie() {
		return totalSuperficie;
	}

	/**
	 * @param totalSuperficie the totalSuperficie to set
	 */
	public void setTotalSuperficie(double totalSuperficie) {
		this.totalSuperficie = totalSuperficie;
	}
}
