package agro.poliza.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A receipt carries the full policy header through inheritance, including recibo and
 * codigoOperador, which the inherited isTieneRecibo reads.
 */
public class ReciboPoliza extends PolizaCreciente {
	private static final long serialVersionUID = -2913247108356687057L;
	
	/**
	 * En recibos faltar&aacute;n algunos datos que heredan de la cabecera (la clase
	 * <code>PolizaCreciente</code>. En este caso tambi&eacute;n se guardar&aacute;n los
	 * datos de cabecera en ciertas ocasiones.  
	 */		
    protected Date fechaEmisionRecibo;
    /**
     * fase and tipificacionRecibo are primitives that read 0 when never set, so an unset value
     * cannot be told from 0. The Integer and BigDecimal fields read null instead.
     */
    protected int fase;
    protected String tipoRecibo;         
    /**
     * Indica el tipo de aplicaci&oacute;n de los rendimientos netos 
     */    
    protected String aplicacionRendimientos;
    
    /**
     * The BigDecimal percentages stay null until set. Callers doing arithmetic on them must handle
     * null.
     */
    protected BigDecimal porcentajeRendimientos;
	
    /**
     * Indica la tabla de rendimientos aplicada a los rendimientos netos
     */
    protected Integer tablaRendimientos;
	
    protected BigDecimal porcentajeModulacion;
	
    /**
     * Indica si la p&oacute;liza est&aacute; anulada o refundida S/ N
     */
    protected String anuladaRefundida;
	
    protected BigDecimal porcentajeBonificacion;
	
    protected BigDecimal porcentajeRecargo;
	
    /**
     * Indica el n&uacute;mero de Orden de clasificaci&oacute;n del Recibo
     */
    protected int tipificacionRecibo;
	
    /**
     * Null until set, and not filled from the inherited DatosEconomicos.
     */
    protected BigDecimal importeDomiciliado;
	
	
	
	/**
	 * super() creates the inherited DatosEconomicos, so it is present on every receipt.
	 */
	public ReciboPoliza() {
		super();
	}

	/**
	 * @return the anuladaRefundida
	 */
	public String getAnuladaRefundida() {
		return anuladaRefundida;
	}

	/**
	 * @param anuladaRefundida the anuladaRefundida to set
	 */
	public void setAnuladaRefundida(String anuladaRefundida) {
		this.anuladaRefundida = anuladaRefundida;
	}

	/**
	 * @return the aplicacionRendimientos
	 */
	public String getAplicacionRendimientos() {
		return aplicacionRendimientos;
	}

	/**
	 * @param aplicacionRendimientos the aplicacionRendimientos to set
	 */
	public void setAplicacionRendimientos(String aplicacionRendimientos) {
		this.aplicacionRendimientos = aplicacionRendimientos;
	}

	/**
	 * @return the fechaEmisionRecibo
	 */
	public Date getFechaEmisionRecibo() {
		return fechaEmisionRecibo;
	}

	/**
	 * @param fechaEmisionRecibo the fechaEmisionRecibo to set
	 */
	public void setFechaEmisionRecibo(Date fechaEmisionRecibo) {
		this.fechaEmisionRecibo = fechaEmisionRecibo;
	}

	/**
	 * @return the porcentajeModulacion
	 */
	public BigDecimal getPorcentajeModulacion() {
		return porcentajeModulacion;
	}

	/**
	 * @param porcentajeModulacion the porcentajeModulacion to set
	 */
	public void setPorcentajeModulacion(BigDecimal porcentajeModulacion) {
		this.porcentajeModulacion = porcentajeModulacion;
	}

	/**
	 * @return the porcentajeRendimientos
	 */
	public BigDecimal getPorcentajeRendimientos() {
		return porcentajeRendimientos;
	}

	/**
	 * @param porcentajeRendimientos the porcentajeRendimientos to set
	 */
	public void setPorcentajeRendimientos(BigDecimal porcentajeRendimientos) {
		this.porcentajeRendimientos = porcentajeRendimientos;
	}

	/**
	 * @return the tablaRendimientos
	 */
	public Integer getTablaRendimientos() {
		return tablaRendimientos;
	}

	/**
	 * @param tablaRendimientos the tablaRendimientos to set
	 */
	public void setTablaRendimientos(Integer tablaRendimientos) {
		this.tablaRendimientos = tablaRendimientos;
	}

	/**
	 * @return the porcentajeBonificacion
	 */
	public BigDecimal getPorcentajeBonificacion() {
		return porcentajeBonificacion;
	}

	/**
	 * @param porcentajeBonificacion the porcentajeBonificacion to set
	 */
	public void setPorcentajeBonificacion(BigDecimal porcentajeBonificacion) {
		this.porcentajeBonificacion = porcentajeBonificacion;
	}

	/**
	 * @return the porcentajeRecargo
	 */
	public BigDecimal getPorcentajeRecargo() {
		return porcentajeRecargo;
	}

	/**
	 * @param porcentajeRecargo the porcentajeRecargo to set
	 */
	public void setPorcentajeRecargo(BigDecimal porcentajeRecargo) {
		this.porcentajeRecargo = porcentajeRecargo;
	}

	/**
	 * @return the fase
	 */
	public int getFase() {
		return fase;
	}

	/**
	 * @param fase the fase to set
	 */
	public void setFase(int fase) {
		this.fase = fase;
	}

	/**
	 * @return the tipoRecibo
	 */
	public String getTipoRecibo() {
		return tipoRecibo;
	}

	/**
	 * @param tipoRecibo the tipoRecibo to set
	 */
	public void setTipoRecibo(String tipoRecibo) {
		this.tipoRecibo = tipoRecibo;
	}
	
	/**
	 * @return the tipificacionRecibo
	 */
	public int getTipificacionRecibo() {
		return tipificacionRecibo;
	}

	/**
	 * @param tipificacionRecibo the tipificacionRecibo to set
	 */
	public void setTipificacionRecibo(int tipificacionRecibo) {
		this.tipificacionRecibo = tipificacionRecibo;
	}

	/**
	 * @return the importeDomiciliado
	 */
	public BigDecimal getImporteDomiciliado() {
		return importeDomiciliado;
	}

	/**
	 * @param importeDomiciliado the importeDomiciliado to set
	 */
	public void setImporteDomiciliado(BigDecimal importeDomiciliado) {
		this.importeDomiciliado = importeDomiciliado;
	}
	
}
