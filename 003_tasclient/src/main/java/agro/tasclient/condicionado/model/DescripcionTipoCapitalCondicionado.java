package agro.tasclient.condicionado.model;

/**
 * Tipo de capital de un plan y línea.
 */
public class DescripcionTipoCapitalCondicionado {

	private Integer ccapm213;
	private String dcapm213;

	public Integer getCcapm213() {
		return ccapm213;
	}

	public String getDcapm213() {
		return dcapm213;
	}
}
