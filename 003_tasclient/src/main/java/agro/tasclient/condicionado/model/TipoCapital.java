package agro.tasclient.condicionado.model;

/**
 * Fila de tipos de capital de un plan, línea y módulo.
 */
public class TipoCapital {

	private Integer ccapm213;
	private String dcapm213;

	public Integer getCcapm213() {
		return ccapm213;
	}

	public String getDcapm213() {
		return dcapm213;
	}
}
