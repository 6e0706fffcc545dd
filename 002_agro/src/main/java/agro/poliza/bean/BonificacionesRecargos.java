package agro.poliza.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Objeto de transporte con la información de bonificaciones y recargos definidos
 * en los módulos de una poliza.
 */
public class BonificacionesRecargos implements Serializable {

	private static final long serialVersionUID = -4115326368602130413L;

	/** Bonificaciones y recargos de la póliza */
	private List<BonificacionRecargo> bonificacionRecargo;

	public List<BonificacionRecargo> getBonificacionRecargo() {
		return bonificacionRecargo;
	}

	public void setBonificacionRecargo(List<BonificacionRecargo> bonificacionRecargo) {
		this.bonificacionRecargo = bonificacionRecargo;
	}
}
