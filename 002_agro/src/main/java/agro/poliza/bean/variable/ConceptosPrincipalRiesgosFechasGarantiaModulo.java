package agro.poliza.bean.variable;

import java.io.Serializable;

/**
 * Serializable record per concept and risk, with desde/hasta bounds. desde, hasta and nivel are
 * free text, not checked here.
 */
public class ConceptosPrincipalRiesgosFechasGarantiaModulo implements Serializable {

	private static final long serialVersionUID = -6732069561465887769L;
	private int conceptoPrincipal;
	private int riesgoCubierto;
	private int tipocapital;
	private int factor;
	private int valor;
	private String desde;
	private String hasta;
	private String nivel;
	/**
	 * New records start as chosen; only setElegido(false) clears it.
	 */
	private boolean elegido = true;
//	grabado: Esta propiedad informa si el registro actual esta en base de datos o 
//	si hemos creado nosotros el registro interseccion.
	private boolean grabado = false;

	/**
	 * @return the conceptoPrincipal
	 */
	public int getConceptoPrincipal() {
		return conceptoPrincipal;
	}
	/**
	 * @param conceptoPrincipal the conceptoPrincipal to set
	 */
	public void setConceptoPrincipal(int conceptoPrincipal) {
		this.conceptoPrincipal = conceptoPrincipal;
	}
	
	/**
	 * @return the riesgoCubierto
	 */
	public int getRiesgoCubierto() {
		return riesgoCubierto;
	}
	/**
	 * @param riesgoCubierto the riesgoCubierto to set
	 */
	public void setRiesgoCubierto(int riesgoCubierto) {
		this.riesgoCubierto = riesgoCubierto;
	}
	/**
	 * @return the desde
	 */
	public String getDesde() {
		return desde;
	}
	/**
	 * @param desde the desde to set
	 */
	public void setDesde(String desde) {
		this.desde = desde;
	}
	/**
	 * @return the factor
	 */
	public int getFactor() {
		return factor;
	}
	/**
	 * @param factor the factor to set
	 */
	public void setFactor(int factor) {
		this.factor = factor;
	}
	/**
	 * @return the hasta
	 */
	public String getHasta() {
		return hasta;
	}
	/**
	 * @param hasta the hasta to set
	 */
	public void setHasta(String hasta) {
		this.hasta = hasta;
	}
	/**
	 * @return the tipocapital
	 */
	public int getTipocapital() {
		return tipocapital;
	}
	/**
	 * @param tipocapital the tipocapital to set
	 */
	public void setTipocapital(int tipocapital) {
		this.tipocapital = tipocapital;
	}
	/**
	 * @return the valor
	 */
	public int getValor() {
		return valor;
	}
	/**
	 * @param valor the valor to set
	 */
	public void setValor(int valor) {
		this.valor = valor;
	}
	/**
	 * @return the grabado
	 */
	public boolean isGrabado() {
		return grabado;
	}
	/**
	 * @param grabado the grabado to set
	 */
	public void setGrabado(boolean grabado) {
		this.grabado = grabado;
	}
	/**
	 * @return the nivel
	 */
	public String getNivel() {
		return nivel;
	}
	/**
	 * @param nivel the nivel to set
	 */
	public void setNivel(String nivel) {
		this.nivel = nivel;
	}
	/**
	 * @return the elegido
	 */
	public boolean isElegido() {
		return elegido;
	}
	/**
	 * @param elegido the elegido to set
	 */
	public void setElegido(boolean elegido) {
		this.elegido = elegido;
	}
}
