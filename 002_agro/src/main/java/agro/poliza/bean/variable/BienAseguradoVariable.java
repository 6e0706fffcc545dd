package agro.poliza.bean.variable;

import agro.poliza.bean.IdentificadorPoliza;

import java.io.Serializable;
import java.util.Date;

/**
 * Clase que almacena los datos del bien asegurado. 
 *
 */
public class BienAseguradoVariable implements Serializable{
	/**
	 * Keep this value stable so stored instances still deserialize. Serializing also writes the
	 * poliza reference, so its runtime type must be serializable or writeObject fails. int and
	 * double fields read 0 until set; String, Date and poliza fields read null.
	 */
	private static final long serialVersionUID = -7328340113211128298L;
	
	/** Objeto que identifica la poliza . */
	private IdentificadorPoliza poliza;
	
	/** El objeto hoja. */
	private int hoja;
	
	/** El objeto parcela. */
	private int parcela;
	
	/** El objeto provincia. */
	private String provincia;
	
	/** El objeto termino. */
	private String termino;
	
	/** El objeto sub termino. */
	private String subTermino;
	
	/** El objeto superficie. */
	private double superficie;
	
	/** El objeto cultivo. */
	private String cultivo;
	
	/** El objeto variedad. */
	private String variedad;
	
	/** El objeto fecha recoleccion. */
	private Date fechaRecoleccion;
	
	/** El objeto embolsado. */
	private String embolsado;
	
	/** El objeto inscrito d o. */
	private String inscritoDO;
	
	/** El objeto destino final. */
	private String destinoFinal;
	
	/** El objeto medidas preventivas. */
	private String medidasPreventivas;
	
	/** El objeto precio. */
	private double precio;
	
	/** El objeto produccion. */
	private double produccion;
	
	/** El objeto numero arboles. */
	private int numeroArboles;
	
	/** El objeto ed arboles. */
	private int edArboles;
	
	/** El objeto tipo explotacion. */
	private String tipoExplotacion;
	
	/**
	 * Devuelve el objeto hoja.
	 * @return hoja
	 */
	public int getHoja() {
		return hoja;
	}
	
	/**
	 * Establece el objeto hoja.
	 * @param hoja El objeto hoja.
	 */
	public void setHoja(int hoja) {
		this.hoja = hoja;
	}
	
	/**
	 * Devuelve el objeto parcela.
	 * @return parcela
	 */
	public int getParcela() {
		return parcela;
	}
	
	/**
	 * Establece el objeto parcela.
	 * @param parcela El objeto parcela.
	 */
	public void setParcela(int parcela) {
		this.parcela = parcela;
	}
	
	/**
	 * Devuelve el objeto cultivo.
	 * @return cultivo
	 */
	public String getCultivo() {
		return cultivo;
	}
	
	/**
	 * Establece el objeto cultivo.
	 * @param cultivo El objeto cultivo.
	 */
	public void setCultivo(String cultivo) {
		this.cultivo = cultivo;
	}
	
	/**
	 * Devuelve el objeto destino final.
	 * @return destinoFinal
	 */
	public String getDestinoFinal() {
		// Independent of the int destinoFinalFrutal in BienAseguradoVariableFrutal; the two are
		// never synchronized.
		return destinoFinal;
	}
	
	/**
	 * Establece el objeto destino final.
	 * @param destinoFinal El objeto destino final.
	 */
	public void setDestinoFinal(String destinoFinal) {
		this.destinoFinal = destinoFinal;
	}
	
	/**
	 * Devuelve el objeto ed arboles.
	 * @return edArboles
	 */
	public int getEdArboles() {
		// Separate from edArbolesFrutal in BienAseguradoVariableFrutal; setting one leaves the
		// other unchanged.
		return edArboles;
	}
	
	/**
	 * Establece el objeto ed arboles.
	 * @param edArboles El objeto ed arboles.
	 */
	public void setEdArboles(int edArboles) {
		this.edArboles = edArboles;
	}
	
	/**
	 * Devuelve el objeto embolsado.
	 * @return embolsado
	 */
	public String getEmbolsado() {
		return embolsado;
	}
	
	/**
	 * Establece el objeto embolsado.
	 * @param embolsado El objeto embolsado.
	 */
	public void setEmbolsado(String embolsado) {
		this.embolsado = embolsado;
	}
	
	/**
	 * Devuelve el objeto fecha recoleccion.
	 * @return fechaRecoleccion
	 */
	public Date getFechaRecoleccion() {
		// BienAseguradoVariableFrutal overrides this getter and its setter with its own field. On
		// such an instance both calls reach the subclass field, and this one is never written
		// through them.
		return fechaRecoleccion;
	}
	
