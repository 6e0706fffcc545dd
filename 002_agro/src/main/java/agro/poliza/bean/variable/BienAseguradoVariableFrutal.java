package agro.poliza.bean.variable;

import java.util.Date;

/**
 * Adds fruit-specific fields to BienAseguradoVariable. fechaRecoleccion is declared again here and
 * hides the inherited field of the same name.
 */
public class BienAseguradoVariableFrutal extends BienAseguradoVariable{
	 
	/**
	 * Keep this stable so stored instances still deserialize. Serialization writes both the
	 * inherited fields and these, including both fechaRecoleccion fields.
	 */
	private static final long serialVersionUID = 528365495903911735L;
	
	/** El objeto tipo capital. */
	private String tipoCapital;
	
	/** El objeto denominacion origen. */
	private String denominacionOrigen;
	
	/** El objeto densidad. */
	private int densidad;
	
	/** El objeto ed arboles frutal. */
	private int edArbolesFrutal;
	
	/** El objeto fecha recoleccion. */
	private Date fechaRecoleccion;
	
	/** El objeto fecha final garantia. */
	private Date fechaFinalGarantia;
	
	/** El objeto final garantia estado fenologico. */
	private String finalGarantiaEstadoFenologico;
	
	/** El objeto final garantias dias. */
	private int finalGarantiasDias;
	
	/** El objeto final garantias meses. */
	private int finalGarantiasMeses;
	
	/** El objeto marco plantacion. */
	private int marcoPlantacion;
	
	/** El objeto opcion. */
	private String opcion;
	
	/** El objeto num unidades. */
	private int numUnidades;
	
	/** El objeto destino final frutal. */
	private int destinoFinalFrutal;
	
	/**
	 * Devuelve el objeto tipo capital.
	 * @return tipoCapital
	 */
	public String getTipoCapital() {
		return tipoCapital;
	}
	
	/**
	 * Establece el objeto tipo capital.
	 * @param tipoCapital El objeto tipo capital.
	 */
	public void setTipoCapital(String tipoCapital) {
		this.tipoCapital = tipoCapital;
	}
	
	/**
	 * Devuelve el objeto denominacion origen.
	 * @return denominacionOrigen
	 */
	public String getDenominacionOrigen() {
		return denominacionOrigen;
	}
	
	/**
	 * Establece el objeto denominacion origen.
	 * @param denominacionOrigen El objeto denominacion origen.
	 */
	public void setDenominacionOrigen(String denominacionOrigen) {
		this.denominacionOrigen = denominacionOrigen;
	}
	
	/**
	 * Devuelve el objeto densidad.
	 * @return densidad
	 */
	public int getDensidad() {
		return densidad;
	}
	
	/**
	 * Establece el objeto densidad.
	 * @param densidad El objeto densidad.
	 */
	public void setDensidad(int densidad) {
		this.densidad = densidad;
	}
	
	/**
	 * Devuelve el objeto fecha final garantia.
	 * @return fechaFinalGarantia
	 */
	public Date getFechaFinalGarantia() {
		return fechaFinalGarantia;
	}
	
	/**
	 * Establece el objeto fecha final garantia.
	 * @param fechaFinalGarantia El objeto fecha final garantia.
	 */
	public void setFechaFinalGarantia(Date fechaFinalGarantia) {
		// Stored by reference; changes to the caller's Date are visible here.
		this.fechaFinalGarantia = fechaFinalGarantia;
	}
	
	/**
	 * Devuelve el objeto fecha recoleccion.
	 * @return fechaRecoleccion
	 */
	@Override
	public Date getFechaRecoleccion() {
		// Overrides the base getter, so any call on this type, even through a
		// BienAseguradoVariable reference, reads this class's field and never the inherited one.
		return fechaRecoleccion;
	}
	
	/**
	 * Establece el objeto fecha recoleccion.
	 * @param fechaRecoleccion El objeto fecha recoleccion.
	 */
	@Override
	public void setFechaRecoleccion(Date fechaRecoleccion) {
		// Writes only this class's field; the inherited fechaRecoleccion keeps whatever it held,
		// null unless set some other way.
		this.fechaRecoleccion = fechaRecoleccion;
	}
	
