package agro.poliza.bean;

import agro.condicionado.Organismo;
import agro.condicionado.TipoSubvencion;

import java.io.Serializable;

/**
 * Representa una subvenci&oacute;n tal y como es solicitada por clientes de ENEATUD
 */
public class Subvencion implements Serializable {
	private static final long serialVersionUID = -3579860634545901160L;
	
	/**
	 * tipo, organismo and poliza are null until set.
	 */
	private TipoSubvencion tipo;
	private Organismo organismo;
	/**
	 * A double cannot hold every decimal amount exactly. For example, 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double importe;
	
	/**
	 * En subvenciones declaradas por el socio, este par&aacute;metro indicar&aacute; la poliza asociada
	 * a esa subvenci&oacute;n y debe ser rellenado su a&ntilde;o y n&uacute;mero.
	 */
	private IdentificadorPoliza poliza;

	public TipoSubvencion getTipo() {
		return tipo;
	}

	public void setTipo(TipoSubvencion tipo) {
		this.tipo = tipo;
	}

	public Organismo getOrganismo() {
		return organismo;
	}

	public void setOrganismo(Organismo organismo) {
		this.organismo = organismo;
	}

	public double getImporte() {
		return importe;
	}

	public void setImporte(double importe) {
		this.importe = importe;
	}

	/**
	 * @return the poliza
	 */
	public IdentificadorPoliza getPoliza() {
		return poliza;
	}

	/**
	 * @param poliza the poliza to set
	 */
	public void setPoliza(IdentificadorPoliza poliza) {
		this.poliza = poliza;
	}
}