	/**
	 * Establece el objeto fecha recoleccion.
	 * @param fechaRecoleccion El objeto fecha recoleccion.
	 */
	public void setFechaRecoleccion(Date fechaRecoleccion) {
		// The Date is stored as given, not copied, so later changes to the caller's Date object
		// show up here.
		this.fechaRecoleccion = fechaRecoleccion;
	}
	
	/**
	 * Devuelve el objeto inscrito d o.
	 * @return inscritoDO
	 */
	public String getInscritoDO() {
		return inscritoDO;
	}
	
	/**
	 * Establece el objeto inscrito d o.
	 * @param inscritoDO El objeto inscrito d o.
	 */
	public void setInscritoDO(String inscritoDO) {
		this.inscritoDO = inscritoDO;
	}
	
	/**
	 * Devuelve el objeto medidas preventivas.
	 * @return medidasPreventivas
	 */
	public String getMedidasPreventivas() {
		return medidasPreventivas;
	}
	
	/**
	 * Establece el objeto medidas preventivas.
	 * @param medidasPreventivas El objeto medidas preventivas.
	 */
	public void setMedidasPreventivas(String medidasPreventivas) {
		this.medidasPreventivas = medidasPreventivas;
	}
	
	/**
	 * Devuelve el objeto numero arboles.
	 * @return numeroArboles
	 */
	public int getNumeroArboles() {
		return numeroArboles;
	}
	
	/**
	 * Establece el objeto numero arboles.
	 * @param numeroArboles El objeto numero arboles.
	 */
	public void setNumeroArboles(int numeroArboles) {
		this.numeroArboles = numeroArboles;
	}
	
	/**
	 * Devuelve el objeto precio.
	 * @return precio
	 */
	public double getPrecio() {
		return precio;
	}
	
	/**
	 * Establece el objeto precio.
	 * @param precio El objeto precio.
	 */
	public void setPrecio(double precio) {
		this.precio = precio;
	}
	
	/**
	 * Devuelve el objeto produccion.
	 * @return produccion
	 */
	public double getProduccion() {
		return produccion;
	}
	
	/**
	 * Establece el objeto produccion.
	 * @param produccion El objeto produccion.
	 */
	public void setProduccion(double produccion) {
		this.produccion = produccion;
	}
	
	/**
	 * Devuelve el objeto provincia.
	 * @return provincia
	 */
	public String getProvincia() {
		return provincia;
	}
	
	/**
	 * Establece el objeto provincia.
	 * @param provincia El objeto provincia.
	 */
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
	
	/**
	 * Devuelve el objeto sub termino.
	 * @return subTermino
	 */
	public String getSubTermino() {
		return subTermino;
	}
	
	/**
	 * Establece el objeto sub termino.
	 * @param subTermino El objeto sub termino.
	 */
	public void setSubTermino(String subTermino) {
		this.subTermino = subTermino;
	}
	
	/**
	 * Devuelve el objeto superficie.
	 * @return superficie
	 */
	public double getSuperficie() {
		// superficie, precio and produccion are doubles, so decimal amounts may not be exact, for
		// example 0.1 + 0.2 gives 0.30000000000000004.
		return superficie;
	}
	
	/**
	 * Establece el objeto superficie.
	 * @param superficie El objeto superficie.
	 */
	public void setSuperficie(double superficie) {
		this.superficie = superficie;
	}
	
	/**
	 * Devuelve el objeto termino.
	 * @return termino
	 */
	public String getTermino() {
		return termino;
	}
	
	/**
	 * Establece el objeto termino.
	 * @param termino El objeto termino.
	 */
	public void setTermino(String termino) {
		this.termino = termino;
	}
	
	/**
	 * Devuelve el objeto tipo explotacion.
	 * @return tipoExplotacion
	 */
	public String getTipoExplotacion() {
		return tipoExplotacion;
	}
	
	/**
	 * Establece el objeto tipo explotacion.
	 * @param tipoExplotacion El objeto tipo explotacion.
	 */
	public void setTipoExplotacion(String tipoExplotacion) {
		this.tipoExplotacion = tipoExplotacion;
	}
	
	/**
	 * Devuelve el objeto variedad.
	 * @return variedad
	 */
	public String getVariedad() {
		return variedad;
	}
	
	/**
	 * Establece el objeto variedad.
	 * @param variedad El objeto variedad.
	 */
	public void setVariedad(String variedad) {
		this.variedad = variedad;
	}
	
	/**
	 * Devuelve el objeto poliza.
	 * @return poliza
	 */
	public IdentificadorPoliza getPoliza() {
		return poliza;
	}
	
	/**
	 * Establece el objeto poliza.
	 * @param poliza El objeto poliza.
	 */
	public void setPoliza(IdentificadorPoliza poliza) {
		// Stores the reference as given; the poliza object is shared with the caller, not copied.
		this.poliza = poliza;
	}
	
	
}
