package agro.poliza.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Datos economicos de la poliza. La distribucion del coste se crea con el bean.
 */
public class DatosEconomicos implements Serializable {

	private static final long serialVersionUID = -6465320608562324196L;

	private DistribucionCoste distribucionCoste = new DistribucionCoste();
	private ArrayList<Pago> pagos;

	public DistribucionCoste getDistribucionCoste() {
		return distribucionCoste;
	}

	public void setDistribucionCoste(DistribucionCoste distribucionCoste) {
		this.distribucionCoste = distribucionCoste;
	}

	public ArrayList<Pago> getPagos() {
		return pagos;
	}

	public void setPagos(ArrayList<Pago> pagos) {
		this.pagos = pagos;
	}
}
