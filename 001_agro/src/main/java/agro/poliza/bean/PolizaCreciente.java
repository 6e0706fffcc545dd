/*
 * Serializable bean holding one policy's parties, identifiers, economic data, incidences,
 * subsidies and running totals, filled through setters and read through getters. Several getters
 * change state as they read: the three string dates are reformatted in place on first access, and
 * the manual codes move between a one-character-per-entry array and a concatenated string through
 * a shared pending field. codigoOperador, together with recibo, decides the two status checks
 * isTieneRecibo and isEstaPreseleccionada. Both DatosEconomicos fields are created by each
 * constructor and kept non-null by their setters.
 */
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

public class PolizaCreciente implements Serializable {

    /**
     * Fixed serialization identifier; keeping it unchanged across compatible field changes lets
     * previously serialized instances still be read back.
     */
    private static final long serialVersionUID = 5501385716407890229L;

    private IdentificadorPoliza identificador;
    private IdentificadorPoliza identificadorNuevo;
    private Linea linea;
    private String directorio;
    private Asegurado asegurado;
    private Colectivo colectivo;
    private List<ObjetoAsegurado> objetosAsegurados;
    private Tomador tomador;
    private Mediador mediador;
    private Entidad entidad;
    private String fechaFirmaEntidad;
    /**
     * Marks that fechaFirmaEntidad already holds the text returned by Formatos.fecha_ddmmaaaa, so
     * the getter converts the stored value only on its first call.
     */
    private boolean fechaFirmaEntidadFormateada = false;
    private String fechaFirmaDeclaracion;
    /**
     * Kept apart from fechaFirmaDeclaracion: neither accessor pair reads or writes the other
     * field, so callers must fill each one they need.
     */
    private Date fechaFirmaDeclaracionDate;
    private boolean fechaFirmaDeclaracionFormateada = false;
    private DatosEconomicos datosEconomicos;
    private DatosEconomicos datosEconomicos2ccc;
    private Modulo modulo;
    private String[] codigosManuales;
    /**
     * Pending concatenated form of the manual codes; getCodigosManuales splits it into
     * codigosManuales and then sets it back to null.
     */
    private String todosLoscodigosManuales;
    private ArrayList<Incidencia> incidencias;
    private boolean estadoIncidenciaModificado = false;
    private ArrayList<ErrorPoliza> erroresCatalogo;
    private String codigoOperador = "";// si es preseleccionada su valor es 'P'
    /**
     * Zero means no receipt number; isTieneRecibo requires a nonzero value here.
     */
    private int recibo = 0;
    private String fechaEntradaVigor;
    private Date fechaEntradaVigorDate;
    private boolean fechaEntradaVigorFormateada = false;
    private DatosElegiblesCabecera datosElegiblesCabecera;
    private String justificanteSubvencionesPersonaJuridica;
    private List<Socio> socios;

    /**
     * Both economic-data holders start as empty objects, so their getters never return null on a
     * new instance.
     */
    public PolizaCreciente() {
        this.datosEconomicos = new DatosEconomicos();
        this.datosEconomicos2ccc = new DatosEconomicos();
    }

    private List<Subvencion> subvencionesDeclaradas;

    private DocumentoCostesFijosAsegurables documentoCostesFijos;

    private DocumentoRelacionSocios documentoRelacionSociosOP;

    private boolean tieneComplementario = false;
    private boolean tieneReciboComplementario = false;

    /**
     * Same non-null economic-data setup as the no-argument constructor, plus the identifier, which
     * is stored exactly as passed, null included.
     */
    public PolizaCreciente(IdentificadorPoliza identificador) {
        this.datosEconomicos = new DatosEconomicos();
        this.datosEconomicos2ccc = new DatosEconomicos();
        this.identificador = identificador;
    }

    public Asegurado getAsegurado() {
        return asegurado;
    }

    public void setAsegurado(Asegurado asegurado) {
        this.asegurado = asegurado;
    }