	/**
	 * Devuelve el objeto final garantia estado fenologico.
	 * @return finalGarantiaEstadoFenologico
	 */
	public String getFinalGarantiaEstadoFenologico() {
		return finalGarantiaEstadoFenologico;
	}
	
	/**
	 * Establece el objeto final garantia estado fenologico.
	 * @param finalGarantiaEstadoFenologico El objeto final garantia estado fenologico.
	 */
	public void setFinalGarantiaEstadoFenologico(
			String finalGarantiaEstadoFenologico) {
		this.finalGarantiaEstadoFenologico = finalGarantiaEstadoFenologico;
	}
	
	/**
	 * Devuelve el objeto final garantias dias.
	 * @return finalGarantiasDias
	 */
	public int getFinalGarantiasDias() {
		return finalGarantiasDias;
	}
	
	/**
	 * Establece el objeto final garantias dias.
	 * @param finalGarantiasDias El objeto final garantias dias.
	 */
	public void setFinalGarantiasDias(int finalGarantiasDias) {
		// finalGarantiasDias and finalGarantiasMeses read 0 until set.
		this.finalGarantiasDias = finalGarantiasDias;
	}
	
	/**
	 * Devuelve el objeto final garantias meses.
	 * @return finalGarantiasMeses
	 */
	public int getFinalGarantiasMeses() {
		return finalGarantiasMeses;
	}
	
	/**
	 * Establece el objeto final garantias meses.
	 * @param finalGarantiasMeses El objeto final garantias meses.
	 */
	public void setFinalGarantiasMeses(int finalGarantiasMeses) {
		this.finalGarantiasMeses = finalGarantiasMeses;
	}
	
	/**
	 * Devuelve el objeto marco plantacion.
	 * @return marcoPlantacion
	 */
	public int getMarcoPlantacion() {
		return marcoPlantacion;
	}
	
	/**
	 * Establece el objeto marco plantacion.
	 * @param marcoPlantacion El objeto marco plantacion.
	 */
	public void setMarcoPlantacion(int marcoPlantacion) {
		this.marcoPlantacion = marcoPlantacion;
	}
	
	/**
	 * Devuelve el objeto num unidades.
	 * @return numUnidades
	 */
	public int getNumUnidades() {
		return numUnidades;
	}
	
	/**
	 * Establece el objeto num unidades.
	 * @param numUnidades El objeto num unidades.
	 */
	public void setNumUnidades(int numUnidades) {
		this.numUnidades = numUnidades;
	}
	
	/**
	 * Devuelve el objeto opcion.
	 * @return opcion
	 */
	public String getOpcion() {
		return opcion;
	}
	
	/**
	 * Establece el objeto opcion.
	 * @param opcion El objeto opcion.
	 */
	public void setOpcion(String opcion) {
		this.opcion = opcion;
	}
	
	/**
	 * Devuelve el objeto destino final frutal.
	 * @return destinoFinalFrutal
	 */
	public int getDestinoFinalFrutal() {
		// An int, unlike the inherited String destinoFinal; the two hold separate values.
		return destinoFinalFrutal;
	}
	
	/**
	 * Establece el objeto destino final frutal.
	 * @param destinoFinalFrutal El objeto destino final frutal.
	 */
	public void setDestinoFinalFrutal(int destinoFinalFrutal) {
		this.destinoFinalFrutal = destinoFinalFrutal;
	}
	
	/**
	 * Devuelve el objeto ed arboles frutal.
	 * @return edArbolesFrutal
	 */
	public int getEdArbolesFrutal() {
		// Distinct from the inherited edArboles; neither setter updates the other.
		return edArbolesFrutal;
	}
	
	/**
	 * Establece el objeto ed arboles frutal.
	 * @param edArbolesFrutal El objeto ed arboles frutal.
	 */
	public void setEdArbolesFrutal(int edArbolesFrutal) {
		this.edArbolesFrutal = edArbolesFrutal;
	}
	

}
