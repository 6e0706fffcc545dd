package agro.tasclient.condicionado.model;

/**
 * Fila de variedades de un cultivo.
 */
public class Variedad {

	private Integer varvar;
	private String varden;

	public Integer getVarvar() {
		return varvar;
	}

	public String getVarden() {
		return varden;
	}
}
