package agro.poliza.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Receipt view of a policy. It inherits all policy data, including the getter side effects, from
 * PolizaCreciente and adds the receipt fields below.
 */
public class ReciboPoliza extends PolizaCreciente {

    /**
     * This class has its own version id, separate from the parent's. Fields of both classes form
     * the serialized data, so changes in either affect compatibility.
     */
    private static final long serialVersionUID = -2913247108356687057L;

    protected Date fechaEmisionRecibo;
    /**
     * Primitive fields default to 0 when never set, so an unset value looks the same as 0.
     * tablaRendimientos is an Integer and stays null instead.
     */
    protected int fase;
    protected String tipoRecibo;
    /**
     * Private, unlike the protected fields around it, so other code reaches it only through
     * getPrimerRecibo and setPrimerRecibo. It starts at 0.
     */
    private int primerRecibo = 0;
    protected String aplicacionRendimientos;
    /**
     * The BigDecimal fields are null until set, so any arithmetic on them needs a value assigned
     * first.
     */
    protected BigDecimal porcentajeRendimientos;
    protected Integer tablaRendimientos;
    protected BigDecimal porcentajeModulacion;
    protected String anuladaRefundida;
    protected BigDecimal porcentajeBonificacion;
    protected BigDecimal porcentajeRecargo;
    protected int tipificacionRecibo;
    protected BigDecimal importeDomiciliado;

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


    /**
     * @return the primerRecibo
     */
    public int getPrimerRecibo() {
        return primerRecibo;
    }

    /**
     * @param primerRecibo the primerRecibo to set
     */
    public void setPrimerRecibo(int primerRecibo) {
        this.primerRecibo = primerRecibo;
    }

}
