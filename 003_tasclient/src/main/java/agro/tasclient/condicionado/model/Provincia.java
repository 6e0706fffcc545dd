package agro.tasclient.condicionado.model;

/**
 * Fila de provincias: código y nombre.
 */
public class Provincia {

	private Integer copr02;
	private String codi123;

	public Integer getCopr02() {
		return copr02;
	}

	public String getCodi123() {
		return codi123;
	}
}
