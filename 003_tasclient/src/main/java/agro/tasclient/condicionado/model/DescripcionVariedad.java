package agro.tasclient.condicionado.model;

/**
 * Descripción de variedad (fichero 79).
 */
public class DescripcionVariedad {

	private String desv79;

	public String getDesv79() {
		return desv79;
	}
}
