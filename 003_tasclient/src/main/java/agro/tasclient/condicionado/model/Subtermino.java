package agro.tasclient.condicionado.model;

/**
 * Fila de subtérminos de un término; el código puede venir vacío.
 */
public class Subtermino {

	private String fgsubtm;
	private String fgdenom;

	public String getFgsubtm() {
		return fgsubtm;
	}

	public String getFgdenom() {
		return fgdenom;
	}
}
