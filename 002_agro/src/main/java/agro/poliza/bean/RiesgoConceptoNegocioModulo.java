package agro.poliza.bean;

import java.io.Serializable;

/**
 * A pair of int codes. The class has no equals or hashCode, so two instances with the same codes
 * count as different in sets and maps.
 */
public class RiesgoConceptoNegocioModulo implements Serializable{
	
	private static final long serialVersionUID = 6725537722172738510L;
	
	/**
	 * These fields are package-private, so other classes in agro.poliza.bean can change them
	 * without the setters.
	 */
	int conceptoPrincipal;
	int riesgoCubierto;
	
	/**
	 * The only constructor. Both codes must be given when the object is built.
	 */
	public RiesgoConceptoNegocioModulo(int conceptoPrincipal, int riesgoCubierto){
		this.conceptoPrincipal=conceptoPrincipal;
		this.riesgoCubierto=riesgoCubierto;
	}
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
}
