package agro.tasclient.condicionado.model;

/**
 * Fila de NTFC205: modelo, tipo de muestreo y tipo de cálculo.
 */
public class Ntfc205Bean {

	private Integer modd205;
	private Integer tmue205;
	private Integer tcal205;

	public Integer getModd205() {
		return modd205;
	}

	public Integer getTmue205() {
		return tmue205;
	}

	public Integer getTcal205() {
		return tcal205;
	}
}
