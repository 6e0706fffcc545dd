package agro.tasclient.condicionado.model;

/**
 * Coeficiente de honorarios de una serie.
 */
public class Honorario {

	private String codi123;
	private String desc123;

	public String getCodi123() {
		return codi123;
	}

	public String getDesc123() {
		return desc123;
	}
}
