package agro.tasclient.condicionado.model;

/**
 * Fila de cultivos de un plan y línea.
 */
public class Cultivo {

	private Integer fgcultic;
	private String fgdenoc;

	public Integer getFgcultic() {
		return fgcultic;
	}

	public String getFgdenoc() {
		return fgdenoc;
	}
}