    public String getDirectorio() {
        return directorio;
    }

    public void setDirectorio(String directorio) {
        this.directorio = directorio;
    }

    public IdentificadorPoliza getIdentificador() {
        return identificador;
    }

    public void setIdentificador(IdentificadorPoliza identificador) {
        this.identificador = identificador;
    }

    public Linea getLinea() {
        return linea;
    }

    public void setLinea(Linea linea) {
        this.linea = linea;
    }

    public Colectivo getColectivo() {
        return colectivo;
    }

    public void setColectivo(Colectivo colectivo) {
        this.colectivo = colectivo;
    }

    public List<ObjetoAsegurado> getObjetosAsegurados() {
        return objetosAsegurados;
    }

    public void setObjetosAsegurados(List<ObjetoAsegurado> objetosAsegurados) {
        this.objetosAsegurados = objetosAsegurados;
    }

    public Tomador getTomador() {
        return tomador;
    }

    public void setTomador(Tomador tomador) {
        this.tomador = tomador;
    }

    public Entidad getEntidad() {
        return entidad;
    }

    public void setEntidad(Entidad entidad) {
        this.entidad = entidad;
    }

    /**
     * Runs the stored string through Formatos.fecha_ddmmaaaa on the first call and overwrites the
     * field with the result; later calls return that stored text without formatting it again.
     */
    public String getFechaFirmaEntidad() {
        if (!fechaFirmaEntidadFormateada) {
            fechaFirmaEntidad = Formatos.fecha_ddmmaaaa(fechaFirmaEntidad);
            fechaFirmaEntidadFormateada = true;
        }
        return fechaFirmaEntidad;
    }

    public void setFechaFirmaEntidad(String fechaFirmaEntidad) {
        this.fechaFirmaEntidad = fechaFirmaEntidad;
    }

    public Mediador getMediador() {
        return mediador;
    }

    public void setMediador(Mediador mediador) {
        this.mediador = mediador;
    }

    public DatosEconomicos getDatosEconomicos() {
        return datosEconomicos;
    }

    /**
     * Null is replaced by a fresh DatosEconomicos, so callers can use getDatosEconomicos without
     * checking for null.
     */
    public void setDatosEconomicos(DatosEconomicos datosEconomicos) {
        if (datosEconomicos == null)
            this.datosEconomicos = new DatosEconomicos();
        else
            this.datosEconomicos = datosEconomicos;
    }

    public DatosEconomicos getDatosEconomicos2ccc() {
        return datosEconomicos2ccc;
    }

    /**
     * Same null-to-empty replacement as setDatosEconomicos, applied to the second economic-data
     * holder.
     */
    public void setDatosEconomicos2ccc(DatosEconomicos datosEconomicos2ccc) {
        if (datosEconomicos2ccc == null)
            this.datosEconomicos2ccc = new DatosEconomicos();
        else
            this.datosEconomicos2ccc = datosEconomicos2ccc;
    }

    public Modulo getModulo() {
        return modulo;
    }

    public void setModulo(Modulo modulo) {
        this.modulo = modulo;
    }

