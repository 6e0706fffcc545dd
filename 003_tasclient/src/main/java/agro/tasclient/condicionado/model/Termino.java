package agro.tasclient.condicionado.model;

/**
 * Fila de términos municipales de la tabla de ámbitos elegida.
 */
public class Termino {

	private Integer fgtmunm;
	private String fgdenom;

	public Integer getFgtmunm() {
		return fgtmunm;
	}

	public String getFgdenom() {
		return fgdenom;
	}
}
