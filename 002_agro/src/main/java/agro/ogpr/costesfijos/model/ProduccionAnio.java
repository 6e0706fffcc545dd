/*
 * Groups the ProduccionCultivo entries for one idAnio together with numeroSocios, exposed through
 * plain accessors.
 */
package agro.ogpr.costesfijos.model;

import java.io.Serializable;
import java.util.List;

public class ProduccionAnio implements Serializable {

	private static final long serialVersionUID = -4179569703783142686L;
	
	private int idAnio;
	private int numeroSocios;
	/**
	 * Starts null, as nothing initializes it; the setter keeps the caller's list reference, so
	 * later changes to that list show through the getter.
	 */
	private List<ProduccionCultivo> listaProduccionCultivo;
	
	public int getIdAnio() {
		return idAnio;
	}
	public void setIdAnio(int idAnio) {
		this.idAnio = idAnio;
	}
	public List<ProduccionCultivo> getListaProduccionCultivo() {
		return listaProduccionCultivo;
	}
	public void setListaProduccionCultivo(List<ProduccionCultivo> listaProduccionCultivo) {
		this.listaProduccionCultivo = listaProduccionCultivo;
	}
	public int getNumeroSocios() {
		return numeroSocios;
	}
	public void setNumeroSocios(int numeroSocios) {
		this.numeroSocios = numeroSocios;
	}
	
	
}