    /**
     * When a concatenated string is pending, it is trimmed and split into one string per
     * character, so " 1A2 " becomes {"1","A","2"}; with nothing pending, the array set earlier,
     * possibly null, is returned unchanged.
     */
    public String[] getCodigosManuales() {
        try {
            if (todosLoscodigosManuales != null) {
                String cadena = todosLoscodigosManuales.trim();//trim: Para que no cuente los espacios en blanco como caracteres
                // Only outer blanks are removed, so inner ones still get their own entry: "1 2"
                // yields three entries, the middle one a single space.
                this.codigosManuales = new String[cadena.length()];
                for (int posicion = 0; posicion < cadena.length(); posicion++) {
                    this.codigosManuales[posicion] = String.valueOf(cadena.charAt(posicion));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the pending string makes later calls return the same array until
        // setTodosLoscodigosManuales or getTodosLoscodigosManuales stores a new one.
        this.todosLoscodigosManuales = null;

        return codigosManuales;
    }

    public void setCodigosManuales(String[] codigosManuales) {
        this.codigosManuales = codigosManuales;
    }

    public ArrayList<Incidencia> getIncidencias() {
        return incidencias;
    }

    public void setIncidencias(ArrayList<Incidencia> incidencias) {
        this.incidencias = incidencias;
    }

    public String getCodigoOperador() {
        return codigoOperador;
    }

    public void setCodigoOperador(String estado) {
        this.codigoOperador = estado;
    }

    private static String CON_RECIBO = "R";

    /**
     * True only when recibo is nonzero and codigoOperador is exactly "R"; unlike
     * isEstaPreseleccionada there is no trim, so "R " gives false. codigoOperador starts as "", so
     * this works before any setter call, but a null stored through setCodigoOperador makes equals
     * throw.
     */
    public boolean isTieneRecibo() {

        if (this.recibo != 0 && codigoOperador.equals(CON_RECIBO))
            return true;
        return false;
    }

    private static String PRESELECCIONADA = "P";

    /**
     * Trims before comparing, so " P" and "P " both count as preselected; a null codigoOperador
     * throws a NullPointerException here.
     */
    public boolean isEstaPreseleccionada() {
        if (codigoOperador.trim().equals(PRESELECCIONADA))
            return true;
        return false;
    }

    public int getRecibo() {
        return recibo;
    }

    public void setRecibo(int recibo) {
        this.recibo = recibo;
    }

    /**
     * Same one-time in-place formatting as getFechaFirmaEntidad, guarded by
     * fechaFirmaDeclaracionFormateada.
     */
    public String getFechaFirmaDeclaracion() {
        if (!fechaFirmaDeclaracionFormateada) {
            fechaFirmaDeclaracion = Formatos.fecha_ddmmaaaa(fechaFirmaDeclaracion);
            fechaFirmaDeclaracionFormateada = true;
        }
        return fechaFirmaDeclaracion;
    }

    public void setFechaFirmaDeclaracion(String fechaFirmaDeclaracion) {
        this.fechaFirmaDeclaracion = fechaFirmaDeclaracion;
    }


    public DatosElegiblesCabecera getDatosElegiblesCabecera() {
        return datosElegiblesCabecera;
    }

    public void setDatosElegiblesCabecera(DatosElegiblesCabecera datosElegiblesCabecera) {
        this.datosElegiblesCabecera = datosElegiblesCabecera;
    }

    /**
     * Rebuilds the concatenated string from codigosManuales and also stores it as the pending
     * value, so the next getCodigosManuales splits it again into single characters: {"12","A"}
     * gives "12A", and then {"1","2","A"}. codigosManuales must be non-null here, or the loop
     * throws a NullPointerException.
     */
    public String getTodosLoscodigosManuales() {
        this.todosLoscodigosManuales = "";
        for (int i = 0; i < codigosManuales.length; i++) {
            this.todosLoscodigosManuales += codigosManuales[i];
        }
        return this.todosLoscodigosManuales;
    }

    public void setTodosLoscodigosManuales(String todosLoscodigosManuales) {
        this.todosLoscodigosManuales = todosLoscodigosManuales;
    }


    public ArrayList<ErrorPoliza> getErroresCatalogo() {
        return erroresCatalogo;
    }

    public void setErroresCatalogo(ArrayList<ErrorPoliza> erroresCatalogo) {
        this.erroresCatalogo = erroresCatalogo;
    }

    /**
     * Same one-time in-place formatting as getFechaFirmaEntidad, guarded by
     * fechaEntradaVigorFormateada.
     */
    public String getFechaEntradaVigor() {
        if (!fechaEntradaVigorFormateada) {
            fechaEntradaVigor = Formatos.fecha_ddmmaaaa(fechaEntradaVigor);
            fechaEntradaVigorFormateada = true;
        }
        return fechaEntradaVigor;
    }

    public void setFechaEntradaVigor(String fechaEntradaVigor) {
        this.fechaEntradaVigor = fechaEntradaVigor;
    }

    public boolean isFechaEntradaVigorFormateada() {
        return fechaEntradaVigorFormateada;
    }

    /**
     * Passing false makes the next getFechaEntradaVigor run the stored value through
     * Formatos.fecha_ddmmaaaa again and overwrite it.
     */
    public void setFechaEntradaVigorFormateada(boolean fechaEntradaVigorFormateada) {
        this.fechaEntradaVigorFormateada = fechaEntradaVigorFormateada;
    }

    public IdentificadorPoliza getIdentificadorNuevo() {
        return identificadorNuevo;
    }

    public void setIdentificadorNuevo(IdentificadorPoliza identificadorNuevo) {
        this.identificadorNuevo = identificadorNuevo;
    }

    public boolean isEstadoIncidenciaModificado() {
        return estadoIncidenciaModificado;
    }

    public void setEstadoIncidenciaModificado(boolean estadoIncidenciaModificado) {
        this.estadoIncidenciaModificado = estadoIncidenciaModificado;
    }

    public String getJustificanteSubvencionesPersonaJuridica() {
        return justificanteSubvencionesPersonaJuridica;
    }

    public void setJustificanteSubvencionesPersonaJuridica(String justificanteSubvencionesPersonaJuridica) {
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

    public Date getFechaFirmaDeclaracionDate() {
        return fechaFirmaDeclaracionDate;
    }

    public void setFechaFirmaDeclaracionDate(Date fechaFirmaDeclaracionDate) {
        this.fechaFirmaDeclaracionDate = fechaFirmaDeclaracionDate;
    }

    public Date getFechaEntradaVigorDate() {
        return fechaEntradaVigorDate;
    }

    public void setFechaEntradaVigorDate(Date fechaEntradaVigorDate) {
        this.fechaEntradaVigorDate = fechaEntradaVigorDate;
    }

    public DocumentoCostesFijosAsegurables getDocumentoCostesFijos() {
        return documentoCostesFijos;
    }

    public void setDocumentoCostesFijos(DocumentoCostesFijosAsegurables documentoCostesFijos) {
        this.documentoCostesFijos = documentoCostesFijos;
    }

    public DocumentoRelacionSocios getDocumentoRelacionSociosOP() {
        return documentoRelacionSociosOP;
    }

    public void setDocumentoRelacionSociosOP(DocumentoRelacionSocios documentoRelacionSociosOP) {
        this.documentoRelacionSociosOP = documentoRelacionSociosOP;
    }

    public boolean isTieneComplementario() {
        return tieneComplementario;
    }

    public void setTieneComplementario(boolean tieneComplementario) {
        this.tieneComplementario = tieneComplementario;
    }

    public boolean isTieneReciboComplementario() {
        return tieneReciboComplementario;
    }

    public void setTieneReciboComplementario(boolean tieneReciboComplementario) {
        this.tieneReciboComplementario = tieneReciboComplementario;
    }

    /**
     * Running totals start at zero and change only through their setters; this class never
     * computes them from objetosAsegurados.
     */
    private int totalParcelas = 0;
    private double totalProduccion = 0;
    private double totalSuperficie = 0;

    public int getTotalParcelas() {
        return totalParcelas;
    }

    public void setTotalParcelas(int totalParcelas) {
        this.totalParcelas = totalParcelas;
    }

    public double getTotalProduccion() {
        return totalProduccion;
    }

    public void setTotalProduccion(double totalProduccion) {
        this.totalProduccion = totalProduccion;
    }

    public double getTotalSuperficie() {
        return totalSuperficie;
    }

    public void setTotalSuperficie(double totalSuperficie) {
        this.totalSuperficie = totalSuperficie;
    }

}
