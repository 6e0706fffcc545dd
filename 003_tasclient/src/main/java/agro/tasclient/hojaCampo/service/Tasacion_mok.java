package agro.tasclient.hojaCampo.service;

/**
 * Ancla del classpath con la que HojaCampoJAXBService busca los esquemas XSD de la tasación y del
 * predocumento.
 */
public final class Tasacion_mok {

	private Tasacion_mok() {
	}
}
