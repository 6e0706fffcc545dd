package agro.tasclient.condicionado.model;

/**
 * Fila de comarcas de una provincia.
 */
public class Comarca {

	private Integer fgcomarc;
	private String fgdenoc;

	public Integer getFgcomarc() {
		return fgcomarc;
	}

	public String getFgdenoc() {
		return fgdenoc;
	}
}
