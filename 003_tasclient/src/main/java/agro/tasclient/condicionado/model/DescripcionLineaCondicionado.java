package agro.tasclient.condicionado.model;

/**
 * Línea de un plan con su descripción.
 */
public class DescripcionLineaCondicionado {

	private Integer lin117;
	private String des117;

	public Integer getLin117() {
		return lin117;
	}

	public String getDes117() {
		return des117;
	}
}
